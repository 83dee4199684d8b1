/*
 * Maps six intimacy privilege levels, numbered 0 to 5, to and from their numbers. forNumber holds
 * the only number-to-constant table; valueOf(int), the internal value map and the verifier all
 * delegate to it, so isInRange(n) is true exactly when forNumber(n) is non-null. UNRECOGNIZED, at
 * -1, is outside that table and throws from getNumber.
 */
package chat.entity;

import com.google.protobuf.Internal;

public enum ChatMessageOuterClass$IntimacyPrivilege implements Internal.EnumLite {
    INTIMACY_PRIVILEGE_NONE(0),
    INTIMACY_PRIVILEGE_ALLOW_LINK(1),
    INTIMACY_PRIVILEGE_ENTER_LIST(2),
    INTIMACY_PRIVILEGE_FREE_MESSAGE(3),
    INTIMACY_PRIVILEGE_FREE_AUDIO_LINK(4),
    INTIMACY_PRIVILEGE_FREE_VIDEO_LINK(5),
    UNRECOGNIZED(-1);

    public static final int INTIMACY_PRIVILEGE_ALLOW_LINK_VALUE = 1;
    public static final int INTIMACY_PRIVILEGE_ENTER_LIST_VALUE = 2;
    public static final int INTIMACY_PRIVILEGE_FREE_AUDIO_LINK_VALUE = 4;
    public static final int INTIMACY_PRIVILEGE_FREE_MESSAGE_VALUE = 3;
    public static final int INTIMACY_PRIVILEGE_FREE_VIDEO_LINK_VALUE = 5;
    public static final int INTIMACY_PRIVILEGE_NONE_VALUE = 0;
    /**
     * Anonymous map handed out by internalGetValueMap; it keeps no table of its own and looks up
     * each number through forNumber.
     */
    private static final Internal.EnumLiteMap<ChatMessageOuterClass$IntimacyPrivilege> internalValueMap = new Internal.EnumLiteMap<ChatMessageOuterClass$IntimacyPrivilege>() {
        @Override
        public ChatMessageOuterClass$IntimacyPrivilege findValueByNumber(int i) {
            return ChatMessageOuterClass$IntimacyPrivilege.forNumber(i);
        }
    };
    private final int value;

    /**
     * Singleton range check returned by internalGetVerifier; the private constructor keeps
     * INSTANCE the only object of this class.
     */
    public static final class IntimacyPrivilegeVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new IntimacyPrivilegeVerifier();

        private IntimacyPrivilegeVerifier() {
        }

        @Override
        public boolean isInRange(int i) {
            return ChatMessageOuterClass$IntimacyPrivilege.forNumber(i) != null;
        }
    }

    private ChatMessageOuterClass$IntimacyPrivilege(int value) {
        this.value = value;
    }

    @Deprecated
    public static ChatMessageOuterClass$IntimacyPrivilege valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Tests 0 to 4 in turn and then 5; for example 4 gives INTIMACY_PRIVILEGE_FREE_AUDIO_LINK,
     * while 6 or -1 falls through to the null return.
     */
    public static ChatMessageOuterClass$IntimacyPrivilege forNumber(int value) {
        if (value == 0) {
            return INTIMACY_PRIVILEGE_NONE;
        }
        if (value == 1) {
            return INTIMACY_PRIVILEGE_ALLOW_LINK;
        }
        if (value == 2) {
            return INTIMACY_PRIVILEGE_ENTER_LIST;
        }
        if (value == 3) {
            return INTIMACY_PRIVILEGE_FREE_MESSAGE;
        }
        if (value == 4) {
            return INTIMACY_PRIVILEGE_FREE_AUDIO_LINK;
        }
        if (value != 5) {
            return null;
        }
        return INTIMACY_PRIVILEGE_FREE_VIDEO_LINK;
    }

    public static Internal.EnumLiteMap<ChatMessageOuterClass$IntimacyPrivilege> internalGetValueMap() {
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
        return IntimacyPrivilegeVerifier.INSTANCE;
    }
}
