package app.anchor;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import app.chat.proto.User;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CacheEntry extends
        GeneratedMessageLite<CacheEntry,
                CacheEntry.CacheEntryBuilder> {
    public static final int INFO_FIELD_NUMBER = 1;
    public static final int ACCESS_TIME_FIELD_NUMBER = 2;
    private static final CacheEntry DEFAULT_INSTANCE;
    private static volatile Parser<CacheEntry> PARSER;

    static {
        DEFAULT_INSTANCE = new CacheEntry();
        registerDefaultInstance(CacheEntry.class, DEFAULT_INSTANCE);
    }

    private long accessTime_;
    private User info_;

    private CacheEntry() {
    }

    private void clearAccessTime() {
        accessTime_ = 0L;
    }

    private void clearInfo() {
        info_ = null;
    }

    public static CacheEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeInfo(User value) {
        value.getClass();
        if (info_ != null &&
                info_ != User.getDefaultInstance()) {
            info_ =
                    User.newBuilder(info_).mergeFrom(value).buildPartial();
        } else {
            info_ = value;
        }
    }

    public static CacheEntry.CacheEntryBuilder newBuilder() {
        return (CacheEntry.CacheEntryBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CacheEntry parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CacheEntry parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<CacheEntry> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAccessTime(long value) {
        accessTime_ = value;
    }

    private void setInfo(User value) {
        value.getClass();
        info_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CacheEntry();
            }
            case NEW_BUILDER: {
                return new CacheEntry.CacheEntryBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "info_",
                        "accessTime_",
                };
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t" +
                        "\u0002\u0003";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<CacheEntry> parser = PARSER;
                if (parser == null) {
                    synchronized (CacheEntry.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<CacheEntry>(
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
     * 访问时间
     * </pre>
     *
     * @return The accessTime.
     */
    public long getAccessTime() {
        return accessTime_;
    }

    public User getInfo() {
        return info_ == null ? User.getDefaultInstance() : info_;
    }

    public boolean hasInfo() {
        return info_ != null;
    }

    public static CacheEntry.CacheEntryBuilder newBuilder(CacheEntry prototype) {
        return (CacheEntry.CacheEntryBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CacheEntry parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CacheEntry parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CacheEntry parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CacheEntry parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CacheEntry parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CacheEntry parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CacheEntry parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CacheEntry parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CacheEntry parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CacheEntry parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class CacheEntryBuilder extends
            GeneratedMessageLite.Builder<CacheEntry, CacheEntry.CacheEntryBuilder> {
        // Construct using app.anchor.CacheEntry.newBuilder()
        private CacheEntryBuilder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <pre>
         * 访问时间
         * </pre>
         *
         * @return This builder for chaining.
         */
        public CacheEntry.CacheEntryBuilder clearAccessTime() {
            copyOnWrite();
            ((CacheEntry) instance).clearAccessTime();
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public CacheEntry.CacheEntryBuilder clearInfo() {
            copyOnWrite();
            ((CacheEntry) instance).clearInfo();
            return this;
        }

        /**
         * <pre>
         * 访问时间
         * </pre>
         *
         * @return The accessTime.
         */
        public long getAccessTime() {
            return instance.getAccessTime();
        }

        public User getInfo() {
            return instance.getInfo();
        }

        public boolean hasInfo() {
            return instance.hasInfo();
        }

        public CacheEntry.CacheEntryBuilder mergeInfo(User value) {
            copyOnWrite();
            ((CacheEntry) instance).mergeInfo(value);
            return this;
        }

        /**
         * <pre>
         * 访问时间
         * </pre>
         *
         * @param value The accessTime to set.
         * @return This builder for chaining.
         */
        public CacheEntry.CacheEntryBuilder setAccessTime(long value) {
            copyOnWrite();
            ((CacheEntry) instance).setAccessTime(value);
            return this;
        }

        public CacheEntry.CacheEntryBuilder setInfo(User value) {
            copyOnWrite();
            ((CacheEntry) instance).setInfo(value);
            return this;
        }

        public CacheEntry.CacheEntryBuilder setInfo(
                User.Builder builderForValue) {
            copyOnWrite();
            ((CacheEntry) instance).setInfo(builderForValue.build());
            return this;
        }
    }
}
