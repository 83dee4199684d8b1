// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so a request to the SDK's or a carrier's server can't be sent; RequestQueue fails it.
package quicklogin.base.net;

import android.content.Context;

import org.json.JSONObject;

/** A request to one of the SDK's servers: its path and who hears the answer (its JSON body is never sent). */
public class Request {
    public final RequestCallback callback;
    public final String path;

    public Request(Context context, JSONObject body, RequestCallback callback, String path) {
        this.callback = callback;
        this.path = path;
    }
}
