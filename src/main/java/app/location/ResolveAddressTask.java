/*
 * Runs after a fix's address is saved. It passes the stored province, city and district to the
 * client's address listener, then stops the client so updates end.
 */
package app.location;

public class ResolveAddressTask implements Runnable {
    public final LocationHandler handler;

    public ResolveAddressTask(LocationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (LocationClient.getAddressListener(handler.client) != null) {
            LocationClient.getAddressListener(handler.client).onAddressResolved(LocationPrefs.getProvince(), LocationPrefs.getCity(), LocationPrefs.getDistrict());
        }
        // The client is stopped even when no address listener is set.
        handler.client.stop();
    }
}
