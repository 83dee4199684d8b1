package app.ads.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class IntimacyPage extends GeneratedMessageLite<IntimacyPage, IntimacyPage.IntimacyPageBuilder> {
    public static final int INTIMACY_INFOS_FIELD_NUMBER = 1;
    public static final int MORE_FIELD_NUMBER = 2;
    public static final int OFFSET_FIELD_NUMBER = 3;
    private static volatile Parser<IntimacyPage> PARSER = null;
    public static final int TOTAL_FIELD_NUMBER = 4;
    private boolean more_;
    private long offset_;
    private long total_;
    private static final IntimacyPage DEFAULT_INSTANCE = new IntimacyPage();
    private ProtobufList<UserIntimacy> intimacyInfos_ = emptyProtobufList();

    // Registers the default instance so the runtime can look it up by class
    static {
        GeneratedMessageLite.registerDefaultInstance(IntimacyPage.class, DEFAULT_INSTANCE);
    }

    private IntimacyPage() {
    }

    private void addAllIntimacyInfos(Iterable<? extends UserIntimacy> iterable) {
        ensureIntimacyInfosIsMutable();
        AbstractMessageLite.addAll(iterable, this.intimacyInfos_);
    }

    private void addIntimacyInfos(UserIntimacy userIntimacy) {
        Objects.requireNonNull(userIntimacy);
        ensureIntimacyInfosIsMutable();
        this.intimacyInfos_.add(userIntimacy);
    }

    private void clearIntimacyInfos() {
        this.intimacyInfos_ = emptyProtobufList();
    }

    private void clearMore() {
        this.more_ = false;
    }

    private void clearOffset() {
        this.offset_ = 0L;
    }

    private void clearTotal() {
        this.total_ = 0L;
    }

    private void ensureIntimacyInfosIsMutable() {
        ProtobufList<UserIntimacy> protobufList = this.intimacyInfos_;
        if (protobufList.isModifiable()) {
            return;
        }
        this.intimacyInfos_ = GeneratedMessageLite.mutableCopy(protobufList);
    }

    public static IntimacyPage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IntimacyPageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static IntimacyPage parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IntimacyPage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<IntimacyPage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeIntimacyInfos(int index) {
        ensureIntimacyInfosIsMutable();
        this.intimacyInfos_.remove(index);
    }

    private void setIntimacyInfos(int index, UserIntimacy userIntimacy) {
        Objects.requireNonNull(userIntimacy);
        ensureIntimacyInfosIsMutable();
        this.intimacyInfos_.set(index, userIntimacy);
    }

    private void setMore(boolean more) {
        this.more_ = more;
    }

    private void setOffset(long offset) {
        this.offset_ = offset;
    }

    private void setTotal(long total) {
        this.total_ = total;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new IntimacyPage();
            case NEW_BUILDER:
                return new IntimacyPageBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"intimacyInfos_", UserIntimacy.class, "more_", "offset_", "total_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u001b\u0002\u0007\u0003\u0003\u0004\u0003", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IntimacyPage> parser = PARSER;
                if (parser == null) {
                    synchronized (IntimacyPage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public UserIntimacy getIntimacyInfos(int index) {
        return this.intimacyInfos_.get(index);
    }

    public int getIntimacyInfosCount() {
        return this.intimacyInfos_.size();
    }

    public List<UserIntimacy> getIntimacyInfosList() {
        return this.intimacyInfos_;
    }

    public IntimacyInfoOrBuilder getIntimacyInfosOrBuilder(int index) {
        return this.intimacyInfos_.get(index);
    }

    public List<? extends IntimacyInfoOrBuilder> getIntimacyInfosOrBuilderList() {
        return this.intimacyInfos_;
    }

    public boolean getMore() {
        return this.more_;
    }

    public long getOffset() {
        return this.offset_;
    }

    public long getTotal() {
        return this.total_;
    }

    public static IntimacyPageBuilder newBuilder(IntimacyPage intimacyPage) {
        return DEFAULT_INSTANCE.createBuilder(intimacyPage);
    }

    public static IntimacyPage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static IntimacyPage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static IntimacyPage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    private void addIntimacyInfos(int index, UserIntimacy userIntimacy) {
        Objects.requireNonNull(userIntimacy);
        ensureIntimacyInfosIsMutable();
        this.intimacyInfos_.add(index, userIntimacy);
    }

    public static IntimacyPage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static IntimacyPage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IntimacyPage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static IntimacyPage parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IntimacyPage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static IntimacyPage parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static IntimacyPage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class IntimacyPageBuilder extends GeneratedMessageLite.Builder<IntimacyPage, IntimacyPageBuilder> {
        private IntimacyPageBuilder() {
            super(IntimacyPage.DEFAULT_INSTANCE);
        }

        public IntimacyPageBuilder addAllIntimacyInfos(Iterable<? extends UserIntimacy> iterable) {
            copyOnWrite();
            ((IntimacyPage) this.instance).addAllIntimacyInfos(iterable);
            return this;
        }

        public IntimacyPageBuilder addIntimacyInfos(UserIntimacy userIntimacy) {
            copyOnWrite();
            ((IntimacyPage) this.instance).addIntimacyInfos(userIntimacy);
            return this;
        }

        public IntimacyPageBuilder clearIntimacyInfos() {
            copyOnWrite();
            ((IntimacyPage) this.instance).clearIntimacyInfos();
            return this;
        }

        public IntimacyPageBuilder clearMore() {
            copyOnWrite();
            ((IntimacyPage) this.instance).clearMore();
            return this;
        }

        public IntimacyPageBuilder clearOffset() {
            copyOnWrite();
            ((IntimacyPage) this.instance).clearOffset();
            return this;
        }

        public IntimacyPageBuilder clearTotal() {
            copyOnWrite();
            ((IntimacyPage) this.instance).clearTotal();
            return this;
        }

        public UserIntimacy getIntimacyInfos(int index) {
            return ((IntimacyPage) this.instance).getIntimacyInfos(index);
        }

        public int getIntimacyInfosCount() {
            return ((IntimacyPage) this.instance).getIntimacyInfosCount();
        }

        public List<UserIntimacy> getIntimacyInfosList() {
            return Collections.unmodifiableList(((IntimacyPage) this.instance).getIntimacyInfosList());
        }

        public boolean getMore() {
            return ((IntimacyPage) this.instance).getMore();
        }

        public long getOffset() {
            return ((IntimacyPage) this.instance).getOffset();
        }

        public long getTotal() {
            return ((IntimacyPage) this.instance).getTotal();
        }

        public IntimacyPageBuilder removeIntimacyInfos(int index) {
            copyOnWrite();
            ((IntimacyPage) this.instance).removeIntimacyInfos(index);
            return this;
        }

        public IntimacyPageBuilder setIntimacyInfos(int index, UserIntimacy userIntimacy) {
            copyOnWrite();
            ((IntimacyPage) this.instance).setIntimacyInfos(index, userIntimacy);
            return this;
        }

        public IntimacyPageBuilder setMore(boolean more) {
            copyOnWrite();
            ((IntimacyPage) this.instance).setMore(more);
            return this;
        }

        public IntimacyPageBuilder setOffset(long offset) {
            copyOnWrite();
            ((IntimacyPage) this.instance).setOffset(offset);
            return this;
        }

        public IntimacyPageBuilder setTotal(long total) {
            copyOnWrite();
            ((IntimacyPage) this.instance).setTotal(total);
            return this;
        }

        public IntimacyPageBuilder addIntimacyInfos(int index, UserIntimacy userIntimacy) {
            copyOnWrite();
            ((IntimacyPage) this.instance).addIntimacyInfos(index, userIntimacy);
            return this;
        }

        public IntimacyPageBuilder setIntimacyInfos(int index, UserIntimacy.Builder builder) {
            copyOnWrite();
            ((IntimacyPage) this.instance).setIntimacyInfos(index, builder.build());
            return this;
        }

        public IntimacyPageBuilder addIntimacyInfos(UserIntimacy.Builder builder) {
            copyOnWrite();
            ((IntimacyPage) this.instance).addIntimacyInfos(builder.build());
            return this;
        }

        public IntimacyPageBuilder addIntimacyInfos(int index, UserIntimacy.Builder builder) {
            copyOnWrite();
            ((IntimacyPage) this.instance).addIntimacyInfos(index, builder.build());
            return this;
        }

    }
}
