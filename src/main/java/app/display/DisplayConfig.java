/*
 * Holds the floating notice's state in static fields shared by the whole app. show turns it on
 * with a text, reset turns it off and drops the text, and hasSetting tells whether a key is the
 * notice's and has a value. suppressed is kept apart, and reset leaves it alone.
 */
package app.display;

import android.text.TextUtils;

import app.env.AppEnv;

/**
 * Whether the floating notice view shows, and its text. A setting ({@link #settingKey} with
 * {@link #settingValue}) gives the text; an empty value hides the float.
 */
public class DisplayConfig {
    public static String settingKey = "float_text";
    public static String settingValue = null;
    private static boolean suppressed = false;
    private static boolean enabled = false;
    private static boolean visible = false;

    public static boolean isSuppressed() {
        return suppressed;
    }

    public static void setSuppressed(boolean value) {
        suppressed = value;
    }

    public static boolean hasSetting(String key) {
        // TextUtils.equals accepts null, and the result is false whenever no text is set, whatever
        // the key.
        return TextUtils.equals(key, settingKey) && settingValue != null;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isVisible() {
        return visible;
    }

    /** Shows the float with the given text on the next resume of a base activity. */
    public static void show(String text) {
        enabled = true;
        visible = true;
        settingValue = text;
    }

    public static int dp(float dp) {
        // Converts dp to pixels and rounds to the nearest by adding 0.5 before truncating: 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * AppEnv.getAppContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void reset() {
        enabled = false;
        visible = false;
        settingValue = null;
    }
}
