// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so Telecom's token request fails with "SIM not ready".
package quicklogin.prelogin.operator;

import android.content.Context;

import quicklogin.base.result.ResultCodes;
import quicklogin.prelogin.listener.TokenListener;

public final class CtAuthHelper {
    private static final CtAuthHelper INSTANCE = new CtAuthHelper();

    public static CtAuthHelper getInstance(Context context, String appKey) {
        return INSTANCE;
    }

    public void requestToken(TokenListener listener, int timeoutMs) {
        listener.onFailure(ResultCodes.SIM_NOT_READY);
    }
}
