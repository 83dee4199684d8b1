package upload;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * <pre>
 * 数据上报请求
 * </pre>
 */
public  final class LogRequest extends
        GeneratedMessageLite<LogRequest, LogRequest.Builder> {
    private LogRequest() {
        logUrl_ = "";
    }
    public static final int LOG_URL_FIELD_NUMBER = 1;
    private String logUrl_;
    /**
     * <pre>
     * 上报路径
     * </pre>
     *
     * <code>string log_url = 1;</code>
     * @return The logUrl.
     */
    public String getLogUrl() {
        return logUrl_;
    }
    /**
     * <pre>
     * 上报路径
     * </pre>
     *
     * <code>string log_url = 1;</code>
     * @return The bytes for logUrl.
     */
    public ByteString
    getLogUrlBytes() {
        return ByteString.copyFromUtf8(logUrl_);
    }
    /**
     * <pre>
     * 上报路径
     * </pre>
     *
     * <code>string log_url = 1;</code>
     * @param value The logUrl to set.
     */
    private void setLogUrl(
            String value) {
        value.getClass();

        logUrl_ = value;
    }
    /**
     * <pre>
     * 上报路径
     * </pre>
     *
     * <code>string log_url = 1;</code>
     */
    private void clearLogUrl() {

        logUrl_ = getDefaultInstance().getLogUrl();
    }
    /**
     * <pre>
     * 上报路径
     * </pre>
     *
     * <code>string log_url = 1;</code>
     * @param value The bytes for logUrl to set.
     */
    private void setLogUrlBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        logUrl_ = value.toStringUtf8();

    }

    public static LogRequest parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static LogRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LogRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static LogRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LogRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static LogRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LogRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static LogRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LogRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LogRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LogRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static LogRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(LogRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 数据上报请求
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<LogRequest, Builder> {
        // Construct using LogRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <pre>
         * 上报路径
         * </pre>
         *
         * <code>string log_url = 1;</code>
         * @return The logUrl.
         */
        public String getLogUrl() {
            return instance.getLogUrl();
        }
        /**
         * <pre>
         * 上报路径
         * </pre>
         *
         * <code>string log_url = 1;</code>
         * @return The bytes for logUrl.
         */
        public ByteString
        getLogUrlBytes() {
            return instance.getLogUrlBytes();
        }
        /**
         * <pre>
         * 上报路径
         * </pre>
         *
         * <code>string log_url = 1;</code>
         * @param value The logUrl to set.
         * @return This builder for chaining.
         */
        public Builder setLogUrl(
                String value) {
            copyOnWrite();
            instance.setLogUrl(value);
            return this;
        }
        /**
         * <pre>
         * 上报路径
         * </pre>
         *
         * <code>string log_url = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearLogUrl() {
            copyOnWrite();
            instance.clearLogUrl();
            return this;
        }
        /**
         * <pre>
         * 上报路径
         * </pre>
         *
         * <code>string log_url = 1;</code>
         * @param value The bytes for logUrl to set.
         * @return This builder for chaining.
         */
        public Builder setLogUrlBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLogUrlBytes(value);
            return this;
        }

    }


    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LogRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "logUrl_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<LogRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (LogRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<LogRequest>(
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

    private static final LogRequest DEFAULT_INSTANCE;

    static {
        LogRequest defaultInstance = new LogRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                LogRequest.class, defaultInstance);
    }

    public static LogRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<LogRequest> PARSER;

    public static com.google.protobuf.Parser<LogRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
