package app.link.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.velneria.link.MsgTypeOuterClass$MsgType;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ChargeInfo extends GeneratedMessageLite<ChargeInfo, ChargeInfo.Builder> {

    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int LINK_ID_FIELD_NUMBER = 2;
    public static final int AMOUNT_FIELD_NUMBER = 3;
    public static final int PRICE_FIELD_NUMBER = 4;
    public static final int TOTAL_FIELD_NUMBER = 5;
    public static final int TEXT_FIELD_NUMBER = 6;
    public static final int CHARGING_MSG_FIELD_NUMBER = 7;
    private static final ChargeInfo DEFAULT_INSTANCE;
    private static volatile Parser<ChargeInfo> PARSER;
    private int type_;
    private long linkId_;
    private long amount_;
    private long price_;
    private long total_;
    private String text_;
    private String chargingMsg_;

    private ChargeInfo() {
        this.text_ = "";
        this.chargingMsg_ = "";
    }

    public static ChargeInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ChargeInfo parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChargeInfo parseFrom(ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChargeInfo parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChargeInfo parseFrom(ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChargeInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChargeInfo parseFrom(byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChargeInfo parseFrom(InputStream input)
        throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChargeInfo parseFrom(InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input,
            extensionRegistry);
    }

    public static ChargeInfo parseDelimitedFrom(InputStream input)
        throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ChargeInfo parseDelimitedFrom(InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input,
            extensionRegistry);
    }

    public static ChargeInfo parseFrom(CodedInputStream input)
        throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChargeInfo parseFrom(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input,
            extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ChargeInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ChargeInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public int getTypeValue() {
        return this.type_;
    }

    private void setTypeValue(int value) {
        this.type_ = value;
    }

    public MsgTypeOuterClass$MsgType getType() {
        MsgTypeOuterClass$MsgType result = MsgTypeOuterClass$MsgType.forNumber(this.type_);
        return result == null ? MsgTypeOuterClass$MsgType.UNRECOGNIZED : result;
    }

    private void setType(MsgTypeOuterClass$MsgType value) {
        this.type_ = value.getNumber();
    }

    private void clearType() {
        this.type_ = 0;
    }

    public long getLinkId() {
        return this.linkId_;
    }

    private void setLinkId(long value) {
        this.linkId_ = value;
    }

    private void clearLinkId() {
        this.linkId_ = 0;
    }

    public long getAmount() {
        return this.amount_;
    }

    private void setAmount(long value) {
        this.amount_ = value;
    }

    private void clearAmount() {
        this.amount_ = 0;
    }

    public long getPrice() {
        return this.price_;
    }

    private void setPrice(long value) {
        this.price_ = value;
    }

    private void clearPrice() {
        this.price_ = 0;
    }

    public long getTotal() {
        return this.total_;
    }

    private void setTotal(long value) {
        this.total_ = value;
    }

    private void clearTotal() {
        this.total_ = 0;
    }

    public String getText() {
        return this.text_;
    }

    public ByteString getTextBytes() {
        return ByteString.copyFromUtf8(this.text_);
    }

    private void setText(String value) {
        value.getClass();
        this.text_ = value;
    }

    private void clearText() {
        this.text_ = getDefaultInstance().getText();
    }

    private void setTextBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.text_ = value.toStringUtf8();
    }

    public String getChargingMsg() {
        return this.chargingMsg_;
    }

    public ByteString getChargingMsgBytes() {
        return ByteString.copyFromUtf8(this.chargingMsg_);
    }

    private void setChargingMsg(String value) {
        value.getClass();
        this.chargingMsg_ = value;
    }

    private void clearChargingMsg() {
        this.chargingMsg_ = getDefaultInstance().getChargingMsg();
    }

    private void setChargingMsgBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.chargingMsg_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ChargeInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // field names in the order the encoded layout below refers to them
                Object[] objects = {"type_", "linkId_", "amount_", "price_", "total_", "text_", "chargingMsg_"};
                return newMessageInfo(DEFAULT_INSTANCE,
                    "\0\u0007\0\0\u0001\u0007\u0007\0\0\0\u0001\f\u0002\u0003\u0003\u0003\u0004\u0003\u0005\u0003\u0006\u0208\u0007\u0208",
                    objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ChargeInfo.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ChargeInfo defaultInstance = new ChargeInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ChargeInfo.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ChargeInfo, Builder> {

        private Builder() {
            super(ChargeInfo.DEFAULT_INSTANCE);
        }

        public int getTypeValue() {
            return ((ChargeInfo) this.instance).getTypeValue();
        }

        public Builder setTypeValue(int value) {
            copyOnWrite();
            ((ChargeInfo) this.instance).setTypeValue(value);
            return this;
        }

        public MsgTypeOuterClass$MsgType getType() {
            return ((ChargeInfo) this.instance).getType();
        }

        public Builder setType(MsgTypeOuterClass$MsgType value) {
            copyOnWrite();
            ((ChargeInfo) this.instance).setType(value);
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            ((ChargeInfo) this.instance).clearType();
            return this;
        }

        public long getLinkId() {
            return ((ChargeInfo) this.instance).getLinkId();
        }

        public Builder setLinkId(long value) {
            copyOnWrite();
            ((ChargeInfo) this.instance).setLinkId(value);
            return this;
        }

        public Builder clearLinkId() {
            copyOnWrite();
            ((ChargeInfo) this.instance).clearLinkId();
            return this;
        }

        public long getAmount() {
            return ((ChargeInfo) this.instance).getAmount();
        }

        public Builder setAmount(long value) {
            copyOnWrite();
            ((ChargeInfo) this.instance).setAmount(value);
            return this;
        }

        public Builder clearAmount() {
            copyOnWrite();
            ((ChargeInfo) this.instance).clearAmount();
            return this;
        }

        public long getPrice() {
            return ((ChargeInfo) this.instance).getPrice();
        }

        public Builder setPrice(long value) {
            copyOnWrite();
            ((ChargeInfo) this.instance).setPrice(value);
            return this;
        }

        public Builder clearPrice() {
            copyOnWrite();
            ((ChargeInfo) this.instance).clearPrice();
            return this;
        }

        public long getTotal() {
            return ((ChargeInfo) this.instance).getTotal();
        }

        public Builder setTotal(long value) {
            copyOnWrite();
            ((ChargeInfo) this.instance).setTotal(value);
            return this;
        }

        public Builder clearTotal() {
            copyOnWrite();
            ((ChargeInfo) this.instance).clearTotal();
            return this;
        }

        public String getText() {
            return ((ChargeInfo) this.instance).getText();
        }

        public ByteString getTextBytes() {
            return ((ChargeInfo) this.instance).getTextBytes();
        }

        public Builder setText(String value) {
            copyOnWrite();
            ((ChargeInfo) this.instance).setText(value);
            return this;
        }

        public Builder clearText() {
            copyOnWrite();
            ((ChargeInfo) this.instance).clearText();
            return this;
        }

        public Builder setTextBytes(ByteString value) {
            copyOnWrite();
            ((ChargeInfo) this.instance).setTextBytes(value);
            return this;
        }

        public String getChargingMsg() {
            return ((ChargeInfo) this.instance).getChargingMsg();
        }

        public ByteString getChargingMsgBytes() {
            return ((ChargeInfo) this.instance).getChargingMsgBytes();
        }

        public Builder setChargingMsg(String value) {
            copyOnWrite();
            ((ChargeInfo) this.instance).setChargingMsg(value);
            return this;
        }

        public Builder clearChargingMsg() {
            copyOnWrite();
            ((ChargeInfo) this.instance).clearChargingMsg();
            return this;
        }

        public Builder setChargingMsgBytes(ByteString value) {
            copyOnWrite();
            ((ChargeInfo) this.instance).setChargingMsgBytes(value);
            return this;
        }
    }
}
