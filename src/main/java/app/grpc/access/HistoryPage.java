package app.grpc.access;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import app.chat.proto.User;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

//历史记录
public final class HistoryPage extends GeneratedMessageLite<
    HistoryPage, HistoryPage.Builder> {
  private HistoryPage() {
    list_ = emptyProtobufList();
  }
  public static final class Entry extends
      GeneratedMessageLite<
          Entry, Entry.Builder> implements
      EntryOrBuilder {
    private Entry() {
      prompt_ = "";
    }
    public static final int BASEINFO_FIELD_NUMBER = 1;
    private User baseInfo_;
    /**
     * <code>.User baseInfo = 1;</code>
     */
    @Override
    public boolean hasBaseInfo() {
      return baseInfo_ != null;
    }
    /**
     * <code>.User baseInfo = 1;</code>
     */
    @Override
    public User getBaseInfo() {
      return baseInfo_ == null ? User.getDefaultInstance() : baseInfo_;
    }
    /**
     * <code>.User baseInfo = 1;</code>
     */
    private void setBaseInfo(User value) {
      value.getClass();
    baseInfo_ = value;
    }
    /**
     * <code>.User baseInfo = 1;</code>
     */
    private void mergeBaseInfo(User value) {
      value.getClass();
  if (baseInfo_ != null &&
        baseInfo_ != User.getDefaultInstance()) {
      baseInfo_ =
        User.newBuilder(baseInfo_).mergeFrom(value).buildPartial();
    } else {
      baseInfo_ = value;
    }
    }
    /**
     * <code>.User baseInfo = 1;</code>
     */
    private void clearBaseInfo() {  baseInfo_ = null;
    }

    public static final int ACCESS_TIME_FIELD_NUMBER = 2;
    private long accessTime_;
    /**
     * <pre>
     * 最后访问的时间
     * </pre>
     *
     * <code>uint64 access_time = 2;</code>
     */
    @Override
    public long getAccessTime() {
      return accessTime_;
    }
    /**
     * <pre>
     * 最后访问的时间
     * </pre>
     *
     * <code>uint64 access_time = 2;</code>
     */
    private void setAccessTime(long value) {
      
      accessTime_ = value;
    }
    /**
     * <pre>
     * 最后访问的时间
     * </pre>
     *
     * <code>uint64 access_time = 2;</code>
     */
    private void clearAccessTime() {
      
      accessTime_ = 0L;
    }

    public static final int PROMPT_FIELD_NUMBER = 3;
    private String prompt_;
    /**
     * <code>string prompt = 3;</code>
     */
    @Override
    public String getPrompt() {
      return prompt_;
    }
    /**
     * <code>string prompt = 3;</code>
     */
    @Override
    public ByteString
        getPromptBytes() {
      return ByteString.copyFromUtf8(prompt_);
    }
    /**
     * <code>string prompt = 3;</code>
     */
    private void setPrompt(
        String value) {
      value.getClass();
  
      prompt_ = value;
    }
    /**
     * <code>string prompt = 3;</code>
     */
    private void clearPrompt() {
      
      prompt_ = getDefaultInstance().getPrompt();
    }
    /**
     * <code>string prompt = 3;</code>
     */
    private void setPromptBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      prompt_ = value.toStringUtf8();
      
    }

    public static Entry parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Entry parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Entry parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Entry parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Entry parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Entry parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Entry parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Entry parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Entry parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Entry parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Entry parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Entry parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Entry prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Entry, Builder> implements
        EntryOrBuilder {
      // Construct using HistoryPage.Entry.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.User baseInfo = 1;</code>
       */
      @Override
      public boolean hasBaseInfo() {
        return instance.hasBaseInfo();
      }
      /**
       * <code>.User baseInfo = 1;</code>
       */
      @Override
      public User getBaseInfo() {
        return instance.getBaseInfo();
      }
      /**
       * <code>.User baseInfo = 1;</code>
       */
      public Builder setBaseInfo(User value) {
        copyOnWrite();
        instance.setBaseInfo(value);
        return this;
        }
      /**
       * <code>.User baseInfo = 1;</code>
       */
      public Builder setBaseInfo(
          User.Builder builderForValue) {
        copyOnWrite();
        instance.setBaseInfo(builderForValue.build());
        return this;
      }
      /**
       * <code>.User baseInfo = 1;</code>
       */
      public Builder mergeBaseInfo(User value) {
        copyOnWrite();
        instance.mergeBaseInfo(value);
        return this;
      }
      /**
       * <code>.User baseInfo = 1;</code>
       */
      public Builder clearBaseInfo() {  copyOnWrite();
        instance.clearBaseInfo();
        return this;
      }

      /**
       * <pre>
       * 最后访问的时间
       * </pre>
       *
       * <code>uint64 access_time = 2;</code>
       */
      @Override
      public long getAccessTime() {
        return instance.getAccessTime();
      }
      /**
       * <pre>
       * 最后访问的时间
       * </pre>
       *
       * <code>uint64 access_time = 2;</code>
       */
      public Builder setAccessTime(long value) {
        copyOnWrite();
        instance.setAccessTime(value);
        return this;
      }
      /**
       * <pre>
       * 最后访问的时间
       * </pre>
       *
       * <code>uint64 access_time = 2;</code>
       */
      public Builder clearAccessTime() {
        copyOnWrite();
        instance.clearAccessTime();
        return this;
      }

      /**
       * <code>string prompt = 3;</code>
       */
      @Override
      public String getPrompt() {
        return instance.getPrompt();
      }
      /**
       * <code>string prompt = 3;</code>
       */
      @Override
      public ByteString
          getPromptBytes() {
        return instance.getPromptBytes();
      }
      /**
       * <code>string prompt = 3;</code>
       */
      public Builder setPrompt(
          String value) {
        copyOnWrite();
        instance.setPrompt(value);
        return this;
      }
      /**
       * <code>string prompt = 3;</code>
       */
      public Builder clearPrompt() {
        copyOnWrite();
        instance.clearPrompt();
        return this;
      }
      /**
       * <code>string prompt = 3;</code>
       */
      public Builder setPromptBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPromptBytes(value);
        return this;
      }
    }
    @Override
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Entry();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] { 
              "baseInfo_",
              "accessTime_",
              "prompt_",
            };
            String info =
                "\u0000\u0003\0\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0003" +
                "\u0003\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Entry> parser = PARSER;
          if (parser == null) {
            synchronized (Entry.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Entry>(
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

    private static final Entry DEFAULT_INSTANCE;
    static {
      Entry defaultInstance = new Entry();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Entry.class, defaultInstance);
    }

    public static Entry getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Entry> PARSER;

    public static Parser<Entry> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface EntryOrBuilder {

    /**
     * <code>.User baseInfo = 1;</code>
     */
    boolean hasBaseInfo();
    /**
     * <code>.User baseInfo = 1;</code>
     */
    User getBaseInfo();

    /**
     * <pre>
     * 最后访问的时间
     * </pre>
     *
     * <code>uint64 access_time = 2;</code>
     */
    long getAccessTime();

    /**
     * <code>string prompt = 3;</code>
     */
    String getPrompt();
    /**
     * <code>string prompt = 3;</code>
     */
    ByteString
        getPromptBytes();

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
  }
  public static final int LIST_FIELD_NUMBER = 4;
  private ProtobufList<Entry> list_;
  /**
   * <code>repeated .HistoryPage.Entry list = 4;</code>
   */
  public List<Entry> getListList() {
    return list_;
  }
  /**
   * <code>repeated .HistoryPage.Entry list = 4;</code>
   */
  public List<? extends EntryOrBuilder>
      getListOrBuilderList() {
    return list_;
  }
  /**
   * <code>repeated .HistoryPage.Entry list = 4;</code>
   */
  public int getListCount() {
    return list_.size();
  }
  /**
   * <code>repeated .HistoryPage.Entry list = 4;</code>
   */
  public Entry getList(int index) {
    return list_.get(index);
  }
  /**
   * <code>repeated .HistoryPage.Entry list = 4;</code>
   */
  public EntryOrBuilder getListOrBuilder(
      int index) {
    return list_.get(index);
  }
  private void ensureListIsMutable() {
    ProtobufList<Entry> tmp = list_;
    if (!tmp.isModifiable()) {
      list_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .HistoryPage.Entry list = 4;</code>
   */
  private void setList(
      int index, Entry value) {
    value.getClass();
  ensureListIsMutable();
    list_.set(index, value);
  }
  /**
   * <code>repeated .HistoryPage.Entry list = 4;</code>
   */
  private void addList(Entry value) {
    value.getClass();
  ensureListIsMutable();
    list_.add(value);
  }
  /**
   * <code>repeated .HistoryPage.Entry list = 4;</code>
   */
  private void addList(
      int index, Entry value) {
    value.getClass();
  ensureListIsMutable();
    list_.add(index, value);
  }
  /**
   * <code>repeated .HistoryPage.Entry list = 4;</code>
   */
  private void addAllList(
      Iterable<? extends Entry> values) {
    ensureListIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, list_);
  }
  /**
   * <code>repeated .HistoryPage.Entry list = 4;</code>
   */
  private void clearList() {
    list_ = emptyProtobufList();
  }
  /**
   * <code>repeated .HistoryPage.Entry list = 4;</code>
   */
  private void removeList(int index) {
    ensureListIsMutable();
    list_.remove(index);
  }

  public static final int OFFSET_FIELD_NUMBER = 1;
  private int offset_;
  /**
   * <pre>
   * 接着从哪个位置
   * </pre>
   *
   * <code>uint32 offset = 1;</code>
   */
  public int getOffset() {
    return offset_;
  }
  /**
   * <pre>
   * 接着从哪个位置
   * </pre>
   *
   * <code>uint32 offset = 1;</code>
   */
  private void setOffset(int value) {
    
    offset_ = value;
  }
  /**
   * <pre>
   * 接着从哪个位置
   * </pre>
   *
   * <code>uint32 offset = 1;</code>
   */
  private void clearOffset() {
    
    offset_ = 0;
  }

  public static final int MORE_FIELD_NUMBER = 2;
  private boolean more_;
  /**
   * <pre>
   * 是否还有更多数据
   * </pre>
   *
   * <code>bool more = 2;</code>
   */
  public boolean getMore() {
    return more_;
  }
  /**
   * <pre>
   * 是否还有更多数据
   * </pre>
   *
   * <code>bool more = 2;</code>
   */
  private void setMore(boolean value) {
    
    more_ = value;
  }
  /**
   * <pre>
   * 是否还有更多数据
   * </pre>
   *
   * <code>bool more = 2;</code>
   */
  private void clearMore() {
    
    more_ = false;
  }

  public static HistoryPage parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static HistoryPage parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static HistoryPage parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static HistoryPage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static HistoryPage parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static HistoryPage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static HistoryPage parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static HistoryPage parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static HistoryPage parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static HistoryPage parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static HistoryPage parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static HistoryPage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(HistoryPage prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   *历史记录
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        HistoryPage, Builder> {
    // Construct using HistoryPage.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>repeated .HistoryPage.Entry list = 4;</code>
     */
    public List<Entry> getListList() {
      return Collections.unmodifiableList(
          instance.getListList());
    }
    /**
     * <code>repeated .HistoryPage.Entry list = 4;</code>
     */
    public int getListCount() {
      return instance.getListCount();
    }/**
     * <code>repeated .HistoryPage.Entry list = 4;</code>
     */
    public Entry getList(int index) {
      return instance.getList(index);
    }
    /**
     * <code>repeated .HistoryPage.Entry list = 4;</code>
     */
    public Builder setList(
        int index, Entry value) {
      copyOnWrite();
      instance.setList(index, value);
      return this;
    }
    /**
     * <code>repeated .HistoryPage.Entry list = 4;</code>
     */
    public Builder setList(
        int index, Entry.Builder builderForValue) {
      copyOnWrite();
      instance.setList(index,
        builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .HistoryPage.Entry list = 4;</code>
     */
    public Builder addList(Entry value) {
      copyOnWrite();
      instance.addList(value);
      return this;
    }
    /**
     * <code>repeated .HistoryPage.Entry list = 4;</code>
     */
    public Builder addList(
        int index, Entry value) {
      copyOnWrite();
      instance.addList(index, value);
      return this;
    }
    /**
     * <code>repeated .HistoryPage.Entry list = 4;</code>
     */
    public Builder addList(
        Entry.Builder builderForValue) {
      copyOnWrite();
      instance.addList(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .HistoryPage.Entry list = 4;</code>
     */
    public Builder addList(
        int index, Entry.Builder builderForValue) {
      copyOnWrite();
      instance.addList(index,
        builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .HistoryPage.Entry list = 4;</code>
     */
    public Builder addAllList(
        Iterable<? extends Entry> values) {
      copyOnWrite();
      instance.addAllList(values);
      return this;
    }
    /**
     * <code>repeated .HistoryPage.Entry list = 4;</code>
     */
    public Builder clearList() {
      copyOnWrite();
      instance.clearList();
      return this;
    }
    /**
     * <code>repeated .HistoryPage.Entry list = 4;</code>
     */
    public Builder removeList(int index) {
      copyOnWrite();
      instance.removeList(index);
      return this;
    }

    /**
     * <pre>
     * 接着从哪个位置
     * </pre>
     *
     * <code>uint32 offset = 1;</code>
     */
    public int getOffset() {
      return instance.getOffset();
    }
    /**
     * <pre>
     * 接着从哪个位置
     * </pre>
     *
     * <code>uint32 offset = 1;</code>
     */
    public Builder setOffset(int value) {
      copyOnWrite();
      instance.setOffset(value);
      return this;
    }
    /**
     * <pre>
     * 接着从哪个位置
     * </pre>
     *
     * <code>uint32 offset = 1;</code>
     */
    public Builder clearOffset() {
      copyOnWrite();
      instance.clearOffset();
      return this;
    }

    /**
     * <pre>
     * 是否还有更多数据
     * </pre>
     *
     * <code>bool more = 2;</code>
     */
    public boolean getMore() {
      return instance.getMore();
    }
    /**
     * <pre>
     * 是否还有更多数据
     * </pre>
     *
     * <code>bool more = 2;</code>
     */
    public Builder setMore(boolean value) {
      copyOnWrite();
      instance.setMore(value);
      return this;
    }
    /**
     * <pre>
     * 是否还有更多数据
     * </pre>
     *
     * <code>bool more = 2;</code>
     */
    public Builder clearMore() {
      copyOnWrite();
      instance.clearMore();
      return this;
    }
  }
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new HistoryPage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] { 
            "offset_",
            "more_",
            "list_",
            Entry.class,
          };
          String info =
              "\u0000\u0003\0\u0000\u0001\u0004\u0003\u0000\u0001\u0000\u0001\u000b\u0002\u0007" +
              "\u0004\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<HistoryPage> parser = PARSER;
        if (parser == null) {
          synchronized (HistoryPage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<HistoryPage>(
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

  private static final HistoryPage DEFAULT_INSTANCE;
  static {
    HistoryPage defaultInstance = new HistoryPage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      HistoryPage.class, defaultInstance);
  }

  public static HistoryPage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<HistoryPage> PARSER;

  public static Parser<HistoryPage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
