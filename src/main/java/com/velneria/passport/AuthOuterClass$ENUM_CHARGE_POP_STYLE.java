/*
 * Maps the integers 0 and 1 of a protobuf lite enum field to enum constants and back, with
 * UNRECOGNIZED standing for any other number. forNumber is the single lookup: the value map,
 * valueOf(int) and the range verifier all delegate to it, so the accepted numbers are defined in
 * one place. getNumber goes the other way and refuses UNRECOGNIZED.
 */
package com.velneria.passport;

import com.google.protobuf.Internal;

public enum AuthOuterClass$ENUM_CHARGE_POP_STYLE
implements Internal.EnumLite {
    ENUM_CHARGE_POP_STYLE_UNSPECIFIED(0),
    ENUM_CHARGE_POP_STYLE_POP(1),
    /**
     * Holds -1 only as a placeholder: forNumber(-1) returns null rather than this constant, and
     * getNumber throws for it.
     */
    UNRECOGNIZED(-1);

    public static final int ENUM_CHARGE_POP_STYLE_POP_VALUE = 1;
    public static final int ENUM_CHARGE_POP_STYLE_UNSPECIFIED_VALUE = 0;
    private static final Internal.EnumLiteMap<AuthOuterClass$ENUM_CHARGE_POP_STYLE> internalValueMap = new Internal.EnumLiteMap<AuthOuterClass$ENUM_CHARGE_POP_STYLE>(){

        @Override
        public AuthOuterClass$ENUM_CHARGE_POP_STYLE findValueByNumber(int n) {
            return AuthOuterClass$ENUM_CHARGE_POP_STYLE.forNumber(n);
        }
    };
    private final int value;

    private AuthOuterClass$ENUM_CHARGE_POP_STYLE(int n) {
        this.value = n;
    }

    public static AuthOuterClass$ENUM_CHARGE_POP_STYLE forNumber(int n) {
        // Any number other than 0 or 1, such as 2 or -1, yields null, so callers must handle null.
        if (n != 0) {
            if (n != 1) {
                return null;
            }
            return ENUM_CHARGE_POP_STYLE_POP;
        }
        return ENUM_CHARGE_POP_STYLE_UNSPECIFIED;
    }

    public static Internal.EnumLiteMap<AuthOuterClass$ENUM_CHARGE_POP_STYLE> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return RangeVerifier.INSTANCE;
    }

    @Deprecated
    public static AuthOuterClass$ENUM_CHARGE_POP_STYLE valueOf(int n) {
        return AuthOuterClass$ENUM_CHARGE_POP_STYLE.forNumber(n);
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
            return AuthOuterClass$ENUM_CHARGE_POP_STYLE.forNumber(n) != null;
        }
    }
}
