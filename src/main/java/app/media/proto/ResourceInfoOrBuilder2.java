package app.media.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.velneria.passport.resource.ResourceOuterClass$EnumResourceStatus;

/**
 * Read view shared by ResourceInfo2 and its Builder, so code can read id, url and status without
 * knowing which one it holds.
 */
public interface ResourceInfoOrBuilder2 {

    /**
     * Both implementers inherit this from the protobuf lite base classes.
     */
    MessageLite getDefaultInstanceForType();

    /**
     * @return The id.
     */
    long getId();

    /**
     * @return The url.
     */
    String getUrl();

    /**
     * @return The bytes for url.
     */
    ByteString
    getUrlBytes();

    /**
     * @return The enum numeric value on the wire for resourceStatus.
     */
    int getResourceStatusValue();

    /**
     * @return The resourceStatus.
     */
    ResourceOuterClass$EnumResourceStatus getResourceStatus();

    boolean isInitialized();
}
