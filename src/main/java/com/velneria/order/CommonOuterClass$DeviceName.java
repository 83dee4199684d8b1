/*
 * Maps the client device codes 0, 1 and 2 to enum constants and back, through the protobuf lite
 * enum interface. forNumber holds the only code-to-constant switch. valueOf(int), the value map
 * from internalGetValueMap and the verifier from internalGetVerifier all delegate to it, so they
 * always agree on which codes are known. UNRECOGNIZED stays outside that switch, and getNumber
 * refuses it.
 */
package com.velneria.order;

    /**
     * <pre>
     * 客户端名称枚举
     * </pre>
     */
    public enum CommonOuterClass$DeviceName
    implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>DEVICE_NAME_UNKNOWN = 0;</code>
         */
        DEVICE_NAME_UNKNOWN(0),
        /**
         * <code>DEVICE_NAME_ANDROID = 1;</code>
         */
        DEVICE_NAME_ANDROID(1),
        /**
         * <code>DEVICE_NAME_IOS = 2;</code>
         */
        DEVICE_NAME_IOS(2),
        /**
         * Holds -1 only as a marker for codes outside the known set. forNumber(-1) still returns
         * null, because the switch has no case for -1.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>DEVICE_NAME_UNKNOWN = 0;</code>
         */
        public static final int DEVICE_NAME_UNKNOWN_VALUE = 0;
        /**
         * <code>DEVICE_NAME_ANDROID = 1;</code>
         */
        public static final int DEVICE_NAME_ANDROID_VALUE = 1;
        /**
         * <code>DEVICE_NAME_IOS = 2;</code>
         */
        public static final int DEVICE_NAME_IOS_VALUE = 2;


        public final int getNumber() {
            // UNRECOGNIZED has no real code, so asking for one throws instead of handing out the
            // -1 marker.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static CommonOuterClass$DeviceName valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Any code without a case, such as 3 or -1, gives null rather than an exception, so
         * callers must check for null.
         */
        public static CommonOuterClass$DeviceName forNumber(int value) {
            switch (value) {
                case 0: return DEVICE_NAME_UNKNOWN;
                case 1: return DEVICE_NAME_ANDROID;
                case 2: return DEVICE_NAME_IOS;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<CommonOuterClass$DeviceName>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                CommonOuterClass$DeviceName> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<CommonOuterClass$DeviceName>() {
                    // Delegates to forNumber, so an unknown code gives null here as well.
                    public CommonOuterClass$DeviceName findValueByNumber(int number) {
                        return CommonOuterClass$DeviceName.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return DeviceNameVerifier.INSTANCE;
        }

        public static final class DeviceNameVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            public static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new DeviceNameVerifier();
            private DeviceNameVerifier() {}
            /**
             * True for 0, 1 and 2 only, since every other code makes forNumber return null.
             */
            public boolean isInRange(int number) {
                return CommonOuterClass$DeviceName.forNumber(number) != null;
            }
        };

        private final int value;

        private CommonOuterClass$DeviceName(int value) {
            this.value = value;
        }
    }
