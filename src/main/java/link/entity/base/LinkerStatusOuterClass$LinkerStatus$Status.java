/*
 * Maps a two-state status between protobuf wire numbers and enum constants. forNumber holds the
 * one switch from number to constant, and the deprecated valueOf, the value map and the range
 * verifier all call it, so a new constant needs a new case there or it cannot be found by number
 * and is reported out of range. UNRECOGNIZED carries -1 but has no case, so lookups never return
 * it and getNumber rejects it.
 */
package link.entity.base;

import com.google.protobuf.Internal;

public enum LinkerStatusOuterClass$LinkerStatus$Status
        implements Internal.EnumLite {
    NORMAL(0),
    ABNORMAL(1),
    /**
     * The -1 here has no case in forNumber, so forNumber(-1) returns null rather than this
     * constant.
     */
    UNRECOGNIZED(-1),
    ;

    public static final int NORMAL_VALUE = 0;
    public static final int ABNORMAL_VALUE = 1;


    @Override
    public final int getNumber() {
        // Throwing here keeps -1 from reaching callers as though it were a real status number.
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
    public static LinkerStatusOuterClass$LinkerStatus$Status valueOf(int value) {
        return forNumber(value);
    }

    public static LinkerStatusOuterClass$LinkerStatus$Status forNumber(int value) {
        switch (value) {
            case 0:
                return NORMAL;
            case 1:
                return ABNORMAL;
            default:
                // Any number other than 0 or 1 yields null; for example forNumber(2) and
                // forNumber(-1) both return null, which callers must check.
                return null;
        }
    }

    public static Internal.EnumLiteMap<LinkerStatusOuterClass$LinkerStatus$Status> internalGetValueMap() {
        return internalValueMap;
    }

    private static final Internal.EnumLiteMap<
            LinkerStatusOuterClass$LinkerStatus$Status> internalValueMap =
            new Internal.EnumLiteMap<LinkerStatusOuterClass$LinkerStatus$Status>() {
                @Override
                public LinkerStatusOuterClass$LinkerStatus$Status findValueByNumber(int number) {
                    return LinkerStatusOuterClass$LinkerStatus$Status.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return LinkerStatusRangeVerifier.INSTANCE;
    }

    public static final class LinkerStatusRangeVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new LinkerStatusRangeVerifier();

        private LinkerStatusRangeVerifier() {}

        @Override
        public boolean isInRange(int number) {
            // In range exactly when forNumber finds a constant, so this is true for 0 and 1 and
            // false for 2 or -1.
            return LinkerStatusOuterClass$LinkerStatus$Status.forNumber(number) != null;
        }
    }

    /**
     * Number set by each constant's declaration and read only through getNumber.
     */
    private final int value;

    private LinkerStatusOuterClass$LinkerStatus$Status(int value) {
        this.value = value;
    }
}
