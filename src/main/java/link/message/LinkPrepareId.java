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

public final class LinkPrepareId extends
        GeneratedMessageLite<LinkPrepareId, LinkPrepareId.LinkPrepareIdBuilder> {
    public static final int LINK_PREPARE_ID_FIELD_NUMBER = 1;
    private static final LinkPrepareId DEFAULT_INSTANCE;
    private static volatile Parser<LinkPrepareId> PARSER;
    private long linkPrepareId_;

    private LinkPrepareId(){}

    private void clearLinkPrepareId()
    {
        this.linkPrepareId_ = 0L;
    }

    public static LinkPrepareId getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static LinkPrepareIdBuilder newBuilder()
    {
        return ((LinkPrepareIdBuilder)DEFAULT_INSTANCE.createBuilder());
    }

    public static LinkPrepareId parseDelimitedFrom(InputStream paramInputStream)
            throws IOException
    {
        return parseDelimitedFrom(DEFAULT_INSTANCE, paramInputStream);
    }

    public static LinkPrepareId parseFrom(ByteBuffer paramByteBuffer)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteBuffer);
    }

    public static com.google.protobuf.Parser<LinkPrepareId> parser()
    {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setLinkPrepareId(long paramLong)
    {
        this.linkPrepareId_ = paramLong;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke paramMethodToInvoke, Object paramObject1, Object paramObject2)
    {
        switch (paramMethodToInvoke)
        {
            case NEW_MUTABLE_INSTANCE:
                return new LinkPrepareId();
            case NEW_BUILDER:
                return new LinkPrepareIdBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = { "linkPrepareId_" };
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0003", objects);

            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the shared parser with double-checked locking.
                Parser<LinkPrepareId> parser = PARSER;
                if (parser == null) {
                    synchronized (LinkPrepareId.class)
                    {
                        parser = PARSER;
                        if (parser == null)
                        {
                            parser = new DefaultInstanceBasedParser<LinkPrepareId>(DEFAULT_INSTANCE);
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

    public long getLinkPrepareId()
    {
        return this.linkPrepareId_;
    }

    public static LinkPrepareIdBuilder newBuilder(LinkPrepareId paramLinkPrepareId)
    {
        return (LinkPrepareIdBuilder)DEFAULT_INSTANCE.createBuilder(paramLinkPrepareId);
    }

    public static LinkPrepareId parseDelimitedFrom(InputStream paramInputStream, com.google.protobuf.ExtensionRegistryLite paramExtensionRegistryLite)
            throws IOException
    {
        return parseDelimitedFrom(DEFAULT_INSTANCE, paramInputStream, paramExtensionRegistryLite);
    }

    public static LinkPrepareId parseFrom(ByteBuffer paramByteBuffer, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteBuffer, paramExtensionRegistryLite);
    }

    public static LinkPrepareId parseFrom(ByteString paramByteString)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteString);
    }

    public static LinkPrepareId parseFrom(ByteString paramByteString, com.google.protobuf.ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteString, paramExtensionRegistryLite);
    }

    public static LinkPrepareId parseFrom(byte[] paramArrayOfByte)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramArrayOfByte);
    }

    public static LinkPrepareId parseFrom(byte[] paramArrayOfByte, com.google.protobuf.ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramArrayOfByte, paramExtensionRegistryLite);
    }

    public static LinkPrepareId parseFrom(InputStream paramInputStream)
            throws IOException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramInputStream);
    }

    public static LinkPrepareId parseFrom(InputStream paramInputStream, com.google.protobuf.ExtensionRegistryLite paramExtensionRegistryLite)
            throws IOException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramInputStream, paramExtensionRegistryLite);
    }

    public static LinkPrepareId parseFrom(CodedInputStream paramCodedInputStream)
            throws IOException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramCodedInputStream);
    }

    public static LinkPrepareId parseFrom(CodedInputStream paramCodedInputStream, com.google.protobuf.ExtensionRegistryLite paramExtensionRegistryLite)
            throws IOException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramCodedInputStream, paramExtensionRegistryLite);
    }

    static
    {
        LinkPrepareId localLinkPrepareId = new LinkPrepareId();
        DEFAULT_INSTANCE = localLinkPrepareId;
        GeneratedMessageLite.registerDefaultInstance(LinkPrepareId.class, localLinkPrepareId);
    }
public static final class LinkPrepareIdBuilder extends
            GeneratedMessageLite.Builder<LinkPrepareId, LinkPrepareIdBuilder> {
        public LinkPrepareIdBuilder clearLinkPrepareId()
        {
            copyOnWrite();
            ((LinkPrepareId)this.instance).clearLinkPrepareId();
            return this;
        }

        public long getLinkPrepareId()
        {
            return this.instance.getLinkPrepareId();
        }

        public LinkPrepareIdBuilder setLinkPrepareId(long paramLong)
        {
            copyOnWrite();
            ((LinkPrepareId)this.instance).setLinkPrepareId(paramLong);
            return this;
        }
        private LinkPrepareIdBuilder() { super(DEFAULT_INSTANCE); }
    }
}
