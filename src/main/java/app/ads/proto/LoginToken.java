package app.ads.proto;

import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LoginToken extends GeneratedMessageLite<LoginToken, LoginToken.Builder> {
  private static final LoginToken DEFAULT_INSTANCE;
  public static final int LOGIN_TOKEN_FIELD_NUMBER = 1;
  private static volatile com.google.protobuf.Parser<LoginToken> PARSER;
  private String loginToken_ = "";
  private LoginToken() {
  }
  private void clearLoginToken() {

    loginToken_ = getDefaultInstance().getLoginToken();
  }
  public static LoginToken getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public static LoginToken.Builder newBuilder() {
    return (LoginToken.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static LoginToken.Builder newBuilder(LoginToken prototype) {
    return (LoginToken.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }
  public static LoginToken parseDelimitedFrom(InputStream input) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static LoginToken parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static LoginToken parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static LoginToken parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LoginToken parseFrom(
      byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static LoginToken parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LoginToken parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static LoginToken parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static LoginToken parseFrom(com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static LoginToken parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static LoginToken parseFrom(ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static LoginToken parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  private void setLoginToken(
      String value) {
    value.getClass();
    loginToken_ = value;
  }
  private void setLoginTokenBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    loginToken_ = value.toStringUtf8();
  }

  public static com.google.protobuf.Parser<LoginToken> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public String getLoginToken() {
    return loginToken_;
  }
  public com.google.protobuf.ByteString
      getLoginTokenBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(loginToken_);
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new LoginToken();
      }
      case NEW_BUILDER: {
        return new LoginToken.Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "loginToken_",
        };
        // Encoded field layout read by the schema-based parser.
        String info =
            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<LoginToken> parser = PARSER;
        if (parser == null) {
          synchronized (LoginToken.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<LoginToken>(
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


  public static final class Builder extends
      GeneratedMessageLite.Builder<LoginToken, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public String getLoginToken() {
      return instance.getLoginToken();
    }
    public com.google.protobuf.ByteString
        getLoginTokenBytes() {
      return instance.getLoginTokenBytes();
    }
    public Builder setLoginToken(
        String value) {
      copyOnWrite();
      instance.setLoginToken(value);
      return this;
    }
    public Builder clearLoginToken() {
      copyOnWrite();
      instance.clearLoginToken();
      return this;
    }
    public Builder setLoginTokenBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setLoginTokenBytes(value);
      return this;
    }

  }

  static {
    LoginToken defaultInstance = new LoginToken();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      LoginToken.class, defaultInstance);
  }
}
