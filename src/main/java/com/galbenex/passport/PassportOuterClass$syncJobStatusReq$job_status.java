/*
 * Maps the numbers 0, 1 and 2 of a protobuf lite enum to UNKNOWN, ON_JOB and OFF_JOB, and keeps
 * UNRECOGNIZED for other input. forNumber decodes a number. The deprecated valueOf, the anonymous
 * value map and the verifier all delegate to it, so they report the same known numbers. getNumber
 * encodes a constant and throws if that constant is UNRECOGNIZED.
 */
package com.galbenex.passport;

import com.google.protobuf.Internal;

public enum PassportOuterClass$syncJobStatusReq$job_status
        implements Internal.EnumLite {
    /**
     * <code>UNKNOWN=0;</code>
     */
    UNKNOWN(0),
    /**
     * <code>ON_JOB=1;</code>
     */
    ON_JOB(1),
    /**
     * <code>OFF_JOB=2;</code>
     */
    OFF_JOB(2),
    /**
     * forNumber returns null, not this constant, for -1 and for every other number it has no case
     * for.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN=0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <code>ON_JOB=1;</code>
     */
    public static final int ON_JOB_VALUE = 1;
    /**
     * <code>OFF_JOB=2;</code>
     */
    public static final int OFF_JOB_VALUE = 2;


    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            // The check stops the -1 of UNRECOGNIZED from being read as a number, which forNumber
            // could not map back.
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PassportOuterClass$syncJobStatusReq$job_status valueOf(int value) {
        // Forwards to forNumber and returns the same result, including null for unknown numbers.
        return forNumber(value);
    }

    public static PassportOuterClass$syncJobStatusReq$job_status forNumber(int value) {
        // Example: forNumber(2) returns OFF_JOB, forNumber(0) returns UNKNOWN, and forNumber(3)
        // returns null.
        switch (value) {
            case 0:
                return UNKNOWN;
            case 1:
                return ON_JOB;
            case 2:
                return OFF_JOB;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<PassportOuterClass$syncJobStatusReq$job_status>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * findValueByNumber uses forNumber directly, so the map follows any change to that switch.
     */
    private static final Internal.EnumLiteMap<
            PassportOuterClass$syncJobStatusReq$job_status> internalValueMap =
            new Internal.EnumLiteMap<PassportOuterClass$syncJobStatusReq$job_status>() {
                @Override
                public PassportOuterClass$syncJobStatusReq$job_status findValueByNumber(int number) {
                    return PassportOuterClass$syncJobStatusReq$job_status.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return SyncJobStatusReqJobStatusVerifier.INSTANCE;
    }

    public static final class SyncJobStatusReqJobStatusVerifier implements
            Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new SyncJobStatusReqJobStatusVerifier();

        private SyncJobStatusReqJobStatusVerifier() {}

        @Override
        public boolean isInRange(int number) {
            // isInRange(2) is true and isInRange(3) is false, matching whether forNumber finds a
            // constant.
            return PassportOuterClass$syncJobStatusReq$job_status.forNumber(number) != null;
        }
    }

    /**
     * Fixed per constant when it is constructed; getNumber is its only reader.
     */
    private final int value;

    private PassportOuterClass$syncJobStatusReq$job_status(int value) {
        this.value = value;
    }
}
