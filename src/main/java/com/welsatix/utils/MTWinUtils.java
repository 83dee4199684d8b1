/*
 * Screen queries for an Android Activity: density, density DPI, pixel resolution and physical
 * size, plus orientation tests and immersive full-screen setup. Instance methods act on the
 * Activity given to the constructor, mostly by delegating to overloads that take an Activity and
 * return 0 or null when it is null. Resolution prefers the display's raw size, read by reflection
 * on API 13 to 16 and by getRealMetrics from API 17, then swaps width and height to match the
 * current orientation.
 */
package com.welsatix.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.SizeF;
import android.view.Display;
import android.view.View;

import com.welsatix.math.MTMathUtils;
import com.welsatix.tools.MTReflectionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MTWinUtils {

    private final static String TAG = "MTWinUtils";

    /**
     * May be null: the delegating getters then return 0 or null, and hideVirtualButton logs the
     * resulting NullPointerException.
     */
    private Activity mActivity;

    public MTWinUtils(Activity owner) {
        mActivity = owner;
    }

    /**
     * 分辨率屏幕密度
     *
     * @return
     */
    public float getScreenDensity() {
        return getScreenDensity(mActivity);
    }

    /**
     * 分辨率屏幕密度
     *
     * @return
     */
    public int getScreenDensityDpi() {
        return getScreenDensityDpi(mActivity);
    }

    /**
     * 物理尺寸 以英寸为单位
     *
     * @return
     */
    public SizeF getScreenPhysicXYByInch() {

        return getScreenPhysicXYByInch(mActivity);
    }

    /**
     * 物理尺寸 以mm为单位;
     *
     * @return
     */
    public SizeF getScreenPhysicXYByMm() {
        return getScreenPhysicXYByMm(mActivity);
    }

    /**
     * 分辨率屏幕大小
     *
     * @return
     */
    public MTSize getScreenResolution() {
        return getScreenResolution(mActivity);
    }

    /**
     * 分辨率屏幕密度
     *
     * @param activity
     * @return
     */
    public static int getScreenDensityDpi(Activity activity) {
        if (activity == null) {
            return 0;
        }

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // densityDpi is the bucketed dots-per-inch value, e.g. 480 on a device whose density is
        // 3.0.
        return dm.densityDpi;
    }

    /**
     * 分辨率屏幕密度
     *
     * @param activity
     * @return
     */
    public static float getScreenDensity(Activity activity) {
        if (activity == null) {
            return 0.0f;
        }

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.density;
    }

    /**
     * 分辨率屏幕大小
     *
     * @param activity
     * @return
     */
    public static MTSize getScreenResolution(Activity activity) {
        if (activity == null) {
            return null;
        }

        DisplayMetrics dm = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();

        // getMetrics may leave out system decoration such as the navigation bar, so these values
        // are only the fallback for the raw sizes read below.
        display.getMetrics(dm);

        int resolution_x = dm.widthPixels;
        int resolution_y = dm.heightPixels;

        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.HONEYCOMB_MR2 && sdk < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Method rawHeightMethod, rawWidthMethod;

            try {
                // API 13 uses getRealWidth/getRealHeight and API 14 to 16
                // getRawWidth/getRawHeight, both looked up by name at run time.
                if (sdk == Build.VERSION_CODES.HONEYCOMB_MR2) {
                    rawWidthMethod = Display.class.getMethod("getRealWidth");
                    rawHeightMethod = Display.class.getMethod("getRealHeight");
                } else if (sdk >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    rawWidthMethod = Display.class.getMethod("getRawWidth");
                    rawHeightMethod = Display.class.getMethod("getRawHeight");
                } else {
                    rawWidthMethod = null;
                    rawHeightMethod = null;
                }

                resolution_x = (Integer) rawWidthMethod.invoke(display);
                resolution_y = (Integer) rawHeightMethod.invoke(display);
            } catch (NoSuchMethodException e) {
                // Any reflection failure is only printed, leaving the getMetrics values in place.
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (sdk >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Point realSize = new Point();

            display.getRealSize(realSize);
            // From API 17 getRealMetrics overwrites dm with the full display size, including area
            // taken by system bars.
            display.getRealMetrics(dm);

            resolution_x = dm.widthPixels;
            resolution_y = dm.heightPixels;
        }

        Configuration configuration = activity.getResources().getConfiguration(); //获取设置的配置信息
        int ori = configuration.orientation; //获取屏幕方向

        // Forces width at least height in landscape and at most height in portrait, e.g. 1080x1920
        // read while landscape becomes 1920x1080; other orientation values keep the pair as read.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
            if (resolution_x < resolution_y) {
                int temp = resolution_x;
                resolution_x = resolution_y;
                resolution_y = temp;
            }
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            if (resolution_x > resolution_y) {
                int temp = resolution_x;
                resolution_x = resolution_y;
                resolution_y = temp;
            }
        }

        return new MTSize(resolution_x, resolution_y);
    }

    /**
     * 物理尺寸 以英寸为单位
     *
     * @param activity
     * @return
     */
    public SizeF getScreenPhysicXYByInch(Activity activity) {
        if (activity == null) {
            return null;
        }

        DisplayMetrics dm = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();

        display.getMetrics(dm);

        Point realSize = new Point(0, 0);

        display.getRealSize(realSize);

        // Pixels over pixels-per-inch on each axis give inches, e.g. 1080 px at an xdpi of 400 is
        // 2.7 in; int divided by float is float division.
        float x = (realSize.x / dm.xdpi);
        float y = (realSize.y / dm.ydpi);

        return new SizeF(x, y);
    }

    /**
     * 物理尺寸 以mm为单位;
     *
     * @param activity
     * @return
     */
    public SizeF getScreenPhysicXYByMm(Activity activity) {
        if (activity == null) {
            return null;
        }

        DisplayMetrics dm = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();

        display.getMetrics(dm);

        Point realSize = new Point(0, 0);

        display.getRealSize(realSize);

        float x = (realSize.x / dm.xdpi);
        float y = (realSize.y / dm.ydpi);

        // Same inch values as getScreenPhysicXYByInch, then each axis is passed through
        // MTMathUtils.getInch2Mm.
        x = MTMathUtils.getInch2Mm(x);
        y = MTMathUtils.getInch2Mm(y);

        return new SizeF(x, y);
    }

    /**
     * 是否是横屏
     *
     * @param ori
     * @return
     */
    public static boolean isOrientationHorizontal(int ori) {
        boolean isHorizontal = false;

        // Only ORIENTATION_LANDSCAPE yields true; undefined and other values count as neither
        // horizontal nor vertical.
        isHorizontal = Configuration.ORIENTATION_LANDSCAPE == ori;

        return isHorizontal;
    }

    /**
     * 是否是竖屏
     *
     * @param ori
     * @return
     */
    public static boolean isOrientationVertical(int ori) {
        boolean isVertical = false;

        isVertical = Configuration.ORIENTATION_PORTRAIT == ori;

        return isVertical;
    }

    /**
     * 隐藏虚拟按键(通过反射设置沉浸式全屏标志)
     */
    public void hideVirtualButton() {
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY first exists in API 19, so older versions do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Each flag is read by name through MTReflectionHelper; a null result would fail
                // on unboxing with a NullPointerException, which the catch below logs.
                int systemUiFlagLayoutHideNavigation = (Integer) MTReflectionHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION");
                int systemUiFlagLayoutFullscreen = (Integer) MTReflectionHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN");
                int systemUiFlagHideNavigation = (Integer) MTReflectionHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_HIDE_NAVIGATION");
                int systemUiFlagFullscreen = (Integer) MTReflectionHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_FULLSCREEN");
                int systemUiFlagImmersiveSticky = (Integer) MTReflectionHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_IMMERSIVE_STICKY");
                int systemUiFlagLayoutStable = (Integer) MTReflectionHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_LAYOUT_STABLE");

                // OR-ing the six flags hides the navigation and status bars, lays content out
                // behind them, and keeps them hidden, showing them only briefly after a swipe.
                Object value = systemUiFlagLayoutHideNavigation | systemUiFlagLayoutFullscreen
                        | systemUiFlagLayoutStable | systemUiFlagHideNavigation
                        | systemUiFlagFullscreen
                        | systemUiFlagImmersiveSticky;

                // The int is boxed into an Object array so the reflective call can pass it to
                // setSystemUiVisibility(int).
                Object[] params = {value};

                MTReflectionHelper.invokeInstanceMethod(mActivity.getWindow().getDecorView(),
                        "setSystemUiVisibility", new Class[] { int.class }, params);

            } catch (NullPointerException e) {
                // Only NullPointerException is caught, e.g. from a null mActivity, and it is
                // logged rather than rethrown.
                MTLog.e(TAG, "hideVirtualButton", e);
            }
        }
    }

}
