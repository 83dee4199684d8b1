/*
 * Protobuf-lite message with one enum field, number 1, stored as its raw int so numbers without a
 * matching Version$systemTypeEnum constant still survive a parse and re-serialise. A built message
 * is changed only through Builder, whose setters call copyOnWrite before reaching the private
 * mutators. Every static parseFrom and parseDelimitedFrom overload delegates to
 * GeneratedMessageLite with DEFAULT_INSTANCE as the template. dynamicMethod is the hook the
 * runtime calls for schema info, new instances, builders and the shared parser.
 */
package update.stub;

import com.google.protobuf.GeneratedMessageLite;
import com.galbenex.passport.update.Version$systemTypeEnum;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UpdateRequest extends GeneratedMessageLite<UpdateRequest, UpdateRequest.Builder> {
  /**
   * Registered with the runtime in the static block below; it also serves as the template for
   * builders and the parser.
   */
  private static final UpdateRequest DEFAULT_INSTANCE = new UpdateRequest();
  private static volatile Parser<UpdateRequest> PARSER;
  public static final int SYSTEM_TYPE_ENUM_FIELD_NUMBER = 1;
  private int systemTypeEnum_;

  static {
    GeneratedMessageLite.registerDefaultInstance(UpdateRequest.class, DEFAULT_INSTANCE);
  }

  private UpdateRequest() {
  }
  
  /**
   * Resets to 0, the same value an unset field holds.
   */
  private void clearSystemTypeEnum() {
    this.systemTypeEnum_ = 0;
  }
  
  public static UpdateRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static Builder newBuilder() {
    return (Builder)DEFAULT_INSTANCE.createBuilder();
  }
  
  public static UpdateRequest parseDelimitedFrom(InputStream input) throws IOException {
    return (UpdateRequest)parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  
  public static UpdateRequest parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
    return (UpdateRequest)parseFrom(DEFAULT_INSTANCE, buffer);
  }
  
  public static Parser<UpdateRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  /**
   * Stores only the constant's number; a null argument throws NullPointerException from getNumber.
   */
  private void setSystemTypeEnum(Version$systemTypeEnum systemtypeenum) {
    this.systemTypeEnum_ = systemtypeenum.getNumber();
  }
  
  /**
   * Accepts any int. For example, after storing 999 with no matching constant, getSystemTypeEnum
   * reports UNRECOGNIZED while getSystemTypeEnumValue still returns 999.
   */
  private void setSystemTypeEnumValue(int value) {
    this.systemTypeEnum_ = value;
  }
  
  /**
   * Any MethodToInvoke not listed hits default and throws. GET_PARSER breaks out of the switch to
   * the lazy parser code below. Returning 1 for the memoized flag reports every instance as
   * initialized.
   */
  public final Object dynamicMethod(MethodToInvoke method, Object firstArg, Object secondArg) {
    switch (method) {
      default:
        throw new UnsupportedOperationException();
      case GET_MEMOIZED_IS_INITIALIZED:
        return Byte.valueOf((byte)1);
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      case BUILD_MESSAGE_INFO:
        // The name array must match the Java field name, because the runtime reads and writes
        // systemTypeEnum_ through it. Renaming the field without updating this entry breaks
        // parsing and serialisation.
        return newMessageInfo(DEFAULT_INSTANCE, "\000\001\000\000\001\001\001\000\000\000\001\f", new Object[] { "systemTypeEnum_" });
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case NEW_BUILDER:
        return new Builder();
      case NEW_MUTABLE_INSTANCE:
        return new UpdateRequest();
      case GET_PARSER:
        break;
    } 
    // Double-checked creation of the single shared parser. Because PARSER is volatile, callers
    // that skip the lock still get a fully constructed parser.
    if (PARSER == null)
      synchronized (UpdateRequest.class) {
        if (PARSER == null) {
          DefaultInstanceBasedParser defaultInstanceBasedParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
          PARSER = (Parser<UpdateRequest>)defaultInstanceBasedParser;
        } 
      }  
    return PARSER;
  }
  
  /**
   * forNumber returns null for numbers with no constant, and that case is turned into
   * UNRECOGNIZED, so this getter never returns null.
   */
  public Version$systemTypeEnum getSystemTypeEnum() {
    Version$systemTypeEnum found = Version$systemTypeEnum.forNumber(this.systemTypeEnum_);
    Version$systemTypeEnum result = found;
    if (found == null)
      result = Version$systemTypeEnum.UNRECOGNIZED; 
    return result;
  }
  
  public int getSystemTypeEnumValue() {
    return this.systemTypeEnum_;
  }
  
  /**
   * The new builder starts from a copy of prototype's field value.
   */
  public static Builder newBuilder(UpdateRequest prototype) {
    return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
  }
  
  public static UpdateRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (UpdateRequest)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static UpdateRequest parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (UpdateRequest)parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
  }
  
  public static UpdateRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
    return (UpdateRequest)parseFrom(DEFAULT_INSTANCE, byteString);
  }
  
  public static UpdateRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (UpdateRequest)parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
  }
  
  public static UpdateRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (UpdateRequest)parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static UpdateRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (UpdateRequest)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static UpdateRequest parseFrom(InputStream input) throws IOException {
    return (UpdateRequest)parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static UpdateRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (UpdateRequest)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static UpdateRequest parseFrom(CodedInputStream codedInput) throws IOException {
    return (UpdateRequest)parseFrom(DEFAULT_INSTANCE, codedInput);
  }
  
  public static UpdateRequest parseFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (UpdateRequest)parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistry);
  }
  
  /**
   * copyOnWrite copies the wrapped instance before the first change after a build, so messages
   * already built are unaffected by later builder calls.
   */
  public static final class Builder extends GeneratedMessageLite.Builder<UpdateRequest, Builder> {
    private Builder() {
      super(UpdateRequest.DEFAULT_INSTANCE);
    }
    
    public Builder clearSystemTypeEnum() {
      copyOnWrite();
      ((UpdateRequest)this.instance).clearSystemTypeEnum();
      return this;
    }
    
    /**
     * Read-only access needs no copy, so both getters go straight to the current instance.
     */
    public Version$systemTypeEnum getSystemTypeEnum() {
      return ((UpdateRequest)this.instance).getSystemTypeEnum();
    }
    
    public int getSystemTypeEnumValue() {
      return ((UpdateRequest)this.instance).getSystemTypeEnumValue();
    }
    
    /**
     * Delegates to the private setter, so the enum is reduced to its number before being stored.
     */
    public Builder setSystemTypeEnum(Version$systemTypeEnum value) {
      copyOnWrite();
      ((UpdateRequest)this.instance).setSystemTypeEnum(value);
      return this;
    }
    
    public Builder setSystemTypeEnumValue(int value) {
      copyOnWrite();
      ((UpdateRequest)this.instance).setSystemTypeEnumValue(value);
      return this;
    }
  }
}
