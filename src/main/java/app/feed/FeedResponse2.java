package app.feed;

import com.google.protobuf.GeneratedMessageLite;
import com.velneria.feed.BaseFeedOuterClass$BaseFeed;
import com.velneria.feed.BaseFeedOuterClass$SubBanner;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class FeedResponse2 extends GeneratedMessageLite<FeedResponse2, FeedResponse2.Builder> {
    private static final FeedResponse2 DEFAULT_INSTANCE;
    public static final int FEEDS_FIELD_NUMBER = 2;
    public static final int MORE_FIELD_NUMBER = 4;
    public static final int OFFSET_FIELD_NUMBER = 5;
    private static volatile Parser<FeedResponse2> PARSER = null;
    public static final int SUB_BANNERS_FIELD_NUMBER = 6;
    private ProtobufList<BaseFeedOuterClass$BaseFeed> feeds_ = emptyProtobufList();
    private boolean more_;
    private int offset_;
    private ProtobufList<BaseFeedOuterClass$SubBanner> subBanners_ = emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<FeedResponse2, Builder> {
        public Builder addAllFeeds(Iterable<? extends BaseFeedOuterClass$BaseFeed> values) {
            copyOnWrite();
            ((FeedResponse2) this.instance).addAllFeeds(values);
            return this;
        }

        public Builder addAllSubBanners(Iterable<? extends BaseFeedOuterClass$SubBanner> values) {
            copyOnWrite();
            ((FeedResponse2) this.instance).addAllSubBanners(values);
            return this;
        }

        public Builder addFeeds(int index, BaseFeedOuterClass$BaseFeed value) {
            copyOnWrite();
            ((FeedResponse2) this.instance).addFeeds(index, value);
            return this;
        }

        public Builder addFeeds(BaseFeedOuterClass$BaseFeed value) {
            copyOnWrite();
            ((FeedResponse2) this.instance).addFeeds(value);
            return this;
        }

        public Builder addSubBanners(int index, BaseFeedOuterClass$SubBanner value) {
            copyOnWrite();
            ((FeedResponse2) this.instance).addSubBanners(index, value);
            return this;
        }

        public Builder addSubBanners(BaseFeedOuterClass$SubBanner value) {
            copyOnWrite();
            ((FeedResponse2) this.instance).addSubBanners(value);
            return this;
        }

        public Builder clearFeeds() {
            copyOnWrite();
            ((FeedResponse2) this.instance).clearFeeds();
            return this;
        }

        public Builder clearMore() {
            copyOnWrite();
            ((FeedResponse2) this.instance).clearMore();
            return this;
        }

        public Builder clearOffset() {
            copyOnWrite();
            ((FeedResponse2) this.instance).clearOffset();
            return this;
        }

        public Builder clearSubBanners() {
            copyOnWrite();
            ((FeedResponse2) this.instance).clearSubBanners();
            return this;
        }

        public BaseFeedOuterClass$BaseFeed getFeeds(int index) {
            return this.instance.getFeeds(index);
        }

        public int getFeedsCount() {
            return this.instance.getFeedsCount();
        }

        public List<BaseFeedOuterClass$BaseFeed> getFeedsList() {
            return Collections.unmodifiableList(((FeedResponse2) this.instance).getFeedsList());
        }

        public boolean getMore() {
            return this.instance.getMore();
        }

        public int getOffset() {
            return this.instance.getOffset();
        }

        public BaseFeedOuterClass$SubBanner getSubBanners(int index) {
            return this.instance.getSubBanners(index);
        }

        public int getSubBannersCount() {
            return this.instance.getSubBannersCount();
        }

        public List<BaseFeedOuterClass$SubBanner> getSubBannersList() {
            return Collections.unmodifiableList(((FeedResponse2) this.instance).getSubBannersList());
        }

        public Builder removeFeeds(int index) {
            copyOnWrite();
            ((FeedResponse2) this.instance).removeFeeds(index);
            return this;
        }

        public Builder removeSubBanners(int index) {
            copyOnWrite();
            ((FeedResponse2) this.instance).removeSubBanners(index);
            return this;
        }

        public Builder setFeeds(int index, BaseFeedOuterClass$BaseFeed value) {
            copyOnWrite();
            ((FeedResponse2) this.instance).setFeeds(index, value);
            return this;
        }

        public Builder setMore(boolean value) {
            copyOnWrite();
            ((FeedResponse2) this.instance).setMore(value);
            return this;
        }

        public Builder setOffset(int value) {
            copyOnWrite();
            ((FeedResponse2) this.instance).setOffset(value);
            return this;
        }

        public Builder setSubBanners(int index, BaseFeedOuterClass$SubBanner value) {
            copyOnWrite();
            ((FeedResponse2) this.instance).setSubBanners(index, value);
            return this;
        }

        private Builder() {
            super(FeedResponse2.DEFAULT_INSTANCE);
        }

        public Builder addFeeds(int index, BaseFeedOuterClass$BaseFeed.Builder builderForValue) {
            copyOnWrite();
            ((FeedResponse2) this.instance).addFeeds(index, builderForValue.build());
            return this;
        }

        public Builder addSubBanners(int index, BaseFeedOuterClass$SubBanner.Builder builderForValue) {
            copyOnWrite();
            ((FeedResponse2) this.instance).addSubBanners(index, builderForValue.build());
            return this;
        }

        public Builder setFeeds(int index, BaseFeedOuterClass$BaseFeed.Builder builderForValue) {
            copyOnWrite();
            ((FeedResponse2) this.instance).setFeeds(index, builderForValue.build());
            return this;
        }

        public Builder setSubBanners(int index, BaseFeedOuterClass$SubBanner.Builder builderForValue) {
            copyOnWrite();
            ((FeedResponse2) this.instance).setSubBanners(index, builderForValue.build());
            return this;
        }

        public Builder addFeeds(BaseFeedOuterClass$BaseFeed.Builder builderForValue) {
            copyOnWrite();
            ((FeedResponse2) this.instance).addFeeds(builderForValue.build());
            return this;
        }

        public Builder addSubBanners(BaseFeedOuterClass$SubBanner.Builder builderForValue) {
            copyOnWrite();
            ((FeedResponse2) this.instance).addSubBanners(builderForValue.build());
            return this;
        }
    }

    static {
        FeedResponse2 defaultInstance = new FeedResponse2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(FeedResponse2.class, defaultInstance);
    }

    private FeedResponse2() {
    }

    private void addAllFeeds(Iterable<? extends BaseFeedOuterClass$BaseFeed> values) {
        ensureFeedsIsMutable();
        AbstractMessageLite.addAll(values, feeds_);
    }

    private void addAllSubBanners(Iterable<? extends BaseFeedOuterClass$SubBanner> values) {
        ensureSubBannersIsMutable();
        AbstractMessageLite.addAll(values, subBanners_);
    }

    private void addFeeds(BaseFeedOuterClass$BaseFeed value) {
        value.getClass();
        ensureFeedsIsMutable();
        feeds_.add(value);
    }

    private void addSubBanners(BaseFeedOuterClass$SubBanner value) {
        value.getClass();
        ensureSubBannersIsMutable();
        subBanners_.add(value);
    }

    private void clearFeeds() {
        feeds_ = emptyProtobufList();
    }

    private void clearMore() {
        more_ = false;
    }

    private void clearOffset() {
        offset_ = 0;
    }

    private void clearSubBanners() {
        subBanners_ = emptyProtobufList();
    }

    private void ensureFeedsIsMutable() {
        ProtobufList<BaseFeedOuterClass$BaseFeed> tmp = feeds_;
        if (!tmp.isModifiable()) {
            feeds_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void ensureSubBannersIsMutable() {
        ProtobufList<BaseFeedOuterClass$SubBanner> tmp = subBanners_;
        if (!tmp.isModifiable()) {
            subBanners_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static FeedResponse2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static FeedResponse2 parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FeedResponse2 parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<FeedResponse2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeFeeds(int index) {
        ensureFeedsIsMutable();
        feeds_.remove(index);
    }

    private void removeSubBanners(int index) {
        ensureSubBannersIsMutable();
        subBanners_.remove(index);
    }

    private void setFeeds(int index, BaseFeedOuterClass$BaseFeed value) {
        value.getClass();
        ensureFeedsIsMutable();
        feeds_.set(index, value);
    }

    private void setMore(boolean value) {
        more_ = value;
    }

    private void setOffset(int value) {
        offset_ = value;
    }

    private void setSubBanners(int index, BaseFeedOuterClass$SubBanner value) {
        value.getClass();
        ensureSubBannersIsMutable();
        subBanners_.set(index, value);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FeedResponse2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Field layout read by the protobuf-lite runtime
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0000\u0004\u0000\u0000\u0002\u0006\u0004\u0000\u0002\u0000\u0002\u001b\u0004\u0007\u0005\u000b\u0006\u001b",
                        new Object[]{
                                "feeds_",
                                BaseFeedOuterClass$BaseFeed.class,
                                "more_",
                                "offset_",
                                "subBanners_",
                                BaseFeedOuterClass$SubBanner.class
                        }
                );
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<FeedResponse2> parser = PARSER;
                Parser<FeedResponse2> tmpPARSER = parser;
                if (parser == null) {
                    synchronized (FeedResponse2.class) {
                        Parser<FeedResponse2> parser2 = PARSER;
                        tmpPARSER = parser2;
                        if (parser2 == null) {
                            FeedResponse2 defaultInstance = DEFAULT_INSTANCE;
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                            PARSER = parser;
                            tmpPARSER = parser;
                        }
                    }
                }
                return tmpPARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public BaseFeedOuterClass$BaseFeed getFeeds(int index) {
        return feeds_.get(index);
    }

    public int getFeedsCount() {
        return feeds_.size();
    }

    public List<BaseFeedOuterClass$BaseFeed> getFeedsList() {
        return feeds_;
    }

    public FeedOrBuilder getFeedsOrBuilder(int index) {
        return feeds_.get(index);
    }

    public List<? extends FeedOrBuilder> getFeedsOrBuilderList() {
        return feeds_;
    }

    public boolean getMore() {
        return more_;
    }

    public int getOffset() {
        return offset_;
    }

    public BaseFeedOuterClass$SubBanner getSubBanners(int index) {
        return subBanners_.get(index);
    }

    public int getSubBannersCount() {
        return subBanners_.size();
    }

    public List<BaseFeedOuterClass$SubBanner> getSubBannersList() {
        return subBanners_;
    }

    public SubBannerOrBuilder getSubBannersOrBuilder(int index) {
        return subBanners_.get(index);
    }

    public List<? extends SubBannerOrBuilder> getSubBannersOrBuilderList() {
        return subBanners_;
    }

    public static Builder newBuilder(FeedResponse2 prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static FeedResponse2 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FeedResponse2 parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FeedResponse2 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void addFeeds(int index, BaseFeedOuterClass$BaseFeed value) {
        value.getClass();
        ensureFeedsIsMutable();
        feeds_.add(index, value);
    }

    private void addSubBanners(int index, BaseFeedOuterClass$SubBanner value) {
        value.getClass();
        ensureSubBannersIsMutable();
        subBanners_.add(index, value);
    }

    public static FeedResponse2 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FeedResponse2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FeedResponse2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FeedResponse2 parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FeedResponse2 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FeedResponse2 parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FeedResponse2 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
