/*
 * Maps the numbers 0 to 3 of a protobuf lite enum to four operation constants, and keeps
 * UNRECOGNIZED for other values. Number 0 decodes to ENUM_OPE_TYPE_DEL, so a zero value selects
 * that constant. forNumber holds the mapping, and the deprecated valueOf, the value map and
 * EnumOpeTypeVerifier all call it. getNumber reverses the mapping and throws for UNRECOGNIZED.
 */
package com.galbenex.passport;

import com.google.protobuf.Internal;

public enum ResourceOuterClass$OpePhotoReq$EnumOpeType implements Internal.EnumLite {
    ENUM_OPE_TYPE_DEL(0),
    ENUM_OPE_TYPE_SET_COVER(1),
    ENUM_OPE_TYPE_SET_BELL(2),
    ENUM_OPE_TYPE_SET_COVER_AND_BELL(3),
    /**
     * No number decodes to this constant: forNumber(-1) hits the default case and returns null.
     */
    UNRECOGNIZED(-1);
    /**
     * Matches ENUM_OPE_TYPE_DEL, which forNumber returns for 0.
     */
    public static final int ENUM_OPE_TYPE_DEL_VALUE = 0;
    /**
     * <code>ENUM_OPE_TYPE_SET_COVER = 1;</code>
     */
    public static final int ENUM_OPE_TYPE_SET_COVER_VALUE = 1;
    /**
     * <code>ENUM_OPE_TYPE_SET_BELL = 2;</code>
     */
    public static final int ENUM_OPE_TYPE_SET_BELL_VALUE = 2;
    /**
     * <code>ENUM_OPE_TYPE_SET_COVER_AND_BELL = 3;</code>
     */
    public static final int ENUM_OPE_TYPE_SET_COVER_AND_BELL_VALUE = 3;
    /**
     * Forwards every lookup to forNumber, so it returns null for numbers other than 0 to 3.
     */
    private static final Internal.EnumLiteMap<ResourceOuterClass$OpePhotoReq$EnumOpeType> internalValueMap = new Internal.EnumLiteMap<ResourceOuterClass$OpePhotoReq$EnumOpeType>() {
        @Override
        public ResourceOuterClass$OpePhotoReq$EnumOpeType findValueByNumber(int number) {
            return ResourceOuterClass$OpePhotoReq$EnumOpeType.forNumber(number);
        }
    };
    /**
     * Set by the constructor; only getNumber reads it.
     */
    private final int value;

    private ResourceOuterClass$OpePhotoReq$EnumOpeType(int value) {
        this.value = value;
    }

    public static ResourceOuterClass$OpePhotoReq$EnumOpeType forNumber(int value) {
        // Each number is matched as its own case, so 3 returns ENUM_OPE_TYPE_SET_COVER_AND_BELL
        // directly and is not built from 1 and 2 as bit flags. forNumber(4) returns null.
        switch (value) {
            case 0:
                return ENUM_OPE_TYPE_DEL;
            case 1:
                return ENUM_OPE_TYPE_SET_COVER;
            case 2:
                return ENUM_OPE_TYPE_SET_BELL;
            case 3:
                return ENUM_OPE_TYPE_SET_COVER_AND_BELL;
            default:
                return null;
        }
    }

    /**
     * @param value The number associated with the wanted enum.
     * @return The correct corresponding enum value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ResourceOuterClass$OpePhotoReq$EnumOpeType valueOf(int value) {
        // Same result as forNumber, null included; it overloads the enum's name-based
        // valueOf(String).
        return forNumber(value);
    }

    public static Internal.EnumLiteMap<ResourceOuterClass$OpePhotoReq$EnumOpeType>
    internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return EnumOpeTypeVerifier.INSTANCE;
    }

    @Override
    public final int getNumber() {
        // Throwing keeps -1 out of any number a caller reads, because forNumber(-1) would return
        // null, not UNRECOGNIZED.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static final class EnumOpeTypeVerifier implements
            Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new EnumOpeTypeVerifier();

        private EnumOpeTypeVerifier() {}

        @Override
        public boolean isInRange(int value) {
            // isInRange(3) is true; isInRange(4) and isInRange(-1) are false because forNumber
            // returns null for them.
            return ResourceOuterClass$OpePhotoReq$EnumOpeType.forNumber(value) != null;
        }
    }
}
