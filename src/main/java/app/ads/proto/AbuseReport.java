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

public final class AbuseReport extends GeneratedMessageLite<AbuseReport, AbuseReport.AbuseReportBuilder> {
   public static final int APP_ID_FIELD_NUMBER = 1;
   private long appId_;
   public static final int REPORTER_UID_FIELD_NUMBER = 2;
   private long reporterUid_;
   public static final int REPORTED_UID_FIELD_NUMBER = 3;
   private long reportedUid_;
   public static final int TYPE_FIELD_NUMBER = 4;
   private String type_ = "";
   public static final int REASON_FIELD_NUMBER = 5;
   private String reason_ = "";
   public static final int PLATFORM_FIELD_NUMBER = 6;
   private String platform_ = "";
   private static final AbuseReport DEFAULT_INSTANCE = new AbuseReport();
   private static volatile Parser<AbuseReport> PARSER;

   private AbuseReport() {
   }

   private void clearAppId() {
      this.appId_ = 0L;
   }

   private void clearPlatform() {
      this.platform_ = getDefaultInstance().getPlatform();
   }

   private void clearReason() {
      this.reason_ = getDefaultInstance().getReason();
   }

   private void clearReportedUid() {
      this.reportedUid_ = 0L;
   }

   private void clearReporterUid() {
      this.reporterUid_ = 0L;
   }

   private void clearType() {
      this.type_ = getDefaultInstance().getType();
   }

   public static AbuseReport getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static AbuseReport.AbuseReportBuilder newBuilder() {
      return (AbuseReport.AbuseReportBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static AbuseReport.AbuseReportBuilder newBuilder(AbuseReport prototype) {
      return (AbuseReport.AbuseReportBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static AbuseReport parseDelimitedFrom(InputStream input) throws IOException {
      return (AbuseReport)parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static AbuseReport parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (AbuseReport)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static AbuseReport parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (AbuseReport)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static AbuseReport parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AbuseReport)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static AbuseReport parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (AbuseReport)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static AbuseReport parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AbuseReport)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static AbuseReport parseFrom(CodedInputStream input) throws IOException {
      return (AbuseReport)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static AbuseReport parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (AbuseReport)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static AbuseReport parseFrom(InputStream input) throws IOException {
      return (AbuseReport)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static AbuseReport parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (AbuseReport)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static AbuseReport parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (AbuseReport)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static AbuseReport parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AbuseReport)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser<AbuseReport> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setAppId(long value) {
      this.appId_ = value;
   }

   private void setPlatform(String value) {
      value.getClass();
      this.platform_ = value;
   }

   private void setPlatformBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.platform_ = value.toStringUtf8();
   }

   private void setReason(String value) {
      value.getClass();
      this.reason_ = value;
   }

   private void setReasonBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.reason_ = value.toStringUtf8();
   }

   private void setReportedUid(long value) {
      this.reportedUid_ = value;
   }

   private void setReporterUid(long value) {
      this.reporterUid_ = value;
   }

   private void setType(String value) {
      value.getClass();
      this.type_ = value;
   }

   private void setTypeBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.type_ = value.toStringUtf8();
   }

   public long getAppId() {
      return this.appId_;
   }

   public String getPlatform() {
      return this.platform_;
   }

   public ByteString getPlatformBytes() {
      return ByteString.copyFromUtf8(this.platform_);
   }

   public String getReason() {
      return this.reason_;
   }

   public ByteString getReasonBytes() {
      return ByteString.copyFromUtf8(this.reason_);
   }

   public long getReportedUid() {
      return this.reportedUid_;
   }

   public long getReporterUid() {
      return this.reporterUid_;
   }

   public String getType() {
      return this.type_;
   }

   public ByteString getTypeBytes() {
      return ByteString.copyFromUtf8(this.type_);
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new AbuseReport();
         case NEW_BUILDER:
            return new AbuseReport.AbuseReportBuilder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"appId_", "reporterUid_", "reportedUid_", "type_", "reason_", "platform_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                  "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0002\u0002\u0003\u0003\u0003\u0004\u0208\u0005\u0208\u0006\u0208",
                  objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser<AbuseReport> parser = PARSER;
            if (parser == null) {
               synchronized(AbuseReport.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser<AbuseReport>(DEFAULT_INSTANCE);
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
      GeneratedMessageLite.registerDefaultInstance(AbuseReport.class, DEFAULT_INSTANCE);
   }

   public static final class AbuseReportBuilder extends GeneratedMessageLite.Builder<AbuseReport, AbuseReport.AbuseReportBuilder> {
      private AbuseReportBuilder() {
         super(AbuseReport.DEFAULT_INSTANCE);
      }

      public long getAppId() {
         return ((AbuseReport)this.instance).getAppId();
      }

      public AbuseReport.AbuseReportBuilder setAppId(long value) {
         this.copyOnWrite();
         ((AbuseReport)this.instance).setAppId(value);
         return this;
      }

      public AbuseReport.AbuseReportBuilder clearAppId() {
         this.copyOnWrite();
         ((AbuseReport)this.instance).clearAppId();
         return this;
      }

      public long getReporterUid() {
         return ((AbuseReport)this.instance).getReporterUid();
      }

      public AbuseReport.AbuseReportBuilder setReporterUid(long value) {
         this.copyOnWrite();
         ((AbuseReport)this.instance).setReporterUid(value);
         return this;
      }

      public AbuseReport.AbuseReportBuilder clearReporterUid() {
         this.copyOnWrite();
         ((AbuseReport)this.instance).clearReporterUid();
         return this;
      }

      public long getReportedUid() {
         return ((AbuseReport)this.instance).getReportedUid();
      }

      public AbuseReport.AbuseReportBuilder setReportedUid(long value) {
         this.copyOnWrite();
         ((AbuseReport)this.instance).setReportedUid(value);
         return this;
      }

      public AbuseReport.AbuseReportBuilder clearReportedUid() {
         this.copyOnWrite();
         ((AbuseReport)this.instance).clearReportedUid();
         return this;
      }

      public String getType() {
         return ((AbuseReport)this.instance).getType();
      }

      public ByteString getTypeBytes() {
         return ((AbuseReport)this.instance).getTypeBytes();
      }

      public AbuseReport.AbuseReportBuilder setType(String value) {
         this.copyOnWrite();
         ((AbuseReport)this.instance).setType(value);
         return this;
      }

      public AbuseReport.AbuseReportBuilder clearType() {
         this.copyOnWrite();
         ((AbuseReport)this.instance).clearType();
         return this;
      }

      public AbuseReport.AbuseReportBuilder setTypeBytes(ByteString value) {
         this.copyOnWrite();
         ((AbuseReport)this.instance).setTypeBytes(value);
         return this;
      }

      public String getReason() {
         return ((AbuseReport)this.instance).getReason();
      }

      public ByteString getReasonBytes() {
         return ((AbuseReport)this.instance).getReasonBytes();
      }

      public AbuseReport.AbuseReportBuilder setReason(String value) {
         this.copyOnWrite();
         ((AbuseReport)this.instance).setReason(value);
         return this;
      }

      public AbuseReport.AbuseReportBuilder clearReason() {
         this.copyOnWrite();
         ((AbuseReport)this.instance).clearReason();
         return this;
      }

      public AbuseReport.AbuseReportBuilder setReasonBytes(ByteString value) {
         this.copyOnWrite();
         ((AbuseReport)this.instance).setReasonBytes(value);
         return this;
      }

      public String getPlatform() {
         return ((AbuseReport)this.instance).getPlatform();
      }

      public ByteString getPlatformBytes() {
         return ((AbuseReport)this.instance).getPlatformBytes();
      }

      public AbuseReport.AbuseReportBuilder setPlatform(String value) {
         this.copyOnWrite();
         ((AbuseReport)this.instance).setPlatform(value);
         return this;
      }

      public AbuseReport.AbuseReportBuilder clearPlatform() {
         this.copyOnWrite();
         ((AbuseReport)this.instance).clearPlatform();
         return this;
      }

      public AbuseReport.AbuseReportBuilder setPlatformBytes(ByteString value) {
         this.copyOnWrite();
         ((AbuseReport)this.instance).setPlatformBytes(value);
         return this;
      }
   }
}
