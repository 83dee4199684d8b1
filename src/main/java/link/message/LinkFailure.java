package link.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public  final class LinkFailure extends
        GeneratedMessageLite<LinkFailure, LinkFailure.Builder> {
  private long linkId_;
  private String reason_;
  private String detail_;
  private LinkFailure() {
    reason_ = "";
    detail_ = "";
  }
  public static final int LINK_ID_FIELD_NUMBER = 1;
  public long getLinkId() {
    return linkId_;
  }
  private void setLinkId(long value) {
    
    linkId_ = value;
  }
  private void clearLinkId() {
    
    linkId_ = 0L;
  }

  public static final int REASON_FIELD_NUMBER = 2;
  public String getReason() {
    return reason_;
  }
  public ByteString
  getReasonBytes() {
    return ByteString.copyFromUtf8(reason_);
  }
  private void setReason(
          String value) {
    value.getClass();

    reason_ = value;
  }
  private void clearReason() {

    reason_ = getDefaultInstance().getReason();
  }
  private void setReasonBytes(
          ByteString value) {
    checkByteStringIsUtf8(value);
    reason_ = value.toStringUtf8();

  }

  public static final int DETAIL_FIELD_NUMBER = 3;
  public String getDetail() {
    return detail_;
  }
  public ByteString
  getDetailBytes() {
    return ByteString.copyFromUtf8(detail_);
  }
  private void setDetail(
          String value) {
    value.getClass();

    detail_ = value;
  }
  private void clearDetail() {

    detail_ = getDefaultInstance().getDetail();
  }
  private void setDetailBytes(
          ByteString value) {
    checkByteStringIsUtf8(value);
    detail_ = value.toStringUtf8();

  }

  public static LinkFailure parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static LinkFailure parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LinkFailure parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static LinkFailure parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LinkFailure parseFrom(InputStream input)
          throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static LinkFailure parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static LinkFailure parseFrom(CodedInputStream input)
          throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static LinkFailure parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static LinkFailure parseFrom(ByteBuffer input) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static LinkFailure parseFrom(ByteBuffer input, ExtensionRegistryLite extensionRegistry) throws
          InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static   Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static   Builder newBuilder(LinkFailure prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static LinkFailure parseDelimitedFrom(InputStream inputStream) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static LinkFailure parseDelimitedFrom(
          InputStream inputStream,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  LinkFailure, Builder> {
    // Construct using link.message.LinkFailure.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public long getLinkId() {
      return instance.getLinkId();
    }
    public Builder setLinkId(long value) {
      copyOnWrite();
      instance.setLinkId(value);
      return this;
    }
    public Builder clearLinkId() {
      copyOnWrite();
      instance.clearLinkId();
      return this;
    }

    public String getReason() {
      return instance.getReason();
    }
    public ByteString
    getReasonBytes() {
      return instance.getReasonBytes();
    }
    public Builder setReason(
            String value) {
      copyOnWrite();
      instance.setReason(value);
      return this;
    }
    public Builder clearReason() {
      copyOnWrite();
      instance.clearReason();
      return this;
    }
    public Builder setReasonBytes(
            ByteString value) {
      copyOnWrite();
      instance.setReasonBytes(value);
      return this;
    }

    public String getDetail() {
      return instance.getDetail();
    }
    public ByteString
    getDetailBytes() {
      return instance.getDetailBytes();
    }
    public Builder setDetail(
            String value) {
      copyOnWrite();
      instance.setDetail(value);
      return this;
    }
    public Builder clearDetail() {
      copyOnWrite();
      instance.clearDetail();
      return this;
    }
    public Builder setDetailBytes(
            ByteString value) {
      copyOnWrite();
      instance.setDetailBytes(value);
      return this;
    }
  }
  // Hooks used by the lite runtime to create instances, builders, schema info and the parser.
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new LinkFailure();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
                "linkId_",
                "reason_",
                "detail_",
        };
        String info =
                "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0003\u0002\u0208\u0003\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<LinkFailure> parser = PARSER;
        if (parser == null) {
          synchronized (LinkFailure.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<LinkFailure>(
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


  private static final LinkFailure DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new LinkFailure();
    GeneratedMessageLite.registerDefaultInstance(LinkFailure.class, DEFAULT_INSTANCE);
  }

  public static LinkFailure getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<LinkFailure> PARSER;

  public static com.google.protobuf.Parser<LinkFailure> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
