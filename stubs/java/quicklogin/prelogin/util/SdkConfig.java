// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so the SDK's server never sends a config: nothing is loaded, no precheck is asked for, and the
// default modes apply.
package quicklogin.prelogin.util;

import android.content.Context;

public final class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();
    private int initCount;

    public static SdkConfig getInstance(Context context) {
        return INSTANCE;
    }

    /** Counts the inits; there is no server to fetch the config from. */
    public synchronized void refresh() {
        initCount++;
    }

    public synchronized int getInitCount() {
        return initCount;
    }

    public boolean isConfigLoaded() {
        return false;
    }

    public boolean needsPrecheck() {
        return false;
    }

    public String getPrivacyConfig() {
        return "";
    }

    public String getOperatorConfig() {
        return null;
    }

    public String getPrefetchMode() {
        return "1";
    }

    public String getOperatorCheckMode() {
        return "0";
    }
}
