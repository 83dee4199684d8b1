/*
 * Plays a frame-by-frame sticker animation by decoding numbered PNG files on background threads
 * and copying each frame's pixels into one shared ByteBuffer. play starts three threads that share
 * this object's fields. The loader decodes frames into a bounded queue, the renderer copies them
 * into BufferData and marks it changed, and the release thread recycles used bitmaps. stop only
 * sets the cancel flag; the threads drain their queues, and the release thread clears the running
 * flag last.
 */
package com.Pelnotec.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.welsatix.utils.MTStringUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SpriteTexture {

    /**
     * Recycles bitmaps handed over by the renderer, polling without blocking and sleeping 100 ms
     * when the queue is empty. It runs until the texture is cancelled and the queue is drained,
     * then clears mIsRunning. Because play checks that flag, calling play again only takes effect
     * after this thread ends.
     */
    public static class ReleaseRunnable implements Runnable {
        private WeakReference<SpriteTexture> mSpriteTextureRef;

        public ReleaseRunnable(SpriteTexture spriteTexture) {
            mSpriteTextureRef = new WeakReference<>(spriteTexture);
        }

        public void run() {

            try {

                do {
                    Object objectBitmap = mSpriteTextureRef.get().mReleaseQueue.poll();
                    if (objectBitmap != null) {
                        Bitmap bitmap = (Bitmap)objectBitmap;
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    } else {
                        Thread.sleep(100L);
                    }
                } while (!mSpriteTextureRef.get().mIsCancelled || !mSpriteTextureRef.get().mReleaseQueue.isEmpty());

                mSpriteTextureRef.get().mIsRunning = false;

            } catch (Exception exception) {
                Log.e("pelnotec", exception.getMessage());
            }
            System.gc();
        }
    }

    //缓存读取到的bitmap
    public static class RendererRunnable implements Runnable {
        private WeakReference<SpriteTexture> mSpriteTextureRef;

        public RendererRunnable(SpriteTexture spriteTexture) {
            mSpriteTextureRef = new WeakReference<>(spriteTexture);
        }

        /**
         * Each pass copies at most one queued frame and passes its bitmap on for recycling, then
         * sleeps 100 ms, with an extra sleep after a timed-out poll. The loop stops when the queue
         * is empty and either the texture is cancelled or the loader's index is at or past the
         * frame count. It then sets mIsCancelled so the release thread can finish.
         */
        public void run() {

            try {
                do {
                    if (mSpriteTextureRef == null || mSpriteTextureRef.get() == null) {
                        return;
                    }
                    // poll waits up to 100 ms for the loader to supply a frame.
                    Object objectBitmap = mSpriteTextureRef.get().mRendererQueue.poll(100L, TimeUnit.MILLISECONDS);
                    if (objectBitmap != null) {
                        Bitmap bitmap = (Bitmap)objectBitmap;
                        synchronized (mSpriteTextureRef.get().mBufferData) {
                            // copyPixelsToBuffer writes from the buffer's current position and
                            // advances it, so rewinding to 0 makes every frame overwrite the
                            // previous one from the start. A reader that locks the same BufferData
                            // never sees a half-copied frame.
                            mSpriteTextureRef.get().mBufferData.getBuffer().position(0);
                            bitmap.copyPixelsToBuffer(mSpriteTextureRef.get().mBufferData.getBuffer());
                        }
                        mSpriteTextureRef.get().mBufferData.setChangeFlag(true);
                        mSpriteTextureRef.get().mReleaseQueue.put(bitmap);
                        if (mSpriteTextureRef.get().mIsFirstFrame) {
                            mSpriteTextureRef.get().mIsFirstFrame = false;
                        }
                    } else {
                        Thread.sleep(100L);
                    }
                    Thread.sleep(100L);
                } while ((!mSpriteTextureRef.get().mIsCancelled && mSpriteTextureRef.get().mCurrentIndex < mSpriteTextureRef.get().mTotalCount) || !mSpriteTextureRef.get().mRendererQueue.isEmpty());
                mSpriteTextureRef.get().mIsCancelled = true;
            } catch (Exception exception) {
                Log.e("pelnotec", exception.getMessage());
                // Any failure, such as a frame larger than the buffer, cancels the texture so the
                // release thread winds down too.
                if (mSpriteTextureRef != null && mSpriteTextureRef.get() != null) {
                    mSpriteTextureRef.get().mIsCancelled = true;
                }
            }
        }
    }

    //加载gif 贴纸资源的 bitmap
    public static class LoaderRunnable implements Runnable {
        private WeakReference<SpriteTexture> mSpriteTextureRef;

        public LoaderRunnable(SpriteTexture spriteTexture) {
            mSpriteTextureRef = new WeakReference<>(spriteTexture);
        }

        /**
         * Decodes frames in index order into the renderer queue. With a capacity of 8, put blocks
         * while the renderer is behind. After the last frame the index wraps to 0, so the
         * animation repeats until cancelled. A frame that decodes to null leaves the index
         * unchanged and is tried again.
         */
        public void run() {
            while (mSpriteTextureRef != null && mSpriteTextureRef.get() != null && !mSpriteTextureRef.get().mIsCancelled) {
                try {
                    if (mSpriteTextureRef.get().mCurrentIndex < mSpriteTextureRef.get().mTotalCount) {
                        Bitmap bitmap = mSpriteTextureRef.get().loadBitmap(mSpriteTextureRef.get().mCurrentIndex);
                        if (bitmap != null) {
                            mSpriteTextureRef.get().mRendererQueue.put(bitmap);
                            mSpriteTextureRef.get().mCurrentIndex = mSpriteTextureRef.get().mCurrentIndex + 1;
                        }
                    } else {
                        mSpriteTextureRef.get().mCurrentIndex = 0;
                    }
                    continue;
                } catch (OutOfMemoryError e) {
                    if (mSpriteTextureRef != null && mSpriteTextureRef.get() != null) {
                        // Pushing the index past the frame count, e.g. to 11 for 10 frames, makes
                        // the renderer's loop condition false. After draining the queue the
                        // renderer cancels, and the other threads stop.
                        mSpriteTextureRef.get().mCurrentIndex = mSpriteTextureRef.get().mTotalCount + 1;
                        break;
                    }
                } catch (Exception exception) {
                    Log.e("pelnotec", exception.getMessage());
                    if (mSpriteTextureRef != null && mSpriteTextureRef.get() != null) {
                        mSpriteTextureRef.get().mCurrentIndex = mSpriteTextureRef.get().mTotalCount + 1;
                        break;
                    }
                }
            }
        }
    }

    public class BufferData {
        private ByteBuffer mBuffer;
        private int mHeight = 0;
        private int mWidth = 0;
        private boolean isChanged = false;

        public BufferData(ByteBuffer buffer, int width, int height) {
            this.mBuffer = buffer;
            this.mWidth = width;
            this.mHeight = height;
        }

        public ByteBuffer getBuffer() {
            return this.mBuffer;
        }

        public int getHeight() {
            return this.mHeight;
        }

        public int getWidth() {
            return this.mWidth;
        }

        public boolean isChanged() {
            return this.isChanged;
        }

        public void setChangeFlag(boolean changeFlag) {
            this.isChanged = changeFlag;
        }
    }

    private static final String TAG = "pelnotec";
    private String mFilePrefix;
    private String mFolderPath;
    private boolean mIsCancelled = false;
    private boolean mIsFirstFrame = true;
    private boolean mIsRunning = false;
    private BlockingQueue mReleaseQueue = new LinkedBlockingQueue();
    private BlockingQueue mRendererQueue = new LinkedBlockingQueue(8);
    private BufferData mBufferData;
    private int mCurrentIndex = 0;
    private int mTotalCount = 0;

    public SpriteTexture(PelnotecSpriteBean spriteConfig) {       //PelnotecSpriteBean 表示gif 图的属性信息
        this.mTotalCount = spriteConfig.frame_count;        //gif 动图播放的总帧数
        this.mFolderPath = MTStringUtils.appendUrlString(spriteConfig.res_path, spriteConfig.image_path);   //gif 动图的路径
        this.mFilePrefix = spriteConfig.image_prefix;
        // Four bytes per pixel: a 100 x 50 frame needs 20000 bytes. This one buffer is reused for
        // every frame.
        this.mBufferData = new BufferData(ByteBuffer.allocate(spriteConfig.image_w * spriteConfig.image_h * 4), spriteConfig.image_w, spriteConfig.image_h);
    }

    private Bitmap loadBitmap(int index) {
        Bitmap bitmap = null;
        // With prefix "f" and index 3 this reads <folder>/f3.png. A decode that fails or throws
        // gives null.
        String file = this.mFolderPath + File.separator + this.mFilePrefix + Integer.toString(index) + ".png";
        Log.d("pelnotec", "load a new bitmap file = " + file);

        try {
            bitmap = BitmapFactory.decodeFile(file);
        } catch (Exception exception) {
            Log.e("pelnotec", exception.getMessage());
        }
        return bitmap;
    }

    public BufferData getBufferData() {
        return this.mBufferData;
    }

    public void play() {            //播放 gif 贴纸
        // Guarding on mIsRunning keeps repeated calls from starting a second set of threads. The
        // cancel flag is reset before the threads start, so the loader enters its loop.
        if (!this.mIsRunning) {
            this.mIsRunning = true;
            this.mIsCancelled = false;
            new Thread(new LoaderRunnable(this)).start();
            new Thread(new RendererRunnable(this)).start();
            new Thread(new ReleaseRunnable(this)).start();
        }
    }

    public void stop() {
        // Stopping is cooperative: frames already queued are still copied and recycled before the
        // threads end.
        this.mIsCancelled = true;
    }
}
