package com.velneria.link;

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
import java.util.Objects;

public final class PopUpMsgOuterClass$PopUpMsg extends GeneratedMessageLite<PopUpMsgOuterClass$PopUpMsg, PopUpMsgOuterClass$PopUpMsg.Builder> {
    public static final int CREAT_TIME_FIELD_NUMBER = 4;
    private static final PopUpMsgOuterClass$PopUpMsg DEFAULT_INSTANCE;
    public static final int END_TIME_FIELD_NUMBER = 5;
    public static final int ENUM_POP_UP_FIELD_NUMBER = 6;
    private static volatile Parser<PopUpMsgOuterClass$PopUpMsg> PARSER = null;
    public static final int RECEIVER_ID_FIELD_NUMBER = 2;
    public static final int SCHEME_FIELD_NUMBER = 3;
    public static final int TYPE_FIELD_NUMBER = 1;
    private String creatTime_;
    private String endTime_;
    private int enumPopUp_;
    private long receiverId_;
    private String scheme_;
    private int type_;

    private PopUpMsgOuterClass$PopUpMsg() {
        String str = "";
        this.scheme_ = str;
        this.creatTime_ = str;
        this.endTime_ = str;
    }

    public enum Enum_POP_UP implements Internal.EnumLite {
        UN_USED(0),
        WHOLE(1),
        HALF(2),
        POP_STYLE(3),
        UNRECOGNIZED(-1);
        
        public static final int HALF_VALUE = 2;
        public static final int POP_STYLE_VALUE = 3;
        public static final int UN_USED_VALUE = 0;
        public static final int WHOLE_VALUE = 1;
        private static final Internal.EnumLiteMap<Enum_POP_UP> internalValueMap = new Internal.EnumLiteMap<Enum_POP_UP>() {
            @Override
            public Enum_POP_UP findValueByNumber(int number) {
                return Enum_POP_UP.forNumber(number);
            }
        };
        private final int value;

        Enum_POP_UP(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        @Deprecated
        public static Enum_POP_UP valueOf(int number) {
            return forNumber(number);
        }

        public static Enum_POP_UP forNumber(int number) {
            if (number == 0) {
                return UN_USED;
            }
            if (number == 1) {
                return WHOLE;
            }
            if (number != 2) {
                return number != 3 ? null : POP_STYLE;
            }
            return HALF;
        }

        public static Internal.EnumLiteMap<Enum_POP_UP> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return PopUpStyleVerifier.INSTANCE;
        }

        public static final class PopUpStyleVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new PopUpStyleVerifier();

            private PopUpStyleVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return Enum_POP_UP.forNumber(number) != null;
            }
        }
    }

    public int getTypeValue() {
        return this.type_;
    }

    public MsgTypeOuterClass$MsgType getType() {
        MsgTypeOuterClass$MsgType forNumber = MsgTypeOuterClass$MsgType.forNumber(this.type_);
        return forNumber == null ? MsgTypeOuterClass$MsgType.UNRECOGNIZED : forNumber;
    }

    private void setTypeValue(int value) {
        this.type_ = value;
    }

    private void setType(MsgTypeOuterClass$MsgType msgType) {
        this.type_ = msgType.getNumber();
    }

    private void clearType() {
        this.type_ = 0;
    }

    public long getReceiverId() {
        return this.receiverId_;
    }

    private void setReceiverId(long value) {
        this.receiverId_ = value;
    }

    private void clearReceiverId() {
        this.receiverId_ = 0;
    }

    public String getScheme() {
        return this.scheme_;
    }

    public ByteString getSchemeBytes() {
        return ByteString.copyFromUtf8(this.scheme_);
    }

    private void setScheme(String str) {
        Objects.requireNonNull(str);
        this.scheme_ = str;
    }

    private void setSchemeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.scheme_ = byteString.toStringUtf8();
    }

    private void clearScheme() {
        this.scheme_ = getDefaultInstance().getScheme();
    }

    public String getCreatTime() {
        return this.creatTime_;
    }

    public ByteString getCreatTimeBytes() {
        return ByteString.copyFromUtf8(this.creatTime_);
    }

    private void setCreatTime(String str) {
        Objects.requireNonNull(str);
        this.creatTime_ = str;
    }

    private void setCreatTimeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.creatTime_ = byteString.toStringUtf8();
    }

    private void clearCreatTime() {
        this.creatTime_ = getDefaultInstance().getCreatTime();
    }

    public String getEndTime() {
        return this.endTime_;
    }

    public ByteString getEndTimeBytes() {
        return ByteString.copyFromUtf8(this.endTime_);
    }

    private void setEndTime(String str) {
        Objects.requireNonNull(str);
        this.endTime_ = str;
    }

    private void setEndTimeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.endTime_ = byteString.toStringUtf8();
    }

    private void clearEndTime() {
        this.endTime_ = getDefaultInstance().getEndTime();
    }

    public int getEnumPopUpValue() {
        return this.enumPopUp_;
    }

    public Enum_POP_UP getEnumPopUp() {
        Enum_POP_UP forNumber = Enum_POP_UP.forNumber(this.enumPopUp_);
        return forNumber == null ? Enum_POP_UP.UNRECOGNIZED : forNumber;
    }

    private void setEnumPopUpValue(int value) {
        this.enumPopUp_ = value;
    }

    private void setEnumPopUp(Enum_POP_UP enum_POP_UP) {
        this.enumPopUp_ = enum_POP_UP.getNumber();
    }

    private void clearEnumPopUp() {
        this.enumPopUp_ = 0;
    }

    public static PopUpMsgOuterClass$PopUpMsg parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static PopUpMsgOuterClass$PopUpMsg parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static PopUpMsgOuterClass$PopUpMsg parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static PopUpMsgOuterClass$PopUpMsg parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static PopUpMsgOuterClass$PopUpMsg parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static PopUpMsgOuterClass$PopUpMsg parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static PopUpMsgOuterClass$PopUpMsg parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PopUpMsgOuterClass$PopUpMsg parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PopUpMsgOuterClass$PopUpMsg parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PopUpMsgOuterClass$PopUpMsg parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PopUpMsgOuterClass$PopUpMsg parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static PopUpMsgOuterClass$PopUpMsg parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PopUpMsgOuterClass$PopUpMsg prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PopUpMsgOuterClass$PopUpMsg, Builder> {
        private Builder() {
            super(PopUpMsgOuterClass$PopUpMsg.DEFAULT_INSTANCE);
        }

        public int getTypeValue() {
            return this.instance.getTypeValue();
        }

        public Builder setTypeValue(int value) {
            copyOnWrite();
            ((PopUpMsgOuterClass$PopUpMsg) this.instance).setTypeValue(value);
            return this;
        }

        public MsgTypeOuterClass$MsgType getType() {
            return this.instance.getType();
        }

        public Builder setType(MsgTypeOuterClass$MsgType msgType) {
            copyOnWrite();
            ((PopUpMsgOuterClass$PopUpMsg) this.instance).setType(msgType);
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            ((PopUpMsgOuterClass$PopUpMsg) this.instance).clearType();
            return this;
        }

        public long getReceiverId() {
            return this.instance.getReceiverId();
        }

        public Builder setReceiverId(long value) {
            copyOnWrite();
            ((PopUpMsgOuterClass$PopUpMsg) this.instance).setReceiverId(value);
            return this;
        }

        public Builder clearReceiverId() {
            copyOnWrite();
            ((PopUpMsgOuterClass$PopUpMsg) this.instance).clearReceiverId();
            return this;
        }

        public String getScheme() {
            return this.instance.getScheme();
        }

        public ByteString getSchemeBytes() {
            return this.instance.getSchemeBytes();
        }

        public Builder setScheme(String str) {
            copyOnWrite();
            ((PopUpMsgOuterClass$PopUpMsg) this.instance).setScheme(str);
            return this;
        }

        public Builder setSchemeBytes(ByteString byteString) {
            copyOnWrite();
            ((PopUpMsgOuterClass$PopUpMsg) this.instance).setSchemeBytes(byteString);
            return this;
        }

        public Builder clearScheme() {
            copyOnWrite();
            ((PopUpMsgOuterClass$PopUpMsg) this.instance).clearScheme();
            return this;
        }

        public String getCreatTime() {
            return this.instance.getCreatTime();
        }

        public ByteString getCreatTimeBytes() {
            return this.instance.getCreatTimeBytes();
        }

        public Builder setCreatTime(String str) {
            copyOnWrite();
            ((PopUpMsgOuterClass$PopUpMsg) this.instance).setCreatTime(str);
            return this;
        }

        public Builder setCreatTimeBytes(ByteString byteString) {
            copyOnWrite();
            ((PopUpMsgOuterClass$PopUpMsg) this.instance).setCreatTimeBytes(byteString);
            return this;
        }

        public Builder clearCreatTime() {
            copyOnWrite();
            ((PopUpMsgOuterClass$PopUpMsg) this.instance).clearCreatTime();
            return this;
        }

        public String getEndTime() {
            return this.instance.getEndTime();
        }

        public ByteString getEndTimeBytes() {
            return this.instance.getEndTimeBytes();
        }

        public Builder setEndTime(String str) {
            copyOnWrite();
            ((PopUpMsgOuterClass$PopUpMsg) this.instance).setEndTime(str);
            return this;
        }

        public Builder setEndTimeBytes(ByteString byteString) {
            copyOnWrite();
            ((PopUpMsgOuterClass$PopUpMsg) this.instance).setEndTimeBytes(byteString);
            return this;
        }

        public Builder clearEndTime() {
            copyOnWrite();
            ((PopUpMsgOuterClass$PopUpMsg) this.instance).clearEndTime();
            return this;
        }

        public int getEnumPopUpValue() {
            return this.instance.getEnumPopUpValue();
        }

        public Builder setEnumPopUpValue(int value) {
            copyOnWrite();
            ((PopUpMsgOuterClass$PopUpMsg) this.instance).setEnumPopUpValue(value);
            return this;
        }

        public Enum_POP_UP getEnumPopUp() {
            return this.instance.getEnumPopUp();
        }

        public Builder setEnumPopUp(Enum_POP_UP enum_POP_UP) {
            copyOnWrite();
            ((PopUpMsgOuterClass$PopUpMsg) this.instance).setEnumPopUp(enum_POP_UP);
            return this;
        }

        public Builder clearEnumPopUp() {
            copyOnWrite();
            ((PopUpMsgOuterClass$PopUpMsg) this.instance).clearEnumPopUp();
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PopUpMsgOuterClass$PopUpMsg();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\f\u0002\u0003\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006\f", new Object[]{"type_", "receiverId_", "scheme_", "creatTime_", "endTime_", "enumPopUp_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PopUpMsgOuterClass$PopUpMsg> parser = PARSER;
                if (parser == null) {
                    synchronized (PopUpMsgOuterClass$PopUpMsg.class) {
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

    static {
        PopUpMsgOuterClass$PopUpMsg popUpMsg = new PopUpMsgOuterClass$PopUpMsg();
        DEFAULT_INSTANCE = popUpMsg;
        GeneratedMessageLite.registerDefaultInstance(PopUpMsgOuterClass$PopUpMsg.class, popUpMsg);
    }

    public static PopUpMsgOuterClass$PopUpMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PopUpMsgOuterClass$PopUpMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
