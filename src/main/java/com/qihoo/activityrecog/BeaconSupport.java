/*
 * Both helpers are static and stateless, and the private constructor keeps the class from being
 * instantiated.
 */
package com.qihoo.activityrecog;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Bluetooth LE beacons: whether the device can scan them, and the categorised access points of a
 * server reply (one JSON object each).
 */
public final class BeaconSupport {
    private BeaconSupport() {
    }

    public static boolean isSupported(Context context) {
        // A null context answers false rather than failing.
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public static ArrayList<JSONObject> fromJsonArray(JSONArray array) {
        ArrayList<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // optJSONObject gives null for entries that are not objects, so those are skipped:
            // [{"a":1}, 5, null] yields one object.
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }
}
