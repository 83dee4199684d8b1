// Stand-in for the Alipay payment SDK's pay task (the SDK is not served here). It answers as the SDK
// does when no payment was made: status 4000, order not paid. Nothing here can pay an order.
package lib.thirdparty.pay.alipay;

import android.app.Activity;

public class AlipayPayTask {
    private final Activity activity;

    public AlipayPayTask(Activity activity) {
        this.activity = activity;
    }

    /** Blocks like the SDK's pay(); the answer is always "not paid". */
    public String pay(String orderInfo, boolean showLoading) {
        // Returns at once and ignores both arguments, unlike Alipay's PayTask.pay, which blocks
        // through the payment.
        return "resultStatus={4000};memo={Alipay is not available};result={}";
    }
}
