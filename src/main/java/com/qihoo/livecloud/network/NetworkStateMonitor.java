package com.qihoo.livecloud.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qihoo.livecloud.tools.NetUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners when the network changes, with the new network and its type name (NetUtil).
 * The receiver is registered while there are listeners.
 */
public final class NetworkStateMonitor {
    public interface NetworkChangeListener {
        void onNetworkChange(NetworkInfo networkInfo, String type);
    }

    private static final NetworkStateMonitor INSTANCE = new NetworkStateMonitor();
    private final List<NetworkChangeListener> listeners = new CopyOnWriteArrayList<>();
    private BroadcastReceiver receiver;

    private NetworkStateMonitor() {
    }

    public static NetworkStateMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void registerNetworkChangeListener(Context context, NetworkChangeListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (receiver == null && context != null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context ctx, Intent intent) {
                    ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                    String type = NetUtil.getNetworkTypeName(ctx);
                    for (NetworkChangeListener l : listeners) {
                        l.onNetworkChange(info, type);
                    }
                }
            };
            context.getApplicationContext().registerReceiver(receiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public synchronized void unRegisterNetworkChangeListener(Context context, NetworkChangeListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && receiver != null && context != null) {
            context.getApplicationContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
