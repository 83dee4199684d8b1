/*
 * Web page screen built on ActivityH5Inner and reachable by its ARouter path, whose window and
 * header are shaped by intent extras. setupWindow first applies fullscreen on tall screens. The
 * "user_full_screen" extra then sets or clears fullscreen, so an intent without it ends up
 * non-fullscreen even on a tall screen. onCreate reads "show_local_topbar" to show or hide
 * topBarLayout and always hides titleView. The screen closes on any delivered configuration change
 * and hides the soft keyboard when finishing.
 */
package tv.fenlenia.jiaoyou.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.altaza.dispatch.ActivityH5Inner;
import app.media.save.DeviceUtils;
import app.media.save.ScreenUtil;
import tv.fenlenia.jiaoyou.R;

@Route(path = "/activity/subscripth5inner")
public class ActivitySubscriptH5Inner  extends ActivityH5Inner {
    /**
     * Stays at the default false until onCreate reads the extra after super.onCreate, so
     * isShowLocalTopBar returns false for any call made before that.
     */
    public boolean showLocalTopbar=false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subscript_h5_inner;
    }

    @Override
    public void setupWindow(WindowManager.LayoutParams lp) {
        Window window = getWindow();
        // Tall-screen fullscreen is provisional; the intent check below sets or clears the same
        // flag.
        if (window != null && ScreenUtil.isTallScreen()) {
            int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
            window.setFlags(flag, flag);
        }

        try {

            Intent intent = getIntent();
            if (intent != null) {
                if (intent.getBooleanExtra("user_full_screen", false)) {
                    int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    window.setFlags(flag, flag);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        } catch (Exception ignored) {
        }
        // Flags are settled before the parent applies its own window setup.
        super.setupWindow(lp);
    }

    @Override
    public boolean isShowLocalTopBar() {
        return showLocalTopbar;
    }

    @Override
    public void finish() {
        super.finish();
        // Keyboard is dismissed after the parent's finish so it doesn't stay over the next screen.
        DeviceUtils.hideSoftInput(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change delivered here closes the page instead of keeping it.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setImmersive(false);
        // Window features must be requested before content is set, hence ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        try {

            showLocalTopbar = getIntent().getBooleanExtra("show_local_topbar", false);
        }catch (Throwable e){

        }

        // Views inherited from the parent may be absent in this layout, so each is null-checked
        // before its visibility changes.
        if (topBarLayout != null) {
            if(showLocalTopbar){
                topBarLayout.setVisibility(View.VISIBLE);
            }else {
                topBarLayout.setVisibility(View.GONE);
            }

        }
        if(titleView!=null){
            titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



}
