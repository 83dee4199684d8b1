package app.ads.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class BatchGetLeastHeatUpRecordResponse extends GeneratedMessageLite<BatchGetLeastHeatUpRecordResponse, BatchGetLeastHeatUpRecordResponse.LeastHeatUpRecordsBuilder> {
   private static final BatchGetLeastHeatUpRecordResponse DEFAULT_INSTANCE;
   public static final int LEAST_HEAT_UP_RECORDS_FIELD_NUMBER = 1;
   private static volatile Parser<BatchGetLeastHeatUpRecordResponse> PARSER;
   private ProtobufList<UidHeatUp> leastHeatUpRecords_ = emptyProtobufList();

   static {
      BatchGetLeastHeatUpRecordResponse defaultInstance = new BatchGetLeastHeatUpRecordResponse();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(BatchGetLeastHeatUpRecordResponse.class, defaultInstance);
   }

   private BatchGetLeastHeatUpRecordResponse() {
   }

   private void addAllLeastHeatUpRecords(Iterable<? extends UidHeatUp> records) {
      this.ensureLeastHeatUpRecordsIsMutable();
      AbstractMessageLite.addAll(records, this.leastHeatUpRecords_);
   }

   private void addLeastHeatUpRecords(UidHeatUp record) {
      record.getClass();
      this.ensureLeastHeatUpRecordsIsMutable();
      this.leastHeatUpRecords_.add(record);
   }

   private void addLeastHeatUpRecords(int index, UidHeatUp record) {
      record.getClass();
      this.ensureLeastHeatUpRecordsIsMutable();
      this.leastHeatUpRecords_.add(index, record);
   }

   private void clearLeastHeatUpRecords() {
      this.leastHeatUpRecords_ = emptyProtobufList();
   }

   private void ensureLeastHeatUpRecordsIsMutable() {
      ProtobufList<UidHeatUp> records = this.leastHeatUpRecords_;
      if (!records.isModifiable()) {
         this.leastHeatUpRecords_ = GeneratedMessageLite.mutableCopy(records);
      }

   }

   public static BatchGetLeastHeatUpRecordResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static BatchGetLeastHeatUpRecordResponse.LeastHeatUpRecordsBuilder newBuilder() {
      return (BatchGetLeastHeatUpRecordResponse.LeastHeatUpRecordsBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static BatchGetLeastHeatUpRecordResponse.LeastHeatUpRecordsBuilder newBuilder(BatchGetLeastHeatUpRecordResponse prototype) {
      return (BatchGetLeastHeatUpRecordResponse.LeastHeatUpRecordsBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static BatchGetLeastHeatUpRecordResponse parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static BatchGetLeastHeatUpRecordResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static BatchGetLeastHeatUpRecordResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static BatchGetLeastHeatUpRecordResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static BatchGetLeastHeatUpRecordResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static BatchGetLeastHeatUpRecordResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static BatchGetLeastHeatUpRecordResponse parseFrom(CodedInputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static BatchGetLeastHeatUpRecordResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static BatchGetLeastHeatUpRecordResponse parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static BatchGetLeastHeatUpRecordResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static BatchGetLeastHeatUpRecordResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static BatchGetLeastHeatUpRecordResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser<BatchGetLeastHeatUpRecordResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void removeLeastHeatUpRecords(int index) {
      this.ensureLeastHeatUpRecordsIsMutable();
      this.leastHeatUpRecords_.remove(index);
   }

   private void setLeastHeatUpRecords(int index, UidHeatUp record) {
      record.getClass();
      this.ensureLeastHeatUpRecordsIsMutable();
      this.leastHeatUpRecords_.set(index, record);
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new BatchGetLeastHeatUpRecordResponse();
      case NEW_BUILDER:
         return new BatchGetLeastHeatUpRecordResponse.LeastHeatUpRecordsBuilder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"leastHeatUpRecords_", UidHeatUp.class};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         // Lazily created once, double-checked under the class lock.
         Parser<BatchGetLeastHeatUpRecordResponse> parser = PARSER;
         if (parser == null) {
            synchronized(BatchGetLeastHeatUpRecordResponse.class) {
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

   public UidHeatUp getLeastHeatUpRecords(int index) {
      return this.leastHeatUpRecords_.get(index);
   }

   public int getLeastHeatUpRecordsCount() {
      return this.leastHeatUpRecords_.size();
   }

   public List<UidHeatUp> getLeastHeatUpRecordsList() {
      return this.leastHeatUpRecords_;
   }

   public UidHeatUpOrBuilder getLeastHeatUpRecordsOrBuilder(int index) {
      return this.leastHeatUpRecords_.get(index);
   }

   public List<? extends UidHeatUpOrBuilder> getLeastHeatUpRecordsOrBuilderList() {
      return this.leastHeatUpRecords_;
   }

   public static final class LeastHeatUpRecordsBuilder extends GeneratedMessageLite.Builder<BatchGetLeastHeatUpRecordResponse, BatchGetLeastHeatUpRecordResponse.LeastHeatUpRecordsBuilder> {
      private LeastHeatUpRecordsBuilder() {
         super(BatchGetLeastHeatUpRecordResponse.DEFAULT_INSTANCE);
      }

      public BatchGetLeastHeatUpRecordResponse.LeastHeatUpRecordsBuilder addAllLeastHeatUpRecords(Iterable<? extends UidHeatUp> records) {
         this.copyOnWrite();
         ((BatchGetLeastHeatUpRecordResponse)this.instance).addAllLeastHeatUpRecords(records);
         return this;
      }

      public BatchGetLeastHeatUpRecordResponse.LeastHeatUpRecordsBuilder addLeastHeatUpRecords(int index, UidHeatUp record) {
         this.copyOnWrite();
         ((BatchGetLeastHeatUpRecordResponse)this.instance).addLeastHeatUpRecords(index, record);
         return this;
      }

      public BatchGetLeastHeatUpRecordResponse.LeastHeatUpRecordsBuilder addLeastHeatUpRecords(UidHeatUp record) {
         this.copyOnWrite();
         ((BatchGetLeastHeatUpRecordResponse)this.instance).addLeastHeatUpRecords(record);
         return this;
      }

      public BatchGetLeastHeatUpRecordResponse.LeastHeatUpRecordsBuilder addLeastHeatUpRecords(int index, UidHeatUp.Builder builderForValue) {
         this.copyOnWrite();
         ((BatchGetLeastHeatUpRecordResponse)this.instance).addLeastHeatUpRecords(index, builderForValue.build());
         return this;
      }

      public BatchGetLeastHeatUpRecordResponse.LeastHeatUpRecordsBuilder addLeastHeatUpRecords(UidHeatUp.Builder builderForValue) {
         this.copyOnWrite();
         ((BatchGetLeastHeatUpRecordResponse)this.instance).addLeastHeatUpRecords(builderForValue.build());
         return this;
      }

      public BatchGetLeastHeatUpRecordResponse.LeastHeatUpRecordsBuilder clearLeastHeatUpRecords() {
         this.copyOnWrite();
         ((BatchGetLeastHeatUpRecordResponse)this.instance).clearLeastHeatUpRecords();
         return this;
      }

      public UidHeatUp getLeastHeatUpRecords(int index) {
         return this.instance.getLeastHeatUpRecords(index);
      }

      public int getLeastHeatUpRecordsCount() {
         return this.instance.getLeastHeatUpRecordsCount();
      }

      public List<UidHeatUp> getLeastHeatUpRecordsList() {
         return Collections.unmodifiableList(((BatchGetLeastHeatUpRecordResponse)this.instance).getLeastHeatUpRecordsList());
      }

      public BatchGetLeastHeatUpRecordResponse.LeastHeatUpRecordsBuilder removeLeastHeatUpRecords(int index) {
         this.copyOnWrite();
         ((BatchGetLeastHeatUpRecordResponse)this.instance).removeLeastHeatUpRecords(index);
         return this;
      }

      public BatchGetLeastHeatUpRecordResponse.LeastHeatUpRecordsBuilder setLeastHeatUpRecords(int index, UidHeatUp record) {
         this.copyOnWrite();
         ((BatchGetLeastHeatUpRecordResponse)this.instance).setLeastHeatUpRecords(index, record);
         return this;
      }

      public BatchGetLeastHeatUpRecordResponse.LeastHeatUpRecordsBuilder setLeastHeatUpRecords(int index, UidHeatUp.Builder builderForValue) {
         this.copyOnWrite();
         ((BatchGetLeastHeatUpRecordResponse)this.instance).setLeastHeatUpRecords(index, builderForValue.build());
         return this;
      }
   }
}
