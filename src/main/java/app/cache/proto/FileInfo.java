package app.cache.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public  final class FileInfo extends
        GeneratedMessageLite<FileInfo, FileInfo.Builder> implements
        FileInfoOrBuilder {
    private FileInfo() {
        name_ = "";
        ext_ = "";
        md5_ = "";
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

    public static final int EXT_FIELD_NUMBER = 2;
    private String ext_;
    /**
     * <code>string ext = 2;</code>
     */
    @Override
    public String getExt() {
        return ext_;
    }
    /**
     * <code>string ext = 2;</code>
     */
    @Override
    public ByteString
    getExtBytes() {
        return ByteString.copyFromUtf8(ext_);
    }
    /**
     * <code>string ext = 2;</code>
     */
    private void setExt(
            String value) {
        value.getClass();

        ext_ = value;
    }
    /**
     * <code>string ext = 2;</code>
     */
    private void setExtBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ext_ = value.toStringUtf8();

    }
    /**
     * <code>string ext = 2;</code>
     */
    private void clearExt() {

        ext_ = getDefaultInstance().getExt();
    }

    public static final int MD5_FIELD_NUMBER = 3;
    private String md5_;
    /**
     * <code>string md5 = 3;</code>
     */
    @Override
    public String getMd5() {
        return md5_;
    }
    /**
     * <code>string md5 = 3;</code>
     */
    @Override
    public ByteString
    getMd5Bytes() {
        return ByteString.copyFromUtf8(md5_);
    }
    /**
     * <code>string md5 = 3;</code>
     */
    private void setMd5(
            String value) {
        value.getClass();

        md5_ = value;
    }
    /**
     * <code>string md5 = 3;</code>
     */
    private void setMd5Bytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        md5_ = value.toStringUtf8();

    }
    /**
     * <code>string md5 = 3;</code>
     */
    private void clearMd5() {

        md5_ = getDefaultInstance().getMd5();
    }

    public static FileInfo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static FileInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FileInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static FileInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FileInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static FileInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FileInfo parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static FileInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FileInfo parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input);
    }
    public static FileInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FileInfo parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static FileInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(FileInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    FileInfo, Builder> implements
            FileInfoOrBuilder {
        // Construct using app.cache.proto.FileInfo.newBuilder()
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
         * <code>string ext = 2;</code>
         */
        @Override
        public String getExt() {
            return instance.getExt();
        }
        /**
         * <code>string ext = 2;</code>
         */
        @Override
        public ByteString
        getExtBytes() {
            return instance.getExtBytes();
        }
        /**
         * <code>string ext = 2;</code>
         */
        public Builder setExt(
                String value) {
            copyOnWrite();
            instance.setExt(value);
            return this;
        }
        /**
         * <code>string ext = 2;</code>
         */
        public Builder clearExt() {
            copyOnWrite();
            instance.clearExt();
            return this;
        }
        /**
         * <code>string ext = 2;</code>
         */
        public Builder setExtBytes(
                ByteString value) {
            copyOnWrite();
            instance.setExtBytes(value);
            return this;
        }

        /**
         * <code>string md5 = 3;</code>
         */
        @Override
        public String getMd5() {
            return instance.getMd5();
        }
        /**
         * <code>string md5 = 3;</code>
         */
        @Override
        public ByteString
        getMd5Bytes() {
            return instance.getMd5Bytes();
        }
        /**
         * <code>string md5 = 3;</code>
         */
        public Builder setMd5(
                String value) {
            copyOnWrite();
            instance.setMd5(value);
            return this;
        }
        /**
         * <code>string md5 = 3;</code>
         */
        public Builder clearMd5() {
            copyOnWrite();
            instance.clearMd5();
            return this;
        }
        /**
         * <code>string md5 = 3;</code>
         */
        public Builder setMd5Bytes(
                ByteString value) {
            copyOnWrite();
            instance.setMd5Bytes(value);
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
                return new FileInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "name_",
                        "ext_",
                        "md5_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\u0208\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<FileInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (FileInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<FileInfo>(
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


    private static final FileInfo DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new FileInfo();
        GeneratedMessageLite.registerDefaultInstance(FileInfo.class, DEFAULT_INSTANCE);
    }

    public static FileInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<FileInfo> PARSER;

    public static Parser<FileInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
