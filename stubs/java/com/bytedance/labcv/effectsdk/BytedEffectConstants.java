// Stand-in for the ByteDance effect SDK (native beauty, makeup and filter engine, not available
// here): only the members the app uses. The SDK's constants.
package com.bytedance.labcv.effectsdk;

public class BytedEffectConstants {
    /** How far the picture is turned clockwise. */
    public enum Rotation {
        CLOCKWISE_ROTATE_0, CLOCKWISE_ROTATE_90, CLOCKWISE_ROTATE_180, CLOCKWISE_ROTATE_270
    }

    /** What an intensity applies to. */
    public enum IntensityType {
        Filter(12);

        private final int id;

        IntensityType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
