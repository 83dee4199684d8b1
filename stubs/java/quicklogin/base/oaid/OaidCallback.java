// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so the device has no advertising id provider.
package quicklogin.base.oaid;

public interface OaidCallback {
    void onOaid(String oaid);
}
