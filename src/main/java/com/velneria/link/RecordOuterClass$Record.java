package com.velneria.link;

import com.google.protobuf.GeneratedMessageLite;


import app.link.messages.RecordResponseOrBuilder;
import app.link.messages.UserInfo;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RecordOuterClass$Record extends GeneratedMessageLite<RecordOuterClass$Record, RecordOuterClass$Record.RecordBuilder> implements RecordResponseOrBuilder {
    public static final int DURATION_FIELD_NUMBER = 2;
    public static final int END_TIME_FIELD_NUMBER = 4;
    private static final RecordOuterClass$Record DEFAULT_INSTANCE = new RecordOuterClass$Record();
    public static final int LINK_ID_FIELD_NUMBER = 1;
    public static final int MODE_FIELD_NUMBER = 3;
    private static volatile Parser<RecordOuterClass$Record> PARSER = null;
    public static final int PRICE_FIELD_NUMBER = 6;
    public static final int USER_INFO_FIELD_NUMBER = 5;
    private int duration_;
    private long linkId_;
    private int mode_;
    private long price_;
    private UserInfo userInfo_;
    private String endTime_ = "";

    public enum MODE implements Internal.EnumLite {
        MODE_AUDIO(0),
        MODE_VIDEO(1),
        UNRECOGNIZED(-1);
        
        public static final int MODE_AUDIO_VALUE = 0;
        public static final int MODE_VIDEO_VALUE = 1;
        private static final Internal.EnumLiteMap<MODE> internalValueMap = new Internal.EnumLiteMap<MODE>() {
            @Override
            public MODE findValueByNumber(int i) {
                return MODE.forNumber(i);
            }
        };
        private final int value;

        public static final class ModeVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new ModeVerifier();

            private ModeVerifier() {
            }

            @Override
            public boolean isInRange(int i) {
                return MODE.forNumber(i) != null;
            }
        }

        MODE(int i) {
            this.value = i;
        }

        public static MODE forNumber(int i) {
            if (i == 0) {
                return MODE_AUDIO;
            }
            if (i != 1) {
                return null;
            }
            return MODE_VIDEO;
        }

        public static Internal.EnumLiteMap<MODE> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return ModeVerifier.INSTANCE;
        }

        @Deprecated
        public static MODE valueOf(int i) {
            return forNumber(i);
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    public static final class RecordBuilder extends GeneratedMessageLite.Builder<RecordOuterClass$Record, RecordBuilder> implements RecordResponseOrBuilder {
        // Marker-typed constructor used when the message creates its own builder.

        public RecordBuilder clearDuration() {
            copyOnWrite();
            ((RecordOuterClass$Record) this.instance).clearDuration();
            return this;
        }

        public RecordBuilder clearEndTime() {
            copyOnWrite();
            ((RecordOuterClass$Record) this.instance).clearEndTime();
            return this;
        }

        public RecordBuilder clearLinkId() {
            copyOnWrite();
            ((RecordOuterClass$Record) this.instance).clearLinkId();
            return this;
        }

        public RecordBuilder clearMode() {
            copyOnWrite();
            ((RecordOuterClass$Record) this.instance).clearMode();
            return this;
        }

        public RecordBuilder clearPrice() {
            copyOnWrite();
            ((RecordOuterClass$Record) this.instance).clearPrice();
            return this;
        }

        public RecordBuilder clearUserInfo() {
            copyOnWrite();
            ((RecordOuterClass$Record) this.instance).clearUserInfo();
            return this;
        }

        @Override
        public int getDuration() {
            return ((RecordOuterClass$Record) this.instance).getDuration();
        }

        @Override
        public String getEndTime() {
            return ((RecordOuterClass$Record) this.instance).getEndTime();
        }

        @Override
        public ByteString getEndTimeBytes() {
            return ((RecordOuterClass$Record) this.instance).getEndTimeBytes();
        }

        @Override
        public long getLinkId() {
            return ((RecordOuterClass$Record) this.instance).getLinkId();
        }

        @Override
        public MODE getMode() {
            return ((RecordOuterClass$Record) this.instance).getMode();
        }

        @Override
        public int getModeValue() {
            return ((RecordOuterClass$Record) this.instance).getModeValue();
        }

        @Override
        public long getPrice() {
            return ((RecordOuterClass$Record) this.instance).getPrice();
        }

        @Override
        public UserInfo getUserInfo() {
            return ((RecordOuterClass$Record) this.instance).getUserInfo();
        }

        @Override
        public boolean hasUserInfo() {
            return ((RecordOuterClass$Record) this.instance).hasUserInfo();
        }

        public RecordBuilder mergeUserInfo(UserInfo userInfo) {
            copyOnWrite();
            ((RecordOuterClass$Record) this.instance).mergeUserInfo(userInfo);
            return this;
        }

        public RecordBuilder setDuration(int i) {
            copyOnWrite();
            ((RecordOuterClass$Record) this.instance).setDuration(i);
            return this;
        }

        public RecordBuilder setEndTime(String str) {
            copyOnWrite();
            ((RecordOuterClass$Record) this.instance).setEndTime(str);
            return this;
        }

        public RecordBuilder setEndTimeBytes(ByteString byteString) {
            copyOnWrite();
            ((RecordOuterClass$Record) this.instance).setEndTimeBytes(byteString);
            return this;
        }

        public RecordBuilder setLinkId(long j) {
            copyOnWrite();
            ((RecordOuterClass$Record) this.instance).setLinkId(j);
            return this;
        }

        public RecordBuilder setMode(MODE mode) {
            copyOnWrite();
            ((RecordOuterClass$Record) this.instance).setMode(mode);
            return this;
        }

        public RecordBuilder setModeValue(int i) {
            copyOnWrite();
            ((RecordOuterClass$Record) this.instance).setModeValue(i);
            return this;
        }

        public RecordBuilder setPrice(long j) {
            copyOnWrite();
            ((RecordOuterClass$Record) this.instance).setPrice(j);
            return this;
        }

        public RecordBuilder setUserInfo(UserInfo userInfo) {
            copyOnWrite();
            ((RecordOuterClass$Record) this.instance).setUserInfo(userInfo);
            return this;
        }

        private RecordBuilder() {
            super(RecordOuterClass$Record.DEFAULT_INSTANCE);
        }

        public RecordBuilder setUserInfo(UserInfo.Builder builder) {
            copyOnWrite();
            ((RecordOuterClass$Record) this.instance).setUserInfo(builder.build());
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(RecordOuterClass$Record.class, DEFAULT_INSTANCE);
    }

    private RecordOuterClass$Record() {
    }

    private void clearDuration() {
        this.duration_ = 0;
    }

    private void clearEndTime() {
        this.endTime_ = getDefaultInstance().getEndTime();
    }

    private void clearLinkId() {
        this.linkId_ = 0L;
    }

    private void clearMode() {
        this.mode_ = 0;
    }

    private void clearPrice() {
        this.price_ = 0L;
    }

    private void clearUserInfo() {
        this.userInfo_ = null;
    }

    public static RecordOuterClass$Record getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeUserInfo(UserInfo userInfo) {
        userInfo.getClass();
        UserInfo userInfo2 = this.userInfo_;
        if (userInfo2 == null || userInfo2 == UserInfo.getDefaultInstance()) {
            this.userInfo_ = userInfo;
        } else {
            this.userInfo_ = UserInfo.newBuilder(this.userInfo_).mergeFrom(userInfo).buildPartial();
        }
    }

    public static RecordBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static RecordOuterClass$Record parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (RecordOuterClass$Record) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RecordOuterClass$Record parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (RecordOuterClass$Record) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<RecordOuterClass$Record> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDuration(int i) {
        this.duration_ = i;
    }

    private void setEndTime(String str) {
        str.getClass();
        this.endTime_ = str;
    }

    private void setEndTimeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.endTime_ = byteString.toStringUtf8();
    }

    private void setLinkId(long j) {
        this.linkId_ = j;
    }

    private void setMode(MODE mode) {
        this.mode_ = mode.getNumber();
    }

    private void setModeValue(int i) {
        this.mode_ = i;
    }

    private void setPrice(long j) {
        this.price_ = j;
    }

    private void setUserInfo(UserInfo userInfo) {
        userInfo.getClass();
        this.userInfo_ = userInfo;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new RecordOuterClass$Record();
            case NEW_BUILDER:
                return new RecordBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0003\u0002\u000b\u0003\f\u0004\u0208\u0005\t\u0006\u0003", new Object[]{"linkId_", "duration_", "mode_", "endTime_", "userInfo_", "price_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<RecordOuterClass$Record> parser = PARSER;
                if (parser == null) {
                    synchronized (RecordOuterClass$Record.class) {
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

    @Override
    public int getDuration() {
        return this.duration_;
    }

    @Override
    public String getEndTime() {
        return this.endTime_;
    }

    @Override
    public ByteString getEndTimeBytes() {
        return ByteString.copyFromUtf8(this.endTime_);
    }

    @Override
    public long getLinkId() {
        return this.linkId_;
    }

    @Override
    public MODE getMode() {
        MODE forNumber = MODE.forNumber(this.mode_);
        return forNumber == null ? MODE.UNRECOGNIZED : forNumber;
    }

    @Override
    public int getModeValue() {
        return this.mode_;
    }

    @Override
    public long getPrice() {
        return this.price_;
    }

    @Override
    public UserInfo getUserInfo() {
        UserInfo userInfo = this.userInfo_;
        return userInfo == null ? UserInfo.getDefaultInstance() : userInfo;
    }

    @Override
    public boolean hasUserInfo() {
        return this.userInfo_ != null;
    }

    public static RecordBuilder newBuilder(RecordOuterClass$Record recordOuterClass$Record) {
        return DEFAULT_INSTANCE.createBuilder(recordOuterClass$Record);
    }

    public static RecordOuterClass$Record parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RecordOuterClass$Record) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static RecordOuterClass$Record parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RecordOuterClass$Record) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static RecordOuterClass$Record parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (RecordOuterClass$Record) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static RecordOuterClass$Record parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RecordOuterClass$Record) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static RecordOuterClass$Record parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (RecordOuterClass$Record) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static RecordOuterClass$Record parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RecordOuterClass$Record) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static RecordOuterClass$Record parseFrom(InputStream inputStream) throws IOException {
        return (RecordOuterClass$Record) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RecordOuterClass$Record parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RecordOuterClass$Record) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static RecordOuterClass$Record parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (RecordOuterClass$Record) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static RecordOuterClass$Record parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RecordOuterClass$Record) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }
}
