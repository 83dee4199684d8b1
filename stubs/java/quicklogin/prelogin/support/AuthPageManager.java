// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so no authorisation page is configured (getPageConfig is null) and results go straight to the
// listener.
package quicklogin.prelogin.support;

import android.content.Context;

import java.util.Random;

public final class AuthPageManager {
    private static final AuthPageManager INSTANCE = new AuthPageManager();
    private Random random;

    public static void init(Context context) {
    }

    public static AuthPageManager getInstance() {
        return INSTANCE;
    }

    public void setRandom(Random random) {
        this.random = random;
    }

    public Object getPageConfig() {
        return null;
    }
}
