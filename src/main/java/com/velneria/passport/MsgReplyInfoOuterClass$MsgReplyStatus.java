/*
 * Maps message reply status numbers 0 to 3 to enum constants and back for protobuf lite, with
 * UNRECOGNIZED reserved for any other number. forNumber is the shared lookup used by the value
 * map, the deprecated valueOf(int) and the range verifier. getNumber does the reverse and rejects
 * UNRECOGNIZED.
 */
package com.velneria.passport;

import com.google.protobuf.Internal;

public enum MsgReplyInfoOuterClass$MsgReplyStatus
implements Internal.EnumLite {
    MSG_REPLY_STATUS_UNSPECIFIED(0),
    MSG_REPLY_STATUS_NOT_REPLY(1),
    MSG_REPLY_STATUS_REPLY_TIMEOUT(2),
    MSG_REPLY_STATUS_REPLIED(3),
    UNRECOGNIZED(-1);

    public static final int MSG_REPLY_STATUS_NOT_REPLY_VALUE = 1;
    public static final int MSG_REPLY_STATUS_REPLIED_VALUE = 3;
    public static final int MSG_REPLY_STATUS_REPLY_TIMEOUT_VALUE = 2;
    public static final int MSG_REPLY_STATUS_UNSPECIFIED_VALUE = 0;
    /**
     * Adapter handed to protobuf lite through internalGetValueMap; it adds no mapping of its own
     * and returns whatever forNumber returns, including null.
     */
    private static final Internal.EnumLiteMap<MsgReplyInfoOuterClass$MsgReplyStatus> internalValueMap = new Internal.EnumLiteMap<MsgReplyInfoOuterClass$MsgReplyStatus>(){

        @Override
        public MsgReplyInfoOuterClass$MsgReplyStatus findValueByNumber(int n) {
            return MsgReplyInfoOuterClass$MsgReplyStatus.forNumber(n);
        }
    };
    private final int value;

    private MsgReplyInfoOuterClass$MsgReplyStatus(int n) {
        this.value = n;
    }

    public static MsgReplyInfoOuterClass$MsgReplyStatus forNumber(int n) {
        // Checks 0, 1, 2 and 3 in turn: for example, 2 passes the first two tests and returns
        // MSG_REPLY_STATUS_REPLY_TIMEOUT, and 4 falls through to null.
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        return null;
                    }
                    return MSG_REPLY_STATUS_REPLIED;
                }
                return MSG_REPLY_STATUS_REPLY_TIMEOUT;
            }
            return MSG_REPLY_STATUS_NOT_REPLY;
        }
        return MSG_REPLY_STATUS_UNSPECIFIED;
    }

    public static Internal.EnumLiteMap<MsgReplyInfoOuterClass$MsgReplyStatus> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return RangeVerifier.INSTANCE;
    }

    @Deprecated
    public static MsgReplyInfoOuterClass$MsgReplyStatus valueOf(int n) {
        return MsgReplyInfoOuterClass$MsgReplyStatus.forNumber(n);
    }

    @Override
    public final int getNumber() {
        // Every constant except UNRECOGNIZED returns the number it was built with; for example,
        // MSG_REPLY_STATUS_REPLIED gives 3.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    public static final class RangeVerifier
    implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new RangeVerifier();

        private RangeVerifier() {
        }

        @Override
        public boolean isInRange(int n) {
            return MsgReplyInfoOuterClass$MsgReplyStatus.forNumber(n) != null;
        }
    }
}
