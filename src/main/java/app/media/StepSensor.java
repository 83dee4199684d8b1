package app.media;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import common.SimpleUser$SimpleUserInfo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StepSensor extends GeneratedMessageLite<StepSensor, StepSensor.Builder> {
   public static final int APP_ID_FIELD_NUMBER = 2;
   private static final StepSensor DEFAULT_INSTANCE;
   private static volatile Parser<StepSensor> PARSER = null;
   public static final int SIMPLE_USER_INFO_FIELD_NUMBER = 3;
   public static final int UID_FIELD_NUMBER = 1;
   private long appId_;
   private SimpleUser$SimpleUserInfo simpleUserInfo_;
   private long uid_;

   static {
      StepSensor defaultInstance = new StepSensor();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(StepSensor.class, defaultInstance);
   }

   private StepSensor() {
   }

   private void clearAppId() {
      this.appId_ = 0L;
   }

   private void clearSimpleUserInfo() {
      this.simpleUserInfo_ = null;
   }

   private void clearUid() {
      this.uid_ = 0L;
   }

   public static StepSensor getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void mergeSimpleUserInfo(SimpleUser$SimpleUserInfo value) {
      value.getClass();
      SimpleUser$SimpleUserInfo current = this.simpleUserInfo_;
      if (current != null && current != SimpleUser$SimpleUserInfo.getDefaultInstance()) {
         this.simpleUserInfo_ = SimpleUser$SimpleUserInfo.newBuilder(this.simpleUserInfo_).mergeFrom(value).buildPartial();
      } else {
         this.simpleUserInfo_ = value;
      }
   }

   public static StepSensor.Builder newBuilder() {
      return (StepSensor.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static StepSensor parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static StepSensor parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Parser<StepSensor> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setAppId(long value) {
      this.appId_ = value;
   }

   private void setSimpleUserInfo(SimpleUser$SimpleUserInfo value) {
      value.getClass();
      this.simpleUserInfo_ = value;
   }

   private void setUid(long value) {
      this.uid_ = value;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new StepSensor();
      case NEW_BUILDER:
         return new StepSensor.Builder();
      case BUILD_MESSAGE_INFO: {
         // Field names in the order the encoded schema below refers to them.
         Object[] fieldNames = new Object[]{"uid_", "appId_", "simpleUserInfo_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0003\u0002\u0002\u0003\t", fieldNames);
      }
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         Parser<StepSensor> parser = PARSER;
         if (parser == null) {
            synchronized(StepSensor.class) {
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

   public SimpleUser$SimpleUserInfo getSimpleUserInfo() {
      SimpleUser$SimpleUserInfo info = this.simpleUserInfo_;
      if (info == null) {
         info = SimpleUser$SimpleUserInfo.getDefaultInstance();
      }

      return info;
   }

   public long getUid() {
      return this.uid_;
   }

   public boolean hasSimpleUserInfo() {
      boolean present;
      if (this.simpleUserInfo_ != null) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public static StepSensor.Builder newBuilder(StepSensor prototype) {
      return (StepSensor.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static StepSensor parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static StepSensor parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static StepSensor parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static StepSensor parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static StepSensor parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static StepSensor parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static StepSensor parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static StepSensor parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static StepSensor parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static StepSensor parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static final class Builder extends GeneratedMessageLite.Builder<StepSensor, StepSensor.Builder> {
      private Builder() {
         super(StepSensor.DEFAULT_INSTANCE);
      }

      public StepSensor.Builder clearAppId() {
         this.copyOnWrite();
         ((StepSensor)this.instance).clearAppId();
         return this;
      }

      public StepSensor.Builder clearSimpleUserInfo() {
         this.copyOnWrite();
         ((StepSensor)this.instance).clearSimpleUserInfo();
         return this;
      }

      public StepSensor.Builder clearUid() {
         this.copyOnWrite();
         ((StepSensor)this.instance).clearUid();
         return this;
      }

      public long getAppId() {
         return this.instance.getAppId();
      }

      public SimpleUser$SimpleUserInfo getSimpleUserInfo() {
         return this.instance.getSimpleUserInfo();
      }

      public long getUid() {
         return this.instance.getUid();
      }

      public boolean hasSimpleUserInfo() {
         return this.instance.hasSimpleUserInfo();
      }

      public StepSensor.Builder mergeSimpleUserInfo(SimpleUser$SimpleUserInfo value) {
         this.copyOnWrite();
         ((StepSensor)this.instance).mergeSimpleUserInfo(value);
         return this;
      }

      public StepSensor.Builder setAppId(long value) {
         this.copyOnWrite();
         ((StepSensor)this.instance).setAppId(value);
         return this;
      }

      public StepSensor.Builder setSimpleUserInfo(SimpleUser$SimpleUserInfo value) {
         this.copyOnWrite();
         ((StepSensor)this.instance).setSimpleUserInfo(value);
         return this;
      }

      public StepSensor.Builder setSimpleUserInfo(SimpleUser$SimpleUserInfo.SimpleUserInfoBuilder builderForValue) {
         this.copyOnWrite();
         ((StepSensor)this.instance).setSimpleUserInfo(builderForValue.build());
         return this;
      }

      public StepSensor.Builder setUid(long value) {
         this.copyOnWrite();
         ((StepSensor)this.instance).setUid(value);
         return this;
      }
   }
}
