package app.ads.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MuteNotice extends GeneratedMessageLite<MuteNotice, MuteNotice.Builder> {
    public static final int DURATION_FIELD_NUMBER = 4;
    public static final int END_TIME_FIELD_NUMBER = 3;
    public static final int IS_MUTED_FIELD_NUMBER = 1;
    public static final int MSG_FIELD_NUMBER = 5;
    public static final int NOW_TIME_FIELD_NUMBER = 6;
    private static final MuteNotice DEFAULT_INSTANCE;
    private static volatile Parser<MuteNotice> PARSER = null;
    public static final int START_TIME_FIELD_NUMBER = 2;
    private long duration_;
    private long endTime_;
    private boolean isMuted_;
    private long nowTime_;
    private long startTime_;
    private String msg_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<MuteNotice, MuteNotice.Builder> {

        private Builder() {
            super(MuteNotice.DEFAULT_INSTANCE);
        }

        public Builder setIsMuted(boolean value) {
            copyOnWrite();
            ((MuteNotice) this.instance).setIsMuted(value);
            return this;
        }

        public boolean getIsMuted() {
            return ((MuteNotice) this.instance).getIsMuted();
        }

        public Builder clearIsMuted() {
            copyOnWrite();
            ((MuteNotice) this.instance).clearIsMuted();
            return this;
        }

        public Builder setStartTime(long value) {
            copyOnWrite();
            ((MuteNotice) this.instance).setStartTime(value);
            return this;
        }

        public long getStartTime() {
            return ((MuteNotice) this.instance).getStartTime();
        }

        public Builder clearStartTime() {
            copyOnWrite();
            ((MuteNotice) this.instance).clearStartTime();
            return this;
        }

        public Builder setEndTime(long value) {
            copyOnWrite();
            ((MuteNotice) this.instance).setEndTime(value);
            return this;
        }

        public long getEndTime() {
            return ((MuteNotice) this.instance).getEndTime();
        }

        public Builder clearEndTime() {
            copyOnWrite();
            ((MuteNotice) this.instance).clearEndTime();
            return this;
        }

        public Builder setDuration(long value) {
            copyOnWrite();
            ((MuteNotice) this.instance).setDuration(value);
            return this;
        }

        public long getDuration() {
            return ((MuteNotice) this.instance).getDuration();
        }

        public Builder clearDuration() {
            copyOnWrite();
            ((MuteNotice) this.instance).clearDuration();
            return this;
        }

        public Builder setMsg(String value) {
            copyOnWrite();
            ((MuteNotice) this.instance).setMsg(value);
            return this;
        }

        public String getMsg() {
            return ((MuteNotice) this.instance).getMsg();
        }

        public Builder clearMsg() {
            copyOnWrite();
            ((MuteNotice) this.instance).clearMsg();
            return this;
        }

        public ByteString getMsgBytes() {
            return ((MuteNotice) this.instance).getMsgBytes();
        }

        public Builder setMsgBytes(ByteString value) {
            copyOnWrite();
            ((MuteNotice) this.instance).setMsgBytes(value);
            return this;
        }

        public Builder setNowTime(long value) {
            copyOnWrite();
            ((MuteNotice) this.instance).setNowTime(value);
            return this;
        }

        public long getNowTime() {
            return ((MuteNotice) this.instance).getNowTime();
        }

        public Builder clearNowTime() {
            copyOnWrite();
            ((MuteNotice) this.instance).clearNowTime();
            return this;
        }
    }

    private MuteNotice() {
    }

    private void setIsMuted(boolean value) {
        this.isMuted_ = value;
    }

    public boolean getIsMuted() {
        return this.isMuted_;
    }

    private void setStartTime(long value) {
        this.startTime_ = value;
    }

    public long getStartTime() {
        return this.startTime_;
    }

    private void setEndTime(long value) {
        this.endTime_ = value;
    }

    public long getEndTime() {
        return this.endTime_;
    }

    private void setDuration(long value) {
        this.duration_ = value;
    }

    public long getDuration() {
        return this.duration_;
    }

    private void setMsg(String value) {
        value.getClass();
        this.msg_ = value;
    }

    public String getMsg() {
        return this.msg_;
    }

    public ByteString getMsgBytes() {
        return ByteString.copyFromUtf8(this.msg_);
    }

    private void setMsgBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.msg_ = value.toStringUtf8();
    }

    private void setNowTime(long value) {
        this.nowTime_ = value;
    }

    public long getNowTime() {
        return this.nowTime_;
    }

    public static MuteNotice parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (MuteNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MuteNotice parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MuteNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MuteNotice parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (MuteNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MuteNotice parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MuteNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MuteNotice parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (MuteNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MuteNotice parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MuteNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MuteNotice parseFrom(InputStream input) throws IOException {
        return (MuteNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MuteNotice parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MuteNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MuteNotice parseDelimitedFrom(InputStream input) throws IOException {
        return (MuteNotice) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MuteNotice parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MuteNotice) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MuteNotice parseFrom(CodedInputStream input) throws IOException {
        return (MuteNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MuteNotice parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MuteNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MuteNotice prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MuteNotice();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"isMuted_", "startTime_", "endTime_", "duration_", "msg_", "nowTime_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0007\u0002\u0003\u0003\u0003\u0004\u0002\u0005Ȉ\u0006\u0003", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MuteNotice> parser = PARSER;
                if (parser == null) {
                    synchronized (MuteNotice.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<MuteNotice>(DEFAULT_INSTANCE);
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
        MuteNotice defaultInstance = new MuteNotice();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(MuteNotice.class, defaultInstance);
    }

    public static MuteNotice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MuteNotice> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void clearIsMuted() {
        this.isMuted_ = false;
    }

    private void clearStartTime() {
        this.startTime_ = 0;
    }

    private void clearEndTime() {
        this.endTime_ = 0;
    }

    private void clearDuration() {
        this.duration_ = 0;
    }

    private void clearMsg() {
        this.msg_ = getDefaultInstance().getMsg();
    }

    private void clearNowTime() {
        this.nowTime_ = 0;
    }
}
