// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so the listener hears failures only.
package quicklogin.prelogin.api;

/** Hears the end of a one-key login. */
public interface BlackListStatus {
    void onComplete(BaseViewModel result);
}
