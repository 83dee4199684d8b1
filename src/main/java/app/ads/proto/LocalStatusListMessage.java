package app.ads.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code app.ads.proto.LocalStatusListMessage}
 */
public final class LocalStatusListMessage extends
    GeneratedMessageLite<
        LocalStatusListMessage, LocalStatusListMessage.LocalStatusListBuilder> {
  private LocalStatusListMessage() {
    localStatuses_ = emptyProtobufList();
  }
  public static final class LocalStatusListBuilder extends
      GeneratedMessageLite.Builder<
          LocalStatusListMessage, LocalStatusListBuilder> {
    // Construct using app.ads.proto.LocalStatusListMessage.newBuilder()
    private LocalStatusListBuilder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>repeated .app.ads.proto.DispatchJob local_statuses = 1;</code>
     */
    public java.util.List<DispatchJob> getLocalStatusesList() {
      return java.util.Collections.unmodifiableList(
          instance.getLocalStatusesList());
    }
    /**
     * <code>repeated .app.ads.proto.DispatchJob local_statuses = 1;</code>
     */
    public int getLocalStatusesCount() {
      return instance.getLocalStatusesCount();
    }/**
     * <code>repeated .app.ads.proto.DispatchJob local_statuses = 1;</code>
     */
    public DispatchJob getLocalStatuses(int index) {
      return instance.getLocalStatuses(index);
    }
    /**
     * <code>repeated .app.ads.proto.DispatchJob local_statuses = 1;</code>
     */
    public LocalStatusListBuilder setLocalStatuses(
        int index, DispatchJob value) {
      copyOnWrite();
      instance.setLocalStatuses(index, value);
      return this;
    }
    /**
     * <code>repeated .app.ads.proto.DispatchJob local_statuses = 1;</code>
     */
    public LocalStatusListBuilder setLocalStatuses(
        int index, DispatchJob.Builder builderForValue) {
      copyOnWrite();
      instance.setLocalStatuses(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .app.ads.proto.DispatchJob local_statuses = 1;</code>
     */
    public LocalStatusListBuilder addLocalStatuses(DispatchJob value) {
      copyOnWrite();
      instance.addLocalStatuses(value);
      return this;
    }
    /**
     * <code>repeated .app.ads.proto.DispatchJob local_statuses = 1;</code>
     */
    public LocalStatusListBuilder addLocalStatuses(
        int index, DispatchJob value) {
      copyOnWrite();
      instance.addLocalStatuses(index, value);
      return this;
    }
    /**
     * <code>repeated .app.ads.proto.DispatchJob local_statuses = 1;</code>
     */
    public LocalStatusListBuilder addLocalStatuses(
        DispatchJob.Builder builderForValue) {
      copyOnWrite();
      instance.addLocalStatuses(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .app.ads.proto.DispatchJob local_statuses = 1;</code>
     */
    public LocalStatusListBuilder addLocalStatuses(
        int index, DispatchJob.Builder builderForValue) {
      copyOnWrite();
      instance.addLocalStatuses(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .app.ads.proto.DispatchJob local_statuses = 1;</code>
     */
    public LocalStatusListBuilder addAllLocalStatuses(
        Iterable<? extends DispatchJob> values) {
      copyOnWrite();
      instance.addAllLocalStatuses(values);
      return this;
    }
    /**
     * <code>repeated .app.ads.proto.DispatchJob local_statuses = 1;</code>
     */
    public LocalStatusListBuilder clearLocalStatuses() {
      copyOnWrite();
      instance.clearLocalStatuses();
      return this;
    }
    /**
     * <code>repeated .app.ads.proto.DispatchJob local_statuses = 1;</code>
     */
    public LocalStatusListBuilder removeLocalStatuses(int index) {
      copyOnWrite();
      instance.removeLocalStatuses(index);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:app.ads.proto.LocalStatusListMessage)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new LocalStatusListMessage();
      }
      case NEW_BUILDER: {
        return new LocalStatusListBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "localStatuses_",
            DispatchJob.class,
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<LocalStatusListMessage> parser = PARSER;
        if (parser == null) {
          synchronized (LocalStatusListMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<LocalStatusListMessage>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  public static final int LOCAL_STATUSES_FIELD_NUMBER = 1;
  private Internal.ProtobufList<DispatchJob> localStatuses_;
  /**
   * <code>repeated .app.ads.proto.DispatchJob local_statuses = 1;</code>
   */
  public java.util.List<DispatchJob> getLocalStatusesList() {
    return localStatuses_;
  }
  /**
   * <code>repeated .app.ads.proto.DispatchJob local_statuses = 1;</code>
   */
  public java.util.List<? extends DispatchJobOrBuilder>
      getLocalStatusesOrBuilderList() {
    return localStatuses_;
  }
  /**
   * <code>repeated .app.ads.proto.DispatchJob local_statuses = 1;</code>
   */
  public int getLocalStatusesCount() {
    return localStatuses_.size();
  }/**
   * <code>repeated .app.ads.proto.DispatchJob local_statuses = 1;</code>
   */
  public DispatchJob getLocalStatuses(int index) {
    return localStatuses_.get(index);
  }
  /**
   * <code>repeated .app.ads.proto.DispatchJob local_statuses = 1;</code>
   */
  public DispatchJobOrBuilder getLocalStatusesOrBuilder(
      int index) {
    return localStatuses_.get(index);
  }
  private void ensureLocalStatusesIsMutable() {
    Internal.ProtobufList<DispatchJob> tmp = localStatuses_;
    if (!tmp.isModifiable()) {
      localStatuses_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .app.ads.proto.DispatchJob local_statuses = 1;</code>
   */
  private void setLocalStatuses(
      int index, DispatchJob value) {
    value.getClass();
  ensureLocalStatusesIsMutable();
    localStatuses_.set(index, value);
  }
  /**
   * <code>repeated .app.ads.proto.DispatchJob local_statuses = 1;</code>
   */
  private void addLocalStatuses(DispatchJob value) {
    value.getClass();
  ensureLocalStatusesIsMutable();
    localStatuses_.add(value);
  }
  /**
   * <code>repeated .app.ads.proto.DispatchJob local_statuses = 1;</code>
   */
  private void addLocalStatuses(
      int index, DispatchJob value) {
    value.getClass();
  ensureLocalStatusesIsMutable();
    localStatuses_.add(index, value);
  }
  /**
   * <code>repeated .app.ads.proto.DispatchJob local_statuses = 1;</code>
   */
  private void addAllLocalStatuses(
      Iterable<? extends DispatchJob> values) {
    ensureLocalStatusesIsMutable();
    AbstractMessageLite.addAll(
        values, localStatuses_);
  }
  /**
   * <code>repeated .app.ads.proto.DispatchJob local_statuses = 1;</code>
   */
  private void clearLocalStatuses() {
    localStatuses_ = emptyProtobufList();
  }
  /**
   * <code>repeated .app.ads.proto.DispatchJob local_statuses = 1;</code>
   */
  private void removeLocalStatuses(int index) {
    ensureLocalStatusesIsMutable();
    localStatuses_.remove(index);
  }

  public static LocalStatusListMessage parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static LocalStatusListMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LocalStatusListMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static LocalStatusListMessage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }


  public static LocalStatusListMessage parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static LocalStatusListMessage parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LocalStatusListMessage parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static LocalStatusListMessage parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static LocalStatusListMessage parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static LocalStatusListMessage parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static LocalStatusListMessage parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static LocalStatusListMessage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static LocalStatusListBuilder newBuilder() {
    return (LocalStatusListBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static LocalStatusListBuilder newBuilder(LocalStatusListMessage prototype) {
    return (LocalStatusListBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }


  // @@protoc_insertion_point(class_scope:app.ads.proto.LocalStatusListMessage)
  private static final LocalStatusListMessage DEFAULT_INSTANCE;
  static {
    LocalStatusListMessage defaultInstance = new LocalStatusListMessage();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      LocalStatusListMessage.class, defaultInstance);
  }

  public static LocalStatusListMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<LocalStatusListMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
  private static volatile Parser<LocalStatusListMessage> PARSER;
}
