// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so no login page is configured and these options carry nothing.
package quicklogin.prelogin.api;

public class LoginOptions {
}
