/*
 * Asks for a fixed set of runtime permissions through the permission library's
 * ActivityPermissionRequest and reports the outcome through a two-method Callback. requestBasic
 * and requestStorage only choose the permission array. request builds the library call, supplies
 * the activity through a lambda and maps the library's list-taking results onto onGranted or
 * onDenied. The lists of which permissions were granted or denied are dropped, so a caller learns
 * only the overall outcome.
 */
package app.core.base.permission;

import android.Manifest;
import android.app.Activity;

import java.util.List;

import permission.callback.PermissionCallback;
import permission.request.ActivityPermissionRequest;

/** Runtime permissions of a page: asks the system for the missing ones, then says granted or denied. */
public class PermissionHelper {
    public interface Callback {
        void onDenied();

        void onGranted();
    }

    /**
     * Each set holds a single permission, so the overall outcome is the outcome for that one
     * permission.
     */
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

    /**
     * Builds a fresh request on every call, and the helper keeps no state. One instance can
     * therefore run several requests, each answering its own callback.
     */
    private void request(Activity activity, String[] permissions, Callback callback) {
        new ActivityPermissionRequest(() -> activity)
                .setPermissions(permissions)
                .setCallback(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissionList) {
                        callback.onGranted();
                    }

                    @Override
                    public boolean shouldShowRationale(List<String> permissionList) {
                        // The system's prompt is shown; the page has no rationale of its own.
                        return false;
                    }

                    @Override
                    public void onDenied(List<String> permissionList) {
                        callback.onDenied();
                    }
                })
                .request();
    }
}
