/*
 * Carries one prefetched token and its details from OneKeyLogin.loginWithToken onto the shared
 * executor, then asks the carriers for an access code to pair with it. run loads OperatorInfo for
 * the context, key and carrier, and handles CM, CU and CT in that order. A carrier without
 * parameters is marked with code 1 and a not-supported message. Otherwise its access helper starts
 * with one PrefetchCallback shared by all three.
 */
package quicklogin.prelogin;

import cc.quicklogin.sdk.open.OperatorType;

import quicklogin.base.util.Logger;
import quicklogin.prelogin.model.OperatorInfo;
import quicklogin.prelogin.operator.MobileTokenHelper;

public class PrefetchTask implements Runnable {
    public final OneKeyLogin login;
    public final OperatorType operatorType;
    public final long startTime;
    public final String token;
    public final String mobile;
    public final String authCode;
    public final int expiredTime;
    public final String operatorAppId;

    public PrefetchTask(OneKeyLogin login, OperatorType operatorType, long startTime, String token, String mobile, String authCode, int expiredTime, String operatorAppId) {
        this.login = login;
        this.operatorType = operatorType;
        this.startTime = startTime;
        this.token = token;
        this.mobile = mobile;
        this.authCode = authCode;
        this.expiredTime = expiredTime;
        this.operatorAppId = operatorAppId;
    }

    @Override
    public void run() {
        // The loaded OperatorInfo is shared with the callback, so not-supported marks set here and
        // failure marks set there land in the same object.
        OperatorInfo operatorInfo = MobileTokenHelper.OperatorInfoLoader.load(login.context, login.appKey, operatorType);
        PrefetchCallback callback = new PrefetchCallback(this, operatorInfo);
        Logger.debug("operatorInfo==" + operatorInfo);
        // A carrier without parameters gets no helper call and so adds no report.
        if (operatorInfo.getCmParams() == null) {
            operatorInfo.setCmCode(1);
            operatorInfo.setCmMsg("暂不支持中国移动");
        } else {
            MobileTokenHelper.CmAccessHelper helper = new MobileTokenHelper.CmAccessHelper();
            helper.fetch(login.context, operatorInfo.getCmParams(), callback);
        }
        if (operatorInfo.getCuParams() == null) {
            operatorInfo.setCuCode(1);
            operatorInfo.setCuMsg("暂不支持中国联通");
        } else {
            MobileTokenHelper.CuAccessHelper helper = new MobileTokenHelper.CuAccessHelper();
            helper.fetch(login.context, operatorInfo.getCuParams(), callback);
        }
        if (operatorInfo.getCtParams() == null) {
            operatorInfo.setCtCode(1);
            operatorInfo.setCtMsg("暂不支持中国电信");
        } else {
            MobileTokenHelper.CtAccessHelper helper = new MobileTokenHelper.CtAccessHelper();
            helper.fetch(login.context, operatorInfo.getCtParams(), callback);
        }
    }
}
