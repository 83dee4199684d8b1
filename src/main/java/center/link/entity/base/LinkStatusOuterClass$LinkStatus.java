package center.link.entity.base;

import center.link.entity.msg.Customer;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Any;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * 用户状态
 */
public  final class LinkStatusOuterClass$LinkStatus extends
        GeneratedMessageLite<LinkStatusOuterClass$LinkStatus, LinkStatusOuterClass$LinkStatus.Builder> implements
        LinkStatusOuterClass$LinkStatusOrBuilder {
    private LinkStatusOuterClass$LinkStatus() {
    }
    /**
     * <pre>
     * 状态
     * </pre>
     */
    public enum STATUS
            implements Internal.EnumLite {
        /**
         * <pre>
         * 正常
         * </pre>
         */
        STATUS_NORMAL(0),
        /**
         * <pre>
         * 异常
         * </pre>
         */
        STATUS_ABNORMAL(1),
        UNRECOGNIZED(-1),
        ;

        /**
         * <pre>
         * 正常
         * </pre>
         */
        public static final int STATUS_NORMAL_VALUE = 0;
        /**
         * <pre>
         * 异常
         * </pre>
         */
        public static final int STATUS_ABNORMAL_VALUE = 1;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static STATUS valueOf(int value) {
            return forNumber(value);
        }

        public static STATUS forNumber(int value) {
            switch (value) {
                case 0: return STATUS_NORMAL;
                case 1: return STATUS_ABNORMAL;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<STATUS>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                STATUS> internalValueMap =
                new Internal.EnumLiteMap<STATUS>() {
                    @Override
                    public STATUS findValueByNumber(int number) {
                        return STATUS.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return StatusVerifier.INSTANCE;
        }

        public static final class StatusVerifier implements
                Internal.EnumVerifier{
            public static final Internal.EnumVerifier INSTANCE = new StatusVerifier();

            private StatusVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return STATUS.forNumber(number) != null;
            }
        };

        private final int value;

        private STATUS(int value) {
            this.value = value;
        }
    }

    public static final int USER_FIELD_NUMBER = 1;
    private Customer user_;
    @Override
    public boolean hasUser() {
        return user_ != null;
    }
    @Override
    public Customer getUser() {
        return user_ == null ? Customer.getDefaultInstance() : user_;
    }
    private void setUser(Customer value) {
        value.getClass();
        user_ = value;

    }
    private void mergeUser(Customer value) {
        value.getClass();
        if (user_ != null &&
                user_ != Customer.getDefaultInstance()) {
            user_ =
                    Customer.newBuilder(user_).mergeFrom(value).buildPartial();
        } else {
            user_ = value;
        }

    }
    private void clearUser() {
        user_ = null;
    }

    public static final int STATUS_FIELD_NUMBER = 2;
    private int status_;
    /**
     * <pre>
     * 状态
     * </pre>
     */
    @Override
    public int getStatusValue() {
        return status_;
    }
    /**
     * <pre>
     * 状态
     * </pre>
     */
    @Override
    public STATUS getStatus() {
        STATUS result = STATUS.forNumber(status_);
        return result == null ? STATUS.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 状态
     * </pre>
     */
    private void setStatusValue(int value) {
        status_ = value;
    }
    /**
     * <pre>
     * 状态
     * </pre>
     */
    private void setStatus(STATUS value) {
        status_ = value.getNumber();

    }
    /**
     * <pre>
     * 状态
     * </pre>
     */
    private void clearStatus() {

        status_ = 0;
    }

    public static final int DURATION_FIELD_NUMBER = 3;
    private int duration_;
    /**
     * <pre>
     * 状态持续时间
     * </pre>
     */
    @Override
    public int getDuration() {
        return duration_;
    }
    /**
     * <pre>
     * 状态持续时间
     * </pre>
     */
    private void setDuration(int value) {

        duration_ = value;
    }
    /**
     * <pre>
     * 状态持续时间
     * </pre>
     */
    private void clearDuration() {

        duration_ = 0;
    }

    public static final int DETAIL_FIELD_NUMBER = 4;
    private Any detail_;
    /**
     * <pre>
     * 详细信息
     * </pre>
     */
    @Override
    public boolean hasDetail() {
        return detail_ != null;
    }
    /**
     * <pre>
     * 详细信息
     * </pre>
     */
    @Override
    public Any getDetail() {
        return detail_ == null ? Any.getDefaultInstance() : detail_;
    }
    /**
     * <pre>
     * 详细信息
     * </pre>
     */
    private void setDetail(Any value) {
        value.getClass();
        detail_ = value;

    }
    /**
     * <pre>
     * 详细信息
     * </pre>
     */
    private void mergeDetail(Any value) {
        value.getClass();
        if (detail_ != null &&
                detail_ != Any.getDefaultInstance()) {
            detail_ =
                    Any.newBuilder(detail_).mergeFrom(value).buildPartial();
        } else {
            detail_ = value;
        }

    }
    /**
     * <pre>
     * 详细信息
     * </pre>
     */
    private void clearDetail() {
        detail_ = null;
    }

    public static LinkStatusOuterClass$LinkStatus parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static LinkStatusOuterClass$LinkStatus parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LinkStatusOuterClass$LinkStatus parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static LinkStatusOuterClass$LinkStatus parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LinkStatusOuterClass$LinkStatus parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static LinkStatusOuterClass$LinkStatus parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LinkStatusOuterClass$LinkStatus parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static LinkStatusOuterClass$LinkStatus parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LinkStatusOuterClass$LinkStatus parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LinkStatusOuterClass$LinkStatus parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LinkStatusOuterClass$LinkStatus parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static LinkStatusOuterClass$LinkStatus parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(LinkStatusOuterClass$LinkStatus prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 用户状态
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    LinkStatusOuterClass$LinkStatus, Builder> implements
            LinkStatusOuterClass$LinkStatusOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasUser() {
            return instance.hasUser();
        }
        @Override
        public Customer getUser() {
            return instance.getUser();
        }
        public Builder setUser(Customer value) {
            copyOnWrite();
            instance.setUser(value);
            return this;
        }
        public Builder setUser(
                Customer .LinkAnchorBuilder builderForValue) {
            copyOnWrite();
            instance.setUser(builderForValue.build());
            return this;
        }
        public Builder mergeUser(Customer value) {
            copyOnWrite();
            instance.mergeUser(value);
            return this;
        }
        public Builder clearUser() {  copyOnWrite();
            instance.clearUser();
            return this;
        }

        /**
         * <pre>
         * 状态
         * </pre>
         */
        @Override
        public int getStatusValue() {
            return instance.getStatusValue();
        }
        /**
         * <pre>
         * 状态
         * </pre>
         */
        public Builder setStatusValue(int value) {
            copyOnWrite();
            instance.setStatusValue(value);
            return this;
        }
        /**
         * <pre>
         * 状态
         * </pre>
         */
        @Override
        public STATUS getStatus() {
            return instance.getStatus();
        }
        /**
         * <pre>
         * 状态
         * </pre>
         */
        public Builder setStatus(STATUS value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }
        /**
         * <pre>
         * 状态
         * </pre>
         */
        public Builder clearStatus() {  copyOnWrite();
            instance.clearStatus();
            return this;
        }

        /**
         * <pre>
         * 状态持续时间
         * </pre>
         */
        @Override
        public int getDuration() {
            return instance.getDuration();
        }
        /**
         * <pre>
         * 状态持续时间
         * </pre>
         */
        public Builder setDuration(int value) {
            copyOnWrite();
            instance.setDuration(value);
            return this;
        }
        /**
         * <pre>
         * 状态持续时间
         * </pre>
         */
        public Builder clearDuration() {  copyOnWrite();
            instance.clearDuration();
            return this;
        }

        /**
         * <pre>
         * 详细信息
         * </pre>
         */
        @Override
        public boolean hasDetail() {
            return instance.hasDetail();
        }
        /**
         * <pre>
         * 详细信息
         * </pre>
         */
        @Override
        public Any getDetail() {
            return instance.getDetail();
        }
        /**
         * <pre>
         * 详细信息
         * </pre>
         */
        public Builder setDetail(Any value) {
            copyOnWrite();
            instance.setDetail(value);
            return this;
        }
        /**
         * <pre>
         * 详细信息
         * </pre>
         */
        public Builder setDetail(
                com.google.protobuf.Any.Builder builderForValue) {
            copyOnWrite();
            instance.setDetail(builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * 详细信息
         * </pre>
         */
        public Builder mergeDetail(Any value) {
            copyOnWrite();
            instance.mergeDetail(value);
            return this;
        }
        /**
         * <pre>
         * 详细信息
         * </pre>
         */
        public Builder clearDetail() {  copyOnWrite();
            instance.clearDetail();
            return this;
        }
    }
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LinkStatusOuterClass$LinkStatus();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "user_",
                        "status_",
                        "duration_",
                        "detail_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\f" +
                                "\u0003\u000b\u0004\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<LinkStatusOuterClass$LinkStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (LinkStatusOuterClass$LinkStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<LinkStatusOuterClass$LinkStatus>(DEFAULT_INSTANCE);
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


    private static final LinkStatusOuterClass$LinkStatus DEFAULT_INSTANCE;
    static {
        LinkStatusOuterClass$LinkStatus defaultInstance = new LinkStatusOuterClass$LinkStatus();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                LinkStatusOuterClass$LinkStatus.class, defaultInstance);
    }

    public static LinkStatusOuterClass$LinkStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<LinkStatusOuterClass$LinkStatus> PARSER;

    public static Parser<LinkStatusOuterClass$LinkStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
