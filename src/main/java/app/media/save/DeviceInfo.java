/*
 * Reads device identity from android.os.Build once, at class load, and exposes lowercase,
 * normalized copies along with a few version and vendor checks.
 */
package app.media.save;

import android.os.Build;
import android.text.TextUtils;

public class DeviceInfo {
    public static final String product = Build.PRODUCT.toLowerCase();
    public static final String manufacturer = Build.MANUFACTURER.toLowerCase();
    public static final String display = Build.DISPLAY.toLowerCase();
    public static final int sdkVersion = Build.VERSION.SDK_INT;
    public static final String release = Build.VERSION.RELEASE;
    public static final String model;
    static {
        String name;
        // A model that is empty or only whitespace becomes unknown; otherwise it is lowercased and
        // trimmed, so Pixel 7 becomes pixel 7.
        if (TextUtils.isEmpty(Build.MODEL.replaceAll("\\s*", ""))) {
            name = "unknown";
        } else {
            name = Build.MODEL.toLowerCase().trim();
        }
        // The model is kept only if every character is printable ASCII
        String printableModel = "";
        int i = 0;
        while (true) {
            if (i >= name.length()) {
                printableModel = name;
                break;
            } else if (name.charAt(i) <= 31 || name.charAt(i) >= 127) {
                break;
            } else {
                i++;
            }
        }
        // Any character outside codes 32 to 126 leaves model as the empty string.
        model = printableModel;
    }

    public static boolean isJellyBeanOrLater() {
        return sdkVersion >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean isOppo() {
        String maker = manufacturer.toLowerCase();
        String brand = Build.BRAND.toLowerCase();
        // A match on either the manufacturer or the brand counts, with oppo appearing anywhere in
        // the string.
        if (maker.contains("oppo") || brand.contains("oppo")) {
            return true;
        }
        return false;
    }
}
