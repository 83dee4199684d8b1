/*
 * Converts the gender numbers 0, 1 and 2 to enum constants and back, following the protobuf lite
 * enum contract. forNumber is the one lookup behind the value map, the verifier and the deprecated
 * valueOf. UNRECOGNIZED represents any other number.
 */
package chat.service;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code GetUserCardInfoRes.GENDER}
 */
public enum FrontOuterClass$GetUserCardInfoRes$GENDER implements Internal.EnumLite {
    GENDER_UNKNOWN(0),
    GENDER_MALE(1),
    GENDER_FEMALE(2),
    /**
     * Placeholder for unknown numbers; getNumber throws for it, so its -1 is never used as a
     * number.
     */
    UNRECOGNIZED(-1);

    public static final int GENDER_FEMALE_VALUE = 2;
    public static final int GENDER_MALE_VALUE = 1;
    public static final int GENDER_UNKNOWN_VALUE = 0;
    private static final Internal.EnumLiteMap<FrontOuterClass$GetUserCardInfoRes$GENDER> internalValueMap = new Internal.EnumLiteMap<FrontOuterClass$GetUserCardInfoRes$GENDER>() {
        @Override // com.google.protobuf.Internal.EnumLiteMap
        public FrontOuterClass$GetUserCardInfoRes$GENDER findValueByNumber(int number) {
            return FrontOuterClass$GetUserCardInfoRes$GENDER.forNumber(number);
        }
    };
    private final int value;

    /**
     * True only for numbers forNumber maps to a constant: 0, 1 and 2 pass, and 3 fails.
     */
    public static final class GenderVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new GenderVerifier();

        private GenderVerifier() {
        }

        @Override // com.google.protobuf.Internal.EnumVerifier
        public boolean isInRange(int number) {
            return FrontOuterClass$GetUserCardInfoRes$GENDER.forNumber(number) != null;
        }
    }

    private FrontOuterClass$GetUserCardInfoRes$GENDER(int value) {
        this.value = value;
    }

    /**
     * Returns null for every number except 0, 1 and 2; forNumber(5) yields null, never
     * UNRECOGNIZED.
     */
    public static FrontOuterClass$GetUserCardInfoRes$GENDER forNumber(int number) {
        if (number == 0) {
            return GENDER_UNKNOWN;
        }
        if (number == 1) {
            return GENDER_MALE;
        }
        if (number != 2) {
            return null;
        }
        return GENDER_FEMALE;
    }

    public static Internal.EnumLiteMap<FrontOuterClass$GetUserCardInfoRes$GENDER> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return GenderVerifier.INSTANCE;
    }

    @Deprecated
    public static FrontOuterClass$GetUserCardInfoRes$GENDER valueOf(int number) {
        return forNumber(number);
    }

    /**
     * Throws IllegalArgumentException for UNRECOGNIZED rather than returning -1.
     */
    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
