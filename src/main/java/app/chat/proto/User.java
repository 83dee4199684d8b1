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

public final class User extends
    GeneratedMessageLite<User, User.Builder> {
  private User() {
    nickname_ = "";
    avatar_ = "";
    birthday_ = "";
  }
  public static final int UID_FIELD_NUMBER = 1;
  private long uid_;
  /**
   * <code>uint64 uid = 1;</code>
   */
  public long getUid() {
    return uid_;
  }
  /**
   * <code>uint64 uid = 1;</code>
   */
  private void setUid(long value) {
    
    uid_ = value;
  }
  /**
   * <code>uint64 uid = 1;</code>
   */
  private void clearUid() {
    
    uid_ = 0L;
  }

  public static final int NICKNAME_FIELD_NUMBER = 2;
  private String nickname_;
  /**
   * <code>string nickname = 2;</code>
   */
  public String getNickname() {
    return nickname_;
  }
  /**
   * <code>string nickname = 2;</code>
   */
  public ByteString
      getNicknameBytes() {
    return ByteString.copyFromUtf8(nickname_);
  }
  /**
   * <code>string nickname = 2;</code>
   */
  private void setNickname(
      String value) {
    Class<?> valueClass = value.getClass();
  
    nickname_ = value;
  }
  /**
   * <code>string nickname = 2;</code>
   */
  private void clearNickname() {
    
    nickname_ = getDefaultInstance().getNickname();
  }
  /**
   * <code>string nickname = 2;</code>
   */
  private void setNicknameBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    nickname_ = value.toStringUtf8();
    
  }

  public static final int AVATAR_FIELD_NUMBER = 3;
  private String avatar_;
  /**
   * <code>string avatar = 3;</code>
   */
  public String getAvatar() {
    return avatar_;
  }
  /**
   * <code>string avatar = 3;</code>
   */
  public ByteString
      getAvatarBytes() {
    return ByteString.copyFromUtf8(avatar_);
  }
  /**
   * <code>string avatar = 3;</code>
   */
  private void setAvatar(
      String value) {
    Class<?> valueClass = value.getClass();
  
    avatar_ = value;
  }
  /**
   * <code>string avatar = 3;</code>
   */
  private void clearAvatar() {
    
    avatar_ = getDefaultInstance().getAvatar();
  }
  /**
   * <code>string avatar = 3;</code>
   */
  private void setAvatarBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    avatar_ = value.toStringUtf8();
    
  }

  public static final int GENDER_FIELD_NUMBER = 4;
  private int gender_;
  /**
   * <code>uint32 gender = 4;</code>
   */
  public int getGender() {
    return gender_;
  }
  /**
   * <code>uint32 gender = 4;</code>
   */
  private void setGender(int value) {
    
    gender_ = value;
  }
  /**
   * <code>uint32 gender = 4;</code>
   */
  private void clearGender() {
    
    gender_ = 0;
  }

  public static final int BIRTHDAY_FIELD_NUMBER = 7;
  private String birthday_;
  /**
   * <code>string birthday = 7;</code>
   */
  public String getBirthday() {
    return birthday_;
  }
  /**
   * <code>string birthday = 7;</code>
   */
  public ByteString
      getBirthdayBytes() {
    return ByteString.copyFromUtf8(birthday_);
  }
  /**
   * <code>string birthday = 7;</code>
   */
  private void setBirthday(
      String value) {
    Class<?> valueClass = value.getClass();
  
    birthday_ = value;
  }
  /**
   * <code>string birthday = 7;</code>
   */
  private void clearBirthday() {
    
    birthday_ = getDefaultInstance().getBirthday();
  }
  /**
   * <code>string birthday = 7;</code>
   */
  private void setBirthdayBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    birthday_ = value.toStringUtf8();
    
  }

  public static final int AGE_FIELD_NUMBER = 10;
  private int age_;
  /**
   * <code>uint32 age = 10;</code>
   */
  public int getAge() {
    return age_;
  }
  /**
   * <code>uint32 age = 10;</code>
   */
  private void setAge(int value) {
    
    age_ = value;
  }
  /**
   * <code>uint32 age = 10;</code>
   */
  private void clearAge() {
    
    age_ = 0;
  }


  public static User parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static User parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static User parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static User parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static User parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static User parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static User parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static User parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static User parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static User parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static User parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static User parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(User prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        User, Builder> {
    // Construct using app.chat.proto.User.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>uint64 uid = 1;</code>
     */
    public long getUid() {
      return instance.getUid();
    }
    /**
     * <code>uint64 uid = 1;</code>
     */
    public Builder setUid(long value) {
      copyOnWrite();
      instance.setUid(value);
      return this;
    }
    /**
     * <code>uint64 uid = 1;</code>
     */
    public Builder clearUid() {
      copyOnWrite();
      instance.clearUid();
      return this;
    }

    /**
     * <code>string nickname = 2;</code>
     */
    public String getNickname() {
      return instance.getNickname();
    }
    /**
     * <code>string nickname = 2;</code>
     */
    public ByteString
        getNicknameBytes() {
      return instance.getNicknameBytes();
    }
    /**
     * <code>string nickname = 2;</code>
     */
    public Builder setNickname(
        String value) {
      copyOnWrite();
      instance.setNickname(value);
      return this;
    }
    /**
     * <code>string nickname = 2;</code>
     */
    public Builder clearNickname() {
      copyOnWrite();
      instance.clearNickname();
      return this;
    }
    /**
     * <code>string nickname = 2;</code>
     */
    public Builder setNicknameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setNicknameBytes(value);
      return this;
    }

    /**
     * <code>string avatar = 3;</code>
     */
    public String getAvatar() {
      return instance.getAvatar();
    }
    /**
     * <code>string avatar = 3;</code>
     */
    public ByteString
        getAvatarBytes() {
      return instance.getAvatarBytes();
    }
    /**
     * <code>string avatar = 3;</code>
     */
    public Builder setAvatar(
        String value) {
      copyOnWrite();
      instance.setAvatar(value);
      return this;
    }
    /**
     * <code>string avatar = 3;</code>
     */
    public Builder clearAvatar() {
      copyOnWrite();
      instance.clearAvatar();
      return this;
    }
    /**
     * <code>string avatar = 3;</code>
     */
    public Builder setAvatarBytes(
        ByteString value) {
      copyOnWrite();
      instance.setAvatarBytes(value);
      return this;
    }

    /**
     * <code>uint32 gender = 4;</code>
     */
    public int getGender() {
      return instance.getGender();
    }
    /**
     * <code>uint32 gender = 4;</code>
     */
    public Builder setGender(int value) {
      copyOnWrite();
      instance.setGender(value);
      return this;
    }
    /**
     * <code>uint32 gender = 4;</code>
     */
    public Builder clearGender() {
      copyOnWrite();
      instance.clearGender();
      return this;
    }

    /**
     * <code>string birthday = 7;</code>
     */
    public String getBirthday() {
      return instance.getBirthday();
    }
    /**
     * <code>string birthday = 7;</code>
     */
    public ByteString
        getBirthdayBytes() {
      return instance.getBirthdayBytes();
    }
    /**
     * <code>string birthday = 7;</code>
     */
    public Builder setBirthday(
        String value) {
      copyOnWrite();
      instance.setBirthday(value);
      return this;
    }
    /**
     * <code>string birthday = 7;</code>
     */
    public Builder clearBirthday() {
      copyOnWrite();
      instance.clearBirthday();
      return this;
    }
    /**
     * <code>string birthday = 7;</code>
     */
    public Builder setBirthdayBytes(
        ByteString value) {
      copyOnWrite();
      instance.setBirthdayBytes(value);
      return this;
    }

    /**
     * <code>uint32 age = 10;</code>
     */
    public int getAge() {
      return instance.getAge();
    }
    /**
     * <code>uint32 age = 10;</code>
     */
    public Builder setAge(int value) {
      copyOnWrite();
      instance.setAge(value);
      return this;
    }
    /**
     * <code>uint32 age = 10;</code>
     */
    public Builder clearAge() {
      copyOnWrite();
      instance.clearAge();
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
        return new User();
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
            "birthday_",
            "age_",
          };
          String info =
              "\u0000\u0006\u0000\u0000\u0001\n\u0006\u0000\u0000\u0000\u0001\u0003\u0002\u0208" +
              "\u0003\u0208\u0004\u000b\u0007\u0208\n\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<User> parser = PARSER;
        if (parser == null) {
          synchronized (User.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<User>(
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


  private static final User DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new User();
    GeneratedMessageLite.registerDefaultInstance(User.class, DEFAULT_INSTANCE);
  }

  public static User getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<User> PARSER;

  public static Parser<User> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
