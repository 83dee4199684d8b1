// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so the SIM's carrier is always UNKNOWN here.
package cc.quicklogin.sdk.open;

/** The carriers: China Mobile (CM), Unicom (CU), Telecom (CT), by the SDK's type numbers. */
public enum OperatorType {
    UNKNOWN(0), CM(1), CU(2), CT(3);

    private final Integer type;

    OperatorType(int type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
