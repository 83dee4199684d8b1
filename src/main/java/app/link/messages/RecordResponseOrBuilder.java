/*
 * Read-only view of a record response: optional user info, link id, price, end time as text or
 * UTF-8 bytes, mode as enum or raw number, and duration.
 */
package app.link.messages;

import com.velneria.link.RecordOuterClass$Record;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

public interface RecordResponseOrBuilder {
    boolean hasUserInfo();

    UserInfo getUserInfo();

    long getLinkId();

    long getPrice();

    String getEndTime();

    ByteString getEndTimeBytes();

    int getModeValue();

    RecordOuterClass$Record.MODE getMode();

    int getDuration();

    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
