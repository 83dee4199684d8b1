/*
 * Maps the integer numbers 0, 1 and 2 of a protobuf enum field to constants, with UNRECOGNIZED
 * standing for a value that has no number of its own. The lookup map and the verifier both call
 * forNumber, so the set of accepted numbers is defined in a single place.
 */
package com.velneria.backpack;

import com.google.protobuf.Internal;

public enum Backpack$ItemCommonCounterType implements Internal.EnumLite {
    ITEM_COMMON_COUNTER_TYPE_UNSPECIFIED(0),
    ITEM_COMMON_COUNTER_TYPE_VIDEO_TASTE(1),
    ITEM_COMMON_COUNTER_TYPE_MESSAGE_FREE(2),
    /**
     * -1 is only a marker here; getNumber throws IllegalArgumentException rather than return it.
     */
    UNRECOGNIZED(-1);
    
    public static final int ITEM_COMMON_COUNTER_TYPE_MESSAGE_FREE_VALUE = 2;
    public static final int ITEM_COMMON_COUNTER_TYPE_UNSPECIFIED_VALUE = 0;
    public static final int ITEM_COMMON_COUNTER_TYPE_VIDEO_TASTE_VALUE = 1;
    private static final Internal.EnumLiteMap<Backpack$ItemCommonCounterType> internalValueMap = new Internal.EnumLiteMap<Backpack$ItemCommonCounterType>() {
        @Override
        public Backpack$ItemCommonCounterType findValueByNumber(int number) {
            return Backpack$ItemCommonCounterType.forNumber(number);
        }
    };
    private final int value;

    private Backpack$ItemCommonCounterType(int value2) {
        this.value = value2;
    }

    @Deprecated
    public static Backpack$ItemCommonCounterType valueOf(int value2) {
        return forNumber(value2);
    }

    /**
     * Returns null rather than UNRECOGNIZED for any number other than 0, 1 or 2; for example, both
     * 3 and -1 yield null.
     */
    public static Backpack$ItemCommonCounterType forNumber(int value2) {
        if (value2 == 0) {
            return ITEM_COMMON_COUNTER_TYPE_UNSPECIFIED;
        }
        if (value2 == 1) {
            return ITEM_COMMON_COUNTER_TYPE_VIDEO_TASTE;
        }
        if (value2 != 2) {
            return null;
        }
        return ITEM_COMMON_COUNTER_TYPE_MESSAGE_FREE;
    }

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    public static Internal.EnumLiteMap<Backpack$ItemCommonCounterType> internalGetValueMap() {
        return internalValueMap;
    }

    public static final class ItemCommonCounterTypeVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new ItemCommonCounterTypeVerifier();

        private ItemCommonCounterTypeVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            // A number is in range exactly when forNumber finds a constant, so 2 passes and 5
            // fails.
            return Backpack$ItemCommonCounterType.forNumber(number) != null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return ItemCommonCounterTypeVerifier.INSTANCE;
    }
}
