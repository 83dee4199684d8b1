package app.media.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.velneria.passport.resource.ResourceOuterClass$EnumResourceStatus;
/**
 * Implemented by both TextItem and its Builder, so read-only code can accept either. getStatus
 * maps numbers the enum does not know to UNRECOGNIZED, while getStatusValue keeps the raw number.
 */
public interface TextItemOrBuilder {

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();

    /**
     * <pre>
     * The ID of a text resource.
     * </pre>
     *
     * <code>uint64 resource_id = 1;</code>
     * @return The resourceId.
     */
    long getResourceId();

    /**
     * <pre>
     * The content of the text.
     * </pre>
     *
     * <code>string text = 2;</code>
     * @return The text.
     */
    String getText();

    /**
     * <pre>
     * The content of the text.
     * </pre>
     *
     * <code>string text = 2;</code>
     * @return The bytes for text.
     */
    ByteString
            getTextBytes();

    /**
     * <code>ResourceOuterClass$EnumResourceStatus status = 3;</code>
     * @return The enum numeric value on the wire for status.
     */
    int getStatusValue();
    /**
     * <code>ResourceOuterClass$EnumResourceStatus status = 3;</code>
     * @return The status.
     */
    ResourceOuterClass$EnumResourceStatus getStatus();
}
