/*
 * Converts gender numbers used by protobuf messages to enum constants and back. forNumber holds
 * the single switch over 0, 1 and 2, and the deprecated valueOf, the value map and the range
 * verifier all delegate to it, so they always agree and a new constant needs only a new case
 * there. UNRECOGNIZED has -1 but no case, so lookups never yield it and getNumber refuses it.
 */
package link.entity.base;

import com.google.protobuf.Internal;

public enum User$SimpleUserInfo$GENDER
        implements Internal.EnumLite {
    GENDER_UNKNOWN(0),
    GENDER_MALE(1),
    GENDER_FEMALE(2),
    /**
     * Placeholder with no case in forNumber, so forNumber(-1) gives null rather than this
     * constant.
     */
    UNRECOGNIZED(-1),
    ;

    public static final int GENDER_UNKNOWN_VALUE = 0;
    public static final int GENDER_MALE_VALUE = 1;
    public static final int GENDER_FEMALE_VALUE = 2;


    @Override
    public final int getNumber() {
        // Refusing here keeps -1 from being passed on as though it were a valid gender number.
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
    public static User$SimpleUserInfo$GENDER valueOf(int value) {
        return forNumber(value);
    }

    public static User$SimpleUserInfo$GENDER forNumber(int value) {
        switch (value) {
            case 0:
                return GENDER_UNKNOWN;
            case 1:
                return GENDER_MALE;
            case 2:
                return GENDER_FEMALE;
            default:
                // Numbers outside 0 to 2 give null; for example forNumber(3) and forNumber(-1)
                // both return null, which callers must check.
                return null;
        }
    }

    public static Internal.EnumLiteMap<User$SimpleUserInfo$GENDER> internalGetValueMap() {
        return internalValueMap;
    }

    private static final Internal.EnumLiteMap<
            User$SimpleUserInfo$GENDER> internalValueMap =
            new Internal.EnumLiteMap<User$SimpleUserInfo$GENDER>() {
                @Override
                public User$SimpleUserInfo$GENDER findValueByNumber(int number) {
                    return User$SimpleUserInfo$GENDER.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return GenderRangeVerifier.INSTANCE;
    }

    public static final class GenderRangeVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new GenderRangeVerifier();

        private GenderRangeVerifier() {}

        @Override
        public boolean isInRange(int number) {
            // True for 0, 1 and 2 only, since any other number makes forNumber return null.
            return User$SimpleUserInfo$GENDER.forNumber(number) != null;
        }
    }

    /**
     * Number given by the constant's declaration and returned by getNumber.
     */
    private final int value;

    private User$SimpleUserInfo$GENDER(int value) {
        this.value = value;
    }
}
