// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so no token is ever issued; the SDK's envelope for a token is plain JSON here, not encrypted.
package quicklogin.prelogin.util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenEncoder {
    private TokenEncoder() {
    }

    public static String encodeToken(Context context, String token, String accessInfo, String operatorAppId, String authCode) {
        return json("token", token, "accessInfo", accessInfo, "operatorAppId", operatorAppId, "authCode", authCode);
    }

    public static String encodeAccess(String ssoToken, String mobile) {
        return json("ssoToken", ssoToken, "mobile", mobile);
    }

    private static String json(String... pairs) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) object.put(pairs[i], pairs[i + 1]);
        } catch (JSONException ignored) {
        }
        return object.toString();
    }
}
