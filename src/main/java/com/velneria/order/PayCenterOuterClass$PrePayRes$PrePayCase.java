/*
 * Maps the codes 1, 12 and 0 to three plain Java enum constants and back. This enum does not
 * implement the protobuf lite interface and has no UNRECOGNIZED constant. getNumber never throws,
 * and forNumber returns null for unlisted codes.
 */
package com.velneria.order;

    public enum PayCenterOuterClass$PrePayRes$PrePayCase {
        WECHAT_APP(1),
        ZFB_APP(12),
        /**
         * Declared last, so its ordinal() is 2 even though its code is 0. Rely on getNumber, not
         * ordinal(), for the code.
         */
        PREPAY_NOT_SET(0);
        private final int value;
        private PayCenterOuterClass$PrePayRes$PrePayCase(int value) {
            this.value = value;
        }
        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static PayCenterOuterClass$PrePayRes$PrePayCase valueOf(int value) {
            return forNumber(value);
        }

        public static PayCenterOuterClass$PrePayRes$PrePayCase forNumber(int value) {
            switch (value) {
                case 1: return WECHAT_APP;
                case 12: return ZFB_APP;
                case 0: return PREPAY_NOT_SET;
                default: return null;
            }
        }
        public int getNumber() {
            return this.value;
        }
    };
