package app.cache.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

/**
 * Implemented by both Uri2 and its builder, so readers accept either.
 */
public interface UriOrBuilder {

  MessageLite getDefaultInstanceForType();

  /**
   * @return The url.
   */
  String getUrl();

  /**
   * @return The bytes for url.
   */
  ByteString getUrlBytes();

  boolean isInitialized();
}
