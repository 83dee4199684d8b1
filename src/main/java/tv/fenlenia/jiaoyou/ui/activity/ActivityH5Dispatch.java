/*
 * Hidden pass-through screen that turns a launch URI into a route: onCreate takes the action from
 * the URI's first path segment and keeps the URI. onResume then passes both to
 * checkPrivacyAndDispatch. That method shows a privacy dialog when one is needed, and dispatch
 * continues only on accept. startDispatchFlow then has a lazily created ImagePicker run a
 * permission check with a DispatchTask, whose success reaches dispatchToWebView through
 * handleDispatch. There a "showWebView" action opens ActivityH5Inner with a built URL and any
 * other action just finishes, so every completed path closes this screen.
 */
package tv.fenlenia.jiaoyou.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.chat.jump.SchemeJumper;
import com.altaza.dispatch.ActivityH5Inner;
import app.chat.model.GestureClassifier;
import app.chat.model.PrivacyConfig;
import app.chat.trace.TraceLogger;
import app.core.base.BaseActivity;
import app.media.base.dialog.PrivacyDialog;
import app.media.base.picker.ImagePicker;
import app.media.base.picker.privacy.PrivacyManager;
import app.media.prefs.PrivacyPrefs;
import app.media.save.JumpUtils;
import app.media.save.LogStub;
import app.router.London;

public class ActivityH5Dispatch extends BaseActivity {
    public static final String TAG = ActivityH5Dispatch.class.getSimpleName();
    /**
     * Shared singleton whose needShowDialog decides whether the consent dialog appears before any
     * dispatch.
     */
    public final PrivacyManager privacyHelper = PrivacyManager.getInstance();

    /**
     * Set only in onCreate from the path's first segment and read on each onResume.
     */
    public String dispatchAction;
    public Uri dispatchUri;
    /**
     * Captured from the URI's "from" query parameter in dispatchToWebView and forwarded as an
     * extra by startTargetActivity.
     */
    public String fromSource;

    /**
     * Created on first use in startDispatchFlow; DispatchTask reaches it through getDispatchHelper
     * for the extra live-permission check.
     */
    public ImagePicker dispatchHelper;

    /**
     * Static bridge so DispatchTask and DispatchResultCallback can reach dispatchToWebView once
     * their permission checks succeed.
     */
    public static void handleDispatch(ActivityH5Dispatch activity, String action, Uri uri) {
        activity.dispatchToWebView(action, uri);
    }

    public static ImagePicker getDispatchHelper(ActivityH5Dispatch activity) {
        return activity.dispatchHelper;
    }

    public void checkPrivacyAndDispatch(String action, Uri uri) {
        // 是否需要弹框
        if (privacyHelper.needShowDialog()) {
            PrivacyConfig info = GestureClassifier.privacyConfig;

            PrivacyDialog mStartH5PrivacyDialog = new PrivacyDialog(ActivityH5Dispatch.this, info.getTitle(),
                    info.getContent(), info.getLinkText());

            // With the dialog shown, dispatch continues only from onAccept; onReject and
            // onItemClick never start it.
            mStartH5PrivacyDialog.setOnActionListener(new PrivacyDialog.OnActionListener() {
                @Override
                public void onReject() {
                    // 隐私政策
                    SchemeJumper.open(ActivityH5Dispatch.this, "scheme_private");
                    // Rejecting opens the privacy scheme page and stores false, leaving the
                    // dispatch unstarted.
                    PrivacyPrefs.setAgreed(false);
                }

                @Override
                public void onAccept() {

                    // Agreement is recorded in both the manager and the prefs before the flow
                    // starts.
                    privacyHelper.markAgreed();
                    PrivacyPrefs.setAgreed(true);
                    startDispatchFlow(action, uri);

                }

                @Override
                public void onItemClick(Object postion) {
                }
            });
            mStartH5PrivacyDialog.show();
        } else {
            startDispatchFlow(action, uri);
        }
    }

    // 启动 dispatch 流程：先初始化 helper 再执行 task
    public final void startDispatchFlow(String action, Uri uri) {
        // A null uri is logged as the literal text "uri is null" rather than failing here.
        TraceLogger.getInstance().log("dispatch", action + " - " + (uri != null ? uri.toString() : "uri is null"));

        // 初始化 helper（只初始化一次）
        if (dispatchHelper == null) {
            // Kept after creation, so repeated resumes reuse one picker.
            dispatchHelper = new ImagePicker();
        }
        // 已完成初始化，执行 task
        DispatchTask task = new DispatchTask(ActivityH5Dispatch.this, action, uri);
        // The task's onSuccess or onFail decides what happens next, either routing or finishing.
        dispatchHelper.checkPermission(ActivityH5Dispatch.this, task);
    }

    public final void dispatchToWebView(String action, Uri uri) {
        // Read before routing so startTargetActivity can attach it; London.handleUri runs for
        // every action, not just "showWebView".
        fromSource = uri.getQueryParameter("from");
        London.handleUri(ActivityH5Dispatch.this, uri);
        String web_url;
        if (TextUtils.equals(action, "showWebView")) {

            String webUrl = uri.getQueryParameter("url");
            String uid = uri.getQueryParameter("uid");
            // Combines the "url" and "uid" query values into the page address passed on under the
            // "URL" extra.
            web_url = JumpUtils.JumpBuilder.buildUrl(webUrl, uid, null, null, "");
            LogStub.logDebug(TAG, "method = " + action);
            LogStub.logDebug(TAG, "value = " + web_url);

            startTargetActivity(ActivityH5Inner.class, "URL", web_url, 34);
        } else {
            finish();
        }

    }


    /**
     * Extras are added only when non-empty, and finish() runs even when clazz is null, so this
     * screen always closes.
     */
    public final void startTargetActivity(Class clazz, String key, String value, int requestCode) {
        if (clazz != null) {
            Intent intent = new Intent(ActivityH5Dispatch.this, clazz);
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                intent.putExtra(key, value);
            }
            if (!TextUtils.isEmpty(fromSource)) {
                intent.putExtra("from", fromSource);
            }
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result, whatever its code, closes this screen.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置窗口隐藏，仅作为路由跳转的中转 Activity

        setVisible(false);

        // 解析 URI 数据
        try {
            // Any exception while reading or parsing the data is caught below and closes the
            // screen.
            String data = getIntent().getDataString();
            LogStub.logDebug(TAG, "data = " + data);
            Uri uri = Uri.parse(data);

            if (uri == null ) {
                finish();
                return;
            }

            String path = uri.getPath();
            if (TextUtils.isEmpty(path)) {
                finish();
                return;
            }

            // For a path "/showWebView" the split gives ["", "showWebView"], so index 1 is the
            // action; a path of "/" yields an empty array and finishes.
            String[] array = path.split("/");
            if (array.length <= 1) {
                finish();
                return;
            }
             dispatchAction = array[1];

            dispatchUri = uri;
        } catch (Exception e) {
            LogStub.logDebug(TAG, e.toString());
            finish();
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, using the fields stored by onCreate.
        checkPrivacyAndDispatch(dispatchAction, dispatchUri);
    }

}
