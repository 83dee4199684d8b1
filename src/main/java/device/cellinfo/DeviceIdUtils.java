/*
 * Derives device identifiers and keeps them in static fields shared by the process. getVerifyId
 * hashes IMEI, Android ID and the ro.serialno property with md5 and persists the hash in default
 * shared preferences, so later runs reuse the stored value even if the inputs change. getOaid
 * binds to a service in the app's own package, waits up to three seconds on a latch released by
 * OaidServiceConnection, and caches the delivered string; an empty result is retried on the next
 * call.
 */
package device.cellinfo;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class DeviceIdUtils {

    public static boolean oaidLoaded = false;
    public static String verifyIdCache = "";
    public static String oaidCache = "";
    public static boolean oaidEnabled = true;

    /**
     * Reads the system property through reflection, returning an empty string when the property is
     * unset or the lookup fails.
     */
    public static String getSerialNumber() {
        String serialNumber = null;
        try  {
            Class clazz = Class.forName("android.os.SystemProperties");
            Method m = clazz.getMethod("get", new Class[] { String.class, String.class });
            if (m != null) {
                // The receiver argument is ignored for a static method; the empty second argument
                // is the default returned for an unset property.
                serialNumber = (String) m.invoke(clazz, new Object[] { "ro.serialno", "" });
            }
        } catch (Exception e) {
            Log.e("DeviceUtils", e.getMessage());
        }
        if (serialNumber == null) {
            return "";
        }
        return serialNumber;
    }

    /**
     * verifyId生成规则：imei+ANDROID_ID+ro.serialno再md5后的结果
     */
    public static String getVerifyId(Context context) {
        // Lookup order is the in-memory cache, then the stored preference, then a fresh hash.
        if (!TextUtils.isEmpty(verifyIdCache)) return verifyIdCache;
        if (null == context) return "";
        SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String deviceSig = mSharedPreferences.getString("verify_Id", "");
        if (!TextUtils.isEmpty(deviceSig)) {
            verifyIdCache = deviceSig;
            return deviceSig;
        }
        StringBuilder sb = new StringBuilder();
        // Parts are joined without separators; getImei and getSerialNumber give an empty string
        // when unavailable.
        sb.append(getImei(context) + getAndroidId(context) + getSerialNumber());
        verifyIdCache = md5(sb.toString());
        // apply writes asynchronously and exists from API 9; older platforms use the synchronous
        // commit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            mSharedPreferences.edit().putString("verify_Id", verifyIdCache).apply();
        } else {
            mSharedPreferences.edit().putString("verify_Id", verifyIdCache).commit();
        }
        return verifyIdCache;
    }

    /**
     * 启用oaid模块，参数不起作用
     */
    public static boolean enableOaid(boolean enabled) {
        oaidEnabled = true;
        return true;
    }

    public static String getOaid(Context context) {
        if (oaidCache != null && oaidCache.length() > 0) return oaidCache;
        if (null == context) return "";
        if (!oaidEnabled) return "";
        final String pkgName = context.getPackageName();
        // A one-element array lets the callback object hand its result back to this method.
        final String[] oaidWrapper = new String[] { "" };
        // latch - 门闩
        final CountDownLatch latch = new CountDownLatch(1);
        ServiceConnection oaidConn = new OaidServiceConnection(pkgName, oaidWrapper, latch);
        try {
            Intent intent = new Intent("com.qihoo360.qos.QosService");
            intent.setPackage(pkgName);
            Log.i("DeviceUtils1", "oaid bindService ** start ** " + pkgName);
            boolean ret = context.bindService(intent, oaidConn, Context.BIND_AUTO_CREATE);
            if (ret) {
                // Blocks the calling thread for at most 3000 ms; since ServiceConnection callbacks
                // arrive on the main thread, a call from the main thread would wait out the
                // timeout. After a timeout the array still holds "", which is then cached and
                // returned, and oaidLoaded is set either way.
                latch.await(3000, TimeUnit.MILLISECONDS);
            } else {
                Log.i("DeviceUtils1", "oaid bindService ** error ** " + pkgName);
                return "";
            }
        } catch (InterruptedException e) {
            Log.e("DeviceUtils1", "oaid await error " + pkgName + ":" + e.getMessage());
        } finally {
            // Runs on every exit, including the early return after a failed bind.
            context.unbindService(oaidConn);
        }
        oaidCache = oaidWrapper[0];
        oaidLoaded = true;
        return oaidCache;
    }

    /**
     * Each digest byte becomes two lowercase hex digits, giving 32 characters: -1 is shifted to
     * 255 and printed "ff", and 10 is padded to "0a". The input is encoded with the platform
     * default charset, and null is returned if the digest cannot be computed.
     */
    public static String md5(String string) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(string.getBytes());
            byte messageDigest[] = digest.digest();
            StringBuffer hexString = new StringBuffer("");
            for (int i = 0; i < messageDigest.length; i++) {
                int ival = messageDigest[i];
                if (ival < 0) {
                    ival += 256;
                }
                if (ival < 16) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(ival));
            }
            return hexString.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns "" for a null context, a missing TelephonyManager, an empty device id or an
     * exception from the query.
     */
    public static String getImei(Context context) {
        String imeiStr = "";
        if (context != null) {
            TelephonyManager keyTelephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (keyTelephonyManager != null) {
                try {
                    if (!TextUtils.isEmpty(keyTelephonyManager.getDeviceId())) {
                        imeiStr = keyTelephonyManager.getDeviceId();
                        return imeiStr;
                    }
                } catch (Exception e) {
                    Log.e("DeviceUtils", e.getMessage());
                }
                return imeiStr;
            } else {
                return imeiStr;
            }
        }
        return imeiStr;
    }

    /**
     * Any error, including a null context, yields ""; otherwise the query result is returned
     * unchanged.
     */
    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            androidId = android.provider.Settings.System.getString(
                    context.getContentResolver(),
                    android.provider.Settings.System.ANDROID_ID);
        } catch (Throwable e) {

        }
        return androidId;
    }

}
