/*
 * Stores the reporting SDK's cache files, either on external storage or in the app's internal
 * files directory. getStoragePath picks the root once through resolveStoragePath, which probes
 * external storage with isSdCardWritable and getExternalPath. If that fails, it records a
 * preference marker so later runs stay on internal storage. The read, write, append, copy and
 * delete helpers report failure through empty results or false rather than exceptions. The static
 * path fields and probe flags are shared process-wide, so the first resolution decides where every
 * later file goes.
 */
package com.qihoo.sdk.report.storage;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.qihoo.sdk.report.QHConfig;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.util.Random;

public final class FileStorage {

    /**
     * Set in the finally block of isSdCardWritable, so the external write probe runs at most once
     * until something resets this public flag.
     */
    public static boolean sdCardChecked = false;

    // 应用内部存储目录
    private static String filesPath = QHConfig.getBasePath();
    // 数据存储目录（SD卡或应用内部存储）
    private static String storagePath = QHConfig.getBasePath();

    /**
     * Cleared only when the write probe throws; getExternalPath then refuses the external
     * directory even though the card reports as mounted.
     */
    private static boolean externalStorageUsable = true;


    /**
     * Builds the internal directory only when the configured base path is null, and caches it. The
     * directory is re-created on every call in case it was deleted since.
     */
    public static String getFilesPath(Context context) {
        if (null == filesPath) {
            // 内部存储目录
            filesPath = joinPath(context.getFilesDir().getAbsolutePath(), ReportConfig.storageDirName);
            FileStorage.ensureDir(filesPath);
        } else {
            FileStorage.ensureDir(filesPath);
        }
        return filesPath;
    }

    /**
     * SD卡是否可用
     *
     * */
    private static boolean isSdCardWritable() {
        // 1 判断sd卡是否存在
        String sdState = Environment.getExternalStorageState();
        // A null or empty state string means the mount state is unknown, which counts as not
        // available.
        if (TextUtils.isEmpty(sdState)) {
            return false;
        }
        boolean sdCardExist = sdState.equals(Environment.MEDIA_MOUNTED);
        // 2 检测是否可写入数据
        if (sdCardExist && !sdCardChecked) {
            FileOutputStream fos = null;
            try {
                String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
                int charsLength = chars.length();
                Random random = new Random();
                StringBuffer buffer = new StringBuffer();
                // Three random alphanumeric characters make a throwaway probe file name, so the
                // probe rarely reuses an existing file.
                for (int i = 0; i < 3; i++) {
                    buffer.append(chars.charAt(random.nextInt(charsLength)));
                }
                String rFileName = buffer.toString();
                String rFilePath = joinPath(Environment
                        .getExternalStorageDirectory().getAbsolutePath(), ReportConfig.storageDirName);
                File tempFile = new File(rFilePath);
                if (!tempFile.exists()) {
                    tempFile.mkdirs();
                }
                File rFile = new File(rFilePath + rFileName);
                if (!rFile.exists()) {
                    rFile.createNewFile();
                }
                fos = new FileOutputStream(rFile);
                fos.write("a".getBytes());
                fos.flush();
                fos.close();

                // The probe only proves the write works; the file is removed right away so nothing
                // is left behind.
                FileStorage.deleteFile(rFile);
            } catch (Throwable t) {
                CommonUtil.logDebug("ReportEnv", "SD卡存在但是，应用无法往SD卡里写数据" + t.toString());
                Log.w("ReportEnv", "SD卡存在但是，应用无法往SD卡里写数据" + t.toString());
                externalStorageUsable = false;
            } finally {
                sdCardChecked = true;
                CommonUtil.closeQuietly(fos);
            }
        }
        return sdCardExist;
    }

    /**
     * Synchronized so that concurrent first callers do not probe external storage or write the
     * marker at the same time.
     */
    private static synchronized String resolveStoragePath(Context context) {
        String storagePath = SharedPrefsUtils.getString2(context,
                "KEY_SP_STORAGE_PATH", null);
        // Any non-empty stored marker is sticky: once internal storage has been chosen, external
        // storage is never probed again.
        if (!TextUtils.isEmpty(storagePath)) {
            return context.getFilesDir().getAbsolutePath();
        } else {
            String sd = null;
            // External storage needs all three of these: the write permission, a mounted card, and
            // a probe that did not fail.
            if (CommonUtil.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                if (isSdCardWritable()) {
                    sd = getExternalPath();
                }
            }
            if (null == sd) {
                // Persists a non-empty marker so that the check above short-circuits to internal
                // storage on later calls.
                SharedPrefsUtils.putValue(context, "KEY_SP_STORAGE_PATH",
                        "2.17.0_1aaf24f5");
                return context.getFilesDir().getAbsolutePath();
            }
            return sd;
        }
    }

    /**
     * Truncates and rewrites the whole file. A null content throws inside the try block and is
     * only logged, and no free-space check is made.
     */
    public static void writeContent(String filePath, String content) {
        FileOutputStream fos = null;
        try {
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            byte[] datas = content.getBytes();
            if (datas == null) {
                return;
            }
            File tFile = new File(filePath);
            if (!tFile.getParentFile().exists()) {
                tFile.getParentFile().mkdirs();
            }
            if (!tFile.exists()) {
                tFile.createNewFile();
            }
            fos = new FileOutputStream(filePath, false);
            fos.write(datas);
            fos.flush();
        } catch (Throwable t) {
            CommonUtil.logError("ReportEnv", "setContent", t);
        } finally {
            CommonUtil.closeQuietly(fos);
        }
    }

    /**
     * 路径连接
     */
    private static String joinPath(String parent, String child) {
        // Null parts become empty, so joinPath(null, "x") gives "/x". A separator is added only
        // when it is missing: "/a" and "x" give "/a/x", and "/a/" and "x" also give "/a/x".
        if (parent == null) parent = "";
        if (child == null) child = "";
        StringBuffer buffer = new StringBuffer(parent);
        if (!parent.endsWith("/")) buffer.append('/');
        buffer.append(child);
        return buffer.toString();
    }

    /**
     * 读取文件内容
     */
    private static byte[] readBytes(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return new byte[0];
        }
        File tFile = new File(filePath);
        // A missing file is created empty as a side effect, so the next read finds an existing
        // zero-length file.
        if (!tFile.exists()) {
            try {
                if (!tFile.getParentFile().exists()) {
                    tFile.getParentFile().mkdirs();
                }
                tFile.createNewFile();
            } catch (Throwable tt) {
                // ignore
            }
            return new byte[0];
        } else {
            // An oversized cache file is discarded rather than partly read, so callers get an
            // empty result and the next write starts fresh.
            if (tFile.length() > ReportConfig.getMaxCacheSize()) {
                CommonUtil.logWarn("ReportEnv", "超出缓存大小限制:" + ReportConfig.getMaxCacheSize(), null);
                FileStorage.deleteFile(tFile);
                return new byte[0];
            } else {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                FileInputStream inputStream = null;
                try {
                    inputStream = new FileInputStream(tFile);
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    while ((len = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, len);
                    }
                    return outputStream.toByteArray();
                } catch (Throwable tex) {
                    CommonUtil.logError("ReportEnv", "", tex);
                    // A file that cannot be read is deleted as unreadable; the method then falls
                    // through to the empty result.
                    FileStorage.deleteFile(tFile);
                } finally {
                    CommonUtil.closeQuietly(inputStream);
                    CommonUtil.closeQuietly(outputStream);
                }
                return new byte[0];
            }
        }
    }

    /**
     * Returns false when a plain file already occupies the path or mkdirs fails; an existing
     * directory counts as success.
     */
    public static boolean ensureDir(String path) {
        File dir = new File(path);
        if (dir.isDirectory()) return true;
        if (!dir.exists()) return dir.mkdirs();
        return false;
    }


    public static long getAvailableSpace() {
        long spaceSize = -1;
        // Measures the resolved storage root once getStoragePath has set it, otherwise the
        // internal files path.
        String statFsPath = storagePath != null ? storagePath : filesPath;
        try {
            StatFs statFs = new StatFs(statFsPath);
            long blockSize = statFs.getBlockSize();
            long availableBlocks = statFs.getAvailableBlocks();

            // The block count and block size are held in longs, so the product does not overflow
            // int: 4096-byte blocks × 1,000,000 blocks = 4,096,000,000 bytes.
            spaceSize = (availableBlocks * blockSize);

        } catch (Throwable t) {
            CommonUtil.logError("ReportEnv", "", t);
        }
        // Returns -1 when StatFs fails, and writeBytes then refuses to write unless the minimum
        // free space is negative.
        return spaceSize;
    }


    /**
     * 获取SD卡路径
     *
     */
    private static String getExternalPath() {
        String exterPath = null;
        try {
            String sdcardState = Environment.getExternalStorageState();
            if (TextUtils.isEmpty(sdcardState)) {
                return null;
            }
            if (sdcardState.equals("mounted")) {
                File externalDir = Environment.getExternalStorageDirectory();
                // Depends on isSdCardWritable having run first; before the probe, this flag still
                // holds its default of true.
                if (externalStorageUsable) {
                    exterPath = externalDir.toString();
                }
            }
        } catch (Throwable t) {
            // ignore
        }
        return exterPath;
    }

    /**
     * 复制文件
     */
    public static boolean copyFile(String from, String to) {
        try {
            File src = new File(from);
            File dest = new File(to);
            if (!src.exists()) {
                return false;
            }
            // Never overwrites: an existing destination makes the copy fail.
            if (dest.exists()) {
                return false;
            }

            File destDir = dest.getParentFile();
            if (!destDir.exists()) {
                destDir.mkdirs();
            }

            // The destination's parent directory has already been created by this point, even when
            // a directory source is rejected here.
            if (src.isDirectory()) return false;
            else FileStorage.copyFileContents(src, dest);
            return true;
        } catch (Throwable t) {
            CommonUtil.logError("ReportEnv", "", t);
            return false;
        }
    }

    /**
     * 读取文件内容
     */
    public static String readAsString(String filePath) {
        try {
            // Decodes with the platform default charset and inherits readBytes' side effects: it
            // creates missing files and deletes oversized or unreadable ones.
            return new String(FileStorage.readBytes(filePath));
        } catch (Throwable t) {
            CommonUtil.logError("ReportEnv", "", t);
            return "";
        }
    }

    /**
     * 读取文件内容
     */
    public static String getContent(String filePath) {
        String filestr = "";
        FileInputStream fis = null;
        ByteArrayOutputStream bos = null;
        try {
            if (TextUtils.isEmpty(filePath)) {
                return "";
            }
            File tFile = new File(filePath);
            if (!tFile.exists()) {
                return "";
            } else {
                // Uses a fixed limit of 1024 × 1024 = 1,048,576 bytes, unlike readBytes, which
                // uses the configured cache size. A missing file here is not created.
                if (tFile.length() > 1024 * 1024) {
                    FileStorage.deleteFile(tFile);
                    return "";
                }
                bos = new ByteArrayOutputStream();
                fis = new FileInputStream(filePath);
                int len = 0;
                byte[] buf = new byte[1024];
                while ((len = fis.read(buf)) > 0) {
                    bos.write(buf, 0, len);
                }
                return new String(bos.toByteArray());
            }
        } catch (Throwable t) {
            CommonUtil.logError("ReportEnv", "getContent", t);
        } finally {
            CommonUtil.closeQuietly(fis);
            CommonUtil.closeQuietly(bos);
        }
        return filestr;
    }

    /**
     * 写入字符串到文件
     */
    public static boolean writeString(String filePath, String data) {
        try {
            // A null data string throws and is caught, so the result is false.
            return FileStorage.writeBytes(filePath, data.getBytes());
        } catch (Throwable t) {
            CommonUtil.logError("ReportEnv", "", t);
        }
        return false;
    }

    /**
     * 拷贝文件
     */
    private static void copyFileContents(File source, File destination) throws Exception {
        if (destination.exists() && destination.isDirectory()) {
            throw new IOException("Destination '" + destination + "' exists but is a directory");
        }
        FileInputStream fis = null;
        FileOutputStream fos = null;
        FileChannel input = null;
        FileChannel output = null;
        try {
            fis = new FileInputStream(source);
            fos = new FileOutputStream(destination);
            input = fis.getChannel();
            output = fos.getChannel();
            long size = input.size();
            long pos = 0;
            long count = 0;
            while (pos < size) {
                // Copies in chunks of at most 256 × 1024 = 262,144 bytes. A 600 KiB file moves as
                // 256 KiB, 256 KiB and then 88 KiB.
                count = size - pos > 256 * 1024 ? 256 * 1024 : size - pos;
                // The position advances by the count actually transferred, which can be less than
                // requested, so the loop retries until the whole size is covered.
                pos += output.transferFrom(input, pos, count);
            }
        } finally {
            CommonUtil.closeQuietly(output);
            CommonUtil.closeQuietly(fos);
            CommonUtil.closeQuietly(input);
            CommonUtil.closeQuietly(fis);
        }
        // The length check runs after the channels are closed, so a short copy surfaces as an
        // exception that copyFile turns into false.
        if (source.length() != destination.length()) {
            throw new IOException("Failed to copy full contents from '" +
                    source + "' to '" + destination + "'");
        }
        destination.setLastModified(source.lastModified());
    }

    /**
     * Appends the source to the destination line by line. The source is decoded and re-encoded
     * with the default charset, and every line, including the last, ends with the platform line
     * separator.
     */
    public static boolean appendFile(String sourceFilePath, String destFilePath) {
        FileInputStream fis = null;
        InputStreamReader inr = null;
        FileOutputStream fos = null;
        OutputStreamWriter ow = null;
        BufferedWriter bw = null;
        BufferedReader br = null;
        try {
            File sourceFile = new File(sourceFilePath);
            File destFile = new File(destFilePath);
            if (!sourceFile.exists()) return false;
            if (!destFile.exists()) return false;
            if (sourceFile.isDirectory() || destFile.isDirectory()) return false;

            fos = new FileOutputStream(destFilePath, true);
            ow = new OutputStreamWriter(fos);
            bw = new BufferedWriter(ow);

            fis = new FileInputStream(sourceFilePath);
            inr = new InputStreamReader(fis);
            br = new BufferedReader(inr);

            String line;
            // A destination of 10 bytes or more is treated as having content, so a newline
            // separates it from the appended text. A shorter file is appended to directly.
            if (destFile.length() >= 10) {
                bw.newLine();
            }
            while ((line = br.readLine()) != null) {
                bw.append(line);
                bw.newLine();
            }
            bw.flush();
            return true;
        } catch (Throwable t) {
            CommonUtil.logError("ReportEnv", "", t);
        } finally {
            CommonUtil.closeQuietly(br);
            CommonUtil.closeQuietly(inr);
            CommonUtil.closeQuietly(fis);
            CommonUtil.closeQuietly(bw);
            CommonUtil.closeQuietly(ow);
            CommonUtil.closeQuietly(fos);
        }
        return false;
    }


    /**
     * 写文件
     */
    private static boolean writeBytes(String filePath, byte[] datas) {
        if (TextUtils.isEmpty(filePath))
            return false;
        File tFile = new File(filePath);
        if (!tFile.getParentFile().exists()) {
            tFile.getParentFile().mkdirs();
        }
        // The file is created before the null and free-space checks, so a refused write can still
        // leave an empty file behind.
        if (!tFile.exists()) {
            CommonUtil.logDebug("ReportEnv", "开始创建文件" + filePath);
            File temp = new File(filePath);
            try {
                temp.createNewFile();
                CommonUtil.logDebug("ReportEnv", "文件" + filePath + "创建成功");
            } catch (Throwable e) {
                CommonUtil.logError("ReportEnv", "", e);
            }
        }
        if (datas == null)
            return false;
        // Writes only while free space is strictly greater than the configured minimum; otherwise
        // it returns false without touching the contents.
        if (getAvailableSpace() > ReportConfig.getMinFreeSpace()) {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(filePath, false);
                fos.write(datas);
                fos.flush();
                return true;
            } catch (Throwable t) {
                CommonUtil.logDebug("ReportEnv", t.toString());
            } finally {
                CommonUtil.closeQuietly(fos);
            }
            return false;
        } else {
            return false;
        }

    }

    /**
     * Never deletes directories; the return value is true only when the file is actually gone.
     */
    public static boolean deleteFile(File file) {
        try {
            if (file.isDirectory()) return false;
            if (!file.exists()) return false;
            try {
                if (file.delete()) {
                    return true;
                }
            } catch (Throwable tr) {
            }

            {
                // If a direct delete fails, the file is first renamed to a timestamped sibling, so
                // the original name is freed even if the second delete also fails.
                File temp = new File(file.getParentFile(), String.valueOf("temp_" + System.currentTimeMillis()));
                if (file.renameTo(temp)) {
                    return temp.delete();
                }
            }
        } catch (Throwable t) {
            CommonUtil.logError("ReportEnv", "", t);
        }
        return false;
    }


    public static boolean deleteFilePath(String filePath) {
        File file = new File(filePath);
        CommonUtil.logDebug("ReportEnv", "删除文件" + filePath);
        return deleteFile(file);
    }

    /**
     * Resolves the root once and caches it in the static field. Later calls only rebuild the
     * subdirectory path and re-create the directory if needed.
     */
    public static String getStoragePath(Context context) {
        String path = null;
        if (null == storagePath) {
            storagePath = resolveStoragePath(context);
        }
        path = joinPath(storagePath, ReportConfig.storageDirName);
        FileStorage.ensureDir(path);
        return path;
    }


}
