// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so this request for Telecom's token (old interface) reaches no server (RequestQueue fails it).
package quicklogin.prelogin.request;

import android.content.Context;

import org.json.JSONObject;

import quicklogin.base.net.Request;
import quicklogin.base.net.RequestCallback;

public class CtLegacyTokenRequest extends Request {
    public CtLegacyTokenRequest(Context context, JSONObject body, RequestCallback callback) {
        super(context, body, callback, "uaid/v1/ct/token");
    }
}
