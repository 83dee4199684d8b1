// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so it keeps the device's ids in memory.
package quicklogin.base.util;

import android.content.Context;

public final class DeviceStore {
    private static final DeviceStore INSTANCE = new DeviceStore();
    private volatile String oaid = "";

    public static DeviceStore getInstance(Context context) {
        return INSTANCE;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
