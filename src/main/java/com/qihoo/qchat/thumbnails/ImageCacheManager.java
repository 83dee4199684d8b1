/*
 * Holds image paths and in-memory thumbnail data in static state. Three HashMaps map a source
 * image path to its thumbnail, local tiny and tiny paths, and CompressorManager reads and writes
 * them under a lock on this class. Three LruCaches keep bytes, Bitmaps and Drawables keyed by url,
 * each bounded by an estimated byte size. A cache path is a new unique id run through
 * CacheFileUtil.getHashedPath and appended to the conversation's image directory, whose parent
 * directories are created at once. asyncSaveTinyImage caches the bytes immediately and writes them
 * to disk on a two-thread pool.
 */
package com.qihoo.qchat.thumbnails;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.LruCache;

import app.media.save.CacheFileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageCacheManager {

    public static HashMap<String, String> mThumbnailsCaches = new HashMap<>();
    public static HashMap<String, String> mTinyCaches = new HashMap<>();
    public static HashMap<String, String> mTinyLocalCaches = new HashMap<>();//本地压缩更小的图片

    /**
     * The budget is an eighth of the maximum heap, counted in bytes because sizeOf returns the
     * array length; for example, a 268,435,456-byte heap allows 33,554,432 bytes.
     */
    private static LruCache<String, byte[]> mTinyByteCaches = new LruCache<String, byte[]>((int) (Runtime.getRuntime().maxMemory()/8)){

        @Override
        public int sizeOf(String key, byte[] value) {
            return value.length;
        }
    };

    private static LruCache<String, Bitmap> mTinyBitmapCaches = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory()/8)){

        @Override
        public int sizeOf(String key, Bitmap value) {
            // Counts 4 bytes per pixel, so a 150x150 bitmap takes 90,000 of the budget.
            return value.getWidth() * value.getHeight() * 4;
        }
    };

    /**
     * Gets a sixth of the heap. Drawables without an intrinsic size report a minimum of 0 and so
     * count nothing against the budget.
     */
    private static LruCache<String, Drawable> mTinyDrawableCaches = new LruCache<String, Drawable>((int) (Runtime.getRuntime().maxMemory()/6)){

        @Override
        public int sizeOf(String key, Drawable value) {
            return value.getMinimumWidth() * value.getMinimumHeight() * 4;
        }
    };

    private static ExecutorService mSaveExecutor;

    public static String getImageCachePath(Context context, long conversationId) {
        String path = CacheFileUtil.newUniqueId();
        path = CacheFileUtil.getHashedPath(path);
        String cachePath = CacheFileUtil.getImageDir(context, conversationId) + path;
        File file = new File(cachePath);
        // Creating the directories here lets a caller write to the returned path without creating
        // them.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return cachePath;
    }

    public static void setCacheDir() {
    }

    public static String genImageCachePath(Context context, long conversationId) {
        return getImageCachePath(context, conversationId);
    }

    public static String genTinyImageCachePath(Context context, long conversationId) {
        return getImageCachePath(context, conversationId);
    }

    public static void setTinyCaches(String url, byte[] b) {
        mTinyByteCaches.put(url, b);
    }

    public static byte[] getTinyCaches(String url) {
        return mTinyByteCaches.get(url);
    }

    public static void setTinyBitmapCaches(String url, Bitmap bitmap) {
        mTinyBitmapCaches.put(url, bitmap);
    }

    public static Bitmap getTinyBitmapCaches(String url) {
        return mTinyBitmapCaches.get(url);
    }

    public static void setTinyDrawableCaches(String url, Drawable drawable) {
        mTinyDrawableCaches.put(url, drawable);
    }

    public static Drawable getTinyDrawableCaches(String url) {
        return mTinyDrawableCaches.get(url);
    }

    public static void asyncSaveTinyImage(final String path, final byte[] bytes) {
        if (TextUtils.isEmpty(path)
                || bytes == null || bytes.length == 0) {
            return;
        }

        // The memory cache is filled before the write is queued, so getTinyCaches returns the
        // bytes while the file is still being written.
        mTinyByteCaches.put(path, bytes);

        // The pool is created on the first save and reused afterwards.
        if (mSaveExecutor == null) {
            mSaveExecutor = Executors.newFixedThreadPool(2);
        }
        mSaveExecutor.submit(new Runnable() {
            @Override
            public void run() {
                File file = new File(path);
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                // An existing file is deleted first, so saveBytes starts from an absent file in
                // both branches.
                if (!file.exists()) {
                    CacheFileUtil.saveBytes(file, bytes);
                } else {
                    file.delete();
                    CacheFileUtil.saveBytes(file, bytes);
                }
            }
        });
    }
}
