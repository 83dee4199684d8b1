/*
 * Resolves string resources through the application singleton, so callers need no Context of their
 * own. formatString is the same call as getString. The class also hands out fixed defaults for the
 * phone area code and area name.
 */
package app.core.util;

import tv.fenlenia.jiaoyou.BaseApplication;

/** Strings of the app's resources, for code without a context at hand. */
public final class ResourceUtils {
    private static final String DEFAULT_AREA_CODE = "+86";
    private static final String DEFAULT_AREA_NAME = "中国";

    private ResourceUtils() {
    }

    /**
     * args are passed on as the format arguments of Context.getString(int, Object...).
     */
    public static String getString(int resId, Object... args) {
        return BaseApplication.getInstance().getString(resId, args);
    }

    public static String formatString(int resId, Object... args) {
        return getString(resId, args);
    }

    /** The phone area code the login page starts with. */
    public static String getDefaultAreaCode() {
        return DEFAULT_AREA_CODE;
    }

    public static String getDefaultAreaName() {
        return DEFAULT_AREA_NAME;
    }
}
