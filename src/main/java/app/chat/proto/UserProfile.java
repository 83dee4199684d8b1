package app.chat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf message holding a user's profile.
 */
public  final class UserProfile extends
        GeneratedMessageLite<UserProfile,
        UserProfile.Builder> {
    private UserProfile() {
        nickname_ = "";
        avatar_ = "";
        birthday_ = "";
        distance_ = "";
        location_ = "";
        appName_ = "";
        height_ = "";
        weight_ = "";
        job_ = "";
        desc_ = "";
    }
    public static final int UID_FIELD_NUMBER = 1;
    private long uid_;
    /**
     * <pre>
     *用户账号id
     * </pre>
     *
     * @return The uid.
     */
    public long getUid() {
        return uid_;
    }
    /**
     * <pre>
     *用户账号id
     * </pre>
     *
     * @param value The uid to set.
     */
    private void setUid(long value) {

        uid_ = value;
    }
    /**
     * <pre>
     *用户账号id
     * </pre>
     */
    private void clearUid() {

        uid_ = 0L;
    }

    public static final int NICKNAME_FIELD_NUMBER = 2;
    private String nickname_;
    /**
     * <pre>
     *昵称
     * </pre>
     *
     * @return The nickname.
     */
    public String getNickname() {
        return nickname_;
    }
    /**
     * <pre>
     *昵称
     * </pre>
     *
     * @return The bytes for nickname.
     */
    public ByteString
    getNicknameBytes() {
        return ByteString.copyFromUtf8(nickname_);
    }
    /**
     * <pre>
     *昵称
     * </pre>
     *
     * @param value The nickname to set.
     */
    private void setNickname(
            String value) {
        value.getClass();

        nickname_ = value;
    }
    /**
     * <pre>
     *昵称
     * </pre>
     */
    private void clearNickname() {

        nickname_ = getDefaultInstance().getNickname();
    }
    /**
     * <pre>
     *昵称
     * </pre>
     *
     * @param value The bytes for nickname to set.
     */
    private void setNicknameBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        nickname_ = value.toStringUtf8();

    }

    public static final int AVATAR_FIELD_NUMBER = 3;
    private String avatar_;
    /**
     * <pre>
     *头像
     * </pre>
     *
     * @return The avatar.
     */
    public String getAvatar() {
        return avatar_;
    }
    /**
     * <pre>
     *头像
     * </pre>
     *
     * @return The bytes for avatar.
     */
    public ByteString
    getAvatarBytes() {
        return ByteString.copyFromUtf8(avatar_);
    }
    /**
     * <pre>
     *头像
     * </pre>
     *
     * @param value The avatar to set.
     */
    private void setAvatar(
            String value) {
        value.getClass();

        avatar_ = value;
    }
    /**
     * <pre>
     *头像
     * </pre>
     */
    private void clearAvatar() {

        avatar_ = getDefaultInstance().getAvatar();
    }
    /**
     * <pre>
     *头像
     * </pre>
     *
     * @param value The bytes for avatar to set.
     */
    private void setAvatarBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        avatar_ = value.toStringUtf8();

    }

    public static final int GENDER_FIELD_NUMBER = 4;
    private int gender_;
    /**
     * <pre>
     *性别
     * </pre>
     *
     * @return The gender.
     */
    public int getGender() {
        return gender_;
    }
    /**
     * <pre>
     *性别
     * </pre>
     *
     * @param value The gender to set.
     */
    private void setGender(int value) {

        gender_ = value;
    }
    /**
     * <pre>
     *性别
     * </pre>
     */
    private void clearGender() {

        gender_ = 0;
    }

    public static final int ONLINE_STATUS_FIELD_NUMBER = 5;
    private boolean onlineStatus_;
    /**
     * <pre>
     *在线状态，0为离线，1为在线
     * </pre>
     *
     * @return The onlineStatus.
     */
    public boolean getOnlineStatus() {
        return onlineStatus_;
    }
    /**
     * <pre>
     *在线状态，0为离线，1为在线
     * </pre>
     *
     * @param value The onlineStatus to set.
     */
    private void setOnlineStatus(boolean value) {

        onlineStatus_ = value;
    }
    /**
     * <pre>
     *在线状态，0为离线，1为在线
     * </pre>
     */
    private void clearOnlineStatus() {

        onlineStatus_ = false;
    }

    public static final int BIRTHDAY_FIELD_NUMBER = 7;
    private String birthday_;
    /**
     * <pre>
     *生日
     * </pre>
     *
     * @return The birthday.
     */
    public String getBirthday() {
        return birthday_;
    }
    /**
     * <pre>
     *生日
     * </pre>
     *
     * @return The bytes for birthday.
     */
    public ByteString
    getBirthdayBytes() {
        return ByteString.copyFromUtf8(birthday_);
    }
    /**
     * <pre>
     *生日
     * </pre>
     *
     * @param value The birthday to set.
     */
    private void setBirthday(
            String value) {
        value.getClass();

        birthday_ = value;
    }
    /**
     * <pre>
     *生日
     * </pre>
     */
    private void clearBirthday() {

        birthday_ = getDefaultInstance().getBirthday();
    }
    /**
     * <pre>
     *生日
     * </pre>
     *
     * @param value The bytes for birthday to set.
     */
    private void setBirthdayBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        birthday_ = value.toStringUtf8();

    }

    public static final int DISTANCE_FIELD_NUMBER = 8;
    private String distance_;
    /**
     * <pre>
     *距离
     * </pre>
     *
     * @return The distance.
     */
    public String getDistance() {
        return distance_;
    }
    /**
     * <pre>
     *距离
     * </pre>
     *
     * @return The bytes for distance.
     */
    public ByteString
    getDistanceBytes() {
        return ByteString.copyFromUtf8(distance_);
    }
    /**
     * <pre>
     *距离
     * </pre>
     *
     * @param value The distance to set.
     */
    private void setDistance(
            String value) {
        value.getClass();

        distance_ = value;
    }
    /**
     * <pre>
     *距离
     * </pre>
     */
    private void clearDistance() {

        distance_ = getDefaultInstance().getDistance();
    }
    /**
     * <pre>
     *距离
     * </pre>
     *
     * @param value The bytes for distance to set.
     */
    private void setDistanceBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        distance_ = value.toStringUtf8();

    }

    public static final int LOCATION_FIELD_NUMBER = 9;
    private String location_;
    /**
     * <pre>
     *来自位置
     * </pre>
     *
     * @return The location.
     */
    public String getLocation() {
        return location_;
    }
    /**
     * <pre>
     *来自位置
     * </pre>
     *
     * @return The bytes for location.
     */
    public ByteString
    getLocationBytes() {
        return ByteString.copyFromUtf8(location_);
    }
    /**
     * <pre>
     *来自位置
     * </pre>
     *
     * @param value The location to set.
     */
    private void setLocation(
            String value) {
        value.getClass();

        location_ = value;
    }
    /**
     * <pre>
     *来自位置
     * </pre>
     */
    private void clearLocation() {

        location_ = getDefaultInstance().getLocation();
    }
    /**
     * <pre>
     *来自位置
     * </pre>
     *
     * @param value The bytes for location to set.
     */
    private void setLocationBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        location_ = value.toStringUtf8();

    }

    public static final int AGE_FIELD_NUMBER = 10;
    private int age_;
    /**
     * <pre>
     *年龄
     * </pre>
     *
     * @return The age.
     */
    public int getAge() {
        return age_;
    }
    /**
     * <pre>
     *年龄
     * </pre>
     *
     * @param value The age to set.
     */
    private void setAge(int value) {

        age_ = value;
    }
    /**
     * <pre>
     *年龄
     * </pre>
     */
    private void clearAge() {

        age_ = 0;
    }

    public static final int APP_ID_FIELD_NUMBER = 11;
    private int appId_;
    /**
     * <pre>
     *APP_ID
     * </pre>
     *
     * @return The appId.
     */
    public int getAppId() {
        return appId_;
    }
    /**
     * <pre>
     *APP_ID
     * </pre>
     *
     * @param value The appId to set.
     */
    private void setAppId(int value) {

        appId_ = value;
    }
    /**
     * <pre>
     *APP_ID
     * </pre>
     */
    private void clearAppId() {

        appId_ = 0;
    }

    public static final int APP_NAME_FIELD_NUMBER = 12;
    private String appName_;
    /**
     * <pre>
     *APP_NAME
     * </pre>
     *
     * @return The appName.
     */
    public String getAppName() {
        return appName_;
    }
    /**
     * <pre>
     *APP_NAME
     * </pre>
     *
     * @return The bytes for appName.
     */
    public ByteString
    getAppNameBytes() {
        return ByteString.copyFromUtf8(appName_);
    }
    /**
     * <pre>
     *APP_NAME
     * </pre>
     *
     * @param value The appName to set.
     */
    private void setAppName(
            String value) {
        value.getClass();

        appName_ = value;
    }
    /**
     * <pre>
     *APP_NAME
     * </pre>
     */
    private void clearAppName() {

        appName_ = getDefaultInstance().getAppName();
    }
    /**
     * <pre>
     *APP_NAME
     * </pre>
     *
     * @param value The bytes for appName to set.
     */
    private void setAppNameBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        appName_ = value.toStringUtf8();

    }

    public static final int HEIGHT_FIELD_NUMBER = 13;
    private String height_;
    /**
     * <pre>
     *身高
     * </pre>
     *
     * @return The height.
     */
    public String getHeight() {
        return height_;
    }
    /**
     * <pre>
     *身高
     * </pre>
     *
     * @return The bytes for height.
     */
    public ByteString
    getHeightBytes() {
        return ByteString.copyFromUtf8(height_);
    }
    /**
     * <pre>
     *身高
     * </pre>
     *
     * @param value The height to set.
     */
    private void setHeight(
            String value) {
        value.getClass();

        height_ = value;
    }
    /**
     * <pre>
     *身高
     * </pre>
     */
    private void clearHeight() {

        height_ = getDefaultInstance().getHeight();
    }
    /**
     * <pre>
     *身高
     * </pre>
     *
     * @param value The bytes for height to set.
     */
    private void setHeightBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        height_ = value.toStringUtf8();

    }

    public static final int WEIGHT_FIELD_NUMBER = 14;
    private String weight_;
    /**
     * <pre>
     *体重
     * </pre>
     *
     * @return The weight.
     */
    public String getWeight() {
        return weight_;
    }
    /**
     * <pre>
     *体重
     * </pre>
     *
     * @return The bytes for weight.
     */
    public ByteString
    getWeightBytes() {
        return ByteString.copyFromUtf8(weight_);
    }
    /**
     * <pre>
     *体重
     * </pre>
     *
     * @param value The weight to set.
     */
    private void setWeight(
            String value) {
        value.getClass();

        weight_ = value;
    }
    /**
     * <pre>
     *体重
     * </pre>
     */
    private void clearWeight() {

        weight_ = getDefaultInstance().getWeight();
    }
    /**
     * <pre>
     *体重
     * </pre>
     *
     * @param value The bytes for weight to set.
     */
    private void setWeightBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        weight_ = value.toStringUtf8();

    }

    public static final int JOB_FIELD_NUMBER = 15;
    private String job_;
    /**
     * <pre>
     *job
     * </pre>
     *
     * @return The job.
     */
    public String getJob() {
        return job_;
    }
    /**
     * <pre>
     *job
     * </pre>
     *
     * @return The bytes for job.
     */
    public ByteString
    getJobBytes() {
        return ByteString.copyFromUtf8(job_);
    }
    /**
     * <pre>
     *job
     * </pre>
     *
     * @param value The job to set.
     */
    private void setJob(
            String value) {
        value.getClass();

        job_ = value;
    }
    /**
     * <pre>
     *job
     * </pre>
     */
    private void clearJob() {

        job_ = getDefaultInstance().getJob();
    }
    /**
     * <pre>
     *job
     * </pre>
     *
     * @param value The bytes for job to set.
     */
    private void setJobBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        job_ = value.toStringUtf8();

    }

    public static final int DESC_FIELD_NUMBER = 16;
    private String desc_;
    /**
     * <pre>
     *描述
     * </pre>
     *
     * @return The desc.
     */
    public String getDesc() {
        return desc_;
    }
    /**
     * <pre>
     *描述
     * </pre>
     *
     * @return The bytes for desc.
     */
    public ByteString
    getDescBytes() {
        return ByteString.copyFromUtf8(desc_);
    }
    /**
     * <pre>
     *描述
     * </pre>
     *
     * @param value The desc to set.
     */
    private void setDesc(
            String value) {
        value.getClass();

        desc_ = value;
    }
    /**
     * <pre>
     *描述
     * </pre>
     */
    private void clearDesc() {

        desc_ = getDefaultInstance().getDesc();
    }
    /**
     * <pre>
     *描述
     * </pre>
     *
     * @param value The bytes for desc to set.
     */
    private void setDescBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        desc_ = value.toStringUtf8();

    }

    public static final int CERTIFIED_FIELD_NUMBER = 17;
    private boolean certified_;
    /**
     * <pre>
     *认证状态
     * </pre>
     *
     * @return The certified.
     */
    public boolean getCertified() {
        return certified_;
    }
    /**
     * <pre>
     *认证状态
     * </pre>
     *
     * @param value The certified to set.
     */
    private void setCertified(boolean value) {

        certified_ = value;
    }
    /**
     * <pre>
     *认证状态
     * </pre>
     */
    private void clearCertified() {

        certified_ = false;
    }

    public static final int CONSISTENT_FIELD_NUMBER = 18;
    private boolean consistent_;
    /**
     * <pre>
     *一致性状态
     * </pre>
     *
     * @return The consistent.
     */
    public boolean getConsistent() {
        return consistent_;
    }
    /**
     * <pre>
     *一致性状态
     * </pre>
     *
     * @param value The consistent to set.
     */
    private void setConsistent(boolean value) {

        consistent_ = value;
    }
    /**
     * <pre>
     *一致性状态
     * </pre>
     */
    private void clearConsistent() {

        consistent_ = false;
    }

    public static UserProfile parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UserProfile parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserProfile parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UserProfile parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserProfile parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UserProfile parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserProfile parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UserProfile parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserProfile parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UserProfile parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserProfile parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UserProfile parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(UserProfile prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Builder for {@link UserProfile}.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UserProfile, Builder> {
        // Construct using UserProfile.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         *用户账号id
         * </pre>
         *
         * @return The uid.
         */
        public long getUid() {
            return instance.getUid();
        }
        /**
         * <pre>
         *用户账号id
         * </pre>
         *
         * @param value The uid to set.
         * @return This builder for chaining.
         */
        public Builder setUid(long value) {
            copyOnWrite();
            instance.setUid(value);
            return this;
        }
        /**
         * <pre>
         *用户账号id
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearUid() {
            copyOnWrite();
            instance.clearUid();
            return this;
        }

        /**
         * <pre>
         *昵称
         * </pre>
         *
         * @return The nickname.
         */
        public String getNickname() {
            return instance.getNickname();
        }
        /**
         * <pre>
         *昵称
         * </pre>
         *
         * @return The bytes for nickname.
         */
        public ByteString
        getNicknameBytes() {
            return instance.getNicknameBytes();
        }
        /**
         * <pre>
         *昵称
         * </pre>
         *
         * @param value The nickname to set.
         * @return This builder for chaining.
         */
        public Builder setNickname(
                String value) {
            copyOnWrite();
            instance.setNickname(value);
            return this;
        }
        /**
         * <pre>
         *昵称
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearNickname() {
            copyOnWrite();
            instance.clearNickname();
            return this;
        }
        /**
         * <pre>
         *昵称
         * </pre>
         *
         * @param value The bytes for nickname to set.
         * @return This builder for chaining.
         */
        public Builder setNicknameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setNicknameBytes(value);
            return this;
        }

        /**
         * <pre>
         *头像
         * </pre>
         *
         * @return The avatar.
         */
        public String getAvatar() {
            return instance.getAvatar();
        }
        /**
         * <pre>
         *头像
         * </pre>
         *
         * @return The bytes for avatar.
         */
        public ByteString
        getAvatarBytes() {
            return instance.getAvatarBytes();
        }
        /**
         * <pre>
         *头像
         * </pre>
         *
         * @param value The avatar to set.
         * @return This builder for chaining.
         */
        public Builder setAvatar(
                String value) {
            copyOnWrite();
            instance.setAvatar(value);
            return this;
        }
        /**
         * <pre>
         *头像
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearAvatar() {
            copyOnWrite();
            instance.clearAvatar();
            return this;
        }
        /**
         * <pre>
         *头像
         * </pre>
         *
         * @param value The bytes for avatar to set.
         * @return This builder for chaining.
         */
        public Builder setAvatarBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAvatarBytes(value);
            return this;
        }

        /**
         * <pre>
         *性别
         * </pre>
         *
         * @return The gender.
         */
        public int getGender() {
            return instance.getGender();
        }
        /**
         * <pre>
         *性别
         * </pre>
         *
         * @param value The gender to set.
         * @return This builder for chaining.
         */
        public Builder setGender(int value) {
            copyOnWrite();
            instance.setGender(value);
            return this;
        }
        /**
         * <pre>
         *性别
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearGender() {
            copyOnWrite();
            instance.clearGender();
            return this;
        }

        /**
         * <pre>
         *在线状态，0为离线，1为在线
         * </pre>
         *
         * @return The onlineStatus.
         */
        public boolean getOnlineStatus() {
            return instance.getOnlineStatus();
        }
        /**
         * <pre>
         *在线状态，0为离线，1为在线
         * </pre>
         *
         * @param value The onlineStatus to set.
         * @return This builder for chaining.
         */
        public Builder setOnlineStatus(boolean value) {
            copyOnWrite();
            instance.setOnlineStatus(value);
            return this;
        }
        /**
         * <pre>
         *在线状态，0为离线，1为在线
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearOnlineStatus() {
            copyOnWrite();
            instance.clearOnlineStatus();
            return this;
        }

        /**
         * <pre>
         *生日
         * </pre>
         *
         * @return The birthday.
         */
        public String getBirthday() {
            return instance.getBirthday();
        }
        /**
         * <pre>
         *生日
         * </pre>
         *
         * @return The bytes for birthday.
         */
        public ByteString
        getBirthdayBytes() {
            return instance.getBirthdayBytes();
        }
        /**
         * <pre>
         *生日
         * </pre>
         *
         * @param value The birthday to set.
         * @return This builder for chaining.
         */
        public Builder setBirthday(
                String value) {
            copyOnWrite();
            instance.setBirthday(value);
            return this;
        }
        /**
         * <pre>
         *生日
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearBirthday() {
            copyOnWrite();
            instance.clearBirthday();
            return this;
        }
        /**
         * <pre>
         *生日
         * </pre>
         *
         * @param value The bytes for birthday to set.
         * @return This builder for chaining.
         */
        public Builder setBirthdayBytes(
                ByteString value) {
            copyOnWrite();
            instance.setBirthdayBytes(value);
            return this;
        }

        /**
         * <pre>
         *距离
         * </pre>
         *
         * @return The distance.
         */
        public String getDistance() {
            return instance.getDistance();
        }
        /**
         * <pre>
         *距离
         * </pre>
         *
         * @return The bytes for distance.
         */
        public ByteString
        getDistanceBytes() {
            return instance.getDistanceBytes();
        }
        /**
         * <pre>
         *距离
         * </pre>
         *
         * @param value The distance to set.
         * @return This builder for chaining.
         */
        public Builder setDistance(
                String value) {
            copyOnWrite();
            instance.setDistance(value);
            return this;
        }
        /**
         * <pre>
         *距离
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearDistance() {
            copyOnWrite();
            instance.clearDistance();
            return this;
        }
        /**
         * <pre>
         *距离
         * </pre>
         *
         * @param value The bytes for distance to set.
         * @return This builder for chaining.
         */
        public Builder setDistanceBytes(
                ByteString value) {
            copyOnWrite();
            instance.setDistanceBytes(value);
            return this;
        }

        /**
         * <pre>
         *来自位置
         * </pre>
         *
         * @return The location.
         */
        public String getLocation() {
            return instance.getLocation();
        }
        /**
         * <pre>
         *来自位置
         * </pre>
         *
         * @return The bytes for location.
         */
        public ByteString
        getLocationBytes() {
            return instance.getLocationBytes();
        }
        /**
         * <pre>
         *来自位置
         * </pre>
         *
         * @param value The location to set.
         * @return This builder for chaining.
         */
        public Builder setLocation(
                String value) {
            copyOnWrite();
            instance.setLocation(value);
            return this;
        }
        /**
         * <pre>
         *来自位置
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearLocation() {
            copyOnWrite();
            instance.clearLocation();
            return this;
        }
        /**
         * <pre>
         *来自位置
         * </pre>
         *
         * @param value The bytes for location to set.
         * @return This builder for chaining.
         */
        public Builder setLocationBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLocationBytes(value);
            return this;
        }

        /**
         * <pre>
         *年龄
         * </pre>
         *
         * @return The age.
         */
        public int getAge() {
            return instance.getAge();
        }
        /**
         * <pre>
         *年龄
         * </pre>
         *
         * @param value The age to set.
         * @return This builder for chaining.
         */
        public Builder setAge(int value) {
            copyOnWrite();
            instance.setAge(value);
            return this;
        }
        /**
         * <pre>
         *年龄
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearAge() {
            copyOnWrite();
            instance.clearAge();
            return this;
        }

        /**
         * <pre>
         *APP_ID
         * </pre>
         *
         * @return The appId.
         */
        public int getAppId() {
            return instance.getAppId();
        }
        /**
         * <pre>
         *APP_ID
         * </pre>
         *
         * @param value The appId to set.
         * @return This builder for chaining.
         */
        public Builder setAppId(int value) {
            copyOnWrite();
            instance.setAppId(value);
            return this;
        }
        /**
         * <pre>
         *APP_ID
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearAppId() {
            copyOnWrite();
            instance.clearAppId();
            return this;
        }

        /**
         * <pre>
         *APP_NAME
         * </pre>
         *
         * @return The appName.
         */
        public String getAppName() {
            return instance.getAppName();
        }
        /**
         * <pre>
         *APP_NAME
         * </pre>
         *
         * @return The bytes for appName.
         */
        public ByteString
        getAppNameBytes() {
            return instance.getAppNameBytes();
        }
        /**
         * <pre>
         *APP_NAME
         * </pre>
         *
         * @param value The appName to set.
         * @return This builder for chaining.
         */
        public Builder setAppName(
                String value) {
            copyOnWrite();
            instance.setAppName(value);
            return this;
        }
        /**
         * <pre>
         *APP_NAME
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearAppName() {
            copyOnWrite();
            instance.clearAppName();
            return this;
        }
        /**
         * <pre>
         *APP_NAME
         * </pre>
         *
         * @param value The bytes for appName to set.
         * @return This builder for chaining.
         */
        public Builder setAppNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAppNameBytes(value);
            return this;
        }

        /**
         * <pre>
         *身高
         * </pre>
         *
         * @return The height.
         */
        public String getHeight() {
            return instance.getHeight();
        }
        /**
         * <pre>
         *身高
         * </pre>
         *
         * @return The bytes for height.
         */
        public ByteString
        getHeightBytes() {
            return instance.getHeightBytes();
        }
        /**
         * <pre>
         *身高
         * </pre>
         *
         * @param value The height to set.
         * @return This builder for chaining.
         */
        public Builder setHeight(
                String value) {
            copyOnWrite();
            instance.setHeight(value);
            return this;
        }
        /**
         * <pre>
         *身高
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearHeight() {
            copyOnWrite();
            instance.clearHeight();
            return this;
        }
        /**
         * <pre>
         *身高
         * </pre>
         *
         * @param value The bytes for height to set.
         * @return This builder for chaining.
         */
        public Builder setHeightBytes(
                ByteString value) {
            copyOnWrite();
            instance.setHeightBytes(value);
            return this;
        }

        /**
         * <pre>
         *体重
         * </pre>
         *
         * @return The weight.
         */
        public String getWeight() {
            return instance.getWeight();
        }
        /**
         * <pre>
         *体重
         * </pre>
         *
         * @return The bytes for weight.
         */
        public ByteString
        getWeightBytes() {
            return instance.getWeightBytes();
        }
        /**
         * <pre>
         *体重
         * </pre>
         *
         * @param value The weight to set.
         * @return This builder for chaining.
         */
        public Builder setWeight(
                String value) {
            copyOnWrite();
            instance.setWeight(value);
            return this;
        }
        /**
         * <pre>
         *体重
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearWeight() {
            copyOnWrite();
            instance.clearWeight();
            return this;
        }
        /**
         * <pre>
         *体重
         * </pre>
         *
         * @param value The bytes for weight to set.
         * @return This builder for chaining.
         */
        public Builder setWeightBytes(
                ByteString value) {
            copyOnWrite();
            instance.setWeightBytes(value);
            return this;
        }

        /**
         * <pre>
         *job
         * </pre>
         *
         * @return The job.
         */
        public String getJob() {
            return instance.getJob();
        }
        /**
         * <pre>
         *job
         * </pre>
         *
         * @return The bytes for job.
         */
        public ByteString
        getJobBytes() {
            return instance.getJobBytes();
        }
        /**
         * <pre>
         *job
         * </pre>
         *
         * @param value The job to set.
         * @return This builder for chaining.
         */
        public Builder setJob(
                String value) {
            copyOnWrite();
            instance.setJob(value);
            return this;
        }
        /**
         * <pre>
         *job
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearJob() {
            copyOnWrite();
            instance.clearJob();
            return this;
        }
        /**
         * <pre>
         *job
         * </pre>
         *
         * @param value The bytes for job to set.
         * @return This builder for chaining.
         */
        public Builder setJobBytes(
                ByteString value) {
            copyOnWrite();
            instance.setJobBytes(value);
            return this;
        }

        /**
         * <pre>
         *描述
         * </pre>
         *
         * @return The desc.
         */
        public String getDesc() {
            return instance.getDesc();
        }
        /**
         * <pre>
         *描述
         * </pre>
         *
         * @return The bytes for desc.
         */
        public ByteString
        getDescBytes() {
            return instance.getDescBytes();
        }
        /**
         * <pre>
         *描述
         * </pre>
         *
         * @param value The desc to set.
         * @return This builder for chaining.
         */
        public Builder setDesc(
                String value) {
            copyOnWrite();
            instance.setDesc(value);
            return this;
        }
        /**
         * <pre>
         *描述
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearDesc() {
            copyOnWrite();
            instance.clearDesc();
            return this;
        }
        /**
         * <pre>
         *描述
         * </pre>
         *
         * @param value The bytes for desc to set.
         * @return This builder for chaining.
         */
        public Builder setDescBytes(
                ByteString value) {
            copyOnWrite();
            instance.setDescBytes(value);
            return this;
        }

        /**
         * <pre>
         *认证状态
         * </pre>
         *
         * @return The certified.
         */
        public boolean getCertified() {
            return instance.getCertified();
        }
        /**
         * <pre>
         *认证状态
         * </pre>
         *
         * @param value The certified to set.
         * @return This builder for chaining.
         */
        public Builder setCertified(boolean value) {
            copyOnWrite();
            instance.setCertified(value);
            return this;
        }
        /**
         * <pre>
         *认证状态
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearCertified() {
            copyOnWrite();
            instance.clearCertified();
            return this;
        }

        /**
         * <pre>
         *一致性状态
         * </pre>
         *
         * @return The consistent.
         */
        public boolean getConsistent() {
            return instance.getConsistent();
        }
        /**
         * <pre>
         *一致性状态
         * </pre>
         *
         * @param value The consistent to set.
         * @return This builder for chaining.
         */
        public Builder setConsistent(boolean value) {
            copyOnWrite();
            instance.setConsistent(value);
            return this;
        }
        /**
         * <pre>
         *一致性状态
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearConsistent() {
            copyOnWrite();
            instance.clearConsistent();
            return this;
        }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UserProfile();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "uid_",
                        "nickname_",
                        "avatar_",
                        "gender_",
                        "onlineStatus_",
                        "birthday_",
                        "distance_",
                        "location_",
                        "age_",
                        "appId_",
                        "appName_",
                        "height_",
                        "weight_",
                        "job_",
                        "desc_",
                        "certified_",
                        "consistent_",
                };
                String info =
                        "\u0000\u0011\u0000\u0000\u0001\u0012\u0011\u0000\u0000\u0000\u0001\u0003\u0002\u0208\u0003\u0208" +
                                "\u0004\u000b\u0005\u0007\u0007\u0208\b\u0208\t\u0208\n\u000b\u000b\u000b\f\u0208\r\u0208\u000e\u0208\u000f\u0208\u0010" +
                                "\u0208\u0011\u0007\u0012\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<UserProfile> parser = PARSER;
                if (parser == null) {
                    synchronized (UserProfile.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new DefaultInstanceBasedParser<UserProfile>(
                                            DEFAULT_INSTANCE);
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


    private static final UserProfile DEFAULT_INSTANCE;
    static {
        UserProfile defaultInstance = new UserProfile();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                UserProfile.class, defaultInstance);
    }

    public static UserProfile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UserProfile> PARSER;

    public static Parser<UserProfile> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
