// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so the SIM's carrier is UNKNOWN.
package quicklogin.prelogin.util;

import android.content.Context;

import cc.quicklogin.sdk.open.OperatorType;

/** Tells the carrier of the SIM. */
public final class StepSensor {
    private StepSensor() {
    }

    public static OperatorType detect(Context context) {
        return OperatorType.UNKNOWN;
    }
}
