// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so the SDK's authorisation page is never shown here (no page config, no number to show).
package quicklogin.prelogin.api;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
