/*
 * Converts the numbers 0, 1 and 2 to the three date-able choices and back, following the protobuf
 * lite enum contract. The lookup map, the verifier and the deprecated valueOf all delegate to
 * forNumber. UNRECOGNIZED covers every number outside that range.
 */
package chat.service;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code GetUserCardInfoRes.DateAbleEnum}
 */
public enum FrontOuterClass$GetUserCardInfoRes$DateAbleEnum implements Internal.EnumLite {
    DATE_ABLE_NOT_SELECT(0),
    DATE_ABLE_YES(1),
    DATE_ABLE_NO(2),
    /**
     * Stands in for numbers this enum does not know; its -1 is never handed out by getNumber.
     */
    UNRECOGNIZED(-1);

    public static final int DATE_ABLE_NOT_SELECT_VALUE = 0;
    public static final int DATE_ABLE_NO_VALUE = 2;
    public static final int DATE_ABLE_YES_VALUE = 1;
    private static final Internal.EnumLiteMap<FrontOuterClass$GetUserCardInfoRes$DateAbleEnum> internalValueMap = new Internal.EnumLiteMap<FrontOuterClass$GetUserCardInfoRes$DateAbleEnum>() {
        @Override // com.google.protobuf.Internal.EnumLiteMap
        public FrontOuterClass$GetUserCardInfoRes$DateAbleEnum findValueByNumber(int number) {
            return FrontOuterClass$GetUserCardInfoRes$DateAbleEnum.forNumber(number);
        }
    };
    private final int value;

    /**
     * Reports a number as in range exactly when forNumber returns a constant for it, so 2 is
     * accepted and 3 is rejected.
     */
    public static final class DateAbleEnumVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new DateAbleEnumVerifier();

        private DateAbleEnumVerifier() {
        }

        @Override // com.google.protobuf.Internal.EnumVerifier
        public boolean isInRange(int number) {
            return FrontOuterClass$GetUserCardInfoRes$DateAbleEnum.forNumber(number) != null;
        }
    }

    private FrontOuterClass$GetUserCardInfoRes$DateAbleEnum(int value) {
        this.value = value;
    }

    /**
     * Any number other than 0, 1 or 2 falls through to null; for example forNumber(3) returns null
     * and forNumber(-1) also returns null, not UNRECOGNIZED.
     */
    public static FrontOuterClass$GetUserCardInfoRes$DateAbleEnum forNumber(int number) {
        if (number == 0) {
            return DATE_ABLE_NOT_SELECT;
        }
        if (number == 1) {
            return DATE_ABLE_YES;
        }
        if (number != 2) {
            return null;
        }
        return DATE_ABLE_NO;
    }

    public static Internal.EnumLiteMap<FrontOuterClass$GetUserCardInfoRes$DateAbleEnum> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return DateAbleEnumVerifier.INSTANCE;
    }

    @Deprecated
    public static FrontOuterClass$GetUserCardInfoRes$DateAbleEnum valueOf(int number) {
        return forNumber(number);
    }

    /**
     * Calling this on UNRECOGNIZED throws IllegalArgumentException instead of yielding -1.
     */
    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
