package app.media.proto;

import com.google.protobuf.AbstractMessageLite;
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

/**
 * <pre>
 * The description of a video.
 * </pre>
 */
public final class Video extends
        GeneratedMessageLite<Video, Video.Builder> implements
        VideoOrBuilder {
    private Video() {
        url_ = "";
    }

    public static final int ID_FIELD_NUMBER = 1;
    private long id_;

    /**
     * <pre>
     * The ID of a video.
     * </pre>
     *
     * <code>uint64 id = 1;</code>
     *
     * @return The id.
     */
    @Override
    public long getId() {
        return id_;
    }

    /**
     * <pre>
     * The ID of a video.
     * </pre>
     *
     * <code>uint64 id = 1;</code>
     *
     * @param value The id to set.
     */
    private void setId(long value) {

        id_ = value;
    }

    /**
     * <pre>
     * The ID of a video.
     * </pre>
     *
     * <code>uint64 id = 1;</code>
     */
    private void clearId() {

        id_ = 0L;
    }

    public static final int URL_FIELD_NUMBER = 2;
    private String url_;

    /**
     * <pre>
     * The URL of a video.
     * </pre>
     *
     * <code>string url = 2;</code>
     *
     * @return The url.
     */
    @Override
    public String getUrl() {
        return url_;
    }

    /**
     * <pre>
     * The URL of a video.
     * </pre>
     *
     * <code>string url = 2;</code>
     *
     * @return The bytes for url.
     */
    @Override
    public ByteString
    getUrlBytes() {
        return ByteString.copyFromUtf8(url_);
    }

    /**
     * <pre>
     * The URL of a video.
     * </pre>
     *
     * <code>string url = 2;</code>
     *
     * @param value The url to set.
     */
    private void setUrl(
            String value) {
        value.getClass();

        url_ = value;
    }

    /**
     * <pre>
     * The URL of a video.
     * </pre>
     *
     * <code>string url = 2;</code>
     */
    private void clearUrl() {

        url_ = getDefaultInstance().getUrl();
    }

    /**
     * <pre>
     * The URL of a video.
     * </pre>
     *
     * <code>string url = 2;</code>
     *
     * @param value The bytes for url to set.
     */
    private void setUrlBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        url_ = value.toStringUtf8();
    }

    public static final int RESOURCE_STATUS_FIELD_NUMBER = 3;
    private int resourceStatus_;

    /**
     * <code>ResourceOuterClass$EnumResourceStatus resource_status = 3;</code>
     *
     * @return The enum numeric value on the wire for resourceStatus.
     */
    @Override
    public int getResourceStatusValue() {
        return resourceStatus_;
    }

    /**
     * <code>ResourceOuterClass$EnumResourceStatus resource_status = 3;</code>
     *
     * @return The resourceStatus.
     */
    @Override
    public ResourceOuterClass$EnumResourceStatus getResourceStatus() {
        ResourceOuterClass$EnumResourceStatus result = ResourceOuterClass$EnumResourceStatus.forNumber(resourceStatus_);
        return result == null ? ResourceOuterClass$EnumResourceStatus.UNRECOGNIZED : result;
    }

    /**
     * <code>ResourceOuterClass$EnumResourceStatus resource_status = 3;</code>
     *
     * @param value The enum numeric value on the wire for resourceStatus to set.
     */
    private void setResourceStatusValue(int value) {
        resourceStatus_ = value;
    }

    /**
     * <code>ResourceOuterClass$EnumResourceStatus resource_status = 3;</code>
     *
     * @param value The resourceStatus to set.
     */
    private void setResourceStatus(ResourceOuterClass$EnumResourceStatus value) {
        resourceStatus_ = value.getNumber();
    }

    /**
     * <code>ResourceOuterClass$EnumResourceStatus resource_status = 3;</code>
     */
    private void clearResourceStatus() {
        resourceStatus_ = 0;
    }

    public static final int DURATION_FIELD_NUMBER = 4;
    private int duration_;

    /**
     * <pre>
     * The duration of a video.
     * </pre>
     *
     * <code>uint32 duration = 4;</code>
     *
     * @return The duration.
     */
    @Override
    public int getDuration() {
        return duration_;
    }

    /**
     * <pre>
     * The duration of a video.
     * </pre>
     *
     * <code>uint32 duration = 4;</code>
     *
     * @param value The duration to set.
     */
    private void setDuration(int value) {

        duration_ = value;
    }

    /**
     * <pre>
     * The duration of a video.
     * </pre>
     *
     * <code>uint32 duration = 4;</code>
     */
    private void clearDuration() {

        duration_ = 0;
    }

    public static Video parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Video parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Video parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Video parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Video parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Video parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Video parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Video parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Video parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Video parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Video parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Video parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Video prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * The description of a video.
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Video, Builder> implements
            VideoOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * The ID of a video.
         * </pre>
         *
         * <code>uint64 id = 1;</code>
         *
         * @return The id.
         */
        @Override
        public long getId() {
            return instance.getId();
        }

        /**
         * <pre>
         * The ID of a video.
         * </pre>
         *
         * <code>uint64 id = 1;</code>
         *
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(long value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        /**
         * <pre>
         * The ID of a video.
         * </pre>
         *
         * <code>uint64 id = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }

        /**
         * <pre>
         * The URL of a video.
         * </pre>
         *
         * <code>string url = 2;</code>
         *
         * @return The url.
         */
        @Override
        public String getUrl() {
            return instance.getUrl();
        }

        /**
         * <pre>
         * The URL of a video.
         * </pre>
         *
         * <code>string url = 2;</code>
         *
         * @return The bytes for url.
         */
        @Override
        public ByteString
        getUrlBytes() {
            return instance.getUrlBytes();
        }

        /**
         * <pre>
         * The URL of a video.
         * </pre>
         *
         * <code>string url = 2;</code>
         *
         * @param value The url to set.
         * @return This builder for chaining.
         */
        public Builder setUrl(
                String value) {
            copyOnWrite();
            instance.setUrl(value);
            return this;
        }

        /**
         * <pre>
         * The URL of a video.
         * </pre>
         *
         * <code>string url = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearUrl() {
            copyOnWrite();
            instance.clearUrl();
            return this;
        }

        /**
         * <pre>
         * The URL of a video.
         * </pre>
         *
         * <code>string url = 2;</code>
         *
         * @param value The bytes for url to set.
         * @return This builder for chaining.
         */
        public Builder setUrlBytes(
                ByteString value) {
            copyOnWrite();
            instance.setUrlBytes(value);
            return this;
        }

        /**
         * <code>ResourceOuterClass$EnumResourceStatus resource_status = 3;</code>
         *
         * @return The enum numeric value on the wire for resourceStatus.
         */
        @Override
        public int getResourceStatusValue() {
            return instance.getResourceStatusValue();
        }

        /**
         * <code>ResourceOuterClass$EnumResourceStatus resource_status = 3;</code>
         *
         * @param value The enum numeric value on the wire for resourceStatus to set.
         * @return This builder for chaining.
         */
        public Builder setResourceStatusValue(int value) {
            copyOnWrite();
            instance.setResourceStatusValue(value);
            return this;
        }

        /**
         * <code>ResourceOuterClass$EnumResourceStatus resource_status = 3;</code>
         *
         * @return The resourceStatus.
         */
        @Override
        public ResourceOuterClass$EnumResourceStatus getResourceStatus() {
            return instance.getResourceStatus();
        }

        /**
         * <code>ResourceOuterClass$EnumResourceStatus resource_status = 3;</code>
         *
         * @param value The resourceStatus to set.
         * @return This builder for chaining.
         */
        public Builder setResourceStatus(ResourceOuterClass$EnumResourceStatus value) {
            copyOnWrite();
            instance.setResourceStatus(value);
            return this;
        }

        /**
         * <code>ResourceOuterClass$EnumResourceStatus resource_status = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearResourceStatus() {
            copyOnWrite();
            instance.clearResourceStatus();
            return this;
        }

        /**
         * <pre>
         * The duration of a video.
         * </pre>
         *
         * <code>uint32 duration = 4;</code>
         *
         * @return The duration.
         */
        @Override
        public int getDuration() {
            return instance.getDuration();
        }

        /**
         * <pre>
         * The duration of a video.
         * </pre>
         *
         * <code>uint32 duration = 4;</code>
         *
         * @param value The duration to set.
         * @return This builder for chaining.
         */
        public Builder setDuration(int value) {
            copyOnWrite();
            instance.setDuration(value);
            return this;
        }

        /**
         * <pre>
         * The duration of a video.
         * </pre>
         *
         * <code>uint32 duration = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDuration() {
            copyOnWrite();
            instance.clearDuration();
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
                return new Video();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "id_",
                        "url_",
                        "resourceStatus_",
                        "duration_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0003\u0002" +
                                "\u0208\u0003\f\u0004\u000b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Video> parser = PARSER;
                if (parser == null) {
                    synchronized (Video.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Video>(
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
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static final Video DEFAULT_INSTANCE;

    static {
        Video defaultInstance = new Video();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Video.class, defaultInstance);
    }

    public static Video getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Video> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static volatile Parser<Video> PARSER;
}
