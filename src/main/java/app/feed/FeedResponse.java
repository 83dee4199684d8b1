package app.feed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velneria.feed.BaseFeedOuterClass$BaseFeed;
import com.velneria.feed.BaseFeedOuterClass$SubBanner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public  final class FeedResponse extends
        GeneratedMessageLite<FeedResponse, FeedResponse.Builder> {
    private FeedResponse() {
        feeds_ = emptyProtobufList();
        subBanners_ = emptyProtobufList();
    }
    public static final int FEEDS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<BaseFeedOuterClass$BaseFeed> feeds_;
    public List<BaseFeedOuterClass$BaseFeed> getFeedsList() {
        return feeds_;
    }
    public List<? extends FeedOrBuilder>
            getFeedsOrBuilderList() {
        return feeds_;
    }
    public int getFeedsCount() {
        return feeds_.size();
    }
    public BaseFeedOuterClass$BaseFeed getFeeds(int index) {
        return feeds_.get(index);
    }
    public FeedOrBuilder getFeedsOrBuilder(
            int index) {
        return feeds_.get(index);
    }
    private void ensureFeedsIsMutable() {
        if (!feeds_.isModifiable()) {
            feeds_ =
                    GeneratedMessageLite.mutableCopy(feeds_);
        }
    }

    private void setFeeds(
            int index, BaseFeedOuterClass$BaseFeed value) {
        value.getClass();
        ensureFeedsIsMutable();
        feeds_.set(index, value);
    }
    private void addFeeds(BaseFeedOuterClass$BaseFeed value) {
        value.getClass();
        ensureFeedsIsMutable();
        feeds_.add(value);
    }
    private void addFeeds(
            int index, BaseFeedOuterClass$BaseFeed value) {
        value.getClass();
        ensureFeedsIsMutable();
        feeds_.add(index, value);
    }
    private void addAllFeeds(
            Iterable<? extends BaseFeedOuterClass$BaseFeed> values) {
        ensureFeedsIsMutable();
        AbstractMessageLite.addAll(
                values, feeds_);
    }
    private void clearFeeds() {
        feeds_ = emptyProtobufList();
    }
    private void removeFeeds(int index) {
        ensureFeedsIsMutable();
        feeds_.remove(index);
    }

    public static final int MORE_FIELD_NUMBER = 4;
    private boolean more_;
    public boolean getMore() {
        return more_;
    }
    private void setMore(boolean value) {

        more_ = value;
    }
    private void clearMore() {

        more_ = false;
    }

    public static final int OFFSET_FIELD_NUMBER = 5;
    private int offset_;
    public int getOffset() {
        return offset_;
    }
    private void setOffset(int value) {

        offset_ = value;
    }
    private void clearOffset() {

        offset_ = 0;
    }

    public static final int SUB_BANNERS_FIELD_NUMBER = 6;
    private Internal.ProtobufList<BaseFeedOuterClass$SubBanner> subBanners_;
    public List<BaseFeedOuterClass$SubBanner> getSubBannersList() {
        return subBanners_;
    }
    public List<? extends SubBannerOrBuilder>
            getSubBannersOrBuilderList() {
        return subBanners_;
    }
    public int getSubBannersCount() {
        return subBanners_.size();
    }
    public BaseFeedOuterClass$SubBanner getSubBanners(int index) {
        return subBanners_.get(index);
    }
    public SubBannerOrBuilder getSubBannersOrBuilder(
            int index) {
        return subBanners_.get(index);
    }
    private void ensureSubBannersIsMutable() {
        if (!subBanners_.isModifiable()) {
            subBanners_ =
                    GeneratedMessageLite.mutableCopy(subBanners_);
        }
    }

    private void setSubBanners(
            int index, BaseFeedOuterClass$SubBanner value) {
        value.getClass();
        ensureSubBannersIsMutable();
        subBanners_.set(index, value);
    }
    private void addSubBanners(BaseFeedOuterClass$SubBanner value) {
        value.getClass();
        ensureSubBannersIsMutable();
        subBanners_.add(value);
    }
    private void addSubBanners(
            int index, BaseFeedOuterClass$SubBanner value) {
        value.getClass();
        ensureSubBannersIsMutable();
        subBanners_.add(index, value);
    }
    private void addAllSubBanners(
            Iterable<? extends BaseFeedOuterClass$SubBanner> values) {
        ensureSubBannersIsMutable();
        AbstractMessageLite.addAll(
                values, subBanners_);
    }
    private void clearSubBanners() {
        subBanners_ = emptyProtobufList();
    }
    private void removeSubBanners(int index) {
        ensureSubBannersIsMutable();
        subBanners_.remove(index);
    }

    public static FeedResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static FeedResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FeedResponse parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FeedResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FeedResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FeedResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FeedResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static FeedResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FeedResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FeedResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FeedResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static FeedResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(FeedResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }


    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    FeedResponse, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public List<BaseFeedOuterClass$BaseFeed> getFeedsList() {
            return Collections.unmodifiableList(
                    ((FeedResponse) instance).getFeedsList());
        }
        public int getFeedsCount() {
            return instance.getFeedsCount();
        }
        public BaseFeedOuterClass$BaseFeed getFeeds(int index) {
            return instance.getFeeds(index);
        }
        public Builder setFeeds(
                int index, BaseFeedOuterClass$BaseFeed value) {
            copyOnWrite();
            ((FeedResponse) instance).setFeeds(index, value);
            return this;
        }
        public Builder setFeeds(
                int index, BaseFeedOuterClass$BaseFeed.Builder builderForValue) {
            copyOnWrite();
            ((FeedResponse) instance).setFeeds(
                    index, builderForValue.build());
            return this;
        }
        public Builder addFeeds(BaseFeedOuterClass$BaseFeed value) {
            copyOnWrite();
            ((FeedResponse) instance).addFeeds(value);
            return this;
        }
        public Builder addFeeds(
                int index, BaseFeedOuterClass$BaseFeed value) {
            copyOnWrite();
            ((FeedResponse) instance).addFeeds(index, value);
            return this;
        }
        public Builder addFeeds(
                BaseFeedOuterClass$BaseFeed.Builder builderForValue) {
            copyOnWrite();
            ((FeedResponse) instance).addFeeds(
                    builderForValue.build());
            return this;
        }
        public Builder addFeeds(
                int index, BaseFeedOuterClass$BaseFeed.Builder builderForValue) {
            copyOnWrite();
            ((FeedResponse) instance).addFeeds(
                    index, builderForValue.build());
            return this;
        }
        public Builder addAllFeeds(
                Iterable<? extends BaseFeedOuterClass$BaseFeed> values) {
            copyOnWrite();
            ((FeedResponse) instance).addAllFeeds(values);
            return this;
        }
        public Builder clearFeeds() {
            copyOnWrite();
            ((FeedResponse) instance).clearFeeds();
            return this;
        }
        public Builder removeFeeds(int index) {
            copyOnWrite();
            ((FeedResponse) instance).removeFeeds(index);
            return this;
        }

        public boolean getMore() {
            return instance.getMore();
        }
        public Builder setMore(boolean value) {
            copyOnWrite();
            ((FeedResponse) instance).setMore(value);
            return this;
        }
        public Builder clearMore() {
            copyOnWrite();
            ((FeedResponse) instance).clearMore();
            return this;
        }

        public int getOffset() {
            return instance.getOffset();
        }
        public Builder setOffset(int value) {
            copyOnWrite();
            ((FeedResponse) instance).setOffset(value);
            return this;
        }
        public Builder clearOffset() {
            copyOnWrite();
            ((FeedResponse) instance).clearOffset();
            return this;
        }

        public List<BaseFeedOuterClass$SubBanner> getSubBannersList() {
            return Collections.unmodifiableList(
                    ((FeedResponse) instance).getSubBannersList());
        }
        public int getSubBannersCount() {
            return instance.getSubBannersCount();
        }
        public BaseFeedOuterClass$SubBanner getSubBanners(int index) {
            return instance.getSubBanners(index);
        }
        public Builder setSubBanners(
                int index, BaseFeedOuterClass$SubBanner value) {
            copyOnWrite();
            ((FeedResponse) instance).setSubBanners(index, value);
            return this;
        }
        public Builder setSubBanners(
                int index, BaseFeedOuterClass$SubBanner.Builder builderForValue) {
            copyOnWrite();
            ((FeedResponse) instance).setSubBanners(
                    index, builderForValue.build());
            return this;
        }
        public Builder addSubBanners(BaseFeedOuterClass$SubBanner value) {
            copyOnWrite();
            ((FeedResponse) instance).addSubBanners(value);
            return this;
        }
        public Builder addSubBanners(
                int index, BaseFeedOuterClass$SubBanner value) {
            copyOnWrite();
            ((FeedResponse) instance).addSubBanners(index, value);
            return this;
        }
        public Builder addSubBanners(
                BaseFeedOuterClass$SubBanner.Builder builderForValue) {
            copyOnWrite();
            ((FeedResponse) instance).addSubBanners(
                    builderForValue.build());
            return this;
        }
        public Builder addSubBanners(
                int index, BaseFeedOuterClass$SubBanner.Builder builderForValue) {
            copyOnWrite();
            ((FeedResponse) instance).addSubBanners(
                    index, builderForValue.build());
            return this;
        }
        public Builder addAllSubBanners(
                Iterable<? extends BaseFeedOuterClass$SubBanner> values) {
            copyOnWrite();
            ((FeedResponse) instance).addAllSubBanners(values);
            return this;
        }
        public Builder clearSubBanners() {
            copyOnWrite();
            ((FeedResponse) instance).clearSubBanners();
            return this;
        }
        public Builder removeSubBanners(int index) {
            copyOnWrite();
            ((FeedResponse) instance).removeSubBanners(index);
            return this;
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FeedResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "feeds_",
                        BaseFeedOuterClass$BaseFeed.class,
                        "more_",
                        "offset_",
                        "subBanners_",
                        BaseFeedOuterClass$SubBanner.class,
                };
                // Encoded field layout read by the lite runtime
                String info =
                        "\u0000\u0004\u0000\u0000\u0002\u0006\u0004\u0000\u0002\u0000\u0002\u001b\u0004" +
                                "\u0007\u0005\u000b\u0006\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<FeedResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (FeedResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final FeedResponse DEFAULT_INSTANCE;
    static {
        FeedResponse defaultInstance = new FeedResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                FeedResponse.class, defaultInstance);
    }

    public static FeedResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<FeedResponse> PARSER;

    public static Parser<FeedResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
