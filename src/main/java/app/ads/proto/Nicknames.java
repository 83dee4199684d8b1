package app.ads.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class Nicknames extends GeneratedMessageLite<Nicknames, Nicknames.Builder> {
    private static final Nicknames DEFAULT_INSTANCE = new Nicknames();
    public static final int NICKNAMES_FIELD_NUMBER = 1;
    private static volatile Parser<Nicknames> PARSER;
    private Internal.ProtobufList<String> nicknames_ = GeneratedMessageLite.emptyProtobufList();

    private Nicknames() {
    }

    private void addAllNicknames(Iterable<String> iterable) {
        ensureNicknamesIsMutable();
        AbstractMessageLite.addAll(iterable, this.nicknames_);
    }

    private void addNicknames(String str) {
        str.getClass();
        ensureNicknamesIsMutable();
        this.nicknames_.add(str);
    }

    private void addNicknamesBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        ensureNicknamesIsMutable();
        this.nicknames_.add(byteString.toStringUtf8());
    }

    private void clearNicknames() {
        this.nicknames_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureNicknamesIsMutable() {
        Internal.ProtobufList<String> protobufList = this.nicknames_;
        if (!protobufList.isModifiable()) {
            this.nicknames_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static Nicknames getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Nicknames parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Nicknames parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<Nicknames> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setNicknames(int i, String str) {
        str.getClass();
        ensureNicknamesIsMutable();
        this.nicknames_.set(i, str);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        Parser<Nicknames> messageParser;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Nicknames();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"nicknames_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Nicknames> messageParser2 = PARSER;
                if (messageParser2 != null) {
                    return messageParser2;
                }
                synchronized (Nicknames.class) {
                    messageParser = PARSER;
                    if (messageParser == null) {
                        messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = messageParser;
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getNicknames(int i) {
        return this.nicknames_.get(i);
    }

    public ByteString getNicknamesBytes(int i) {
        return ByteString.copyFromUtf8(this.nicknames_.get(i));
    }

    public int getNicknamesCount() {
        return this.nicknames_.size();
    }

    public List<String> getNicknamesList() {
        return this.nicknames_;
    }

    public static Builder newBuilder(Nicknames nicknames) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(nicknames);
    }

    public static Nicknames parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Nicknames parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Nicknames parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Nicknames parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Nicknames parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static Nicknames parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Nicknames parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Nicknames parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Nicknames parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Nicknames parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Nicknames, Builder> {
        // the marker argument only selects this constructor

        public Builder addAllNicknames(Iterable<String> iterable) {
            copyOnWrite();
            ((Nicknames) this.instance).addAllNicknames(iterable);
            return this;
        }

        public Builder addNicknames(String str) {
            copyOnWrite();
            ((Nicknames) this.instance).addNicknames(str);
            return this;
        }

        public Builder addNicknamesBytes(ByteString byteString) {
            copyOnWrite();
            ((Nicknames) this.instance).addNicknamesBytes(byteString);
            return this;
        }

        public Builder clearNicknames() {
            copyOnWrite();
            ((Nicknames) this.instance).clearNicknames();
            return this;
        }

        public String getNicknames(int i) {
            return this.instance.getNicknames(i);
        }

        public ByteString getNicknamesBytes(int i) {
            return this.instance.getNicknamesBytes(i);
        }

        public int getNicknamesCount() {
            return this.instance.getNicknamesCount();
        }

        public List<String> getNicknamesList() {
            return Collections.unmodifiableList(((Nicknames) this.instance).getNicknamesList());
        }

        public Builder setNicknames(int i, String str) {
            copyOnWrite();
            ((Nicknames) this.instance).setNicknames(i, str);
            return this;
        }

        private Builder() {
            super(Nicknames.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Nicknames.class, DEFAULT_INSTANCE);
    }
}
