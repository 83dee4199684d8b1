/*
 * Read-only accessors for a feed entry: its id, type, title and corner strings, a list of image
 * strings, a list of Banner2 messages and a user profile that has a presence check.
 */
package app.feed;

import com.velneria.feed.BaseFeedOuterClass$BaseFeed;

import app.chat.proto.UserProfile;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import java.util.List;

public interface FeedOrBuilder {
    Banner2 getBanners(int i);

    int getBannersCount();

    List<Banner2> getBannersList();

    String getCorner();

    ByteString getCornerBytes();

    MessageLite getDefaultInstanceForType();

    long getFeedId();

    BaseFeedOuterClass$BaseFeed.feedTypeEnum getFeedType();

    int getFeedTypeValue();

    String getImg(int i);

    ByteString getImgBytes(int i);

    int getImgCount();

    List<String> getImgList();

    String getTitle();

    ByteString getTitleBytes();

    /**
     * Pair with hasUser to tell an absent profile from a set one.
     */
    UserProfile getUser();

    boolean hasUser();

    boolean isInitialized();
}
