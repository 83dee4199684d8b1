/*
 * Adjusts a window's status bar through flags and colour. setLightMode only switches icon shade,
 * while setStatusBar and setTransparentStatusBar also set the background and end by calling
 * setLightMode. Several setters are aliases that pass straight through. Every method ignores a
 * null window.
 */
package app.media.statusbar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Status bar colour, icon style and transparency of a window. */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** Dark icons on a light status bar when light is true, light icons otherwise. */
    public static void setLightMode(Window window, boolean light) {
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        // Reading the current flags first keeps every other system UI flag as it was.
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clearing the flag gives light icons, which suits a dark bar.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * setStatusBarMode, setStatusBarLightMode, setStatusBarStyle and setStatusBarLight all just
     * call setLightMode.
     */
    public static void setStatusBarMode(Window window, boolean light) {
        setLightMode(window, light);
    }

    public static void setStatusBarLightMode(Window window, boolean light) {
        setLightMode(window, light);
    }

    public static void setStatusBarStyle(Window window, boolean light) {
        setLightMode(window, light);
    }

    public static void setStatusBarLight(Window window, boolean light) {
        setLightMode(window, light);
    }

    /** A white status bar with dark icons when light is true. */
    public static void setStatusBar(Window window, boolean light) {
        if (window == null) {
            return;
        }
        // A status bar colour takes effect only when the window draws the system bar background.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // light gives a white bar with dark icons; otherwise the bar is black with light icons.
        window.setStatusBarColor(light ? Color.WHITE : Color.BLACK);
        setLightMode(window, light);
    }

    /** The content is laid out under a transparent status bar; the icons are dark when light is true. */
    public static void setTransparentStatusBar(Window window, boolean light) {
        if (window == null) {
            return;
        }
        // The translucent flag would draw its own tint over the transparent colour, so it is
        // cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lets content draw under the bar, and LAYOUT_STABLE keeps the insets
        // the same as bars show or hide. The caller must pad content away from the bar, for
        // example by getStatusBarHeight.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setLightMode(window, light);
    }

    public static void setStatusBarTransparent(Window window, boolean light) {
        setTransparentStatusBar(window, light);
    }

    /**
     * Sets up the status bar of an activity that allows it: transparent over the content when
     * fullscreen is allowed, white otherwise; orientation 0 asks for dark icons, -1 keeps them.
     */
    public static void setup(Window window, boolean fullscreenAllowed, int orientation) {
        // Every orientation other than 0, -1 included, gives false here, which clears the light
        // flag and shows light icons.
        boolean light = orientation == 0;
        if (fullscreenAllowed) {
            setTransparentStatusBar(window, light);
        } else {
            // The orientation is not used on this branch. For example, setup(w, false, -1) still
            // gives a white bar with dark icons.
            setStatusBar(window, true);
        }
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own dimension by name. If it is not found, the id is 0 and the
        // height returned is 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
