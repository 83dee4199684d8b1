// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so the operator config, when one is stored, is read as JSON with its two modes.
package quicklogin.prelogin.util;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import quicklogin.prelogin.model.OperatorConfig;

public final class ConfigParser {
    private ConfigParser() {
    }

    public static OperatorConfig parseOperatorConfig(String json) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            JSONObject object = new JSONObject(json);
            return new OperatorConfig(object.optString("cmMode", "2"), object.optString("ctMode", "3"));
        } catch (JSONException e) {
            return null;
        }
    }
}
