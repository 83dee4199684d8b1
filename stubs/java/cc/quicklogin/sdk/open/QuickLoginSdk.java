// Stand-in for the carrier one-key login SDK (China Mobile / Unicom / Telecom number
// authentication). This machine has no SIM and no carrier network: one-key login is reported as
// unavailable and a token request answers with the SDK's "no carrier" code, so the app falls back
// to phone-number login.
package cc.quicklogin.sdk.open;

import android.content.Context;

public final class QuickLoginSdk {
    /** The code of a token request that found no usable carrier network. */
    public static final int CODE_NO_CARRIER = 6003;

    public interface TokenCallback {
        void onResult(int code, String token, String operator);
    }

    private QuickLoginSdk() {
    }

    public static boolean isCarrierAvailable(Context context) {
        return false;
    }

    public static void clearCachedToken() {
    }

    public static void requestToken(Context context, TokenCallback callback) {
        callback.onResult(CODE_NO_CARRIER, null, null);
    }
}
