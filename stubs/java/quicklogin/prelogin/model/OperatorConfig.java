// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so the per-carrier modes come from a config the SDK's server never sends here.
package quicklogin.prelogin.model;

public class OperatorConfig {
    private final String cmMode;
    private final String ctMode;

    public OperatorConfig(String cmMode, String ctMode) {
        this.cmMode = cmMode;
        this.ctMode = ctMode;
    }

    public String getCmMode() { return cmMode; }
    public String getCtMode() { return ctMode; }
}
