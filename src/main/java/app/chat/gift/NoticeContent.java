package app.chat.gift;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NoticeContent extends GeneratedMessageLite<NoticeContent, NoticeContent.NoticeContentBuilder> {
    public static final int LINK_ID_FIELD_NUMBER = 3;
    public static final int TEXT_FIELD_NUMBER = 2;
    public static final int TITLE_FIELD_NUMBER = 1;
    private long linkId_;
    private String title_ = "";
    private String text_ = "";
    private static final NoticeContent DEFAULT_INSTANCE = new NoticeContent();
    private static volatile Parser<NoticeContent> PARSER;

    public static final class NoticeContentBuilder extends GeneratedMessageLite.Builder<NoticeContent, NoticeContentBuilder> {

        public NoticeContentBuilder clearLinkId() {
            copyOnWrite();
            ((NoticeContent) instance).clearLinkId();
            return this;
        }

        public NoticeContentBuilder clearText() {
            copyOnWrite();
            ((NoticeContent) instance).clearText();
            return this;
        }

        public NoticeContentBuilder clearTitle() {
            copyOnWrite();
            ((NoticeContent) instance).clearTitle();
            return this;
        }

        public long getLinkId() {
            return instance.getLinkId();
        }

        public String getText() {
            return instance.getText();
        }

        public ByteString getTextBytes() {
            return instance.getTextBytes();
        }

        public String getTitle() {
            return instance.getTitle();
        }

        public ByteString getTitleBytes() {
            return instance.getTitleBytes();
        }

        public NoticeContentBuilder setLinkId(long linkId) {
            copyOnWrite();
            ((NoticeContent) instance).setLinkId(linkId);
            return this;
        }

        public NoticeContentBuilder setText(String str) {
            copyOnWrite();
            ((NoticeContent) instance).setText(str);
            return this;
        }

        public NoticeContentBuilder setTextBytes(ByteString byteString) {
            copyOnWrite();
            ((NoticeContent) instance).setTextBytes(byteString);
            return this;
        }

        public NoticeContentBuilder setTitle(String str) {
            copyOnWrite();
            ((NoticeContent) instance).setTitle(str);
            return this;
        }

        public NoticeContentBuilder setTitleBytes(ByteString byteString) {
            copyOnWrite();
            ((NoticeContent) instance).setTitleBytes(byteString);
            return this;
        }

        private NoticeContentBuilder() {
            super(NoticeContent.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(NoticeContent.class, DEFAULT_INSTANCE);
    }

    private NoticeContent() {
    }

    private void clearLinkId() {
        this.linkId_ = 0L;
    }

    private void clearText() {
        this.text_ = getDefaultInstance().getText();
    }

    private void clearTitle() {
        this.title_ = getDefaultInstance().getTitle();
    }

    public static NoticeContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NoticeContentBuilder newBuilder() {
        return (NoticeContentBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NoticeContent parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NoticeContent parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<NoticeContent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setLinkId(long linkId) {
        this.linkId_ = linkId;
    }

    private void setText(String str) {
        str.getClass();
        this.text_ = str;
    }

    private void setTextBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.text_ = byteString.toStringUtf8();
    }

    private void setTitle(String str) {
        str.getClass();
        this.title_ = str;
    }

    private void setTitleBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.title_ = byteString.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new NoticeContent();
            case NEW_BUILDER:
                return new NoticeContentBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0003", new Object[]{"title_", "text_", "linkId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NoticeContent> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (NoticeContent.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public long getLinkId() {
        return this.linkId_;
    }

    public String getText() {
        return this.text_;
    }

    public ByteString getTextBytes() {
        return ByteString.copyFromUtf8(this.text_);
    }

    public String getTitle() {
        return this.title_;
    }

    public ByteString getTitleBytes() {
        return ByteString.copyFromUtf8(this.title_);
    }

    public static NoticeContentBuilder newBuilder(NoticeContent noticeContent) {
        return (NoticeContentBuilder) DEFAULT_INSTANCE.createBuilder(noticeContent);
    }

    public static NoticeContent parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static NoticeContent parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static NoticeContent parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static NoticeContent parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static NoticeContent parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static NoticeContent parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static NoticeContent parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NoticeContent parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static NoticeContent parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static NoticeContent parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
