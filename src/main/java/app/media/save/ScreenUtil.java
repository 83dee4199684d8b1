/*
 * Converts between density units and pixels and reports screen size and orientation, mostly
 * through the application context from AppEnv. The deprecated static width and height fields
 * change only as a side effect of updateScreenWidth and getScreenHeight, which getMinScreenSide
 * and isTallScreen call. getMaxDisplaySide and getMinDisplaySide read display metrics without
 * touching those fields.
 */
package app.media.save;

import android.content.Context;
import android.content.res.Configuration;

import app.env.AppEnv;

public class ScreenUtil {
    @Deprecated
    public static int screenHeight = 0;
    @Deprecated
    public static int screenWidth = 0;

    public static int dpToPxForContext(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. density
        // 2.75 and 10 dp give 27.5 + 0.5, so 28 px.
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dpToPxForContext(AppEnv.getAppContext(), dp);
    }

    public static int getColorById(int colorId) {
        return AppEnv.getAppContext().getResources().getColor(colorId);
    }

    @Deprecated
    public static int getScreenWidth() {
        return AppEnv.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDimenPixelSizeForContext(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    public static int getDimenPixelSize(int id) {
        return AppEnv.getAppContext().getResources().getDimensionPixelSize(id);
    }

    @Deprecated
    public static int getScreenHeight() {
        screenHeight = AppEnv.getAppContext().getResources().getDisplayMetrics().heightPixels;
        return screenHeight;
    }

    /** A side panel (a page opened from the right in landscape) is as wide as the short side. */
    public static int getPanelWidth() {
        return getMinScreenSide();
    }

    public static int getMinScreenSide() {
        int width = updateScreenWidth();
        int height = getScreenHeight();
        // Gives the same result as getMinDisplaySide, but also refreshes the deprecated
        // screenWidth and screenHeight fields.
        if (width > height) {
            return height;
        }
        return width;
    }

    public static int getMaxDisplaySide() {
        return Math.max(AppEnv.getAppContext().getResources().getDisplayMetrics().widthPixels, AppEnv.getAppContext().getResources().getDisplayMetrics().heightPixels);
    }

    public static int getMinDisplaySide() {
        return Math.min(AppEnv.getAppContext().getResources().getDisplayMetrics().widthPixels, AppEnv.getAppContext().getResources().getDisplayMetrics().heightPixels);
    }

    public static int getStatusBarHeight() {
        // Looks up the framework dimen status_bar_height by name; getIdentifier returns 0 if the
        // platform lacks it, and getDimensionPixelSize then throws.
        return AppEnv.getAppContext().getResources().getDimensionPixelSize(AppEnv.getAppContext().getResources().getIdentifier("status_bar_height", "dimen", "android"));
    }

    public static int updateScreenWidth() {
        screenWidth = AppEnv.getAppContext().getResources().getDisplayMetrics().widthPixels;
        return screenWidth;
    }

    public static boolean isTallScreen() {
        int height = getScreenHeight();
        int width = updateScreenWidth();
        // The long side divided by the short side must exceed about 1.78; 2340x1080 gives about
        // 2.17, so true, and 1280x800 gives 1.6, so false.
        return (((float) Math.max(height, width)) * 1.0f) / ((float) Math.min(height, width)) > 1.7777778f;
    }

    public static boolean isLandscape() {
        return AppEnv.getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Uses the given context's configuration, which can differ from the application context that
     * isLandscape reads.
     */
    public static boolean isLandscapeForContext(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int spToPx(Context context, float sp) {
        // scaledDensity includes the user's font size setting, so unlike dpToPx the result follows
        // that setting.
        return (int) ((context.getResources().getDisplayMetrics().scaledDensity * sp) + 0.5f);
    }
}
