/*
 * Read-only accessors for a reply's status, given both as an enum and as an int, and for its trace
 * id as text or bytes.
 */
package app.ads.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.velneria.passport.MsgReplyInfoOuterClass$MsgReplyStatus;

public interface ReplyInfoOrBuilder {
    MessageLite getDefaultInstanceForType();

    MsgReplyInfoOuterClass$MsgReplyStatus getMsgReplyStatus();

    int getMsgReplyStatusValue();

    String getTraceId();

    ByteString getTraceIdBytes();

    boolean isInitialized();
}
