package link.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import center.link.entity.msg.LinkSetting;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LinkPrepareConfig extends
        GeneratedMessageLite<LinkPrepareConfig, LinkPrepareConfig.LinkPrepareConfigBuilder> {
    private LinkPrepareConfig() {
    }

    public static final int LINK_PREPARE_ID_FIELD_NUMBER = 1;
    public static final int SETTING_FIELD_NUMBER = 2;
    private long linkPrepareId_;
    private LinkSetting setting_;

    /**
     * <code>uint64 link_prepare_id = 1;</code>
     *
     * @return The linkPrepareId.
     */
    public long getLinkPrepareId() {
        return this.linkPrepareId_;
    }

    /**
     * <code>uint64 link_prepare_id = 1;</code>
     *
     * @param value The linkPrepareId to set.
     */
    private void setLinkPrepareId(long value) {

        this.linkPrepareId_ = value;
    }

    /**
     * <code>uint64 link_prepare_id = 1;</code>
     */
    private void clearLinkPrepareId() {

        this.linkPrepareId_ = 0L;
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
        if (this.setting_ != null && this.setting_ != LinkSetting.getDefaultInstance()) {
            this.setting_ = ((LinkSetting.LinkSettingBuilder) LinkSetting.newBuilder(this.setting_)).mergeFrom(value).buildPartial();
        } else {
            this.setting_ = value;
        }
    }

    private void clearSetting() {
        this.setting_ = null;
    }

    public static LinkPrepareConfig parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return (LinkPrepareConfig) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static LinkPrepareConfig parseFrom(ByteBuffer data,
                                              ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (LinkPrepareConfig) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkPrepareConfig parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return (LinkPrepareConfig) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static LinkPrepareConfig parseFrom(ByteString data,
                                              ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (LinkPrepareConfig) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkPrepareConfig parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return (LinkPrepareConfig) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static LinkPrepareConfig parseFrom(byte[] data,
                                              ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (LinkPrepareConfig) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkPrepareConfig parseFrom(InputStream input)
            throws IOException {
        return (LinkPrepareConfig) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static LinkPrepareConfig parseFrom(InputStream input,
                                              ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (LinkPrepareConfig) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LinkPrepareConfig parseDelimitedFrom(InputStream input)
            throws IOException {
        return (LinkPrepareConfig) GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input);
    }

    public static LinkPrepareConfig parseDelimitedFrom(InputStream input,
                                                       ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (LinkPrepareConfig) GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LinkPrepareConfig parseFrom(CodedInputStream input)
            throws IOException {
        return (LinkPrepareConfig) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static LinkPrepareConfig parseFrom(CodedInputStream input,
                                              ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (LinkPrepareConfig) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LinkPrepareConfigBuilder newBuilder() {
        return (LinkPrepareConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LinkPrepareConfigBuilder newBuilder(LinkPrepareConfig prototype) {
        return (LinkPrepareConfigBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class LinkPrepareConfigBuilder extends
            GeneratedMessageLite.Builder<LinkPrepareConfig, LinkPrepareConfigBuilder> {
        private LinkPrepareConfigBuilder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>uint64 link_prepare_id = 1;</code>
         *
         * @return The linkPrepareId.
         */
        public long getLinkPrepareId() {
            return instance.getLinkPrepareId();
        }

        /**
         * <code>uint64 link_prepare_id = 1;</code>
         *
         * @param value The linkPrepareId to set.
         */
        public LinkPrepareConfigBuilder setLinkPrepareId(long value) {
            copyOnWrite();
            instance.setLinkPrepareId(value);
            return this;
        }

        /**
         * <code>uint64 link_prepare_id = 1;</code>
         */
        public LinkPrepareConfigBuilder clearLinkPrepareId() {
            copyOnWrite();
            instance.clearLinkPrepareId();
            return this;
        }


        public boolean hasSetting() {
            return instance.hasSetting();
        }

        public LinkSetting getSetting() {
            return instance.getSetting();
        }

        public LinkPrepareConfigBuilder setSetting(LinkSetting value) {
            copyOnWrite();
            instance.setSetting(value);
            return this;
        }

        public LinkPrepareConfigBuilder setSetting(
                LinkSetting.LinkSettingBuilder builderForValue) {
            copyOnWrite();
            instance.setSetting(builderForValue.build());
            return this;
        }

        public LinkPrepareConfigBuilder mergeSetting(LinkSetting value) {
            copyOnWrite();
            instance.mergeSetting(value);
            return this;
        }

        public LinkPrepareConfigBuilder clearSetting() {
            copyOnWrite();
            instance.clearSetting();
            return this;
        }

    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(MethodToInvoke method,
                                      Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LinkPrepareConfig();
            }
            case NEW_BUILDER: {
                return new LinkPrepareConfigBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "linkPrepareId_",
                        "setting_",
                };
                // Field layout descriptor read by the lite runtime
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000" +
                                "\u0001\u0003\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<LinkPrepareConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (LinkPrepareConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<LinkPrepareConfig>(
                                            DEFAULT_INSTANCE);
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


    private static final LinkPrepareConfig DEFAULT_INSTANCE;

    static {
        LinkPrepareConfig defaultInstance = new LinkPrepareConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                LinkPrepareConfig.class, defaultInstance);
    }

    public static LinkPrepareConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<LinkPrepareConfig> PARSER;

    public static Parser<LinkPrepareConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
