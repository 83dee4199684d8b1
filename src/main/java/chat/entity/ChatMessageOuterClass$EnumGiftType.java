/*
 * Maps the gift types UNKNOWN, STATIC_GIFT and WEBM_GIFT to the numbers 0, 1 and 2 and back.
 * Decoding goes through forNumber alone, which valueOf(int), the value map and the verifier call,
 * so adding a constant means adding its number there as well. UNKNOWN is a real value numbered 0,
 * unlike UNRECOGNIZED, whose getNumber throws.
 */
package chat.entity;

import com.google.protobuf.Internal;

public enum ChatMessageOuterClass$EnumGiftType implements Internal.EnumLite {
    UNKNOWN(0),
    STATIC_GIFT(1),
    WEBM_GIFT(2),
    UNRECOGNIZED(-1);

    public static final int STATIC_GIFT_VALUE = 1;
    public static final int UNKNOWN_VALUE = 0;
    public static final int WEBM_GIFT_VALUE = 2;
    private static final Internal.EnumLiteMap<ChatMessageOuterClass$EnumGiftType> internalValueMap = new Internal.EnumLiteMap<ChatMessageOuterClass$EnumGiftType>() {
        @Override
        public ChatMessageOuterClass$EnumGiftType findValueByNumber(int i) {
            return ChatMessageOuterClass$EnumGiftType.forNumber(i);
        }
    };
    private final int value;

    public static final class EnumGiftTypeVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new EnumGiftTypeVerifier();

        private EnumGiftTypeVerifier() {
        }

        @Override
        public boolean isInRange(int i) {
            return ChatMessageOuterClass$EnumGiftType.forNumber(i) != null;
        }
    }

    private ChatMessageOuterClass$EnumGiftType(int value) {
        this.value = value;
    }

    @Deprecated
    public static ChatMessageOuterClass$EnumGiftType valueOf(int value) {
        return forNumber(value);
    }

    public static ChatMessageOuterClass$EnumGiftType forNumber(int value) {
        if (value == 0) {
            return UNKNOWN;
        }
        if (value == 1) {
            return STATIC_GIFT;
        }
        // After 0 and 1, only 2 maps to a constant, so forNumber(-1) returns null rather than
        // UNRECOGNIZED.
        if (value != 2) {
            return null;
        }
        return WEBM_GIFT;
    }

    public static Internal.EnumLiteMap<ChatMessageOuterClass$EnumGiftType> internalGetValueMap() {
        return internalValueMap;
    }

    @Override
    public final int getNumber() {
        // Identity comparison suffices because enum constants are singletons; only UNRECOGNIZED
        // fails it and throws.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return EnumGiftTypeVerifier.INSTANCE;
    }
}
