/*
 * Defines a protobuf-lite message with no fields, so there is nothing to set, clear or read beyond
 * the message itself. Every parse overload passes its input to the inherited GeneratedMessageLite
 * helper, with DEFAULT_INSTANCE as the prototype. The runtime calls dynamicMethod to get new
 * instances, builders, schema info and the shared parser. Each path reads DEFAULT_INSTANCE, so the
 * static initializer must have run first.
 */
package link.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public  final class LinkAck extends
        GeneratedMessageLite<LinkAck, LinkAck.Builder> {
  /**
   * Private so that new objects come only from the static initializer or the NEW_MUTABLE_INSTANCE
   * hook; with no fields there is nothing to default.
   */
  private LinkAck() {
  }
  public static LinkAck parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
    // Malformed bytes raise InvalidProtocolBufferException; empty input is valid and yields a
    // message with no fields set.
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static LinkAck parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    // The registry is passed through unchanged; this message declares no extensions of its own.
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LinkAck parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static LinkAck parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LinkAck parseFrom(InputStream input)
          throws IOException {
    // Reads the stream to its end as one message; an IOException from the stream propagates to the
    // caller.
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static LinkAck parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static LinkAck parseFrom(CodedInputStream input)
          throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static LinkAck parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static LinkAck parseFrom(ByteBuffer input) throws InvalidProtocolBufferException {
    // Parses the buffer's remaining bytes with the same rules as the byte-array overloads.
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static LinkAck parseFrom(ByteBuffer input, ExtensionRegistryLite extensionRegistry) throws
          InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static   Builder newBuilder() {
    // The cast is needed because createBuilder returns the generic base builder, which the runtime
    // builds through the NEW_BUILDER hook.
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static   Builder newBuilder(LinkAck prototype) {
    // Starts a builder with the prototype merged in.
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static LinkAck parseDelimitedFrom(InputStream inputStream) throws IOException {
    // Reads a varint length prefix and then exactly that many bytes, so several messages can share
    // one stream; it returns null if the stream ends before the prefix.
    return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static LinkAck parseDelimitedFrom(
          InputStream inputStream,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  LinkAck, Builder> {
    // Construct using link.message.LinkAck.newBuilder()
    private Builder() {
      // Gives the builder DEFAULT_INSTANCE as its starting prototype.
      super(DEFAULT_INSTANCE);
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
        return new LinkAck();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        String info =
                "\0\0";
        // The null objects array matches the empty schema: there are no field names to bind.
        return newMessageInfo(DEFAULT_INSTANCE, info, null);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<LinkAck> parser = PARSER;
        // Double-checked locking: the volatile read skips the lock once the parser exists, and the
        // second read inside the lock keeps racing threads from creating two parsers.
        if (parser == null) {
          synchronized (LinkAck.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<LinkAck>(
                              DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // With no fields there is nothing that can be missing, so the message always reports
        // itself initialized.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        // Nothing is cached, because the answer above never changes.
        return null;
      }
    }
    // Reached by any MethodToInvoke value not handled above.
    throw new UnsupportedOperationException();
  }


  private static final LinkAck DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new LinkAck();
    // Registration lets the runtime find this default instance from the class alone.
    GeneratedMessageLite.registerDefaultInstance(LinkAck.class, DEFAULT_INSTANCE);
  }

  public static LinkAck getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Null until the first GET_PARSER request fills it in.
   */
  private static volatile com.google.protobuf.Parser<LinkAck> PARSER;

  public static com.google.protobuf.Parser<LinkAck> parser() {
    // Goes through dynamicMethod's GET_PARSER branch, so every caller shares the same lazily
    // created parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
