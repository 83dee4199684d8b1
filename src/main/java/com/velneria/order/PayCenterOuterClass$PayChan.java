/*
 * Maps payment channel codes 0 to 3 to enum constants and back, for the protobuf lite enum
 * interface. Decoding goes through forNumber alone. valueOf(int), the value map from
 * internalGetValueMap and the PayChanVerifier singleton all call it, so a code known to one is
 * known to all. UNRECOGNIZED is a marker outside that mapping: forNumber never yields it, and
 * getNumber throws when called on it.
 */
package com.velneria.order;

    /**
     * <pre>
     * 支付渠道
     * </pre>
     */
    public enum PayCenterOuterClass$PayChan
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>PayChan_UNKNOWN = 0;</code>
         */
        PayChan_UNKNOWN(0),
        /**
         * <code>PayChan_IOS_IN_APP = 1;</code>
         */
        PayChan_IOS_IN_APP(1),
        /**
         * <code>PayChan_ZFB_PAY = 2;</code>
         */
        PayChan_ZFB_PAY(2),
        /**
         * <code>PayChan_WECHAT_PAY = 3;</code>
         */
        PayChan_WECHAT_PAY(3),
        /**
         * Carries -1 only as a marker. The forNumber switch has no -1 case, so forNumber(-1)
         * yields null, not this constant.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>PayChan_UNKNOWN = 0;</code>
         */
        public static final int PayChan_UNKNOWN_VALUE = 0;
        /**
         * <code>PayChan_IOS_IN_APP = 1;</code>
         */
        public static final int PayChan_IOS_IN_APP_VALUE = 1;
        /**
         * <code>PayChan_ZFB_PAY = 2;</code>
         */
        public static final int PayChan_ZFB_PAY_VALUE = 2;
        /**
         * <code>PayChan_WECHAT_PAY = 3;</code>
         */
        public static final int PayChan_WECHAT_PAY_VALUE = 3;


        public final int getNumber() {
            // Refuses UNRECOGNIZED, because its -1 is not a channel code. The other constants
            // return their constructor argument.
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
        public static PayCenterOuterClass$PayChan valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Codes 0 to 3 map one-to-one onto the constants. Anything else, such as 4, falls to
         * default and yields null, so callers must handle null.
         */
        public static PayCenterOuterClass$PayChan forNumber(int value) {
            switch (value) {
                case 0: return PayChan_UNKNOWN;
                case 1: return PayChan_IOS_IN_APP;
                case 2: return PayChan_ZFB_PAY;
                case 3: return PayChan_WECHAT_PAY;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<PayCenterOuterClass$PayChan>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                PayCenterOuterClass$PayChan> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<PayCenterOuterClass$PayChan>() {
                    // Same null-on-unknown result as forNumber, which it calls.
                    public PayCenterOuterClass$PayChan findValueByNumber(int number) {
                        return PayCenterOuterClass$PayChan.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return PayChanVerifier.INSTANCE;
        }

        public static final class PayChanVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            public static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new PayChanVerifier();
            private PayChanVerifier() {}
            /**
             * True exactly when forNumber finds a constant: 0 to 3 pass, while 4 and -1 fail.
             */
            public boolean isInRange(int number) {
                return PayCenterOuterClass$PayChan.forNumber(number) != null;
            }
        };

        /**
         * Set once by the constructor; getNumber returns it for every constant except
         * UNRECOGNIZED.
         */
        private final int value;

        private PayCenterOuterClass$PayChan(int value) {
            this.value = value;
        }
    }
