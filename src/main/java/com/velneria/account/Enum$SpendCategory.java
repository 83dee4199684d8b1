/*
 * Maps the numbers of the protobuf enum SpendCategory to constants and back, for the protobuf lite
 * runtime. The listed numbers are not contiguous: after 0 to 3 they jump to 10, 20 and 30. Only
 * forNumber's switch knows which numbers exist, and the value map and the verifier both delegate
 * to it. Any number in the gaps resolves to null, and getNumber throws for UNRECOGNIZED.
 */
package com.velneria.account;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code SpendCategory}
 */
public enum Enum$SpendCategory implements Internal.EnumLite {
    /**
     * <code>SpendCategoryNone = 0;</code>
     */
    SpendCategoryNone(0),
    /**
     * <code>SpendCategoryIMText = 1;</code>
     */
    SpendCategoryIMText(1),
    /**
     * <code>SpendCategoryIMVoice = 2;</code>
     */
    SpendCategoryIMVoice(2),
    /**
     * <code>SpendCategoryIMPicture = 3;</code>
     */
    SpendCategoryIMPicture(3),
    /**
     * <code>SpendCategoryLinkVoice = 10;</code>
     */
    SpendCategoryLinkVoice(10),
    /**
     * <code>SpendCategoryLinkVideo = 20;</code>
     */
    SpendCategoryLinkVideo(20),
    /**
     * <code>SpendCategoryContract = 30;</code>
     */
    SpendCategoryContract(30),
    /**
     * UNRECOGNIZED is left out of forNumber, so no number, -1 included, resolves to it.
     */
    UNRECOGNIZED(-1),;

    /**
     * <code>SpendCategoryNone = 0;</code>
     */
    public static final int SpendCategoryNone_VALUE = 0;
    /**
     * <code>SpendCategoryIMText = 1;</code>
     */
    public static final int SpendCategoryIMText_VALUE = 1;
    /**
     * <code>SpendCategoryIMVoice = 2;</code>
     */
    public static final int SpendCategoryIMVoice_VALUE = 2;
    /**
     * <code>SpendCategoryIMPicture = 3;</code>
     */
    public static final int SpendCategoryIMPicture_VALUE = 3;
    /**
     * <code>SpendCategoryLinkVoice = 10;</code>
     */
    public static final int SpendCategoryLinkVoice_VALUE = 10;
    /**
     * <code>SpendCategoryLinkVideo = 20;</code>
     */
    public static final int SpendCategoryLinkVideo_VALUE = 20;
    /**
     * <code>SpendCategoryContract = 30;</code>
     */
    public static final int SpendCategoryContract_VALUE = 30;


    /**
     * Matches only the seven listed numbers. For example, 10 gives SpendCategoryLinkVoice, but 4,
     * 11 or 25 sit in the gaps and give null, so callers cannot assume that every number between 0
     * and 30 is valid.
     */
    public static Enum$SpendCategory forNumber(int value) {
        switch (value) {
            case 0: return SpendCategoryNone;
            case 1: return SpendCategoryIMText;
            case 2: return SpendCategoryIMVoice;
            case 3: return SpendCategoryIMPicture;
            case 10: return SpendCategoryLinkVoice;
            case 20: return SpendCategoryLinkVideo;
            case 30: return SpendCategoryContract;
            default: return null;
        }
    }

    @Deprecated
    public static Enum$SpendCategory valueOf(int value) {
        return forNumber(value);
    }

    public static Internal.EnumLiteMap<Enum$SpendCategory> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * A single shared map instance whose findValueByNumber forwards to forNumber, so it shares the
     * same gaps and null results.
     */
    private static final Internal.EnumLiteMap<Enum$SpendCategory> internalValueMap =
        new Internal.EnumLiteMap<Enum$SpendCategory>() {
                @Override
                public Enum$SpendCategory findValueByNumber(int number) {
                return Enum$SpendCategory.forNumber(number);
                }
            };

    public static Internal.EnumVerifier internalGetVerifier() {
        return SpendCategoryValueVerifier.INSTANCE;
    }

    public static final class SpendCategoryValueVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE =
                new Enum$SpendCategory.SpendCategoryValueVerifier();

        private SpendCategoryValueVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            // True only for 0, 1, 2, 3, 10, 20 and 30. For example, isInRange(20) is true and
            // isInRange(21) is false.
            return Enum$SpendCategory.forNumber(number) != null;
        }
    }

    private final int value;

    private Enum$SpendCategory(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // Throws for UNRECOGNIZED; every other constant returns its stored number, for example 30
        // for SpendCategoryContract.
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
