/*
 * Converts between the integers 0 to 2 and notice set constants, with 0 standing for unspecified
 * and UNRECOGNIZED kept for numbers that match none of them. valueOf, the shared EnumLiteMap and
 * NoticeSetVerifier all pass lookups by number to forNumber, so the cases there decide which
 * numbers are accepted. getNumber converts a constant back to its number and throws for
 * UNRECOGNIZED.
 */
package com.velneria.tim;

import com.google.protobuf.Internal;

public enum Notify$NoticeSet
        implements Internal.EnumLite {
    /**
     * <pre>
     *仅用于标记未设置
     * </pre>
     *
     * <code>NOTICE_SET_UNSPECIFIED = 0;</code>
     */
    NOTICE_SET_UNSPECIFIED(0),
    /**
     * <code>NOTICE_SET_AND = 1;</code>
     */
    NOTICE_SET_AND(1),
    /**
     * <code>NOTICE_SET_OR = 2;</code>
     */
    NOTICE_SET_OR(2),
    /**
     * forNumber never yields this constant, so it exists only for code that picks it on purpose
     * when a number is unknown.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     *仅用于标记未设置
     * </pre>
     *
     * <code>NOTICE_SET_UNSPECIFIED = 0;</code>
     */
    public static final int NOTICE_SET_UNSPECIFIED_VALUE = 0;
    /**
     * <code>NOTICE_SET_AND = 1;</code>
     */
    public static final int NOTICE_SET_AND_VALUE = 1;
    /**
     * <code>NOTICE_SET_OR = 2;</code>
     */
    public static final int NOTICE_SET_OR_VALUE = 2;


    @java.lang.Override
    public final int getNumber() {
        // Throwing keeps the -1 marker from being returned as a real number.
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Notify$NoticeSet valueOf(int value) {
        return forNumber(value);
    }

    public static Notify$NoticeSet forNumber(int value) {
        switch (value) {
            case 0:
                return NOTICE_SET_UNSPECIFIED;
            case 1:
                return NOTICE_SET_AND;
            case 2:
                return NOTICE_SET_OR;
            default:
                // Numbers outside 0 to 2 give null; for example, forNumber(3) returns null and not
                // UNRECOGNIZED.
                return null;
        }
    }

    public static Internal.EnumLiteMap<Notify$NoticeSet>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * A single shared instance whose lookup gives the same result as forNumber, including null for
     * numbers with no match.
     */
    private static final Internal.EnumLiteMap<Notify$NoticeSet>
            internalValueMap =
            new Internal.EnumLiteMap<Notify$NoticeSet>() {
                @java.lang.Override
                public Notify$NoticeSet findValueByNumber(int number) {
                    return Notify$NoticeSet.forNumber(number);
                }
            };

    public static Internal.EnumVerifier internalGetVerifier() {
        return Notify$NoticeSet.NoticeSetVerifier.INSTANCE;
    }

    public static final class NoticeSetVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new Notify$NoticeSet.NoticeSetVerifier();

        private NoticeSetVerifier() {
        }

        @java.lang.Override
        public boolean isInRange(int number) {
            // This is true only for 0, 1 and 2, so -1 is out of range even though UNRECOGNIZED
            // holds it.
            return Notify$NoticeSet.forNumber(number) != null;
        }
    }

    /**
     * This is fixed when the constant is built and matches the case label in forNumber that maps
     * back to it.
     */
    private final int value;

    private Notify$NoticeSet(int value) {
        this.value = value;
    }
}
