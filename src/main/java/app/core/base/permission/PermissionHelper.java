package app.core.base.permission;

import android.Manifest;
import android.app.Activity;

import app.media.base.picker.ImagePicker;

/** Runtime permissions of a page: asks for the missing ones, then says granted or denied. */
public class PermissionHelper {
    public interface Callback {
        void onDenied();

        void onGranted();
    }

    static final String[] BASIC = {Manifest.permission.READ_PHONE_STATE};
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};

    /** What a page from another host needs before it opens: the phone state. */
    public void requestBasic(Activity activity, Callback callback) {
        request(activity, BASIC, callback);
    }

    /** Reading the files a page's file chooser offers. */
    public void requestStorage(Activity activity, Callback callback) {
        request(activity, STORAGE, callback);
    }

    private void request(Activity activity, String[] permissions, Callback callback) {
        new ImagePicker().request(activity, permissions, new ImagePicker.ImagePickerListener() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onDenied() {
                callback.onDenied();
            }
        });
    }
}
