/*
 * Base FragmentActivity that lays a notice container over the page and shows push messages there
 * as styled snackbars, next to a floating view. setContentView inflates the container, stacks it
 * above the content and creates the NoticeFloatController; the layout-id overload also builds the
 * notice presenter. onResume and onPause then drive both. On the first window focus the activity
 * registers on the shared event bus, where SnackBarBean events become snackbars and DismissEvent
 * removes the floating view; onDestroy unregisters. onCreate applies the OrientationConfig chosen
 * by getDefaultOrientationConfig before super.onCreate, and startActivity rewrites custom-scheme
 * view intents.
 */
package app.ui.notice;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.altaza.base.HomeNoticeLayout;
import com.altaza.push.bean.BasePushMessage;
import com.altaza.push.bean.PushPopWindowBean;
import com.altaza.snackbar.SnackBarBean;
import com.altaza.snackbar.bar.TSnackbar;

import app.BuildFlags;
import app.analytics.Analytics;

import app.env.AppEnv;
import app.core.shared.EventBusHolder;
import app.media.save.ColorParser;
import app.media.save.JumpUtils;
import app.media.save.LogStub;
import app.media.save.ScreenUtil;
import app.media.save.SystemFeatures;
import app.chat.repo.LayoutIds;
import app.ui.presenter.NoticePresenter;
import app.ui.system.InsetsListener;
import app.media.statusbar.StatusBarUtils;

import java.lang.reflect.Field;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeBaseActivity extends FragmentActivity {

    private final static String TAG = "SnackBarBaseFragmentActivity";
    /**
     * Static, so one provider is shared by every instance; it is read and written only through the
     * two static accessors.
     */
    public static ContextProvider sContextProvider;

    /**
     * Replaced on each showPushSnackbar call; the click handlers dismiss whatever this field holds
     * when they run.
     */
    public TSnackbar snackbar;
    /**
     * Inflated in setContentView and added as the last child of the content view; it stays null
     * until setContentView runs.
     */
    public ViewGroup noticeContainer;
    /**
     * Created only by setupNotice, which only the layout-id setContentView calls; onResume and
     * onPause skip it while it is null.
     */
    public HomeNoticeLayout noticeLayout;
    public NoticePresenter noticePresenter;
    /**
     * Created on the first setContentView that inflates a container, and kept when setContentView
     * is called again.
     */
    public NoticeFloatController floatController;
    /**
     * Compared with MODE_REDIRECT and MODE_REDIRECT_ALT in onDestroy. The default -1 matches
     * neither, so the gesture context step runs only when this value is set from outside.
     */
    public int launchMode = -1;
    /**
     * Gates both snackbar handling and the floating view; it changes through setNoticeEnabled.
     */
    public boolean enabled = true;
    /**
     * Becomes true once the container is attached to the content view; the float controller adds
     * nothing without it.
     */
    public boolean hasContainer = false;
    /**
     * Lets onWindowFocusChanged register on the event bus only on the first focus change.
     */
    public boolean firstFocus = true;

    /**
     * 屏幕方向设置
     * 需设置在Activity onCreate()中
     */
    public static class OrientationConfig {
        public boolean allowRotate;//旋转标识 决定是否设置StatusBar
        public boolean allowFullscreen;//是否允许全屏 决定是否设置InsetListener
        public int orientation;//屏幕朝向

        /**
         * Neither StatusBarUtils.setup nor the container insets listener runs.
         */
        public static final OrientationConfig DEFAULT = new OrientationConfig(false, false, 0);
        /**
         * Runs StatusBarUtils.setup in fullscreen, fits the container to the system window insets,
         * and attaches the presenter with fullscreen on.
         */
        public static final OrientationConfig FULL = new OrientationConfig(true, true, 0);
        /**
         * Runs StatusBarUtils.setup without fullscreen, so no insets listener is set and the
         * presenter is not fullscreen.
         */
        public static final OrientationConfig ROTATE_ONLY = new OrientationConfig(true, false, -1);
        /** The pages with an immersive top bar: the same set-up as ROTATE_ONLY. */
        public static final OrientationConfig TOP_BAR_IMMERSE = ROTATE_ONLY;

        public OrientationConfig(boolean allowRotate, boolean allowFullscreen, int orientation) {
            this.allowRotate = allowRotate;
            this.allowFullscreen = allowFullscreen;
            this.orientation = orientation;
        }

        /**
         * Static readers used in place of field access; each one dereferences config, so a null
         * config throws.
         */
        public static boolean isRotateAllowed(OrientationConfig config) {
            return config.allowRotate;
        }

        public static boolean isFullscreenAllowed(OrientationConfig config) {
            return config.allowFullscreen;
        }

        public static int getOrientation(OrientationConfig config) {
            return config.orientation;
        }
    }

    /**
     * onCreate replaces this with getDefaultOrientationConfig unless that returns null.
     * setContentView and setupNotice read it later, so it must be settled before they run.
     */
    public OrientationConfig orientationMode = OrientationConfig.DEFAULT;

    /**
     * Unlike the layout-id overload, this one never calls setupNotice, so noticeLayout and
     * noticePresenter stay null here.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        noticeContainer = (ViewGroup) LayoutInflater.from(this).inflate(LayoutIds.containerLayout, null);
        if (findContentView(this) != null) {
            // An index equal to the child count appends the container after the page's views, so
            // it draws on top of them.
            int index = findContentView(this).getChildCount();
            findContentView(this).addView(noticeContainer, index);
            hasContainer = true;
        }

        // The null check keeps the first controller, and its first container, when this runs
        // again.
        if (floatController == null && noticeContainer != null) {
            floatController = new NoticeFloatController(this, noticeContainer);
        }

        // Only a config with allowFullscreen set, such as FULL, makes the container fit the system
        // window insets.
        if (OrientationConfig.isFullscreenAllowed(orientationMode)) {
            setupContainerInsets();
        }

    }

    /**
     * Takes the same attachment steps as the View overload, then calls setupNotice, which reads
     * the orientationMode that onCreate has already set.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        noticeContainer = (ViewGroup) LayoutInflater.from(this).inflate(LayoutIds.containerLayout, null);

        if (findContentView(this) != null) {
            int index = findContentView(this).getChildCount();
            findContentView(this).addView(noticeContainer, index);
            hasContainer = true;
        }
        if (floatController == null && noticeContainer != null) {
            floatController = new NoticeFloatController(this, noticeContainer);
        }
        if (OrientationConfig.isFullscreenAllowed(orientationMode)) {
            setupContainerInsets();
        }
        setupNotice();
    }

    /**
     * Looks up the platform content frame by id; it can be null before a content view exists,
     * which is why callers check it.
     */
    public static ViewGroup findContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Builds a fresh layout and presenter on every call and attaches them using the fullscreen
     * flag of orientationMode.
     */
    public void setupNotice() {
        noticeLayout = new HomeNoticeLayout(this);
        noticePresenter = new NoticePresenter(this);
        noticePresenter.attach(noticeLayout, OrientationConfig.isFullscreenAllowed(orientationMode));
    }

    public static ContextProvider getContextProvider() {
        return sContextProvider;
    }

    public static void setContextProvider(ContextProvider provider) {
        NoticeBaseActivity.sContextProvider = provider;
    }

    /**
     * The launch modes that make onDestroy restore the gesture manager's context. They are public
     * and non-final, so they can be reassigned.
     */
    public static int MODE_REDIRECT = 100;
    public static int MODE_REDIRECT_ALT = 101;

    /**
     * Read once in onCreate; a subclass can override it, and returning null keeps DEFAULT.
     */
    public OrientationConfig getDefaultOrientationConfig() {
        return OrientationConfig.DEFAULT;
    }

    /**
     * Delivered on the main thread only after the bus registration in onWindowFocusChanged. It is
     * forwarded only when a controller exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DismissEvent event) {
        if (floatController != null) {
            floatController.onEventMainThread(event);
        }
    }

    /**
     * Shows a snackbar only when notices are enabled, this activity is the top one in the
     * foreground task, and the list is non-empty. Only the first message is used, and only if it
     * is a PushPopWindowBean; a list of three such beans shows just the first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SnackBarBean bean) {
        if (enabled) {
            LogStub.logInfo("PushNotification", "SnackBarBaseActivity--onEventMainThread------收到通知");
            if (bean == null) {
                return;
            }
            if (!isTopActivity()) {
                return;
            }
            if (bean.snackbar == null || bean.snackbar.size() <= 0) {
                return;
            }
            LogStub.logInfo("PushNotification", "bean.snackbar.size()===" + bean.snackbar.size());
            BasePushMessage basePushMessage = bean.snackbar.get(0);
            if (basePushMessage == null) {
                return;
            }
            if (basePushMessage instanceof PushPopWindowBean) {
                PushPopWindowBean popWindowBean = (PushPopWindowBean) basePushMessage;
                LogStub.logInfo("PushNotification", "bean.snackbar.size()===" + bean.snackbar.size());
                showPushSnackbar(popWindowBean);
            }
        }
    }

    /**
     * 获取顶部Activity信息
     */
    public ActivityManager.RunningTaskInfo getTopTask() {
        // Asks for at most one running task and treats the first entry as the foreground task.
        // Returns null when the list is null or empty.
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> topList = manager.getRunningTasks(1);
        if (topList != null && !topList.isEmpty()) {
            return topList.get(0);
        }
        return null;
    }

    public final boolean isTopActivity() {
        // Matches the top task's top activity against this app's package and this class's
        // canonical name; the log message is written only on a match.
        if (isTopActivityOf(getTopTask(), getPackageName(), getClass().getCanonicalName())) {
            String message = (getPackageName() + "  \n     SimpleName====" + this.getClass().getSimpleName() + "\n" +
                    "     name===" + this.getClass().getName());
            LogStub.logInfo("zs", message);
            return true;
        }
        return false;
    }

    /**
     * A null task gives false; otherwise both the package and the class name must be equal.
     */
    public boolean isTopActivityOf(ActivityManager.RunningTaskInfo topTask, String packageName, String className) {
        if (topTask != null) {
            ComponentName topActivity = topTask.topActivity;
            return topActivity.getPackageName().equals(packageName) && topActivity.getClassName().equals(className);
        }
        return false;
    }

    /**
     * Walks four named InputMethodManager view fields and nulls any field holding a view whose
     * context is the given one. The version check limits this to API level 23 and below. Each
     * field has its own try, so a missing name skips only that field.
     */
    public static void clearInputMethodLeak(Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            return;
        }
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        String[] reflectNames = new String[]{"mCurRootView", "mServedView", "mNextServedView", "mLastSrvView"};
        for (String name : reflectNames) {
            try {
                Field reflectField = imm.getClass().getDeclaredField(name);
                if (!reflectField.isAccessible()) {
                    reflectField.setAccessible(true);
                }
                Object value = reflectField.get(imm);
                if (value != null && value instanceof View) {
                    View view = (View) value;
                    if (view.getContext() == context) { // 被InputMethodManager持有引用的context是想要目标销毁的
                        reflectField.set(imm, null); // 置空，破坏掉path to gc节点
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the given context into the static manager singleton of the reflected class. This
     * happens only when the feature check passes and the singleton exists; reflection failures are
     * printed and swallowed.
     */
    public static void restoreGestureBoostContext(Context context) {
        if (!SystemFeatures.isGestureBoostAvailable()) {
            return;
        }
        try {
            Class<?> gestureBoostManagerClass = Class.forName("android.gestureboost.GestureBoostManager");
            Field instanceField = gestureBoostManagerClass.getDeclaredField("sGestureBoostManager");
            instanceField.setAccessible(true);
            Field contextField = gestureBoostManagerClass.getDeclaredField("mContext");
            contextField.setAccessible(true);
            Object manager = instanceField.get(null);
            if (manager != null) {
                contextField.set(manager, context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the new configuration so the controller can record the orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (floatController != null) {
            floatController.handleConfigurationChange(newConfig);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When BuildFlags asks for a restart, a fixed target activity starts in a cleared new task
        // and this process is killed. A failure to start it is sent to Analytics.
        if (BuildFlags.INSTANCE.shouldRestart()) {
            try {
                Intent intent = new Intent(this, Class.forName("tv.fenlenia.jiaoyou.ui.activity.CoverActivity"));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
                Analytics.getInstance().logMessage(TAG, "resetStart");
            } catch (Exception e) {
                Analytics.getInstance().logException(TAG, e);
                e.printStackTrace();
            }
        }
        // Every step below runs before super.onCreate; a null config leaves DEFAULT in place.
        OrientationConfig config = getDefaultOrientationConfig();
        if (config != null) {
            orientationMode = config;
        }
        // Only on API 26: for a translucent or floating activity, the recorded orientation is
        // reset to unspecified and the outcome is logged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (ActivityUtils.isTranslucentActivity(this)) {
                boolean fixed = ActivityUtils.fixActivityOrientation(this);
                Analytics.getInstance().logEvent(toString(), "fixOrientation", 59, Build.VERSION.CODENAME, String.valueOf(fixed));
            }
        }

        // Only configs with allowRotate set, FULL and ROTATE_ONLY, reach StatusBarUtils.setup.
        if (OrientationConfig.isRotateAllowed(orientationMode)) {
            StatusBarUtils.setup(getWindow(), OrientationConfig.isFullscreenAllowed(orientationMode), OrientationConfig.getOrientation(orientationMode));
        }

        super.onCreate(savedInstanceState);
    }

    /**
     * On API 26 a translucent or floating activity ignores every orientation request; all other
     * cases pass through to the platform.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (ActivityUtils.isTranslucentActivity(this)) {
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    public void startActivity(Intent intent) {
        // Every intent passes through redirectAltazaScheme, which may swap it for a new explicit
        // intent; a null intent stays null.
        super.startActivity(ActivityUtils.redirectAltazaScheme(intent));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Bus registration waits for the first focus change, so events arrive only after the window
     * has had focus; the isRegistered check prevents a second registration.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (firstFocus) {
            firstFocus = false;
            if (!EventBusHolder.getInstance().getEventBus().isRegistered(this)) {
                EventBusHolder.getInstance().getEventBus().register(this);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The controller is asked again on every resume and checks for an existing floating view
        // before adding one.
        if (floatController != null) {
            floatController.showFloatView(enabled, hasContainer);
        }
        if (noticeLayout != null) {
            noticeLayout.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (noticeLayout != null) {
            noticeLayout.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus and clears input method references before super.onDestroy. The
        // gesture context is reset to the application context only for the two redirect modes, and
        // the controller hook runs last.
        if (EventBusHolder.getInstance().getEventBus().isRegistered(this)) {
            EventBusHolder.getInstance().getEventBus().unregister(this);
        }
        clearInputMethodLeak(this);
        if (launchMode == MODE_REDIRECT || launchMode == MODE_REDIRECT_ALT) {
            restoreGestureBoostContext(AppEnv.getAppContext());
        }
        super.onDestroy();
        if (floatController != null) {
            floatController.onDestroyed();
        }

    }

    /**
     * Affects later SnackBarBean events and the next onResume; a snackbar or floating view already
     * on screen stays.
     */
    public void setNoticeEnabled(boolean value) {
        enabled = value;
    }


    /**
     * Makes the container fit the system window insets and hands them to InsetsListener; does
     * nothing while the container is null.
     */
    public void setupContainerInsets() {
        if (noticeContainer != null) {
            noticeContainer.setFitsSystemWindows(true);
            ViewCompat.setOnApplyWindowInsetsListener(noticeContainer, new InsetsListener());
        }
    }


    /**
     * Builds, styles and shows a snackbar in noticeContainer from one pop-window bean, returning
     * early if either is null.
     */
    public final void showPushSnackbar(final PushPopWindowBean popWindowBean) {

        if (popWindowBean == null) {
            return;
        }
        if (noticeContainer == null) {
            return;
        }
        // Trims the bean's subtitle in place, so the caller's object changes too.
        if (popWindowBean.subTitle != null) {
            popWindowBean.subTitle = popWindowBean.subTitle.trim();
        }
        if (popWindowBean != null && noticeContainer != null) {

            snackbar = TSnackbar.make(getApplicationContext(), noticeContainer, popWindowBean.subTitle, popWindowBean.getDismissTimeout());
            TSnackbar.SnackbarLayout snackbarLayout = (TSnackbar.SnackbarLayout) snackbar.getView();
            // A non-empty image URL wins over the bundled image resource.
            if (!TextUtils.isEmpty(popWindowBean.image)) {
                snackbar.setImageUrl(popWindowBean.image);
            } else {
                snackbar.setImageResource(popWindowBean.imageRes);
            }

            // The action button is shown only when it has text.
            if (!TextUtils.isEmpty(popWindowBean.actionViewText)) {
                snackbarLayout.getActionView().setVisibility(View.VISIBLE);
                snackbarLayout.getActionView().setText(popWindowBean.actionViewText);
            } else {
                snackbarLayout.getActionView().setVisibility(View.GONE);
            }
            snackbar.setTitle(popWindowBean.title);
            if (popWindowBean.subTitle != null) {
                snackbar.setMessage(popWindowBean.subTitle.trim());
            }
            // The body and the action button handle clicks the same way. With a scheme set, they
            // jump to it and dismiss the snackbar; with an empty scheme the click does nothing and
            // the snackbar stays.
            snackbarLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(popWindowBean.scheme)) {
                        return;
                    }
                    JumpUtils.JumpBuilder.create(popWindowBean.scheme)
                            .setShare(false).setUid(ActivityUtils.emptyText).jump(NoticeBaseActivity.this);
                    NoticeBaseActivity.this.snackbar.dismiss();
                }
            });
            snackbarLayout.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(popWindowBean.scheme)) {
                        return;
                    }
                    JumpUtils.JumpBuilder.create(popWindowBean.scheme)
                            .setShare(false).setUid(ActivityUtils.emptyText).jump(NoticeBaseActivity.this);
                    NoticeBaseActivity.this.snackbar.dismiss();
                }
            });

            // Forwards the show and dismiss events to the overridable hooks at the end of this
            // class.
            snackbar.setCallback(new TSnackbar.Callback() {
                @Override
                public void onShown(TSnackbar transientBottomBar, int event) {
                    super.onShown(transientBottomBar, event);
                    onSnackbarShown();
                }

                @Override
                public void onDismissed(TSnackbar transientBottomBar) {
                    super.onDismissed(transientBottomBar);
                    onSnackbarDismissed();
                }
            });

            LogStub.logInfo("PushNotification", "只有一个通知");
            try {

                // A ColorParser.parse result of -1 counts as no colour. If only one end parses to
                // a value c, that value fills both ends and gives a flat c-to-c fill. If neither
                // parses, the default background stays, and an exception here skips only this
                // styling.
                int BgStartColor = ColorParser.parse(popWindowBean.getBgStartColor());
                int BgEndColor = ColorParser.parse(popWindowBean.getBgEndColor());
                if ((BgStartColor != -1) && (BgEndColor == -1)) {
                    BgEndColor = BgStartColor;
                } else if ((BgStartColor == -1) && (BgEndColor != -1)) {
                    BgStartColor = BgEndColor;
                }
                if (BgStartColor != -1 || BgEndColor != -1) {
                    int[] colors = new int[]{BgStartColor, BgEndColor};
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                    gradientDrawable.setColors(colors);
                    gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    gradientDrawable.setCornerRadius(ScreenUtil.dpToPx(10.0f));
                    if (((TSnackbar.SnackbarLayout) snackbar.getView()).getLayout() != null) {
                        ((TSnackbar.SnackbarLayout) snackbar.getView()).getLayout().setBackground(gradientDrawable);
                    }
                }
            } catch (Exception e) {
                LogStub.logInfo(TAG, "---showSnackbar---error:" + e.getMessage());
            }

            // The inner try keeps action-view gradient errors from stopping the text colours. An
            // error among the text colours skips the rest of them, but show still runs.
            try {
                try {
                    int actionViewStartColor = ColorParser.parse(popWindowBean.getActionViewStartColor());
                    int actionViewEndColor = ColorParser.parse(popWindowBean.getActionViewEndColor());
                    if ((actionViewStartColor != -1) && (actionViewEndColor == -1)) {
                        actionViewEndColor = actionViewStartColor;
                    } else if ((actionViewStartColor == -1) && (actionViewEndColor != -1)) {
                        actionViewStartColor = actionViewEndColor;
                    }
                    if (actionViewStartColor != -1 || actionViewEndColor != -1) {
                        int[] colors = new int[]{actionViewStartColor, actionViewEndColor};
                        // Keeps GradientDrawable's default orientation and uses 15 dp corners,
                        // unlike the 10 dp left-to-right body background.
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setColors(colors);
                        gradientDrawable.setCornerRadius(ScreenUtil.dpToPx(15.0f));
                        if (((TSnackbar.SnackbarLayout) snackbar.getView()).getActionView() != null) {
                            ((TSnackbar.SnackbarLayout) snackbar.getView()).getActionView().setBackground(gradientDrawable);
                        }
                    }
                } catch (Exception e) {
                    LogStub.logInfo(TAG, "---showSnackbar---error:" + e.getMessage());
                }
                // Each text colour is applied only when its view exists and the parse did not
                // return -1.
                int actionViewTextColor = ColorParser.parse(popWindowBean.actionViewTextColor);
                if (((TSnackbar.SnackbarLayout) snackbar.getView()).getActionView() != null && actionViewTextColor != -1) {
                    ((TSnackbar.SnackbarLayout) snackbar.getView()).getActionView().setTextColor(actionViewTextColor);
                }
                int titleColor = ColorParser.parse(popWindowBean.titleColor);
                if (((TSnackbar.SnackbarLayout) snackbar.getView()).getTitleView() != null && titleColor != -1) {
                    ((TSnackbar.SnackbarLayout) snackbar.getView()).getTitleView().setTextColor(titleColor);
                }
                int contentColor = ColorParser.parse(popWindowBean.contentColor);
                if (((TSnackbar.SnackbarLayout) snackbar.getView()).getMessageView() != null && contentColor != -1) {
                    ((TSnackbar.SnackbarLayout) snackbar.getView()).getMessageView().setTextColor(contentColor);
                }
            } catch (Exception e) {
                LogStub.logInfo(TAG, "---showSnackbar---error:" + e.getMessage());
            }
            snackbar.show();
        }

    }

    /**
     * Snackbar showing event
     */
    public void onSnackbarShown() {
    }

    /**
     * Snackbar dismissed event
     */
    public void onSnackbarDismissed() {
    }

}
