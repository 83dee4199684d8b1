package app.ads.proto;

import app.chat.proto.User;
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
import java.util.Objects;

public final class UserListPage extends GeneratedMessageLite<UserListPage, UserListPage.Builder> {
    public static final int LIST_FIELD_NUMBER = 1;
    public static final int MORE_FIELD_NUMBER = 2;
    public static final int OFFSET_FIELD_NUMBER = 3;
    private static final UserListPage DEFAULT_INSTANCE = new UserListPage();
    private static volatile Parser<UserListPage> PARSER;
    private boolean more_;
    private int offset_;
    private ProtobufList<ForbiddenUser> list_ = GeneratedMessageLite.emptyProtobufList();

    public static final class ForbiddenUser extends GeneratedMessageLite<ForbiddenUser, ForbiddenUser.Builder> implements ForbiddenUserOrBuilder {
        public static final int FORBIDDEN_TIME_FIELD_NUMBER = 2;
        private static final ForbiddenUser DEFAULT_INSTANCE = new ForbiddenUser();
        private static volatile Parser<ForbiddenUser> PARSER = null;
        public static final int USER_FIELD_NUMBER = 1;
        private long forbiddenTime_;
        private User user_;

        public static final class Builder extends GeneratedMessageLite.Builder<ForbiddenUser, Builder> implements ForbiddenUserOrBuilder {
            public Builder clearForbiddenTime() {
                copyOnWrite();
                ((ForbiddenUser) this.instance).clearForbiddenTime();
                return this;
            }

            public Builder clearUser() {
                copyOnWrite();
                ((ForbiddenUser) this.instance).clearUser();
                return this;
            }

            @Override // app.ads.proto.UserListPage.ForbiddenUserOrBuilder
            public long getForbiddenTime() {
                return ((ForbiddenUser) this.instance).getForbiddenTime();
            }

            @Override // app.ads.proto.UserListPage.ForbiddenUserOrBuilder
            public User getUser() {
                return ((ForbiddenUser) this.instance).getUser();
            }

            @Override // app.ads.proto.UserListPage.ForbiddenUserOrBuilder
            public boolean hasUser() {
                return ((ForbiddenUser) this.instance).hasUser();
            }

            public Builder mergeUser(User user) {
                copyOnWrite();
                ((ForbiddenUser) this.instance).mergeUser(user);
                return this;
            }

            public Builder setForbiddenTime(long j) {
                copyOnWrite();
                ((ForbiddenUser) this.instance).setForbiddenTime(j);
                return this;
            }

            public Builder setUser(User user) {
                copyOnWrite();
                ((ForbiddenUser) this.instance).setUser(user);
                return this;
            }

            private Builder() {
                super(ForbiddenUser.DEFAULT_INSTANCE);
            }

            public Builder setUser(User.Builder builder) {
                copyOnWrite();
                ((ForbiddenUser) this.instance).setUser(builder.build());
                return this;
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(ForbiddenUser.class, DEFAULT_INSTANCE);
        }

        private ForbiddenUser() {
        }

        private void clearForbiddenTime() {
            this.forbiddenTime_ = 0L;
        }

        private void clearUser() {
            this.user_ = null;
        }

        public static ForbiddenUser getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeUser(User user) {
            Objects.requireNonNull(user);
            User user2 = this.user_;
            if (user2 != null && user2 != User.getDefaultInstance()) {
                this.user_ = User.newBuilder(this.user_).mergeFrom(user).buildPartial();
            } else {
                this.user_ = user;
            }
        }

        private void setForbiddenTime(long j) {
            this.forbiddenTime_ = j;
        }

        private void setUser(User user) {
            Objects.requireNonNull(user);
            this.user_ = user;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static ForbiddenUser parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (ForbiddenUser) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Parser<ForbiddenUser> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new ForbiddenUser();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0003", new Object[]{"user_", "forbiddenTime_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ForbiddenUser> messageParser = PARSER;
                    if (messageParser == null) {
                        synchronized (ForbiddenUser.class) {
                            messageParser = PARSER;
                            if (messageParser == null) {
                                messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = messageParser;
                            }
                        }
                    }
                    return messageParser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override // app.ads.proto.UserListPage.ForbiddenUserOrBuilder
        public long getForbiddenTime() {
            return this.forbiddenTime_;
        }

        @Override // app.ads.proto.UserListPage.ForbiddenUserOrBuilder
        public User getUser() {
            User user = this.user_;
            return user == null ? User.getDefaultInstance() : user;
        }

        @Override // app.ads.proto.UserListPage.ForbiddenUserOrBuilder
        public boolean hasUser() {
            return this.user_ != null;
        }

        public static Builder newBuilder(ForbiddenUser forbiddenUser) {
            return DEFAULT_INSTANCE.createBuilder(forbiddenUser);
        }

        public static ForbiddenUser parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ForbiddenUser) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static ForbiddenUser parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (ForbiddenUser) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static ForbiddenUser parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ForbiddenUser) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static ForbiddenUser parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (ForbiddenUser) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static ForbiddenUser parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ForbiddenUser) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static ForbiddenUser parseFrom(InputStream inputStream) throws IOException {
            return (ForbiddenUser) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ForbiddenUser parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ForbiddenUser) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static ForbiddenUser parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (ForbiddenUser) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static ForbiddenUser parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ForbiddenUser) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static ForbiddenUser parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (ForbiddenUser) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static ForbiddenUser parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ForbiddenUser) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }
    }

    public interface ForbiddenUserOrBuilder {
        MessageLite getDefaultInstanceForType();

        long getForbiddenTime();

        User getUser();

        boolean hasUser();

        boolean isInitialized();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(UserListPage.class, DEFAULT_INSTANCE);
    }

    private UserListPage() {
    }

    private void addAllList(Iterable<? extends ForbiddenUser> iterable) {
        ensureListIsMutable();
        AbstractMessageLite.addAll(iterable, this.list_);
    }

    private void addList(ForbiddenUser forbiddenUser) {
        Objects.requireNonNull(forbiddenUser);
        ensureListIsMutable();
        this.list_.add(forbiddenUser);
    }

    private void clearList() {
        this.list_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearMore() {
        this.more_ = false;
    }

    private void clearOffset() {
        this.offset_ = 0;
    }

    private void ensureListIsMutable() {
        ProtobufList<ForbiddenUser> protobufList = this.list_;
        if (!protobufList.isModifiable()) {
            this.list_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static UserListPage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static UserListPage parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (UserListPage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Parser<UserListPage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeList(int i) {
        ensureListIsMutable();
        this.list_.remove(i);
    }

    private void setList(int i, ForbiddenUser forbiddenUser) {
        Objects.requireNonNull(forbiddenUser);
        ensureListIsMutable();
        this.list_.set(i, forbiddenUser);
    }

    private void setMore(boolean z) {
        this.more_ = z;
    }

    private void setOffset(int i) {
        this.offset_ = i;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new UserListPage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u001b\u0002\u0007\u0003\u000b", new Object[]{"list_", ForbiddenUser.class, "more_", "offset_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UserListPage> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (UserListPage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public ForbiddenUser getList(int i) {
        return this.list_.get(i);
    }

    public int getListCount() {
        return this.list_.size();
    }

    public List<ForbiddenUser> getListList() {
        return this.list_;
    }

    public ForbiddenUserOrBuilder getListOrBuilder(int i) {
        return this.list_.get(i);
    }

    public List<? extends ForbiddenUserOrBuilder> getListOrBuilderList() {
        return this.list_;
    }

    public boolean getMore() {
        return this.more_;
    }

    public int getOffset() {
        return this.offset_;
    }

    public static Builder newBuilder(UserListPage userListPage) {
        return DEFAULT_INSTANCE.createBuilder(userListPage);
    }

    public static UserListPage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (UserListPage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static UserListPage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (UserListPage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static UserListPage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (UserListPage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static UserListPage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (UserListPage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    private void addList(int i, ForbiddenUser forbiddenUser) {
        Objects.requireNonNull(forbiddenUser);
        ensureListIsMutable();
        this.list_.add(i, forbiddenUser);
    }

    public static UserListPage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (UserListPage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static UserListPage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (UserListPage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static UserListPage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (UserListPage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static UserListPage parseFrom(InputStream inputStream) throws IOException {
        return (UserListPage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UserListPage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (UserListPage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static UserListPage parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (UserListPage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static UserListPage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (UserListPage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UserListPage, Builder> {
        public Builder addAllList(Iterable<? extends ForbiddenUser> iterable) {
            copyOnWrite();
            ((UserListPage) this.instance).addAllList(iterable);
            return this;
        }

        public Builder addList(ForbiddenUser forbiddenUser) {
            copyOnWrite();
            ((UserListPage) this.instance).addList(forbiddenUser);
            return this;
        }

        public Builder clearList() {
            copyOnWrite();
            ((UserListPage) this.instance).clearList();
            return this;
        }

        public Builder clearMore() {
            copyOnWrite();
            ((UserListPage) this.instance).clearMore();
            return this;
        }

        public Builder clearOffset() {
            copyOnWrite();
            ((UserListPage) this.instance).clearOffset();
            return this;
        }

        public ForbiddenUser getList(int i) {
            return ((UserListPage) this.instance).getList(i);
        }

        public int getListCount() {
            return ((UserListPage) this.instance).getListCount();
        }

        public List<ForbiddenUser> getListList() {
            return Collections.unmodifiableList(((UserListPage) this.instance).getListList());
        }

        public boolean getMore() {
            return ((UserListPage) this.instance).getMore();
        }

        public int getOffset() {
            return ((UserListPage) this.instance).getOffset();
        }

        public Builder removeList(int i) {
            copyOnWrite();
            ((UserListPage) this.instance).removeList(i);
            return this;
        }

        public Builder setList(int i, ForbiddenUser forbiddenUser) {
            copyOnWrite();
            ((UserListPage) this.instance).setList(i, forbiddenUser);
            return this;
        }

        public Builder setMore(boolean z) {
            copyOnWrite();
            ((UserListPage) this.instance).setMore(z);
            return this;
        }

        public Builder setOffset(int i) {
            copyOnWrite();
            ((UserListPage) this.instance).setOffset(i);
            return this;
        }

        private Builder() {
            super(UserListPage.DEFAULT_INSTANCE);
        }

        public Builder addList(int i, ForbiddenUser forbiddenUser) {
            copyOnWrite();
            ((UserListPage) this.instance).addList(i, forbiddenUser);
            return this;
        }

        public Builder setList(int i, ForbiddenUser.Builder builder) {
            copyOnWrite();
            ((UserListPage) this.instance).setList(i, builder.build());
            return this;
        }

        public Builder addList(ForbiddenUser.Builder builder) {
            copyOnWrite();
            ((UserListPage) this.instance).addList(builder.build());
            return this;
        }

        public Builder addList(int i, ForbiddenUser.Builder builder) {
            copyOnWrite();
            ((UserListPage) this.instance).addList(i, builder.build());
            return this;
        }
    }
}
