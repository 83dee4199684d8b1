/*
 * Converts the job type numbers 0 through 4 to enum constants and back for a protobuf lite enum
 * field, with UNRECOGNIZED kept for numbers outside that range. forNumber holds the only mapping,
 * and internalValueMap, valueOf(int) and RangeVerifier all call it, so their answers always agree.
 */
package com.velneria.passport;

import com.google.protobuf.Internal;

public enum Dispatch$JobTypeEnum
implements Internal.EnumLite {
    JOB_TYPE_UNKNOW(0),
    JOB_TYPE_AUDIO(1),
    JOB_TYPE_VIDEO(2),
    JOB_TYPE_TEXT(3),
    JOB_TYPE_ONLINE(4),
    UNRECOGNIZED(-1);

    public static final int JOB_TYPE_AUDIO_VALUE = 1;
    public static final int JOB_TYPE_ONLINE_VALUE = 4;
    public static final int JOB_TYPE_TEXT_VALUE = 3;
    public static final int JOB_TYPE_UNKNOW_VALUE = 0;
    public static final int JOB_TYPE_VIDEO_VALUE = 2;
    private static final Internal.EnumLiteMap<Dispatch$JobTypeEnum> internalValueMap = new Internal.EnumLiteMap<Dispatch$JobTypeEnum>(){

        @Override
        public Dispatch$JobTypeEnum findValueByNumber(int n) {
            return Dispatch$JobTypeEnum.forNumber(n);
        }
    };
    private final int value;

    private Dispatch$JobTypeEnum(int n) {
        this.value = n;
    }

    public static Dispatch$JobTypeEnum forNumber(int n) {
        // Each nested test removes one number in order: 4 reaches the innermost branch and gives
        // JOB_TYPE_ONLINE, while 5 or -1 gets null.
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        if (n != 4) {
                            return null;
                        }
                        return JOB_TYPE_ONLINE;
                    }
                    return JOB_TYPE_TEXT;
                }
                return JOB_TYPE_VIDEO;
            }
            return JOB_TYPE_AUDIO;
        }
        return JOB_TYPE_UNKNOW;
    }

    public static Internal.EnumLiteMap<Dispatch$JobTypeEnum> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return RangeVerifier.INSTANCE;
    }

    @Deprecated
    public static Dispatch$JobTypeEnum valueOf(int n) {
        // Does the same lookup as forNumber, including null for unknown numbers, and is separate
        // from the enum's implicit valueOf(String).
        return Dispatch$JobTypeEnum.forNumber(n);
    }

    @Override
    public final int getNumber() {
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
            // Accepts exactly the five numbers 0 to 4, so -1 is reported out of range even though
            // UNRECOGNIZED carries it.
            return Dispatch$JobTypeEnum.forNumber(n) != null;
        }
    }
}
