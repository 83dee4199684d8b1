// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so the device has no advertising id (OAID) provider: the id is empty.
package quicklogin.base.oaid;

import android.content.Context;

public final class ChatEventIds {
    private static final ChatEventIds INSTANCE = new ChatEventIds();

    public static ChatEventIds getInstance() {
        return INSTANCE;
    }

    public void loadOaid(Context context, OaidCallback callback) {
        callback.onOaid("");
    }
}
