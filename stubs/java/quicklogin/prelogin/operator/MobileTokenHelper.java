// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so Mobile's prefetch and token requests fail with "SIM not ready", no carrier gives access
// parameters, and each access lookup answers "not supported".
package quicklogin.prelogin.operator;

import android.content.Context;

import cc.quicklogin.sdk.open.OperatorType;
import quicklogin.base.result.ResultCodes;
import quicklogin.prelogin.listener.TokenListener;
import quicklogin.prelogin.model.OperatorInfo;

public final class MobileTokenHelper {
    private static final MobileTokenHelper INSTANCE = new MobileTokenHelper();

    public static MobileTokenHelper getInstance(Context context) {
        return INSTANCE;
    }

    public void prefetch(TokenListener listener, int timeoutMs) {
        listener.onFailure(ResultCodes.SIM_NOT_READY);
    }

    public void requestToken(TokenListener listener, int timeoutMs) {
        listener.onFailure(ResultCodes.SIM_NOT_READY);
    }

    public static final class OperatorInfoLoader {
        public static OperatorInfo load(Context context, String appKey, OperatorType type) {
            return new OperatorInfo();
        }
    }

    public static final class CmAccessHelper {
        public void fetch(Context context, String params, OperatorCallback callback) {
            callback.onResult(OperatorType.CM, 1, "暂不支持中国移动", null);
        }
    }

    public static final class CuAccessHelper {
        public void fetch(Context context, String params, OperatorCallback callback) {
            callback.onResult(OperatorType.CU, 1, "暂不支持中国联通", null);
        }
    }

    public static final class CtAccessHelper {
        public void fetch(Context context, String params, OperatorCallback callback) {
            callback.onResult(OperatorType.CT, 1, "暂不支持中国电信", null);
        }
    }
}
