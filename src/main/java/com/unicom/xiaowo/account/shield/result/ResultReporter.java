/*
 * Sends at most one JSON result string to a callback and then drops the callback, so that later
 * reports are ignored. report and reportWithTraceCode send a result code, a message and a trace
 * id. reportSuccess sends code 0, with the caller's JSON data plus a generated msgId.
 */
package com.unicom.xiaowo.account.shield.result;

import android.text.TextUtils;

import com.unicom.xiaowo.account.shield.util.TokenEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultReporter {

    private AuthManager.ResultCallback callback = null;

    public ResultReporter(AuthManager.ResultCallback callback) {
        this.callback = callback;
    }

    public void report(int resultCode, final String innerCode) {
        reportWithTraceCode(resultCode, innerCode, "");
    }

    /**
     * Any exception from building the JSON or from the callback is caught and printed.
     */
    public void reportWithTraceCode(final int resultCode, final String innerCode, final String traceCode) {
        try {
            if (callback == null) {
                return;
            }

            JSONObject result = new JSONObject();
            result.put("resultCode", resultCode);
            result.put("resultMsg", innerCode);
            result.put("resultData", "");
            result.put("traceId", traceCode);
            result.put("operatorType","CU");
            callback.onResult(result.toString());
            // Clearing the callback after delivery makes each reporter report only once.
            callback = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike reportWithTraceCode, a parse error in resultData propagates to the caller and leaves
     * the callback set.
     */
    public void reportSuccess(final String innerCode, final String resultData) throws JSONException {
        if (callback == null) {
            return;
        }

        JSONObject result = new JSONObject();
        result.put("resultCode", 0);
        result.put("resultMsg", innerCode);
        if (!TextUtils.isEmpty(resultData)) {
            JSONObject jsonData = new JSONObject(resultData);
            // msgId is the current time in milliseconds, encoded with TokenEncoder.
            jsonData.put("msgId", TokenEncoder.encode("" + System.currentTimeMillis()));
            // Putting null removes any operatorType key from the nested data, so the key is left
            // only at the top level.
            jsonData.put("operatorType",null);
            result.put("resultData", jsonData);
        } else {
            result.put("resultData", "");
        }
        result.put("operatorType","CU");
        callback.onResult(result.toString());
        callback = null;
    }
}
