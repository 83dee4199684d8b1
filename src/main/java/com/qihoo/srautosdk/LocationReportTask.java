/*
 * Builds one activity-recognition report and hands it to the requester's worker thread. run()
 * gathers a Wi-Fi parameter string through the hotspot manager of the shared SRAutoManager and
 * copies the detection result and the constructor's extra data into a RequestItem. It then posts a
 * RequestTask that carries that item, the device id, the result and the callback.
 */
package com.qihoo.srautosdk;

import android.os.Handler;

import com.qihoo.activityrecog.QDetectedResult;

import app.location2.LocationRequest;
import device.cellinfo.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LocationReportTask implements Runnable {
    private SRAutoManager self;
    private JSONArray bluetoothList;
    private String carb;
    private JSONObject connb;
    private String lostActions;
    private QDetectedResult result;
    private JSONArray wifiList;
    private SrAutoRequester.ResultCallback callback;

    /**
     * wifiInfo is stored as lostActions, and wifiList and bluetoothList later fill the request's
     * bluetooth and stack fields.
     */
    public LocationReportTask(SRAutoManager self, QDetectedResult result, String wifiInfo, JSONArray wifiList, String carb, JSONObject connb, JSONArray bluetoothList, SrAutoRequester.ResultCallback callback) {
        this.self = self;
        this.result = result;
        this.lostActions = wifiInfo;
        this.wifiList = wifiList;
        this.carb = carb;
        this.connb = connb;
        this.bluetoothList = bluetoothList;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String wifi;
        List<SrAutoRequester.RequestItem> requestItems;
        SrAutoRequester requester;
        String deviceId;
        try {
            SrAutoRequester.RequestItem request = new SrAutoRequester.RequestItem();

            LocationRequest report = new LocationRequest();
            // The scan waits up to 5000 ms. If scanning, filling or formatting fails, the report
            // still goes out with an empty Wi-Fi string.
            if (self.hotspotManager.scanHotspots(report, true, 5000L) && self.hotspotManager.fillReport(report, true)) {
                StringBuilder builder = new StringBuilder();
                if (report.appendParams(builder, true, false, "%2b", self.hotspotManager.isWifiStarted(), false, true)) {
                    if (DebugLog.isEnabled()) {
                        DebugLog.debug(" #### getLocationParamString #### :" + builder.toString());
                    }
                    wifi = builder.toString();
                } else
                    wifi = "";
            } else
                wifi = "";

            request.wifi = wifi;
            if (result.getCategory() == 0) {
                request.action = result.getType();
                request.type = 0;
            } else {
                // Non-zero categories pack status and type into one number, e.g. status 2 and type
                // 7 give action 2007 with request type 1.
                request.action = result.getStatus() * 1000 + result.getType();
                request.type = 1;
            }
            request.confidence = result.getConfidence();
            request.lostActions = lostActions;
            request.bluetooth = wifiList;
            request.carb = carb;
            request.connb = connb;
            request.stack = bluetoothList;
            request.steps = result.getStepsNum();
            request.time = result.getTime();


            requestItems = new ArrayList<>();
            requestItems.add(request);
            requester = self.requester;
            deviceId = self.hotspotManager.getDeviceId();
        } catch (SecurityException e) {
            return;
        }
        try {
            // The handler is created lazily on the requester's worker thread
            if (requester.handler == null) {
                requester.handler = new Handler(requester.workerThread.getLooper());
            }
            // Exceptions from creating the handler or posting are swallowed, likewise without
            // calling the callback.
            requester.handler.post(new RequestTask(requester, requestItems, deviceId, result, callback));
        } catch (Exception e) {
        }
    }
}
