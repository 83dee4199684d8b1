/*
 * Listener for the live-permission check that DispatchTask starts for "startlive": failure
 * finishes the dispatch activity, success hands the task's action and uri to handleDispatch.
 */
package tv.fenlenia.jiaoyou.ui.activity;

import app.media.base.picker.ImagePicker;

public class DispatchResultCallback extends ImagePicker.ImagePickerListener {

    final DispatchTask task;

    public DispatchResultCallback(DispatchTask task) {
        this.task = task;
    }

    @Override
    public void onFail() {

        task.activity.finish();
    }

    @Override
    public void onSuccess() {
        DispatchTask t = this.task;
        ActivityH5Dispatch.handleDispatch(t.activity, t.action, t.uri);
    }
}
