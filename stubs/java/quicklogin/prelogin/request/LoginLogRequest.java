// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so this request for the login report reaches no server (RequestQueue fails it).
package quicklogin.prelogin.request;

import android.content.Context;

import org.json.JSONObject;

import quicklogin.base.net.Request;
import quicklogin.base.net.RequestCallback;

public class LoginLogRequest extends Request {
    public LoginLogRequest(Context context, JSONObject body, RequestCallback callback) {
        super(context, body, callback, "uaid/v2/login/log");
    }
}
