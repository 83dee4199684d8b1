// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so every request to the carrier's servers fails (see RequestQueue).
package quicklogin.base.net;

import quicklogin.base.result.ResultInfo;

public interface RequestCallback {
    void onSuccess(String response);

    void onFailure(ResultInfo error);
}
