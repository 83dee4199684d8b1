/*
 * Runs on the Handler given to loadOftenLocations and passes the parsed locations and profile
 * string to the callback, printing and swallowing anything the callback throws.
 */
package com.qihoo.srautosdk;

import java.util.List;

public final class OftenLocationDispatchTask implements Runnable {
    private List<OftenLocationModel.OftenLocation> locations;
    private String profile;
    private OftenLocationThread thread;

    public OftenLocationDispatchTask(OftenLocationThread thread, List<OftenLocationModel.OftenLocation> locations, String profile) {
        super();
        this.thread = thread;
        this.locations = locations;
        this.profile = profile;
    }

    @Override
    public final void run() {
        try {
            this.thread.callback.onResult(this.locations, this.profile);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
