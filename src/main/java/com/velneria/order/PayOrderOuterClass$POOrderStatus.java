/*
 * Defines payment order status codes 0, 1, 2, 3, 11 and 99 as enum constants for the protobuf lite
 * enum interface, and converts in both directions. These are the same six codes as
 * OrderSub$OrderSubStatus, but the two are separate types, and this code offers no conversion
 * between them. forNumber is the single place codes become constants. valueOf(int), the
 * internalGetValueMap map and the POOrderStatusVerifier singleton all call it, so any added status
 * needs a constant, a _VALUE field and a switch case together. UNRECOGNIZED is a marker kept out
 * of forNumber and rejected by getNumber.
 */
package com.velneria.order;

    /**
     * <pre>
     * 支付订单状态
     * </pre>
     */
    public enum PayOrderOuterClass$POOrderStatus
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <pre>
         * 未知
         * </pre>
         *
         * <code>PO_ORDER_STATUS_UNKNOWN = 0;</code>
         */
        PO_ORDER_STATUS_UNKNOWN(0),
        /**
         * <pre>
         * 已提交
         * </pre>
         *
         * <code>PO_ORDER_STATUS_SUBMIT_SUCCESS = 1;</code>
         */
        PO_ORDER_STATUS_SUBMIT_SUCCESS(1),
        /**
         * <pre>
         * 已下单成功
         * </pre>
         *
         * <code>PO_ORDER_STATUS_BOOK_SUCCESS = 2;</code>
         */
        PO_ORDER_STATUS_BOOK_SUCCESS(2),
        /**
         * <pre>
         * 已成交
         * </pre>
         *
         * <code>PO_ORDER_STATUS_TRADE_SUCCEED = 3;</code>
         */
        PO_ORDER_STATUS_TRADE_SUCCEED(3),
        /**
         * <pre>
         * 用户取消
         * </pre>
         *
         * <code>PO_ORDER_STATUS_USER_CANCEL = 11;</code>
         */
        PO_ORDER_STATUS_USER_CANCEL(11),
        /**
         * <pre>
         * 系统关闭
         * </pre>
         *
         * <code>PO_ORDER_STATUS_SYSTEM_CLOSE = 99;</code>
         */
        PO_ORDER_STATUS_SYSTEM_CLOSE(99),
        /**
         * Marker for codes with no constant. Its -1 has no case in forNumber, so forNumber(-1)
         * gives null rather than this constant.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <pre>
         * 未知
         * </pre>
         *
         * <code>PO_ORDER_STATUS_UNKNOWN = 0;</code>
         */
        public static final int PO_ORDER_STATUS_UNKNOWN_VALUE = 0;
        /**
         * <pre>
         * 已提交
         * </pre>
         *
         * <code>PO_ORDER_STATUS_SUBMIT_SUCCESS = 1;</code>
         */
        public static final int PO_ORDER_STATUS_SUBMIT_SUCCESS_VALUE = 1;
        /**
         * <pre>
         * 已下单成功
         * </pre>
         *
         * <code>PO_ORDER_STATUS_BOOK_SUCCESS = 2;</code>
         */
        public static final int PO_ORDER_STATUS_BOOK_SUCCESS_VALUE = 2;
        /**
         * <pre>
         * 已成交
         * </pre>
         *
         * <code>PO_ORDER_STATUS_TRADE_SUCCEED = 3;</code>
         */
        public static final int PO_ORDER_STATUS_TRADE_SUCCEED_VALUE = 3;
        /**
         * <pre>
         * 用户取消
         * </pre>
         *
         * <code>PO_ORDER_STATUS_USER_CANCEL = 11;</code>
         */
        public static final int PO_ORDER_STATUS_USER_CANCEL_VALUE = 11;
        /**
         * <pre>
         * 系统关闭
         * </pre>
         *
         * <code>PO_ORDER_STATUS_SYSTEM_CLOSE = 99;</code>
         */
        public static final int PO_ORDER_STATUS_SYSTEM_CLOSE_VALUE = 99;


        public final int getNumber() {
            // Throws instead of returning -1, so the marker can never be passed on as a real
            // status code.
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
        public static PayOrderOuterClass$POOrderStatus valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Codes jump from 3 to 11 and from 11 to 99. For example, forNumber(11) gives
         * PO_ORDER_STATUS_USER_CANCEL, while 5 or 50 reach default and give null.
         */
        public static PayOrderOuterClass$POOrderStatus forNumber(int value) {
            switch (value) {
                case 0: return PO_ORDER_STATUS_UNKNOWN;
                case 1: return PO_ORDER_STATUS_SUBMIT_SUCCESS;
                case 2: return PO_ORDER_STATUS_BOOK_SUCCESS;
                case 3: return PO_ORDER_STATUS_TRADE_SUCCEED;
                case 11: return PO_ORDER_STATUS_USER_CANCEL;
                case 99: return PO_ORDER_STATUS_SYSTEM_CLOSE;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<PayOrderOuterClass$POOrderStatus>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                PayOrderOuterClass$POOrderStatus> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<PayOrderOuterClass$POOrderStatus>() {
                    // Shares forNumber's result, including null for unknown codes.
                    public PayOrderOuterClass$POOrderStatus findValueByNumber(int number) {
                        return PayOrderOuterClass$POOrderStatus.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return POOrderStatusVerifier.INSTANCE;
        }

        public static final class POOrderStatusVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            public static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new POOrderStatusVerifier();
            private POOrderStatusVerifier() {}
            /**
             * Accepts exactly the six codes listed in forNumber's switch. For example, 3 and 11
             * pass, and 4 fails.
             */
            public boolean isInRange(int number) {
                return PayOrderOuterClass$POOrderStatus.forNumber(number) != null;
            }
        };

        /**
         * The code passed to the constructor. For UNRECOGNIZED it is -1, which getNumber refuses
         * to return.
         */
        private final int value;

        private PayOrderOuterClass$POOrderStatus(int value) {
            this.value = value;
        }
    }
