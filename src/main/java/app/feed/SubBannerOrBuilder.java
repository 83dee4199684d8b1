/*
 * Read-only view of a sub-banner: an optional Banner2, checked by hasBanner, and a type given as
 * an enum or as a number.
 */
package app.feed;

import com.velneria.feed.BaseFeedOuterClass$SubBanner;

import com.google.protobuf.MessageLite;

public interface SubBannerOrBuilder {
    Banner2 getBanner();

    MessageLite getDefaultInstanceForType();

    BaseFeedOuterClass$SubBanner.subBannerTypeEnum getSubBannerType();

    int getSubBannerTypeValue();

    boolean hasBanner();

    boolean isInitialized();
}
