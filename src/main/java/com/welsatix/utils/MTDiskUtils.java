/*
 * Builds the app's storage directory paths and creates the directories. getBaseDir picks external
 * storage when it is mounted and the app's private welsatix directory otherwise, appends welsatix
 * with separators, and creates it. Most other getters append one subfolder to that base, create
 * it, and return a path ending in a slash. getCacheDir and the danmaku and QR code getters start
 * instead from a system cache directory and return paths without a trailing slash. getSDFreeSize
 * reports free external space in megabytes.
 */
package com.welsatix.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;

public class MTDiskUtils {
    private static final String TAG = "MTDiskUtils";

    /**
     * Only the exact MEDIA_MOUNTED state counts; a read-only mount reports a different state, so
     * callers fall back to the private directory.
     */
    public static boolean checkSDCard() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     *获取 SD卡/welsatix/anim/目录
     *
     * @return
     */
    public static String getAnimDir() {

        // getBaseDir() ends in a separator, so the result is <base>/welsatix/anim/.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getBaseDir());
        buffer.append("anim/");
        MTFileUtils.createDir(buffer.toString());
        // Unlike the other subfolders here, anim also calls MTFileUtils.createNoMediaFile on the
        // same path.
        MTFileUtils.createNoMediaFile(buffer.toString());
        // The returned path ends in a slash, so file names can be appended directly.
        return buffer.toString();
    }

    /**
     * 获取 SD卡/welsatix/audio/目录
     *
     * @return SD卡/welsatix/audio/目录
     */
    public static String getAudioSDPath() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getBaseDir());
        buffer.append("audio/");
        MTFileUtils.createDir(buffer.toString());
        return buffer.toString();
    }

    /**
     * 获取 SD卡/welsatix/目录
     *
     * @return SD卡/welsatix/目录的全路径
     */
    public static String getBaseDir() {
        StringBuffer buffer = new StringBuffer();

        // When external storage is not mounted, this falls back to the app's private directory,
        // which is app_welsatix under the app data directory. "welsatix" is appended in both
        // cases, so the private path ends .../app_welsatix/welsatix/.
        if(checkSDCard()){//sd卡路径
            buffer.append(getSdcardDir());
        }else{
            buffer.append(MTUtils.getContext().getDir("welsatix",Context.MODE_PRIVATE));
        }
        buffer.append(File.separator);
        buffer.append("welsatix");
        buffer.append(File.separator);

        // createDir runs on every call, and each subfolder getter calls getBaseDir again, so the
        // storage state is checked afresh each time.
        MTFileUtils.createDir(buffer.toString());
        return buffer.toString();
    }

    public static String getCacheDir() {

        // getPrivateCacheDir runs first on every call, even when the external path is returned.
        String cacheFilePrivatePath = getPrivateCacheDir();

        if(checkSDCard()) {
            String cacheFilePath="";
            // Any exception here, including the NullPointerException when getExternalCacheDir
            // returns null, is swallowed and leaves the empty string, which sends control to the
            // fallback below.
            try {
                cacheFilePath = MTUtils.getContext().getExternalCacheDir().getAbsolutePath();
            }catch (Exception e){
            }

            // Falls back to <base>/welsatix/cache when the system external cache directory is
            // not available.
            if(TextUtils.isEmpty(cacheFilePath)){
                File cacheFileDir = new File(getBaseDir(),"cache");
                MTFileUtils.createDir(cacheFileDir.getAbsolutePath());
                cacheFilePath = cacheFileDir.getAbsolutePath();
            }

            // None of the three paths returned here has a trailing separator, so callers such as
            // getDanmakuCacheDir add File.separator themselves.
            return cacheFilePath;

        }else{
            return cacheFilePrivatePath;
        }
    }

    public static String getChatLog() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getBaseDir());
        buffer.append("chatlog/");
        MTFileUtils.createDir(buffer.toString());
        return buffer.toString();
    }

    /**
     * 获取 SD卡 /welsatix/crash/目录
     *
     * @return SD卡 /welsatix/crash/目录
     */
    public static String getCrashDir() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getBaseDir());
        buffer.append("crash/");
        MTFileUtils.createDir(buffer.toString());
        return buffer.toString();
    }

    //获取全路径
    public static String getDanmakuCacheDir(){
        String danmakuCachePath=getCacheDir();
        danmakuCachePath = danmakuCachePath + File.separator + "danmaku";
        File danmakuCacheDir = new File(danmakuCachePath);
        if (!danmakuCacheDir.exists()) {
            // mkdir makes only the last path level and its boolean result is ignored, so the path
            // is returned even if creation failed.
            danmakuCacheDir.mkdir();
        }
        return danmakuCachePath;
    }

    //SDCard/welsatix/err/
    public static String getErrDir() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getBaseDir());
        buffer.append("err/");
        MTFileUtils.createDir(buffer.toString());
        return buffer.toString();
    }

    //SDCard/welsatix/http/
    public static String getHttpDir() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getBaseDir());
        buffer.append("http/");
        MTFileUtils.createDir(buffer.toString());
        return buffer.toString();
    }

    //SDCard/welsatix/log/
    public static String getLogDir() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getBaseDir());
        buffer.append("log/");
        MTFileUtils.createDir(buffer.toString());
        return buffer.toString();
    }

    /**
     * 获取 SD卡/welsatix/music/目录
     *
     * @return SD卡/welsatix/music/目录
     */
    public static String getMusicDir() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getBaseDir());
        buffer.append("music/");
        MTFileUtils.createDir(buffer.toString());
        return buffer.toString();
    }

    /**
     * Always internal storage; getCacheDir returns this when external storage is not mounted.
     */
    public static String getPrivateCacheDir() {
        return MTUtils.getContext().getCacheDir().getAbsolutePath();
    }

    public static String getQRCode(){
        String qrCodePath=getCacheDir();
        qrCodePath = qrCodePath + File.separator + "qrcode";
        File qrCodeDir = new File(qrCodePath);
        if (!qrCodeDir.exists()) {
            // Same single-level mkdir with an unchecked result as the danmaku folder.
            qrCodeDir.mkdir();
        }
        return qrCodePath;
    }

    /**
     * 获取 SD卡 /welsatix/rec_file/目录
     *
     * @return SD卡 /welsatix/rec_file/目录
     */
    public static String getRecSDPath() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getBaseDir());
        buffer.append("rec_file/");
        MTFileUtils.createDir(buffer.toString());
        return buffer.toString();
    }

    /**
     * 获取 SD卡上文件的完整路径
     *
     * @return SD卡上文件的完整路径
     */
    public static String getSDFileFullPath(String strFileName) {
        // Joins the external storage root with the name without checking that storage is mounted
        // or creating anything.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + strFileName;
    }

    /**
     * 取SD卡空闲空间大小，单位M
     *
     * @return SD卡空闲大小
     */
    public static long getSDFreeSize() {
        File path = Environment.getExternalStorageDirectory(); //取得sdcard文件路径
        StatFs stat = new StatFs(path.getPath());
        long blockSize, availableBlocks;

        long freeSize=0;

        // API 18 and above use the long getters; older APIs use the int getters, whose values are
        // widened to long before multiplying, so the product cannot overflow int.
        if(Build.VERSION.SDK_INT> Build.VERSION_CODES.JELLY_BEAN_MR1){
            blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();
            // Bytes are divided by 1024 twice and truncated. For example, 3,000,000 blocks of 4096
            // bytes give 12,288,000,000 bytes, which becomes 11718 MB.
            freeSize = availableBlocks * blockSize/1024/1024;

        }else{
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
            freeSize = availableBlocks * blockSize/1024/1024;
        }


        return freeSize;
    }

    /**
     * 获取 SD卡的目录
     *
     * @return SD卡的目录
     */

    public static String getSdcardDir() {
        File path= Environment.getExternalStorageDirectory();
        return path.getAbsolutePath();
    }

    /**
     * 获取 SD卡/welsatix/temp/目录
     *
     * @return SD卡/welsatix/temp/目录
     */

    public static String getTempSDPath() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getBaseDir());
        buffer.append("temp/");
        MTFileUtils.createDir(buffer.toString());
        return buffer.toString();
    }

    /**
     * 获取 SD卡/welsatix/thumb/目录
     *
     * @return SD卡/welsatix/thumb/目录
     */
    public static String getThumbSDPath() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getBaseDir());
        buffer.append("thumb/");
        MTFileUtils.createDir(buffer.toString());
        return buffer.toString();
    }

    /**
     * 获取 SD卡/welsatix/video/目录
     *
     * @return SD卡/welsatix/video/目录
     */
    public static String getVideoSDPath() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getBaseDir());
        buffer.append("video/");
        MTFileUtils.createDir(buffer.toString());
        return buffer.toString();
    }
}
