/*
 * Converts the online-status numbers 0 to 4 to enum constants and back, following the protobuf
 * lite enum contract. The value map, the verifier and the deprecated valueOf all go through
 * forNumber, so the set of known numbers is decided in that one method. UNRECOGNIZED stands for
 * any other number and has no number of its own.
 */
package chat.service;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code ChatListResp.ChattingUser.OnlineStatus}
 */
public enum FrontOuterClass$ChatListResp$ChattingUser$OnlineStatus implements Internal.EnumLite {
    DEFAULT(0),
    ONLINE(1),
    OFFLINE(2),
    BUSY(3),
    LEAVE(4),
    /**
     * The -1 here is only a placeholder: getNumber refuses to return it, and forNumber(-1) gives
     * null rather than this constant.
     */
    UNRECOGNIZED(-1);

    public static final int BUSY_VALUE = 3;
    public static final int DEFAULT_VALUE = 0;
    public static final int LEAVE_VALUE = 4;
    public static final int OFFLINE_VALUE = 2;
    public static final int ONLINE_VALUE = 1;
    private static final Internal.EnumLiteMap<FrontOuterClass$ChatListResp$ChattingUser$OnlineStatus> internalValueMap = new Internal.EnumLiteMap<FrontOuterClass$ChatListResp$ChattingUser$OnlineStatus>() {
        @Override // com.google.protobuf.Internal.EnumLiteMap
        public FrontOuterClass$ChatListResp$ChattingUser$OnlineStatus findValueByNumber(int number) {
            return FrontOuterClass$ChatListResp$ChattingUser$OnlineStatus.forNumber(number);
        }
    };
    private final int value;

    /**
     * Accepts a number only when forNumber knows it, so 4 passes while 5 or -1 fails.
     */
    public static final class OnlineStatusVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new OnlineStatusVerifier();

        private OnlineStatusVerifier() {
        }

        @Override // com.google.protobuf.Internal.EnumVerifier
        public boolean isInRange(int number) {
            return FrontOuterClass$ChatListResp$ChattingUser$OnlineStatus.forNumber(number) != null;
        }
    }

    private FrontOuterClass$ChatListResp$ChattingUser$OnlineStatus(int value) {
        this.value = value;
    }

    /**
     * Returns null, not UNRECOGNIZED, for any number outside 0 to 4, so callers must check for
     * null; forNumber(7) gives null.
     */
    public static FrontOuterClass$ChatListResp$ChattingUser$OnlineStatus forNumber(int number) {
        if (number == 0) {
            return DEFAULT;
        }
        if (number == 1) {
            return ONLINE;
        }
        if (number == 2) {
            return OFFLINE;
        }
        if (number == 3) {
            return BUSY;
        }
        if (number != 4) {
            return null;
        }
        return LEAVE;
    }

    public static Internal.EnumLiteMap<FrontOuterClass$ChatListResp$ChattingUser$OnlineStatus> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return OnlineStatusVerifier.INSTANCE;
    }

    @Deprecated
    public static FrontOuterClass$ChatListResp$ChattingUser$OnlineStatus valueOf(int number) {
        return forNumber(number);
    }

    /**
     * Throws for UNRECOGNIZED so that a value with no real number is never reported as -1.
     */
    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
