// Stand-in for the Alipay SDK's PayTask (the SDK is not served): no payment is made, every order
// answers "cancelled by the user" (resultStatus 6001), so a recharge stays unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // The real payV2 opens the Alipay payment flow and waits for the user; this one returns at
        // once and shows nothing.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "stand-in: not paid");
        result.put("result", "");
        return result;
    }
}
