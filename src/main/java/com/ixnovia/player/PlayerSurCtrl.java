/*
 * Holds three SurfaceViews shown through a ViewFlipper, plus a holder, width and height per
 * stream, and switches the flipper to a stream's view. init must supply the flipper and views;
 * set_surfaceinfo records each stream's holder and size for the getters. Holder and size slots use
 * the stream index unchanged, while the flipper child is the stream index plus one.
 */
package com.ixnovia.player;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ViewFlipper;

import com.ralrito.utils.LogDebug;

public class PlayerSurCtrl {
    private static final String TAG = "player";
    private ViewFlipper m_viewflipper = null;
    /**
     * Slots are indexed through stx_get_idx; stream indices outside 0 to 2 throw
     * ArrayIndexOutOfBoundsException here and in the holder array.
     */
    private int[] m_SurfaceWidth = new int[3];
    private int[] m_SurfaceHeight = new int[3];
    private SurfaceView[] m_SurfaceView = new SurfaceView[3];
    private SurfaceHolder[] m_SurfaceHolder = new SurfaceHolder[3];
    
    /**
     * Flipper child last switched to; stays -1 until the first switch.
     */
    private int m_nDisplayIdx = -1;

    
    /**
     * Indexes the view array directly, without stx_get_idx.
     */
    public SurfaceView getSurfaceView(int streamIdx)
    {
        return m_SurfaceView[streamIdx];
    }

    public SurfaceHolder get_surfaceHolder(int streamIdx)
    {
        int umidx = stx_get_idx(streamIdx);
        return m_SurfaceHolder[umidx];
    }

    public int get_surface_height(int streamIdx)
    {
        int umidx = stx_get_idx(streamIdx);
        return m_SurfaceHeight[umidx];
    }

    public int get_surface_width(int streamIdx)
    {
        int umidx = stx_get_idx(streamIdx);
        return m_SurfaceWidth[umidx];
    }

    public int init(ViewFlipper vf
                    ,SurfaceView s
                    ,SurfaceView l
                    ,SurfaceView r
                )
    {
        m_viewflipper = vf;
    
        m_SurfaceView[0] = s;
        m_SurfaceView[1] = l;
        m_SurfaceView[2] = r;
        return 0;
    }

    /**
     * Switches only when the mapped child differs from the last one shown, and returns whether it
     * did. For example, stream 0 maps to child 1, so a first call switches and returns true, and a
     * repeat call returns false. Before init there is no flipper, so it returns false and records
     * nothing.
     */
    public boolean setDisplayedChild(int streamIdx)
    {
        int disIdx = get_display_idx(streamIdx);
        boolean isneed = false;
        if(m_viewflipper!=null){
            if(m_nDisplayIdx!= disIdx)
            {
                m_viewflipper.setDisplayedChild(disIdx);
        LogDebug.i(TAG, "need change surface setdisplaychild idx: "+disIdx+" oldidx "+m_nDisplayIdx);
                isneed = true;

                m_nDisplayIdx = disIdx;
            }else{
        LogDebug.i(TAG, "no need change surface setdisplaychild idx == m_nDisplayIdx: "+disIdx);
            
            }
        }
        return isneed;
    }

    public int set_surfaceinfo(int streamIdx, SurfaceHolder sh,int width ,int height)
    {
        int umidx = stx_get_idx(streamIdx);
        m_SurfaceHolder[umidx] = sh;
        m_SurfaceWidth[umidx] = width;
        m_SurfaceHeight[umidx] = height;
        return 0;
    }

    private int get_display_idx(int streamIdx)
    {
        return streamIdx + 1;
    }

    private int stx_get_idx(int streamIdx)
    {
        return   streamIdx;
    }
}
