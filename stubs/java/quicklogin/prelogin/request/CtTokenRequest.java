// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so this request for Telecom's token reaches no server (RequestQueue fails it).
package quicklogin.prelogin.request;

import android.content.Context;

import org.json.JSONObject;

import quicklogin.base.net.Request;
import quicklogin.base.net.RequestCallback;

public class CtTokenRequest extends Request {
    public CtTokenRequest(Context context, JSONObject body, RequestCallback callback) {
        super(context, body, callback, "uaid/v2/ct/token");
    }
}
