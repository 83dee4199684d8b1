/*
 * Maps the chat message kinds DEFAULT through LINK to the numbers 0 to 6 and back. forNumber is
 * the only decoding path: valueOf(int), the value map and the verifier all delegate to it, so all
 * four agree on which numbers are known. UNRECOGNIZED carries -1, but forNumber never returns it,
 * and getNumber refuses to give it a number.
 */
package chat.entity;

import com.google.protobuf.Internal;

public enum ChatMessageOuterClass$ChatType implements Internal.EnumLite {
    DEFAULT(0),
    TEXT(1),
    SHARE(2),
    IMAGE(3),
    AUDIO(4),
    VIDEO(5),
    LINK(6),
    UNRECOGNIZED(-1);

    /**
     * Compile-time copies of each constant's number, usable as case labels when switching on a raw
     * int; they must match the constructor arguments above or lookups and constants will disagree.
     */
    public static final int AUDIO_VALUE = 4;
    public static final int DEFAULT_VALUE = 0;
    public static final int IMAGE_VALUE = 3;
    public static final int LINK_VALUE = 6;
    public static final int SHARE_VALUE = 2;
    public static final int TEXT_VALUE = 1;
    public static final int VIDEO_VALUE = 5;
    private static final Internal.EnumLiteMap<ChatMessageOuterClass$ChatType> internalValueMap = new Internal.EnumLiteMap<ChatMessageOuterClass$ChatType>() {
        @Override
        public ChatMessageOuterClass$ChatType findValueByNumber(int i) {
            return ChatMessageOuterClass$ChatType.forNumber(i);
        }
    };
    private final int value;

    public static final class ChatTypeVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new ChatTypeVerifier();

        private ChatTypeVerifier() {
        }

        @Override
        public boolean isInRange(int i) {
            return ChatMessageOuterClass$ChatType.forNumber(i) != null;
        }
    }

    private ChatMessageOuterClass$ChatType(int value) {
        this.value = value;
    }

    @Deprecated
    public static ChatMessageOuterClass$ChatType valueOf(int value) {
        return forNumber(value);
    }

    public static ChatMessageOuterClass$ChatType forNumber(int value) {
        // Any number outside 0 to 6, including -1, yields null rather than UNRECOGNIZED; for
        // example forNumber(7) returns null, so isInRange(7) is false and the value map finds
        // nothing for 7.
        switch (value) {
            case 0:
                return DEFAULT;
            case 1:
                return TEXT;
            case 2:
                return SHARE;
            case 3:
                return IMAGE;
            case 4:
                return AUDIO;
            case 5:
                return VIDEO;
            case 6:
                return LINK;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<ChatMessageOuterClass$ChatType> internalGetValueMap() {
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
        return ChatTypeVerifier.INSTANCE;
    }
}
