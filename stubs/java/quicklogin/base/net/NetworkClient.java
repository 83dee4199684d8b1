// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so there is no connection to release.
package quicklogin.base.net;

import android.content.Context;

public final class NetworkClient {
    private static final NetworkClient INSTANCE = new NetworkClient();

    public static NetworkClient getInstance(Context context) {
        return INSTANCE;
    }

    public void release() {
    }
}
