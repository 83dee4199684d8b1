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

public final class BlockRequest extends GeneratedMessageLite<BlockRequest, BlockRequest.CancelRequestBuilder> {
   public static final int APP_ID_FIELD_NUMBER = 1;
   private static final BlockRequest DEFAULT_INSTANCE;
   public static final int IS_CANCEL_FIELD_NUMBER = 3;
   private static volatile Parser<BlockRequest> PARSER;
   public static final int UID_FIELD_NUMBER = 2;
   private long appId_;
   private boolean isCancel_;
   private long uid_;

   static {
      BlockRequest defaultInstance = new BlockRequest();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(BlockRequest.class, defaultInstance);
   }

   private BlockRequest() {
   }

   private void clearAppId() {
      this.appId_ = 0L;
   }

   private void clearIsCancel() {
      this.isCancel_ = false;
   }

   private void clearUid() {
      this.uid_ = 0L;
   }

   public static BlockRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static BlockRequest.CancelRequestBuilder newBuilder() {
      return (BlockRequest.CancelRequestBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static BlockRequest.CancelRequestBuilder newBuilder(BlockRequest prototype) {
      return (BlockRequest.CancelRequestBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static BlockRequest parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static BlockRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static BlockRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static BlockRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static BlockRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static BlockRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static BlockRequest parseFrom(CodedInputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static BlockRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static BlockRequest parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static BlockRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static BlockRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static BlockRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser<BlockRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setAppId(long appId) {
      this.appId_ = appId;
   }

   private void setIsCancel(boolean isCancel) {
      this.isCancel_ = isCancel;
   }

   private void setUid(long uid) {
      this.uid_ = uid;
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new BlockRequest();
      case NEW_BUILDER:
         return new BlockRequest.CancelRequestBuilder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"appId_", "uid_", "isCancel_"};
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0003\u0002\u0003\u0003\u0007", objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         // Lazily created once, double-checked under the class lock.
         Parser<BlockRequest> parser = PARSER;
         if (parser == null) {
            synchronized(BlockRequest.class) {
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

   public long getAppId() {
      return this.appId_;
   }

   public boolean getIsCancel() {
      return this.isCancel_;
   }

   public long getUid() {
      return this.uid_;
   }

   public static final class CancelRequestBuilder extends GeneratedMessageLite.Builder<BlockRequest, BlockRequest.CancelRequestBuilder> {
      private CancelRequestBuilder() {
         super(BlockRequest.DEFAULT_INSTANCE);
      }

      public BlockRequest.CancelRequestBuilder clearAppId() {
         this.copyOnWrite();
         ((BlockRequest)this.instance).clearAppId();
         return this;
      }

      public BlockRequest.CancelRequestBuilder clearIsCancel() {
         this.copyOnWrite();
         ((BlockRequest)this.instance).clearIsCancel();
         return this;
      }

      public BlockRequest.CancelRequestBuilder clearUid() {
         this.copyOnWrite();
         ((BlockRequest)this.instance).clearUid();
         return this;
      }

      public long getAppId() {
         return this.instance.getAppId();
      }

      public boolean getIsCancel() {
         return this.instance.getIsCancel();
      }

      public long getUid() {
         return this.instance.getUid();
      }

      public BlockRequest.CancelRequestBuilder setAppId(long appId) {
         this.copyOnWrite();
         ((BlockRequest)this.instance).setAppId(appId);
         return this;
      }

      public BlockRequest.CancelRequestBuilder setIsCancel(boolean isCancel) {
         this.copyOnWrite();
         ((BlockRequest)this.instance).setIsCancel(isCancel);
         return this;
      }

      public BlockRequest.CancelRequestBuilder setUid(long uid) {
         this.copyOnWrite();
         ((BlockRequest)this.instance).setUid(uid);
         return this;
      }
   }
}
