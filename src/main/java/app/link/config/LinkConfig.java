package app.link.config;

import center.link.entity.msg.LinkSetting;

import center.link.entity.LinkOuterClass$Link$MODE;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LinkConfig extends GeneratedMessageLite<LinkConfig, LinkConfig.Builder> {
    public static final int CHANNEL_FIELD_NUMBER = 4;
    private static final LinkConfig DEFAULT_INSTANCE;
    public static final int LINK_ID_FIELD_NUMBER = 1;
    public static final int MODE_FIELD_NUMBER = 2;
    private static volatile Parser<LinkConfig> PARSER = null;
    public static final int PREPARE_ID_FIELD_NUMBER = 8;
    public static final int PUBLISH_STREAM_URL_FIELD_NUMBER = 7;
    public static final int SETTING_FIELD_NUMBER = 3;
    public static final int TOKEN_FIELD_NUMBER = 6;
    public static final int UID_FIELD_NUMBER = 5;
    private String channel_ = "";
    private long linkId_;
    private int mode_;
    private long prepareId_;
    private String publishStreamUrl_ = "";
    private LinkSetting setting_;
    private String token_ = "";
    private int uid_;

    public static final class Builder extends GeneratedMessageLite.Builder<LinkConfig, Builder> {
        private Builder() {
            super(LinkConfig.DEFAULT_INSTANCE);
        }

        public long getLinkId() {
            return ((LinkConfig) this.instance).getLinkId();
        }

        public Builder setLinkId(long value) {
            copyOnWrite();
            ((LinkConfig) this.instance).setLinkId(value);
            return this;
        }

        public Builder clearLinkId() {
            copyOnWrite();
            ((LinkConfig) this.instance).clearLinkId();
            return this;
        }

        public int getModeValue() {
            return ((LinkConfig) this.instance).getModeValue();
        }

        public Builder setModeValue(int value) {
            copyOnWrite();
            ((LinkConfig) this.instance).setModeValue(value);
            return this;
        }

        public LinkOuterClass$Link$MODE getMode() {
            return ((LinkConfig) this.instance).getMode();
        }

        public Builder setMode(LinkOuterClass$Link$MODE value) {
            copyOnWrite();
            ((LinkConfig) this.instance).setMode(value);
            return this;
        }

        public Builder clearMode() {
            copyOnWrite();
            ((LinkConfig) this.instance).clearMode();
            return this;
        }

        public boolean hasSetting() {
            return ((LinkConfig) this.instance).hasSetting();
        }

        public LinkSetting getSetting() {
            return ((LinkConfig) this.instance).getSetting();
        }

        public Builder setSetting(LinkSetting value) {
            copyOnWrite();
            ((LinkConfig) this.instance).setSetting(value);
            return this;
        }

        public Builder setSetting(LinkSetting.LinkSettingBuilder builderForValue) {
            copyOnWrite();
            ((LinkConfig) this.instance).setSetting(builderForValue.build());
            return this;
        }

        public Builder mergeSetting(LinkSetting value) {
            copyOnWrite();
            ((LinkConfig) this.instance).mergeSetting(value);
            return this;
        }

        public Builder clearSetting() {
            copyOnWrite();
            ((LinkConfig) this.instance).clearSetting();
            return this;
        }

        public String getChannel() {
            return ((LinkConfig) this.instance).getChannel();
        }

        public ByteString getChannelBytes() {
            return ((LinkConfig) this.instance).getChannelBytes();
        }

        public Builder setChannel(String value) {
            copyOnWrite();
            ((LinkConfig) this.instance).setChannel(value);
            return this;
        }

        public Builder setChannelBytes(ByteString value) {
            copyOnWrite();
            ((LinkConfig) this.instance).setChannelBytes(value);
            return this;
        }

        public Builder clearChannel() {
            copyOnWrite();
            ((LinkConfig) this.instance).clearChannel();
            return this;
        }

        public int getUid() {
            return ((LinkConfig) this.instance).getUid();
        }

        public Builder setUid(int value) {
            copyOnWrite();
            ((LinkConfig) this.instance).setUid(value);
            return this;
        }

        public Builder clearUid() {
            copyOnWrite();
            ((LinkConfig) this.instance).clearUid();
            return this;
        }

        public String getToken() {
            return ((LinkConfig) this.instance).getToken();
        }

        public ByteString getTokenBytes() {
            return ((LinkConfig) this.instance).getTokenBytes();
        }

        public Builder setToken(String value) {
            copyOnWrite();
            ((LinkConfig) this.instance).setToken(value);
            return this;
        }

        public Builder setTokenBytes(ByteString value) {
            copyOnWrite();
            ((LinkConfig) this.instance).setTokenBytes(value);
            return this;
        }

        public Builder clearToken() {
            copyOnWrite();
            ((LinkConfig) this.instance).clearToken();
            return this;
        }

        public String getPublishStreamUrl() {
            return ((LinkConfig) this.instance).getPublishStreamUrl();
        }

        public ByteString getPublishStreamUrlBytes() {
            return ((LinkConfig) this.instance).getPublishStreamUrlBytes();
        }

        public Builder setPublishStreamUrl(String value) {
            copyOnWrite();
            ((LinkConfig) this.instance).setPublishStreamUrl(value);
            return this;
        }

        public Builder setPublishStreamUrlBytes(ByteString value) {
            copyOnWrite();
            ((LinkConfig) this.instance).setPublishStreamUrlBytes(value);
            return this;
        }

        public Builder clearPublishStreamUrl() {
            copyOnWrite();
            ((LinkConfig) this.instance).clearPublishStreamUrl();
            return this;
        }

        public long getPrepareId() {
            return ((LinkConfig) this.instance).getPrepareId();
        }

        public Builder setPrepareId(long value) {
            copyOnWrite();
            ((LinkConfig) this.instance).setPrepareId(value);
            return this;
        }

        public Builder clearPrepareId() {
            copyOnWrite();
            ((LinkConfig) this.instance).clearPrepareId();
            return this;
        }
    }

    public static LinkConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (LinkConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LinkConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LinkConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (LinkConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LinkConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LinkConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (LinkConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LinkConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LinkConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkConfig parseFrom(InputStream input) throws IOException {
        return (LinkConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LinkConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (LinkConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LinkConfig parseFrom(CodedInputStream input) throws IOException {
        return (LinkConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LinkConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (LinkConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser<LinkConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private LinkConfig() {
    }

    public int getModeValue() {
        return this.mode_;
    }

    public LinkOuterClass$Link$MODE getMode() {
        LinkOuterClass$Link$MODE result = LinkOuterClass$Link$MODE.forNumber(this.mode_);
        return result == null ? LinkOuterClass$Link$MODE.UNRECOGNIZED : result;
    }

    private void setModeValue(int value) {
        this.mode_ = value;
    }

    private void setMode(LinkOuterClass$Link$MODE value) {
        this.mode_ = value.getNumber();
    }

    private void clearMode() {
        this.mode_ = 0;
    }

    public boolean hasSetting() {
        return this.setting_ != null;
    }

    public LinkSetting getSetting() {
        return this.setting_ == null ? LinkSetting.getDefaultInstance() : this.setting_;
    }

    private void setSetting(LinkSetting value) {
        value.getClass();
        this.setting_ = value;
    }

    private void mergeSetting(LinkSetting value) {
        value.getClass();
        if (this.setting_ == null || this.setting_ == LinkSetting.getDefaultInstance()) {
            this.setting_ = value;
        } else {
            this.setting_ = LinkSetting.newBuilder(this.setting_).mergeFrom(value).buildPartial();
        }
    }

    private void clearSetting() {
        this.setting_ = null;
    }

    public String getChannel() {
        return this.channel_;
    }

    public ByteString getChannelBytes() {
        return ByteString.copyFromUtf8(this.channel_);
    }

    private void setChannel(String value) {
        value.getClass();
        this.channel_ = value;
    }

    private void setChannelBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.channel_ = value.toStringUtf8();
    }

    private void clearChannel() {
        this.channel_ = getDefaultInstance().getChannel();
    }

    public long getLinkId() {
        return this.linkId_;
    }

    private void setLinkId(long value) {
        this.linkId_ = value;
    }

    private void clearLinkId() {
        this.linkId_ = 0;
    }

    public int getUid() {
        return this.uid_;
    }

    private void setUid(int value) {
        this.uid_ = value;
    }

    private void clearUid() {
        this.uid_ = 0;
    }

    public String getToken() {
        return this.token_;
    }

    public ByteString getTokenBytes() {
        return ByteString.copyFromUtf8(this.token_);
    }

    private void setToken(String value) {
        value.getClass();
        this.token_ = value;
    }

    private void setTokenBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.token_ = value.toStringUtf8();
    }

    private void clearToken() {
        this.token_ = getDefaultInstance().getToken();
    }

    public String getPublishStreamUrl() {
        return this.publishStreamUrl_;
    }

    public ByteString getPublishStreamUrlBytes() {
        return ByteString.copyFromUtf8(this.publishStreamUrl_);
    }

    private void setPublishStreamUrl(String value) {
        value.getClass();
        this.publishStreamUrl_ = value;
    }

    private void setPublishStreamUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.publishStreamUrl_ = value.toStringUtf8();
    }

    private void clearPublishStreamUrl() {
        this.publishStreamUrl_ = getDefaultInstance().getPublishStreamUrl();
    }

    public long getPrepareId() {
        return this.prepareId_;
    }

    private void setPrepareId(long value) {
        this.prepareId_ = value;
    }

    private void clearPrepareId() {
        this.prepareId_ = 0;
    }

    public static LinkConfig parseDelimitedFrom(InputStream input) throws IOException {
        return (LinkConfig) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LinkConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (LinkConfig) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder(LinkConfig prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LinkConfig();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\b\0\0\u0001\b\b\0\0\0\u0001\u0003\u0002\f\u0003\t\u0004\u0208\u0005\u000b\u0006\u0208\u0007\u0208\b\u0003", new Object[]{"linkId_", "mode_", "setting_", "channel_", "uid_", "token_", "publishStreamUrl_", "prepareId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LinkConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (LinkConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        LinkConfig defaultInstance = new LinkConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LinkConfig.class, defaultInstance);
    }

    public static LinkConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
