package app.location2;

public final class ListenerWrapper implements ListenerContract.IListener {

    public LocationClient delegate;

    public ListenerWrapper(LocationClient loct) {
        delegate = loct;
    }
}
