/*
 * Loads the native crash library once and, on init, passes it the crash directory and the SDK
 * identifiers so native crash output goes there. Loading is tried in the static initializer and
 * again in init if it failed. initial runs only when the library is loaded and the SDK config
 * exists. Empty identifiers become "non", matching the placeholders used in the Java-side zip
 * names.
 */
package com.qihoo.livecloud.crashupload;

import android.text.TextUtils;
import android.util.Log;

import com.qihoo.livecloud.sdk.QHVCSdk;
import com.qihoo.livecloud.sdk.QHVCSdkConfig;
import com.qihoo.livecloud.tools.Logger;
import com.qihoo.livecloud.tools.SDKUtils;
import com.qihoo.livecloud.tools.Stats;

public class QHVCNativeCrashHandler {

    /**
     * Static and sticky: once true, loadSo does not load the library again.
     */
    private static boolean loadSoSuccess;

    static {
        // Runs when the class is first initialized; init retries the load if it failed here.
        loadSo();
    }

    private QHVCSdkConfig mConfig;

    private QHVCNativeCrashHandler() {
    }

    public static QHVCNativeCrashHandler getInstance() {
        return QHVCNativeCrashHandlerHold.instance;
    }

    public static class QHVCNativeCrashHandlerHold {
        private static QHVCNativeCrashHandler instance = new QHVCNativeCrashHandler();

        private QHVCNativeCrashHandlerHold() {
        }
    }

    private static void loadSo() {
        if (!loadSoSuccess) {
            loadSoSuccess = SDKUtils.loadLibrary(Stats.getContext(), "qhvc_breakpad");
        }
    }

    public void init(String path){
        mConfig = QHVCSdk.getInstance().getConfig();

        if (!TextUtils.isEmpty(path)) {
            String crashPath = path;
            // Removes one trailing slash, for example ".../Crash/log/" becomes ".../Crash/log".
            if (crashPath.endsWith("/")) {
                crashPath = crashPath.substring(0, crashPath.length() - 1);
            }
            loadSo();
            if (mConfig != null) {
                if (loadSoSuccess) {
                    initial(crashPath, checkParam(mConfig.getBusinessId()),
                            checkParam(mConfig.getAppVersion()),
                            checkParam(mConfig.getMachineId()),
                            checkParam(mConfig.getUserId()));
                }
            } else {
                Logger.e(DefaultExceptionHandler.TAG, "ERROR! QHVCSdkConfig is null, QHVCNativeCrashHandler can't initialized.");
            }
        }
    }

    /**
     * Maps null or empty values to "non" and returns other values unchanged.
     */
    private static synchronized String checkParam(String paramsValue) {
        if (TextUtils.isEmpty(paramsValue)) {
            paramsValue = "non";
        }
        return paramsValue;
    }

    private static void nativeCrashCallback(String crashZipName) {
        Log.i("nora", "nora, nativeCrash, nativeCrashCallback, path : " + crashZipName);
        Logger.i("Logger", "nora, nativeCrashCallback, path= " + crashZipName );
    }


    private native void initial(String path, String appKey, String appVer, String machineId, String userId);

    private native void crashTest1();

    public void crashTest() {
        crashTest1();
    }

}
