/*
 * Carries the activity, action and uri into the first permission check. Failure finishes the
 * activity. On success, "startlive" goes through a second checkLivePermission on the same helper,
 * using a DispatchResultCallback, while every other action goes straight to handleDispatch.
 */
package tv.fenlenia.jiaoyou.ui.activity;

import android.net.Uri;
import android.text.TextUtils;

import app.media.base.picker.ImagePicker;

public class DispatchTask extends ImagePicker.ImagePickerListener {
    final ActivityH5Dispatch activity;
    final String action;
    final Uri uri;

    public DispatchTask(ActivityH5Dispatch activity, String action, Uri uri) {
        this.activity = activity;
        this.action = action;
        this.uri = uri;
    }

    @Override
    public void onFail() {
        activity.finish();
    }

    @Override
    public void onSuccess() {

        // After the live check, "startlive" still reaches dispatchToWebView, which finishes
        // because only "showWebView" opens a page.
        if (TextUtils.equals(action, "startlive")) {
            ActivityH5Dispatch.getDispatchHelper(activity).checkLivePermission(activity, new DispatchResultCallback(this));
        } else {
            ActivityH5Dispatch.handleDispatch(activity, action, uri);
        }
    }
}
