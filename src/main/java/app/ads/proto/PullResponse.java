package app.ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.velneria.passport.Dispatch$JobStatusEnum;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PullResponse extends
        GeneratedMessageLite<PullResponse, PullResponse.Builder> {
    public static final int AUDIO_STATUS_FIELD_NUMBER = 1;
    public static final int DOT_INTERVAL_FIELD_NUMBER = 5;
    public static final int FACE_CHECK_TIMEOUT_FIELD_NUMBER = 4;
    public static final int TEXT_STATUS_FIELD_NUMBER = 3;
    public static final int VIDEO_STATUS_FIELD_NUMBER = 2;
    private static final PullResponse DEFAULT_INSTANCE;
    private static volatile Parser<PullResponse> PARSER;

    private int audioStatus_;
    private long dotInterval_;
    private long faceCheckTimeout_;
    private int textStatus_;
    private int videoStatus_;

    private PullResponse() {
    }

    public static Parser<PullResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PullResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002\f\u0003\f\u0004\u0003\u0005\u0003", new Object[]{"audioStatus_", "videoStatus_", "textStatus_", "faceCheckTimeout_", "dotInterval_"});
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Lazily create the shared parser (double-checked locking)
                Parser<PullResponse> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (PullResponse.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            DefaultInstanceBasedParser<PullResponse> defaultParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            messageParser = defaultParser;
                            PARSER = defaultParser;
                        }
                    }
                }
                return messageParser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }


    public static PullResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PullResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }


    public static PullResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static PullResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static PullResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static PullResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static PullResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static PullResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static PullResponse parseFrom(InputStream inputStream) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PullResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PullResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static PullResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static PullResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PullResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public Dispatch$JobStatusEnum getAudioStatus() {
        Dispatch$JobStatusEnum forNumber = Dispatch$JobStatusEnum.forNumber(this.audioStatus_);
        return forNumber == null ? Dispatch$JobStatusEnum.UNRECOGNIZED : forNumber;
    }

    public int getAudioStatusValue() {
        return this.audioStatus_;
    }

    private void setAudioStatusValue(int i) {
        this.audioStatus_ = i;
    }

    private void setAudioStatus(Dispatch$JobStatusEnum dispatch$JobStatusEnum) {
        this.audioStatus_ = dispatch$JobStatusEnum.getNumber();
    }

    private void clearAudioStatus() {
        this.audioStatus_ = 0;
    }

    public Dispatch$JobStatusEnum getVideoStatus() {
        Dispatch$JobStatusEnum forNumber = Dispatch$JobStatusEnum.forNumber(this.videoStatus_);
        return forNumber == null ? Dispatch$JobStatusEnum.UNRECOGNIZED : forNumber;
    }

    public int getVideoStatusValue() {
        return this.videoStatus_;
    }

    private void setVideoStatusValue(int i) {
        this.videoStatus_ = i;
    }

    private void setVideoStatus(Dispatch$JobStatusEnum dispatch$JobStatusEnum) {
        this.videoStatus_ = dispatch$JobStatusEnum.getNumber();
    }

    private void clearVideoStatus() {
        this.videoStatus_ = 0;
    }

    public Dispatch$JobStatusEnum getTextStatus() {
        Dispatch$JobStatusEnum forNumber = Dispatch$JobStatusEnum.forNumber(this.textStatus_);
        return forNumber == null ? Dispatch$JobStatusEnum.UNRECOGNIZED : forNumber;
    }

    public int getTextStatusValue() {
        return this.textStatus_;
    }

    private void setTextStatusValue(int i) {
        this.textStatus_ = i;
    }

    private void setTextStatus(Dispatch$JobStatusEnum dispatch$JobStatusEnum) {
        this.textStatus_ = dispatch$JobStatusEnum.getNumber();
    }

    private void clearTextStatus() {
        this.textStatus_ = 0;
    }

    public long getFaceCheckTimeout() {
        return this.faceCheckTimeout_;
    }

    private void setFaceCheckTimeout(long j) {
        this.faceCheckTimeout_ = j;
    }

    private void clearFaceCheckTimeout() {
        this.faceCheckTimeout_ = 0L;
    }

    public long getDotInterval() {
        return this.dotInterval_;
    }

    private void setDotInterval(long j) {
        this.dotInterval_ = j;
    }

    private void clearDotInterval() {
        this.dotInterval_ = 0L;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PullResponse, Builder> {
        private Builder() {
            super(PullResponse.DEFAULT_INSTANCE);
        }


        public Dispatch$JobStatusEnum getAudioStatus() {
            return ((PullResponse) this.instance).getAudioStatus();
        }

        public int getAudioStatusValue() {
            return ((PullResponse) this.instance).getAudioStatusValue();
        }


        public Builder setAudioStatusValue(int i) {
            copyOnWrite();
            ((PullResponse) this.instance).setAudioStatusValue(i);
            return this;
        }


        public Builder setAudioStatus(Dispatch$JobStatusEnum dispatch$JobStatusEnum) {
            copyOnWrite();
            ((PullResponse) this.instance).setAudioStatus(dispatch$JobStatusEnum);
            return this;
        }


        public Builder clearAudioStatus() {
            copyOnWrite();
            ((PullResponse) this.instance).clearAudioStatus();
            return this;
        }


        public Dispatch$JobStatusEnum getVideoStatus() {
            return ((PullResponse) this.instance).getVideoStatus();
        }

        public int getVideoStatusValue() {
            return ((PullResponse) this.instance).getVideoStatusValue();
        }


        public Builder setVideoStatusValue(int i) {
            copyOnWrite();
            ((PullResponse) this.instance).setVideoStatusValue(i);
            return this;
        }


        public Builder setVideoStatus(Dispatch$JobStatusEnum dispatch$JobStatusEnum) {
            copyOnWrite();
            ((PullResponse) this.instance).setVideoStatus(dispatch$JobStatusEnum);
            return this;
        }


        public Builder clearVideoStatus() {
            copyOnWrite();
            ((PullResponse) this.instance).clearVideoStatus();
            return this;
        }


        public Dispatch$JobStatusEnum getTextStatus() {
            return ((PullResponse) this.instance).getTextStatus();
        }

        public int getTextStatusValue() {
            return ((PullResponse) this.instance).getTextStatusValue();
        }


        public Builder setTextStatusValue(int i) {
            copyOnWrite();
            ((PullResponse) this.instance).setTextStatusValue(i);
            return this;
        }


        public Builder setTextStatus(Dispatch$JobStatusEnum dispatch$JobStatusEnum) {
            copyOnWrite();
            ((PullResponse) this.instance).setTextStatus(dispatch$JobStatusEnum);
            return this;
        }


        public Builder clearTextStatus() {
            copyOnWrite();
            ((PullResponse) this.instance).clearTextStatus();
            return this;
        }


        public long getFaceCheckTimeout() {
            return ((PullResponse) this.instance).getFaceCheckTimeout();
        }


        public Builder setFaceCheckTimeout(long j) {
            copyOnWrite();
            ((PullResponse) this.instance).setFaceCheckTimeout(j);
            return this;
        }


        public Builder clearFaceCheckTimeout() {
            copyOnWrite();
            ((PullResponse) this.instance).clearFaceCheckTimeout();
            return this;
        }


        public long getDotInterval() {
            return ((PullResponse) this.instance).getDotInterval();
        }


        public Builder setDotInterval(long j) {
            copyOnWrite();
            ((PullResponse) this.instance).setDotInterval(j);
            return this;
        }


        public Builder clearDotInterval() {
            copyOnWrite();
            ((PullResponse) this.instance).clearDotInterval();
            return this;
        }

    }

    static {
        PullResponse pullResponse = new PullResponse();
        DEFAULT_INSTANCE = pullResponse;
        GeneratedMessageLite.registerDefaultInstance(PullResponse.class, pullResponse);
    }
}
