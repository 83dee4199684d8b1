package app.media.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.velneria.passport.resource.ResourceOuterClass$EnumResourceStatus;
/**
 * Implemented by both Video and its Builder. getResourceStatus maps unknown numbers to
 * UNRECOGNIZED, while getResourceStatusValue keeps them. getDuration holds a uint32 in a Java int,
 * so values above 2147483647 read as negative.
 */
public interface VideoOrBuilder {

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();

    /**
     * <pre>
     * The ID of a video.
     * </pre>
     *
     * <code>uint64 id = 1;</code>
     *
     * @return The id.
     */
    long getId();

    /**
     * <pre>
     * The URL of a video.
     * </pre>
     *
     * <code>string url = 2;</code>
     *
     * @return The url.
     */
    String getUrl();

    /**
     * <pre>
     * The URL of a video.
     * </pre>
     *
     * <code>string url = 2;</code>
     *
     * @return The bytes for url.
     */
    ByteString
            getUrlBytes();

    /**
     * <code>ResourceOuterClass$EnumResourceStatus resource_status = 3;</code>
     *
     * @return The enum numeric value on the wire for resourceStatus.
     */
    int getResourceStatusValue();

    /**
     * <code>ResourceOuterClass$EnumResourceStatus resource_status = 3;</code>
     *
     * @return The resourceStatus.
     */
    ResourceOuterClass$EnumResourceStatus getResourceStatus();

    /**
     * <pre>
     * The duration of a video.
     * </pre>
     *
     * <code>uint32 duration = 4;</code>
     *
     * @return The duration.
     */
    int getDuration();
}
