/*
 * Turns each carrier's access-code answer for a PrefetchTask into a success report on the owning
 * OneKeyLogin. CM, CU and CT map to types 1, 2 and 3. A zero result passes the access code as the
 * SSO token. Any other result records code 1 and the message in the shared OperatorInfo, then
 * still reports success without an SSO token. Several carriers can answer, and prefetchListener's
 * resultReceived check lets the first through and only logs later ones.
 */
package quicklogin.prelogin;

import cc.quicklogin.sdk.open.OperatorType;

import quicklogin.base.util.Logger;
import quicklogin.prelogin.model.OperatorInfo;
import quicklogin.prelogin.operator.OperatorCallback;

public class PrefetchCallback implements OperatorCallback {
    public final PrefetchTask task;
    public final OperatorInfo operatorInfo;

    public PrefetchCallback(PrefetchTask task, OperatorInfo operatorInfo) {
        this.task = task;
        this.operatorInfo = operatorInfo;
    }


    @Override
    public void onResult(OperatorType type, int result, String msg, String accessCode) {
        // Elapsed time runs from the task's startTime, the moment startLogin began.
        Logger.debug("运营商：" + type + "，耗时：" + (System.currentTimeMillis() - task.startTime) + "毫秒");
        switch (type) {
            case CM:
                if (result == 0) {
                    task.login.reportResult(1, task.token, accessCode, task.mobile, task.authCode, task.expiredTime, task.operatorAppId);
                } else {
                    operatorInfo.setCmCode(1);
                    operatorInfo.setCmMsg(msg);
                    task.login.reportResult(1, task.token, null, task.mobile, task.authCode, task.expiredTime, task.operatorAppId);
                }
                break;
            case CU:
                if (result == 0) {
                    task.login.reportResult(2, task.token, accessCode, task.mobile, task.authCode, task.expiredTime, task.operatorAppId);
                } else {
                    operatorInfo.setCuCode(1);
                    operatorInfo.setCuMsg(msg);
                    task.login.reportResult(2, task.token, null, task.mobile, task.authCode, task.expiredTime, task.operatorAppId);
                }
                break;
            case CT:
                if (result == 0) {
                    task.login.reportResult(3, task.token, accessCode, task.mobile, task.authCode, task.expiredTime, task.operatorAppId);
                } else {
                    operatorInfo.setCtCode(1);
                    operatorInfo.setCtMsg(msg);
                    task.login.reportResult(3, task.token, null, task.mobile, task.authCode, task.expiredTime, task.operatorAppId);
                }
                break;
            // Other types are ignored and produce no report.
            default:
                break;
        }
    }
}
