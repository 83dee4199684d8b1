package link.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public  final class LinkPrepare2 extends
        GeneratedMessageLite<LinkPrepare2, LinkPrepare2.Builder> {
  private long linkPrepareId_;
  private LinkPrepare2() {
  }
  public static final int LINK_PREPARE_ID_FIELD_NUMBER = 1;
  public long getLinkPrepareId() {
    return linkPrepareId_;
  }
  private void setLinkPrepareId(long value) {
    
    linkPrepareId_ = value;
  }
  private void clearLinkPrepareId() {
    
    linkPrepareId_ = 0L;
  }

  public static LinkPrepare2 parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static LinkPrepare2 parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LinkPrepare2 parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static LinkPrepare2 parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LinkPrepare2 parseFrom(InputStream input)
          throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static LinkPrepare2 parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static LinkPrepare2 parseFrom(CodedInputStream input)
          throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static LinkPrepare2 parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static LinkPrepare2 parseFrom(ByteBuffer input) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static LinkPrepare2 parseFrom(ByteBuffer input, ExtensionRegistryLite extensionRegistry) throws
          InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static   Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static   Builder newBuilder(LinkPrepare2 prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static LinkPrepare2 parseDelimitedFrom(InputStream inputStream) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static LinkPrepare2 parseDelimitedFrom(
          InputStream inputStream,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  LinkPrepare2, Builder> {
    // Construct using link.message.LinkPrepare2.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public long getLinkPrepareId() {
      return instance.getLinkPrepareId();
    }
    public Builder setLinkPrepareId(long value) {
      copyOnWrite();
      instance.setLinkPrepareId(value);
      return this;
    }
    public Builder clearLinkPrepareId() {
      copyOnWrite();
      instance.clearLinkPrepareId();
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
        return new LinkPrepare2();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
                "linkPrepareId_",
        };
        String info =
                "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0003";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<LinkPrepare2> parser = PARSER;
        if (parser == null) {
          synchronized (LinkPrepare2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<LinkPrepare2>(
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


  private static final LinkPrepare2 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new LinkPrepare2();
    GeneratedMessageLite.registerDefaultInstance(LinkPrepare2.class, DEFAULT_INSTANCE);
  }

  public static LinkPrepare2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<LinkPrepare2> PARSER;

  public static com.google.protobuf.Parser<LinkPrepare2> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
