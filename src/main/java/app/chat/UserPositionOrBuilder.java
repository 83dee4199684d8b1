package app.chat;

import chat.service.FrontOuterClass$enum_position;

import com.google.protobuf.MessageLite;

/**
 * Read-side view shared by UserPosition and its Builder, so callers can read fields from either.
 * Enum getters map numbers with no known constant to UNRECOGNIZED, while the Value getters return
 * the raw stored number unchanged.
 */
public interface UserPositionOrBuilder {
    MessageLite getDefaultInstanceForType();

    /**
     * <pre>
     * 位置信息结束
     * </pre>
     *
     * <code>.chat.service.enum_position enum_position_end = 4;</code>
     */
    FrontOuterClass$enum_position getEnumPositionEnd();

    /**
     * <pre>
     * 位置信息结束
     * </pre>
     *
     * <code>.chat.service.enum_position enum_position_end = 4;</code>
     */
    int getEnumPositionEndValue();

    /**
     * <pre>
     * 位置信息开始
     * </pre>
     *
     * <code>.chat.service.enum_position enum_position_start = 3;</code>
     */
    FrontOuterClass$enum_position getEnumPositionStart();

    /**
     * <pre>
     * 位置信息开始
     * </pre>
     *
     * <code>.chat.service.enum_position enum_position_start = 3;</code>
     */
    int getEnumPositionStartValue();

    /**
     * <pre>
     * 用户uid
     * </pre>
     *
     * <code>int64 uid = 1;</code>
     */
    long getUid();

    /**
     * <pre>
     * 用户的客户端appid
     * </pre>
     *
     * <code>int32 user_app_id = 2;</code>
     */
    int getUserAppId();

    /**
     * Messages with only scalar and enum fields always report true.
     */
    boolean isInitialized();
}
