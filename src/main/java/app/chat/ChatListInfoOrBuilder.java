package app.chat;

import com.google.protobuf.MessageLite;

/**
 * Getters shared by ChatListInfo and its Builder, so callers can read either.
 */
public interface ChatListInfoOrBuilder {

    MessageLite getDefaultInstanceForType();

    /**
     * <pre>
     *会话id
     * </pre>
     *
     * <code>uint64 uid = 1;</code>
     */
    long getUid();

    /**
     * <pre>
     *最新更新的时间戳
     * </pre>
     *
     * <code>uint64 update_time_stamp = 2;</code>
     */
    long getUpdateTimeStamp();

    boolean isInitialized();
}
