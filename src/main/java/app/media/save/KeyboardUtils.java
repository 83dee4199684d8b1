/*
 * Detects and controls the soft keyboard, and offers small page helpers for byte sizes, shareable
 * file URIs and the notification service. Keyboard visibility is worked out from geometry. The
 * decor view's height is compared with the bottom of the window's visible display frame, after
 * subtracting a navigation bar height. That height comes from the gap between the display's real
 * metrics and the app's metrics.
 */
package app.media.save;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import app.env.AppEnv;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

public class KeyboardUtils implements ViewTreeObserver.OnGlobalLayoutListener {
    public static HashMap<?, KeyboardUtils> instances = new HashMap<Object, KeyboardUtils>();

    public static int getNavigationBarHeight(final Context context) {
        WindowManager windowManager = null;
        // An Activity's own WindowManager is preferred; other contexts use the window system
        // service.
        if (context instanceof Activity) {
            windowManager = ((Activity)context).getWindowManager();
        } else {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        if (windowManager == null) {
            return 0;
        }

        final Display display = windowManager.getDefaultDisplay();
        DisplayMetrics totalMetrics = new DisplayMetrics();
        // Below JELLY_BEAN_MR1 the real metrics are not read, so the full size stays 0, both gaps
        // are zero or negative, and the result is 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(totalMetrics);
        }
        final int fullHeight = totalMetrics.heightPixels;
        final int fullWidth = totalMetrics.widthPixels;

        DisplayMetrics appMetrics = new DisplayMetrics();
        display.getMetrics(appMetrics);
        final int appHeight = appMetrics.heightPixels;
        final int appWidth = appMetrics.widthPixels;

        // The height gap is used first, and the width gap only when there is no height gap, as
        // with a bar at the side in landscape. For example, real 1080x2340 and app 1080x2214 give
        // 126.
        final int gap = fullHeight - appHeight;
        if (gap > 0) {
            return gap;
        }

        return Math.max(fullWidth - appWidth, 0);
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isKeyboardShowingActivity(Activity activity) {
        if (activity == null) {
            return false;
        }

        return isKeyboardShowingWindow(activity.getWindow());
    }

    public static boolean isKeyboardShowingGroup(ViewGroup group) {
        if (group == null) {
            return false;
        }
        int currentHeight = group.getHeight();
        final Rect frame = new Rect();

        group.getWindowVisibleDisplayFrame(frame);

        // The keyboard counts as showing when the space below the visible frame is larger than the
        // bar. For example, height 2340, frame bottom 1400 and bar 126 leave 814, so true; with no
        // keyboard, 2340 - 2214 - 126 = 0, so false.
        return currentHeight - frame.bottom - getNavigationBarHeight(group.getContext()) > 0;
    }

    public static boolean isKeyboardShowingWindow(Window window) {
        if (window == null || !(window.getDecorView() instanceof ViewGroup)) {
            return false;
        }
        return isKeyboardShowingGroup((ViewGroup) window.getDecorView());
    }

    public static void toggleSoftInputIfHidden(Activity activity) {
        // Visibility is checked first because toggling an open keyboard would close it.
        if (isKeyboardShowingActivity(activity)) {
            return;
        }
        toggleSoftInput();
    }

    public static void toggleSoftInput() {
        InputMethodManager imm =
                (InputMethodManager) AppEnv.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    public void onGlobalLayout() {
    }

    // Helpers for pages: the keyboard, sizes, file URIs, notifications.

    /** Hides the soft keyboard of the activity's focused view. */
    public static void hideSoftInput(Activity activity) {
        // Falls back to the decor view when nothing has focus, so a window token is still
        // available. The activity must not be null; hideKeyboard(Activity) checks that.
        View focus = activity.getCurrentFocus();
        hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
    }

    /** The same for a page's activity, which is null once the page is detached. */
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            hideSoftInput(activity);
        }
    }

    /** A byte count as the settings page shows it: "0B", "512B", "1.5KB", "2.0MB", "1.2GB". */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            // Below 1024 the exact count is printed with no decimals.
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        // Divides at least once, then keeps dividing while the value is 1024 or more and a larger
        // unit remains, so TB is the largest unit. For example, 1,610,612,736 bytes becomes
        // 1,572,864, then 1536, then 1.5, giving "1.5GB". Locale.US keeps the decimal point as a
        // dot.
        do {
            value /= 1024;
            unit++;
        } while (value >= 1024 && unit < units.length - 1);
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }

    /** A content URI other apps may read for a file of this app (its FileProvider). */
    public static Uri getFileUri(Context context, File file) {
        // The authority is the package name plus ".fileProvider"; FileProvider.getUriForFile
        // throws when no provider with that authority covers the file.
        return androidx.core.content.FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
    }

    public static NotificationManager getNotificationManager() {
        return (NotificationManager) AppEnv.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
