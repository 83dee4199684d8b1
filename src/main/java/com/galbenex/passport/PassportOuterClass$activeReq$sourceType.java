/*
 * Maps the two numbers 0 and 1 of a protobuf lite enum to UNKNOWN and MOBILE, with UNRECOGNIZED
 * kept for values outside that set. forNumber holds the mapping, and valueOf, the value map and
 * the verifier all reuse it. getNumber turns a constant back into its number and throws for
 * UNRECOGNIZED.
 */
package com.galbenex.passport;

import com.google.protobuf.Internal;

public enum PassportOuterClass$activeReq$sourceType
        implements Internal.EnumLite {
    /**
     * <code>UNKNOWN=0;</code>
     */
    UNKNOWN(0),
    /**
     * <code>MOBILE                    = 1;</code>
     */
    MOBILE(1),
    /**
     * Not reachable through forNumber: -1 goes to the default case, which returns null.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN=0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <code>MOBILE                    = 1;</code>
     */
    public static final int MOBILE_VALUE = 1;


    @Override
    public final int getNumber() {
        // Throwing keeps -1 out of any number a caller reads, because that number would not decode
        // back to UNRECOGNIZED.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PassportOuterClass$activeReq$sourceType valueOf(int value) {
        return forNumber(value);
    }

    public static PassportOuterClass$activeReq$sourceType forNumber(int value) {
        // Example: forNumber(1) returns MOBILE, while forNumber(2) returns null, so a caller
        // decoding a number it has not checked must handle null.
        switch (value) {
            case 0:
                return UNKNOWN;
            case 1:
                return MOBILE;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<PassportOuterClass$activeReq$sourceType>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Lookups pass straight to forNumber; numbers other than 0 and 1 come back as null.
     */
    private static final Internal.EnumLiteMap<
            PassportOuterClass$activeReq$sourceType> internalValueMap =
            new Internal.EnumLiteMap<PassportOuterClass$activeReq$sourceType>() {
                @Override
                public PassportOuterClass$activeReq$sourceType findValueByNumber(int number) {
                    return PassportOuterClass$activeReq$sourceType.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return ActiveReqSourceTypeVerifier.INSTANCE;
    }

    public static final class ActiveReqSourceTypeVerifier implements
            Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new ActiveReqSourceTypeVerifier();

        private ActiveReqSourceTypeVerifier() {}

        @Override
        public boolean isInRange(int number) {
            // True only for 0 and 1, the two numbers forNumber maps to a constant.
            return PassportOuterClass$activeReq$sourceType.forNumber(number) != null;
        }
    }

    /**
     * Assigned once by the constructor; getNumber is its only reader.
     */
    private final int value;

    private PassportOuterClass$activeReq$sourceType(int value) {
        this.value = value;
    }
}
