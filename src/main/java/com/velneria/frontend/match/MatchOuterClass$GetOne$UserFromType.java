/*
 * Maps the integer numbers 0, 1 and 2 of a protobuf lite enum field to constants and back. The
 * deprecated valueOf, the shared value map and the verifier all delegate to forNumber, so every
 * lookup path agrees on which numbers are known. UNRECOGNIZED stands for any other number and has
 * no usable number of its own.
 */
package com.velneria.frontend.match;

import com.google.protobuf.Internal;

public enum MatchOuterClass$GetOne$UserFromType implements Internal.EnumLite {
    MATCH_TYPE_UNSPECIFIED(0),
    MATCH_TYPE_MATCH_POOL(1),
    MATCH_TYPE_DISPATCH_POOL(2),
    UNRECOGNIZED(-1);
    
    public static final int MATCH_TYPE_DISPATCH_POOL_VALUE = 2;
    public static final int MATCH_TYPE_MATCH_POOL_VALUE = 1;
    public static final int MATCH_TYPE_UNSPECIFIED_VALUE = 0;
    private static final Internal.EnumLiteMap<MatchOuterClass$GetOne$UserFromType> internalValueMap = new Internal.EnumLiteMap<MatchOuterClass$GetOne$UserFromType>() {
        @Override
        public MatchOuterClass$GetOne$UserFromType findValueByNumber(int number) {
            return MatchOuterClass$GetOne$UserFromType.forNumber(number);
        }
    };
    private final int value;

    MatchOuterClass$GetOne$UserFromType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED holds -1, but asking for its number throws instead of returning -1, so a
        // caller must test for it before writing a value out.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }

    @Deprecated
    public static MatchOuterClass$GetOne$UserFromType valueOf(int number) {
        return forNumber(number);
    }

    public static MatchOuterClass$GetOne$UserFromType forNumber(int number) {
        if (number == 0) {
            return MATCH_TYPE_UNSPECIFIED;
        }
        // The nested checks send 1 to MATCH_TYPE_MATCH_POOL and 2 to MATCH_TYPE_DISPATCH_POOL; any
        // other number, e.g. 7 or -1, returns null, never UNRECOGNIZED.
        if (number != 1) {
            if (number != 2) {
                return null;
            }
            return MATCH_TYPE_DISPATCH_POOL;
        }
        return MATCH_TYPE_MATCH_POOL;
    }

    public static Internal.EnumLiteMap<MatchOuterClass$GetOne$UserFromType> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return UserFromTypeVerifier.INSTANCE;
    }

    public static final class UserFromTypeVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new UserFromTypeVerifier();

        private UserFromTypeVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            // isInRange(2) is true and isInRange(-1) is false, because forNumber returns null for
            // -1.
            return MatchOuterClass$GetOne$UserFromType.forNumber(number) != null;
        }
    }
}
