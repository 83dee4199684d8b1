/*
 * Posts batches of request items to the srauto service and turns the reply into an SrAutoResult
 * for a ResultCallback. doRequest serializes each RequestItem, signs the URL through the shared
 * QSRAutoService signer, posts the body, and parses a success reply into a location and address
 * plus indoor and category fields. RequestTask uses the static request and dispatchResult methods.
 * A null result stands for any failure, and dispatchResult reports it with empty values.
 */
package com.qihoo.srautosdk;

import android.location.LocationManager;
import android.os.Handler;
import android.os.HandlerThread;

import app.location2.LocAddress;
import app.location2.LocationRequest;

import com.qihoo.activityrecog.ActivityRecognizer;
import com.qihoo.activityrecog.QDetectedResult;
import com.qihoo.activityrecog.QMotionActivity;
import com.qihu.mobile.lbs.location.QHLocation;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class SrAutoRequester {
    private static String           endpointUrl = "https://api.map.example/srauto";
    private static boolean          signEnabled = true;

    /**
     * A named worker thread; handler is not assigned anywhere in this class.
     */
    public HandlerThread            workerThread = new HandlerThread("request");
    public Handler                  handler;

    public interface ResultCallback {
        /**
         * Receives the item (with its type possibly overwritten), the parsed location or null, the
         * AOI type code as ap_type, and the indoor fields. On failure the location is null,
         * ap_type is 0 and the strings are empty.
         */
        void onResult(QDetectedResult item, QHLocation location, int ap_type, String indoor_loc, String indoor_poi, String ap_scene, String ap_cat);
    }

    public static final class RequestItem {
        public JSONObject    connb = null;
        public JSONArray     bluetooth = new JSONArray();
        public JSONArray     stack = null;
        public String        wifi = "";
        public String        carb = "";
        public String        lostActions = "";
        public long          steps;
        public int           type;
        public long          time;
        public int           action;
        public int           confidence;

        /**
         * Times are sent in seconds by dividing the millisecond fields by 1000, so 1500 ms becomes
         * 1. connb and stack are added only when set. A JSONException is logged and the partly
         * filled object is still returned.
         */
        public final JSONObject toJson() {
            JSONObject item = new JSONObject();
            try {
                item.put("wifi", this.wifi);
                item.put("action", this.action);
                item.put("confidence", this.confidence);
                item.put("type", this.type);
                item.put("time", this.time / 1000);
                item.put("init_time", ActivityRecognizer.getStartTime() / 1000);
                item.put("bluetooth", this.bluetooth);
                item.put("carb", this.carb);
                item.put("lost_actions", this.lostActions);
                item.put("steps", this.steps);
                if (this.connb != null) {
                    item.put("connb", this.connb);
                }
                if (this.stack != null) {
                    item.put("stack", this.stack);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return item;
        }

    }

    public static final class SrAutoResult {
        public QHLocation location;
        public int action;
        public String indoorLoc;
        public String indoorPoi;
        public String indoorScene;
        public String apCategory;
        public int aoiTypeCode;
    }


    /**
     * Base64-encodes the bytes with no line breaks, reverses the text, then swaps positions 0–4
     * with positions 5–9. A result shorter than 10 characters swaps only the pairs that fit; for
     * example, length 8 swaps 0↔5, 1↔6 and 2↔7. Null or empty input gives an empty string.
     */
    private static String encodeRbdi(String rb) {
        if (rb == null || rb.isEmpty()) {
            return "";
        }

        StringBuilder data = new StringBuilder(android.util.Base64.encodeToString(rb.getBytes(), android.util.Base64.NO_WRAP));
        data.reverse();
        for (int i = 0; i < 5; i++) {
            if (i >= data.length() || 5+i >= data.length()) {
                break;
            }
            char t = data.charAt(i);
            data.setCharAt(i, data.charAt(5+i));
            data.setCharAt(5+i, t);
        }
        return data.toString();
    }

    /**
     * The body is {"rbdi": encoded string, "list": [item JSON, …]}, and every element of items
     * must be a RequestItem. Any exception, such as a malformed reply, returns null.
     */
    private SrAutoResult doRequest(List items, String rbdi) {
        try {
            JSONObject rb = new JSONObject();
            rb.put("rbdi", encodeRbdi(rbdi));
            JSONArray arr = new JSONArray();
            for (Iterator itr = items.iterator(); itr.hasNext();) {
                RequestItem item = (RequestItem) itr.next();
                arr.put(item.toJson());
            }
            rb.put("list", arr);

            String srAutoUrl = endpointUrl;
            if (signEnabled) {
                srAutoUrl = QSRAutoService.instanceSign.signUrl(endpointUrl);
            }

            String postData = rb.toString();
            if (QSRAutoService.instanceSign.isEnabled()) {
                System.out.println("srauto request: '"+ postData + "' '" + srAutoUrl);
            }
            // Posts with a 30-second (30000 ms) timeout. A null or empty reply leaves result null.
            String jsonString = LocationRequest.httpRequest(srAutoUrl, postData.getBytes(), null, true, 30 * 1000);
            if (QSRAutoService.instanceSign.isEnabled()) {
                System.out.println("srauto request result: '"+ postData + "' '" + srAutoUrl + "' => " + jsonString);
            }

            SrAutoResult result = null;
            if (jsonString != null && !jsonString.isEmpty()) {
                JSONTokener jsonTokener = new JSONTokener(jsonString);
                JSONObject data = (JSONObject)jsonTokener.nextValue();

                int ret_code = data.optInt("code");
                // Only code 1 counts as success; any other code yields null even if the reply
                // carries a location.
                if (ret_code == 1) {
                    result = new SrAutoResult();
                    JSONObject loc = data.optJSONObject("loc");
                    if (loc != null) {
                        QHLocation location = new QHLocation(LocationManager.NETWORK_PROVIDER);
                        int type = loc.optInt("type");
                        int norm_type = 0;
                        // Service location types 0, 1, 2, 3 and 4 map to 3, 4, 2, 5 and 8; any
                        // other value leaves 0.
                        switch (type) {
                            case 0:
                                norm_type = 3;
                                break;
                            case 1:
                                norm_type = 4;
                                break;
                            case 2:
                                norm_type = 2;
                                break;
                            case 3:
                                norm_type = 5;
                                break;
                            case 4:
                                norm_type = 8;
                                break;
                        }
                        location.setType(norm_type);

                        // The coordinate array is read as [latitude, longitude], with index 0 as
                        // latitude and index 1 as longitude.
                        if (loc.has("location")) {
                            JSONArray locationJson = loc.getJSONArray("location");
                            location.setLongitude(locationJson.getDouble(1));
                            location.setLatitude(locationJson.getDouble(0));
                        }

                        if (loc.has("radius")) {
                            location.setAccuracy((float)loc.getDouble("radius"));
                        }

                        // An address is attached only when country or city is present, and the
                        // coordinate type defaults to GCJ02.
                        if (loc.has("country") || loc.has("city")) {
                            LocAddress addr = LocAddress.fromJson(loc);
                            location.setAddress(addr);
                        }

                        location.setCoorType(loc.optString("coor_type", "GCJ02"));
                        result.location = location;
                        // Without a loc object, location stays null and aoiTypeCode stays 0.
                        result.aoiTypeCode = loc.optInt("aoi_typecode");
                    }
                    data.optInt("type");
                    // optInt and optString give 0 and empty strings for absent keys, so a success
                    // reply without these fields still produces a result.
                    result.action = data.optInt("action");
                    result.indoorLoc = data.optString("indoor_loc");
                    result.indoorPoi = data.optString("indoor_poi");
                    result.indoorScene = data.optString("indoor_scene");
                    result.apCategory = data.optString("ap_cat");
                    System.currentTimeMillis();
                }
            }

            if (result == null && QSRAutoService.instanceSign.isEnabled()) {
                System.out.println("srauto request error: '"+ postData + "' '" + srAutoUrl + "' => " + jsonString);
                System.out.println("srauto request error: "+QSRAutoService.instanceSign.getApiKey()+", "+QSRAutoService.instanceSign.getAppSecret());
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static entry point that RequestTask uses to run doRequest on the given instance.
     */
    public static SrAutoResult request(SrAutoRequester requester, List items, String rbdi) {
        return requester.doRequest(items, rbdi);
    }

    public static void dispatchResult(QDetectedResult item, SrAutoResult result, ResultCallback callback) {
        if (callback != null) {
            if (result == null) {
                callback.onResult(item, null, 0, "", "", "", "");
            } else {
                // For motion activities (category 0), the service action replaces the locally
                // detected type before the callback sees the item.
                if (item.getCategory() == 0) {
                    if (item.getType() != result.action) {
                        ((QMotionActivity) item).setType(result.action);
                    }
                }

                // ap_type receives the AOI type code, not the action.
                callback.onResult(item, result.location, result.aoiTypeCode, result.indoorLoc, result.indoorPoi, result.indoorScene, result.apCategory);
            }
        }
    }
}
