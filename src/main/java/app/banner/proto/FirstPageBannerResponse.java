package app.banner.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.velneria.config.BannerOuterClass$BannerItem;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class FirstPageBannerResponse extends
    GeneratedMessageLite<
        FirstPageBannerResponse, FirstPageBannerResponse.Builder> {
  private FirstPageBannerResponse() {
    topRightBannerItems_ = emptyProtobufList();
    bottomRightBannerItems_ = emptyProtobufList();
  }
  public static final int TOP_RIGHT_BANNER_ITEMS_FIELD_NUMBER = 1;
  private ProtobufList<BannerOuterClass$BannerItem> topRightBannerItems_;
  /**
   * @return A list containing the topRightBannerItems.
   */
  public List<BannerOuterClass$BannerItem> getTopRightBannerItemsList() {
    return topRightBannerItems_;
  }
  public List<? extends BannerItemOrBuilder>
      getTopRightBannerItemsOrBuilderList() {
    return topRightBannerItems_;
  }
  /**
   * @return The count of topRightBannerItems.
   */
  public int getTopRightBannerItemsCount() {
    return topRightBannerItems_.size();
  }
  /**
   * @param index The index of the element to return.
   * @return The topRightBannerItems at the given index.
   */
  public BannerOuterClass$BannerItem getTopRightBannerItems(int index) {
    return topRightBannerItems_.get(index);
  }
  /**
   * @param index The index of the element to return.
   * @return The topRightBannerItems entry at the given index.
   */
  public BannerItemOrBuilder getTopRightBannerItemsOrBuilder(
      int index) {
    return topRightBannerItems_.get(index);
  }
  private void ensureTopRightBannerItemsIsMutable() {
    ProtobufList<BannerOuterClass$BannerItem> tmp = topRightBannerItems_;
    if (!tmp.isModifiable()) {
      topRightBannerItems_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  private void setTopRightBannerItems(
      int index, BannerOuterClass$BannerItem value) {
    value.getClass();
    ensureTopRightBannerItemsIsMutable();
    topRightBannerItems_.set(index, value);
  }
  private void addTopRightBannerItems(BannerOuterClass$BannerItem value) {
    value.getClass();
    ensureTopRightBannerItemsIsMutable();
    topRightBannerItems_.add(value);
  }
  private void addTopRightBannerItems(
      int index, BannerOuterClass$BannerItem value) {
    value.getClass();
    ensureTopRightBannerItemsIsMutable();
    topRightBannerItems_.add(index, value);
  }
  private void addAllTopRightBannerItems(
      Iterable<? extends BannerOuterClass$BannerItem> values) {
    ensureTopRightBannerItemsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, topRightBannerItems_);
  }
  private void clearTopRightBannerItems() {
    topRightBannerItems_ = emptyProtobufList();
  }
  private void removeTopRightBannerItems(int index) {
    ensureTopRightBannerItemsIsMutable();
    topRightBannerItems_.remove(index);
  }

  public static final int BOTTOM_RIGHT_BANNER_ITEMS_FIELD_NUMBER = 2;
  private ProtobufList<BannerOuterClass$BannerItem> bottomRightBannerItems_;
  /**
   * @return A list containing the bottomRightBannerItems.
   */
  public List<BannerOuterClass$BannerItem> getBottomRightBannerItemsList() {
    return bottomRightBannerItems_;
  }
  public List<? extends BannerItemOrBuilder>
      getBottomRightBannerItemsOrBuilderList() {
    return bottomRightBannerItems_;
  }
  /**
   * @return The count of bottomRightBannerItems.
   */
  public int getBottomRightBannerItemsCount() {
    return bottomRightBannerItems_.size();
  }
  /**
   * @param index The index of the element to return.
   * @return The bottomRightBannerItems at the given index.
   */
  public BannerOuterClass$BannerItem getBottomRightBannerItems(int index) {
    return bottomRightBannerItems_.get(index);
  }
  /**
   * @param index The index of the element to return.
   * @return The bottomRightBannerItems entry at the given index.
   */
  public BannerItemOrBuilder getBottomRightBannerItemsOrBuilder(
      int index) {
    return bottomRightBannerItems_.get(index);
  }
  private void ensureBottomRightBannerItemsIsMutable() {
    ProtobufList<BannerOuterClass$BannerItem> tmp = bottomRightBannerItems_;
    if (!tmp.isModifiable()) {
      bottomRightBannerItems_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  private void setBottomRightBannerItems(
      int index, BannerOuterClass$BannerItem value) {
    value.getClass();
    ensureBottomRightBannerItemsIsMutable();
    bottomRightBannerItems_.set(index, value);
  }
  private void addBottomRightBannerItems(BannerOuterClass$BannerItem value) {
    value.getClass();
    ensureBottomRightBannerItemsIsMutable();
    bottomRightBannerItems_.add(value);
  }
  private void addBottomRightBannerItems(
      int index, BannerOuterClass$BannerItem value) {
    value.getClass();
    ensureBottomRightBannerItemsIsMutable();
    bottomRightBannerItems_.add(index, value);
  }
  private void addAllBottomRightBannerItems(
      Iterable<? extends BannerOuterClass$BannerItem> values) {
    ensureBottomRightBannerItemsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, bottomRightBannerItems_);
  }
  private void clearBottomRightBannerItems() {
    bottomRightBannerItems_ = emptyProtobufList();
  }
  private void removeBottomRightBannerItems(int index) {
    ensureBottomRightBannerItemsIsMutable();
    bottomRightBannerItems_.remove(index);
  }

  public static FirstPageBannerResponse parseFrom(
      ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static FirstPageBannerResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static FirstPageBannerResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static FirstPageBannerResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static FirstPageBannerResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static FirstPageBannerResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static FirstPageBannerResponse parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static FirstPageBannerResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static FirstPageBannerResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static FirstPageBannerResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static FirstPageBannerResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static FirstPageBannerResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(FirstPageBannerResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          FirstPageBannerResponse, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @return A list containing the topRightBannerItems.
     */
    public List<BannerOuterClass$BannerItem> getTopRightBannerItemsList() {
      return Collections.unmodifiableList(
          instance.getTopRightBannerItemsList());
    }
    /**
     * @return The count of topRightBannerItems.
     */
    public int getTopRightBannerItemsCount() {
      return instance.getTopRightBannerItemsCount();
    }/**
     * @param index The index of the element to return.
     * @return The topRightBannerItems at the given index.
     */
    public BannerOuterClass$BannerItem getTopRightBannerItems(int index) {
      return instance.getTopRightBannerItems(index);
    }
    public Builder setTopRightBannerItems(
        int index, BannerOuterClass$BannerItem value) {
      copyOnWrite();
      instance.setTopRightBannerItems(index, value);
      return this;
    }
    public Builder setTopRightBannerItems(
        int index, BannerOuterClass$BannerItem.Builder builderForValue) {
      copyOnWrite();
      instance.setTopRightBannerItems(index,
          builderForValue.build());
      return this;
    }
    public Builder addTopRightBannerItems(BannerOuterClass$BannerItem value) {
      copyOnWrite();
      instance.addTopRightBannerItems(value);
      return this;
    }
    public Builder addTopRightBannerItems(
        int index, BannerOuterClass$BannerItem value) {
      copyOnWrite();
      instance.addTopRightBannerItems(index, value);
      return this;
    }
    public Builder addTopRightBannerItems(
        BannerOuterClass$BannerItem.Builder builderForValue) {
      copyOnWrite();
      instance.addTopRightBannerItems(builderForValue.build());
      return this;
    }
    public Builder addTopRightBannerItems(
        int index, BannerOuterClass$BannerItem.Builder builderForValue) {
      copyOnWrite();
      instance.addTopRightBannerItems(index,
          builderForValue.build());
      return this;
    }
    public Builder addAllTopRightBannerItems(
        Iterable<? extends BannerOuterClass$BannerItem> values) {
      copyOnWrite();
      instance.addAllTopRightBannerItems(values);
      return this;
    }
    public Builder clearTopRightBannerItems() {
      copyOnWrite();
      instance.clearTopRightBannerItems();
      return this;
    }
    public Builder removeTopRightBannerItems(int index) {
      copyOnWrite();
      instance.removeTopRightBannerItems(index);
      return this;
    }

    /**
     * @return A list containing the bottomRightBannerItems.
     */
    public List<BannerOuterClass$BannerItem> getBottomRightBannerItemsList() {
      return Collections.unmodifiableList(
          instance.getBottomRightBannerItemsList());
    }
    /**
     * @return The count of bottomRightBannerItems.
     */
    public int getBottomRightBannerItemsCount() {
      return instance.getBottomRightBannerItemsCount();
    }/**
     * @param index The index of the element to return.
     * @return The bottomRightBannerItems at the given index.
     */
    public BannerOuterClass$BannerItem getBottomRightBannerItems(int index) {
      return instance.getBottomRightBannerItems(index);
    }
    public Builder setBottomRightBannerItems(
        int index, BannerOuterClass$BannerItem value) {
      copyOnWrite();
      instance.setBottomRightBannerItems(index, value);
      return this;
    }
    public Builder setBottomRightBannerItems(
        int index, BannerOuterClass$BannerItem.Builder builderForValue) {
      copyOnWrite();
      instance.setBottomRightBannerItems(index,
          builderForValue.build());
      return this;
    }
    public Builder addBottomRightBannerItems(BannerOuterClass$BannerItem value) {
      copyOnWrite();
      instance.addBottomRightBannerItems(value);
      return this;
    }
    public Builder addBottomRightBannerItems(
        int index, BannerOuterClass$BannerItem value) {
      copyOnWrite();
      instance.addBottomRightBannerItems(index, value);
      return this;
    }
    public Builder addBottomRightBannerItems(
        BannerOuterClass$BannerItem.Builder builderForValue) {
      copyOnWrite();
      instance.addBottomRightBannerItems(builderForValue.build());
      return this;
    }
    public Builder addBottomRightBannerItems(
        int index, BannerOuterClass$BannerItem.Builder builderForValue) {
      copyOnWrite();
      instance.addBottomRightBannerItems(index,
          builderForValue.build());
      return this;
    }
    public Builder addAllBottomRightBannerItems(
        Iterable<? extends BannerOuterClass$BannerItem> values) {
      copyOnWrite();
      instance.addAllBottomRightBannerItems(values);
      return this;
    }
    public Builder clearBottomRightBannerItems() {
      copyOnWrite();
      instance.clearBottomRightBannerItems();
      return this;
    }
    public Builder removeBottomRightBannerItems(int index) {
      copyOnWrite();
      instance.removeBottomRightBannerItems(index);
      return this;
    }

  }
  // Runtime hook used by the lite protobuf runtime for instantiation, schema and parsing.
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new FirstPageBannerResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "topRightBannerItems_",
            BannerOuterClass$BannerItem.class,
            "bottomRightBannerItems_",
            BannerOuterClass$BannerItem.class,
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<FirstPageBannerResponse> parser = PARSER;
        if (parser == null) {
          synchronized (FirstPageBannerResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<FirstPageBannerResponse>(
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


  private static final FirstPageBannerResponse DEFAULT_INSTANCE;
  static {
    FirstPageBannerResponse defaultInstance = new FirstPageBannerResponse();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        FirstPageBannerResponse.class, defaultInstance);
  }

  public static FirstPageBannerResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<FirstPageBannerResponse> PARSER;

  public static Parser<FirstPageBannerResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
