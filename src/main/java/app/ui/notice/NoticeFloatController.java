/*
 * Owns one floating view for an activity's notice container: it adds the view when DisplayConfig
 * allows it and removes it on a dismiss event. NoticeBaseActivity creates the controller with the
 * container it attached, calls showFloatView on each resume, forwards configuration changes and
 * DismissEvent, and calls onDestroyed last. DisplayConfig is shared state: it decides visibility
 * and text, and it is reset on dismiss.
 */
package app.ui.notice;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.display.DisplayConfig;
import app.ui.notice.floating.FloatView;

public class NoticeFloatController {
    public Activity activity;
    public ViewGroup container;
    public FloatView floatView;
    public boolean hidden = false;
    /**
     * Starts undefined, so the first configuration change is always recorded.
     */
    public int lastOrientation = Configuration.ORIENTATION_UNDEFINED;


    public NoticeFloatController(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        // Created once per controller with the application context, so the same view is reused on
        // every add.
        this.floatView = new FloatView(activity.getApplicationContext());


    }

    /**
     * 悬浮窗口创建
     *
     * @param enabled      是否启用通知
     * @param hasContainer 是否设置Container
     */
    public void showFloatView(boolean enabled, boolean hasContainer) {
        // NoticeBaseActivity passes its enabled and hasContainer flags. Nothing is shown when
        // notices are off or display is suppressed.
        if (!enabled) {
            return;
        }
        if (DisplayConfig.isSuppressed()) {
            return;
        }
        // A setting key that is present but has an empty value also keeps the view hidden.
        if (DisplayConfig.hasSetting(DisplayConfig.settingKey) && TextUtils.isEmpty(DisplayConfig.settingValue)) {
            return;
        }
        // Both DisplayConfig flags must be on and the container must be attached.
        boolean showFloat = DisplayConfig.isEnabled() && DisplayConfig.isVisible();
        if (showFloat && hasContainer) {
            boolean hasAdded = false;
            // Scans the container for this view so that repeated resumes add it once; a second
            // onResume finds it and skips the add.
            for (int i = 0; i < container.getChildCount(); i++) {
                if (container.getChildAt(i) == floatView.getView()) {
                    hasAdded = true;
                }
            }
            if (!hasAdded) {
                // The view is 85 by 36 dp, pinned to the left edge and centred vertically. Its
                // text is set only when the setting key exists.
                ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(DisplayConfig.dp(85.f),
                        DisplayConfig.dp(36.f));
                ((FrameLayout.LayoutParams) params).gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                if (DisplayConfig.hasSetting(DisplayConfig.settingKey)) {
                    floatView.setText(DisplayConfig.settingValue);
                }
                container.addView(floatView.getView(), params);
                // The listener is set only on the first add and forwards to the overridable
                // onFloatClick.
                floatView.setListener(new FloatView.FloatViewListener() {
                    @Override
                    public void onClick() {
                        onFloatClick();
                    }
                });
            }
        }
    }

    /**
     * Only records the orientation; a repeated value returns early.
     */
    public void handleConfigurationChange(Configuration newConfig) {
        if (lastOrientation == newConfig.orientation) {
            return;
        }
        lastOrientation = newConfig.orientation;
    }

    /**
     * A null event is ignored. Otherwise the view is removed, and DisplayConfig is reset even when
     * the container or view is null.
     */
    public void onEventMainThread(DismissEvent event) {
        if (event != null) {
            if (container != null && this.floatView != null) {
                hidden = false;
                container.removeView(floatView.getView());
            }
            DisplayConfig.reset();
        }
    }

    public void onFloatClick() {
    }

    public void onDestroyed() {
    }


}
