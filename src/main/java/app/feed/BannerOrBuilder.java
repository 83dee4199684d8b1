/*
 * Read-only view of a banner's image and link strings, which both Banner2 and its Builder
 * implement.
 */
package app.feed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

public interface BannerOrBuilder {
    MessageLite getDefaultInstanceForType();

    String getImg();

    ByteString getImgBytes();

    String getUrl();

    ByteString getUrlBytes();

    boolean isInitialized();
}
