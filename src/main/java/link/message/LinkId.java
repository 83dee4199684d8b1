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

public final class LinkId
        extends GeneratedMessageLite<LinkId, LinkId.LinkIdBuilder> {
    public static final int LINK_ID_FIELD_NUMBER = 1;
    private static final LinkId DEFAULT_INSTANCE;
    private static volatile Parser<LinkId> PARSER;
    private long linkId_;
    private LinkId() {

    }

    private void clearLinkId() {
        this.linkId_ = 0L;
    }

    public static LinkId getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LinkIdBuilder newBuilder() {
        return ((LinkIdBuilder)DEFAULT_INSTANCE.createBuilder());
    }

    public static LinkId parseDelimitedFrom(InputStream paramInputStream)
            throws IOException
    {
        return parseDelimitedFrom(DEFAULT_INSTANCE, paramInputStream);
    }

    public static LinkId parseFrom(ByteBuffer paramByteBuffer)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteBuffer);
    }

    public static com.google.protobuf.Parser<LinkId> parser()
    {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setLinkId(long paramLong)
    {
        this.linkId_ = paramLong;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke paramMethodToInvoke, Object paramObject1, Object paramObject2)
    {
        switch (paramMethodToInvoke)
        {
            case NEW_MUTABLE_INSTANCE:
                return new LinkId();
            case NEW_BUILDER:
                return new LinkIdBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = { "linkId_" };
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0003", objects);

            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the shared parser with double-checked locking.
                Parser<LinkId> parser = PARSER;
                if (parser == null) {
                    synchronized (LinkId.class)
                    {
                        parser = PARSER;
                        if (parser == null)
                        {
                            parser = new DefaultInstanceBasedParser<LinkId>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;

            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte)1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public long getLinkId()
    {
        return this.linkId_;
    }

    public static LinkIdBuilder newBuilder(LinkId paramLinkId)
    {
        return (LinkIdBuilder)DEFAULT_INSTANCE.createBuilder(paramLinkId);
    }

    public static LinkId parseDelimitedFrom(InputStream paramInputStream, com.google.protobuf.ExtensionRegistryLite paramExtensionRegistryLite)
            throws IOException
    {
        return parseDelimitedFrom(DEFAULT_INSTANCE, paramInputStream, paramExtensionRegistryLite);
    }

    public static LinkId parseFrom(ByteBuffer paramByteBuffer, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteBuffer, paramExtensionRegistryLite);
    }

    public static LinkId parseFrom(ByteString paramByteString)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteString);
    }

    public static LinkId parseFrom(ByteString paramByteString, com.google.protobuf.ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteString, paramExtensionRegistryLite);
    }

    public static LinkId parseFrom(byte[] paramArrayOfByte)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramArrayOfByte);
    }

    public static LinkId parseFrom(byte[] paramArrayOfByte, com.google.protobuf.ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramArrayOfByte, paramExtensionRegistryLite);
    }

    public static LinkId parseFrom(InputStream paramInputStream)
            throws IOException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramInputStream);
    }

    public static LinkId parseFrom(InputStream paramInputStream, com.google.protobuf.ExtensionRegistryLite paramExtensionRegistryLite)
            throws IOException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramInputStream, paramExtensionRegistryLite);
    }

    public static LinkId parseFrom(CodedInputStream paramCodedInputStream)
            throws IOException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramCodedInputStream);
    }

    public static LinkId parseFrom(CodedInputStream paramCodedInputStream, com.google.protobuf.ExtensionRegistryLite paramExtensionRegistryLite)
            throws IOException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramCodedInputStream, paramExtensionRegistryLite);
    }

    static
    {
        LinkId localLinkId = new LinkId();
        DEFAULT_INSTANCE = localLinkId;
        GeneratedMessageLite.registerDefaultInstance(LinkId.class, localLinkId);
    }
public static final class LinkIdBuilder extends
            GeneratedMessageLite.Builder<LinkId, LinkIdBuilder> {
        public LinkIdBuilder clearLinkId()
        {
            copyOnWrite();
            ((LinkId)this.instance).clearLinkId();
            return this;
        }

        public long getLinkId()
        {
            return this.instance.getLinkId();
        }

        public LinkIdBuilder setLinkId(long paramLong)
        {
            copyOnWrite();
            ((LinkId)this.instance).setLinkId(paramLong);
            return this;
        }
        private LinkIdBuilder() { super(DEFAULT_INSTANCE); }
    }
}
