package app.banner.proto;

import com.velneria.config.BannerOuterClass$BannerItem;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

/**
 * Read-only view shared by an item message and its builder, so callers can accept either.
 */
public interface BannerItemOrBuilder {

  /**
   * @return The icon.
   */
  String getIcon();
  /**
   * @return The bytes for icon.
   */
  ByteString
      getIconBytes();

  /**
   * @return The enum numeric value on the wire for bannerType.
   */
  int getBannerTypeValue();
  /**
   * @return The bannerType.
   */
  BannerOuterClass$BannerItem.BannerType getBannerType();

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
   * Returns the item type's default instance, not this object's contents.
   */
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
