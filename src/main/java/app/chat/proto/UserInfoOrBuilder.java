package app.chat.proto;

/**
 * Read-only view shared by a message and its builder; unset string fields return an empty string
 * and an unset uid returns 0, never null.
 */
public interface UserInfoOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int64 uid = 1;</code>
     *
     * @return The uid.
     */
    long getUid();

    /**
     * <code>string avatar = 2;</code>
     *
     * @return The avatar.
     */
    String getAvatar();

    /**
     * <code>string avatar = 2;</code>
     *
     * @return The bytes for avatar.
     */
    com.google.protobuf.ByteString
    getAvatarBytes();

    /**
     * <code>string nickname = 3;</code>
     *
     * @return The nickname.
     */
    String getNickname();

    /**
     * <code>string nickname = 3;</code>
     *
     * @return The bytes for nickname.
     */
    com.google.protobuf.ByteString
    getNicknameBytes();
}
