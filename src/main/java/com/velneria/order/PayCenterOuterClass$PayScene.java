/*
 * Maps payment scene codes 0 to 3 to enum constants and back, for the protobuf lite enum
 * interface. All lookups by code end in forNumber: the deprecated valueOf(int), the anonymous
 * value map behind internalGetValueMap, and the PaySceneVerifier singleton behind
 * internalGetVerifier. They therefore share one definition of which codes are valid. UNRECOGNIZED
 * sits apart: it is absent from the switch, and getNumber throws for it.
 */
package com.velneria.order;

    /**
     * <pre>
     * 支付场景
     * </pre>
     */
    public enum PayCenterOuterClass$PayScene
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>PayScene_UNKNOWN = 0;</code>
         */
        PayScene_UNKNOWN(0),
        /**
         * <pre>
         * 第三方app内支付
         * </pre>
         *
         * <code>PayScene_APP = 1;</code>
         */
        PayScene_APP(1),
        /**
         * <pre>
         * 第三方H5网页支付
         * </pre>
         *
         * <code>PayScene_H5 = 2;</code>
         */
        PayScene_H5(2),
        /**
         * <pre>
         * 当面付
         * </pre>
         *
         * <code>PayScene_Face = 3;</code>
         */
        PayScene_Face(3),
        /**
         * A -1 marker for codes outside 0 to 3. Because forNumber has no -1 case, forNumber(-1)
         * returns null, not this constant.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>PayScene_UNKNOWN = 0;</code>
         */
        public static final int PayScene_UNKNOWN_VALUE = 0;
        /**
         * <pre>
         * 第三方app内支付
         * </pre>
         *
         * <code>PayScene_APP = 1;</code>
         */
        public static final int PayScene_APP_VALUE = 1;
        /**
         * <pre>
         * 第三方H5网页支付
         * </pre>
         *
         * <code>PayScene_H5 = 2;</code>
         */
        public static final int PayScene_H5_VALUE = 2;
        /**
         * <pre>
         * 当面付
         * </pre>
         *
         * <code>PayScene_Face = 3;</code>
         */
        public static final int PayScene_Face_VALUE = 3;


        public final int getNumber() {
            // Guards against exposing the -1 marker as if it were a scene code. Every other
            // constant simply returns its stored code.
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
        public static PayCenterOuterClass$PayScene valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Example: forNumber(2) returns PayScene_H5, while forNumber(7) reaches default and
         * returns null. An unknown code is signalled by null, not by an exception.
         */
        public static PayCenterOuterClass$PayScene forNumber(int value) {
            switch (value) {
                case 0: return PayScene_UNKNOWN;
                case 1: return PayScene_APP;
                case 2: return PayScene_H5;
                case 3: return PayScene_Face;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<PayCenterOuterClass$PayScene>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                PayCenterOuterClass$PayScene> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<PayCenterOuterClass$PayScene>() {
                    // Calls forNumber, so the map answers null for any code the switch does not
                    // list.
                    public PayCenterOuterClass$PayScene findValueByNumber(int number) {
                        return PayCenterOuterClass$PayScene.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return PaySceneVerifier.INSTANCE;
        }

        public static final class PaySceneVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            public static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new PaySceneVerifier();
            private PaySceneVerifier() {}
            /**
             * Only 0, 1, 2 and 3 pass, because those are the only codes for which forNumber
             * returns a constant.
             */
            public boolean isInRange(int number) {
                return PayCenterOuterClass$PayScene.forNumber(number) != null;
            }
        };

        /**
         * Code given at construction. It is -1 for UNRECOGNIZED, and getNumber hides it by
         * throwing.
         */
        private final int value;

        private PayCenterOuterClass$PayScene(int value) {
            this.value = value;
        }
    }
