/*
 * Mirrors every log call to the platform logger and to a file logger channel named android_upload,
 * and packages those log files for upload. The level helpers differ only in the number passed to
 * Logger.f, from 0 for v up to 4 for e. Both public uploadLog overloads collect files from
 * LogEntry and fall into the private overload. That overload zips the files on a new thread, picks
 * a form or block token by zip size, uploads through a LiveCloudUploadManager, and deletes the zip
 * once the upload ends.
 */
package com.qihoo.livecloud.upload.utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.qihoo.livecloud.tools.CloudControlManager;
import com.qihoo.livecloud.tools.LogEntry;
import com.qihoo.livecloud.tools.Logger;
import com.qihoo.livecloud.tools.Stats;
import com.qihoo.livecloud.upload.LiveCloudUploadConfig;
import com.qihoo.livecloud.upload.LiveCloudUploadEvent;
import com.qihoo.livecloud.upload.OnUploadListener;
import com.qihoo.livecloud.upload.config.SDKUploadControl;
import com.qihoo.livecloud.upload.core.LiveCloudUploadManager;
import com.qihoo.livecloud.utils.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class UploadLogger {
    public static final String TAG = "LiveCloud_Upload";
    /**
     * -1 means no channel has been created yet. The first log call creates it and every later call
     * reuses the id.
     */
    private static int sLogUploadId = -1;

    private static int logGetAndroidUploadId() {
        if (sLogUploadId < 0) {
            sLogUploadId = LogEntry.createLogger("android_upload");
        }
        return sLogUploadId;
    }

    public static void d(String tag, String msg) {
        Logger.d(tag, msg);
        Logger.f(logGetAndroidUploadId(), 1, tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger.e(tag, msg);
        Logger.f(logGetAndroidUploadId(), 4, tag, msg);
    }

    public static void i(String tag, String msg) {
        Logger.i(tag, msg);
        Logger.f(logGetAndroidUploadId(), 2, tag, msg);
    }

    public static void v(String tag, String msg) {
        Logger.v(tag, msg);
        Logger.f(logGetAndroidUploadId(), 0, tag, msg);
    }

    public static void w(String tag, String msg) {
        Logger.w(tag, msg);
        Logger.f(logGetAndroidUploadId(), 3, tag, msg);
    }

    public static void d(String tag, String fmt, Object... args) {
        Logger.d(tag, fmt, args);
        Logger.f(logGetAndroidUploadId(), 1, tag, fmt, args);
    }

    public static void e(String tag, String fmt, Object... args) {
        Logger.e(tag, fmt, args);
        Logger.f(logGetAndroidUploadId(), 4, tag, fmt, args);
    }

    public static void i(String tag, String fmt, Object... args) {
        Logger.i(tag, fmt, args);
        Logger.f(logGetAndroidUploadId(), 2, tag, fmt, args);
    }

    public static void v(String tag, String fmt, Object... args) {
        Logger.v(tag, fmt, args);
        Logger.f(logGetAndroidUploadId(), 0, tag, fmt, args);
    }

    public static void w(String tag, String fmt, Object... args) {
        Logger.w(tag, fmt, args);
        Logger.f(logGetAndroidUploadId(), 3, tag, fmt, args);
    }

    public static LiveCloudUploadEvent uploadLog(final Context context, final int maxUploadLogCount,
                                                 final LiveCloudUploadConfig config, final OnUploadListener listener) {
        List<File> files = null;
        // When LogEntry returns nothing, this overload fails through the listener before reaching
        // the private overload's null checks, so a null listener is tolerated on that path.
        String dirs[] = LogEntry.getLogFiles(maxUploadLogCount);
        if (dirs == null || dirs.length == 0) {
            if (listener != null) {
                listener.onFailed(new UploadError(-105, "文件不存在"));
            }
            return null;
        } else {
            files = new ArrayList<File>(dirs.length);
            for (String dir : dirs) {
                files.add(new File(dir));
            }
            return uploadLog(context, files, config, listener);
        }
    }

    /**
     * Unlike the overload above, an empty result is passed on, and the private overload reports it
     * as -105 and also demands a non-null listener.
     */
    public static LiveCloudUploadEvent uploadLog(final Context context, final LiveCloudUploadConfig config,
                                                 final OnUploadListener listener) {
        List<File> files = new ArrayList<File>();
        File[] logs = LogEntry.getLogFiles();
        if (logs != null && logs.length > 0) {
            for (File file : logs) {
                files.add(file);
            }
        }
        return uploadLog(context, files, config, listener);
    }

    private static LiveCloudUploadEvent uploadLog(final Context context, final List<File> files,
                                                  final LiveCloudUploadConfig config, final OnUploadListener listener) {
        // Both checks throw on the caller's thread, before any thread is started.
        Objects.requireNonNull(config, "LiveCloudUploadConfig is null!");
        Objects.requireNonNull(listener, "OnUploadListener is null!");

        if (files == null || files.isEmpty()) {
            listener.onFailed(new UploadError(-105, "文件不存在"));
            return null;
        }

        // The manager is created and returned at once, before zipping starts, so the caller can
        // cancel while the zip is still being prepared.
        final LiveCloudUploadManager event = new LiveCloudUploadManager("upload.logs.example");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String dir = LogEntry.getLogDir();
                if (TextUtils.isEmpty(dir)) {
                    listener.onFailed(new UploadError(-105, "文件不存在"));
                    return;
                }

                final String uid = config.getUid();
                // With bid B, a null uid and mid M, the name becomes B__M_ followed by the
                // timestamp and .zip; the missing uid leaves an empty field between two
                // underscores.
                final String fileName =
                    String.format("%s_%s_%s_%s.zip", Stats.getBid(), uid != null ? uid : "", config.getMid(), DateFormat.format("yyyyMMddHHmmss", Calendar.getInstance()));
                final File file = new File(dir, fileName);
                try {
                    // The zip is written into the log directory itself. A zip failure is reported
                    // with the same -105 code as missing files.
                    file.createNewFile();
                    ZipUtils.zipFiles(files, file);
                } catch (IOException e) {
                    listener.onFailed(new UploadError(-105, "文件不存在"));
                    return;
                }
                SDKUploadControl uploadControl = SDKUploadControl.fromJsonString(CloudControlManager.getInstance().getConfigJson());
                // 超过阈值的文件使用分块上传
                int queueNum = file.length() > uploadControl.getFileSizeThreshhold() * 1000 ? uploadControl.getQueueNum() : 0;
                final String uptoken = (queueNum == 0) ? UploadUtil.getFormToken(file, "sdk-log-report", Stats.getak(), Stats.getsk())
                    : UploadUtil.getBlockToken(file, "sdk-log-report", queueNum, Stats.getak(), Stats.getsk());
                // Cancellation is checked only here, after zipping and token creation. A cancelled
                // upload deletes the zip and sends the listener no callback.
                if (event.isCanceled()) {
                    file.delete();
                    return;
                }
                event.uploadFile(file, uptoken, config, new OnUploadListener() {
                    @Override
                    public void onProgress(long total, long uploaded) {
                        listener.onProgress(total, uploaded);
                    }

                    @Override
                    public void onSuccess(String url) {
                        Map<String, String> extra = new HashMap<String, String>();
                        extra.put("module", "upload");
                        extra.put("sdk_ver", LiveCloudUploadConfig.getSdkver());
                        extra.put("file", fileName);
                        // A success is also reported as a stats event carrying the zip name,
                        // before the caller's listener is told.
                        Stats.notifyWithJniOrAndroid(uid, "action", "keylog", "406", 0, extra);
                        listener.onSuccess(url);
                        // The zip is deleted after the listener returns, on success and failure
                        // alike.
                        file.delete();
                    }

                    @Override
                    public void onFailed(UploadError error) {
                        listener.onFailed(error);
                        file.delete();
                    }

                    @Override
                    public void onBlockProgress(int currentBlockIndex, int totalBlock) {
                        listener.onBlockProgress(currentBlockIndex, totalBlock);
                    }
                });
            }
        }).start();
        // Returned before the background thread finishes, so upload results arrive only through
        // the listener.
        return event;
    }
}
