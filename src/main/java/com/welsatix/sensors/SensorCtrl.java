/*
 * Owns at most one TrackSensor and guards it with a used flag, all under the object lock.
 * openHeadTrack replaces any existing tracker and sets the flag. The getters delegate only while
 * the flag is set and a tracker exists; otherwise they return null or false. closeHeadTrack clears
 * both the flag and the tracker.
 */
package com.welsatix.sensors;

import android.content.Context;

import com.welsatix.base.MTWeakRef;
import com.welsatix.utils.MTLog;

public class SensorCtrl
{
    private static final String TAG = "SensorCtrl";

    private TrackSensor m_headTrack = null;

    private boolean m_bHeadTrackUsed = false;

    private MTWeakRef<Context> mWeakContext;

    public SensorCtrl(Context context) {
     mWeakContext = new MTWeakRef<Context>(context) ;
    }

    public synchronized void closeHeadTrack()
    {
        m_bHeadTrackUsed = false;

        if (null != m_headTrack)
        {
            m_headTrack.release();
            m_headTrack = null;
        }
    }

    public synchronized float[] getEulerAngle()
    {
        if (m_bHeadTrackUsed && (null != m_headTrack))
        {
            return m_headTrack.getEulerAngle();
        }

        return null;
    }

    public synchronized float[] getHeadTrackQuaternion()
    {
        if (m_bHeadTrackUsed && (null != m_headTrack))
        {
            return m_headTrack.getQuaternion();
        }

        return null;
    }

    public synchronized boolean isReady()
    {
        if (m_bHeadTrackUsed && (null != m_headTrack))
        {
            return m_headTrack.isReady();
        }

        return false;
    }

    public synchronized int openHeadTrack()
    {
        // Returns -1 when the Context is gone, otherwise the init result of the new TrackSensor.
        int ret = -1;
        Context context = mWeakContext.getRef();
        if (context == null){
            return ret;
        }
        if (null != m_headTrack)
        {
            closeHeadTrack();
        }

        m_headTrack = new TrackSensor();
        ret = m_headTrack.init(context);
        if (ret < 0)
        {
            MTLog.e(TAG, "head track init fail");
        }

        // Set even after a failed init, so the getters still delegate, and the TrackSensor then
        // reports not ready.
        m_bHeadTrackUsed = true;

        return ret;
    }


}
