package app.chat.gift;

import center.link.message.notice.Violation$NoticeStyle;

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

public final class LinkNotice extends GeneratedMessageLite<LinkNotice, LinkNotice.Builder> {
   public static final int LINK_ID_FIELD_NUMBER = 1;
   public static final int NOTICE_STYLE_FIELD_NUMBER = 2;
   private static volatile Parser<LinkNotice> PARSER;
   public static final int TEXT_FIELD_NUMBER = 3;
   private static final LinkNotice DEFAULT_INSTANCE = new LinkNotice();
   private long linkId_;
   private int noticeStyle_;
   private String text_ = "";

   static {
      GeneratedMessageLite.registerDefaultInstance(LinkNotice.class, DEFAULT_INSTANCE);
   }

   private LinkNotice() {
   }

   private void clearLinkId() {
      this.linkId_ = 0L;
   }

   private void clearNoticeStyle() {
      this.noticeStyle_ = 0;
   }

   private void clearText() {
      this.text_ = getDefaultInstance().getText();
   }

   public static LinkNotice getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static LinkNotice.Builder newBuilder() {
      return (LinkNotice.Builder) DEFAULT_INSTANCE.createBuilder();
   }

   public static LinkNotice parseDelimitedFrom(InputStream stream) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   public static LinkNotice parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static Parser<LinkNotice> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setLinkId(long value) {
      this.linkId_ = value;
   }

   private void setNoticeStyle(Violation$NoticeStyle style) {
      this.noticeStyle_ = style.getNumber();
   }

   private void setNoticeStyleValue(int value) {
      this.noticeStyle_ = value;
   }

   private void setText(String value) {
      value.getClass();
      this.text_ = value;
   }

   private void setTextBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.text_ = value.toStringUtf8();
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
      switch (method) {
      case NEW_MUTABLE_INSTANCE:
         return new LinkNotice();
      case NEW_BUILDER:
         return new LinkNotice.Builder();
      case BUILD_MESSAGE_INFO: {
         Object[] objects = new Object[]{"linkId_", "noticeStyle_", "text_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0003\u0002\f\u0003\u0208", objects);
      }
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // shared parser, created once on first use
         Parser<LinkNotice> parser = PARSER;
         if (parser == null) {
            synchronized (LinkNotice.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }
         return parser;
      }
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

   public Violation$NoticeStyle getNoticeStyle() {
      Violation$NoticeStyle style = Violation$NoticeStyle.forNumber(this.noticeStyle_);
      return style == null ? Violation$NoticeStyle.UNRECOGNIZED : style;
   }

   public int getNoticeStyleValue() {
      return this.noticeStyle_;
   }

   public String getText() {
      return this.text_;
   }

   public ByteString getTextBytes() {
      return ByteString.copyFromUtf8(this.text_);
   }

   public static LinkNotice.Builder newBuilder(LinkNotice prototype) {
      return (LinkNotice.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static LinkNotice parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static LinkNotice parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
   }

   public static LinkNotice parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static LinkNotice parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static LinkNotice parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static LinkNotice parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static LinkNotice parseFrom(InputStream stream) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static LinkNotice parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static LinkNotice parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static LinkNotice parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static final class Builder extends GeneratedMessageLite.Builder<LinkNotice, LinkNotice.Builder> {
      private Builder() {
         super(LinkNotice.DEFAULT_INSTANCE);
      }

      public LinkNotice.Builder clearLinkId() {
         this.copyOnWrite();
         ((LinkNotice) this.instance).clearLinkId();
         return this;
      }

      public LinkNotice.Builder clearNoticeStyle() {
         this.copyOnWrite();
         ((LinkNotice) this.instance).clearNoticeStyle();
         return this;
      }

      public LinkNotice.Builder clearText() {
         this.copyOnWrite();
         ((LinkNotice) this.instance).clearText();
         return this;
      }

      public long getLinkId() {
         return this.instance.getLinkId();
      }

      public Violation$NoticeStyle getNoticeStyle() {
         return this.instance.getNoticeStyle();
      }

      public int getNoticeStyleValue() {
         return this.instance.getNoticeStyleValue();
      }

      public String getText() {
         return this.instance.getText();
      }

      public ByteString getTextBytes() {
         return this.instance.getTextBytes();
      }

      public LinkNotice.Builder setLinkId(long value) {
         this.copyOnWrite();
         ((LinkNotice) this.instance).setLinkId(value);
         return this;
      }

      public LinkNotice.Builder setNoticeStyle(Violation$NoticeStyle style) {
         this.copyOnWrite();
         ((LinkNotice) this.instance).setNoticeStyle(style);
         return this;
      }

      public LinkNotice.Builder setNoticeStyleValue(int value) {
         this.copyOnWrite();
         ((LinkNotice) this.instance).setNoticeStyleValue(value);
         return this;
      }

      public LinkNotice.Builder setText(String value) {
         this.copyOnWrite();
         ((LinkNotice) this.instance).setText(value);
         return this;
      }

      public LinkNotice.Builder setTextBytes(ByteString value) {
         this.copyOnWrite();
         ((LinkNotice) this.instance).setTextBytes(value);
         return this;
      }
   }
}
