/*
 * Maps the wire numbers 0 to 5 to reasons a link stopped. forNumber is the single lookup that the
 * value map, the verifier and the deprecated valueOf all delegate to. Numbers outside that range
 * give null. getNumber works in the opposite direction and refuses UNRECOGNIZED.
 */
package com.velneria.link;

import com.google.protobuf.Internal;

public enum StopNoticeOuterClass$StopReason implements Internal.EnumLite {
    LINK_USER_CHARGE_NOT_ENOUGH(0),
    LINK_USER_CHARGE_FAIL(1),
    LINK_ANCHOR_STOP(2),
    LINK_USER_STOP(3),
    LINK_AUDIT_STOP(4),
    LINK_SYSTEM_STOP(5),
    /**
     * Its -1 is never returned by forNumber, so looking up -1 gives null, not this constant.
     */
    UNRECOGNIZED(-1);
    
    public static final int LINK_ANCHOR_STOP_VALUE = 2;
    public static final int LINK_AUDIT_STOP_VALUE = 4;
    public static final int LINK_SYSTEM_STOP_VALUE = 5;
    public static final int LINK_USER_CHARGE_FAIL_VALUE = 1;
    public static final int LINK_USER_CHARGE_NOT_ENOUGH_VALUE = 0;
    public static final int LINK_USER_STOP_VALUE = 3;
    /**
     * Hands the protobuf runtime a number-to-constant lookup that reuses forNumber.
     */
    private static final Internal.EnumLiteMap<StopNoticeOuterClass$StopReason> internalValueMap = new Internal.EnumLiteMap<StopNoticeOuterClass$StopReason>() {
        @Override
        public StopNoticeOuterClass$StopReason findValueByNumber(int i) {
            return StopNoticeOuterClass$StopReason.forNumber(i);
        }
    };
    private final int value;

    public static final class StopReasonVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new StopReasonVerifier();

        private StopReasonVerifier() {
        }

        @Override
        public boolean isInRange(int i) {
            // For example, 3 finds LINK_USER_STOP and gives true, while 9 finds null and gives
            // false.
            return StopNoticeOuterClass$StopReason.forNumber(i) != null;
        }
    }

    StopNoticeOuterClass$StopReason(int i) {
        this.value = i;
    }

    public static StopNoticeOuterClass$StopReason forNumber(int i) {
        switch (i) {
            case 0:
                return LINK_USER_CHARGE_NOT_ENOUGH;
            case 1:
                return LINK_USER_CHARGE_FAIL;
            case 2:
                return LINK_ANCHOR_STOP;
            case 3:
                return LINK_USER_STOP;
            case 4:
                return LINK_AUDIT_STOP;
            case 5:
                return LINK_SYSTEM_STOP;
            // Any other number, including -1, gives null, so callers must check for null.
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<StopNoticeOuterClass$StopReason> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return StopReasonVerifier.INSTANCE;
    }

    @Deprecated
    public static StopNoticeOuterClass$StopReason valueOf(int i) {
        return forNumber(i);
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no real wire number, so it throws instead of returning -1.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
