// Stand-in for the video SDK's native network service base (com.qihoo.videocloud.api.QHVCNet),
// which starts the P2P and signalling service in native code. No such service is here: starting
// it fails, and only the app context and business id are kept.
package com.qihoo.videocloud.api;

import android.content.Context;

import java.util.Map;

public class QHVCNet {
    protected static Context sContext;
    protected static String sBusinessId;

    public static boolean startService(Context context, String serviceUUID, String machineId, String accessKeyId,
            Map<String, Object> options) {
        sContext = context == null ? null : context.getApplicationContext();
        sBusinessId = serviceUUID;
        return false;
    }

    public static void stopService() {
    }
}
