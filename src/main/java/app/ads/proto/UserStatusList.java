package app.ads.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class UserStatusList extends GeneratedMessageLite<UserStatusList, UserStatusList.UserStatusListBuilder> {
    private static final UserStatusList DEFAULT_INSTANCE = new UserStatusList();
    private static volatile Parser<UserStatusList> PARSER = null;
    public static final int USER_STATUS_FIELD_NUMBER = 1;
    private ProtobufList<UserStatus> userStatus_ = emptyProtobufList();

    public static final class UserStatus extends GeneratedMessageLite<UserStatus, UserStatus.UserStatusBuilder> implements UserStatusOrBuilder {
        private static final UserStatus DEFAULT_INSTANCE = new UserStatus();
        private static volatile Parser<UserStatus> PARSER = null;
        public static final int STATUS_FIELD_NUMBER = 3;
        public static final int UID_FIELD_NUMBER = 1;
        private boolean status_ = false;
        private long uid_ = 0;

        public static final class UserStatusBuilder extends GeneratedMessageLite.Builder<UserStatus, UserStatusBuilder> implements UserStatusOrBuilder {
            private UserStatusBuilder() {
                super(UserStatus.DEFAULT_INSTANCE);
            }

            public UserStatusBuilder clearStatus() {
                copyOnWrite();
                ((UserStatus) this.instance).clearStatus();
                return this;
            }

            public UserStatusBuilder clearUid() {
                copyOnWrite();
                ((UserStatus) this.instance).clearUid();
                return this;
            }

            @Override
            public boolean getStatus() {
                return ((UserStatus) this.instance).getStatus();
            }

            @Override
            public long getUid() {
                return ((UserStatus) this.instance).getUid();
            }

            public UserStatusBuilder setStatus(boolean value) {
                copyOnWrite();
                ((UserStatus) this.instance).setStatus(value);
                return this;
            }

            public UserStatusBuilder setUid(long value) {
                copyOnWrite();
                ((UserStatus) this.instance).setUid(value);
                return this;
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(UserStatus.class, DEFAULT_INSTANCE);
        }

        private UserStatus() {
        }

        private void clearStatus() {
            this.status_ = false;
        }

        private void clearUid() {
            this.uid_ = 0;
        }

        public static UserStatus getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static UserStatusBuilder newBuilder() {
            return (UserStatusBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static UserStatusBuilder newBuilder(UserStatus prototype) {
            return (UserStatusBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static UserStatus parseDelimitedFrom(InputStream input) throws IOException {
            return (UserStatus) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static UserStatus parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UserStatus) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserStatus parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (UserStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UserStatus parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UserStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserStatus parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (UserStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UserStatus parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UserStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserStatus parseFrom(CodedInputStream input) throws IOException {
            return (UserStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UserStatus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UserStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserStatus parseFrom(InputStream input) throws IOException {
            return (UserStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UserStatus parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UserStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (UserStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UserStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UserStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<UserStatus> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setStatus(boolean value) {
            this.status_ = value;
        }

        private void setUid(long value) {
            this.uid_ = value;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new UserStatus();
                case NEW_BUILDER:
                    return new UserStatusBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0003\u0002\u0000\u0000\u0000\u0001\u0003\u0003\u0007", new Object[]{"uid_", "status_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<UserStatus> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserStatus.class) {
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

        @Override
        public boolean getStatus() {
            return this.status_;
        }

        @Override
        public long getUid() {
            return this.uid_;
        }
    }

    public interface UserStatusOrBuilder {
        MessageLite getDefaultInstanceForType();

        boolean getStatus();

        long getUid();

        boolean isInitialized();
    }

    public static final class UserStatusListBuilder extends GeneratedMessageLite.Builder<UserStatusList, UserStatusListBuilder> {
        private UserStatusListBuilder() {
            super(UserStatusList.DEFAULT_INSTANCE);
        }

        public UserStatusListBuilder addAllUserStatus(Iterable<? extends UserStatus> values) {
            copyOnWrite();
            ((UserStatusList) this.instance).addAllUserStatus(values);
            return this;
        }

        public UserStatusListBuilder addUserStatus(int index, UserStatus value) {
            copyOnWrite();
            ((UserStatusList) this.instance).addUserStatus(index, value);
            return this;
        }

        public UserStatusListBuilder addUserStatus(int index, UserStatus.UserStatusBuilder builderForValue) {
            copyOnWrite();
            ((UserStatusList) this.instance).addUserStatus(index, (UserStatus) builderForValue.build());
            return this;
        }

        public UserStatusListBuilder addUserStatus(UserStatus value) {
            copyOnWrite();
            ((UserStatusList) this.instance).addUserStatus(value);
            return this;
        }

        public UserStatusListBuilder addUserStatus(UserStatus.UserStatusBuilder builderForValue) {
            copyOnWrite();
            ((UserStatusList) this.instance).addUserStatus((UserStatus) builderForValue.build());
            return this;
        }

        public UserStatusListBuilder clearUserStatus() {
            copyOnWrite();
            ((UserStatusList) this.instance).clearUserStatus();
            return this;
        }

        public UserStatus getUserStatus(int index) {
            return ((UserStatusList) this.instance).getUserStatus(index);
        }

        public int getUserStatusCount() {
            return ((UserStatusList) this.instance).getUserStatusCount();
        }

        public List<UserStatus> getUserStatusList() {
            return Collections.unmodifiableList(((UserStatusList) this.instance).getUserStatusList());
        }

        public UserStatusListBuilder removeUserStatus(int index) {
            copyOnWrite();
            ((UserStatusList) this.instance).removeUserStatus(index);
            return this;
        }

        public UserStatusListBuilder setUserStatus(int index, UserStatus value) {
            copyOnWrite();
            ((UserStatusList) this.instance).setUserStatus(index, value);
            return this;
        }

        public UserStatusListBuilder setUserStatus(int index, UserStatus.UserStatusBuilder builderForValue) {
            copyOnWrite();
            ((UserStatusList) this.instance).setUserStatus(index, (UserStatus) builderForValue.build());
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(UserStatusList.class, DEFAULT_INSTANCE);
    }

    private UserStatusList() {
    }

    private void addAllUserStatus(Iterable<? extends UserStatus> values) {
        ensureUserStatusIsMutable();
        AbstractMessageLite.addAll(values, this.userStatus_);
    }

    private void addUserStatus(UserStatus value) {
        value.getClass();
        ensureUserStatusIsMutable();
        this.userStatus_.add(value);
    }

    private void addUserStatus(int index, UserStatus value) {
        value.getClass();
        ensureUserStatusIsMutable();
        this.userStatus_.add(index, value);
    }

    private void clearUserStatus() {
        this.userStatus_ = emptyProtobufList();
    }

    private void ensureUserStatusIsMutable() {
        ProtobufList<UserStatus> tmp = this.userStatus_;
        if (!tmp.isModifiable()) {
            this.userStatus_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static UserStatusList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UserStatusListBuilder newBuilder() {
        return (UserStatusListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static UserStatusListBuilder newBuilder(UserStatusList prototype) {
        return (UserStatusListBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static UserStatusList parseDelimitedFrom(InputStream input) throws IOException {
        return (UserStatusList) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UserStatusList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UserStatusList) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserStatusList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (UserStatusList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserStatusList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserStatusList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserStatusList parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (UserStatusList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserStatusList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserStatusList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserStatusList parseFrom(CodedInputStream input) throws IOException {
        return (UserStatusList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserStatusList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UserStatusList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserStatusList parseFrom(InputStream input) throws IOException {
        return (UserStatusList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserStatusList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UserStatusList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserStatusList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (UserStatusList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserStatusList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserStatusList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<UserStatusList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeUserStatus(int index) {
        ensureUserStatusIsMutable();
        this.userStatus_.remove(index);
    }

    private void setUserStatus(int index, UserStatus value) {
        value.getClass();
        ensureUserStatusIsMutable();
        this.userStatus_.set(index, value);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserStatusList();
            case NEW_BUILDER:
                return new UserStatusListBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"userStatus_", UserStatus.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UserStatusList> parser = PARSER;
                if (parser == null) {
                    synchronized (UserStatusList.class) {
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

    public UserStatus getUserStatus(int index) {
        return (UserStatus) this.userStatus_.get(index);
    }

    public int getUserStatusCount() {
        return this.userStatus_.size();
    }

    public List<UserStatus> getUserStatusList() {
        return this.userStatus_;
    }

    public UserStatusOrBuilder getUserStatusOrBuilder(int index) {
        return (UserStatusOrBuilder) this.userStatus_.get(index);
    }

    public List<? extends UserStatusOrBuilder> getUserStatusOrBuilderList() {
        return this.userStatus_;
    }
}
