package app.gift;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velneria.gift.GiftOuterClass$EnumGiftGroup;
import com.velneria.gift.GiftOuterClass$EnumGiftSendScene;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GiftListRequest extends GeneratedMessageLite<GiftListRequest, GiftListRequest.Builder> {
    public static final int ENUM_GIFT_SEND_SCENE_FIELD_NUMBER = 2;
    public static final int GROUP_FIELD_NUMBER = 1;
    private static final GiftListRequest DEFAULT_INSTANCE = new GiftListRequest();
    private static volatile Parser<GiftListRequest> PARSER;
    private int enumGiftSendScene_;
    private int group_;

    static {
        GeneratedMessageLite.registerDefaultInstance(GiftListRequest.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GiftListRequest, Builder> {
        private Builder() {
            super(GiftListRequest.DEFAULT_INSTANCE);
        }

        public Builder clearEnumGiftSendScene() {
            copyOnWrite();
            ((GiftListRequest) this.instance).clearEnumGiftSendScene();
            return this;
        }

        public Builder clearGroup() {
            copyOnWrite();
            ((GiftListRequest) this.instance).clearGroup();
            return this;
        }

        public GiftOuterClass$EnumGiftSendScene getEnumGiftSendScene() {
            return ((GiftListRequest) this.instance).getEnumGiftSendScene();
        }

        public int getEnumGiftSendSceneValue() {
            return ((GiftListRequest) this.instance).getEnumGiftSendSceneValue();
        }

        public GiftOuterClass$EnumGiftGroup getGroup() {
            return ((GiftListRequest) this.instance).getGroup();
        }

        public int getGroupValue() {
            return ((GiftListRequest) this.instance).getGroupValue();
        }

        public Builder setEnumGiftSendScene(GiftOuterClass$EnumGiftSendScene value) {
            copyOnWrite();
            ((GiftListRequest) this.instance).setEnumGiftSendScene(value);
            return this;
        }

        public Builder setEnumGiftSendSceneValue(int value) {
            copyOnWrite();
            ((GiftListRequest) this.instance).setEnumGiftSendSceneValue(value);
            return this;
        }

        public Builder setGroup(GiftOuterClass$EnumGiftGroup value) {
            copyOnWrite();
            ((GiftListRequest) this.instance).setGroup(value);
            return this;
        }

        public Builder setGroupValue(int value) {
            copyOnWrite();
            ((GiftListRequest) this.instance).setGroupValue(value);
            return this;
        }
    }

    private GiftListRequest() {
    }

    private void clearEnumGiftSendScene() {
        this.enumGiftSendScene_ = 0;
    }

    private void clearGroup() {
        this.group_ = 0;
    }

    public static GiftListRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GiftListRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GiftListRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<GiftListRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setEnumGiftSendScene(GiftOuterClass$EnumGiftSendScene value) {
        this.enumGiftSendScene_ = value.getNumber();
    }

    private void setEnumGiftSendSceneValue(int value) {
        this.enumGiftSendScene_ = value;
    }

    private void setGroup(GiftOuterClass$EnumGiftGroup value) {
        this.group_ = value.getNumber();
    }

    private void setGroupValue(int value) {
        this.group_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GiftListRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\f", new Object[]{"group_", "enumGiftSendScene_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GiftListRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (GiftListRequest.class) {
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

    public GiftOuterClass$EnumGiftSendScene getEnumGiftSendScene() {
        GiftOuterClass$EnumGiftSendScene result = GiftOuterClass$EnumGiftSendScene.forNumber(this.enumGiftSendScene_);
        return result == null ? GiftOuterClass$EnumGiftSendScene.UNRECOGNIZED : result;
    }

    public int getEnumGiftSendSceneValue() {
        return this.enumGiftSendScene_;
    }

    public GiftOuterClass$EnumGiftGroup getGroup() {
        GiftOuterClass$EnumGiftGroup result = GiftOuterClass$EnumGiftGroup.forNumber(this.group_);
        return result == null ? GiftOuterClass$EnumGiftGroup.UNRECOGNIZED : result;
    }

    public int getGroupValue() {
        return this.group_;
    }

    public static Builder newBuilder(GiftListRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GiftListRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GiftListRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GiftListRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GiftListRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GiftListRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GiftListRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GiftListRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GiftListRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GiftListRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GiftListRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
