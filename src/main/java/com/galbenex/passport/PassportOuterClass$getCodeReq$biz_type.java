/*
 * Maps the numbers 0 and 1 of a protobuf lite enum to UNKNOWN and REGISTER, and keeps UNRECOGNIZED
 * for anything else. forNumber is the only place that turns a number into a constant. The
 * deprecated valueOf, the value map and GetCodeReqBizTypeVerifier all call it, so one switch
 * governs every lookup. getNumber reverses the mapping and throws for UNRECOGNIZED.
 */
package com.galbenex.passport;

import com.google.protobuf.Internal;

public enum PassportOuterClass$getCodeReq$biz_type
        implements Internal.EnumLite {
    /**
     * <code>UNKNOWN=0;</code>
     */
    UNKNOWN(0),
    /**
     * <code>REGISTER=1;</code>
     */
    REGISTER(1),
    /**
     * forNumber(-1) returns null, not this constant, so UNRECOGNIZED is never produced by decoding
     * a number here.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN=0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <code>REGISTER=1;</code>
     */
    public static final int REGISTER_VALUE = 1;


    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            // Needed because UNRECOGNIZED has no number of its own; returning -1 would hand out a
            // value forNumber maps to null.
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PassportOuterClass$getCodeReq$biz_type valueOf(int value) {
        return forNumber(value);
    }

    public static PassportOuterClass$getCodeReq$biz_type forNumber(int value) {
        // Example: forNumber(0) returns UNKNOWN and forNumber(1) returns REGISTER; forNumber(2)
        // reaches default and returns null.
        switch (value) {
            case 0:
                return UNKNOWN;
            case 1:
                return REGISTER;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<PassportOuterClass$getCodeReq$biz_type>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Each lookup is forwarded to forNumber, giving the same null for numbers other than 0 and 1.
     */
    private static final Internal.EnumLiteMap<
            PassportOuterClass$getCodeReq$biz_type> internalValueMap =
            new Internal.EnumLiteMap<PassportOuterClass$getCodeReq$biz_type>() {
                @Override
                public PassportOuterClass$getCodeReq$biz_type findValueByNumber(int number) {
                    return PassportOuterClass$getCodeReq$biz_type.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return GetCodeReqBizTypeVerifier.INSTANCE;
    }

    public static final class GetCodeReqBizTypeVerifier implements
            Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new GetCodeReqBizTypeVerifier();

        private GetCodeReqBizTypeVerifier() {}

        @Override
        public boolean isInRange(int number) {
            // isInRange(1) is true; isInRange(2) is false since forNumber gives null.
            return PassportOuterClass$getCodeReq$biz_type.forNumber(number) != null;
        }
    }

    /**
     * Set by the constructor and read only in getNumber.
     */
    private final int value;

    private PassportOuterClass$getCodeReq$biz_type(int value) {
        this.value = value;
    }
}
