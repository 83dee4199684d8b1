/*
 * Maps the numbers 0 to 6 of a protobuf lite enum to seven resource status constants, and keeps
 * UNRECOGNIZED for any other value. forNumber holds the only switch from number to constant. The
 * deprecated valueOf, the value map and EnumResourceStatusVerifier all delegate to it. getNumber
 * goes from constant to number and throws for UNRECOGNIZED. The members appear in a different
 * order from the other enums, but each one does the same job.
 */
package com.galbenex.passport;

import com.google.protobuf.Internal;

public enum ResourceOuterClass$EnumResourceStatus implements Internal.EnumLite {
    ENUM_RESOURCE_STATUS_UNKNOWN(0),
    ENUM_RESOURCE_STATUS_AUDITING(1),
    ENUM_RESOURCE_STATUS_AUDITING_USING(2),
    ENUM_RESOURCE_STATUS_AUDIT_OK_USING(3),
    ENUM_RESOURCE_STATUS_AUDIT_FAIL(4),
    ENUM_RESOURCE_STATUS_USER_DEL(5),
    ENUM_RESOURCE_STATUS_ADMIN_DEL(6),
    /**
     * UNRECOGNIZED is the last constant and has no case in forNumber, so forNumber(-1) returns
     * null instead of this constant.
     */
    UNRECOGNIZED(-1);
    /**
     * Matches ENUM_RESOURCE_STATUS_UNKNOWN, the constant forNumber returns for 0.
     */
    public static final int ENUM_RESOURCE_STATUS_UNKNOWN_VALUE = 0;
    /**
     * <code>ENUM_RESOURCE_STATUS_AUDITING = 1;</code>
     */
    public static final int ENUM_RESOURCE_STATUS_AUDITING_VALUE = 1;
    /**
     * <code>ENUM_RESOURCE_STATUS_AUDITING_USING = 2;</code>
     */
    public static final int ENUM_RESOURCE_STATUS_AUDITING_USING_VALUE = 2;
    /**
     * <code>ENUM_RESOURCE_STATUS_AUDIT_OK_USING = 3;</code>
     */
    public static final int ENUM_RESOURCE_STATUS_AUDIT_OK_USING_VALUE = 3;
    /**
     * <code>ENUM_RESOURCE_STATUS_AUDIT_FAIL = 4;</code>
     */
    public static final int ENUM_RESOURCE_STATUS_AUDIT_FAIL_VALUE = 4;
    /**
     * <code>ENUM_RESOURCE_STATUS_USER_DEL = 5;</code>
     */
    public static final int ENUM_RESOURCE_STATUS_USER_DEL_VALUE = 5;
    /**
     * <code>ENUM_RESOURCE_STATUS_ADMIN_DEL = 6;</code>
     */
    public static final int ENUM_RESOURCE_STATUS_ADMIN_DEL_VALUE = 6;
    /**
     * Each lookup is passed to forNumber, so the map returns null for numbers outside 0 to 6.
     */
    private static final Internal.EnumLiteMap<ResourceOuterClass$EnumResourceStatus> internalValueMap = new Internal.EnumLiteMap<ResourceOuterClass$EnumResourceStatus>() {
        @Override
        public ResourceOuterClass$EnumResourceStatus findValueByNumber(int number) {
            return ResourceOuterClass$EnumResourceStatus.forNumber(number);
        }
    };
    /**
     * Set once by the constructor; getNumber reads it only after ruling out UNRECOGNIZED.
     */
    private final int value;

    private ResourceOuterClass$EnumResourceStatus(int value) {
        this.value = value;
    }

    public static ResourceOuterClass$EnumResourceStatus forNumber(int value) {
        // Example: forNumber(3) returns ENUM_RESOURCE_STATUS_AUDIT_OK_USING, forNumber(6) returns
        // ENUM_RESOURCE_STATUS_ADMIN_DEL, and forNumber(7) or forNumber(-1) reaches default and
        // returns null.
        switch (value) {
            case 0:
                return ENUM_RESOURCE_STATUS_UNKNOWN;
            case 1:
                return ENUM_RESOURCE_STATUS_AUDITING;
            case 2:
                return ENUM_RESOURCE_STATUS_AUDITING_USING;
            case 3:
                return ENUM_RESOURCE_STATUS_AUDIT_OK_USING;
            case 4:
                return ENUM_RESOURCE_STATUS_AUDIT_FAIL;
            case 5:
                return ENUM_RESOURCE_STATUS_USER_DEL;
            case 6:
                return ENUM_RESOURCE_STATUS_ADMIN_DEL;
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
    public static ResourceOuterClass$EnumResourceStatus valueOf(int value) {
        // Deprecated overload beside the name-based valueOf(String) that every enum has. It
        // returns whatever forNumber returns, so null must still be handled.
        return forNumber(value);
    }

    public static Internal.EnumLiteMap<ResourceOuterClass$EnumResourceStatus>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Returns the shared verifier instance, which never changes.
     */
    public static Internal.EnumVerifier internalGetVerifier() {
        return EnumResourceStatusVerifier.INSTANCE;
    }

    @Override
    public final int getNumber() {
        // Without this check UNRECOGNIZED would report -1, and forNumber(-1) gives null, so the
        // value could not be decoded again.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static final class EnumResourceStatusVerifier implements
            Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new EnumResourceStatusVerifier();

        private EnumResourceStatusVerifier() {}

        @Override
        public boolean isInRange(int value) {
            // isInRange(4) is true because 4 maps to ENUM_RESOURCE_STATUS_AUDIT_FAIL; isInRange(7)
            // is false.
            return ResourceOuterClass$EnumResourceStatus.forNumber(value) != null;
        }
    }
}
