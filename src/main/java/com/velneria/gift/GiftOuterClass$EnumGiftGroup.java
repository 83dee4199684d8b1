/*
 * Translates between the gift group numbers 0, 1, 2 and 101 and enum constants for the protobuf
 * lite runtime. forNumber is the one lookup. The value map, the verifier and the deprecated
 * valueOf all call it, so an unknown number gives null from the map and from valueOf, and false
 * from isInRange. GiftInfo.getGroup turns that null into UNRECOGNIZED but keeps the raw int.
 * UNRECOGNIZED has no number of its own, and getNumber throws for it.
 */
package com.velneria.gift;

import com.google.protobuf.Internal;

/**
 * 礼物分组
 */
public enum GiftOuterClass$EnumGiftGroup implements Internal.EnumLite {
    ENUM_GIFT_GROUP_UNKNOWN(0),
    ENUM_GIFT_GROUP_RECOMMEND(1),
    ENUM_GIFT_GROUP_VIP(2),
    ENUM_GIFT_GROUP_IOS_AUDIT(101),
    /**
     * forNumber(-1) returns null, so this constant is reached only by callers that map a null
     * lookup to it.
     */
    UNRECOGNIZED(-1);

    public static final int ENUM_GIFT_GROUP_IOS_AUDIT_VALUE = 101;
    public static final int ENUM_GIFT_GROUP_RECOMMEND_VALUE = 1;
    public static final int ENUM_GIFT_GROUP_UNKNOWN_VALUE = 0;
    public static final int ENUM_GIFT_GROUP_VIP_VALUE = 2;
    private static final Internal.EnumLiteMap<GiftOuterClass$EnumGiftGroup> internalValueMap = new Internal.EnumLiteMap<GiftOuterClass$EnumGiftGroup>() {
        @Override
        public GiftOuterClass$EnumGiftGroup findValueByNumber(int i) {
            return GiftOuterClass$EnumGiftGroup.forNumber(i);
        }
    };
    private final int value;

    private GiftOuterClass$EnumGiftGroup(int i) {
        this.value = i;
    }

    public static GiftOuterClass$EnumGiftGroup forNumber(int i) {
        // An input of 101 fails the 0, 1 and 2 tests before it matches, and gaps such as 3 or 100
        // return null.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 101) {
                        return null;
                    }
                    return ENUM_GIFT_GROUP_IOS_AUDIT;
                }
                return ENUM_GIFT_GROUP_VIP;
            }
            return ENUM_GIFT_GROUP_RECOMMEND;
        }
        return ENUM_GIFT_GROUP_UNKNOWN;
    }

    public static Internal.EnumLiteMap<GiftOuterClass$EnumGiftGroup> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return GiftGroupVerifier.INSTANCE;
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        // Throwing here stops -1 from being passed on as a group number, so
        // GiftInfo.setGroup(UNRECOGNIZED) fails rather than storing -1.
        if (this != UNRECOGNIZED) {
            return value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static GiftOuterClass$EnumGiftGroup valueOf(int i) {
        return forNumber(i);
    }

    public static final class GiftGroupVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new GiftGroupVerifier();

        private GiftGroupVerifier() {
        }

        @Override // com.google.protobuf.Internal.EnumVerifier
        public boolean isInRange(int i) {
            return GiftOuterClass$EnumGiftGroup.forNumber(i) != null;
        }
    }
}
