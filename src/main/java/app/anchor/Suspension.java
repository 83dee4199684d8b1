package app.anchor;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Suspension extends
        GeneratedMessageLite<Suspension,
                Suspension.SuspensionBuilder> {
    /**
     * <pre>
     * 用户ID
     * </pre>
     *
     * <code>int64 uid = 1;</code>
     */
    public static final int UID_FIELD_NUMBER = 1;
    /**
     * <pre>
     * 时长
     * </pre>
     *
     * <code>int64 duration = 2;</code>
     */
    public static final int DURATION_FIELD_NUMBER = 2;
    /**
     * <pre>
     * 过期时间
     * </pre>
     */
    public static final int EXPIRE_TIME_FIELD_NUMBER = 3;
    private static final Suspension DEFAULT_INSTANCE;
    private static volatile Parser<Suspension> PARSER;

    static {
        DEFAULT_INSTANCE = new Suspension();
        registerDefaultInstance(Suspension.class, DEFAULT_INSTANCE);
    }

    private long duration_;
    private long expireTime_;
    private long uid_;

    private Suspension() {
    }

    private void clearDuration() {
        duration_ = 0L;
    }

    private void clearExpireTime() {
        expireTime_ = 0L;
    }

    private void clearUid() {
        uid_ = 0L;
    }

    public static Suspension getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SuspensionBuilder newBuilder() {
        return (SuspensionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Suspension parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Suspension parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<Suspension> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDuration(long value) {
        duration_ = value;
    }

    private void setExpireTime(long value) {
        expireTime_ = value;
    }

    private void setUid(long value) {
        uid_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Suspension();
            }
            case NEW_BUILDER: {
                return new Suspension.SuspensionBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "uid_",
                        "duration_",
                        "expireTime_",
                };
                String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0003" +
                        "\u0002\u0003\u0003\u0003";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Suspension> parser = PARSER;
                if (parser == null) {
                    synchronized (Suspension.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<Suspension>(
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

    /**
     * <pre>
     * 时长
     * </pre>
     *
     * <code>int64 duration = 2;</code>
     *
     * @return The duration.
     */
    public long getDuration() {
        return duration_;
    }

    /**
     * <pre>
     * 过期时间
     * </pre>
     *
     * @return The expireTime.
     */
    public long getExpireTime() {
        return expireTime_;
    }

    /**
     * <pre>
     * 用户ID
     * </pre>
     *
     * <code>int64 uid = 1;</code>
     *
     * @return The uid.
     */
    public long getUid() {
        return uid_;
    }

    public static SuspensionBuilder newBuilder(Suspension prototype) {
        return (SuspensionBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Suspension parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Suspension parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Suspension parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Suspension parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Suspension parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Suspension parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Suspension parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Suspension parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Suspension parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Suspension parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class SuspensionBuilder extends
            GeneratedMessageLite.Builder<Suspension, SuspensionBuilder> {
        // Construct using app.anchor.Suspension.newBuilder()
        private SuspensionBuilder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <pre>
         * 时长
         * </pre>
         *
         * <code>int64 duration = 2;</code>
         *
         * @return This builder for chaining.
         */
        public SuspensionBuilder clearDuration() {
            copyOnWrite();
            ((Suspension) instance).clearDuration();
            return this;
        }

        /**
         * <pre>
         * 过期时间
         * </pre>
         *
         * @return This builder for chaining.
         */
        public SuspensionBuilder clearExpireTime() {
            copyOnWrite();
            ((Suspension) instance).clearExpireTime();
            return this;
        }

        /**
         * <pre>
         * 用户ID
         * </pre>
         *
         * <code>int64 uid = 1;</code>
         *
         * @return This builder for chaining.
         */
        public SuspensionBuilder clearUid() {
            copyOnWrite();
            ((Suspension) instance).clearUid();
            return this;
        }

        /**
         * <pre>
         * 时长
         * </pre>
         *
         * <code>int64 duration = 2;</code>
         *
         * @return The duration.
         */
        public long getDuration() {
            return instance.getDuration();
        }

        /**
         * <pre>
         * 过期时间
         * </pre>
         *
         * @return The expireTime.
         */
        public long getExpireTime() {
            return instance.getExpireTime();
        }

        /**
         * <pre>
         * 用户ID
         * </pre>
         *
         * <code>int64 uid = 1;</code>
         *
         * @return The uid.
         */
        public long getUid() {
            return instance.getUid();
        }

        /**
         * <pre>
         * 时长
         * </pre>
         *
         * <code>int64 duration = 2;</code>
         *
         * @param value The duration to set.
         * @return This builder for chaining.
         */
        public SuspensionBuilder setDuration(long value) {
            copyOnWrite();
            ((Suspension) instance).setDuration(value);
            return this;
        }

        /**
         * <pre>
         * 过期时间
         * </pre>
         *
         * @param value The expireTime to set.
         * @return This builder for chaining.
         */
        public SuspensionBuilder setExpireTime(long value) {
            copyOnWrite();
            ((Suspension) instance).setExpireTime(value);
            return this;
        }

        /**
         * <pre>
         * 用户ID
         * </pre>
         *
         * <code>int64 uid = 1;</code>
         *
         * @param value The uid to set.
         * @return This builder for chaining.
         */
        public SuspensionBuilder setUid(long value) {
            copyOnWrite();
            ((Suspension) instance).setUid(value);
            return this;
        }
    }
}
