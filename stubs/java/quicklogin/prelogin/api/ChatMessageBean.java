// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so init reports its outcome here.
package quicklogin.prelogin.api;

/** Hears whether the SDK's init went through. */
public interface ChatMessageBean {
    void onResult(boolean success, String msg);
}
