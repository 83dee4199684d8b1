package app.chat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MediaContent extends
    GeneratedMessageLite<MediaContent, MediaContent.Builder> {
  private MediaContent() {
  }
  public static final int PRICE_FIELD_NUMBER = 1;
  private long price_;
  /**
   * <code>uint64 price = 1;</code>
   */
  public long getPrice() {
    return price_;
  }
  /**
   * <code>uint64 price = 1;</code>
   */
  private void setPrice(long value) {
    
    price_ = value;
  }
  /**
   * <code>uint64 price = 1;</code>
   */
  private void clearPrice() {
    
    price_ = 0L;
  }

  public static final int MIN_BALANCE_FIELD_NUMBER = 2;
  private long minBalance_;
  /**
   * <code>uint64 min_balance = 2;</code>
   */
  public long getMinBalance() {
    return minBalance_;
  }
  /**
   * <code>uint64 min_balance = 2;</code>
   */
  private void setMinBalance(long value) {
    
    minBalance_ = value;
  }
  /**
   * <code>uint64 min_balance = 2;</code>
   */
  private void clearMinBalance() {
    
    minBalance_ = 0L;
  }

  public static final int HIDE_COST_FIELD_NUMBER = 3;
  private boolean hideCost_;
  /**
   * <code>bool hide_cost = 3;</code>
   */
  public boolean getHideCost() {
    return hideCost_;
  }
  /**
   * <code>bool hide_cost = 3;</code>
   */
  private void setHideCost(boolean value) {
    
    hideCost_ = value;
  }
  /**
   * <code>bool hide_cost = 3;</code>
   */
  private void clearHideCost() {
    
    hideCost_ = false;
  }


  public static MediaContent parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MediaContent parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MediaContent parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MediaContent parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MediaContent parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MediaContent parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MediaContent parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static MediaContent parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MediaContent parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static MediaContent parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MediaContent parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static MediaContent parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(MediaContent prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        MediaContent, Builder> {
    // Construct using app.chat.proto.MediaContent.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>uint64 price = 1;</code>
     */
    public long getPrice() {
      return instance.getPrice();
    }
    /**
     * <code>uint64 price = 1;</code>
     */
    public Builder setPrice(long value) {
      copyOnWrite();
      instance.setPrice(value);
      return this;
    }
    /**
     * <code>uint64 price = 1;</code>
     */
    public Builder clearPrice() {
      copyOnWrite();
      instance.clearPrice();
      return this;
    }

    /**
     * <code>uint64 min_balance = 2;</code>
     */
    public long getMinBalance() {
      return instance.getMinBalance();
    }
    /**
     * <code>uint64 min_balance = 2;</code>
     */
    public Builder setMinBalance(long value) {
      copyOnWrite();
      instance.setMinBalance(value);
      return this;
    }
    /**
     * <code>uint64 min_balance = 2;</code>
     */
    public Builder clearMinBalance() {
      copyOnWrite();
      instance.clearMinBalance();
      return this;
    }

    /**
     * <code>bool hide_cost = 3;</code>
     */
    public boolean getHideCost() {
      return instance.getHideCost();
    }
    /**
     * <code>bool hide_cost = 3;</code>
     */
    public Builder setHideCost(boolean value) {
      copyOnWrite();
      instance.setHideCost(value);
      return this;
    }
    /**
     * <code>bool hide_cost = 3;</code>
     */
    public Builder clearHideCost() {
      copyOnWrite();
      instance.clearHideCost();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MediaContent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "price_",
            "minBalance_",
            "hideCost_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0003\u0002\u0003" +
              "\u0003\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<MediaContent> parser = PARSER;
        if (parser == null) {
          synchronized (MediaContent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<MediaContent>(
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


  private static final MediaContent DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new MediaContent();
    GeneratedMessageLite.registerDefaultInstance(MediaContent.class, DEFAULT_INSTANCE);
  }

  public static MediaContent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<MediaContent> PARSER;

  public static Parser<MediaContent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
