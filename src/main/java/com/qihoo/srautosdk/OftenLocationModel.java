/*
 * Holds the data types for frequently visited places returned by the often-location service.
 * OftenLocation.fromJson turns one entry of the response list into an object and maps the poi_cate
 * text onto PoiType codes. toString serializes the object back through toJson, with those codes
 * shifted down by one. uptimeMillis supplies the monotonic clock used for a location's startTime.
 */
package com.qihoo.srautosdk;

import app.location2.LocAddress;
import device.cellinfo.CellRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class OftenLocationModel {

    static {
        new ArrayList<>();
        int defaultType = OftenLocationModel.PoiType.defaultType;
    }

    /**
     * Gives monotonic milliseconds from System.nanoTime, e.g. 5,000,000,000 ns gives 5000; the
     * value is unrelated to wall-clock time.
     */
    public static long uptimeMillis() {
        return System.nanoTime() / 1000000;
    }

    public final static class OftenLocation {
        public LocAddress cityInfo;
        public double latitude = 0;
        public double longitude = 0;
        public String name = "";
        public float score = 0;
        public int poiType = OftenLocationModel.PoiType.defaultType;
        private long count = 0;
        public long lastDate = 0;
        /**
         * Set from the monotonic clock when the object is created, so unlike lastDate it is not in
         * epoch milliseconds.
         */
        private long startTime = uptimeMillis();
        private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss:SSS");
        private List wifiRecords = new ArrayList<>();
        private List bluetoothRecords = new ArrayList<>();
        private String poiCategory;

        public static OftenLocation fromJson(JSONObject jsonObject) {
            OftenLocation location = new OftenLocation();
            // center is expected as "lat,lng". A missing or malformed value makes parseDouble or
            // the array index throw, and the exception leaves this method.
            String[] center = jsonObject.optString("center").split(",");
            location.latitude = Double.parseDouble(center[0]);
            location.longitude = Double.parseDouble(center[1]);
            if (jsonObject.has("name"))
                location.name = jsonObject.optString("name");
            if (jsonObject.has("city")) {
                // The LocAddress is built from the whole entry object; aoi_addr, when present,
                // replaces its address description.
                location.cityInfo = LocAddress.fromJson(jsonObject);
                if (location.cityInfo != null) {
                    if (jsonObject.has("aoi_addr"))
                        location.cityInfo.setAddrDesc(jsonObject.optString("aoi_addr"));
                }
            }
           String dateStr = jsonObject.optString("last_date");
            try {
                // A value containing dashes is read as "yy-MM-dd HH:mm:ss:SSS", otherwise as
                // "yyyyMMdd". A parse failure, including a missing field, leaves lastDate at 0.
                if (dateStr.contains("-")) {
                    location.lastDate = dateTimeFormat.parse(dateStr).getTime();
                } else {
                    location.lastDate = dateFormat.parse(dateStr).getTime();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            location.poiCategory = jsonObject.optString("poi_cate");
            location.poiType = OftenLocationModel.PoiType.defaultType;
            // Unrecognized or missing categories keep defaultType 5.
            if ("HOME".equals(location.poiCategory)) {
                location.poiType = OftenLocationModel.PoiType.homeType;
            } else if ("COMPANY".equals(location.poiCategory)) {
                location.poiType = OftenLocationModel.PoiType.companyType;
            } else if ("SCHOOL".equals(location.poiCategory)) {
                location.poiType = OftenLocationModel.PoiType.schoolType;
            }

            // optDouble yields NaN when score is missing.
            location.score = (float) jsonObject.optDouble("score");

            return location;
        }

        private JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("lat", this.latitude);
                json.put("lng", this.longitude);
                json.put("name", this.name);
                json.put("startTime", this.startTime);
                json.put("updateTime", this.lastDate);
                // count is always written as 0 rather than the field's value.
                json.put("count", 0L);
                // Codes are shifted down by one on output: home 1 becomes 0, company 2 becomes 1,
                // school 4 becomes 3 and default 5 becomes 4.
                json.put("type", poiType - 1);
                json.put("conf", this.score);
                JSONArray wifiArray = new JSONArray();
                for (CellRecord cellRecord : (List<CellRecord>) wifiRecords) {
                    wifiArray.put(cellRecord.getKey());
                }
                json.put("wifi", wifiArray);
                JSONArray bluetoothArray = new JSONArray();
                for (CellRecord cellRecord : (List<CellRecord>) bluetoothRecords) {
                    bluetoothArray.put(cellRecord.getKey());
                }
                json.put("bluetooth", bluetoothArray);
                return json;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json;
        }


        @Override
        public final String toString() {
            return toJson().toString();
        }
    }

    public final static class PoiType {
        public static final int homeType = 1;
        public static final int companyType = 2;
        public static final int schoolType = 4;
        public static final int defaultType = 5;
        private static int unknownType = 3;
        /**
         * Code 3 is the unknown type, which fromJson never assigns.
         */
        private final static int[] allTypes = new int[]{homeType, companyType, unknownType, schoolType, defaultType};


        protected PoiType() {
        }
    }

}
