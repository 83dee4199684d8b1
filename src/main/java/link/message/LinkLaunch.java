package link.message;

import center.link.entity.LinkOuterClass$Link$MODE;
import center.link.entity.LinkOuterClass$StartType;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import center.link.entity.msg.Customer;

public final class LinkLaunch extends GeneratedMessageLite<LinkLaunch, LinkLaunch.Builder> {
   public static final int CUSTOMER_FIELD_NUMBER = 1;
   private static final LinkLaunch DEFAULT_INSTANCE = new LinkLaunch();
   public static final int MODE_FIELD_NUMBER = 2;
   private static volatile Parser<LinkLaunch> PARSER;
   public static final int START_TYPE_FIELD_NUMBER = 3;
   private Customer customer_;
   private int mode_;
   private int startType_;

   static {
      GeneratedMessageLite.registerDefaultInstance(LinkLaunch.class, DEFAULT_INSTANCE);
   }

   private LinkLaunch() {
   }

   private void clearCustomer() {
      this.customer_ = null;
   }

   private void clearMode() {
      this.mode_ = 0;
   }

   private void clearStartType() {
      this.startType_ = 0;
   }

   public static LinkLaunch getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void mergeCustomer(Customer value) {
      value.getClass();
      Customer current = this.customer_;
      if (current != null && current != Customer.getDefaultInstance()) {
         this.customer_ = Customer.newBuilder(this.customer_).mergeFrom(value).buildPartial();
      } else {
         this.customer_ = value;
      }

   }

   public static LinkLaunch.Builder newBuilder() {
      return (LinkLaunch.Builder) DEFAULT_INSTANCE.createBuilder();
   }

   public static LinkLaunch parseDelimitedFrom(InputStream stream) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   public static LinkLaunch parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static Parser<LinkLaunch> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setCustomer(Customer value) {
      value.getClass();
      this.customer_ = value;
   }

   private void setMode(LinkOuterClass$Link$MODE mode) {
      this.mode_ = mode.getNumber();
   }

   private void setModeValue(int value) {
      this.mode_ = value;
   }

   private void setStartType(LinkOuterClass$StartType type) {
      this.startType_ = type.getNumber();
   }

   private void setStartTypeValue(int value) {
      this.startType_ = value;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
      switch (method) {
      case NEW_MUTABLE_INSTANCE:
         return new LinkLaunch();
      case NEW_BUILDER:
         return new LinkLaunch.Builder();
      case BUILD_MESSAGE_INFO: {
         Object[] objects = new Object[]{"customer_", "mode_", "startType_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\f\u0003\f", objects);
      }
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // shared parser, created once on first use
         Parser<LinkLaunch> parser = PARSER;
         if (parser == null) {
            synchronized (LinkLaunch.class) {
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

   public Customer getCustomer() {
      Customer customer = this.customer_;
      return customer == null ? Customer.getDefaultInstance() : customer;
   }

   public LinkOuterClass$Link$MODE getMode() {
      LinkOuterClass$Link$MODE mode = LinkOuterClass$Link$MODE.forNumber(this.mode_);
      return mode == null ? LinkOuterClass$Link$MODE.UNRECOGNIZED : mode;
   }

   public int getModeValue() {
      return this.mode_;
   }

   public LinkOuterClass$StartType getStartType() {
      LinkOuterClass$StartType type = LinkOuterClass$StartType.forNumber(this.startType_);
      return type == null ? LinkOuterClass$StartType.UNRECOGNIZED : type;
   }

   public int getStartTypeValue() {
      return this.startType_;
   }

   public boolean hasCustomer() {
      return this.customer_ != null;
   }

   public static LinkLaunch.Builder newBuilder(LinkLaunch prototype) {
      return (LinkLaunch.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static LinkLaunch parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static LinkLaunch parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
   }

   public static LinkLaunch parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static LinkLaunch parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static LinkLaunch parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static LinkLaunch parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static LinkLaunch parseFrom(InputStream stream) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static LinkLaunch parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static LinkLaunch parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static LinkLaunch parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static final class Builder extends GeneratedMessageLite.Builder<LinkLaunch, LinkLaunch.Builder> {
      private Builder() {
         super(LinkLaunch.DEFAULT_INSTANCE);
      }

      public LinkLaunch.Builder clearCustomer() {
         this.copyOnWrite();
         ((LinkLaunch) this.instance).clearCustomer();
         return this;
      }

      public LinkLaunch.Builder clearMode() {
         this.copyOnWrite();
         ((LinkLaunch) this.instance).clearMode();
         return this;
      }

      public LinkLaunch.Builder clearStartType() {
         this.copyOnWrite();
         ((LinkLaunch) this.instance).clearStartType();
         return this;
      }

      public Customer getCustomer() {
         return this.instance.getCustomer();
      }

      public LinkOuterClass$Link$MODE getMode() {
         return this.instance.getMode();
      }

      public int getModeValue() {
         return this.instance.getModeValue();
      }

      public LinkOuterClass$StartType getStartType() {
         return this.instance.getStartType();
      }

      public int getStartTypeValue() {
         return this.instance.getStartTypeValue();
      }

      public boolean hasCustomer() {
         return this.instance.hasCustomer();
      }

      public LinkLaunch.Builder mergeCustomer(Customer value) {
         this.copyOnWrite();
         ((LinkLaunch) this.instance).mergeCustomer(value);
         return this;
      }

      public LinkLaunch.Builder setCustomer(Customer.LinkAnchorBuilder builderForValue) {
         this.copyOnWrite();
         ((LinkLaunch) this.instance).setCustomer(builderForValue.build());
         return this;
      }

      public LinkLaunch.Builder setCustomer(Customer value) {
         this.copyOnWrite();
         ((LinkLaunch) this.instance).setCustomer(value);
         return this;
      }

      public LinkLaunch.Builder setMode(LinkOuterClass$Link$MODE mode) {
         this.copyOnWrite();
         ((LinkLaunch) this.instance).setMode(mode);
         return this;
      }

      public LinkLaunch.Builder setModeValue(int value) {
         this.copyOnWrite();
         ((LinkLaunch) this.instance).setModeValue(value);
         return this;
      }

      public LinkLaunch.Builder setStartType(LinkOuterClass$StartType type) {
         this.copyOnWrite();
         ((LinkLaunch) this.instance).setStartType(type);
         return this;
      }

      public LinkLaunch.Builder setStartTypeValue(int value) {
         this.copyOnWrite();
         ((LinkLaunch) this.instance).setStartTypeValue(value);
         return this;
      }
   }
}
