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
 * The description of a text.
 * </pre>
 */
public final class TextItem extends
        GeneratedMessageLite<TextItem, TextItem.Builder> implements
        TextItemOrBuilder {
    private TextItem() {
        text_ = "";
    }

    public static final int RESOURCE_ID_FIELD_NUMBER = 1;
    private long resourceId_;

    /**
     * <pre>
     * The ID of a text resource.
     * </pre>
     *
     * <code>uint64 resource_id = 1;</code>
     *
     * @return The resourceId.
     */
    @Override
    public long getResourceId() {
        return resourceId_;
    }

    /**
     * <pre>
     * The ID of a text resource.
     * </pre>
     *
     * <code>uint64 resource_id = 1;</code>
     *
     * @param value The resourceId to set.
     */
    private void setResourceId(long value) {

        resourceId_ = value;
    }

    /**
     * <pre>
     * The ID of a text resource.
     * </pre>
     *
     * <code>uint64 resource_id = 1;</code>
     */
    private void clearResourceId() {

        resourceId_ = 0L;
    }

    public static final int TEXT_FIELD_NUMBER = 2;
    private String text_;

    /**
     * <pre>
     * The content of the text.
     * </pre>
     *
     * <code>string text = 2;</code>
     *
     * @return The text.
     */
    @Override
    public String getText() {
        return text_;
    }

    /**
     * <pre>
     * The content of the text.
     * </pre>
     *
     * <code>string text = 2;</code>
     *
     * @return The bytes for text.
     */
    @Override
    public ByteString
    getTextBytes() {
        return ByteString.copyFromUtf8(text_);
    }

    /**
     * <pre>
     * The content of the text.
     * </pre>
     *
     * <code>string text = 2;</code>
     *
     * @param value The text to set.
     */
    private void setText(
            String value) {
        value.getClass();

        text_ = value;
    }

    /**
     * <pre>
     * The content of the text.
     * </pre>
     *
     * <code>string text = 2;</code>
     */
    private void clearText() {

        text_ = getDefaultInstance().getText();
    }

    /**
     * <pre>
     * The content of the text.
     * </pre>
     *
     * <code>string text = 2;</code>
     *
     * @param value The bytes for text to set.
     */
    private void setTextBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        text_ = value.toStringUtf8();

    }

    public static final int STATUS_FIELD_NUMBER = 3;
    private int status_;

    /**
     * <code>ResourceOuterClass$EnumResourceStatus status = 3;</code>
     *
     * @return The enum numeric value on the wire for status.
     */
    @Override
    public int getStatusValue() {
        return status_;
    }

    /**
     * <code>ResourceOuterClass$EnumResourceStatus status = 3;</code>
     *
     * @return The status.
     */
    @Override
    public ResourceOuterClass$EnumResourceStatus getStatus() {
        var result = ResourceOuterClass$EnumResourceStatus.forNumber(status_);
        return result == null ? ResourceOuterClass$EnumResourceStatus.UNRECOGNIZED : result;
    }

    /**
     * <code>ResourceOuterClass$EnumResourceStatus status = 3;</code>
     *
     * @param value The enum numeric value on the wire for status to set.
     */
    private void setStatusValue(int value) {
        status_ = value;
    }

    /**
     * <code>ResourceOuterClass$EnumResourceStatus status = 3;</code>
     *
     * @param value The status to set.
     */
    private void setStatus(ResourceOuterClass$EnumResourceStatus value) {
        status_ = value.getNumber();
    }

    /**
     * <code>ResourceOuterClass$EnumResourceStatus status = 3;</code>
     */
    private void clearStatus() {
        status_ = 0;
    }

    public static TextItem parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TextItem parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TextItem parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TextItem parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TextItem parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TextItem parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TextItem parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TextItem parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TextItem parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TextItem parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TextItem parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TextItem parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(TextItem prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * The description of a text.
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    TextItem, Builder> implements
            TextItemOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * The ID of a text resource.
         * </pre>
         *
         * <code>uint64 resource_id = 1;</code>
         *
         * @return The resourceId.
         */
        @Override
        public long getResourceId() {
            return instance.getResourceId();
        }

        /**
         * <pre>
         * The ID of a text resource.
         * </pre>
         *
         * <code>uint64 resource_id = 1;</code>
         *
         * @param value The resourceId to set.
         * @return This builder for chaining.
         */
        public Builder setResourceId(long value) {
            copyOnWrite();
            instance.setResourceId(value);
            return this;
        }

        /**
         * <pre>
         * The ID of a text resource.
         * </pre>
         *
         * <code>uint64 resource_id = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearResourceId() {
            copyOnWrite();
            instance.clearResourceId();
            return this;
        }

        /**
         * <pre>
         * The content of the text.
         * </pre>
         *
         * <code>string text = 2;</code>
         *
         * @return The text.
         */
        @Override
        public String getText() {
            return instance.getText();
        }

        /**
         * <pre>
         * The content of the text.
         * </pre>
         *
         * <code>string text = 2;</code>
         *
         * @return The bytes for text.
         */
        @Override
        public ByteString
        getTextBytes() {
            return instance.getTextBytes();
        }

        /**
         * <pre>
         * The content of the text.
         * </pre>
         *
         * <code>string text = 2;</code>
         *
         * @param value The text to set.
         * @return This builder for chaining.
         */
        public Builder setText(
                String value) {
            copyOnWrite();
            instance.setText(value);
            return this;
        }

        /**
         * <pre>
         * The content of the text.
         * </pre>
         *
         * <code>string text = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearText() {
            copyOnWrite();
            instance.clearText();
            return this;
        }

        /**
         * <pre>
         * The content of the text.
         * </pre>
         *
         * <code>string text = 2;</code>
         *
         * @param value The bytes for text to set.
         * @return This builder for chaining.
         */
        public Builder setTextBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTextBytes(value);
            return this;
        }

        /**
         * <code>ResourceOuterClass$EnumResourceStatus status = 3;</code>
         *
         * @return The enum numeric value on the wire for status.
         */
        @Override
        public int getStatusValue() {
            return instance.getStatusValue();
        }

        /**
         * <code>ResourceOuterClass$EnumResourceStatus status = 3;</code>
         *
         * @param value The enum numeric value on the wire for status.
         * @return This builder for chaining.
         */
        public Builder setStatusValue(int value) {
            copyOnWrite();
            instance.setStatusValue(value);
            return this;
        }

        /**
         * <code>ResourceOuterClass$EnumResourceStatus status = 3;</code>
         *
         * @return The status.
         */
        @Override
        public ResourceOuterClass$EnumResourceStatus getStatus() {
            return instance.getStatus();
        }

        /**
         * <code>ResourceOuterClass$EnumResourceStatus status = 3;</code>
         *
         * @param value The status to set.
         * @return This builder for chaining.
         */
        public Builder setStatus(ResourceOuterClass$EnumResourceStatus value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }

        /**
         * <code>ResourceOuterClass$EnumResourceStatus status = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStatus() {
            copyOnWrite();
            instance.clearStatus();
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
                return new TextItem();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "resourceId_",
                        "text_",
                        "status_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0003\u0002" +
                                "\u0208\u0003\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<TextItem> parser = PARSER;
                if (parser == null) {
                    synchronized (TextItem.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<TextItem>(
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

    private static final TextItem DEFAULT_INSTANCE;

    static {
        TextItem defaultInstance = new TextItem();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                TextItem.class, defaultInstance);
    }

    public static TextItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TextItem> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static volatile Parser<TextItem> PARSER;
}
