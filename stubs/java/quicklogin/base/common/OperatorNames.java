// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so no carrier is ever detected; this names the carriers by type number.
package quicklogin.base.common;

public final class OperatorNames {
    private OperatorNames() {
    }

    public static String nameOf(int type) {
        switch (type) {
            case 1:
                return "CM";
            case 2:
                return "CU";
            case 3:
                return "CT";
            default:
                return "UNKNOWN";
        }
    }
}
