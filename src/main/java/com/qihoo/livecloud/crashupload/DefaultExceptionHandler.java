/*
 * Captures uncaught Java exceptions into a text report, zips it into a crash directory and uploads
 * the archive, and hands native crash capture to QHVCNativeCrashHandler. init reads the cloud
 * control switches first. Only when a switch is 1 does it install this object as the default
 * handler, keeping the previous one, or start native capture. On a crash, uncaughtException dumps,
 * zips, deletes the text file and uploads, in that order; the steps pass mCrashTime,
 * mCrashFileName and mCrashZipFileName to each other through fields. uploadCrashZipFile separately
 * rescans the directory after a delay, and each file is deleted only when its upload succeeds.
 */
package com.qihoo.livecloud.crashupload;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.qihoo.livecloud.sdk.QHVCSdk;
import com.qihoo.livecloud.sdk.QHVCSdkConfig;
import com.qihoo.livecloud.tools.CloudControlManager;
import com.qihoo.livecloud.tools.CloudControlTrans;
import com.qihoo.livecloud.tools.DeviceIDUtils;
import com.qihoo.livecloud.tools.Logger;
import com.qihoo.livecloud.tools.MD5;
import com.qihoo.livecloud.tools.ModuleVersion;
import com.qihoo.livecloud.tools.NetUtil;
import com.qihoo.livecloud.tools.Stats;
import com.qihoo.livecloud.upload.LiveCloudUploadConfig;
import com.qihoo.livecloud.upload.OnUploadListener;
import com.qihoo.livecloud.upload.config.SDKUploadControl;
import com.qihoo.livecloud.upload.core.LiveCloudUploadManager;
import com.qihoo.livecloud.upload.utils.UploadError;
import com.qihoo.livecloud.upload.utils.UploadUtil;
import com.qihoo.livecloud.utils.FileUtils;
import com.qihoo.livecloud.utils.ZipUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;
import java.util.zip.ZipOutputStream;

public class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "LiveCloud_crashUpload";
    private static final String CRASH_BUCKET = "android-crash-report";
    /**
     * Handler that was installed before init replaced it; each crash is forwarded to it after the
     * upload attempt.
     */
    private Thread.UncaughtExceptionHandler mDefaultCrashHandler;
    private Context mContext;
    private final String FILE_NAME = "QHVCSDK_crash-";
    private final String FILE_NAME_SUFFIX = ".txt";

    /**
     * Both switches stay false until initCrashReportCloudControl sets them from the cloud config.
     */
    private boolean openJavaCrashUpload = false;
    private boolean openNativeCrashUpload = false;
    /**
     * Always ends with a slash, because file names are appended to it directly.
     */
    private String mPath;
    private String mCrashFileName;
    /**
     * Timestamp in yyyyMMdd-HHmmss form, shared by the text report name (QHVCSDK_crash-<time>.txt)
     * and the zip name.
     */
    private String mCrashTime;
    private QHVCSdkConfig mConfig;
    /**
     * Set by zipCrashFile and then read by uncaughtException to pick the file to upload.
     */
    private String mCrashZipFileName;

    private static final String CRASH_BUSINESS_SUBID = "crashReport";
    private static final int CRASH_REPORT_ST = 408;

    private DefaultExceptionHandler() {
        // This external-storage path holds only until init replaces it with the app's private
        // files directory.
        mPath = Environment.getExternalStorageDirectory().getPath() + "/Crash/log/";
    }

    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and class
     * initialization runs only once, so one instance exists.
     */
    public static class DefaultExceptionHandlerHolder {
        private static DefaultExceptionHandler instance = new DefaultExceptionHandler();

        private DefaultExceptionHandlerHolder() {
        }
    }

    public static DefaultExceptionHandler getInstance() {
        return DefaultExceptionHandlerHolder.instance;
    }

    /**
     * A null context returns at once, so no handler is installed and both switches keep their
     * prior values.
     */
    public void init(Context context) {
        Logger.i(TAG, "LiveCloud_crashUpload,DefaultExceptionHandler init..");
        if (context == null) {
            Logger.e(TAG, "LiveCloud_crashUpload, error!! context is null, initialize failed!");
            return;
        }

        // The switches must be read before the two checks below use them.
        initCrashReportCloudControl(context);

        mContext = context.getApplicationContext();
        // Replaces the constructor's path; the text report, the zip and the native handler all use
        // this directory.
        mPath = context.getFilesDir().getAbsolutePath() + "/Crash/log/";
        if (openJavaCrashUpload) {
            mDefaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
            // mConfig is set only on this branch; zipCrashFile falls back to placeholder name
            // parts when it is null.
            mConfig = QHVCSdk.getInstance().getConfig();
        } else {
            Logger.w(TAG, "LiveCloud_crashUpload, warning, upload_java_crash is closed! ");
        }

        if (openNativeCrashUpload) {
            // The directory must exist before the native handler is given it as its output
            // location.
            createRootPath();
            QHVCNativeCrashHandler.getInstance().init(mPath);
        }
    }

    private void initCrashReportCloudControl(Context context) {
        CloudControlTrans cloudControlInfo = CloudControlTrans.fromJsonString(CloudControlManager.getInstance().getConfigJson(context));
        // Only the value 1 enables a switch; any other value disables it.
        if (cloudControlInfo.upload_java_crash == 1) {
            openJavaCrashUpload = true;
        } else {
            openJavaCrashUpload = false;
        }

        if (cloudControlInfo.upload_c_crash == 1) {
            openNativeCrashUpload = true;
        } else {
            openNativeCrashUpload = false;
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The order matters: the zip needs the text report, the report is deleted only after
        // zipping, and the upload reads the name that zipCrashFile just set.
        e.printStackTrace();
        dumpExceptionToSDCard(e);
        zipCrashFile();  // 将崩溃生成的 txt 文件压缩成 zip 包
        deleteCrashFile();  // 把生成的 txt 文件删除
        doUpload(new File(mCrashZipFileName));
        // Forwarding lets the previous handler still process the crash after the report is saved.
        if (mDefaultCrashHandler != null) {
            mDefaultCrashHandler.uncaughtException(t, e);
        }

        // Clearing the default means a later uncaught exception no longer reaches this handler.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }


    private void createRootPath() {
        if (!TextUtils.isEmpty(mPath)) {
            try {
                File file = new File(mPath);
                if (!file.exists()) {
                    // The mkdirs result is not checked; a failure shows up later when the report
                    // is written.
                    file.mkdirs();
                }
            } catch (Exception e) {
                Logger.e(TAG, e.getMessage());
                e.printStackTrace();
            }
        }
    }

    private void zipCrashFile() {
        if (mConfig != null) {
            // An empty user id becomes "non", so every dash-separated part of the name is filled.
            String sem = !TextUtils.isEmpty(mConfig.getUserId()) ? mConfig.getUserId() : "non";

            /**
             * appKey, appVer, machineId, userId, crashTime
             */
            mCrashZipFileName = String.format(mPath + "%s-%s-%s-%s-%s.zip", mConfig.getBusinessId(),
                    mConfig.getAppVersion(), mConfig.getMachineId(), sem, mCrashTime);

        } else {
            mCrashZipFileName = String.format(mPath + "%s-%s-%s-%s-%s.zip",
                    "non", "0.0.0.0", "non", "non", mCrashTime);
        }

        // The 1 MB buffer is flushed only when the stream is closed, which the finally block does.
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(
                    new BufferedOutputStream(new FileOutputStream(mCrashZipFileName), 1024 * 1024));
            ZipUtils.zipFile(new File(mCrashFileName), zos, "");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zos != null) {
                try {
                    zos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        Logger.i(TAG, "LiveCloud_crashUpload, zipCrashFile, path = " + mCrashZipFileName);
    }

    private void deleteCrashFile() {
        FileUtils.deleteFile(mCrashFileName);
    }

    /**
     * If mPath still points at external storage and it is not mounted, this returns before
     * mCrashTime and mCrashFileName are set, so the later steps work with whatever values they held before.
     */
    private void dumpExceptionToSDCard(Throwable throwable) {
        // The dump is skipped only when there is no context and external storage is unmounted;
        // after init sets mContext, it always runs.
        if (mContext == null && !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Logger.w(TAG, "sdcard unmounted,skip dump exception");
            return;
        }

        createRootPath();

        long current = System.currentTimeMillis();
        // The stamp has one-second resolution, so two crashes within the same second map to the
        // same file name.
        mCrashTime = new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date(current));
        mCrashFileName = mPath + FILE_NAME + mCrashTime + FILE_NAME_SUFFIX;
        File file = new File(mCrashFileName);
        try {
            // FileWriter truncates any existing file of the same name.
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
            pw.println(mCrashTime);
            // A NameNotFoundException from dumpPhoneInfo lands in the catch below, and the stack
            // trace is then not written.
            dumpPhoneInfo(pw);
            pw.println();
            throwable.printStackTrace(pw);
            pw.close();
        } catch (Exception e) {
            Logger.e(TAG, "dump crash info failed");
        }
    }

    /**
     * Needs mContext to be set, which init guarantees.
     */
    private void dumpPhoneInfo(PrintWriter pw) throws PackageManager.NameNotFoundException {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo packageInfo = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);

        pw.print("PackageName: ");
        pw.println(mContext.getPackageName());

        pw.print("App Version: ");
        pw.print(packageInfo.versionName);
        pw.print('_');
        pw.println(packageInfo.versionCode);

        pw.print("OS Version: ");
        pw.print(Build.VERSION.RELEASE);
        pw.print('_');
        pw.println(Build.VERSION.SDK_INT);

        pw.print("Vendor: ");
        pw.println(Build.MANUFACTURER);

        pw.print("Model: ");
        pw.println(Build.MODEL);

        pw.print("CPU ABI: ");
        // SUPPORTED_ABIS exists only from API 21; older devices print the single CPU_ABI value.
        // ABIs are separated by two spaces.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final String[] abis = Build.SUPPORTED_ABIS;
            for (String cpu_abi : abis) {
                pw.print(cpu_abi + "  ");
            }
            pw.println();
        } else {
            pw.println(Build.CPU_ABI);
        }
    }


    /**
     * Runs on its own thread and sleeps 60 s (1000 * 60 ms) before scanning mPath, uploading every
     * non-directory file that isCrashFile accepts.
     */
    public void uploadCrashZipFile() {
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000 * 60);
                    if (!TextUtils.isEmpty(mPath)) {
                        File file = new File(mPath);
                        if (file.exists()) {
                            File[] files = file.listFiles();
                            for (File temFile : files) {  // 遍历文件夹中的文件
                                if (!temFile.isDirectory()) { // 过滤掉文件夹
                                    final String fileName = temFile.getName();
                                    if (isCrashFile(fileName)) {
                                        // Each successful upload deletes its file; a failed file
                                        // stays and is retried on the next call.
                                        doUpload(temFile);
                                    }
                                }
                            }
                        }
                    } else {
                        Logger.i(TAG, "LiveCloud_crashUpload, warning, mPath is null! ");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e(TAG, e.getMessage());
                }
            }
        }.start();
    }

    /**
     * Only .zip and .dmp names qualify, so leftover .txt reports are never uploaded; a null or
     * empty name is rejected.
     */
    private boolean isCrashFile(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            return (fileName.endsWith(".zip") || fileName.endsWith(".dmp"));
        }
        return false;
    }

    private void doUpload(File file) {
        if (file == null) {
            Logger.w(TAG, "LiveCloud_crashUpload,  doUpload.. crash file is null!");
            return;
        }

        // Files of 0 or 1 byte count as empty and are skipped.
        if (file.length() <= 1) {
            Logger.w(TAG, "LiveCloud_crashUpload,  doUpload.. crash file: " + file.getName() + ", file size is 0!");
            return;
        }

        Logger.i(TAG, "LiveCloud_crashUpload,  doUpload.. crash file: " + file.getName());
        String sign = "";
        int queueNum = 0;
        String controlJson = CloudControlManager.getInstance().getConfigJson();
        SDKUploadControl uploadControl = SDKUploadControl.fromJsonString(controlJson);
        // The threshold is multiplied by 1000, so a threshold of 500 sends files over 500000 bytes
        // through block upload with getQueueNum queues. Smaller files, or a queue count of 0, use
        // a form token.
        if ((file.length() > uploadControl.getFileSizeThreshhold() * 1000)) {
            queueNum = uploadControl.getQueueNum();
        }
        if (queueNum == 0) {
            sign = UploadUtil.getFormToken(file, CRASH_BUCKET, Stats.getak(), Stats.getsk());
        } else {
            sign = UploadUtil.getBlockToken(file, CRASH_BUCKET, queueNum, Stats.getak(), Stats.getsk());
        }

        LiveCloudUploadManager manager = new LiveCloudUploadManager("upload.oss.example");
        QHVCSdkConfig qhvcSdkConfig = QHVCSdk.getInstance().getConfig();
        // The session id is the MD5 of the current milliseconds plus a random int. It goes both
        // into the upload config and into the stat sent by crashUploadDot, which ties the two
        // together.
        final String sid = MD5.encryptMD5(String.valueOf(System.currentTimeMillis()) + String.valueOf(new Random().nextInt()));
        final String net = NetUtil.getNetworkTypeName(mContext);
        // The file name serves as the record id and is reported as crash_zip on success.
        final String rid = file.getName();
        String deviceId = DeviceIDUtils.getIMEI2(mContext);
        String businessId = "";
        String appVer = "0.0.0.0";
        if (qhvcSdkConfig != null) {
            // The businessId argument is filled from the config's user id.
            businessId = qhvcSdkConfig.getUserId();
            appVer = qhvcSdkConfig.getAppVersion();
        }

        final LiveCloudUploadConfig config = new LiveCloudUploadConfig(businessId, sid, "QHVCExceptionGatherChannel", appVer, net, rid, deviceId);
        manager.uploadFile(file, sign, config, new OnUploadListener() {
            @Override
            public void onProgress(long uploadedBytes, long totalBytes) {
            }

            @Override
            public void onSuccess(String url) {
                Logger.i(TAG, "LiveCloud_crashUpload, upload crash file success, result: " + url);
                crashUploadDot(sid, rid);
                // The file is deleted only here, so files whose upload failed stay on disk.
                FileUtils.deleteFile(file.getAbsolutePath());
            }

            @Override
            public void onFailed(UploadError error) {
                Logger.i(TAG, "LiveCloud_crashUpload, upload crash file failed, errCode: " + error.getErrCode() + ", errMsg: " + error.getErrMsg());
            }

            @Override
            public void onBlockProgress(int successBlock, int totalBlock) {
            }
        });
    }

    /**
     * Builds the stat payload from the uploaded file name and every non-empty module version, then
     * reports it under the upload's session id.
     */
    private void crashUploadDot(String sid, String fileName) {
        HashMap<String, String> data = new HashMap<>();
        data.put("crash_zip", fileName);
        if (!TextUtils.isEmpty(ModuleVersion.getToolsVersion())) {
            data.put("common_ver", ModuleVersion.getToolsVersion());
        }
        if (!TextUtils.isEmpty(ModuleVersion.getPlayerVersion())) {
            data.put("player_ver", ModuleVersion.getPlayerVersion());
        }
        if (!TextUtils.isEmpty(ModuleVersion.getRecorderVersion())) {
            data.put("recorder_ver", ModuleVersion.getRecorderVersion());
        }
        if (!TextUtils.isEmpty(ModuleVersion.getHostinVersion())) {
            data.put("hostin_ver", ModuleVersion.getHostinVersion());
        }
        if (!TextUtils.isEmpty(ModuleVersion.getInteractVersion())) {
            data.put("interact_ver", ModuleVersion.getInteractVersion());
        }
        if (!TextUtils.isEmpty(ModuleVersion.getLocalServerVersion())) {
            data.put("localserver_ver", ModuleVersion.getLocalServerVersion());
        }
        if (!TextUtils.isEmpty(ModuleVersion.getScreenCastVersion())) {
            data.put("screencast_ver", ModuleVersion.getScreenCastVersion());
        }
        if (!TextUtils.isEmpty(ModuleVersion.getVideoEditorVersion())) {
            data.put("videoeditor_ver", ModuleVersion.getVideoEditorVersion());
        }
        Stats.notifyCommonStat(sid, CRASH_BUSINESS_SUBID, CRASH_REPORT_ST, 3, data);
    }

}
