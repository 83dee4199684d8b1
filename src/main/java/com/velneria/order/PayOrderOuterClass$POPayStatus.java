/*
 * Defines the payment sub-status codes 0 to 5 and 99 as enum constants for the protobuf lite enum
 * interface, and converts between codes and constants. Codes 6 to 98 have no constant, so the
 * verifier rejects them. forNumber is the only switch from code to constant. valueOf(int), the
 * value map from internalGetValueMap and the POPayStatusVerifier singleton from
 * internalGetVerifier all delegate to it, so any change to the known codes must be made there,
 * alongside the constants and _VALUE fields. UNRECOGNIZED stands outside the switch and cannot
 * report a number.
 */
package com.velneria.order;

    /**
     * <pre>
     * 支付子状态
     * </pre>
     */
    public enum PayOrderOuterClass$POPayStatus
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <pre>
         * 未知状态
         * </pre>
         *
         * <code>PO_PAY_STATUS_UNKNOWN = 0;</code>
         */
        PO_PAY_STATUS_UNKNOWN(0),
        /**
         * <pre>
         * 已提交完成
         * </pre>
         *
         * <code>PO_PAY_STATUS_SUBMIT_SUCCESS = 1;</code>
         */
        PO_PAY_STATUS_SUBMIT_SUCCESS(1),
        /**
         * <pre>
         * 待支付
         * </pre>
         *
         * <code>PO_PAY_STATUS_WAIT_PAY = 2;</code>
         */
        PO_PAY_STATUS_WAIT_PAY(2),
        /**
         * <pre>
         * 超时未支付
         * </pre>
         *
         * <code>PO_PAY_STATUS_TIMEOUT = 3;</code>
         */
        PO_PAY_STATUS_TIMEOUT(3),
        /**
         * <pre>
         * 超时已支付
         * </pre>
         *
         * <code>PO_PAY_STATUS_TIMEOUT_PAID_SUCCESS = 4;</code>
         */
        PO_PAY_STATUS_TIMEOUT_PAID_SUCCESS(4),
        /**
         * <pre>
         * 正常支付完成
         * </pre>
         *
         * <code>PO_PAY_STATUS_NORMAL_PAID_SUCCESS = 5;</code>
         */
        PO_PAY_STATUS_NORMAL_PAID_SUCCESS(5),
        /**
         * <pre>
         * 已关闭
         * </pre>
         *
         * <code>PO_PAY_STATUS_SYSTEM_CLOSE = 99;</code>
         */
        PO_PAY_STATUS_SYSTEM_CLOSE(99),
        /**
         * Marker holding -1 for codes outside the known set. forNumber lacks a -1 case, so
         * forNumber(-1) returns null, not this constant.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <pre>
         * 未知状态
         * </pre>
         *
         * <code>PO_PAY_STATUS_UNKNOWN = 0;</code>
         */
        public static final int PO_PAY_STATUS_UNKNOWN_VALUE = 0;
        /**
         * <pre>
         * 已提交完成
         * </pre>
         *
         * <code>PO_PAY_STATUS_SUBMIT_SUCCESS = 1;</code>
         */
        public static final int PO_PAY_STATUS_SUBMIT_SUCCESS_VALUE = 1;
        /**
         * <pre>
         * 待支付
         * </pre>
         *
         * <code>PO_PAY_STATUS_WAIT_PAY = 2;</code>
         */
        public static final int PO_PAY_STATUS_WAIT_PAY_VALUE = 2;
        /**
         * <pre>
         * 超时未支付
         * </pre>
         *
         * <code>PO_PAY_STATUS_TIMEOUT = 3;</code>
         */
        public static final int PO_PAY_STATUS_TIMEOUT_VALUE = 3;
        /**
         * <pre>
         * 超时已支付
         * </pre>
         *
         * <code>PO_PAY_STATUS_TIMEOUT_PAID_SUCCESS = 4;</code>
         */
        public static final int PO_PAY_STATUS_TIMEOUT_PAID_SUCCESS_VALUE = 4;
        /**
         * <pre>
         * 正常支付完成
         * </pre>
         *
         * <code>PO_PAY_STATUS_NORMAL_PAID_SUCCESS = 5;</code>
         */
        public static final int PO_PAY_STATUS_NORMAL_PAID_SUCCESS_VALUE = 5;
        /**
         * <pre>
         * 已关闭
         * </pre>
         *
         * <code>PO_PAY_STATUS_SYSTEM_CLOSE = 99;</code>
         */
        public static final int PO_PAY_STATUS_SYSTEM_CLOSE_VALUE = 99;


        public final int getNumber() {
            // UNRECOGNIZED's -1 is not a real sub-status, so this throws rather than returning it.
            // Every other constant returns its constructor argument.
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
        public static PayOrderOuterClass$POPayStatus valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Example: forNumber(5) gives PO_PAY_STATUS_NORMAL_PAID_SUCCESS, and forNumber(99) gives
         * PO_PAY_STATUS_SYSTEM_CLOSE. forNumber(6), or any other unlisted code, goes to default
         * and gives null, which callers must check.
         */
        public static PayOrderOuterClass$POPayStatus forNumber(int value) {
            switch (value) {
                case 0: return PO_PAY_STATUS_UNKNOWN;
                case 1: return PO_PAY_STATUS_SUBMIT_SUCCESS;
                case 2: return PO_PAY_STATUS_WAIT_PAY;
                case 3: return PO_PAY_STATUS_TIMEOUT;
                case 4: return PO_PAY_STATUS_TIMEOUT_PAID_SUCCESS;
                case 5: return PO_PAY_STATUS_NORMAL_PAID_SUCCESS;
                case 99: return PO_PAY_STATUS_SYSTEM_CLOSE;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<PayOrderOuterClass$POPayStatus>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                PayOrderOuterClass$POPayStatus> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<PayOrderOuterClass$POPayStatus>() {
                    // Returns whatever forNumber returns, so unknown codes map to null here as
                    // well.
                    public PayOrderOuterClass$POPayStatus findValueByNumber(int number) {
                        return PayOrderOuterClass$POPayStatus.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return POPayStatusVerifier.INSTANCE;
        }

        public static final class POPayStatusVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            public static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new POPayStatusVerifier();
            private POPayStatusVerifier() {}
            /**
             * True for 0 to 5 and for 99, and false for everything else. For example, 6 and -1
             * both fail because forNumber returns null for them.
             */
            public boolean isInRange(int number) {
                return PayOrderOuterClass$POPayStatus.forNumber(number) != null;
            }
        };

        /**
         * Fixed when the constant is built. getNumber returns it for all constants but
         * UNRECOGNIZED, whose -1 stays hidden.
         */
        private final int value;

        private PayOrderOuterClass$POPayStatus(int value) {
            this.value = value;
        }
    }
