// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so no authorisation page sends events; it keeps the receivers registered in this process.
package quicklogin.prelogin.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalBroadcastHelper {
    private static final LocalBroadcastHelper INSTANCE = new LocalBroadcastHelper();
    private final Map<BroadcastReceiver, IntentFilter> receivers = new ConcurrentHashMap<>();

    public static LocalBroadcastHelper getInstance(Context context) {
        return INSTANCE;
    }

    public void register(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.put(receiver, filter);
    }

    public void unregister(BroadcastReceiver receiver) {
        if (receiver != null) receivers.remove(receiver);
    }
}
