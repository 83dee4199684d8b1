/*
 * Converts between this protobuf-lite enum's codes 0 through 6 and its constants, with
 * UNRECOGNIZED for any other code. forNumber does every lookup, and the value map and verifier
 * both call it, so a code it rejects is rejected everywhere. getNumber goes the other way and
 * refuses UNRECOGNIZED.
 */
package com.velneria.passport.resource;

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
     * The -1 here is only a marker. forNumber never returns this constant, and getNumber throws
     * for it, so it cannot be written out as a number.
     */
    UNRECOGNIZED(-1);
    
    /**
     * These ints repeat each constant's number as compile-time values. Keep them equal to the
     * numbers in the constant list above.
     */
    public static final int ENUM_RESOURCE_STATUS_ADMIN_DEL_VALUE = 6;
    public static final int ENUM_RESOURCE_STATUS_AUDITING_USING_VALUE = 2;
    public static final int ENUM_RESOURCE_STATUS_AUDITING_VALUE = 1;
    public static final int ENUM_RESOURCE_STATUS_AUDIT_FAIL_VALUE = 4;
    public static final int ENUM_RESOURCE_STATUS_AUDIT_OK_USING_VALUE = 3;
    public static final int ENUM_RESOURCE_STATUS_UNKNOWN_VALUE = 0;
    public static final int ENUM_RESOURCE_STATUS_USER_DEL_VALUE = 5;
    private static final Internal.EnumLiteMap<ResourceOuterClass$EnumResourceStatus> internalValueMap = new Internal.EnumLiteMap<ResourceOuterClass$EnumResourceStatus>() {
        @Override
        public ResourceOuterClass$EnumResourceStatus findValueByNumber(int number) {
            return ResourceOuterClass$EnumResourceStatus.forNumber(number);
        }
    };
    private final int value;

    public static final class EnumResourceStatusVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new EnumResourceStatusVerifier();

        private EnumResourceStatusVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            // True only for 0 through 6. For example, 7 or -1 gives false because forNumber
            // returns null for them.
            return ResourceOuterClass$EnumResourceStatus.forNumber(number) != null;
        }
    }

    @Deprecated
    public static ResourceOuterClass$EnumResourceStatus valueOf(int value) {
        return forNumber(value);
    }

    /**
     * An unknown code such as 9 gives null, not UNRECOGNIZED. Callers that need a non-null result
     * must map null themselves.
     */
    public static ResourceOuterClass$EnumResourceStatus forNumber(int value) {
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

    public static Internal.EnumLiteMap<ResourceOuterClass$EnumResourceStatus> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return EnumResourceStatusVerifier.INSTANCE;
    }

    private ResourceOuterClass$EnumResourceStatus(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // Comparing by identity stops UNRECOGNIZED's -1 from leaking out as if it were a real
        // code.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
