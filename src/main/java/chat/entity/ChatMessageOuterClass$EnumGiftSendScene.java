/*
 * Maps the three gift send scenes to the numbers 0, 1 and 2 and back, with the same layout as the
 * other enums in this package. forNumber decodes, and valueOf(int), the value map and the verifier
 * all route through it. UNRECOGNIZED holds -1, is never returned by forNumber, and has no usable
 * number.
 */
package chat.entity;

import com.google.protobuf.Internal;

public enum ChatMessageOuterClass$EnumGiftSendScene implements Internal.EnumLite {
    ENUM_GIFT_SEND_SCENE_DEFAULT(0),
    ENUM_GIFT_SEND_SCENE_LINK_VIDEO(1),
    ENUM_GIFT_SEND_SCENE_LINK_AUDIO(2),
    UNRECOGNIZED(-1);

    public static final int ENUM_GIFT_SEND_SCENE_DEFAULT_VALUE = 0;
    /**
     * These constants are listed out of numeric order, so go by the values, not the order, when
     * editing: LINK_VIDEO is 1 and LINK_AUDIO is 2.
     */
    public static final int ENUM_GIFT_SEND_SCENE_LINK_AUDIO_VALUE = 2;
    public static final int ENUM_GIFT_SEND_SCENE_LINK_VIDEO_VALUE = 1;
    private static final Internal.EnumLiteMap<ChatMessageOuterClass$EnumGiftSendScene> internalValueMap = new Internal.EnumLiteMap<ChatMessageOuterClass$EnumGiftSendScene>() {
        @Override
        public ChatMessageOuterClass$EnumGiftSendScene findValueByNumber(int i) {
            return ChatMessageOuterClass$EnumGiftSendScene.forNumber(i);
        }
    };
    private final int value;

    public static final class EnumGiftSendSceneVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new EnumGiftSendSceneVerifier();

        private EnumGiftSendSceneVerifier() {
        }

        @Override
        public boolean isInRange(int i) {
            return ChatMessageOuterClass$EnumGiftSendScene.forNumber(i) != null;
        }
    }

    private ChatMessageOuterClass$EnumGiftSendScene(int value) {
        this.value = value;
    }

    @Deprecated
    public static ChatMessageOuterClass$EnumGiftSendScene valueOf(int value) {
        return forNumber(value);
    }

    public static ChatMessageOuterClass$EnumGiftSendScene forNumber(int value) {
        if (value == 0) {
            return ENUM_GIFT_SEND_SCENE_DEFAULT;
        }
        if (value == 1) {
            return ENUM_GIFT_SEND_SCENE_LINK_VIDEO;
        }
        // Reached only for numbers other than 0 and 1, so anything but 2 (for example 3 or -1)
        // returns null and counts as out of range for the verifier.
        if (value != 2) {
            return null;
        }
        return ENUM_GIFT_SEND_SCENE_LINK_AUDIO;
    }

    public static Internal.EnumLiteMap<ChatMessageOuterClass$EnumGiftSendScene> internalGetValueMap() {
        return internalValueMap;
    }

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return EnumGiftSendSceneVerifier.INSTANCE;
    }
}
