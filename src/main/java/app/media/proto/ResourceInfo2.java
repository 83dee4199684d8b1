package app.media.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velneria.passport.resource.ResourceOuterClass$EnumResourceStatus;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ResourceInfo2 extends
        GeneratedMessageLite<ResourceInfo2, ResourceInfo2.Builder> implements
        ResourceInfoOrBuilder2 {
    private ResourceInfo2() {
        url_ = "";
    }

    public static final int ID_FIELD_NUMBER = 1;
    private long id_;

    @java.lang.Override
    public long getId() {
        return id_;
    }

    private void setId(long value) {

        id_ = value;
    }

    private void clearId() {

        id_ = 0L;
    }

    public static final int URL_FIELD_NUMBER = 2;
    private String url_;

    @java.lang.Override
    public String getUrl() {
        return url_;
    }

    @java.lang.Override
    public ByteString
    getUrlBytes() {
        return ByteString.copyFromUtf8(url_);
    }

    private void setUrl(
            String value) {
        value.getClass();

        url_ = value;
    }

    private void clearUrl() {

        url_ = getDefaultInstance().getUrl();
    }

    private void setUrlBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        url_ = value.toStringUtf8();
    }

    public static final int RESOURCE_STATUS_FIELD_NUMBER = 3;
    private int resourceStatus_;

    @java.lang.Override
    public int getResourceStatusValue() {
        return resourceStatus_;
    }

    @java.lang.Override
    public ResourceOuterClass$EnumResourceStatus getResourceStatus() {
        ResourceOuterClass$EnumResourceStatus result = ResourceOuterClass$EnumResourceStatus.forNumber(resourceStatus_);
        return result == null ? ResourceOuterClass$EnumResourceStatus.UNRECOGNIZED : result;
    }

    private void setResourceStatus(ResourceOuterClass$EnumResourceStatus value) {
        resourceStatus_ = value.getNumber();

    }

    private void setResourceStatusValue(int value) {
        resourceStatus_ = value;
    }

    private void clearResourceStatus() {

        resourceStatus_ = 0;
    }


    public static ResourceInfo2 parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ResourceInfo2 parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ResourceInfo2 parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ResourceInfo2 parseFrom(
            java.io.InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ResourceInfo2 parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ResourceInfo2 parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ResourceInfo2 parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ResourceInfo2 parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ResourceInfo2 parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ResourceInfo2 parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ResourceInfo2 parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ResourceInfo2 parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ResourceInfo2 prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @java.lang.Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ResourceInfo2();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "id_",
                        "url_",
                        "resourceStatus_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0003\u0002\u0208" +
                                "\u0003\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ResourceInfo2> parser = PARSER;
                if (parser == null) {
                    synchronized (ResourceInfo2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    private static final ResourceInfo2 DEFAULT_INSTANCE;
    private static volatile Parser<ResourceInfo2> PARSER;

    static {
        DEFAULT_INSTANCE = new ResourceInfo2();
        GeneratedMessageLite.registerDefaultInstance(
                ResourceInfo2.class, DEFAULT_INSTANCE);
    }

    public static ResourceInfo2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ResourceInfo2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ResourceInfo2, Builder> implements
            ResourceInfoOrBuilder2 {
        // Construct using app.media.proto.ResourceInfo2.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @java.lang.Override
        public long getId() {
            return instance.getId();
        }

        public Builder setId(long value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }

        @java.lang.Override
        public String getUrl() {
            return instance.getUrl();
        }

        @java.lang.Override
        public ByteString
        getUrlBytes() {
            return instance.getUrlBytes();
        }

        public Builder setUrl(
                String value) {
            copyOnWrite();
            instance.setUrl(value);
            return this;
        }

        public Builder clearUrl() {
            copyOnWrite();
            instance.clearUrl();
            return this;
        }

        public Builder setUrlBytes(
                ByteString value) {
            copyOnWrite();
            instance.setUrlBytes(value);
            return this;
        }

        @java.lang.Override
        public int getResourceStatusValue() {
            return instance.getResourceStatusValue();
        }

        public Builder setResourceStatusValue(int value) {
            copyOnWrite();
            instance.setResourceStatusValue(value);
            return this;
        }

        @java.lang.Override
        public ResourceOuterClass$EnumResourceStatus getResourceStatus() {
            return instance.getResourceStatus();
        }

        public Builder setResourceStatus(ResourceOuterClass$EnumResourceStatus value) {
            copyOnWrite();
            instance.setResourceStatus(value);
            return this;
        }

        public Builder clearResourceStatus() {
            copyOnWrite();
            instance.clearResourceStatus();
            return this;
        }

    }

}
