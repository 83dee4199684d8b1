/*
 * Feeds a list of image files, one per frame, into a SurfaceTexture. init starts the handler
 * thread, wraps the texture and schedules the first decode. Each getFrameTexture call latches the
 * last drawn frame with updateTexImage and then schedules the next file. Decoding and drawing are
 * handed to runAsyncTask, and completion is signalled through mImage.runState: 3 on success, 4 on
 * failure. In sync style the caller busy-waits until that state passes 2 before latching, while
 * async style latches whatever frame is current.
 */
package com.welsatix.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.SurfaceTexture;
import android.os.Message;
import android.view.Surface;

import com.welsatix.thread.MTThreadHandler;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTRunState;
import com.welsatix.utils.MTUtils;
import com.welsatix.view.MTSurfaceTextureEx;

import java.util.List;

public class MTImagesTexture extends MTThreadHandler implements MTThreadHandler.HandleMessageListener {
    private static final String TAG = "MTImagesTexture";

    public static final int PROC_STYLE_SYNC = 0;
    public static final int PROC_STYLE_ASYNC = 1;

    /**
     * Set to 1 only after init has scheduled its first image; getFrameTexture refuses to run until
     * MTRunState.isInit accepts this value.
     */
    private int m_RunState = 0;

    private int mProcStyle = PROC_STYLE_SYNC;
    private MTSurfaceTextureEx mSurfaceTexture;

    private List<String> mUrlList;
    private int mFrameIndex;

    private MTImageInfo mImage;
    private Object m_LockObj = new Object();

    public MTImagesTexture(int procStyle) {
        mProcStyle = procStyle;
    }


    /**
     * True once the pending decode has finished, either drawn (3) or failed (4); mImage must be
     * non-null, so this is only valid after init.
     */
    private boolean isReady() {
        return (mImage.runState > 2);
    }

    private int procImage(int nIndex) {
        if(mUrlList == null || mUrlList.size() <= 0)
            return -21;

        MTLog.i(TAG, "procImage entry, index:"+nIndex);

        int nErr = 0;
        // The index wraps around the list, so frame 7 over a 3-item list loads item 1, while the
        // unwrapped count is what gets stored in mImage.
        int index = nIndex % mUrlList.size();
        String url = mUrlList.get(index);

        if (url == null)
            return -19;

        // The task reads mImage.mUrl when it runs, not the url captured here.
        mImage.initWithInfo(url, nIndex, 0);
        runAsyncTask(new Runnable() {
            @Override
            public void run() {
                updateImageToTexture(mImage.mUrl);
            }
        });
        return nErr;

    }
    private int updateImageToTexture(String url) {
        MTLog.i(TAG, "updateImageToTexture entry, url:"+url);
        int nErr = -19;
        Canvas canvas = null;
        Bitmap bmp = null;

        if(MTUtils.isValidString(url) && mSurfaceTexture != null) {
            nErr = -20481;

            bmp  = BitmapFactory.decodeFile(url);
            if(bmp != null) {
                nErr = 0;

                Surface surface  = mSurfaceTexture.getSurface();
                if(surface != null) {
                    // Sizing the buffer to the bitmap lets it be drawn 1:1 from the origin.
                    mSurfaceTexture.setDefaultBufferSize(bmp.getWidth(), bmp.getHeight() );

                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    // SRC mode replaces the buffer's pixels instead of blending them with the
                    // previous frame.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

                    canvas = surface.lockCanvas(null);
                    if(canvas != null) {
                        canvas.drawBitmap(bmp, 0, 0, paint);
                        surface.unlockCanvasAndPost(canvas);

                        // State 3 is what lets waitForUpdate return.
                        if(mImage != null)
                            mImage.runState = 3;
                        nErr = 0;
                    } else
                        nErr = -20483;
                } else
                    nErr = -20483;
            }
        }

        // The pixels have already been posted to the surface, so the bitmap is no longer needed.
        if(bmp != null)
            bmp.recycle();
        // Marking failures as 4 also ends waitForUpdate, so a missing or undecodable file does not
        // block a sync caller forever.
        if(nErr != 0 && mImage != null)
            mImage.runState = 4;

        MTLog.i(TAG, "updateImageToTexture end");
        return nErr;
    }

    private int waitForUpdate() {
        try {
            // Polls every millisecond with no timeout; it returns only when the task sets the
            // state or the thread is interrupted.
            while(!isReady()) {
                Thread.sleep(1);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            return -131074;
        }
        return 0;
    }

    public int getFrameTexture() {
        int  nErr = 0;

        if(mSurfaceTexture == null || !MTRunState.isInit(m_RunState))
            return -21;

        // Returns 3 until the first frame has arrived, without latching or scheduling anything.
        if(mSurfaceTexture.isFirstFrameAvailable() == false) {
            return 3;
        }

        MTLog.i(TAG, "getFrameTexture entry");
        // 等待新的纹理数据到来之后再进行纹理更新

        if(mProcStyle == PROC_STYLE_SYNC) {
            nErr = waitForUpdate();
            if(nErr != 0)
                return nErr;
        }

        // Latches the drawn frame first and then schedules the next file, so the next decode
        // overlaps the caller's use of this frame.
        mSurfaceTexture.updateTexImage();
        nErr = procImage(mFrameIndex++);

        return nErr;
    }

    public MTSurfaceTextureEx getSurfaceTexture() {
        return mSurfaceTexture;
    }

    public int getTextureId() {
        if(mSurfaceTexture != null)
            return mSurfaceTexture.getTextureId();

        return -1;
    }
    public int init(List<String> list, SurfaceTexture surfaceTexture) {
        int nErr = 0;

        if (list == null || list.size() <= 0)
            return -19;

        MTLog.i(TAG, "MTImagesTexture entry");

        // The thread must be started before procImage schedules any work.
        nErr = super.begin();
        if(nErr != 0)
            return nErr;

        mUrlList = list;

        // Wraps the caller's texture if one is given, otherwise lets MTSurfaceTextureEx create its
        // own.
        if(surfaceTexture != null)
            mSurfaceTexture = new MTSurfaceTextureEx(surfaceTexture);
        else
            mSurfaceTexture = new MTSurfaceTextureEx();

        // 设置SurfaceTexture的回调函数
        nErr = mSurfaceTexture.setOnFrameAvailableListener(new MTSurfaceTextureEx.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                MTLog.i(TAG, "onFrameAvailable entry");
            }
        });

        if(nErr == 0) {
            // mImage must exist before procImage, which writes into it.
            mImage = new MTImageInfo();
            nErr = procImage(mFrameIndex++);

            if(nErr == 0)
                m_RunState = 1;
        }

        return nErr;
    }

    @Override
    public int onHandleMessage(Message msg) {

        int ret = 0;
        // No message types are handled; every message is only logged.
        switch(msg.what) {

            default:
                MTLog.i(TAG, "onHandleMessage unkown, msg.what:"+msg.what);
                break;
        }

        return ret;
    }
    @Override
    public void release() {
        MTLog.i(TAG, "release entry");
        super.release();

        // Nulling the fields makes getTextureId return -1 and getFrameTexture return -21 after
        // release.
        if(mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }

        if(mImage != null) {
            mImage.release();
            mImage = null;
        }

        MTLog.i(TAG, "release end");
    }
}
