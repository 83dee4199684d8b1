/*
 * Maps Android touch events from view coordinates into image coordinates and hands them to the
 * renderer as queued tasks. onTouchEvent converts every pointer through computeMapXY, which uses
 * the current scale mode and centres the scaled image over the view. It then picks the case from
 * the masked action code and posts handleAction or handleActionMove with copied values. When
 * disabled through setEnalbe(false), or when the renderer can no longer be reached, events are
 * swallowed without effect.
 */
package com.welsatix.ogre;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.welsatix.base.MTWeakRef;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTSize;
import com.utils.base.SScaleProc;

import face.effect.listener.FaceEffectListener;

public class MTOgreRenderTouch
{
    private static final String TAG = "MTOgreRenderTouch";

    /**
     * Holds the renderer through MTWeakRef; getRef() may give null, and onTouchEvent then drops
     * the event.
     */
    private MTWeakRef<MTOgreRender> mWeakRender = null;

    /**
     * These codes equal Android's MotionEvent ACTION_DOWN, UP, MOVE, POINTER_DOWN and POINTER_UP
     * values, so the masked action can be switched on directly and the same number passed on to
     * the renderer.
     */
    static final private int AMOTION_EVENT_ACTION_DOWN = 0x0000;
    static final private int AMOTION_EVENT_ACTION_UP = 0x0001;
    static final private int AMOTION_EVENT_ACTION_MOVE = 0x0002;
    static final private int AMOTION_EVENT_ACTION_POINTER_DOWN = 0x0005;
    static final private int AMOTION_EVENT_ACTION_POINTER_UP = 0x0006;

    private boolean m_bEnable = true;

    /**
     * Scale mode passed to SScaleProc.s_sceen_img_scale on every mapping; setScaleMode changes it
     * for later events only.
     */
    private int m_scale_mode = 2;


    public MTOgreRenderTouch(MTOgreRender render) {
        mWeakRender = new MTWeakRef<MTOgreRender>(render);
    }

    /**
     * The image is scaled by the per-axis factors and centred on the view, so the offset is half
     * the overflow, truncated to int. Example: view 1080x1080, image 720x1280, scale 1.5 on both
     * axes gives newh 1920 and offh (1920-1080)/2 = 420, so touch y 540 maps to (540+420)/1.5 =
     * 640. Any non-positive size returns (0, 0).
     */
    private PointF computeMapXY(float x, float y, MTSize view_size, int width, int height) {
        int wd = view_size.mWidth;
        int ht = view_size.mHeight;
        if ((wd <= 0) || (ht <= 0) || (width <= 0) || (height <= 0)) {
            return new PointF(0, 0);
        }

        float map_x = 0;
        float map_y = 0;
        PointF scale = SScaleProc.s_sceen_img_scale(m_scale_mode, view_size.mWidth, view_size.mHeight, width, height);
        if ((scale.x != 0) && (scale.y != 0)) {
            int news = (int)((float)width * scale.x);
            int newh = (int)((float)height * scale.y);
            int offw = (news - wd )/2;
            int offh = (newh - ht )/2;

            map_x = (x + offw)/scale.x;
            map_y = (y + offh)/scale.y;
        }
        // The scale PointF is reused to carry the result; when either factor is zero the result
        // stays (0, 0).
        scale.set(map_x, map_y);
        return scale;
    }

    public boolean IsEnable() {
        return m_bEnable;
    }


    /**
     * Always returns true, also when disabled or when the renderer is gone, so the event counts as
     * consumed. v_size is the view size, and w and h are the image size used for mapping.
     */
    public boolean onTouchEvent(MotionEvent event, FaceEffectListener listener, MTSize v_size, int w, int h) {

        if (!IsEnable()) {
            return true;
        }

        final MTOgreRender render = mWeakRender.getRef();
        if (render == null)
            return true;

        int pointerNumber = event.getPointerCount();
        // Fresh arrays on each call: the MOVE task captures them and runs later, so a later event
        // cannot overwrite what it sends.
        final int ids[] = new int[pointerNumber];
        final float xs[] = new float[pointerNumber];
        final float ys[] = new float[pointerNumber];

        if (pointerNumber > 0) {
            for (int i = 0; i < pointerNumber; i++) {
                ids[i] = event.getPointerId(i);
                PointF pt = computeMapXY(event.getX(i), event.getY(i), v_size, w, h);
                xs[i] = pt.x;
                ys[i] = pt.y;
            }
        }

        MTLog.i(TAG, "onTouchEvent entry, id:" + (event.getAction() & MotionEvent.ACTION_MASK) + ", pointerNumber:" + pointerNumber);
        // Only the low byte selects the action; for POINTER_DOWN and POINTER_UP the next byte of
        // getAction() carries the pointer index.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // When first touch.
            case AMOTION_EVENT_ACTION_DOWN: {
                // Each task captures copied ids and coordinates rather than the event, because it
                // runs after this method returns.
                final int idDown = event.getPointerId(0);
                final float xDown = xs[0];
                final float yDown = ys[0];
                MTLog.i(TAG, "onTouchEvent points ACTION_DOWN id " + idDown);

                render.runAsyncTask(new Runnable() {
                    @Override
                    public void run() {
                        render.handleAction(AMOTION_EVENT_ACTION_DOWN, idDown, xDown, yDown);
                    }
                });
                break;
            }

            // MOVE sends every pointer at once, since one move event can carry several pointers.
            case AMOTION_EVENT_ACTION_MOVE: {
                render.runAsyncTask(new Runnable() {
                    @Override
                    public void run() {
                        render.handleActionMove(AMOTION_EVENT_ACTION_MOVE, ids, xs, ys);
                    }
                });
                break;
            }

            // When first touch left.
            case AMOTION_EVENT_ACTION_UP: {
                final int idUp = event.getPointerId(0);
                final float xUp = xs[0];
                final float yUp = ys[0];
                MTLog.i(TAG, "onTouchEvent points ACTION_UP id " + idUp);

                render.runAsyncTask(new Runnable() {
                    @Override
                    public void run() {
                        render.handleAction(AMOTION_EVENT_ACTION_UP, idUp, xUp, yUp);
                    }
                });
                break;
            }

            // When another finger touched.
            case AMOTION_EVENT_ACTION_POINTER_DOWN: {
                // Shifting the action right by 8 gives the pointer index: action 0x0105 is
                // POINTER_DOWN for index 1, and that index selects both the id and the mapped
                // coordinates.
                final int idPointerDown = event.getPointerId(event.getAction()
                        >> MotionEvent.ACTION_POINTER_ID_SHIFT);
                final float xPointerDown = xs[event.getAction()
                        >> MotionEvent.ACTION_POINTER_ID_SHIFT];
                final float yPointerDown = ys[event.getAction()
                        >> MotionEvent.ACTION_POINTER_ID_SHIFT];
                MTLog.i(TAG, "onTouchEvent points ACTION_POINTER_DOWN id " + idPointerDown+" x="+xPointerDown+",y="+yPointerDown);

                render.runAsyncTask(new Runnable() {
                    @Override
                    public void run() {
                        render.handleAction(AMOTION_EVENT_ACTION_POINTER_DOWN, idPointerDown, xPointerDown, yPointerDown);
                    }
                });
                break;
            }

            // When another finger left.
            case AMOTION_EVENT_ACTION_POINTER_UP: {
                // Same index decoding as POINTER_DOWN: action 0x0206 is POINTER_UP for index 2.
                final int idPointerUp = event.getPointerId(event.getAction()
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
                final float xPointerUp = xs[(event.getAction()
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT)];
                final float yPointerUp = ys[(event.getAction()
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT)];
                MTLog.i(TAG, "onTouchEvent points ACTION_POINTER_UP id " + idPointerUp+" x="+xPointerUp+",y="+yPointerUp);

                render.runAsyncTask(new Runnable() {
                    @Override
                    public void run() {
                        render.handleAction(AMOTION_EVENT_ACTION_POINTER_UP, idPointerUp, xPointerUp, yPointerUp);
                    }
                });
                break;
            }
        }
        return  true;
    }

    public void setEnalbe(boolean enable) {
        m_bEnable = enable;
    }

    public void setScaleMode(int mode) {
        m_scale_mode = mode;
    }

}
