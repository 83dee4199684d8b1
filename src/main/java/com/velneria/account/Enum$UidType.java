/*
 * Maps the numbers of the protobuf enum UidType to constants and back, for the protobuf lite
 * runtime. forNumber's switch lists 0 to 3 and returns null for anything else. The shared value
 * map and the verifier both call forNumber, so all three agree on which numbers are valid.
 * getNumber exposes a constant's stored number but throws for UNRECOGNIZED.
 */
package com.velneria.account;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code UidType}
 */
public enum Enum$UidType implements Internal.EnumLite {
    /**
     * <code>UidTypeNone = 0;</code>
     */
    UidTypeNone(0),
    /**
     * <code>UidTypeAnchor = 1;</code>
     */
    UidTypeAnchor(1),
    /**
     * <code>UidTypeManager = 2;</code>
     */
    UidTypeManager(2),
    /**
     * <code>UidTypeCustomer = 3;</code>
     */
    UidTypeCustomer(3),
    /**
     * Never returned by forNumber, so a lookup of -1 gives null rather than UNRECOGNIZED.
     */
    UNRECOGNIZED(-1),;

    /**
     * <code>UidTypeNone = 0;</code>
     */
    public static final int UidTypeNone_VALUE = 0;
    /**
     * <code>UidTypeAnchor = 1;</code>
     */
    public static final int UidTypeAnchor_VALUE = 1;
    /**
     * <code>UidTypeManager = 2;</code>
     */
    public static final int UidTypeManager_VALUE = 2;
    /**
     * <code>UidTypeCustomer = 3;</code>
     */
    public static final int UidTypeCustomer_VALUE = 3;


    /**
     * For example, 2 gives UidTypeManager and 3 gives UidTypeCustomer, while 4 or -1 gives null,
     * so callers must handle that case.
     */
    public static Enum$UidType forNumber(int value) {
        switch (value) {
            case 0: return UidTypeNone;
            case 1: return UidTypeAnchor;
            case 2: return UidTypeManager;
            case 3: return UidTypeCustomer;
            default: return null;
        }
    }

    @Deprecated
    public static Enum$UidType valueOf(int value) {
        return forNumber(value);
    }

    public static Internal.EnumLiteMap<Enum$UidType> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * A single shared map instance whose findValueByNumber forwards to forNumber and so returns
     * null for unlisted numbers.
     */
    private static final Internal.EnumLiteMap<Enum$UidType> internalValueMap =
        new Internal.EnumLiteMap<Enum$UidType>() {
                @Override
                public Enum$UidType findValueByNumber(int number) {
                return Enum$UidType.forNumber(number);
                }
            };

    public static Internal.EnumVerifier internalGetVerifier() {
        return UidTypeValueVerifier.INSTANCE;
    }

    public static final class UidTypeValueVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE =
                new Enum$UidType.UidTypeValueVerifier();

        private UidTypeValueVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            // True exactly for 0 to 3, the numbers forNumber resolves; isInRange(4) is false.
            return Enum$UidType.forNumber(number) != null;
        }
    }

    private final int value;

    private Enum$UidType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // Throws for UNRECOGNIZED; the listed constants return their stored number, for example 1
        // for UidTypeAnchor.
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
