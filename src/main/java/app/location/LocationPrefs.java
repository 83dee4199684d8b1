/*
 * Keeps the last known location as strings in PrefsStore under fixed keys. Coordinates are written
 * with String.valueOf and parsed back on read, giving 0.0 when parsing fails. saveAddress writes
 * five address keys and stores an empty string for any part that is null or empty.
 */
package app.location;

import android.text.TextUtils;

import app.media.prefs.PrefsStore;

public class LocationPrefs {

    /**
     * 获取纬度
     */
    public static double getLatitude() {
        double value = 0.0;
        String s = PrefsStore.getString("lat");
        try {
            // Double.valueOf throws on null or text that is not a number; the exception is
            // swallowed, so a missing key reads as 0.0, which looks the same as a real zero
            // coordinate.
            value = Double.valueOf(s);
        } catch (Exception ignored) {
        }
        return value;
    }

    public static String getCity() {
        return PrefsStore.getString("Location_city");
    }

    public static String getDistrict() {
        return PrefsStore.getString("Location_district");
    }

    /**
     * 获取省份
     */
    public static String getProvince() {
        return PrefsStore.getString("Location_province");
    }

    /**
     * 获取经度
     */
    public static double getLongitude() {
        double value = 0.0;
        String s = PrefsStore.getString("lng");
        try {
            value = Double.valueOf(s);
        } catch (Exception ignored) {
        }
        return value;
    }

    /**
     * 保存纬度
     */
    public static void setLatitude(double latitude) {
        // For example, 39.9 is stored as "39.9", which getLatitude parses back.
        PrefsStore.putString("lat", String.valueOf(latitude));
    }

    /**
     * 保存详情
     */
    public static void setAddressDetail(String detail){
        // Unlike saveAddress, the detail is stored exactly as given, with no empty-string
        // replacement.
        PrefsStore.putString("Location_detail", detail);
    }

    /**
     * 保存地址
     */
    public static void saveAddress(String province, String city, String district,String loc,String ip) {
        // TextUtils.isEmpty is true for both null and "", so either one is stored as "".
        if (TextUtils.isEmpty(province))
            PrefsStore.putString("Location_province", "");
        else
            PrefsStore.putString("Location_province", province);

        if (TextUtils.isEmpty(city))
            PrefsStore.putString("Location_city", "");
        else
            PrefsStore.putString("Location_city", city);

        if (TextUtils.isEmpty(district))
            PrefsStore.putString("Location_district", "");
        else
            PrefsStore.putString("Location_district", district);

        if (TextUtils.isEmpty(loc))
            PrefsStore.putString("Location_loc", "");
        else
            PrefsStore.putString("Location_loc", loc);

        if (TextUtils.isEmpty(ip))
            PrefsStore.putString("Location_ip", "");
        else
            PrefsStore.putString("Location_ip", ip);
    }

    /**
     * 保存经度
     */
    public static void setLongitude(double longitude) {
        PrefsStore.putString("lng", String.valueOf(longitude));
    }
}
