/*
 * Defines the sub-order status codes 0, 1, 2, 3, 11 and 99 as enum constants for the protobuf lite
 * enum interface, and converts between codes and constants. The codes are not contiguous: 4 to 10
 * and 12 to 98 have no constant. forNumber holds the single switch. valueOf(int), the value map
 * from internalGetValueMap and the verifier from internalGetVerifier all route through it. Adding
 * a status therefore needs a constant, a matching _VALUE field and a case in that switch, or the
 * verifier will reject the new code. UNRECOGNIZED is left out of the switch and refuses getNumber.
 */
package com.velneria.order;

    /**
     * <pre>
     * 子订单状态
     * </pre>
     */
    public enum OrderSub$OrderSubStatus
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <pre>
         * 未知
         * </pre>
         *
         * <code>ORDER_SUB_STATUS_UNKNOWN = 0;</code>
         */
        ORDER_SUB_STATUS_UNKNOWN(0),
        /**
         * <pre>
         * 已提交
         * </pre>
         *
         * <code>ORDER_SUB_STATUS_SUBMIT_SUCCESS = 1;</code>
         */
        ORDER_SUB_STATUS_SUBMIT_SUCCESS(1),
        /**
         * <pre>
         * 已下单成功
         * </pre>
         *
         * <code>ORDER_SUB_STATUS_BOOK_SUCCESS = 2;</code>
         */
        ORDER_SUB_STATUS_BOOK_SUCCESS(2),
        /**
         * <pre>
         * 已成交
         * </pre>
         *
         * <code>ORDER_SUB_STATUS_TRADE_SUCCEED = 3;</code>
         */
        ORDER_SUB_STATUS_TRADE_SUCCEED(3),
        /**
         * <pre>
         * 用户取消
         * </pre>
         *
         * <code>ORDER_SUB_STATUS_USER_CANCEL = 11;</code>
         */
        ORDER_SUB_STATUS_USER_CANCEL(11),
        /**
         * <pre>
         * 系统关闭
         * </pre>
         *
         * <code>ORDER_SUB_STATUS_SYSTEM_CLOSE = 99;</code>
         */
        ORDER_SUB_STATUS_SYSTEM_CLOSE(99),
        /**
         * Marker for codes this enum does not know. Its -1 is never matched by forNumber, so
         * forNumber(-1) returns null rather than this constant.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <pre>
         * 未知
         * </pre>
         *
         * <code>ORDER_SUB_STATUS_UNKNOWN = 0;</code>
         */
        public static final int ORDER_SUB_STATUS_UNKNOWN_VALUE = 0;
        /**
         * <pre>
         * 已提交
         * </pre>
         *
         * <code>ORDER_SUB_STATUS_SUBMIT_SUCCESS = 1;</code>
         */
        public static final int ORDER_SUB_STATUS_SUBMIT_SUCCESS_VALUE = 1;
        /**
         * <pre>
         * 已下单成功
         * </pre>
         *
         * <code>ORDER_SUB_STATUS_BOOK_SUCCESS = 2;</code>
         */
        public static final int ORDER_SUB_STATUS_BOOK_SUCCESS_VALUE = 2;
        /**
         * <pre>
         * 已成交
         * </pre>
         *
         * <code>ORDER_SUB_STATUS_TRADE_SUCCEED = 3;</code>
         */
        public static final int ORDER_SUB_STATUS_TRADE_SUCCEED_VALUE = 3;
        /**
         * <pre>
         * 用户取消
         * </pre>
         *
         * <code>ORDER_SUB_STATUS_USER_CANCEL = 11;</code>
         */
        public static final int ORDER_SUB_STATUS_USER_CANCEL_VALUE = 11;
        /**
         * <pre>
         * 系统关闭
         * </pre>
         *
         * <code>ORDER_SUB_STATUS_SYSTEM_CLOSE = 99;</code>
         */
        public static final int ORDER_SUB_STATUS_SYSTEM_CLOSE_VALUE = 99;


        public final int getNumber() {
            // Throws for UNRECOGNIZED so that its -1 marker is never mistaken for a real status
            // code. Every other constant returns the code given to its constructor.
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
        public static OrderSub$OrderSubStatus valueOf(int value) {
            return forNumber(value);
        }

        /**
         * For example, forNumber(11) gives ORDER_SUB_STATUS_USER_CANCEL, while forNumber(4) falls
         * into one of the gaps, reaches default and gives null. Negative codes also give null.
         */
        public static OrderSub$OrderSubStatus forNumber(int value) {
            switch (value) {
                case 0: return ORDER_SUB_STATUS_UNKNOWN;
                case 1: return ORDER_SUB_STATUS_SUBMIT_SUCCESS;
                case 2: return ORDER_SUB_STATUS_BOOK_SUCCESS;
                case 3: return ORDER_SUB_STATUS_TRADE_SUCCEED;
                case 11: return ORDER_SUB_STATUS_USER_CANCEL;
                case 99: return ORDER_SUB_STATUS_SYSTEM_CLOSE;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<OrderSub$OrderSubStatus>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                OrderSub$OrderSubStatus> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<OrderSub$OrderSubStatus>() {
                    // Delegates to forNumber, so gaps in the codes and unknown codes give null
                    // here too.
                    public OrderSub$OrderSubStatus findValueByNumber(int number) {
                        return OrderSub$OrderSubStatus.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return OrderSubStatusVerifier.INSTANCE;
        }

        public static final class OrderSubStatusVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            public static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new OrderSubStatusVerifier();
            private OrderSubStatusVerifier() {}
            /**
             * Accepts exactly the six codes with a case in forNumber. For example, 99 is in range
             * and 98 is not.
             */
            public boolean isInRange(int number) {
                return OrderSub$OrderSubStatus.forNumber(number) != null;
            }
        };

        /**
         * The code fixed at construction. For UNRECOGNIZED it is -1, which getNumber never
         * returns.
         */
        private final int value;

        private OrderSub$OrderSubStatus(int value) {
            this.value = value;
        }
    }
