package update.stub;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AuditResult extends
    GeneratedMessageLite<AuditResult, AuditResult.Builder> {
  public static final int IS_AUDIT_FIELD_NUMBER = 1;
  public static final int IS_SHOP_FIELD_NUMBER = 2;
  private static final AuditResult DEFAULT_INSTANCE = new AuditResult();
  private static volatile Parser<AuditResult> PARSER;
  private boolean isAudit_;

  private boolean isShop_;

  static {
    GeneratedMessageLite.registerDefaultInstance(AuditResult.class, DEFAULT_INSTANCE);
  }

  private AuditResult() {
  }

  private void clearIsAudit() {
    isAudit_ = false;
  }

  private void clearIsShop() {
    isShop_ = false;
  }

  public static AuditResult getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static AuditResult.Builder newBuilder() {
    return (AuditResult.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static AuditResult parseDelimitedFrom(InputStream input) throws IOException {
    return (AuditResult) parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static AuditResult parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
    return (AuditResult) parseFrom(DEFAULT_INSTANCE, buffer);
  }

  public static Parser<AuditResult> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setIsAudit(boolean value) {
    isAudit_ = value;
  }

  private void setIsShop(boolean value) {
    isShop_ = value;
  }

  public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
    switch (methodToInvoke) {
      case GET_MEMOIZED_IS_INITIALIZED:
        return Byte.valueOf((byte) 1);
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      case BUILD_MESSAGE_INFO:
        Object[] fieldNames = new Object[]{
                  "isAudit_", "isShop_"
          };
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0007", fieldNames);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case NEW_BUILDER:
        return new AuditResult.Builder();
      case NEW_MUTABLE_INSTANCE:
        return new AuditResult();
      case GET_PARSER:
        Parser<AuditResult> parser = PARSER;
        if (parser == null) {
          synchronized (AuditResult.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<AuditResult>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    throw new UnsupportedOperationException();
  }

  public boolean getIsAudit() {
    return isAudit_;
  }

  public boolean getIsShop() {
    return isShop_;
  }

  public static Builder newBuilder(AuditResult prototype) {
    return (AuditResult.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static AuditResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (AuditResult) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static AuditResult parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (AuditResult) parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
  }

  public static AuditResult parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
    return (AuditResult) parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static AuditResult parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (AuditResult) parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
  }

  public static AuditResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (AuditResult) parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AuditResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (AuditResult) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static AuditResult parseFrom(InputStream input) throws IOException {
    return (AuditResult) parseFrom(DEFAULT_INSTANCE, input);
  }

  public static AuditResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (AuditResult) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static AuditResult parseFrom(CodedInputStream codedInput) throws IOException {
    return (AuditResult) parseFrom(DEFAULT_INSTANCE, codedInput);
  }

  public static AuditResult parseFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (AuditResult) parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistry);
  }

  public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<AuditResult, AuditResult.Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public AuditResult.Builder clearIsAudit() {
      copyOnWrite();
      ((AuditResult) instance).clearIsAudit();
      return this;
    }

    public AuditResult.Builder clearIsShop() {
      copyOnWrite();
      ((AuditResult) instance).clearIsShop();
      return this;
    }

    public boolean getIsAudit() {
      return ((AuditResult) instance).getIsAudit();
    }

    public boolean getIsShop() {
      return ((AuditResult) instance).getIsShop();
    }

    public AuditResult.Builder setIsAudit(boolean value) {
      copyOnWrite();
      ((AuditResult) instance).setIsAudit(value);
      return this;
    }

    public AuditResult.Builder setIsShop(boolean value) {
      copyOnWrite();
      ((AuditResult) instance).setIsShop(value);
      return this;
    }
  }
}
