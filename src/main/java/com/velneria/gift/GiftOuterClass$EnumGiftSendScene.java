/*
 * Maps the send scene numbers 0, 1 and 2 to enum constants and back for the protobuf lite runtime.
 * The value map, the verifier and the deprecated valueOf each delegate to forNumber, so they agree
 * on which numbers are known, and any other number gives null or false. UNRECOGNIZED stands for
 * values outside that set and has no number, so getNumber throws for it.
 */
package com.velneria.gift;

import com.google.protobuf.Internal;

public enum GiftOuterClass$EnumGiftSendScene implements Internal.EnumLite {
    ENUM_GIFT_SEND_SCENE_DEFAULT(0),
    ENUM_GIFT_SEND_SCENE_LINK_VIDEO(1),
    ENUM_GIFT_SEND_SCENE_LINK_AUDIO(2),
    UNRECOGNIZED(-1);

    public static final int ENUM_GIFT_SEND_SCENE_DEFAULT_VALUE = 0;
    public static final int ENUM_GIFT_SEND_SCENE_LINK_AUDIO_VALUE = 2;
    public static final int ENUM_GIFT_SEND_SCENE_LINK_VIDEO_VALUE = 1;
    /**
     * This map is handed to the runtime through internalGetValueMap, and an unknown number such as
     * 5 yields null here.
     */
    private static final Internal.EnumLiteMap<GiftOuterClass$EnumGiftSendScene> internalValueMap = new Internal.EnumLiteMap<GiftOuterClass$EnumGiftSendScene>() {
        @Override
        public GiftOuterClass$EnumGiftSendScene findValueByNumber(int i) {
            return GiftOuterClass$EnumGiftSendScene.forNumber(i);
        }
    };
    private final int value;

    private GiftOuterClass$EnumGiftSendScene(int i) {
        this.value = i;
    }

    public static GiftOuterClass$EnumGiftSendScene forNumber(int i) {
        // Checks 0, then 1, then 2; a negative input, including -1, falls through to null.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return null;
                }
                return ENUM_GIFT_SEND_SCENE_LINK_AUDIO;
            }
            return ENUM_GIFT_SEND_SCENE_LINK_VIDEO;
        }
        return ENUM_GIFT_SEND_SCENE_DEFAULT;
    }

    public static Internal.EnumLiteMap<GiftOuterClass$EnumGiftSendScene> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return GiftSendSceneVerifier.INSTANCE;
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        // Only UNRECOGNIZED reaches the throw; every other constant returns the number it was
        // built with.
        if (this != UNRECOGNIZED) {
            return value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static GiftOuterClass$EnumGiftSendScene valueOf(int i) {
        return forNumber(i);
    }

    public static final class GiftSendSceneVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new GiftSendSceneVerifier();

        private GiftSendSceneVerifier() {
        }

        @Override // com.google.protobuf.Internal.EnumVerifier
        public boolean isInRange(int i) {
            // A value of 3 gives null from forNumber and therefore false here.
            return GiftOuterClass$EnumGiftSendScene.forNumber(i) != null;
        }
    }
}
