package app.gift;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.AbstractMessageLite;
import com.velneria.gift.GiftOuterClass$EnumGiftGroup;
import com.velneria.gift.GiftOuterClass$GiftInfo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class GiftGroup extends GeneratedMessageLite<GiftGroup, GiftGroup.Builder> implements GiftGroupOrBuilder {
    public static final int GIFT_INFO_FIELD_NUMBER = 3;
    public static final int GROUP_FIELD_NUMBER = 2;
    public static final int GROUP_NAME_FIELD_NUMBER = 1;
    private static final GiftGroup DEFAULT_INSTANCE;
    private static volatile Parser<GiftGroup> PARSER;
    public static final int TOTAL_FIELD_NUMBER = 4;
    private Internal.ProtobufList<GiftOuterClass$GiftInfo> giftInfo_ = emptyProtobufList();
    private int group_;
    private String groupName_ = "";
    private long total_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<GiftGroup, Builder> implements GiftGroupOrBuilder {
        private Builder() {
            super(GiftGroup.DEFAULT_INSTANCE);
        }

        @Override
        public String getGroupName() {
            return ((GiftGroup) this.instance).getGroupName();
        }

        @Override
        public ByteString getGroupNameBytes() {
            return ((GiftGroup) this.instance).getGroupNameBytes();
        }

        public Builder setGroupName(String value) {
            copyOnWrite();
            ((GiftGroup) this.instance).setGroupName(value);
            return this;
        }

        public Builder setGroupNameBytes(ByteString value) {
            copyOnWrite();
            ((GiftGroup) this.instance).setGroupNameBytes(value);
            return this;
        }

        public Builder clearGroupName() {
            copyOnWrite();
            ((GiftGroup) this.instance).clearGroupName();
            return this;
        }

        @Override
        public int getGroupValue() {
            return ((GiftGroup) this.instance).getGroupValue();
        }

        public Builder setGroupValue(int value) {
            copyOnWrite();
            ((GiftGroup) this.instance).setGroupValue(value);
            return this;
        }

        public Builder clearGroup() {
            copyOnWrite();
            ((GiftGroup) this.instance).clearGroup();
            return this;
        }

        @Override
        public List<GiftOuterClass$GiftInfo> getGiftInfoList() {
            return Collections.unmodifiableList(((GiftGroup) this.instance).getGiftInfoList());
        }

        @Override
        public int getGiftInfoCount() {
            return ((GiftGroup) this.instance).getGiftInfoCount();
        }

        @Override
        public GiftOuterClass$GiftInfo getGiftInfo(int index) {
            return ((GiftGroup) this.instance).getGiftInfo(index);
        }

        public Builder setGiftInfo(int index, GiftOuterClass$GiftInfo value) {
            copyOnWrite();
            ((GiftGroup) this.instance).setGiftInfo(index, value);
            return this;
        }

        public Builder setGiftInfo(int index, GiftOuterClass$GiftInfo.Builder builderForValue) {
            copyOnWrite();
            ((GiftGroup) this.instance).setGiftInfo(index, (GiftOuterClass$GiftInfo) builderForValue.build());
            return this;
        }

        public Builder addGiftInfo(GiftOuterClass$GiftInfo value) {
            copyOnWrite();
            ((GiftGroup) this.instance).addGiftInfo(value);
            return this;
        }

        public Builder addGiftInfo(int index, GiftOuterClass$GiftInfo value) {
            copyOnWrite();
            ((GiftGroup) this.instance).addGiftInfo(index, value);
            return this;
        }

        public Builder addGiftInfo(GiftOuterClass$GiftInfo.Builder builderForValue) {
            copyOnWrite();
            ((GiftGroup) this.instance).addGiftInfo((GiftOuterClass$GiftInfo) builderForValue.build());
            return this;
        }

        public Builder addGiftInfo(int index, GiftOuterClass$GiftInfo.Builder builderForValue) {
            copyOnWrite();
            ((GiftGroup) this.instance).addGiftInfo(index, (GiftOuterClass$GiftInfo) builderForValue.build());
            return this;
        }

        public Builder addAllGiftInfo(Iterable<? extends GiftOuterClass$GiftInfo> values) {
            copyOnWrite();
            ((GiftGroup) this.instance).addAllGiftInfo(values);
            return this;
        }

        public Builder clearGiftInfo() {
            copyOnWrite();
            ((GiftGroup) this.instance).clearGiftInfo();
            return this;
        }

        public Builder removeGiftInfo(int index) {
            copyOnWrite();
            ((GiftGroup) this.instance).removeGiftInfo(index);
            return this;
        }

        @Override
        public long getTotal() {
            return ((GiftGroup) this.instance).getTotal();
        }

        public Builder setTotal(long value) {
            copyOnWrite();
            ((GiftGroup) this.instance).setTotal(value);
            return this;
        }

        public Builder clearTotal() {
            copyOnWrite();
            ((GiftGroup) this.instance).clearTotal();
            return this;
        }

        @Override
        public GiftOuterClass$EnumGiftGroup getGroup() {
            return ((GiftGroup) this.instance).getGroup();
        }

        public Builder setGroup(GiftOuterClass$EnumGiftGroup value) {
            copyOnWrite();
            ((GiftGroup) this.instance).setGroup(value);
            return this;
        }
    }

    private GiftGroup() {
    }

    @Override
    public String getGroupName() {
        return this.groupName_;
    }

    @Override
    public ByteString getGroupNameBytes() {
        return ByteString.copyFromUtf8(this.groupName_);
    }

    private void setGroupName(String value) {
        if (value != null) {
            this.groupName_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setGroupNameBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.groupName_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearGroupName() {
        this.groupName_ = getDefaultInstance().getGroupName();
    }

    @Override
    public int getGroupValue() {
        return this.group_;
    }

    @Override
    public GiftOuterClass$EnumGiftGroup getGroup() {
        GiftOuterClass$EnumGiftGroup result = GiftOuterClass$EnumGiftGroup.forNumber(this.group_);
        return result == null ? GiftOuterClass$EnumGiftGroup.UNRECOGNIZED : result;
    }

    private void setGroupValue(int value) {
        this.group_ = value;
    }

    private void setGroup(GiftOuterClass$EnumGiftGroup value) {
        if (value != null) {
            this.group_ = value.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    private void clearGroup() {
        this.group_ = 0;
    }

    @Override
    public List<GiftOuterClass$GiftInfo> getGiftInfoList() {
        return this.giftInfo_;
    }

    public List<? extends GiftInfoOrBuilder> getGiftInfoOrBuilderList() {
        return this.giftInfo_;
    }

    @Override
    public int getGiftInfoCount() {
        return this.giftInfo_.size();
    }

    @Override
    public GiftOuterClass$GiftInfo getGiftInfo(int index) {
        return (GiftOuterClass$GiftInfo) this.giftInfo_.get(index);
    }

    public GiftInfoOrBuilder getGiftInfoOrBuilder(int index) {
        return (GiftInfoOrBuilder) this.giftInfo_.get(index);
    }

    private void ensureGiftInfoIsMutable() {
        Internal.ProtobufList<GiftOuterClass$GiftInfo> tmp = this.giftInfo_;
        if (!tmp.isModifiable()) {
            this.giftInfo_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setGiftInfo(int index, GiftOuterClass$GiftInfo value) {
        if (value != null) {
            ensureGiftInfoIsMutable();
            this.giftInfo_.set(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void addGiftInfo(GiftOuterClass$GiftInfo value) {
        if (value != null) {
            ensureGiftInfoIsMutable();
            this.giftInfo_.add(value);
            return;
        }
        throw new NullPointerException();
    }

    private void addGiftInfo(int index, GiftOuterClass$GiftInfo value) {
        if (value != null) {
            ensureGiftInfoIsMutable();
            this.giftInfo_.add(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void addAllGiftInfo(Iterable<? extends GiftOuterClass$GiftInfo> values) {
        ensureGiftInfoIsMutable();
        AbstractMessageLite.addAll(values, this.giftInfo_);
    }

    private void clearGiftInfo() {
        this.giftInfo_ = emptyProtobufList();
    }

    private void removeGiftInfo(int index) {
        ensureGiftInfoIsMutable();
        this.giftInfo_.remove(index);
    }

    @Override
    public long getTotal() {
        return this.total_;
    }

    private void setTotal(long value) {
        this.total_ = value;
    }

    private void clearTotal() {
        this.total_ = 0;
    }

    public static GiftGroup parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (GiftGroup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GiftGroup parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GiftGroup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GiftGroup parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (GiftGroup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GiftGroup parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GiftGroup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GiftGroup parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (GiftGroup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GiftGroup parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GiftGroup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GiftGroup parseFrom(InputStream input) throws IOException {
        return (GiftGroup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GiftGroup parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GiftGroup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GiftGroup parseDelimitedFrom(InputStream input) throws IOException {
        return (GiftGroup) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GiftGroup parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GiftGroup) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GiftGroup parseFrom(CodedInputStream input) throws IOException {
        return (GiftGroup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GiftGroup parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GiftGroup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GiftGroup prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GiftGroup getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GiftGroup> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GiftGroup();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Field layout read by the lite runtime: groupName_ (string), group_ (enum), giftInfo_ (repeated message), total_ (int64).
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001Ȉ\u0002\f\u0003\u001b\u0004\u0003", new Object[]{"groupName_", "group_", "giftInfo_", GiftOuterClass$GiftInfo.class, "total_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (GiftGroup.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GiftGroup defaultInstance = new GiftGroup();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(GiftGroup.class, defaultInstance);
    }
}
