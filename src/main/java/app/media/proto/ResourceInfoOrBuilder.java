package app.media.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.velneria.passport.resource.ResourceOuterClass$EnumResourceStatus;

/**
 * Read view shared by ResourceInfo and its builder; a builder answers from its current instance,
 * so values can change after further setter calls.
 */
public interface ResourceInfoOrBuilder {

  MessageLite getDefaultInstanceForType();

  int getDuration();

  /**
   * @return The resourceId.
   */
  long getResourceId();

  /**
   * @return The enum numeric value on the wire for status.
   */
  int getStatusValue();

  /**
   * @return The status.
   */
  ResourceOuterClass$EnumResourceStatus getStatus();

  /**
   * @return The url.
   */
  String getUrl();

  /**
   * @return The bytes for url.
   */
  ByteString getUrlBytes();

  /**
   * Always true here: no field is required, so GET_MEMOIZED_IS_INITIALIZED reports 1.
   */
  boolean isInitialized();
}
