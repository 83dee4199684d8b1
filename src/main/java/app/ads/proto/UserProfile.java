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

public final class UserProfile extends GeneratedMessageLite<UserProfile, UserProfile.UserProfileBuilder> {
   public static final int NICKNAME_FIELD_NUMBER = 1;
   private String nickname_ = "";
   public static final int GENDER_FIELD_NUMBER = 2;
   private int gender_;
   public static final int AGE_FIELD_NUMBER = 3;
   private int age_;
   public static final int CODE_FIELD_NUMBER = 4;
   private String code_ = "";
   private static final UserProfile DEFAULT_INSTANCE = new UserProfile();
   private static volatile Parser<UserProfile> PARSER;

   private UserProfile() {
   }

   private void clearAge() {
      this.age_ = 0;
   }

   private void clearCode() {
      this.code_ = getDefaultInstance().getCode();
   }

   private void clearGender() {
      this.gender_ = 0;
   }

   private void clearNickname() {
      this.nickname_ = getDefaultInstance().getNickname();
   }

   public static UserProfile getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static UserProfile.UserProfileBuilder newBuilder() {
      return (UserProfile.UserProfileBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static UserProfile.UserProfileBuilder newBuilder(UserProfile prototype) {
      return (UserProfile.UserProfileBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static UserProfile parseDelimitedFrom(InputStream input) throws IOException {
      return (UserProfile)parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static UserProfile parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (UserProfile)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static UserProfile parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (UserProfile)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static UserProfile parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (UserProfile)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static UserProfile parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (UserProfile)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static UserProfile parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (UserProfile)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static UserProfile parseFrom(CodedInputStream input) throws IOException {
      return (UserProfile)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static UserProfile parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (UserProfile)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static UserProfile parseFrom(InputStream input) throws IOException {
      return (UserProfile)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static UserProfile parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (UserProfile)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static UserProfile parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (UserProfile)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static UserProfile parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (UserProfile)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser<UserProfile> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setAge(int value) {
      this.age_ = value;
   }

   private void setCode(String value) {
      value.getClass();
      this.code_ = value;
   }

   private void setCodeBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.code_ = value.toStringUtf8();
   }

   private void setGender(int value) {
      this.gender_ = value;
   }

   private void setNickname(String value) {
      value.getClass();
      this.nickname_ = value;
   }

   private void setNicknameBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.nickname_ = value.toStringUtf8();
   }

   public int getAge() {
      return this.age_;
   }

   public String getCode() {
      return this.code_;
   }

   public ByteString getCodeBytes() {
      return ByteString.copyFromUtf8(this.code_);
   }

   public int getGender() {
      return this.gender_;
   }

   public String getNickname() {
      return this.nickname_;
   }

   public ByteString getNicknameBytes() {
      return ByteString.copyFromUtf8(this.nickname_);
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new UserProfile();
         case NEW_BUILDER:
            return new UserProfile.UserProfileBuilder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"nickname_", "gender_", "age_", "code_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                  "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u000b\u0003\u000b\u0004\u0208",
                  objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser<UserProfile> parser = PARSER;
            if (parser == null) {
               synchronized(UserProfile.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser<UserProfile>(DEFAULT_INSTANCE);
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

   static {
      GeneratedMessageLite.registerDefaultInstance(UserProfile.class, DEFAULT_INSTANCE);
   }

   public static final class UserProfileBuilder extends GeneratedMessageLite.Builder<UserProfile, UserProfile.UserProfileBuilder> {
      private UserProfileBuilder() {
         super(UserProfile.DEFAULT_INSTANCE);
      }

      public String getNickname() {
         return ((UserProfile)this.instance).getNickname();
      }

      public ByteString getNicknameBytes() {
         return ((UserProfile)this.instance).getNicknameBytes();
      }

      public UserProfile.UserProfileBuilder setNickname(String value) {
         this.copyOnWrite();
         ((UserProfile)this.instance).setNickname(value);
         return this;
      }

      public UserProfile.UserProfileBuilder clearNickname() {
         this.copyOnWrite();
         ((UserProfile)this.instance).clearNickname();
         return this;
      }

      public UserProfile.UserProfileBuilder setNicknameBytes(ByteString value) {
         this.copyOnWrite();
         ((UserProfile)this.instance).setNicknameBytes(value);
         return this;
      }

      public int getGender() {
         return ((UserProfile)this.instance).getGender();
      }

      public UserProfile.UserProfileBuilder setGender(int value) {
         this.copyOnWrite();
         ((UserProfile)this.instance).setGender(value);
         return this;
      }

      public UserProfile.UserProfileBuilder clearGender() {
         this.copyOnWrite();
         ((UserProfile)this.instance).clearGender();
         return this;
      }

      public int getAge() {
         return ((UserProfile)this.instance).getAge();
      }

      public UserProfile.UserProfileBuilder setAge(int value) {
         this.copyOnWrite();
         ((UserProfile)this.instance).setAge(value);
         return this;
      }

      public UserProfile.UserProfileBuilder clearAge() {
         this.copyOnWrite();
         ((UserProfile)this.instance).clearAge();
         return this;
      }

      public String getCode() {
         return ((UserProfile)this.instance).getCode();
      }

      public ByteString getCodeBytes() {
         return ((UserProfile)this.instance).getCodeBytes();
      }

      public UserProfile.UserProfileBuilder setCode(String value) {
         this.copyOnWrite();
         ((UserProfile)this.instance).setCode(value);
         return this;
      }

      public UserProfile.UserProfileBuilder clearCode() {
         this.copyOnWrite();
         ((UserProfile)this.instance).clearCode();
         return this;
      }

      public UserProfile.UserProfileBuilder setCodeBytes(ByteString value) {
         this.copyOnWrite();
         ((UserProfile)this.instance).setCodeBytes(value);
         return this;
      }
   }
}
