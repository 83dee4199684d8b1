/*
 * Maps the wire numbers 0 to 5 of a protobuf lite enum to constants and back, with UNRECOGNIZED
 * standing for any other number. forNumber is the one lookup: valueOf, the value map and the
 * verifier all delegate to it. A new constant therefore needs both an enum entry and a matching
 * case there. The GetRes message turns a null from forNumber into UNRECOGNIZED, while keeping the
 * raw int readable through getCommonConfigTypeValue.
 */
package com.velneria.config;

import com.google.protobuf.Internal;

public enum CommonConfigOuterClass$CommonConfigType implements Internal.EnumLite {
    /**
     * <pre>
     *未定义
     * </pre>
     */
    COMMON_CONFIG_TYPE_UNSPECIFIED(0),
    COMMON_CONFIG_TYPE_CHAT_PAGE_NOT_REPLY_NOTICE(1),
    COMMON_CONFIG_TYPE_YOUNG_MODE_IS_POP(2),
    COMMON_CONFIG_TYPE_INVITE_BUTTON(3),
    COMMON_CONFIG_TYPE_DISPATCH_TTL(4),
    COMMON_CONFIG_TYPE_SENSITIVE_WORD(5),
    /**
     * The -1 here is only a marker, never a number read from or written to the wire.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     *未定义
     * </pre>
     */
    public static final int COMMON_CONFIG_TYPE_UNSPECIFIED_VALUE = 0;
    public static final int COMMON_CONFIG_TYPE_CHAT_PAGE_NOT_REPLY_NOTICE_VALUE = 1;
    public static final int COMMON_CONFIG_TYPE_YOUNG_MODE_IS_POP_VALUE = 2;
    public static final int COMMON_CONFIG_TYPE_INVITE_BUTTON_VALUE = 3;
    public static final int COMMON_CONFIG_TYPE_DISPATCH_TTL_VALUE = 4;
    public static final int COMMON_CONFIG_TYPE_SENSITIVE_WORD_VALUE = 5;

    @Override
    public final int getNumber() {
        // Refusing UNRECOGNIZED stops its -1 marker from being serialized as if it were a real
        // value.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static CommonConfigOuterClass$CommonConfigType valueOf(int value) {
        return forNumber(value);
    }

    public static CommonConfigOuterClass$CommonConfigType forNumber(int value) {
        switch (value) {
            case 0:
                return COMMON_CONFIG_TYPE_UNSPECIFIED;
            case 1:
                return COMMON_CONFIG_TYPE_CHAT_PAGE_NOT_REPLY_NOTICE;
            case 2:
                return COMMON_CONFIG_TYPE_YOUNG_MODE_IS_POP;
            case 3:
                return COMMON_CONFIG_TYPE_INVITE_BUTTON;
            case 4:
                return COMMON_CONFIG_TYPE_DISPATCH_TTL;
            case 5:
                return COMMON_CONFIG_TYPE_SENSITIVE_WORD;
            // Any number outside 0 to 5, such as 6 or -1, yields null rather than UNRECOGNIZED, so
            // every caller must handle null.
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<CommonConfigOuterClass$CommonConfigType>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Shared, stateless lookup handed to the protobuf runtime; it returns null for unknown
     * numbers, just as forNumber does.
     */
    private static final Internal.EnumLiteMap<CommonConfigOuterClass$CommonConfigType> internalValueMap =
            new Internal.EnumLiteMap<CommonConfigOuterClass$CommonConfigType>() {
                @Override
                public CommonConfigOuterClass$CommonConfigType findValueByNumber(int number) {
                    return CommonConfigOuterClass$CommonConfigType.forNumber(number);
                }
            };

    public static Internal.EnumVerifier internalGetVerifier() {
        return CommonConfigTypeVerifier.INSTANCE;
    }

    public static final class CommonConfigTypeVerifier implements
            Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new CommonConfigTypeVerifier();

        private CommonConfigTypeVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            // True exactly when forNumber knows the number: 0 through 5 pass, while 6 or -1 fail.
            return CommonConfigOuterClass$CommonConfigType.forNumber(number) != null;
        }
    }

    /**
     * Wire number fixed at construction, for example 3 for COMMON_CONFIG_TYPE_INVITE_BUTTON.
     */
    private final int value;

    private CommonConfigOuterClass$CommonConfigType(int value) {
        this.value = value;
    }
}
