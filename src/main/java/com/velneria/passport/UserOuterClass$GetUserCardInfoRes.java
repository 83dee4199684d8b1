package com.velneria.passport;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UserOuterClass$GetUserCardInfoRes extends
    GeneratedMessageLite<
        UserOuterClass$GetUserCardInfoRes, UserOuterClass$GetUserCardInfoRes.Builder> {
  private UserOuterClass$GetUserCardInfoRes() {
    nickname_ = "";
    avatar_ = "";
    height_ = "";
    weight_ = "";
    from_ = "";
    aim_ = "";
    job_ = "";
  }
  /**
   * <pre>
   * 是否可以约会
   * </pre>
   *
   * Protobuf enum {@code user.GetUserCardInfoRes.DateAbleEnum}
   */
  public enum DateAbleEnum
      implements Internal.EnumLite {
    /**
     * <pre>
     * 未选择
     * </pre>
     *
     * <code>DATE_ABLE_NOT_SELECT = 0;</code>
     */
    DATE_ABLE_NOT_SELECT(0),
    /**
     * <pre>
     * 随时约人
     * </pre>
     *
     * <code>DATE_ABLE_YES = 1;</code>
     */
    DATE_ABLE_YES(1),
    /**
     * <pre>
     * 拒绝约会
     * </pre>
     *
     * <code>DATE_ABLE_NO = 2;</code>
     */
    DATE_ABLE_NO(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * 未选择
     * </pre>
     *
     * <code>DATE_ABLE_NOT_SELECT = 0;</code>
     */
    public static final int DATE_ABLE_NOT_SELECT_VALUE = 0;
    /**
     * <pre>
     * 随时约人
     * </pre>
     *
     * <code>DATE_ABLE_YES = 1;</code>
     */
    public static final int DATE_ABLE_YES_VALUE = 1;
    /**
     * <pre>
     * 拒绝约会
     * </pre>
     *
     * <code>DATE_ABLE_NO = 2;</code>
     */
    public static final int DATE_ABLE_NO_VALUE = 2;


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
    public static DateAbleEnum valueOf(int value) {
      return forNumber(value);
    }

    public static DateAbleEnum forNumber(int value) {
      switch (value) {
        case 0: return DATE_ABLE_NOT_SELECT;
        case 1: return DATE_ABLE_YES;
        case 2: return DATE_ABLE_NO;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<DateAbleEnum>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        DateAbleEnum> internalValueMap =
          new Internal.EnumLiteMap<DateAbleEnum>() {
            @Override
            public DateAbleEnum findValueByNumber(int number) {
              return DateAbleEnum.forNumber(number);
            }
          };

    public static Internal.EnumVerifier 
        internalGetVerifier() {
      return RangeVerifier.INSTANCE;
    }


    public static final class RangeVerifier implements Internal.EnumVerifier { 
      public static final Internal.EnumVerifier INSTANCE = new RangeVerifier();

      private RangeVerifier() {
      }

      @Override
      public boolean isInRange(int number) {
        return DateAbleEnum.forNumber(number) != null;
      }
    };


    private final int value;

    private DateAbleEnum(int value) {
      this.value = value;
    }
  }

  /**
   * <pre>
   * 性别
   * </pre>
   *
   * Protobuf enum {@code user.GetUserCardInfoRes.GENDER}
   */
  public enum GENDER
      implements Internal.EnumLite {
    /**
     * <pre>
     * 未知
     * </pre>
     *
     * <code>GENDER_UNKNOWN = 0;</code>
     */
    GENDER_UNKNOWN(0),
    /**
     * <pre>
     * 男
     * </pre>
     *
     * <code>GENDER_MALE = 1;</code>
     */
    GENDER_MALE(1),
    /**
     * <pre>
     * 女
     * </pre>
     *
     * <code>GENDER_FEMALE = 2;</code>
     */
    GENDER_FEMALE(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * 未知
     * </pre>
     *
     * <code>GENDER_UNKNOWN = 0;</code>
     */
    public static final int GENDER_UNKNOWN_VALUE = 0;
    /**
     * <pre>
     * 男
     * </pre>
     *
     * <code>GENDER_MALE = 1;</code>
     */
    public static final int GENDER_MALE_VALUE = 1;
    /**
     * <pre>
     * 女
     * </pre>
     *
     * <code>GENDER_FEMALE = 2;</code>
     */
    public static final int GENDER_FEMALE_VALUE = 2;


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
    public static GENDER valueOf(int value) {
      return forNumber(value);
    }

    public static GENDER forNumber(int value) {
      switch (value) {
        case 0: return GENDER_UNKNOWN;
        case 1: return GENDER_MALE;
        case 2: return GENDER_FEMALE;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<GENDER>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        GENDER> internalValueMap =
          new Internal.EnumLiteMap<GENDER>() {
            @Override
            public GENDER findValueByNumber(int number) {
              return GENDER.forNumber(number);
            }
          };

    public static Internal.EnumVerifier 
        internalGetVerifier() {
      return RangeVerifier.INSTANCE;
    }


    public static final class RangeVerifier implements Internal.EnumVerifier { 
      public static final Internal.EnumVerifier INSTANCE = new RangeVerifier();

      private RangeVerifier() {
      }

      @Override
      public boolean isInRange(int number) {
        return GENDER.forNumber(number) != null;
      }
    };


    private final int value;

    private GENDER(int value) {
      this.value = value;
    }
  }

  public static final int NICKNAME_FIELD_NUMBER = 1;
  private String nickname_;
  /**
   * <pre>
   * 昵称
   * </pre>
   *
   * <code>string nickname = 1;</code>
   * @return The nickname.
   */
  public String getNickname() {
    return nickname_;
  }
  /**
   * <pre>
   * 昵称
   * </pre>
   *
   * <code>string nickname = 1;</code>
   * @return The bytes for nickname.
   */
  public ByteString
      getNicknameBytes() {
    return ByteString.copyFromUtf8(nickname_);
  }
  /**
   * <pre>
   * 昵称
   * </pre>
   *
   * <code>string nickname = 1;</code>
   * @param value The nickname to set.
   */
  private void setNickname(
      String value) {
    value.getClass();
  nickname_ = value;
  }
  /**
   * <pre>
   * 昵称
   * </pre>
   *
   * <code>string nickname = 1;</code>
   */
  private void clearNickname() {

    nickname_ = getDefaultInstance().getNickname();
  }
  /**
   * <pre>
   * 昵称
   * </pre>
   *
   * <code>string nickname = 1;</code>
   * @param value The bytes for nickname to set.
   */
  private void setNicknameBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    nickname_ = value.toStringUtf8();
  }

  public static final int AVATAR_FIELD_NUMBER = 2;
  private String avatar_;
  /**
   * <pre>
   * 头像url
   * </pre>
   *
   * <code>string avatar = 2;</code>
   * @return The avatar.
   */
  public String getAvatar() {
    return avatar_;
  }
  /**
   * <pre>
   * 头像url
   * </pre>
   *
   * <code>string avatar = 2;</code>
   * @return The bytes for avatar.
   */
  public ByteString
      getAvatarBytes() {
    return ByteString.copyFromUtf8(avatar_);
  }
  /**
   * <pre>
   * 头像url
   * </pre>
   *
   * <code>string avatar = 2;</code>
   * @param value The avatar to set.
   */
  private void setAvatar(
      String value) {
    value.getClass();
  avatar_ = value;
  }
  /**
   * <pre>
   * 头像url
   * </pre>
   *
   * <code>string avatar = 2;</code>
   */
  private void clearAvatar() {

    avatar_ = getDefaultInstance().getAvatar();
  }
  /**
   * <pre>
   * 头像url
   * </pre>
   *
   * <code>string avatar = 2;</code>
   * @param value The bytes for avatar to set.
   */
  private void setAvatarBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    avatar_ = value.toStringUtf8();
  }

  public static final int GENDER_FIELD_NUMBER = 3;
  private int gender_;
  /**
   * <pre>
   * 性别
   * </pre>
   *
   * <code>.user.GetUserCardInfoRes.GENDER gender = 3;</code>
   * @return The enum numeric value on the wire for gender.
   */
  public int getGenderValue() {
    return gender_;
  }
  /**
   * <pre>
   * 性别
   * </pre>
   *
   * <code>.user.GetUserCardInfoRes.GENDER gender = 3;</code>
   * @return The gender.
   */
  public GENDER getGender() {
    GENDER result = GENDER.forNumber(gender_);
    return result == null ? GENDER.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * 性别
   * </pre>
   *
   * <code>.user.GetUserCardInfoRes.GENDER gender = 3;</code>
   * @param value The enum numeric value on the wire for gender to set.
   */
  private void setGenderValue(int value) {
      gender_ = value;
  }
  /**
   * <pre>
   * 性别
   * </pre>
   *
   * <code>.user.GetUserCardInfoRes.GENDER gender = 3;</code>
   * @param value The gender to set.
   */
  private void setGender(GENDER value) {
    gender_ = value.getNumber();
  }
  /**
   * <pre>
   * 性别
   * </pre>
   *
   * <code>.user.GetUserCardInfoRes.GENDER gender = 3;</code>
   */
  private void clearGender() {
    gender_ = 0;
  }

  public static final int AGE_FIELD_NUMBER = 4;
  private int age_;
  /**
   * <pre>
   * 年龄
   * </pre>
   *
   * <code>int32 age = 4;</code>
   * @return The age.
   */
  public int getAge() {
    return age_;
  }
  /**
   * <pre>
   * 年龄
   * </pre>
   *
   * <code>int32 age = 4;</code>
   * @param value The age to set.
   */
  private void setAge(int value) {

    age_ = value;
  }
  /**
   * <pre>
   * 年龄
   * </pre>
   *
   * <code>int32 age = 4;</code>
   */
  private void clearAge() {

    age_ = 0;
  }

  public static final int HEIGHT_FIELD_NUMBER = 5;
  private String height_;
  /**
   * <pre>
   * 身高
   * </pre>
   *
   * <code>string height = 5;</code>
   * @return The height.
   */
  public String getHeight() {
    return height_;
  }
  /**
   * <pre>
   * 身高
   * </pre>
   *
   * <code>string height = 5;</code>
   * @return The bytes for height.
   */
  public ByteString
      getHeightBytes() {
    return ByteString.copyFromUtf8(height_);
  }
  /**
   * <pre>
   * 身高
   * </pre>
   *
   * <code>string height = 5;</code>
   * @param value The height to set.
   */
  private void setHeight(
      String value) {
    value.getClass();
  height_ = value;
  }
  /**
   * <pre>
   * 身高
   * </pre>
   *
   * <code>string height = 5;</code>
   */
  private void clearHeight() {

    height_ = getDefaultInstance().getHeight();
  }
  /**
   * <pre>
   * 身高
   * </pre>
   *
   * <code>string height = 5;</code>
   * @param value The bytes for height to set.
   */
  private void setHeightBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    height_ = value.toStringUtf8();
  }

  public static final int WEIGHT_FIELD_NUMBER = 6;
  private String weight_;
  /**
   * <pre>
   * 体重
   * </pre>
   *
   * <code>string weight = 6;</code>
   * @return The weight.
   */
  public String getWeight() {
    return weight_;
  }
  /**
   * <pre>
   * 体重
   * </pre>
   *
   * <code>string weight = 6;</code>
   * @return The bytes for weight.
   */
  public ByteString
      getWeightBytes() {
    return ByteString.copyFromUtf8(weight_);
  }
  /**
   * <pre>
   * 体重
   * </pre>
   *
   * <code>string weight = 6;</code>
   * @param value The weight to set.
   */
  private void setWeight(
      String value) {
    value.getClass();
  weight_ = value;
  }
  /**
   * <pre>
   * 体重
   * </pre>
   *
   * <code>string weight = 6;</code>
   */
  private void clearWeight() {

    weight_ = getDefaultInstance().getWeight();
  }
  /**
   * <pre>
   * 体重
   * </pre>
   *
   * <code>string weight = 6;</code>
   * @param value The bytes for weight to set.
   */
  private void setWeightBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    weight_ = value.toStringUtf8();
  }

  public static final int FROM_FIELD_NUMBER = 7;
  private String from_;
  /**
   * <pre>
   * 来自
   * </pre>
   *
   * <code>string from = 7;</code>
   * @return The from.
   */
  public String getFrom() {
    return from_;
  }
  /**
   * <pre>
   * 来自
   * </pre>
   *
   * <code>string from = 7;</code>
   * @return The bytes for from.
   */
  public ByteString
      getFromBytes() {
    return ByteString.copyFromUtf8(from_);
  }
  /**
   * <pre>
   * 来自
   * </pre>
   *
   * <code>string from = 7;</code>
   * @param value The from to set.
   */
  private void setFrom(
      String value) {
    value.getClass();
  from_ = value;
  }
  /**
   * <pre>
   * 来自
   * </pre>
   *
   * <code>string from = 7;</code>
   */
  private void clearFrom() {

    from_ = getDefaultInstance().getFrom();
  }
  /**
   * <pre>
   * 来自
   * </pre>
   *
   * <code>string from = 7;</code>
   * @param value The bytes for from to set.
   */
  private void setFromBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    from_ = value.toStringUtf8();
  }

  public static final int APPOINTMENT_ABLE_FIELD_NUMBER = 8;
  private int appointmentAble_;
  /**
   * <pre>
   * 是否可以约会
   * </pre>
   *
   * <code>.user.GetUserCardInfoRes.DateAbleEnum appointment_able = 8;</code>
   * @return The enum numeric value on the wire for appointmentAble.
   */
  public int getAppointmentAbleValue() {
    return appointmentAble_;
  }
  /**
   * <pre>
   * 是否可以约会
   * </pre>
   *
   * <code>.user.GetUserCardInfoRes.DateAbleEnum appointment_able = 8;</code>
   * @return The appointmentAble.
   */
  public DateAbleEnum getAppointmentAble() {
    DateAbleEnum result = DateAbleEnum.forNumber(appointmentAble_);
    return result == null ? DateAbleEnum.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * 是否可以约会
   * </pre>
   *
   * <code>.user.GetUserCardInfoRes.DateAbleEnum appointment_able = 8;</code>
   * @param value The enum numeric value on the wire for appointmentAble to set.
   */
  private void setAppointmentAbleValue(int value) {
      appointmentAble_ = value;
  }
  /**
   * <pre>
   * 是否可以约会
   * </pre>
   *
   * <code>.user.GetUserCardInfoRes.DateAbleEnum appointment_able = 8;</code>
   * @param value The appointmentAble to set.
   */
  private void setAppointmentAble(DateAbleEnum value) {
    appointmentAble_ = value.getNumber();
  }
  /**
   * <pre>
   * 是否可以约会
   * </pre>
   *
   * <code>.user.GetUserCardInfoRes.DateAbleEnum appointment_able = 8;</code>
   */
  private void clearAppointmentAble() {
    appointmentAble_ = 0;
  }

  public static final int AIM_FIELD_NUMBER = 9;
  private String aim_;
  /**
   * <pre>
   * 来这里的目的
   * </pre>
   *
   * <code>string aim = 9;</code>
   * @return The aim.
   */
  public String getAim() {
    return aim_;
  }
  /**
   * <pre>
   * 来这里的目的
   * </pre>
   *
   * <code>string aim = 9;</code>
   * @return The bytes for aim.
   */
  public ByteString
      getAimBytes() {
    return ByteString.copyFromUtf8(aim_);
  }
  /**
   * <pre>
   * 来这里的目的
   * </pre>
   *
   * <code>string aim = 9;</code>
   * @param value The aim to set.
   */
  private void setAim(
      String value) {
    value.getClass();
  aim_ = value;
  }
  /**
   * <pre>
   * 来这里的目的
   * </pre>
   *
   * <code>string aim = 9;</code>
   */
  private void clearAim() {

    aim_ = getDefaultInstance().getAim();
  }
  /**
   * <pre>
   * 来这里的目的
   * </pre>
   *
   * <code>string aim = 9;</code>
   * @param value The bytes for aim to set.
   */
  private void setAimBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    aim_ = value.toStringUtf8();
  }

  public static final int JOB_FIELD_NUMBER = 10;
  private String job_;
  /**
   * <pre>
   * 工作信息
   * </pre>
   *
   * <code>string job = 10;</code>
   * @return The job.
   */
  public String getJob() {
    return job_;
  }
  /**
   * <pre>
   * 工作信息
   * </pre>
   *
   * <code>string job = 10;</code>
   * @return The bytes for job.
   */
  public ByteString
      getJobBytes() {
    return ByteString.copyFromUtf8(job_);
  }
  /**
   * <pre>
   * 工作信息
   * </pre>
   *
   * <code>string job = 10;</code>
   * @param value The job to set.
   */
  private void setJob(
      String value) {
    value.getClass();
  job_ = value;
  }
  /**
   * <pre>
   * 工作信息
   * </pre>
   *
   * <code>string job = 10;</code>
   */
  private void clearJob() {

    job_ = getDefaultInstance().getJob();
  }
  /**
   * <pre>
   * 工作信息
   * </pre>
   *
   * <code>string job = 10;</code>
   * @param value The bytes for job to set.
   */
  private void setJobBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    job_ = value.toStringUtf8();
  }

  public static final int APP_ID_FIELD_NUMBER = 11;
  private long appId_;
  /**
   * <code>int64 app_id = 11;</code>
   * @return The appId.
   */
  public long getAppId() {
    return appId_;
  }
  /**
   * <code>int64 app_id = 11;</code>
   * @param value The appId to set.
   */
  private void setAppId(long value) {

    appId_ = value;
  }
  /**
   * <code>int64 app_id = 11;</code>
   */
  private void clearAppId() {

    appId_ = 0L;
  }

  public static final int UID_FIELD_NUMBER = 12;
  private long uid_;
  /**
   * <code>int64 uid = 12;</code>
   * @return The uid.
   */
  public long getUid() {
    return uid_;
  }
  /**
   * <code>int64 uid = 12;</code>
   * @param value The uid to set.
   */
  private void setUid(long value) {

    uid_ = value;
  }
  /**
   * <code>int64 uid = 12;</code>
   */
  private void clearUid() {

    uid_ = 0L;
  }

  public static UserOuterClass$GetUserCardInfoRes parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UserOuterClass$GetUserCardInfoRes parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserOuterClass$GetUserCardInfoRes parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UserOuterClass$GetUserCardInfoRes parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserOuterClass$GetUserCardInfoRes parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UserOuterClass$GetUserCardInfoRes parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserOuterClass$GetUserCardInfoRes parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static UserOuterClass$GetUserCardInfoRes parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UserOuterClass$GetUserCardInfoRes parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static UserOuterClass$GetUserCardInfoRes parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UserOuterClass$GetUserCardInfoRes parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static UserOuterClass$GetUserCardInfoRes parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(UserOuterClass$GetUserCardInfoRes prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code user.GetUserCardInfoRes}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          UserOuterClass$GetUserCardInfoRes, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 昵称
     * </pre>
     *
     * <code>string nickname = 1;</code>
     * @return The nickname.
     */
    public String getNickname() {
      return instance.getNickname();
    }
    /**
     * <pre>
     * 昵称
     * </pre>
     *
     * <code>string nickname = 1;</code>
     * @return The bytes for nickname.
     */
    public ByteString
        getNicknameBytes() {
      return instance.getNicknameBytes();
    }
    /**
     * <pre>
     * 昵称
     * </pre>
     *
     * <code>string nickname = 1;</code>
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
     * 昵称
     * </pre>
     *
     * <code>string nickname = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearNickname() {
      copyOnWrite();
      instance.clearNickname();
      return this;
    }
    /**
     * <pre>
     * 昵称
     * </pre>
     *
     * <code>string nickname = 1;</code>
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
     * 头像url
     * </pre>
     *
     * <code>string avatar = 2;</code>
     * @return The avatar.
     */
    public String getAvatar() {
      return instance.getAvatar();
    }
    /**
     * <pre>
     * 头像url
     * </pre>
     *
     * <code>string avatar = 2;</code>
     * @return The bytes for avatar.
     */
    public ByteString
        getAvatarBytes() {
      return instance.getAvatarBytes();
    }
    /**
     * <pre>
     * 头像url
     * </pre>
     *
     * <code>string avatar = 2;</code>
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
     * 头像url
     * </pre>
     *
     * <code>string avatar = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearAvatar() {
      copyOnWrite();
      instance.clearAvatar();
      return this;
    }
    /**
     * <pre>
     * 头像url
     * </pre>
     *
     * <code>string avatar = 2;</code>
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
     * 性别
     * </pre>
     *
     * <code>.user.GetUserCardInfoRes.GENDER gender = 3;</code>
     * @return The enum numeric value on the wire for gender.
     */
    public int getGenderValue() {
      return instance.getGenderValue();
    }
    /**
     * <pre>
     * 性别
     * </pre>
     *
     * <code>.user.GetUserCardInfoRes.GENDER gender = 3;</code>
     * @param value The gender to set.
     * @return This builder for chaining.
     */
    public Builder setGenderValue(int value) {
      copyOnWrite();
      instance.setGenderValue(value);
      return this;
    }
    /**
     * <pre>
     * 性别
     * </pre>
     *
     * <code>.user.GetUserCardInfoRes.GENDER gender = 3;</code>
     * @return The gender.
     */
    public GENDER getGender() {
      return instance.getGender();
    }
    /**
     * <pre>
     * 性别
     * </pre>
     *
     * <code>.user.GetUserCardInfoRes.GENDER gender = 3;</code>
     * @param value The enum numeric value on the wire for gender to set.
     * @return This builder for chaining.
     */
    public Builder setGender(GENDER value) {
      copyOnWrite();
      instance.setGender(value);
      return this;
    }
    /**
     * <pre>
     * 性别
     * </pre>
     *
     * <code>.user.GetUserCardInfoRes.GENDER gender = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearGender() {
      copyOnWrite();
      instance.clearGender();
      return this;
    }

    /**
     * <pre>
     * 年龄
     * </pre>
     *
     * <code>int32 age = 4;</code>
     * @return The age.
     */
    public int getAge() {
      return instance.getAge();
    }
    /**
     * <pre>
     * 年龄
     * </pre>
     *
     * <code>int32 age = 4;</code>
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
     * 年龄
     * </pre>
     *
     * <code>int32 age = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearAge() {
      copyOnWrite();
      instance.clearAge();
      return this;
    }

    /**
     * <pre>
     * 身高
     * </pre>
     *
     * <code>string height = 5;</code>
     * @return The height.
     */
    public String getHeight() {
      return instance.getHeight();
    }
    /**
     * <pre>
     * 身高
     * </pre>
     *
     * <code>string height = 5;</code>
     * @return The bytes for height.
     */
    public ByteString
        getHeightBytes() {
      return instance.getHeightBytes();
    }
    /**
     * <pre>
     * 身高
     * </pre>
     *
     * <code>string height = 5;</code>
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
     * 身高
     * </pre>
     *
     * <code>string height = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearHeight() {
      copyOnWrite();
      instance.clearHeight();
      return this;
    }
    /**
     * <pre>
     * 身高
     * </pre>
     *
     * <code>string height = 5;</code>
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
     * 体重
     * </pre>
     *
     * <code>string weight = 6;</code>
     * @return The weight.
     */
    public String getWeight() {
      return instance.getWeight();
    }
    /**
     * <pre>
     * 体重
     * </pre>
     *
     * <code>string weight = 6;</code>
     * @return The bytes for weight.
     */
    public ByteString
        getWeightBytes() {
      return instance.getWeightBytes();
    }
    /**
     * <pre>
     * 体重
     * </pre>
     *
     * <code>string weight = 6;</code>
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
     * 体重
     * </pre>
     *
     * <code>string weight = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearWeight() {
      copyOnWrite();
      instance.clearWeight();
      return this;
    }
    /**
     * <pre>
     * 体重
     * </pre>
     *
     * <code>string weight = 6;</code>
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
     * 来自
     * </pre>
     *
     * <code>string from = 7;</code>
     * @return The from.
     */
    public String getFrom() {
      return instance.getFrom();
    }
    /**
     * <pre>
     * 来自
     * </pre>
     *
     * <code>string from = 7;</code>
     * @return The bytes for from.
     */
    public ByteString
        getFromBytes() {
      return instance.getFromBytes();
    }
    /**
     * <pre>
     * 来自
     * </pre>
     *
     * <code>string from = 7;</code>
     * @param value The from to set.
     * @return This builder for chaining.
     */
    public Builder setFrom(
        String value) {
      copyOnWrite();
      instance.setFrom(value);
      return this;
    }
    /**
     * <pre>
     * 来自
     * </pre>
     *
     * <code>string from = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearFrom() {
      copyOnWrite();
      instance.clearFrom();
      return this;
    }
    /**
     * <pre>
     * 来自
     * </pre>
     *
     * <code>string from = 7;</code>
     * @param value The bytes for from to set.
     * @return This builder for chaining.
     */
    public Builder setFromBytes(
        ByteString value) {
      copyOnWrite();
      instance.setFromBytes(value);
      return this;
    }

    /**
     * <pre>
     * 是否可以约会
     * </pre>
     *
     * <code>.user.GetUserCardInfoRes.DateAbleEnum appointment_able = 8;</code>
     * @return The enum numeric value on the wire for appointmentAble.
     */
    public int getAppointmentAbleValue() {
      return instance.getAppointmentAbleValue();
    }
    /**
     * <pre>
     * 是否可以约会
     * </pre>
     *
     * <code>.user.GetUserCardInfoRes.DateAbleEnum appointment_able = 8;</code>
     * @param value The appointmentAble to set.
     * @return This builder for chaining.
     */
    public Builder setAppointmentAbleValue(int value) {
      copyOnWrite();
      instance.setAppointmentAbleValue(value);
      return this;
    }
    /**
     * <pre>
     * 是否可以约会
     * </pre>
     *
     * <code>.user.GetUserCardInfoRes.DateAbleEnum appointment_able = 8;</code>
     * @return The appointmentAble.
     */
    public DateAbleEnum getAppointmentAble() {
      return instance.getAppointmentAble();
    }
    /**
     * <pre>
     * 是否可以约会
     * </pre>
     *
     * <code>.user.GetUserCardInfoRes.DateAbleEnum appointment_able = 8;</code>
     * @param value The enum numeric value on the wire for appointmentAble to set.
     * @return This builder for chaining.
     */
    public Builder setAppointmentAble(DateAbleEnum value) {
      copyOnWrite();
      instance.setAppointmentAble(value);
      return this;
    }
    /**
     * <pre>
     * 是否可以约会
     * </pre>
     *
     * <code>.user.GetUserCardInfoRes.DateAbleEnum appointment_able = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearAppointmentAble() {
      copyOnWrite();
      instance.clearAppointmentAble();
      return this;
    }

    /**
     * <pre>
     * 来这里的目的
     * </pre>
     *
     * <code>string aim = 9;</code>
     * @return The aim.
     */
    public String getAim() {
      return instance.getAim();
    }
    /**
     * <pre>
     * 来这里的目的
     * </pre>
     *
     * <code>string aim = 9;</code>
     * @return The bytes for aim.
     */
    public ByteString
        getAimBytes() {
      return instance.getAimBytes();
    }
    /**
     * <pre>
     * 来这里的目的
     * </pre>
     *
     * <code>string aim = 9;</code>
     * @param value The aim to set.
     * @return This builder for chaining.
     */
    public Builder setAim(
        String value) {
      copyOnWrite();
      instance.setAim(value);
      return this;
    }
    /**
     * <pre>
     * 来这里的目的
     * </pre>
     *
     * <code>string aim = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearAim() {
      copyOnWrite();
      instance.clearAim();
      return this;
    }
    /**
     * <pre>
     * 来这里的目的
     * </pre>
     *
     * <code>string aim = 9;</code>
     * @param value The bytes for aim to set.
     * @return This builder for chaining.
     */
    public Builder setAimBytes(
        ByteString value) {
      copyOnWrite();
      instance.setAimBytes(value);
      return this;
    }

    /**
     * <pre>
     * 工作信息
     * </pre>
     *
     * <code>string job = 10;</code>
     * @return The job.
     */
    public String getJob() {
      return instance.getJob();
    }
    /**
     * <pre>
     * 工作信息
     * </pre>
     *
     * <code>string job = 10;</code>
     * @return The bytes for job.
     */
    public ByteString
        getJobBytes() {
      return instance.getJobBytes();
    }
    /**
     * <pre>
     * 工作信息
     * </pre>
     *
     * <code>string job = 10;</code>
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
     * 工作信息
     * </pre>
     *
     * <code>string job = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearJob() {
      copyOnWrite();
      instance.clearJob();
      return this;
    }
    /**
     * <pre>
     * 工作信息
     * </pre>
     *
     * <code>string job = 10;</code>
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
     * <code>int64 app_id = 11;</code>
     * @return The appId.
     */
    public long getAppId() {
      return instance.getAppId();
    }
    /**
     * <code>int64 app_id = 11;</code>
     * @param value The appId to set.
     * @return This builder for chaining.
     */
    public Builder setAppId(long value) {
      copyOnWrite();
      instance.setAppId(value);
      return this;
    }
    /**
     * <code>int64 app_id = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearAppId() {
      copyOnWrite();
      instance.clearAppId();
      return this;
    }

    /**
     * <code>int64 uid = 12;</code>
     * @return The uid.
     */
    public long getUid() {
      return instance.getUid();
    }
    /**
     * <code>int64 uid = 12;</code>
     * @param value The uid to set.
     * @return This builder for chaining.
     */
    public Builder setUid(long value) {
      copyOnWrite();
      instance.setUid(value);
      return this;
    }
    /**
     * <code>int64 uid = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearUid() {
      copyOnWrite();
      instance.clearUid();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new UserOuterClass$GetUserCardInfoRes();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "nickname_",
            "avatar_",
            "gender_",
            "age_",
            "height_",
            "weight_",
            "from_",
            "appointmentAble_",
            "aim_",
            "job_",
            "appId_",
            "uid_",
          };
          String info =
              "\u0000\f\u0000\u0000\u0001\f\f\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\f\u0004" +
              "\u000b\u0005\u0208\u0006\u0208\u0007\u0208\b\f\t\u0208\n\u0208\u000b\u0003\f\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<UserOuterClass$GetUserCardInfoRes> parser = PARSER;
        if (parser == null) {
          synchronized (UserOuterClass$GetUserCardInfoRes.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


  private static final UserOuterClass$GetUserCardInfoRes DEFAULT_INSTANCE;
  static {
    UserOuterClass$GetUserCardInfoRes defaultInstance = new UserOuterClass$GetUserCardInfoRes();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      UserOuterClass$GetUserCardInfoRes.class, defaultInstance);
  }

  public static UserOuterClass$GetUserCardInfoRes getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<UserOuterClass$GetUserCardInfoRes> PARSER;

  public static Parser<UserOuterClass$GetUserCardInfoRes> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
