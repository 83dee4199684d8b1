/*
 * Serves as the process-wide entry point for building thumbnails. compress first looks up the
 * source path in three shared maps of ImageCacheManager and answers from them when all three
 * entries exist. Otherwise it runs a Compressor on one of four pooled threads and, on success,
 * stores the three paths in those maps. Either way the result is posted to a main-looper Handler,
 * so handleMessage calls the caller's listener on the main thread. Each message carries the
 * listener and its arguments in an Object array.
 */
package com.qihoo.qchat.thumbnails;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.env.AppEnv;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CompressorManager implements Handler.Callback {
    private static final int MSG_COMPRESS_START = 0x1;
    private static final int MSG_COMPRESS_SUCCESS = 0x0;
    private static final int MSG_COMPRESS_ERROR = 0x2;
    private Handler mHandler;
    private ExecutorService mExecutor;
    private static CompressorManager mInstance;

    private CompressorManager() {
        // This instance is the Handler's callback, so posted messages arrive in handleMessage on
        // the main thread.
        mHandler = new Handler(Looper.getMainLooper(), this);
        // At most four compressions run at once, and further ones wait in the pool's queue.
        mExecutor = Executors.newFixedThreadPool(4);
    }

    public static CompressorManager getInstance() {
        if (mInstance == null) {
            // Created on the first call and kept for the life of the process.
            mInstance = new CompressorManager();
        }
        return mInstance;
    }

    public void compress(final File srcImg, final long conversationId, final CompressListener listener) {
        // srcImg must be non-null; its absolute path is the key in all three caches.
        final String srcImgPath = srcImg.getAbsolutePath();
        final String thumnailsLocal;
        final String tinyLoacl;
        final String tiny;
        synchronized (ImageCacheManager.class) {
            thumnailsLocal = ImageCacheManager.mThumbnailsCaches.get(srcImgPath);
            tinyLoacl = ImageCacheManager.mTinyLocalCaches.get(srcImgPath);
            tiny = ImageCacheManager.mTinyCaches.get(srcImgPath);
        }
        // A hit needs all three paths non-empty. A partial entry falls through to recompression,
        // which overwrites all three on success.
        if (!TextUtils.isEmpty(thumnailsLocal)
                && !TextUtils.isEmpty(tinyLoacl)
                && !TextUtils.isEmpty(tiny)) {
            // A cache hit is also delivered through the Handler, so the listener is never called
            // synchronously inside compress.
            mHandler.sendMessage(mHandler.obtainMessage(MSG_COMPRESS_SUCCESS,
                    new Object[]{listener, thumnailsLocal, tinyLoacl, tiny}));
            return;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // This wrapping listener runs on the pool thread inside launch. It only updates
                // the caches and posts, which leaves the caller's listener to the main thread.
                Compressor.with(AppEnv.getAppContext(), conversationId)
                        .load(srcImg)
                        .setCompressListener(new CompressListener() {
                            @Override
                            public void onSuccess(String top, String tinyLocalPath,  String tiny) {
                                // These HashMaps are written from pool threads and read from the
                                // caller under the same lock.
                                synchronized (ImageCacheManager.class) {
                                    ImageCacheManager.mThumbnailsCaches.put(srcImgPath, top);
                                    ImageCacheManager.mTinyLocalCaches.put(srcImgPath, tinyLocalPath);
                                    ImageCacheManager.mTinyCaches.put(srcImgPath,  tiny);
                                }
                                mHandler.sendMessage(mHandler.obtainMessage(MSG_COMPRESS_SUCCESS,
                                        new Object[]{listener, top, tinyLocalPath, tiny}));
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Failures are not cached, so the same source is tried again on
                                // the next compress call.
                                mHandler.sendMessage(mHandler.obtainMessage(MSG_COMPRESS_ERROR,
                                        new Object[]{listener, e}));
                            }
                        }).launch();
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The argument arrays are checked by length, 4 for success and 2 for error, and any other
        // shape is dropped without a call.
        switch (msg.what) {
            case MSG_COMPRESS_SUCCESS: {
                Object[] args = (Object[]) msg.obj;
                if (args != null && args.length == 4) {
                    ((CompressListener) args[0]).onSuccess((String) args[1], (String) args[2],(String) args[3]);
                }
            }
            break;
            case MSG_COMPRESS_ERROR: {
                Object[] args = (Object[]) msg.obj;
                if (args != null && args.length == 2) {
                    ((CompressListener) args[0]).onError((Throwable) args[1]);
                }
            }
            break;
        }
        // Returning false lets the Handler also run its own handleMessage, which does nothing
        // unless the Handler is subclassed.
        return false;
    }
}
