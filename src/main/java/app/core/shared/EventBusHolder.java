/*
 * A second holder over EventBus.getDefault(). Its accessors return the same bus as
 * EventBusManager's, so events posted here reach subscribers registered there.
 */
package app.core.shared;

import org.greenrobot.eventbus.EventBus;

/** The app's EventBus (greenrobot) for typed events such as profile changes. */
public final class EventBusHolder {
    private static final EventBusHolder INSTANCE = new EventBusHolder();

    private EventBusHolder() {
    }

    public static EventBusHolder getInstance() {
        return INSTANCE;
    }

    public EventBus getEventBus() {
        return EventBus.getDefault();
    }

    public EventBus getBus() {
        return EventBus.getDefault();
    }
}
