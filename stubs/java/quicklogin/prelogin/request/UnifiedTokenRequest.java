// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so this request for the unified (all carriers) token reaches no server (RequestQueue fails it).
package quicklogin.prelogin.request;

import android.content.Context;

import org.json.JSONObject;

import quicklogin.base.net.Request;
import quicklogin.base.net.RequestCallback;

public class UnifiedTokenRequest extends Request {
    public UnifiedTokenRequest(Context context, JSONObject body, boolean retry, RequestCallback callback) {
        super(context, body, callback, "uaid/v2/unified/token");
    }
}
