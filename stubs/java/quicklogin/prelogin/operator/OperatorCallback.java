// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so no access lookup succeeds.
package quicklogin.prelogin.operator;

import cc.quicklogin.sdk.open.OperatorType;

public interface OperatorCallback {
    void onResult(OperatorType type, int result, String msg, String accessCode);
}
