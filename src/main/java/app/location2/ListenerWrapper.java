/*
 * Implements IListener by holding the manager passed at construction.
 */
package app.location2;

public final class ListenerWrapper implements ListenerContract.IListener {

    public QHLocationManager delegate;

    public ListenerWrapper(QHLocationManager loct) {
        delegate = loct;
    }
}
