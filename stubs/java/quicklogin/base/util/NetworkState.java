// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so the SIM is never ready.
package quicklogin.base.util;

import android.content.Context;

public final class NetworkState {
    private static final NetworkState INSTANCE = new NetworkState();

    public static NetworkState getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isSimReady() {
        return false;
    }

    /** Undecided (null): the SDK then goes ahead with a prefetch. */
    public Boolean isPrefetchAllowed() {
        return null;
    }
}
