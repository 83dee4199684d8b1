/*
 * Appends byte chunks to a file on a single background thread, and only while external storage is
 * mounted. The shared instance keeps one open stream and the path it belongs to. Consecutive
 * writes to the same path reuse that stream, while a write to a new path closes the old stream and
 * opens the new file from the start. Failures are logged and dropped.
 */
package com.qihoo.livecloud.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @ClassName WriteInfoToFile
 * @Description 流数据日志文件
 */
public class WriteInfoToFile {

    private static WriteInfoToFile mSelf;
    private FileOutputStream fileOStream;
    /**
     * Single worker thread, so queued writes run one at a time in the order they were submitted.
     */
    private ExecutorService sThread = Executors.newSingleThreadExecutor();
    private static Object mLock = new Object();
    private static String mPath;

    private static boolean equal(String s1, String s2) {
        if (s1 != null && s2 != null) {
            return s1.equals(s2);
        }
        if (s1 == null && s2 == null) {
            return true;
        }
        return false;
    }

    private void executeCommand(Runnable r) {
        sThread.execute(r);
    }

    private static boolean externalStorageExist() {
        return Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);
    }

    public static WriteInfoToFile getInstance() {
        if (mSelf == null) {
            mSelf = new WriteInfoToFile();
        }
        return mSelf;
    }

    /**
     * A new FileOutputStream is opened without append mode, so each switch of path, or the first
     * write after destroy, empties the target file before writing.
     */
    private void writeVideoToFile(String fileName, byte[] data) throws IOException {
        boolean isDifferentFile = false;
        File file = new File(fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
        synchronized (mLock) {
            String lastPath = mPath;
            if (lastPath == null) {
                mPath = file.getAbsolutePath();
                isDifferentFile = true;
            } else if (!equal(lastPath, file.getAbsolutePath())) {
                isDifferentFile = true;
                if (fileOStream != null) {
                    fileOStream.close();
                }
                fileOStream = null;
                mPath = null;
            }
            // Covers both a changed path and a stream closed by destroy while mPath still names
            // the file.
            if (isDifferentFile || fileOStream == null) {
                mPath = file.getAbsolutePath();
                this.fileOStream = new FileOutputStream(file);
            }
            this.fileOStream.write(data);
        }
    }

    /**
     * Closes the current stream on the caller's thread without clearing mPath.
     */
    public void destroy() {
        if (fileOStream != null) {
            try {
                fileOStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            fileOStream = null;
        }
    }

    public void writeToFile(final String fileName, final byte[] data) {
        executeCommand(new Runnable() {
            public void run() {
                // When storage is not mounted the data is skipped rather than kept for later.
                if (WriteInfoToFile.externalStorageExist()) {
                    try {
                        WriteInfoToFile.this.writeVideoToFile(fileName, data);
                    } catch (Throwable ex) {
                        Log.e("Robin", "Robin, writeVideofile fail, " + ex);
                    }
                }
            }
        });
    }
}
