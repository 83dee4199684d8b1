// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so this request for the key precheck reaches no server (RequestQueue fails it).
package quicklogin.prelogin.request;

import android.content.Context;

import org.json.JSONObject;

import quicklogin.base.net.Request;
import quicklogin.base.net.RequestCallback;

public class HandLandmarksListener extends Request {
    public HandLandmarksListener(Context context, JSONObject body, RequestCallback callback) {
        super(context, body, callback, "uaid/v2/auth/precheck/config");
    }
}
