// Stand-in for the OpenInstall install-attribution SDK. No attribution server is reachable here:
// every install is an organic one, so the listener gets no data.
package com.fm.openinstall;

import com.fm.openinstall.listener.AppInstallListener;

public final class OpenInstall {
    private OpenInstall() {
    }

    public static void getInstall(AppInstallListener listener) {
        // Calls back at once on the caller's thread with both arguments null, instead of later
        // with the attribution result.
        listener.onInstallFinish(null, null);
    }
}
