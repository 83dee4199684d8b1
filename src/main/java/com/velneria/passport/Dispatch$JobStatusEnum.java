/*
 * Translates job status numbers 0 to 2 between integers and enum constants for a protobuf lite
 * field, with UNRECOGNIZED kept for numbers outside that set. The lookup map and the verifier both
 * go through forNumber, so adding a constant means extending its branch chain as well as adding a
 * VALUE constant.
 */
package com.velneria.passport;

import com.google.protobuf.Internal;

public enum Dispatch$JobStatusEnum
implements Internal.EnumLite {
    JOB_STATUS_UNKNOW(0),
    JOB_STATUS_ONLINE(1),
    JOB_STATUS_OFFLINE(2),
    UNRECOGNIZED(-1);

    public static final int JOB_STATUS_OFFLINE_VALUE = 2;
    public static final int JOB_STATUS_ONLINE_VALUE = 1;
    public static final int JOB_STATUS_UNKNOW_VALUE = 0;
    private static final Internal.EnumLiteMap<Dispatch$JobStatusEnum> internalValueMap = new Internal.EnumLiteMap<Dispatch$JobStatusEnum>(){

        @Override
        public Dispatch$JobStatusEnum findValueByNumber(int n) {
            return Dispatch$JobStatusEnum.forNumber(n);
        }
    };
    private final int value;

    private Dispatch$JobStatusEnum(int n) {
        this.value = n;
    }

    public static Dispatch$JobStatusEnum forNumber(int n) {
        // The nested checks test 0, 1 and 2 in turn; for example, 3 fails all three tests and
        // returns null.
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    return null;
                }
                return JOB_STATUS_OFFLINE;
            }
            return JOB_STATUS_ONLINE;
        }
        return JOB_STATUS_UNKNOW;
    }

    public static Internal.EnumLiteMap<Dispatch$JobStatusEnum> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return RangeVerifier.INSTANCE;
    }

    @Deprecated
    public static Dispatch$JobStatusEnum valueOf(int n) {
        return Dispatch$JobStatusEnum.forNumber(n);
    }

    @Override
    public final int getNumber() {
        // Throws instead of returning -1, so the placeholder is never handed out as a real number.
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
            return Dispatch$JobStatusEnum.forNumber(n) != null;
        }
    }
}
