/*
 * Defines a protobuf lite message type that carries no fields. One shared default instance is
 * created when the class initializes, and every entry point is built on it. The builder factories
 * start from it, and each parse overload hands it to the GeneratedMessageLite helpers as the
 * template for the result. The protobuf runtime calls back into dynamicMethod to make new
 * instances and builders, get the message layout and get the lazily created parser.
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

public final class EmptyRequest2 extends GeneratedMessageLite<EmptyRequest2, EmptyRequest2.EmptyRequestBuilder> {
    /**
     * Shared default message, assigned once in the static block below, so every static method can
     * use it without a null check.
     */
    private static final EmptyRequest2 DEFAULT_INSTANCE;
    /**
     * Volatile so that a thread reading a non-null value also sees a fully constructed parser from
     * the thread that published it.
     */
    private static volatile Parser<EmptyRequest2> PARSER;

    /**
     * Private, so new instances come only from the static block and the NEW_MUTABLE_INSTANCE
     * branch of dynamicMethod.
     */
    private EmptyRequest2(){}


    public static EmptyRequest2 getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Seeds the builder with the default instance; with no fields to set, building from it yields
     * a message equal to that default.
     */
    public static EmptyRequestBuilder newBuilder()
    {
        return ((EmptyRequestBuilder)DEFAULT_INSTANCE.createBuilder());
    }

    /**
     * Reads a varint length prefix and then only that many bytes, so several messages can sit one
     * after another on one stream.
     */
    public static EmptyRequest2 parseDelimitedFrom(InputStream paramInputStream)
            throws IOException
    {
        return parseDelimitedFrom(DEFAULT_INSTANCE, paramInputStream);
    }

    /**
     * Every parseFrom overload passes DEFAULT_INSTANCE as the template and lets the library throw
     * InvalidProtocolBufferException on malformed input; the variants differ only in input type
     * and in whether an extension registry is passed on.
     */
    public static EmptyRequest2 parseFrom(ByteBuffer paramByteBuffer)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteBuffer);
    }

    /**
     * Hands back the same parser that the GET_PARSER branch below creates on first use.
     */
    public static com.google.protobuf.Parser<EmptyRequest2> parser()
    {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Answers the lifecycle requests the protobuf runtime makes; any request the switch does not
     * return for ends at the exception below it.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke paramMethodToInvoke, Object paramObject1, Object paramObject2)
    {
        switch (paramMethodToInvoke)
        {
            case NEW_MUTABLE_INSTANCE:
                return new EmptyRequest2();
            case NEW_BUILDER:
                return new EmptyRequestBuilder();
            case BUILD_MESSAGE_INFO:
                // Describes the layout from the default instance, with a null object array because
                // there are no field names to list.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);

            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the shared parser with double-checked locking.
                Parser<EmptyRequest2> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyRequest2.class)
                    {
                        // Reads PARSER again under the lock because another thread may have set it
                        // between the unsynchronized check and taking the lock; skipping this
                        // would let two parsers be built.
                        parser = PARSER;
                        if (parser == null)
                        {
                            parser = new DefaultInstanceBasedParser<EmptyRequest2>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;

            case GET_MEMOIZED_IS_INITIALIZED:
                // Always answers 1, meaning initialized, so the initialization check on build or
                // parse never fails for this type.
                return Byte.valueOf((byte)1);
            // Nothing is cached here, so the value the runtime passes in is dropped.
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        // Reached for any MethodToInvoke value not listed above.
        throw new UnsupportedOperationException();
    }

    /**
     * The builder starts from the contents of the given message instead of from the default.
     */
    public static EmptyRequestBuilder newBuilder(EmptyRequest2 paramEmptyRequest2)
    {
        return (EmptyRequestBuilder)DEFAULT_INSTANCE.createBuilder(paramEmptyRequest2);
    }

    public static EmptyRequest2 parseDelimitedFrom(InputStream paramInputStream, com.google.protobuf.ExtensionRegistryLite paramExtensionRegistryLite)
            throws IOException
    {
        return parseDelimitedFrom(DEFAULT_INSTANCE, paramInputStream, paramExtensionRegistryLite);
    }

    public static EmptyRequest2 parseFrom(ByteBuffer paramByteBuffer, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteBuffer, paramExtensionRegistryLite);
    }

    public static EmptyRequest2 parseFrom(ByteString paramByteString)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteString);
    }

    public static EmptyRequest2 parseFrom(ByteString paramByteString, com.google.protobuf.ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteString, paramExtensionRegistryLite);
    }

    public static EmptyRequest2 parseFrom(byte[] paramArrayOfByte)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramArrayOfByte);
    }

    public static EmptyRequest2 parseFrom(byte[] paramArrayOfByte, com.google.protobuf.ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramArrayOfByte, paramExtensionRegistryLite);
    }

    public static EmptyRequest2 parseFrom(InputStream paramInputStream)
            throws IOException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramInputStream);
    }

    public static EmptyRequest2 parseFrom(InputStream paramInputStream, com.google.protobuf.ExtensionRegistryLite paramExtensionRegistryLite)
            throws IOException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramInputStream, paramExtensionRegistryLite);
    }

    public static EmptyRequest2 parseFrom(CodedInputStream paramCodedInputStream)
            throws IOException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramCodedInputStream);
    }

    public static EmptyRequest2 parseFrom(CodedInputStream paramCodedInputStream, com.google.protobuf.ExtensionRegistryLite paramExtensionRegistryLite)
            throws IOException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramCodedInputStream, paramExtensionRegistryLite);
    }

    /**
     * Runs once at class initialization, before any static method can read DEFAULT_INSTANCE;
     * registering it lets the runtime look up the default by class.
     */
    static
    {
        EmptyRequest2 localEmptyRequest2 = new EmptyRequest2();
        DEFAULT_INSTANCE = localEmptyRequest2;
        GeneratedMessageLite.registerDefaultInstance(EmptyRequest2.class, localEmptyRequest2);
    }

    public static final class EmptyRequestBuilder extends
            GeneratedMessageLite.Builder<EmptyRequest2, EmptyRequestBuilder> {
        private EmptyRequestBuilder()
        {
            // Each builder is seeded with the shared default instance and can only be created
            // through newBuilder or dynamicMethod.
            super(DEFAULT_INSTANCE);
        }
    }
}
