/*
 * Singleton whose every accessor returns EventBus.getDefault(). The common bus and the page bus
 * are therefore one object, and an event posted through any accessor reaches subscribers
 * registered through any other.
 */
package app.core.event;

import org.greenrobot.eventbus.EventBus;

/** The app's EventBus (greenrobot), under the names its callers use; all are the one default bus. */
public final class EventBusManager {
    private static final EventBusManager INSTANCE = new EventBusManager();

    private EventBusManager() {
    }

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    public static EventBusManager get() {
        return INSTANCE;
    }

    public EventBus getEventBus() {
        return EventBus.getDefault();
    }

    public EventBus eventBus() {
        return EventBus.getDefault();
    }

    public EventBus getCommonBus() {
        return EventBus.getDefault();
    }

    public EventBus getPageBus() {
        return EventBus.getDefault();
    }
}
