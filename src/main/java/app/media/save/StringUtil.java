/*
 * Fetches string resources through the application context from AppEnv and offers small string
 * helpers.
 */
package app.media.save;

import app.env.AppEnv;

public class StringUtil {
    public static String getDefaultString() {
        return getString3(StringKeys.defaultString);
    }

    public static String getString3(int id, Object... formatArgs) {
        // With no application context available, returns an empty string instead of failing.
        if (AppEnv.getAppContext() != null) {
            return AppEnv.getAppContext().getString(id, formatArgs);
        }
        return "";
    }

    /** The form most callers use. */
    public static String getString(int id, Object... formatArgs) {
        return getString3(id, formatArgs);
    }

    public static String escapeQuotes(String src) {
        if (src == null) {
            return src;
        }
        // The replacement puts a backslash before each single quote, so it's becomes it\'s; null
        // is returned unchanged.
        return src.replaceAll("'", "\\\\'");
    }


    public static String getCountryCode() {
        return "+86";
    }

}
