// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so no carrier events arrive; it only keeps who registered.
package quicklogin.base.result;

import java.util.concurrent.CopyOnWriteArrayList;

public final class EventCenter {
    private static final EventCenter INSTANCE = new EventCenter();
    private final CopyOnWriteArrayList<Object> receivers = new CopyOnWriteArrayList<>();

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    public void register(Object receiver) {
        receivers.addIfAbsent(receiver);
    }
}
