package app.ads.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BlackListResult extends GeneratedMessageLite<BlackListResult, BlackListResult.BlockStatusBuilder> {
   private static final BlackListResult DEFAULT_INSTANCE;
   public static final int IS_BLOCKED_FIELD_NUMBER = 1;
   private static volatile Parser<BlackListResult> PARSER;
   private boolean isBlocked_;

   static {
      BlackListResult defaultInstance = new BlackListResult();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(BlackListResult.class, defaultInstance);
   }

   private BlackListResult() {
   }

   private void clearIsBlocked() {
      this.isBlocked_ = false;
   }

   public static BlackListResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static BlackListResult.BlockStatusBuilder newBuilder() {
      return (BlackListResult.BlockStatusBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static BlackListResult.BlockStatusBuilder newBuilder(BlackListResult prototype) {
      return (BlackListResult.BlockStatusBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static BlackListResult parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static BlackListResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static BlackListResult parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static BlackListResult parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static BlackListResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static BlackListResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static BlackListResult parseFrom(CodedInputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static BlackListResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static BlackListResult parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static BlackListResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static BlackListResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static BlackListResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser<BlackListResult> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setIsBlocked(boolean isBlocked) {
      this.isBlocked_ = isBlocked;
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new BlackListResult();
      case NEW_BUILDER:
         return new BlackListResult.BlockStatusBuilder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"isBlocked_"};
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         // Lazily created once, double-checked under the class lock.
         Parser<BlackListResult> parser = PARSER;
         if (parser == null) {
            synchronized(BlackListResult.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public boolean getIsBlocked() {
      return this.isBlocked_;
   }

   public static final class BlockStatusBuilder extends GeneratedMessageLite.Builder<BlackListResult, BlackListResult.BlockStatusBuilder> {
      private BlockStatusBuilder() {
         super(BlackListResult.DEFAULT_INSTANCE);
      }

      public BlackListResult.BlockStatusBuilder clearIsBlocked() {
         this.copyOnWrite();
         ((BlackListResult)this.instance).clearIsBlocked();
         return this;
      }

      public boolean getIsBlocked() {
         return this.instance.getIsBlocked();
      }

      public BlackListResult.BlockStatusBuilder setIsBlocked(boolean isBlocked) {
         this.copyOnWrite();
         ((BlackListResult)this.instance).setIsBlocked(isBlocked);
         return this;
      }
   }
}
