/*
 * Defines a protobuf lite message type with no fields, built around one default instance that is
 * made and registered when the class initializes. The static parse overloads all pass that
 * instance to the GeneratedMessageLite helpers, which use it as the template for the parsed
 * message. The builder factories copy from it too. The runtime reaches the type through
 * dynamicMethod, which creates instances and builders, supplies the layout and creates the shared
 * parser on first use.
 */
package link.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class EmptyResponse2 extends GeneratedMessageLite<EmptyResponse2, EmptyResponse2.EmptyResponseBuilder>{
    /**
     * Set exactly once in the static block, before any static method or dynamicMethod branch can
     * read it.
     */
    private static final EmptyResponse2 DEFAULT_INSTANCE;
    /**
     * Marked volatile so a published parser is seen fully built by any thread that reads a
     * non-null value.
     */
    private static volatile Parser<EmptyResponse2> PARSER;

    /**
     * Kept private; instances appear only through the static block and the NEW_MUTABLE_INSTANCE
     * branch.
     */
    private EmptyResponse2(){}


    public static EmptyResponse2 getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Starts the builder from the default instance; since there is nothing to set, the built
     * message matches that default.
     */
    public static EmptyResponseBuilder newBuilder()
    {
        return ((EmptyResponseBuilder)DEFAULT_INSTANCE.createBuilder());
    }

    /**
     * Expects a varint length before the message bytes and stops after that many, which allows
     * messages to be read back to back from one stream.
     */
    public static EmptyResponse2 parseDelimitedFrom(InputStream paramInputStream)
            throws IOException
    {
        return parseDelimitedFrom(DEFAULT_INSTANCE, paramInputStream);
    }

    /**
     * The parseFrom overloads differ only in their input type and in whether an extension registry
     * is forwarded; each uses DEFAULT_INSTANCE as the template, and malformed data surfaces as
     * InvalidProtocolBufferException.
     */
    public static EmptyResponse2 parseFrom(ByteBuffer paramByteBuffer)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteBuffer);
    }

    /**
     * Gives the same parser object that GET_PARSER creates lazily below.
     */
    public static com.google.protobuf.Parser<EmptyResponse2> parser()
    {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Serves the runtime's lifecycle requests; a request with no matching case falls to the
     * exception after the switch.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke paramMethodToInvoke, Object paramObject1, Object paramObject2)
    {
        switch (paramMethodToInvoke)
        {
            case NEW_MUTABLE_INSTANCE:
                return new EmptyResponse2();
            case NEW_BUILDER:
                return new EmptyResponseBuilder();
            case BUILD_MESSAGE_INFO:
                // Builds the layout from the default instance and passes no object array, because
                // the message has no field names to map.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);

            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the shared parser with double-checked locking.
                Parser<EmptyResponse2> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyResponse2.class)
                    {
                        // PARSER is read a second time inside the lock since another thread may
                        // have stored one after the first check; without it, two parsers could be
                        // created.
                        parser = PARSER;
                        if (parser == null)
                        {
                            parser = new DefaultInstanceBasedParser<EmptyResponse2>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;

            case GET_MEMOIZED_IS_INITIALIZED:
                // Returns 1 unconditionally, so every instance reports itself initialized and
                // building or parsing never fails that check.
                return Byte.valueOf((byte)1);
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing is memoized for this type, so the passed value is ignored.
                return null;
        }
        // Thrown for any MethodToInvoke value the switch does not handle.
        throw new UnsupportedOperationException();
    }

    public static EmptyResponseBuilder newBuilder(EmptyResponse2 paramEmptyResponse2)
    {
        // The resulting builder holds a copy of the given message's contents, not the default's.
        return (EmptyResponseBuilder)DEFAULT_INSTANCE.createBuilder(paramEmptyResponse2);
    }

    public static EmptyResponse2 parseDelimitedFrom(InputStream paramInputStream, com.google.protobuf.ExtensionRegistryLite paramExtensionRegistryLite)
            throws IOException
    {
        return parseDelimitedFrom(DEFAULT_INSTANCE, paramInputStream, paramExtensionRegistryLite);
    }

    public static EmptyResponse2 parseFrom(ByteBuffer paramByteBuffer, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteBuffer, paramExtensionRegistryLite);
    }

    public static EmptyResponse2 parseFrom(ByteString paramByteString)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteString);
    }

    public static EmptyResponse2 parseFrom(ByteString paramByteString, com.google.protobuf.ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteString, paramExtensionRegistryLite);
    }

    public static EmptyResponse2 parseFrom(byte[] paramArrayOfByte)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramArrayOfByte);
    }

    public static EmptyResponse2 parseFrom(byte[] paramArrayOfByte, com.google.protobuf.ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramArrayOfByte, paramExtensionRegistryLite);
    }

    public static EmptyResponse2 parseFrom(InputStream paramInputStream)
            throws IOException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramInputStream);
    }

    public static EmptyResponse2 parseFrom(InputStream paramInputStream, com.google.protobuf.ExtensionRegistryLite paramExtensionRegistryLite)
            throws IOException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramInputStream, paramExtensionRegistryLite);
    }

    public static EmptyResponse2 parseFrom(CodedInputStream paramCodedInputStream)
            throws IOException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramCodedInputStream);
    }

    public static EmptyResponse2 parseFrom(CodedInputStream paramCodedInputStream, com.google.protobuf.ExtensionRegistryLite paramExtensionRegistryLite)
            throws IOException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramCodedInputStream, paramExtensionRegistryLite);
    }

    /**
     * Executes once during class initialization; registration lets the runtime find this default
     * by class.
     */
    static
    {
        EmptyResponse2 localEmptyResponse2 = new EmptyResponse2();
        DEFAULT_INSTANCE = localEmptyResponse2;
        GeneratedMessageLite.registerDefaultInstance(EmptyResponse2.class, localEmptyResponse2);
    }

    public static final class EmptyResponseBuilder extends
            GeneratedMessageLite.Builder<EmptyResponse2, EmptyResponseBuilder> {
        private EmptyResponseBuilder()
        {
            // Seeds every builder with the shared default; builders are obtainable only via
            // newBuilder or dynamicMethod.
            super(DEFAULT_INSTANCE);
        }
    }
}
