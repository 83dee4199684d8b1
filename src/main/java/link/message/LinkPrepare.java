package link.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LinkPrepare extends GeneratedMessageLite<LinkPrepare, LinkPrepare.Builder> {
   private static final LinkPrepare DEFAULT_INSTANCE = new LinkPrepare();
   public static final int LINK_PREPARE_ID_FIELD_NUMBER = 1;
   private static volatile Parser<LinkPrepare> PARSER;
   private long linkPrepareId_;

   static {
      GeneratedMessageLite.registerDefaultInstance(LinkPrepare.class, DEFAULT_INSTANCE);
   }

   private LinkPrepare() {
   }

   private void clearLinkPrepareId() {
      this.linkPrepareId_ = 0L;
   }

   public static LinkPrepare getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static LinkPrepare.Builder newBuilder() {
      return (LinkPrepare.Builder) DEFAULT_INSTANCE.createBuilder();
   }

   public static LinkPrepare parseDelimitedFrom(InputStream stream) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   public static LinkPrepare parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static Parser<LinkPrepare> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setLinkPrepareId(long value) {
      this.linkPrepareId_ = value;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
      switch (method) {
      case NEW_MUTABLE_INSTANCE:
         return new LinkPrepare();
      case NEW_BUILDER:
         return new LinkPrepare.Builder();
      case BUILD_MESSAGE_INFO: {
         Object[] objects = new Object[]{"linkPrepareId_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0003", objects);
      }
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // shared parser, created once on first use
         Parser<LinkPrepare> parser = PARSER;
         if (parser == null) {
            synchronized (LinkPrepare.class) {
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

   public long getLinkPrepareId() {
      return this.linkPrepareId_;
   }

   public static LinkPrepare.Builder newBuilder(LinkPrepare prototype) {
      return (LinkPrepare.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static LinkPrepare parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static LinkPrepare parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
   }

   public static LinkPrepare parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static LinkPrepare parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static LinkPrepare parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static LinkPrepare parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static LinkPrepare parseFrom(InputStream stream) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static LinkPrepare parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static LinkPrepare parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static LinkPrepare parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static final class Builder extends GeneratedMessageLite.Builder<LinkPrepare, LinkPrepare.Builder> {
      private Builder() {
         super(LinkPrepare.DEFAULT_INSTANCE);
      }

      public LinkPrepare.Builder clearLinkPrepareId() {
         this.copyOnWrite();
         ((LinkPrepare) this.instance).clearLinkPrepareId();
         return this;
      }

      public long getLinkPrepareId() {
         return this.instance.getLinkPrepareId();
      }

      public LinkPrepare.Builder setLinkPrepareId(long value) {
         this.copyOnWrite();
         ((LinkPrepare) this.instance).setLinkPrepareId(value);
         return this;
      }
   }
}
