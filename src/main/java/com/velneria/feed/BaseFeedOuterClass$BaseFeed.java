package com.velneria.feed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import app.feed.Banner2;

import app.feed.BannerOrBuilder;
import app.feed.FeedOrBuilder;
import app.chat.proto.UserProfile;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class BaseFeedOuterClass$BaseFeed extends GeneratedMessageLite<BaseFeedOuterClass$BaseFeed, BaseFeedOuterClass$BaseFeed.Builder> implements FeedOrBuilder {
    public static final int BANNERS_FIELD_NUMBER = 7;
    public static final int CORNER_FIELD_NUMBER = 3;
    private static final BaseFeedOuterClass$BaseFeed DEFAULT_INSTANCE;
    public static final int FEED_ID_FIELD_NUMBER = 6;
    public static final int FEED_TYPE_FIELD_NUMBER = 5;
    public static final int IMG_FIELD_NUMBER = 2;
    private static volatile Parser<BaseFeedOuterClass$BaseFeed> PARSER = null;
    public static final int TITLE_FIELD_NUMBER = 1;
    public static final int USER_FIELD_NUMBER = 4;
    private long feedId_;
    private int feedType_;
    private UserProfile user_;
    private String title_ = "";
    private Internal.ProtobufList<String> img_ = GeneratedMessageLite.emptyProtobufList();
    private String corner_ = "";
    private Internal.ProtobufList<Banner2> banners_ = GeneratedMessageLite.emptyProtobufList();

    public enum feedTypeEnum implements Internal.EnumLite {
        UNUSED(0),
        AUTHOR(1),
        BANNER(2),
        UNRECOGNIZED(-1);
        
        public static final int AUTHOR_VALUE = 1;
        public static final int BANNER_VALUE = 2;
        public static final int UNUSED_VALUE = 0;
        private static final Internal.EnumLiteMap<feedTypeEnum> internalValueMap = new Internal.EnumLiteMap<feedTypeEnum>() {
            @Override
            public feedTypeEnum findValueByNumber(int i) {
                return feedTypeEnum.forNumber(i);
            }
        };
        private final int value;

        public static final class FeedTypeVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new FeedTypeVerifier();

            private FeedTypeVerifier() {
            }

            @Override
            public boolean isInRange(int i) {
                return feedTypeEnum.forNumber(i) != null;
            }
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static feedTypeEnum valueOf(int i) {
            return forNumber(i);
        }

        public static feedTypeEnum forNumber(int i) {
            if (i == 0) {
                return UNUSED;
            }
            if (i == 1) {
                return AUTHOR;
            }
            if (i != 2) {
                return null;
            }
            return BANNER;
        }

        public static Internal.EnumLiteMap<feedTypeEnum> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return FeedTypeVerifier.INSTANCE;
        }

        feedTypeEnum(int i) {
            this.value = i;
        }
    }

    private BaseFeedOuterClass$BaseFeed() {
    }

    private void addAllBanners(Iterable<? extends Banner2> iterable) {
        ensureBannersIsMutable();
        AbstractMessageLite.addAll(iterable, this.banners_);
    }

    private void addAllImg(Iterable<String> iterable) {
        ensureImgIsMutable();
        AbstractMessageLite.addAll(iterable, this.img_);
    }

    private void addBanners(Banner2 banner2) {
        banner2.getClass();
        ensureBannersIsMutable();
        this.banners_.add(banner2);
    }

    private void addImg(String str) {
        str.getClass();
        ensureImgIsMutable();
        this.img_.add(str);
    }

    private void addImgBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        ensureImgIsMutable();
        this.img_.add(byteString.toStringUtf8());
    }

    private void clearBanners() {
        this.banners_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearCorner() {
        this.corner_ = getDefaultInstance().getCorner();
    }

    private void clearFeedId() {
        this.feedId_ = 0L;
    }

    private void clearFeedType() {
        this.feedType_ = 0;
    }

    private void clearImg() {
        this.img_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearTitle() {
        this.title_ = getDefaultInstance().getTitle();
    }

    private void clearUser() {
        this.user_ = null;
    }

    private void ensureBannersIsMutable() {
        Internal.ProtobufList<Banner2> protobufList = this.banners_;
        if (!protobufList.isModifiable()) {
            this.banners_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void ensureImgIsMutable() {
        Internal.ProtobufList<String> protobufList = this.img_;
        if (!protobufList.isModifiable()) {
            this.img_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static BaseFeedOuterClass$BaseFeed getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeUser(UserProfile userProfile) {
        userProfile.getClass();
        UserProfile currentUser = this.user_;
        if (currentUser == null || currentUser == UserProfile.getDefaultInstance()) {
            this.user_ = userProfile;
        } else {
            this.user_ = UserProfile.newBuilder(this.user_).mergeFrom(userProfile).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static BaseFeedOuterClass$BaseFeed parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static BaseFeedOuterClass$BaseFeed parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<BaseFeedOuterClass$BaseFeed> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeBanners(int i) {
        ensureBannersIsMutable();
        this.banners_.remove(i);
    }

    private void setBanners(int i, Banner2 banner2) {
        banner2.getClass();
        ensureBannersIsMutable();
        this.banners_.set(i, banner2);
    }

    private void setCorner(String str) {
        str.getClass();
        this.corner_ = str;
    }

    private void setCornerBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.corner_ = byteString.toStringUtf8();
    }

    private void setFeedId(long feedId) {
        this.feedId_ = feedId;
    }

    private void setFeedType(feedTypeEnum feedtypeenum) {
        this.feedType_ = feedtypeenum.getNumber();
    }

    private void setFeedTypeValue(int i) {
        this.feedType_ = i;
    }

    private void setImg(int i, String str) {
        str.getClass();
        ensureImgIsMutable();
        this.img_.set(i, str);
    }

    private void setTitle(String str) {
        str.getClass();
        this.title_ = str;
    }

    private void setTitleBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.title_ = byteString.toStringUtf8();
    }

    private void setUser(UserProfile userProfile) {
        userProfile.getClass();
        this.user_ = userProfile;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new BaseFeedOuterClass$BaseFeed();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\0\u0001\u0007\u0007\0\u0002\0\u0001\u0208\u0002\u021a\u0003\u0208\u0004\t\u0005\f\u0006\u0003\u0007\u001b", new Object[]{"title_", "img_", "corner_", "user_", "feedType_", "feedId_", "banners_", Banner2.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BaseFeedOuterClass$BaseFeed> parser = PARSER;
                if (parser == null) {
                    synchronized (BaseFeedOuterClass$BaseFeed.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public Banner2 getBanners(int i) {
        return this.banners_.get(i);
    }

    @Override
    public int getBannersCount() {
        return this.banners_.size();
    }

    @Override
    public List<Banner2> getBannersList() {
        return this.banners_;
    }

    public BannerOrBuilder getBannersOrBuilder(int i) {
        return this.banners_.get(i);
    }

    public List<? extends BannerOrBuilder> getBannersOrBuilderList() {
        return this.banners_;
    }

    @Override
    public String getCorner() {
        return this.corner_;
    }

    @Override
    public ByteString getCornerBytes() {
        return ByteString.copyFromUtf8(this.corner_);
    }

    @Override
    public long getFeedId() {
        return this.feedId_;
    }

    @Override
    public feedTypeEnum getFeedType() {
        feedTypeEnum forNumber = feedTypeEnum.forNumber(this.feedType_);
        return forNumber == null ? feedTypeEnum.UNRECOGNIZED : forNumber;
    }

    @Override
    public int getFeedTypeValue() {
        return this.feedType_;
    }

    @Override
    public String getImg(int i) {
        return this.img_.get(i);
    }

    @Override
    public ByteString getImgBytes(int i) {
        return ByteString.copyFromUtf8(this.img_.get(i));
    }

    @Override
    public int getImgCount() {
        return this.img_.size();
    }

    @Override
    public List<String> getImgList() {
        return this.img_;
    }

    @Override
    public String getTitle() {
        return this.title_;
    }

    @Override
    public ByteString getTitleBytes() {
        return ByteString.copyFromUtf8(this.title_);
    }

    @Override
    public UserProfile getUser() {
        UserProfile userProfile = this.user_;
        return userProfile == null ? UserProfile.getDefaultInstance() : userProfile;
    }

    @Override
    public boolean hasUser() {
        return this.user_ != null;
    }

    public static Builder newBuilder(BaseFeedOuterClass$BaseFeed baseFeed) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(baseFeed);
    }

    public static BaseFeedOuterClass$BaseFeed parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static BaseFeedOuterClass$BaseFeed parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static BaseFeedOuterClass$BaseFeed parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    private void addBanners(int i, Banner2 banner2) {
        banner2.getClass();
        ensureBannersIsMutable();
        this.banners_.add(i, banner2);
    }

    public static BaseFeedOuterClass$BaseFeed parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static BaseFeedOuterClass$BaseFeed parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static BaseFeedOuterClass$BaseFeed parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static BaseFeedOuterClass$BaseFeed parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static BaseFeedOuterClass$BaseFeed parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static BaseFeedOuterClass$BaseFeed parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static BaseFeedOuterClass$BaseFeed parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BaseFeedOuterClass$BaseFeed, BaseFeedOuterClass$BaseFeed.Builder> implements FeedOrBuilder {
        // The tag argument only selects this constructor; its value is ignored.

        public Builder addAllBanners(Iterable<? extends Banner2> iterable) {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).addAllBanners(iterable);
            return this;
        }

        public Builder addAllImg(Iterable<String> iterable) {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).addAllImg(iterable);
            return this;
        }

        public Builder addBanners(Banner2 banner2) {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).addBanners(banner2);
            return this;
        }

        public Builder addImg(String str) {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).addImg(str);
            return this;
        }

        public Builder addImgBytes(ByteString byteString) {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).addImgBytes(byteString);
            return this;
        }

        public Builder clearBanners() {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).clearBanners();
            return this;
        }

        public Builder clearCorner() {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).clearCorner();
            return this;
        }

        public Builder clearFeedId() {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).clearFeedId();
            return this;
        }

        public Builder clearFeedType() {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).clearFeedType();
            return this;
        }

        public Builder clearImg() {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).clearImg();
            return this;
        }

        public Builder clearTitle() {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).clearTitle();
            return this;
        }

        public Builder clearUser() {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).clearUser();
            return this;
        }

        @Override
        public Banner2 getBanners(int i) {
            return this.instance.getBanners(i);
        }

        @Override
        public int getBannersCount() {
            return this.instance.getBannersCount();
        }

        @Override
        public List<Banner2> getBannersList() {
            return Collections.unmodifiableList(((BaseFeedOuterClass$BaseFeed) this.instance).getBannersList());
        }

        @Override
        public String getCorner() {
            return this.instance.getCorner();
        }

        @Override
        public ByteString getCornerBytes() {
            return this.instance.getCornerBytes();
        }

        @Override
        public long getFeedId() {
            return this.instance.getFeedId();
        }

        @Override
        public feedTypeEnum getFeedType() {
            return this.instance.getFeedType();
        }

        @Override
        public int getFeedTypeValue() {
            return this.instance.getFeedTypeValue();
        }

        @Override
        public String getImg(int i) {
            return this.instance.getImg(i);
        }

        @Override
        public ByteString getImgBytes(int i) {
            return this.instance.getImgBytes(i);
        }

        @Override
        public int getImgCount() {
            return this.instance.getImgCount();
        }

        @Override
        public List<String> getImgList() {
            return Collections.unmodifiableList(((BaseFeedOuterClass$BaseFeed) this.instance).getImgList());
        }

        @Override
        public String getTitle() {
            return this.instance.getTitle();
        }

        @Override
        public ByteString getTitleBytes() {
            return this.instance.getTitleBytes();
        }

        @Override
        public UserProfile getUser() {
            return this.instance.getUser();
        }

        @Override
        public boolean hasUser() {
            return this.instance.hasUser();
        }

        public Builder mergeUser(UserProfile userProfile) {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).mergeUser(userProfile);
            return this;
        }

        public Builder removeBanners(int i) {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).removeBanners(i);
            return this;
        }

        public Builder setBanners(int i, Banner2 banner2) {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).setBanners(i, banner2);
            return this;
        }

        public Builder setCorner(String str) {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).setCorner(str);
            return this;
        }

        public Builder setCornerBytes(ByteString byteString) {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).setCornerBytes(byteString);
            return this;
        }

        public Builder setFeedId(long feedId) {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).setFeedId(feedId);
            return this;
        }

        public Builder setFeedType(feedTypeEnum feedtypeenum) {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).setFeedType(feedtypeenum);
            return this;
        }

        public Builder setFeedTypeValue(int i) {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).setFeedTypeValue(i);
            return this;
        }

        public Builder setImg(int i, String str) {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).setImg(i, str);
            return this;
        }

        public Builder setTitle(String str) {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).setTitle(str);
            return this;
        }

        public Builder setTitleBytes(ByteString byteString) {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).setTitleBytes(byteString);
            return this;
        }

        public Builder setUser(UserProfile userProfile) {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).setUser(userProfile);
            return this;
        }

        private Builder() {
            super(BaseFeedOuterClass$BaseFeed.DEFAULT_INSTANCE);
        }

        public Builder addBanners(int i, Banner2 banner2) {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).addBanners(i, banner2);
            return this;
        }

        public Builder setBanners(int i, Banner2.Builder builder) {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).setBanners(i, builder.build());
            return this;
        }

        public Builder setUser(UserProfile.Builder builder) {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).setUser(builder.build());
            return this;
        }

        public Builder addBanners(Banner2.Builder builder) {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).addBanners(builder.build());
            return this;
        }

        public Builder addBanners(int i, Banner2.Builder builder) {
            copyOnWrite();
            ((BaseFeedOuterClass$BaseFeed) this.instance).addBanners(i, builder.build());
            return this;
        }
    }

    static {
        BaseFeedOuterClass$BaseFeed baseFeed = new BaseFeedOuterClass$BaseFeed();
        DEFAULT_INSTANCE = baseFeed;
        GeneratedMessageLite.registerDefaultInstance(BaseFeedOuterClass$BaseFeed.class, baseFeed);
    }
}
