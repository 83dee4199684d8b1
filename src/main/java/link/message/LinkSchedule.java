package link.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LinkSchedule extends
        GeneratedMessageLite<LinkSchedule, LinkSchedule.Builder> {
    private LinkSchedule() {
    }

    public static final int INTERVAL_FIELD_NUMBER = 1;
    private int interval_;
    /**
     * <code>uint32 interval = 1;</code>
     * @return The interval.
     */
    public int getInterval() {
        return interval_;
    }

    public static final int LINK_ID_FIELD_NUMBER = 2;
    private long linkId_;
    /**
     * <code>uint64 link_id = 2;</code>
     * @return The linkId.
     */
    public long getLinkId() {
        return linkId_;
    }

    public static final int PREPARE_ID_FIELD_NUMBER = 3;
    private long prepareId_;
    /**
     * <code>uint64 prepare_id = 3;</code>
     * @return The prepareId.
     */
    public long getPrepareId() {
        return prepareId_;
    }

    public static final int STATUS_FIELD_NUMBER = 4;
    private int status_;
    /**
     * @return The enum numeric value on the wire for status.
     */
    public int getStatusValue() {
        return status_;
    }
    /**
     * @return The status.
     */
    public center.link.entity.LinkOuterClass$Link$STATUS getStatus() {
        center.link.entity.LinkOuterClass$Link$STATUS result = center.link.entity.LinkOuterClass$Link$STATUS.forNumber(status_);
        return result == null ? center.link.entity.LinkOuterClass$Link$STATUS.UNRECOGNIZED : result;
    }

    public static final int START_AT_FIELD_NUMBER = 5;
    private com.google.protobuf.Timestamp startAt_;
    /**
     * @return Whether the startAt field is set.
     */
    public boolean hasStartAt() {
        return startAt_ != null;
    }
    /**
     * @return The startAt.
     */
    public com.google.protobuf.Timestamp getStartAt() {
        return startAt_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : startAt_;
    }

    public static final int SYSTEM_TIME_FIELD_NUMBER = 6;
    private com.google.protobuf.Timestamp systemTime_;
    /**
     * @return Whether the systemTime field is set.
     */
    public boolean hasSystemTime() {
        return systemTime_ != null;
    }
    /**
     * @return The systemTime.
     */
    public com.google.protobuf.Timestamp getSystemTime() {
        return systemTime_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : systemTime_;
    }

    /**
     * <code>uint32 interval = 1;</code>
     * @param value The interval to set.
     */
    private void setInterval(int value) {

        interval_ = value;
    }
    /**
     * <code>uint32 interval = 1;</code>
     */
    private void clearInterval() {

        interval_ = 0;
    }

    /**
     * <code>uint64 link_id = 2;</code>
     * @param value The linkId to set.
     */
    private void setLinkId(long value) {

        linkId_ = value;
    }
    /**
     * <code>uint64 link_id = 2;</code>
     */
    private void clearLinkId() {

        linkId_ = 0L;
    }

    /**
     * <code>uint64 prepare_id = 3;</code>
     * @param value The prepareId to set.
     */
    private void setPrepareId(long value) {

        prepareId_ = value;
    }
    /**
     * <code>uint64 prepare_id = 3;</code>
     */
    private void clearPrepareId() {

        prepareId_ = 0L;
    }

    /**
     * @param value The enum numeric value on the wire for status to set.
     */
    private void setStatusValue(int value) {
        status_ = value;
    }
    /**
     * @param value The status to set.
     */
    private void setStatus(center.link.entity.LinkOuterClass$Link$STATUS value) {
        status_ = value.getNumber();

    }
    private void clearStatus() {

        status_ = 0;
    }

    private void setStartAt(com.google.protobuf.Timestamp value) {
        value.getClass();
        startAt_ = value;

    }
    private void mergeStartAt(com.google.protobuf.Timestamp value) {
        value.getClass();
        if (startAt_ != null &&
                startAt_ != com.google.protobuf.Timestamp.getDefaultInstance()) {
            startAt_ =
                    com.google.protobuf.Timestamp.newBuilder(startAt_).mergeFrom(value).buildPartial();
        } else {
            startAt_ = value;
        }

    }
    private void clearStartAt() {
        startAt_ = null;
    }

    private void setSystemTime(com.google.protobuf.Timestamp value) {
        value.getClass();
        systemTime_ = value;
    }

    private void mergeSystemTime(com.google.protobuf.Timestamp value) {
        value.getClass();
        if (systemTime_ != null &&
                systemTime_ != com.google.protobuf.Timestamp.getDefaultInstance()) {
            systemTime_ =
                    com.google.protobuf.Timestamp.newBuilder(systemTime_).mergeFrom(value).buildPartial();
        } else {
            systemTime_ = value;
        }

    }
    private void clearSystemTime() {
        systemTime_ = null;
    }

    public static LinkSchedule parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static LinkSchedule parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LinkSchedule parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static LinkSchedule parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LinkSchedule parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static LinkSchedule parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LinkSchedule parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static LinkSchedule parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LinkSchedule parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LinkSchedule parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LinkSchedule parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static LinkSchedule parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(LinkSchedule prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static LinkSchedule getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<LinkSchedule> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    LinkSchedule, Builder> {
        // Construct using link.message.LinkSchedule.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>uint32 interval = 1;</code>
         * @return The interval.
         */
        public int getInterval() {
            return instance.getInterval();
        }
        /**
         * <code>uint32 interval = 1;</code>
         * @param value The interval to set.
         * @return This builder for chaining.
         */
        public Builder setInterval(int value) {
            copyOnWrite();

            instance.setInterval(value);
            return this;
        }
        /**
         * <code>uint32 interval = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearInterval() {
            copyOnWrite();

            instance.clearInterval();
            return this;
        }


        public long getLinkId() {
            return instance.getLinkId();
        }
        /**
         * <code>uint64 link_id = 2;</code>
         * @param value The linkId to set.
         * @return This builder for chaining.
         */
        public Builder setLinkId(long value) {
            copyOnWrite();

            instance.setLinkId(value);
            return this;
        }
        /**
         * <code>uint64 link_id = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearLinkId() {
            copyOnWrite();

            instance.clearLinkId();
            return this;
        }


        public long getPrepareId() {
            return instance.getPrepareId();
        }
        /**
         * <code>uint64 prepare_id = 3;</code>
         * @param value The prepareId to set.
         * @return This builder for chaining.
         */
        public Builder setPrepareId(long value) {
            copyOnWrite();

            instance.setPrepareId(value);
            return this;
        }
        /**
         * <code>uint64 prepare_id = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearPrepareId() {
            copyOnWrite();

            instance.clearPrepareId();
            return this;
        }


        public int getStatusValue() {
            return instance.getStatusValue();
        }
        /**
         * @param value The enum numeric value on the wire for status to set.
         * @return This builder for chaining.
         */
        public Builder setStatusValue(int value) {
            copyOnWrite();

            instance.setStatusValue(value);
            return this;
        }
        /**
         * @return The status.
         */
        public center.link.entity.LinkOuterClass$Link$STATUS getStatus() {
            return instance.getStatus();
        }
        /**
         * @param value The status to set.
         * @return This builder for chaining.
         */
        public Builder setStatus(center.link.entity.LinkOuterClass$Link$STATUS value) {
            copyOnWrite();

            instance.setStatus(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearStatus() {
            copyOnWrite();

            instance.clearStatus();
            return this;
        }


        public boolean hasStartAt() {
            return instance.hasStartAt();
        }
        /**
         * @return The startAt.
         */
        public com.google.protobuf.Timestamp getStartAt() {
            return instance.getStartAt();
        }
        public Builder setStartAt(com.google.protobuf.Timestamp value) {
            copyOnWrite();
            instance.setStartAt(value);
            return this;
        }
        public Builder setStartAt(
                com.google.protobuf.Timestamp.Builder builderForValue) {
            copyOnWrite();
            instance.setStartAt(builderForValue.build());
            return this;
        }
        public Builder mergeStartAt(com.google.protobuf.Timestamp value) {
            copyOnWrite();

            instance.mergeStartAt(value);
            return this;
        }
        public Builder clearStartAt() {
            copyOnWrite();

            instance.clearStartAt();
            return this;
        }


        public boolean hasSystemTime() {
            return instance.hasSystemTime();
        }
        /**
         * @return The systemTime.
         */
        public com.google.protobuf.Timestamp getSystemTime() {
            return instance.getSystemTime();
        }
        public Builder setSystemTime(com.google.protobuf.Timestamp value) {
            copyOnWrite();
            instance.setSystemTime(value);
            return this;
        }
        public Builder setSystemTime(
                com.google.protobuf.Timestamp.Builder builderForValue) {
            copyOnWrite();
            instance.setSystemTime(builderForValue.build());
            return this;
        }
        public Builder mergeSystemTime(com.google.protobuf.Timestamp value) {
            copyOnWrite();

            instance.mergeSystemTime(value);
            return this;
        }
        public Builder clearSystemTime() {
            copyOnWrite();

            instance.clearSystemTime();
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LinkSchedule();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "interval_",
                        "linkId_",
                        "prepareId_",
                        "status_",
                        "startAt_",
                        "systemTime_",
                };
                String info =
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u000b\u0002\u0003" +
                                "\u0003\u0003\u0004\f\u0005\t\u0006\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<LinkSchedule> parser = PARSER;
                if (parser == null) {
                    synchronized (LinkSchedule.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<LinkSchedule>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final LinkSchedule DEFAULT_INSTANCE;
    static {
        LinkSchedule defaultInstance = new LinkSchedule();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                LinkSchedule.class, defaultInstance);
    }



    private static volatile com.google.protobuf.Parser<LinkSchedule> PARSER;
}
