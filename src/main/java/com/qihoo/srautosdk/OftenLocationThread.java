/*
 * Background thread that requests the often-location list and delivers it through a Handler. run()
 * appends device identifiers and profile=1 to the requester's base URL. It then fetches the JSON
 * reply, parses it into OftenLocation objects plus a profile string, and posts an
 * OftenLocationDispatchTask so the callback runs on the handler's thread.
 */
package com.qihoo.srautosdk;

import android.os.Handler;

import device.cellinfo.DeviceIdUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class OftenLocationThread extends Thread {
    public final OftenLocationRequester.Callback callback;
    private Handler handler;
    private String queryPath;
    private OftenLocationRequester requester;

    public OftenLocationThread(OftenLocationRequester requester, String queryPath, Handler handler, OftenLocationRequester.Callback callback) {
        super();
        this.requester = requester;
        this.queryPath = queryPath;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            String reqStr = OftenLocationRequester.getBaseUrl(this.requester) + this.queryPath;
            reqStr +=
                    "&m2=" + DeviceIdUtils.getVerifyId(this.requester.context) + "&oaid=" + DeviceIdUtils.getOaid(this.requester.context)
                            + "&profile=1";
            String responseStr = this.requester.fetch(reqStr);
            String profile = "";
            List<OftenLocationModel.OftenLocation> result = new ArrayList<>();
            // A null response still posts, with an empty list and an empty profile.
            if (responseStr != null) {
                try {
                    JSONObject responseObj = (JSONObject) new JSONTokener(responseStr).nextValue();
                    // Any parse failure, such as a non-object reply, a missing list or a bad
                    // entry, is caught below. Locations parsed before the failure are kept and the
                    // profile stays empty.
                    if (responseObj.optInt("error") == 0) {
                        JSONArray placeList = responseObj.optJSONArray("list");
                        for (int i = 0; i < placeList.length(); i++) {
                            result.add(OftenLocationModel.OftenLocation.fromJson(placeList.getJSONObject(i)));
                        }
                        JSONObject profileObj = responseObj.optJSONObject("profile");
                        if (profileObj != null)
                            profile = profileObj.toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // This is posted even when nothing was parsed, so the callback always fires unless
            // building the URL or posting throws.
            handler.post(new OftenLocationDispatchTask(this, result, profile));
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }
}
