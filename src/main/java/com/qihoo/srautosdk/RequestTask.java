/*
 * Runnable that performs one srauto request for a detected result and hands the outcome to the
 * callback. Any exception still reaches the callback, with a null location, type 0 and empty
 * strings.
 */
package com.qihoo.srautosdk;

import com.qihoo.activityrecog.QDetectedResult;

import java.util.List;

public final class RequestTask implements Runnable {
    private List                                    places;
    private String                                  rawData;
    private QDetectedResult                         result;
    private SrAutoRequester                         requester;
    private SrAutoRequester.ResultCallback          callback;

    public RequestTask(SrAutoRequester requester, List places, String rawData, QDetectedResult result, SrAutoRequester.ResultCallback callback) {
        this.requester = requester;
        this.places = places;
        this.rawData = rawData;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            // request already returns null on its own failures, and dispatchResult turns a null
            // into the same empty callback. The catch below therefore handles exceptions thrown
            // from dispatchResult or the callback itself.
            SrAutoRequester.SrAutoResult result = SrAutoRequester.request(requester, this.places, this.rawData);
            SrAutoRequester.dispatchResult(this.result, result, callback);
        } catch (Exception e) {
            if (callback != null) {
                callback.onResult(this.result, null, 0, "", "", "", "");
            }
            e.printStackTrace();
        }
    }
}
