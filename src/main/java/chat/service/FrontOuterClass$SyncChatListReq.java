package chat.service;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import app.chat.UserPosition;
import app.chat.UserPositionOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class FrontOuterClass$SyncChatListReq extends GeneratedMessageLite<FrontOuterClass$SyncChatListReq, FrontOuterClass$SyncChatListReq.Builder> {
    public static final int ANCHOR_APP_ID_FIELD_NUMBER = 2;
    public static final int ANCHOR_ID_FIELD_NUMBER = 1;
    private static final FrontOuterClass$SyncChatListReq DEFAULT_INSTANCE;
    public static final int FULL_DOSE_LIST_POSITION_FIELD_NUMBER = 5;
    public static final int FULL_DOSE_USER_APP_ID_FIELD_NUMBER = 6;
    private static volatile Parser<FrontOuterClass$SyncChatListReq> PARSER = null;
    public static final int OPERATE_TYPE_FIELD_NUMBER = 4;
    public static final int SYNC_INFOS_FIELD_NUMBER = 3;
    private int anchorAppId_;
    private long anchorId_;
    private int fullDoseListPosition_;
    private int fullDoseUserAppId_;
    private int operateType_;
    private Internal.ProtobufList<UserPosition> syncInfos_ = emptyProtobufList();

    private FrontOuterClass$SyncChatListReq() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<FrontOuterClass$SyncChatListReq, Builder> {
        private Builder() {
            super(FrontOuterClass$SyncChatListReq.DEFAULT_INSTANCE);
        }

        public long getAnchorId() {
            return ((FrontOuterClass$SyncChatListReq) this.instance).getAnchorId();
        }

        public Builder setAnchorId(long value) {
            copyOnWrite();
            ((FrontOuterClass$SyncChatListReq) this.instance).setAnchorId(value);
            return this;
        }

        public Builder clearAnchorId() {
            copyOnWrite();
            ((FrontOuterClass$SyncChatListReq) this.instance).clearAnchorId();
            return this;
        }

        public int getAnchorAppId() {
            return ((FrontOuterClass$SyncChatListReq) this.instance).getAnchorAppId();
        }

        public Builder setAnchorAppId(int value) {
            copyOnWrite();
            ((FrontOuterClass$SyncChatListReq) this.instance).setAnchorAppId(value);
            return this;
        }

        public Builder clearAnchorAppId() {
            copyOnWrite();
            ((FrontOuterClass$SyncChatListReq) this.instance).clearAnchorAppId();
            return this;
        }

        public List<UserPosition> getSyncInfosList() {
            return Collections.unmodifiableList(((FrontOuterClass$SyncChatListReq) this.instance).getSyncInfosList());
        }

        public int getSyncInfosCount() {
            return ((FrontOuterClass$SyncChatListReq) this.instance).getSyncInfosCount();
        }

        public UserPosition getSyncInfos(int index) {
            return ((FrontOuterClass$SyncChatListReq) this.instance).getSyncInfos(index);
        }

        public Builder setSyncInfos(int index, UserPosition userPosition) {
            copyOnWrite();
            ((FrontOuterClass$SyncChatListReq) this.instance).setSyncInfos(index, userPosition);
            return this;
        }

        public Builder setSyncInfos(int index, UserPosition.Builder builder) {
            copyOnWrite();
            ((FrontOuterClass$SyncChatListReq) this.instance).setSyncInfos(index, builder.build());
            return this;
        }

        public Builder addSyncInfos(UserPosition userPosition) {
            copyOnWrite();
            ((FrontOuterClass$SyncChatListReq) this.instance).addSyncInfos(userPosition);
            return this;
        }

        public Builder addSyncInfos(int index, UserPosition userPosition) {
            copyOnWrite();
            ((FrontOuterClass$SyncChatListReq) this.instance).addSyncInfos(index, userPosition);
            return this;
        }

        public Builder addSyncInfos(UserPosition.Builder builder) {
            copyOnWrite();
            ((FrontOuterClass$SyncChatListReq) this.instance).addSyncInfos(builder.build());
            return this;
        }

        public Builder addSyncInfos(int index, UserPosition.Builder builder) {
            copyOnWrite();
            ((FrontOuterClass$SyncChatListReq) this.instance).addSyncInfos(index, builder.build());
            return this;
        }

        public Builder addAllSyncInfos(Iterable<? extends UserPosition> iterable) {
            copyOnWrite();
            ((FrontOuterClass$SyncChatListReq) this.instance).addAllSyncInfos(iterable);
            return this;
        }

        public Builder clearSyncInfos() {
            copyOnWrite();
            ((FrontOuterClass$SyncChatListReq) this.instance).clearSyncInfos();
            return this;
        }

        public Builder removeSyncInfos(int index) {
            copyOnWrite();
            ((FrontOuterClass$SyncChatListReq) this.instance).removeSyncInfos(index);
            return this;
        }

        public int getOperateTypeValue() {
            return ((FrontOuterClass$SyncChatListReq) this.instance).getOperateTypeValue();
        }

        public OperateType getOperateType() {
            return ((FrontOuterClass$SyncChatListReq) this.instance).getOperateType();
        }

        public Builder setOperateTypeValue(int value) {
            copyOnWrite();
            ((FrontOuterClass$SyncChatListReq) this.instance).setOperateTypeValue(value);
            return this;
        }

        public Builder setOperateType(OperateType operateType) {
            copyOnWrite();
            ((FrontOuterClass$SyncChatListReq) this.instance).setOperateType(operateType);
            return this;
        }

        public Builder clearOperateType() {
            copyOnWrite();
            ((FrontOuterClass$SyncChatListReq) this.instance).clearOperateType();
            return this;
        }

        public int getFullDoseListPositionValue() {
            return ((FrontOuterClass$SyncChatListReq) this.instance).getFullDoseListPositionValue();
        }

        public FrontOuterClass$enum_position getFullDoseListPosition() {
            return ((FrontOuterClass$SyncChatListReq) this.instance).getFullDoseListPosition();
        }

        public Builder setFullDoseListPositionValue(int value) {
            copyOnWrite();
            ((FrontOuterClass$SyncChatListReq) this.instance).setFullDoseListPositionValue(value);
            return this;
        }

        public Builder setFullDoseListPosition(FrontOuterClass$enum_position position) {
            copyOnWrite();
            ((FrontOuterClass$SyncChatListReq) this.instance).setFullDoseListPosition(position);
            return this;
        }

        public Builder clearFullDoseListPosition() {
            copyOnWrite();
            ((FrontOuterClass$SyncChatListReq) this.instance).clearFullDoseListPosition();
            return this;
        }

        public int getFullDoseUserAppId() {
            return ((FrontOuterClass$SyncChatListReq) this.instance).getFullDoseUserAppId();
        }

        public Builder setFullDoseUserAppId(int value) {
            copyOnWrite();
            ((FrontOuterClass$SyncChatListReq) this.instance).setFullDoseUserAppId(value);
            return this;
        }

        public Builder clearFullDoseUserAppId() {
            copyOnWrite();
            ((FrontOuterClass$SyncChatListReq) this.instance).clearFullDoseUserAppId();
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new FrontOuterClass$SyncChatListReq();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // Field names in declaration order plus the encoded schema of the message
                Object[] objects = {"anchorId_", "anchorAppId_", "syncInfos_", UserPosition.class, "operateType_",
                        "fullDoseListPosition_", "fullDoseUserAppId_"};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0006\0\0\u0001\u0006\u0006\0\u0001\0\u0001\u0003\u0002\u000b\u0003\u001b\u0004\f\u0005\f\u0006\u000b",
                        objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<FrontOuterClass$SyncChatListReq> parser = PARSER;
                if (parser == null) {
                    synchronized (FrontOuterClass$SyncChatListReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public long getAnchorId() {
        return this.anchorId_;
    }

    private void setAnchorId(long value) {
        this.anchorId_ = value;
    }

    private void clearAnchorId() {
        this.anchorId_ = 0;
    }

    public int getAnchorAppId() {
        return this.anchorAppId_;
    }

    private void setAnchorAppId(int value) {
        this.anchorAppId_ = value;
    }

    private void clearAnchorAppId() {
        this.anchorAppId_ = 0;
    }

    public List<UserPosition> getSyncInfosList() {
        return this.syncInfos_;
    }

    public List<? extends UserPositionOrBuilder> getSyncInfosOrBuilderList() {
        return this.syncInfos_;
    }

    public int getSyncInfosCount() {
        return this.syncInfos_.size();
    }

    public UserPosition getSyncInfos(int index) {
        return this.syncInfos_.get(index);
    }

    public UserPositionOrBuilder getSyncInfosOrBuilder(int index) {
        return this.syncInfos_.get(index);
    }

    private void ensureSyncInfosIsMutable() {
        if (!this.syncInfos_.isModifiable()) {
            this.syncInfos_ = GeneratedMessageLite.mutableCopy(this.syncInfos_);
        }
    }

    private void setSyncInfos(int index, UserPosition userPosition) {
        userPosition.getClass();
        ensureSyncInfosIsMutable();
        this.syncInfos_.set(index, userPosition);
    }

    private void addSyncInfos(UserPosition userPosition) {
        userPosition.getClass();
        ensureSyncInfosIsMutable();
        this.syncInfos_.add(userPosition);
    }

    private void addSyncInfos(int index, UserPosition userPosition) {
        userPosition.getClass();
        ensureSyncInfosIsMutable();
        this.syncInfos_.add(index, userPosition);
    }

    private void addAllSyncInfos(Iterable<? extends UserPosition> iterable) {
        ensureSyncInfosIsMutable();
        AbstractMessageLite.addAll(iterable, this.syncInfos_);
    }

    private void clearSyncInfos() {
        this.syncInfos_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeSyncInfos(int index) {
        ensureSyncInfosIsMutable();
        this.syncInfos_.remove(index);
    }

    public int getOperateTypeValue() {
        return this.operateType_;
    }

    public OperateType getOperateType() {
        OperateType forNumber = OperateType.forNumber(this.operateType_);
        return forNumber == null ? OperateType.UNRECOGNIZED : forNumber;
    }

    private void setOperateTypeValue(int value) {
        this.operateType_ = value;
    }

    private void setOperateType(OperateType operateType) {
        this.operateType_ = operateType.getNumber();
    }

    private void clearOperateType() {
        this.operateType_ = 0;
    }

    public int getFullDoseListPositionValue() {
        return this.fullDoseListPosition_;
    }

    public FrontOuterClass$enum_position getFullDoseListPosition() {
        FrontOuterClass$enum_position forNumber = FrontOuterClass$enum_position.forNumber(this.fullDoseListPosition_);
        return forNumber == null ? FrontOuterClass$enum_position.UNRECOGNIZED : forNumber;
    }

    private void setFullDoseListPositionValue(int value) {
        this.fullDoseListPosition_ = value;
    }

    private void setFullDoseListPosition(FrontOuterClass$enum_position position) {
        this.fullDoseListPosition_ = position.getNumber();
    }

    private void clearFullDoseListPosition() {
        this.fullDoseListPosition_ = 0;
    }

    public int getFullDoseUserAppId() {
        return this.fullDoseUserAppId_;
    }

    private void setFullDoseUserAppId(int value) {
        this.fullDoseUserAppId_ = value;
    }

    private void clearFullDoseUserAppId() {
        this.fullDoseUserAppId_ = 0;
    }

    public static FrontOuterClass$SyncChatListReq parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (FrontOuterClass$SyncChatListReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static FrontOuterClass$SyncChatListReq parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (FrontOuterClass$SyncChatListReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static FrontOuterClass$SyncChatListReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (FrontOuterClass$SyncChatListReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static FrontOuterClass$SyncChatListReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (FrontOuterClass$SyncChatListReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static FrontOuterClass$SyncChatListReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (FrontOuterClass$SyncChatListReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FrontOuterClass$SyncChatListReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (FrontOuterClass$SyncChatListReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static FrontOuterClass$SyncChatListReq parseFrom(InputStream inputStream) throws IOException {
        return (FrontOuterClass$SyncChatListReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static FrontOuterClass$SyncChatListReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (FrontOuterClass$SyncChatListReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static FrontOuterClass$SyncChatListReq parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (FrontOuterClass$SyncChatListReq) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static FrontOuterClass$SyncChatListReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (FrontOuterClass$SyncChatListReq) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static FrontOuterClass$SyncChatListReq parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (FrontOuterClass$SyncChatListReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static FrontOuterClass$SyncChatListReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (FrontOuterClass$SyncChatListReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(FrontOuterClass$SyncChatListReq prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static FrontOuterClass$SyncChatListReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<FrontOuterClass$SyncChatListReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        FrontOuterClass$SyncChatListReq defaultInstance = new FrontOuterClass$SyncChatListReq();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(FrontOuterClass$SyncChatListReq.class, defaultInstance);
    }

    public enum OperateType implements Internal.EnumLite {
        OPERATE_TYPE_UNKNOWN(0),
        OPERATE_TYPE_FULL_DOSE(1),
        OPERATE_TYPE_INCREMENT(2),
        UNRECOGNIZED(-1);
        
        public static final int OPERATE_TYPE_FULL_DOSE_VALUE = 1;
        public static final int OPERATE_TYPE_INCREMENT_VALUE = 2;
        public static final int OPERATE_TYPE_UNKNOWN_VALUE = 0;
        private static final Internal.EnumLiteMap<OperateType> internalValueMap = new Internal.EnumLiteMap<OperateType>() {
            @Override
            public OperateType findValueByNumber(int number) {
                return OperateType.forNumber(number);
            }
        };
        private final int value;

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static OperateType valueOf(int number) {
            return forNumber(number);
        }

        public static OperateType forNumber(int number) {
            if (number == 0) {
                return OPERATE_TYPE_UNKNOWN;
            }
            if (number == 1) {
                return OPERATE_TYPE_FULL_DOSE;
            }
            if (number != 2) {
                return null;
            }
            return OPERATE_TYPE_INCREMENT;
        }

        public static Internal.EnumLiteMap<OperateType> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return OperateTypeVerifier.INSTANCE;
        }

        private OperateType(int value) {
            this.value = value;
        }

        public static final class OperateTypeVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new OperateTypeVerifier();

            private OperateTypeVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return OperateType.forNumber(number) != null;
            }
        }
    }
}
