// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so every carrier token request fails.
package quicklogin.prelogin.listener;

import quicklogin.base.result.ResultInfo;

public interface TokenListener {
    void onSuccess(TokenResult result);

    void onFailure(ResultInfo error);
}
