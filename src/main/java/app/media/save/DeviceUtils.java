/*
 * Gathers device and process helpers: identifiers, process name, size text, image content URIs,
 * keyboard, location and orientation checks, and MD5 hex digests. Several identifiers are cached
 * in static fields after the first lookup that yields a value, so later calls skip the system
 * services. getUniqueId and getDeviceIdHash hash the telephony device id, the Android ID and the
 * serial number into one MD5 string. getProcessName tries three sources in turn and stops at the
 * first non-null one. Many lookups catch their exceptions and return null, an empty string or a
 * default instead of throwing.
 */
package app.media.save;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.env.AppEnv;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Pattern;

public class DeviceUtils {
    /**
     * Matches one or more non-# characters between a pair of # signs; for example, it finds
     * "#topic#" in "see #topic# now".
     */
    public static final Pattern HASHTAG_PATTERN = Pattern.compile("#[^#]+#");
    /**
     * Empty until getImei stores a device id, and getImei treats empty as not yet fetched.
     */
    public static String imei = "";
    /**
     * Null until getDeviceIdHash computes the hash; after that, the same value is returned each
     * time.
     */
    public static String cachedDeviceId;
    /**
     * Null until getAndroidId reads a non-null value.
     */
    public static String cachedAndroidId;
    /**
     * getCachedDeviceName and getCachedChannel return these as they are; nothing in this class
     * assigns them.
     */
    public static String cachedDeviceName = "";
    public static String cachedChannel = "";
    /**
     * May be null; getCachedVersion turns null into an empty string.
     */
    public static String cachedVersion;

    public static String formatFileSize(long fileSize) {
        BigDecimal decimal = new BigDecimal(fileSize);

        // 1024^2
        float mb = decimal.divide(BigDecimal.valueOf(1024 * 1024L), 2, BigDecimal.ROUND_UP).floatValue();

        // Both divisions round up to two decimals, so 1,048,577 bytes gives 1.01 and is shown as
        // "1.01  MB ". Exactly 1,048,576 bytes gives 1.00, which fails mb > 1, and is shown as
        // "1024.0  KB ". The results carry two spaces before the unit and one trailing space.
        if (mb > 1) {
            return mb + "  MB ";
        } else {
            float kb = decimal.divide(BigDecimal.valueOf(1024), 2, BigDecimal.ROUND_UP).floatValue();
            return kb + "  KB ";
        }
    }

    public static void disableHiddenApiWarning() {
        // Below Android P this returns at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            // The PackageParser$Package constructor is looked up and made accessible first; any
            // failure in that step skips setting the flag.
            Class clazz = Class.forName("android.content.pm.PackageParser$Package");
            Constructor constructor = clazz.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);

            Class activityThread = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = activityThread.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object thread = currentActivityThread.invoke(null);
            // Sets the current ActivityThread's mHiddenApiWarningShown flag to true. Any
            // reflection failure is printed and ignored.
            Field mHiddenApiWarningShown = activityThread.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(thread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getAndroidId() {
        // A failed or null lookup leaves the cache null, so the next call tries again.
        if (cachedAndroidId != null) {
            return cachedAndroidId;
        }
        try {
            cachedAndroidId = Settings.System.getString(AppEnv.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedAndroidId;
    }

    public static byte[] getUtf8Bytes(String s) {
        try {
            // Java platforms always support UTF-8, so the fallback to the default charset is not
            // expected to run.
            return s.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s.getBytes();
        }
    }

    public static String getProcessName() {
        String name;
        // Order matters: on P and later, the public Application.getProcessName is used; then
        // ActivityThread.currentProcessName via reflection; then /proc/<pid>/cmdline.
        if ((name = getProcessNameApi28()) != null) {
            return name;
        }

        if ((name = getProcessNameReflect()) != null) {
            return name;
        }

        return getProcessNameFromProc();
    }

    public static String getProcessNameReflect() {
        try {
            ClassLoader classLoader = Application.class.getClassLoader();
            // Passing false loads ActivityThread without running its static initializers. Any
            // failure, or a result that is not a String, returns null so the caller moves on to
            // /proc.
            Class<?> activityThread = Class.forName("android.app.ActivityThread", false, classLoader);
            Method method = activityThread.getDeclaredMethod("currentProcessName");
            method.setAccessible(true);
            Object result = method.invoke(null);
            if (result instanceof String) {
                return (String) result;
            }
        } catch (Throwable e) {
        }

        return null;
    }

    public static String getProcessNameApi28() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }

        return null;
    }

    public static String getProcessNameFromProc() {
        String processName = null;

        // Builds the path of this process's cmdline file, for example /proc/1234/cmdline for pid
        // 1234.
        File file = new File("/proc/".concat(String.valueOf(Process.myPid())).concat("/").concat("cmdline"));
        try {
            BufferedReader localBufferedReader = new BufferedReader(new FileReader(file));
            // Only the first line is read. trim also removes trailing NUL characters, because it
            // drops every character up to U+0020 at both ends. An empty file makes readLine return
            // null, and the resulting exception is caught, giving null.
            processName = localBufferedReader.readLine().trim();
            localBufferedReader.close();
            return processName;
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return null;
    }

    public static String getUniqueId() {
        // Returns the same cached hash as getDeviceIdHash.
        return getDeviceIdHash();
    }

    public static String getSerialNumber() {
        String serial = null;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            // Reads the ro.serialno system property through the hidden SystemProperties.get. Any
            // reflection failure leaves null.
            serial = (String) get.invoke(c, "ro.serialno");
        } catch (Exception e) {
        }
        return serial;
    }

    public static Uri getImageContentUri(Context context, File imageFile) {
        // Below Android N this returns a plain file URI without touching MediaStore.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(imageFile);
        }

        String filePath = imageFile.getAbsolutePath();
        // Looks for the MediaStore image row whose DATA column equals the file's absolute path.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                Uri baseUri = Uri.parse("content://media/external/images/media");
                return Uri.withAppendedPath(baseUri, "" + id);
            } else {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                // With no matching row, a new row holding only the path is inserted, and the URI
                // that insert returns is the result.
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static String getImei() {
        try {
            String deviceId;
            // The telephony service is queried only while imei is empty, so a stored value is
            // reused.
            if (TextUtils.isEmpty(imei)) {
                TelephonyManager manager = (TelephonyManager) AppEnv.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = manager.getDeviceId();
                // A device id equal to this all-zero string is not stored, so imei stays empty and
                // a later call queries again.
                if (!"000000000000000".equals(deviceId)) {
                    imei = deviceId;
                }

                // LogStub.e does nothing, so this line produces no output.
                LogStub.e("imei", "imei = " + imei);
            }
        } catch (Exception e) {

        } catch (Throwable th) {

        } finally {
            // Because the return sits in finally, it also takes effect after any throwable, so the
            // caller always gets imei or an empty string.
            return TextUtils.isEmpty(imei) ? "" : imei;
        }
    }

    public static int sizeOf(List<?> data) {
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    public static String getDeviceIdHash() {
        LogStub.d("getDeviceId", "getM2()");
        // The hash is computed once and reused from then on.
        if (cachedDeviceId != null) {
            return cachedDeviceId;
        }
        String m_szDevIdShort = "";
        try {
            TelephonyManager TelephonyMgr = (TelephonyManager) AppEnv.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            m_szDevIdShort = TelephonyMgr.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getDeviceId can return null; concatenated, null would become the text "null", so it is
        // replaced with an empty string.
        if (m_szDevIdShort == null) {
            m_szDevIdShort = "";
        }
        String m_szAndroidID = "";
        String m_szSerial = "";
        try {
            m_szAndroidID = Settings.System.getString(AppEnv.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            // If the Android ID lookup throws, getSerialNumber is skipped and the serial stays
            // empty.
            m_szSerial = getSerialNumber();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The three parts are joined with no separator; for example, an empty device id,
            // Android ID "abc" and serial "xyz" hash the string "abcxyz".
            cachedDeviceId = md5(m_szDevIdShort + m_szAndroidID + m_szSerial);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedDeviceId;
    }

    public static String getCachedDeviceName() {
        return cachedDeviceName;
    }

    public static String getCachedChannel() {
        return cachedChannel;
    }

    public static NotificationManager getNotificationManager() {
        return (NotificationManager) AppEnv.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static String getCachedVersion() {
        String version = cachedVersion;
        if (version == null) {
            version = "";
        }

        return version;
    }

    public static void hideSoftInput(Activity context) {
        if (context == null) {
            return;
        }

        try {
            View view = context.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED. A null
                // activity, or one with no focused view, leaves the keyboard as it is.
                imm.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final boolean isLocationEnabled(Context context) {
        // A null context is reported as enabled.
        if (context == null) {
            return true;
        }

        // From KitKat the LOCATION_MODE setting decides, and a missing setting counts as disabled.
        // Before KitKat, any non-empty list of allowed providers counts as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                int mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                return mode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            return false;
        }
        String providers = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        return !TextUtils.isEmpty(providers);
    }

    public static boolean isLandscape(Activity context) {
        return !isPortrait(context);
    }

    public static boolean isEmpty(List<?> data) {
        return data == null || data.size() <= 0;
    }

    public static boolean isNotEmpty(List<?> data) {
        return !isEmpty(data);
    }

    public static boolean isPortrait(Activity activity) {
        // A null or finishing activity counts as portrait, so isLandscape returns false for it.
        if (activity == null || activity.isFinishing()) {
            return true;
        }

        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();

        // Only the display rotation is checked: 90 or 270 degrees means landscape, and 0 or 180
        // means portrait, whatever the device's natural orientation is.
        switch (rotation) {
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                return false;
            default:
                return true;
        }
    }

    public static String md5(String string) throws NoSuchAlgorithmException {
        try {
            MessageDigest mg = MessageDigest.getInstance("MD5");
            mg.update(getUtf8Bytes(string));
            byte[] digest = mg.digest();
            StringBuffer sb = new StringBuffer(64);
            for (int i = 0; i < digest.length; i++) {
                // Each digest byte is masked to 0..255 and written as two lowercase hex digits,
                // with a leading zero below 16; for example, byte 0x0A becomes "0a". The 16-byte
                // digest therefore becomes 32 characters. Missing MD5 support gives an empty
                // string.
                int b = digest[i] & 255;
                if (b < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
