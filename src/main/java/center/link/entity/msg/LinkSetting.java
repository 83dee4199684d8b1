package center.link.entity.msg;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LinkSetting extends GeneratedMessageLite<LinkSetting, LinkSetting.LinkSettingBuilder> {

    public static final int HIDE_FACE_FIELD_NUMBER = 1;
    public static final int MUTE_FIELD_NUMBER = 2;
    private static final LinkSetting DEFAULT_INSTANCE = new LinkSetting();
    private static volatile Parser<LinkSetting> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(LinkSetting.class, DEFAULT_INSTANCE);
    }

    private boolean hideFace_;
    private boolean mute_;

    private LinkSetting() {
    }

    private void clearHideFace() {
        this.hideFace_ = false;
    }

    private void clearMute() {
        this.mute_ = false;
    }

    public static LinkSetting getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LinkSettingBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static LinkSetting parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LinkSetting parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<LinkSetting> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setHideFace(boolean value) {
        this.hideFace_ = value;
    }

    private void setMute(boolean value) {
        this.mute_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LinkSetting();
            case NEW_BUILDER:
                return new LinkSettingBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0007", new Object[]{"hideFace_", "mute_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LinkSetting> parser = PARSER;
                if (parser == null) {
                    synchronized (LinkSetting.class) {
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

    public boolean getHideFace() {
        return this.hideFace_;
    }

    public boolean getMute() {
        return this.mute_;
    }

    public static LinkSettingBuilder newBuilder(LinkSetting prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static LinkSetting parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LinkSetting parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkSetting parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LinkSetting parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkSetting parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LinkSetting parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkSetting parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LinkSetting parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LinkSetting parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LinkSetting parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class LinkSettingBuilder extends GeneratedMessageLite.Builder<LinkSetting, LinkSettingBuilder> {
        private LinkSettingBuilder() {
            super(LinkSetting.DEFAULT_INSTANCE);
        }
        // Used by dynamicMethod, which passes a null marker.

        public LinkSettingBuilder clearHideFace() {
            copyOnWrite();
            ((LinkSetting) this.instance).clearHideFace();
            return this;
        }

        public LinkSettingBuilder clearMute() {
            copyOnWrite();
            ((LinkSetting) this.instance).clearMute();
            return this;
        }

        public boolean getHideFace() {
            return ((LinkSetting) this.instance).getHideFace();
        }

        public boolean getMute() {
            return ((LinkSetting) this.instance).getMute();
        }

        public LinkSettingBuilder setHideFace(boolean value) {
            copyOnWrite();
            ((LinkSetting) this.instance).setHideFace(value);
            return this;
        }

        public LinkSettingBuilder setMute(boolean value) {
            copyOnWrite();
            ((LinkSetting) this.instance).setMute(value);
            return this;
        }
    }

}
