package app.frontend.match;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MatchingConfig extends GeneratedMessageLite<MatchingConfig, MatchingConfig.Builder> {
    public static final int DAY_LEFT_TIMES_FIELD_NUMBER = 1;
    private static final MatchingConfig DEFAULT_INSTANCE = new MatchingConfig();
    public static final int DOT_FREQUENT_FIELD_NUMBER = 3;
    public static final int HOUR_LEFT_TIME_FIELD_NUMBER = 2;
    public static final int MATCHING_TIMEOUT_FIELD_NUMBER = 4;
    private static volatile Parser<MatchingConfig> PARSER = null;
    public static final int START_ID_FIELD_NUMBER = 5;
    private long dayLeftTimes_;
    private long dotFrequent_;
    private long hourLeftTime_;
    private long matchingTimeout_;
    private long startId_;

    static {
        GeneratedMessageLite.registerDefaultInstance(MatchingConfig.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MatchingConfig, Builder> {
        private Builder() {
            super(MatchingConfig.DEFAULT_INSTANCE);
        }

        public Builder clearDayLeftTimes() {
            copyOnWrite();
            ((MatchingConfig) this.instance).clearDayLeftTimes();
            return this;
        }

        public Builder clearDotFrequent() {
            copyOnWrite();
            ((MatchingConfig) this.instance).clearDotFrequent();
            return this;
        }

        public Builder clearHourLeftTime() {
            copyOnWrite();
            ((MatchingConfig) this.instance).clearHourLeftTime();
            return this;
        }

        public Builder clearMatchingTimeout() {
            copyOnWrite();
            ((MatchingConfig) this.instance).clearMatchingTimeout();
            return this;
        }

        public Builder clearStartId() {
            copyOnWrite();
            ((MatchingConfig) this.instance).clearStartId();
            return this;
        }

        public long getDayLeftTimes() {
            return ((MatchingConfig) this.instance).getDayLeftTimes();
        }

        public long getDotFrequent() {
            return ((MatchingConfig) this.instance).getDotFrequent();
        }

        public long getHourLeftTime() {
            return ((MatchingConfig) this.instance).getHourLeftTime();
        }

        public long getMatchingTimeout() {
            return ((MatchingConfig) this.instance).getMatchingTimeout();
        }

        public long getStartId() {
            return ((MatchingConfig) this.instance).getStartId();
        }

        public Builder setDayLeftTimes(long value) {
            copyOnWrite();
            ((MatchingConfig) this.instance).setDayLeftTimes(value);
            return this;
        }

        public Builder setDotFrequent(long value) {
            copyOnWrite();
            ((MatchingConfig) this.instance).setDotFrequent(value);
            return this;
        }

        public Builder setHourLeftTime(long value) {
            copyOnWrite();
            ((MatchingConfig) this.instance).setHourLeftTime(value);
            return this;
        }

        public Builder setMatchingTimeout(long value) {
            copyOnWrite();
            ((MatchingConfig) this.instance).setMatchingTimeout(value);
            return this;
        }

        public Builder setStartId(long value) {
            copyOnWrite();
            ((MatchingConfig) this.instance).setStartId(value);
            return this;
        }
    }

    private MatchingConfig() {
    }

    private void clearDayLeftTimes() {
        this.dayLeftTimes_ = 0;
    }

    private void clearDotFrequent() {
        this.dotFrequent_ = 0;
    }

    private void clearHourLeftTime() {
        this.hourLeftTime_ = 0;
    }

    private void clearMatchingTimeout() {
        this.matchingTimeout_ = 0;
    }

    private void clearStartId() {
        this.startId_ = 0;
    }

    public static MatchingConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MatchingConfig parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MatchingConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<MatchingConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDayLeftTimes(long value) {
        this.dayLeftTimes_ = value;
    }

    private void setDotFrequent(long value) {
        this.dotFrequent_ = value;
    }

    private void setHourLeftTime(long value) {
        this.hourLeftTime_ = value;
    }

    private void setMatchingTimeout(long value) {
        this.matchingTimeout_ = value;
    }

    private void setStartId(long value) {
        this.startId_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MatchingConfig();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0003\u0002\u0003\u0003\u0003\u0004\u0003\u0005\u0003", new Object[]{"dayLeftTimes_", "hourLeftTime_", "dotFrequent_", "matchingTimeout_", "startId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MatchingConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (MatchingConfig.class) {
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

    public long getDayLeftTimes() {
        return this.dayLeftTimes_;
    }

    public long getDotFrequent() {
        return this.dotFrequent_;
    }

    public long getHourLeftTime() {
        return this.hourLeftTime_;
    }

    public long getMatchingTimeout() {
        return this.matchingTimeout_;
    }

    public long getStartId() {
        return this.startId_;
    }

    public static Builder newBuilder(MatchingConfig prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static MatchingConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MatchingConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchingConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MatchingConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchingConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MatchingConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchingConfig parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MatchingConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MatchingConfig parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MatchingConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
