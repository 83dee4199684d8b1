/*
 * Maps the gift type numbers 0, 1 and 2 to enum constants and back for the protobuf lite runtime.
 * forNumber holds the only mapping, and the value map, the verifier and valueOf all route through
 * it. GiftInfo.getType replaces a null result with UNRECOGNIZED but leaves the stored int
 * untouched, so the original number stays readable through getTypeValue.
 */
package com.velneria.gift;

import com.google.protobuf.Internal;

/**
 * 礼物类型
 */
public enum GiftOuterClass$EnumGiftType implements Internal.EnumLite {
    ENUM_GIFT_TYPE_UNKNOWN(0),
    ENUM_GIFT_TYPE_STATIC_GIFT(1),
    ENUM_GIFT_TYPE_WEBM_GIFT(2),
    /**
     * This constant has no number of its own. getNumber throws for it, so
     * GiftInfo.setType(UNRECOGNIZED) fails instead of storing -1.
     */
    UNRECOGNIZED(-1);

    public static final int ENUM_GIFT_TYPE_STATIC_GIFT_VALUE = 1;
    public static final int ENUM_GIFT_TYPE_UNKNOWN_VALUE = 0;
    public static final int ENUM_GIFT_TYPE_WEBM_GIFT_VALUE = 2;
    private static final Internal.EnumLiteMap<GiftOuterClass$EnumGiftType> internalValueMap = new Internal.EnumLiteMap<GiftOuterClass$EnumGiftType>() {
        @Override
        public GiftOuterClass$EnumGiftType findValueByNumber(int i) {
            return GiftOuterClass$EnumGiftType.forNumber(i);
        }
    };
    private final int value;

    private GiftOuterClass$EnumGiftType(int i) {
        this.value = i;
    }

    public static GiftOuterClass$EnumGiftType forNumber(int i) {
        // For example, 2 passes the 0 and 1 tests and returns WEBM_GIFT, while 3 returns null.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return null;
                }
                return ENUM_GIFT_TYPE_WEBM_GIFT;
            }
            return ENUM_GIFT_TYPE_STATIC_GIFT;
        }
        return ENUM_GIFT_TYPE_UNKNOWN;
    }

    public static Internal.EnumLiteMap<GiftOuterClass$EnumGiftType> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return GiftTypeVerifier.INSTANCE;
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static GiftOuterClass$EnumGiftType valueOf(int i) {
        return forNumber(i);
    }

    public static final class GiftTypeVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new GiftTypeVerifier();

        private GiftTypeVerifier() {
        }

        @Override // com.google.protobuf.Internal.EnumVerifier
        public boolean isInRange(int i) {
            // True only for 0, 1 and 2.
            return GiftOuterClass$EnumGiftType.forNumber(i) != null;
        }
    }
}
