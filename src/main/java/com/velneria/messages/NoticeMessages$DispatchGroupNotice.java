package com.velneria.messages;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;



import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class NoticeMessages$DispatchGroupNotice extends GeneratedMessageLite<NoticeMessages$DispatchGroupNotice, NoticeMessages$DispatchGroupNotice.DispatchGroupNoticeBuilder> {
    public static final int DISPATCH_TYPE_FIELD_NUMBER = 2;
    private static final NoticeMessages$DispatchGroupNotice DEFAULT_INSTANCE;
    public static final int GROUP_FIELD_NUMBER = 3;
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    private static volatile Parser<NoticeMessages$DispatchGroupNotice> PARSER;
    private int dispatchType_;
    private NoticeMessages$DispatchGroupNotice.Group2 group_;
    private long groupId_;

    public enum DispatchType implements Internal.EnumLite {
        DISPATCH_TYPE_UNSPECIFIED(0),
        DISPATCH_TYPE_NEW(1),
        DISPATCH_TYPE_OLD(2),
        UNRECOGNIZED(-1);
        
        public static final int DISPATCH_TYPE_NEW_VALUE = 1;
        public static final int DISPATCH_TYPE_OLD_VALUE = 2;
        public static final int DISPATCH_TYPE_UNSPECIFIED_VALUE = 0;
        private static final Internal.EnumLiteMap<DispatchType> internalValueMap = new Internal.EnumLiteMap<DispatchType>() {
            @Override
            public DispatchType findValueByNumber(int i) {
                return DispatchType.forNumber(i);
            }
        };
        private final int value;

        public static final class DispatchTypeVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new DispatchTypeVerifier();

            private DispatchTypeVerifier() {
            }

            @Override
            public boolean isInRange(int i) {
                return DispatchType.forNumber(i) != null;
            }
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static DispatchType valueOf(int i) {
            return forNumber(i);
        }

        public static DispatchType forNumber(int i) {
            if (i == 0) {
                return DISPATCH_TYPE_UNSPECIFIED;
            }
            if (i == 1) {
                return DISPATCH_TYPE_NEW;
            }
            if (i != 2) {
                return null;
            }
            return DISPATCH_TYPE_OLD;
        }

        public static Internal.EnumLiteMap<DispatchType> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return DispatchTypeVerifier.INSTANCE;
        }

        private DispatchType(int i) {
            this.value = i;
        }
    }

    public static final class DispatchGroupNoticeBuilder extends Builder<NoticeMessages$DispatchGroupNotice, DispatchGroupNoticeBuilder> {
        // Used by dynamicMethod to create a builder; the marker argument is ignored.

        public DispatchGroupNoticeBuilder setGroupId(long j) {
            copyOnWrite();
            ((NoticeMessages$DispatchGroupNotice) this.instance).setGroupId(j);
            return this;
        }

        public DispatchGroupNoticeBuilder setDispatchType(DispatchType dispatchType) {
            copyOnWrite();
            ((NoticeMessages$DispatchGroupNotice) this.instance).setDispatchType(dispatchType);
            return this;
        }

        public long getGroupId() {
            return this.instance.getGroupId();
        }

        public int getDispatchTypeValue() {
            return this.instance.getDispatchTypeValue();
        }

        public DispatchType getDispatchType() {
            return this.instance.getDispatchType();
        }

        public DispatchGroupNoticeBuilder clearGroupId() {
            copyOnWrite();
            ((NoticeMessages$DispatchGroupNotice) this.instance).clearGroupId();
            return this;
        }

        public DispatchGroupNoticeBuilder clearDispatchType() {
            copyOnWrite();
            ((NoticeMessages$DispatchGroupNotice) this.instance).clearDispatchType();
            return this;
        }

        public DispatchGroupNoticeBuilder setDispatchTypeValue(int i) {
            copyOnWrite();
            ((NoticeMessages$DispatchGroupNotice) this.instance).setDispatchTypeValue(i);
            return this;
        }

        public boolean hasGroup() {
            return this.instance.hasGroup();
        }

        public NoticeMessages$DispatchGroupNotice.Group2 getGroup() {
            return this.instance.getGroup();
        }

        public DispatchGroupNoticeBuilder setGroup(NoticeMessages$DispatchGroupNotice.Group2 group2) {
            copyOnWrite();
            ((NoticeMessages$DispatchGroupNotice) this.instance).setGroup(group2);
            return this;
        }

        public DispatchGroupNoticeBuilder setGroup(Group2.GroupBuilder groupBuilder) {
            copyOnWrite();
            ((NoticeMessages$DispatchGroupNotice) this.instance).setGroup(groupBuilder.build());
            return this;
        }

        public DispatchGroupNoticeBuilder mergeGroup(NoticeMessages$DispatchGroupNotice.Group2 group2) {
            copyOnWrite();
            ((NoticeMessages$DispatchGroupNotice) this.instance).mergeGroup(group2);
            return this;
        }

        public DispatchGroupNoticeBuilder clearGroup() {
            copyOnWrite();
            ((NoticeMessages$DispatchGroupNotice) this.instance).clearGroup();
            return this;
        }

        private DispatchGroupNoticeBuilder() {
            super(NoticeMessages$DispatchGroupNotice.DEFAULT_INSTANCE);
        }
    }

    public static final class Group2 extends GeneratedMessageLite<Group2, Group2.GroupBuilder> {
        private static final Group2 DEFAULT_INSTANCE;
        public static final int ID_FIELD_NUMBER = 1;
        private static volatile Parser<Group2> PARSER = null;
        public static final int TIME_FIELD_NUMBER = 3;
        public static final int USER_INFOS_FIELD_NUMBER = 4;
        private long id_;
        private Timestamp time_;
        private Internal.ProtobufList<UserInfo> userInfos_ = emptyProtobufList();

        public static final class GroupBuilder extends Builder<Group2, GroupBuilder> {
            // Used by dynamicMethod to create a builder; the marker argument is ignored.

            public GroupBuilder setId(long j) {
                copyOnWrite();
                ((Group2) this.instance).setId(j);
                return this;
            }

            public GroupBuilder setTime(Timestamp.Builder timestampBuilder) {
                copyOnWrite();
                ((Group2) this.instance).setTime(timestampBuilder.build());
                return this;
            }

            public GroupBuilder clearId() {
                copyOnWrite();
                ((Group2) this.instance).clearId();
                return this;
            }

            public long getId() {
                return this.instance.getId();
            }

            public boolean hasTime() {
                return this.instance.hasTime();
            }

            public Timestamp getTime() {
                return this.instance.getTime();
            }

            public GroupBuilder setTime(Timestamp timestamp) {
                copyOnWrite();
                ((Group2) this.instance).setTime(timestamp);
                return this;
            }

            public GroupBuilder mergeTime(Timestamp timestamp) {
                copyOnWrite();
                ((Group2) this.instance).mergeTime(timestamp);
                return this;
            }

            public GroupBuilder clearTime() {
                copyOnWrite();
                ((Group2) this.instance).clearTime();
                return this;
            }

            public List<UserInfo> getUserInfosList() {
                return Collections.unmodifiableList(((Group2) this.instance).getUserInfosList());
            }

            public int getUserInfosCount() {
                return this.instance.getUserInfosCount();
            }

            public UserInfo getUserInfos(int i) {
                return this.instance.getUserInfos(i);
            }

            public GroupBuilder setUserInfos(int i, UserInfo userInfo) {
                copyOnWrite();
                ((Group2) this.instance).setUserInfos(i, userInfo);
                return this;
            }

            public GroupBuilder setUserInfos(int i, UserInfo.UserInfoBuilder userInfoBuilder) {
                copyOnWrite();
                ((Group2) this.instance).setUserInfos(i, userInfoBuilder.build());
                return this;
            }

            public GroupBuilder addUserInfos(UserInfo userInfo) {
                copyOnWrite();
                ((Group2) this.instance).addUserInfos(userInfo);
                return this;
            }

            public GroupBuilder addUserInfos(int i, UserInfo userInfo) {
                copyOnWrite();
                ((Group2) this.instance).addUserInfos(i, userInfo);
                return this;
            }

            public GroupBuilder addUserInfos(UserInfo.UserInfoBuilder userInfoBuilder) {
                copyOnWrite();
                ((Group2) this.instance).addUserInfos(userInfoBuilder.build());
                return this;
            }

            public GroupBuilder addUserInfos(int i, UserInfo.UserInfoBuilder userInfoBuilder) {
                copyOnWrite();
                ((Group2) this.instance).addUserInfos(i, userInfoBuilder.build());
                return this;
            }

            public GroupBuilder addAllUserInfos(Iterable<? extends UserInfo> iterable) {
                copyOnWrite();
                ((Group2) this.instance).addAllUserInfos(iterable);
                return this;
            }

            public GroupBuilder clearUserInfos() {
                copyOnWrite();
                ((Group2) this.instance).clearUserInfos();
                return this;
            }

            public GroupBuilder removeUserInfos(int i) {
                copyOnWrite();
                ((Group2) this.instance).removeUserInfos(i);
                return this;
            }

            private GroupBuilder() {
                super(Group2.DEFAULT_INSTANCE);
            }
        }

        static {
            Group2 group2 = new Group2();
            DEFAULT_INSTANCE = group2;
            GeneratedMessageLite.registerDefaultInstance(Group2.class, group2);
        }

        private Group2() {
        }

        public long getId() {
            return this.id_;
        }

        private void setId(long j) {
            this.id_ = j;
        }

        private void clearId() {
            this.id_ = 0;
        }

        public boolean hasTime() {
            return this.time_ != null;
        }

        public Timestamp getTime() {
            Timestamp timestamp = this.time_;
            return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
        }

        private void setTime(Timestamp timestamp) {
            timestamp.getClass();
            this.time_ = timestamp;
        }

        private void mergeTime(Timestamp timestamp) {
            timestamp.getClass();
            Timestamp timestamp2 = this.time_;
            if (timestamp2 == null || timestamp2 == Timestamp.getDefaultInstance()) {
                this.time_ = timestamp;
            } else {
                this.time_ = Timestamp.newBuilder(this.time_).mergeFrom(timestamp).buildPartial();
            }
        }

        private void clearTime() {
            this.time_ = null;
        }

        public List<UserInfo> getUserInfosList() {
            return this.userInfos_;
        }

        public List<? extends UserInfoOrBuilder> getUserInfosOrBuilderList() {
            return this.userInfos_;
        }

        public int getUserInfosCount() {
            return this.userInfos_.size();
        }

        public UserInfo getUserInfos(int i) {
            return this.userInfos_.get(i);
        }

        public UserInfoOrBuilder getUserInfosOrBuilder(int i) {
            return this.userInfos_.get(i);
        }

        private void ensureUserInfosIsMutable() {
            Internal.ProtobufList<UserInfo> protobufList = this.userInfos_;
            if (!protobufList.isModifiable()) {
                this.userInfos_ = GeneratedMessageLite.mutableCopy(protobufList);
            }
        }

        private void setUserInfos(int i, UserInfo userInfo) {
            userInfo.getClass();
            ensureUserInfosIsMutable();
            this.userInfos_.set(i, userInfo);
        }

        private void addUserInfos(UserInfo userInfo) {
            userInfo.getClass();
            ensureUserInfosIsMutable();
            this.userInfos_.add(userInfo);
        }

        private void addUserInfos(int i, UserInfo userInfo) {
            userInfo.getClass();
            ensureUserInfosIsMutable();
            this.userInfos_.add(i, userInfo);
        }

        private void addAllUserInfos(Iterable<? extends UserInfo> iterable) {
            ensureUserInfosIsMutable();
            AbstractMessageLite.addAll(iterable, this.userInfos_);
        }

        private void clearUserInfos() {
            this.userInfos_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void removeUserInfos(int i) {
            ensureUserInfosIsMutable();
            this.userInfos_.remove(i);
        }

        public static Group2 parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Group2 parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static Group2 parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Group2 parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static Group2 parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static Group2 parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static Group2 parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Group2 parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Group2 parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Group2 parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Group2 parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static Group2 parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static GroupBuilder newBuilder() {
            return (GroupBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static GroupBuilder newBuilder(Group2 group2) {
            return (GroupBuilder) DEFAULT_INSTANCE.createBuilder(group2);
        }

        public static Group2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Group2> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Group2();
                case NEW_BUILDER:
                    return new GroupBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0004\u0003\u0000\u0001\u0000\u0001\u0003\u0003\t\u0004\u001b", new Object[]{"id_", "time_", "userInfos_", UserInfo.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (Group2.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
    }

    public interface UserInfoOrBuilder {
        String getAvatar();

        ByteString getAvatarBytes();

        MessageLite getDefaultInstanceForType();

        String getNickname();

        ByteString getNicknameBytes();

        long getUid();

        boolean isInitialized();
    }

    public static final class UserInfo extends GeneratedMessageLite<UserInfo, UserInfo.UserInfoBuilder> implements UserInfoOrBuilder {
        public static final int AVATAR_FIELD_NUMBER = 3;
        private static final UserInfo DEFAULT_INSTANCE;
        public static final int NICKNAME_FIELD_NUMBER = 2;
        private static volatile Parser<UserInfo> PARSER = null;
        public static final int UID_FIELD_NUMBER = 1;
        private String avatar_ = "";
        private String nickname_ = "";
        private long uid_;

        public static final class UserInfoBuilder extends Builder<UserInfo, UserInfoBuilder> implements UserInfoOrBuilder {
            // Used by dynamicMethod to create a builder; the marker argument is ignored.

            public UserInfoBuilder setUid(long j) {
                copyOnWrite();
                ((UserInfo) this.instance).setUid(j);
                return this;
            }

            public UserInfoBuilder clearUid() {
                copyOnWrite();
                ((UserInfo) this.instance).clearUid();
                return this;
            }

            @Override
            public long getUid() {
                return this.instance.getUid();
            }

            public UserInfoBuilder setNickname(String str) {
                copyOnWrite();
                ((UserInfo) this.instance).setNickname(str);
                return this;
            }

            public UserInfoBuilder clearNickname() {
                copyOnWrite();
                ((UserInfo) this.instance).clearNickname();
                return this;
            }

            @Override
            public String getNickname() {
                return this.instance.getNickname();
            }

            @Override
            public ByteString getNicknameBytes() {
                return this.instance.getNicknameBytes();
            }

            public UserInfoBuilder setAvatar(String str) {
                copyOnWrite();
                ((UserInfo) this.instance).setAvatar(str);
                return this;
            }

            public UserInfoBuilder clearAvatar() {
                copyOnWrite();
                ((UserInfo) this.instance).clearAvatar();
                return this;
            }

            @Override
            public String getAvatar() {
                return this.instance.getAvatar();
            }

            @Override
            public ByteString getAvatarBytes() {
                return this.instance.getAvatarBytes();
            }

            public UserInfoBuilder setNicknameBytes(ByteString byteString) {
                copyOnWrite();
                ((UserInfo) this.instance).setNicknameBytes(byteString);
                return this;
            }

            public UserInfoBuilder setAvatarBytes(ByteString byteString) {
                copyOnWrite();
                ((UserInfo) this.instance).setAvatarBytes(byteString);
                return this;
            }

            private UserInfoBuilder() {
                super(UserInfo.DEFAULT_INSTANCE);
            }
        }

        static {
            UserInfo userInfo = new UserInfo();
            DEFAULT_INSTANCE = userInfo;
            GeneratedMessageLite.registerDefaultInstance(UserInfo.class, userInfo);
        }

        private UserInfo() {
        }

        @Override
        public long getUid() {
            return this.uid_;
        }

        private void setUid(long j) {
            this.uid_ = j;
        }

        private void clearUid() {
            this.uid_ = 0;
        }

        @Override
        public String getNickname() {
            return this.nickname_;
        }

        @Override
        public ByteString getNicknameBytes() {
            return ByteString.copyFromUtf8(this.nickname_);
        }

        private void setNickname(String str) {
            str.getClass();
            this.nickname_ = str;
        }

        private void clearNickname() {
            this.nickname_ = getDefaultInstance().getNickname();
        }

        private void setNicknameBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.nickname_ = byteString.toStringUtf8();
        }

        @Override
        public String getAvatar() {
            return this.avatar_;
        }

        @Override
        public ByteString getAvatarBytes() {
            return ByteString.copyFromUtf8(this.avatar_);
        }

        private void setAvatar(String str) {
            str.getClass();
            this.avatar_ = str;
        }

        private void clearAvatar() {
            this.avatar_ = getDefaultInstance().getAvatar();
        }

        private void setAvatarBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.avatar_ = byteString.toStringUtf8();
        }

        public static UserInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static UserInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static UserInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static UserInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static UserInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static UserInfo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static UserInfo parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static UserInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static UserInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static UserInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static UserInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static UserInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static UserInfoBuilder newBuilder() {
            return (UserInfoBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static UserInfoBuilder newBuilder(UserInfo userInfo) {
            return (UserInfoBuilder) DEFAULT_INSTANCE.createBuilder(userInfo);
        }

        public static UserInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UserInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new UserInfo();
                case NEW_BUILDER:
                    return new UserInfoBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0003\u0002\u0208\u0003\u0208", new Object[]{"uid_", "nickname_", "avatar_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (UserInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
    }

    private NoticeMessages$DispatchGroupNotice() {
    }

    public long getGroupId() {
        return this.groupId_;
    }

    private void setGroupId(long j) {
        this.groupId_ = j;
    }

    private void clearGroupId() {
        this.groupId_ = 0;
    }

    public int getDispatchTypeValue() {
        return this.dispatchType_;
    }

    public DispatchType getDispatchType() {
        DispatchType forNumber = DispatchType.forNumber(this.dispatchType_);
        return forNumber == null ? DispatchType.UNRECOGNIZED : forNumber;
    }

    private void setDispatchType(DispatchType dispatchType) {
        this.dispatchType_ = dispatchType.getNumber();
    }

    private void setDispatchTypeValue(int i) {
        this.dispatchType_ = i;
    }

    private void clearDispatchType() {
        this.dispatchType_ = 0;
    }

    public boolean hasGroup() {
        return this.group_ != null;
    }

    public Group2 getGroup() {
        Group2 group2 = this.group_;
        return group2 == null ? Group2.getDefaultInstance() : group2;
    }

    private void setGroup(Group2 group2) {
        group2.getClass();
        this.group_ = group2;
    }

    private void mergeGroup(Group2 group2) {
        group2.getClass();
        Group2 group22 = this.group_;
        if (group22 == null || group22 == Group2.getDefaultInstance()) {
            this.group_ = group2;
        } else {
            this.group_ = Group2.newBuilder(this.group_).mergeFrom(group2).buildPartial();
        }
    }

    private void clearGroup() {
        this.group_ = null;
    }

    public static NoticeMessages$DispatchGroupNotice parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static NoticeMessages$DispatchGroupNotice parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static NoticeMessages$DispatchGroupNotice parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static NoticeMessages$DispatchGroupNotice parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static NoticeMessages$DispatchGroupNotice parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static NoticeMessages$DispatchGroupNotice parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static NoticeMessages$DispatchGroupNotice parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NoticeMessages$DispatchGroupNotice parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static NoticeMessages$DispatchGroupNotice parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NoticeMessages$DispatchGroupNotice parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static NoticeMessages$DispatchGroupNotice parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static NoticeMessages$DispatchGroupNotice parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static DispatchGroupNoticeBuilder newBuilder() {
        return (DispatchGroupNoticeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DispatchGroupNoticeBuilder newBuilder(NoticeMessages$DispatchGroupNotice noticeMessages$DispatchGroupNotice) {
        return (DispatchGroupNoticeBuilder) DEFAULT_INSTANCE.createBuilder(noticeMessages$DispatchGroupNotice);
    }

    public static NoticeMessages$DispatchGroupNotice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<NoticeMessages$DispatchGroupNotice> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new NoticeMessages$DispatchGroupNotice();
            case NEW_BUILDER:
                return new DispatchGroupNoticeBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0003\u0002\f\u0003\t", new Object[]{"groupId_", "dispatchType_", "group_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (NoticeMessages$DispatchGroupNotice.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        NoticeMessages$DispatchGroupNotice noticeMessages$DispatchGroupNotice = new NoticeMessages$DispatchGroupNotice();
        DEFAULT_INSTANCE = noticeMessages$DispatchGroupNotice;
        GeneratedMessageLite.registerDefaultInstance(NoticeMessages$DispatchGroupNotice.class, noticeMessages$DispatchGroupNotice);
    }
}
