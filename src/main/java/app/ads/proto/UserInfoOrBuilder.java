/*
 * Declares read access to a user's uid, nickname and avatar, with the nickname and avatar also
 * readable as ByteString.
 */
package app.ads.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

public interface UserInfoOrBuilder {
    String getAvatar();

    ByteString getAvatarBytes();

    MessageLite getDefaultInstanceForType();

    String getNickname();

    ByteString getNicknameBytes();

    long getUid();

    boolean isInitialized();
}
