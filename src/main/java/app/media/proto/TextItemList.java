package app.media.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class TextItemList extends
        GeneratedMessageLite<TextItemList, TextItemList.Builder> {
    private TextItemList() {
        textItems_ = emptyProtobufList();
    }

    public static final int TEXT_ITEMS_FIELD_NUMBER = 1;
    private static final TextItemList DEFAULT_INSTANCE;
    private static volatile Parser<TextItemList> PARSER;
    private Internal.ProtobufList<TextItem> textItems_;

    public java.util.List<TextItem> getTextItemsList() {
        return textItems_;
    }

    public java.util.List<? extends TextItemOrBuilder>
    getTextItemsOrBuilderList() {
        return textItems_;
    }

    public int getTextItemsCount() {
        return textItems_.size();
    }

    public TextItem getTextItems(int index) {
        return textItems_.get(index);
    }

    public TextItemOrBuilder getTextItemsOrBuilder(
            int index) {
        return textItems_.get(index);
    }

    private void ensureTextItemsIsMutable() {
        Internal.ProtobufList<TextItem> tmp = textItems_;
        if (!tmp.isModifiable()) {
            textItems_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setTextItems(
            int index, TextItem value) {
        value.getClass();
        ensureTextItemsIsMutable();
        textItems_.set(index, value);
    }

    private void addTextItems(TextItem value) {
        value.getClass();
        ensureTextItemsIsMutable();
        textItems_.add(value);
    }

    private void addTextItems(
            int index, TextItem value) {
        value.getClass();
        ensureTextItemsIsMutable();
        textItems_.add(index, value);
    }

    private void addAllTextItems(
            Iterable<? extends TextItem> values) {
        ensureTextItemsIsMutable();
        AbstractMessageLite.addAll(values, textItems_);
    }

    private void clearTextItems() {
        textItems_ = emptyProtobufList();
    }

    private void removeTextItems(int index) {
        ensureTextItemsIsMutable();
        textItems_.remove(index);
    }

    public static TextItemList parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TextItemList parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TextItemList parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TextItemList parseFrom(
            java.io.InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TextItemList parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TextItemList parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TextItemList parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TextItemList parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TextItemList parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TextItemList parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TextItemList parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TextItemList parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(TextItemList prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TextItemList();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "textItems_",
                        TextItem.class,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<TextItemList> parser = PARSER;
                if (parser == null) {
                    synchronized (TextItemList.class) {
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

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    TextItemList, Builder> {
        // Construct using app.media.proto.TextItemList.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public TextItem getTextItems(int index) {
            return instance.getTextItems(index);
        }

        public int getTextItemsCount() {
            return instance.getTextItemsCount();
        }

        public List<TextItem> getTextItemsList() {
            return Collections.unmodifiableList(instance.getTextItemsList());
        }

        public Builder setTextItems(
                int index, TextItem value) {
            copyOnWrite();
            instance.setTextItems(index, value);
            return this;
        }

        public Builder setTextItems(
                int index, TextItem.Builder builderForValue) {
            copyOnWrite();
            instance.setTextItems(index, builderForValue.build());
            return this;
        }


        public Builder addTextItems(TextItem value) {
            copyOnWrite();
            instance.addTextItems(value);
            return this;
        }


        public Builder addTextItems(
                int index, TextItem value) {
            copyOnWrite();
            instance.addTextItems(index, value);
            return this;
        }


        public Builder addTextItems(
                TextItem.Builder builderForValue) {
            copyOnWrite();
            instance.addTextItems(builderForValue.build());
            return this;
        }

        public Builder addTextItems(
                int index, TextItem.Builder builderForValue) {
            copyOnWrite();
            instance.addTextItems(index, builderForValue.build());
            return this;
        }

        public Builder addAllTextItems(
                Iterable<? extends TextItem> values) {
            copyOnWrite();
            instance.addAllTextItems(values);
            return this;
        }

        public Builder clearTextItems() {
            copyOnWrite();
            instance.clearTextItems();
            return this;
        }

        public Builder removeTextItems(int index) {
            copyOnWrite();
            instance.removeTextItems(index);
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE = new TextItemList();
        GeneratedMessageLite.registerDefaultInstance(
                TextItemList.class, DEFAULT_INSTANCE);
    }

    public static TextItemList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TextItemList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

}
