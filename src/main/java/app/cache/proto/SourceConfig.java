package app.cache.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public  final class SourceConfig extends
        GeneratedMessageLite<SourceConfig, SourceConfig.Builder> implements
        SourceConfigOrBuilder {
    private SourceConfig() {
        name_ = "";
        strategyUris_ = emptyProtobufList();
    }
    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;
    /**
     * <code>string name = 1;</code>
     */
    @Override
    public String getName() {
        return name_;
    }
    /**
     * <code>string name = 1;</code>
     */
    @Override
    public ByteString
    getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }
    /**
     * <code>string name = 1;</code>
     */
    private void setName(
            String value) {
        value.getClass();

        name_ = value;
    }
    /**
     * <code>string name = 1;</code>
     */
    private void setNameBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();

    }
    /**
     * <code>string name = 1;</code>
     */
    private void clearName() {

        name_ = getDefaultInstance().getName();
    }

    public static final int URI_FIELD_NUMBER = 2;
    private Uri2 uri_;
    /**
     * <code>Uri2 uri = 2;</code>
     */
    @Override
    public boolean hasUri() {
        return uri_ != null;
    }
    /**
     * <code>Uri2 uri = 2;</code>
     */
    @Override
    public Uri2 getUri() {
        return uri_ == null ? Uri2.getDefaultInstance() : uri_;
    }
    /**
     * <code>Uri2 uri = 2;</code>
     */
    private void setUri(Uri2 value) {
        value.getClass();
        uri_ = value;

    }
    /**
     * <code>Uri2 uri = 2;</code>
     */
    private void mergeUri(Uri2 value) {
        value.getClass();
        if (uri_ != null &&
                uri_ != Uri2.getDefaultInstance()) {
            uri_ =
                    Uri2.newBuilder(uri_).mergeFrom(value).buildPartial();
        } else {
            uri_ = value;
        }

    }
    /**
     * <code>Uri2 uri = 2;</code>
     */
    private void clearUri() {
        uri_ = null;

    }

    public static final int STRATEGY_URIS_FIELD_NUMBER = 3;
    private ProtobufList<Uri2> strategyUris_;
    /**
     * <code>repeated Uri2 strategy_uris = 3;</code>
     */
    @Override
    public List<Uri2> getStrategyUrisList() {
        return strategyUris_;
    }
    /**
     * <code>repeated Uri2 strategy_uris = 3;</code>
     */
    public List<? extends UriOrBuilder>
    getStrategyUrisOrBuilderList() {
        return strategyUris_;
    }
    /**
     * <code>repeated Uri2 strategy_uris = 3;</code>
     */
    @Override
    public int getStrategyUrisCount() {
        return strategyUris_.size();
    }
    /**
     * <code>repeated Uri2 strategy_uris = 3;</code>
     */
    @Override
    public Uri2 getStrategyUris(int index) {
        return strategyUris_.get(index);
    }
    /**
     * <code>repeated Uri2 strategy_uris = 3;</code>
     */
    public UriOrBuilder getStrategyUrisOrBuilder(
            int index) {
        return strategyUris_.get(index);
    }
    private void ensureStrategyUrisIsMutable() {
        ProtobufList<Uri2> tmp = strategyUris_;
        if (!tmp.isModifiable()) {
            strategyUris_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated Uri2 strategy_uris = 3;</code>
     */
    private void setStrategyUris(
            int index, Uri2 value) {
        value.getClass();
        ensureStrategyUrisIsMutable();
        strategyUris_.set(index, value);
    }
    /**
     * <code>repeated Uri2 strategy_uris = 3;</code>
     */
    private void addStrategyUris(Uri2 value) {
        value.getClass();
        ensureStrategyUrisIsMutable();
        strategyUris_.add(value);
    }
    /**
     * <code>repeated Uri2 strategy_uris = 3;</code>
     */
    private void addStrategyUris(
            int index, Uri2 value) {
        value.getClass();
        ensureStrategyUrisIsMutable();
        strategyUris_.add(index, value);
    }
    /**
     * <code>repeated Uri2 strategy_uris = 3;</code>
     */
    private void addAllStrategyUris(
            Iterable<? extends Uri2> values) {
        ensureStrategyUrisIsMutable();
        AbstractMessageLite.addAll(
                values, strategyUris_);
    }
    /**
     * <code>repeated Uri2 strategy_uris = 3;</code>
     */
    private void clearStrategyUris() {
        strategyUris_ = emptyProtobufList();
    }
    /**
     * <code>repeated Uri2 strategy_uris = 3;</code>
     */
    private void removeStrategyUris(int index) {
        ensureStrategyUrisIsMutable();
        strategyUris_.remove(index);
    }

    public static SourceConfig parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SourceConfig parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SourceConfig parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SourceConfig parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SourceConfig parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SourceConfig parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SourceConfig parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static SourceConfig parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SourceConfig parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input);
    }
    public static SourceConfig parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SourceConfig parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static SourceConfig parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SourceConfig prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SourceConfig, Builder> implements
            SourceConfigOrBuilder {
        // Construct using app.cache.proto.SourceConfig.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string name = 1;</code>
         */
        @Override
        public String getName() {
            return instance.getName();
        }
        /**
         * <code>string name = 1;</code>
         */
        @Override
        public ByteString
        getNameBytes() {
            return instance.getNameBytes();
        }
        /**
         * <code>string name = 1;</code>
         */
        public Builder setName(
                String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }
        /**
         * <code>string name = 1;</code>
         */
        public Builder clearName() {
            copyOnWrite();
            instance.clearName();
            return this;
        }
        /**
         * <code>string name = 1;</code>
         */
        public Builder setNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setNameBytes(value);
            return this;
        }

        /**
         * <code>Uri2 uri = 2;</code>
         */
        @Override
        public boolean hasUri() {
            return instance.hasUri();
        }
        /**
         * <code>Uri2 uri = 2;</code>
         */
        @Override
        public Uri2 getUri() {
            return instance.getUri();
        }
        /**
         * <code>Uri2 uri = 2;</code>
         */
        public Builder setUri(Uri2 value) {
            copyOnWrite();
            instance.setUri(value);
            return this;
        }
        /**
         * <code>Uri2 uri = 2;</code>
         */
        public Builder setUri(
                Uri2.UrlRecordBuilder builderForValue) {
            copyOnWrite();
            instance.setUri(builderForValue.build());
            return this;
        }
        /**
         * <code>Uri2 uri = 2;</code>
         */
        public Builder mergeUri(Uri2 value) {
            copyOnWrite();
            instance.mergeUri(value);
            return this;
        }
        /**
         * <code>Uri2 uri = 2;</code>
         */
        public Builder clearUri() {
            copyOnWrite();
            instance.clearUri();
            return this;
        }

        /**
         * <code>repeated Uri2 strategy_uris = 3;</code>
         */
        @Override
        public List<Uri2> getStrategyUrisList() {
            return Collections.unmodifiableList(
                    instance.getStrategyUrisList());
        }
        /**
         * <code>repeated Uri2 strategy_uris = 3;</code>
         */
        @Override
        public int getStrategyUrisCount() {
            return instance.getStrategyUrisCount();
        }/**
         * <code>repeated Uri2 strategy_uris = 3;</code>
         */
        @Override
        public Uri2 getStrategyUris(int index) {
            return instance.getStrategyUris(index);
        }
        /**
         * <code>repeated Uri2 strategy_uris = 3;</code>
         */
        public Builder setStrategyUris(
                int index, Uri2 value) {
            copyOnWrite();
            instance.setStrategyUris(index, value);
            return this;
        }
        /**
         * <code>repeated Uri2 strategy_uris = 3;</code>
         */
        public Builder setStrategyUris(
                int index, Uri2.UrlRecordBuilder builderForValue) {
            copyOnWrite();
            instance.setStrategyUris(index,
                    builderForValue.build());
            return this;
        }
        /**
         * <code>repeated Uri2 strategy_uris = 3;</code>
         */
        public Builder addStrategyUris(Uri2 value) {
            copyOnWrite();
            instance.addStrategyUris(value);
            return this;
        }
        /**
         * <code>repeated Uri2 strategy_uris = 3;</code>
         */
        public Builder addStrategyUris(
                int index, Uri2 value) {
            copyOnWrite();
            instance.addStrategyUris(index, value);
            return this;
        }
        /**
         * <code>repeated Uri2 strategy_uris = 3;</code>
         */
        public Builder addStrategyUris(
                Uri2.UrlRecordBuilder builderForValue) {
            copyOnWrite();
            instance.addStrategyUris(builderForValue.build());
            return this;
        }
        /**
         * <code>repeated Uri2 strategy_uris = 3;</code>
         */
        public Builder addStrategyUris(
                int index, Uri2.UrlRecordBuilder builderForValue) {
            copyOnWrite();
            instance.addStrategyUris(index, builderForValue.build());
            return this;
        }
        /**
         * <code>repeated Uri2 strategy_uris = 3;</code>
         */
        public Builder addAllStrategyUris(
                Iterable<? extends Uri2> values) {
            copyOnWrite();
            instance.addAllStrategyUris(values);
            return this;
        }
        /**
         * <code>repeated Uri2 strategy_uris = 3;</code>
         */
        public Builder clearStrategyUris() {
            copyOnWrite();
            instance.clearStrategyUris();
            return this;
        }
        /**
         * <code>repeated Uri2 strategy_uris = 3;</code>
         */
        public Builder removeStrategyUris(int index) {
            copyOnWrite();
            instance.removeStrategyUris(index);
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
                return new SourceConfig();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "name_",
                        "uri_",
                        "strategyUris_",
                        Uri2.class,
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002" +
                                "\t\u0003\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<SourceConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (SourceConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<SourceConfig>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }



    private static final SourceConfig DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new SourceConfig();
        GeneratedMessageLite.registerDefaultInstance(SourceConfig.class, DEFAULT_INSTANCE);
    }

    public static SourceConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SourceConfig> PARSER;

    public static Parser<SourceConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
