package app.gift;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.AbstractMessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class GiftGroupsReply extends GeneratedMessageLite<GiftGroupsReply, GiftGroupsReply.Builder> {
    public static final int GIFT_GROUP_INFOS_FIELD_NUMBER = 1;
    public static final int LEFT_COIN_AMOUNT_FIELD_NUMBER = 2;
    private static final GiftGroupsReply DEFAULT_INSTANCE;
    private static volatile Parser<GiftGroupsReply> PARSER;
    private Internal.ProtobufList<GiftGroup> giftGroupInfos_ = emptyProtobufList();
    private long leftCoinAmount_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<GiftGroupsReply, Builder> {
        private Builder() {
            super(GiftGroupsReply.DEFAULT_INSTANCE);
        }

        public List<GiftGroup> getGiftGroupInfosList() {
            return Collections.unmodifiableList(((GiftGroupsReply) this.instance).getGiftGroupInfosList());
        }

        public int getGiftGroupInfosCount() {
            return ((GiftGroupsReply) this.instance).getGiftGroupInfosCount();
        }

        public GiftGroup getGiftGroupInfos(int index) {
            return ((GiftGroupsReply) this.instance).getGiftGroupInfos(index);
        }

        public Builder setGiftGroupInfos(int index, GiftGroup value) {
            copyOnWrite();
            ((GiftGroupsReply) this.instance).setGiftGroupInfos(index, value);
            return this;
        }

        public Builder setGiftGroupInfos(int index, GiftGroup.Builder builderForValue) {
            copyOnWrite();
            ((GiftGroupsReply) this.instance).setGiftGroupInfos(index, (GiftGroup) builderForValue.build());
            return this;
        }

        public Builder addGiftGroupInfos(GiftGroup value) {
            copyOnWrite();
            ((GiftGroupsReply) this.instance).addGiftGroupInfos(value);
            return this;
        }

        public Builder addGiftGroupInfos(int index, GiftGroup value) {
            copyOnWrite();
            ((GiftGroupsReply) this.instance).addGiftGroupInfos(index, value);
            return this;
        }

        public Builder addGiftGroupInfos(GiftGroup.Builder builderForValue) {
            copyOnWrite();
            ((GiftGroupsReply) this.instance).addGiftGroupInfos((GiftGroup) builderForValue.build());
            return this;
        }

        public Builder addGiftGroupInfos(int index, GiftGroup.Builder builderForValue) {
            copyOnWrite();
            ((GiftGroupsReply) this.instance).addGiftGroupInfos(index, (GiftGroup) builderForValue.build());
            return this;
        }

        public Builder addAllGiftGroupInfos(Iterable<? extends GiftGroup> values) {
            copyOnWrite();
            ((GiftGroupsReply) this.instance).addAllGiftGroupInfos(values);
            return this;
        }

        public Builder clearGiftGroupInfos() {
            copyOnWrite();
            ((GiftGroupsReply) this.instance).clearGiftGroupInfos();
            return this;
        }

        public Builder removeGiftGroupInfos(int index) {
            copyOnWrite();
            ((GiftGroupsReply) this.instance).removeGiftGroupInfos(index);
            return this;
        }

        public long getLeftCoinAmount() {
            return ((GiftGroupsReply) this.instance).getLeftCoinAmount();
        }

        public Builder setLeftCoinAmount(long value) {
            copyOnWrite();
            ((GiftGroupsReply) this.instance).setLeftCoinAmount(value);
            return this;
        }

        public Builder clearLeftCoinAmount() {
            copyOnWrite();
            ((GiftGroupsReply) this.instance).clearLeftCoinAmount();
            return this;
        }
    }

    private GiftGroupsReply() {
    }

    public List<GiftGroup> getGiftGroupInfosList() {
        return this.giftGroupInfos_;
    }

    public List<? extends GiftGroupOrBuilder> getGiftGroupInfosOrBuilderList() {
        return this.giftGroupInfos_;
    }

    public int getGiftGroupInfosCount() {
        return this.giftGroupInfos_.size();
    }

    public GiftGroup getGiftGroupInfos(int index) {
        return (GiftGroup) this.giftGroupInfos_.get(index);
    }

    public GiftGroupOrBuilder getGiftGroupInfosOrBuilder(int index) {
        return (GiftGroupOrBuilder) this.giftGroupInfos_.get(index);
    }

    private void ensureGiftGroupInfosIsMutable() {
        Internal.ProtobufList<GiftGroup> tmp = this.giftGroupInfos_;
        if (!tmp.isModifiable()) {
            this.giftGroupInfos_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setGiftGroupInfos(int index, GiftGroup value) {
        if (value != null) {
            ensureGiftGroupInfosIsMutable();
            this.giftGroupInfos_.set(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void addGiftGroupInfos(GiftGroup value) {
        if (value != null) {
            ensureGiftGroupInfosIsMutable();
            this.giftGroupInfos_.add(value);
            return;
        }
        throw new NullPointerException();
    }

    private void addGiftGroupInfos(int index, GiftGroup value) {
        if (value != null) {
            ensureGiftGroupInfosIsMutable();
            this.giftGroupInfos_.add(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void addAllGiftGroupInfos(Iterable<? extends GiftGroup> values) {
        ensureGiftGroupInfosIsMutable();
        AbstractMessageLite.addAll(values, this.giftGroupInfos_);
    }

    private void clearGiftGroupInfos() {
        this.giftGroupInfos_ = emptyProtobufList();
    }

    private void removeGiftGroupInfos(int index) {
        ensureGiftGroupInfosIsMutable();
        this.giftGroupInfos_.remove(index);
    }

    public long getLeftCoinAmount() {
        return this.leftCoinAmount_;
    }

    private void setLeftCoinAmount(long value) {
        this.leftCoinAmount_ = value;
    }

    private void clearLeftCoinAmount() {
        this.leftCoinAmount_ = 0;
    }

    public static GiftGroupsReply parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (GiftGroupsReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GiftGroupsReply parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GiftGroupsReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GiftGroupsReply parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (GiftGroupsReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GiftGroupsReply parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GiftGroupsReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GiftGroupsReply parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (GiftGroupsReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GiftGroupsReply parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GiftGroupsReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GiftGroupsReply parseFrom(InputStream input) throws IOException {
        return (GiftGroupsReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GiftGroupsReply parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GiftGroupsReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GiftGroupsReply parseDelimitedFrom(InputStream input) throws IOException {
        return (GiftGroupsReply) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GiftGroupsReply parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GiftGroupsReply) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GiftGroupsReply parseFrom(CodedInputStream input) throws IOException {
        return (GiftGroupsReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GiftGroupsReply parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GiftGroupsReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GiftGroupsReply prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GiftGroupsReply getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GiftGroupsReply> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GiftGroupsReply();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Field layout read by the lite runtime: giftGroupInfos_ (repeated message), leftCoinAmount_ (int64).
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u0003", new Object[]{"giftGroupInfos_", GiftGroup.class, "leftCoinAmount_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (GiftGroupsReply.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GiftGroupsReply defaultInstance = new GiftGroupsReply();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(GiftGroupsReply.class, defaultInstance);
    }
}
