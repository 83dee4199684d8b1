/*
 * Wraps a HeadTracker and a HeadTransform to report the head pose as a quaternion and as Euler
 * angles. init creates and starts the tracker once, guarded by mRendererStarted, and release stops
 * it. Each query runs getView, which pulls the tracker's last head view into the transform before
 * the angles are read.
 */
package com.welsatix.sensors;

import android.content.Context;

import com.ralrito.utils.LogDebug;

public class TrackSensor
{
    private static final String TAG = "TrackSensor";

    private boolean mRendererStarted = false;
    private HeadTransform mHeadTransform;
    private HeadTracker mHeadTracker;

    /**
     * Output buffers reused on every call; callers receive these same arrays.
     */
    private float[] m_quaternion = new float[4];

    private float[] m_angle = new float[3];

    private float[] m_degree = new float[3];

    public float[] getEulerAngle()
    {
        getView();
        m_degree[0] = (float)Math.toDegrees(m_angle[0]);
        m_degree[1] = (float)Math.toDegrees(m_angle[1]);
        m_degree[2] = (float)Math.toDegrees(m_angle[2]);

        return m_degree;
    }

    public float[]  getQuaternion() {
        getView();
        return m_quaternion;
    }

    /**
     * Returns null and leaves the buffers unchanged when no tracker exists. The Euler angles it
     * stores are in radians.
     */
    public float[]  getView()
    {
        float[] retView = null;
        if (mHeadTracker != null) {
            retView = mHeadTransform.getHeadView();
            mHeadTracker.getLastHeadView(retView, 0);

            mHeadTransform.getQuaternion(m_quaternion, 0);

            mHeadTransform.getEulerAngles(m_angle, 0);

            LogDebug.i(TAG, "angle x  " + + Math.toDegrees(m_angle[0]) + " y " + Math.toDegrees(m_angle[1]) + " z " + Math.toDegrees(m_angle[2]));
        }
        return retView;
    }

    public int init(Context context)
    {
        if (!mRendererStarted) {
            mHeadTracker = HeadTracker.createFromContext(context);
            if (mHeadTracker == null) {
                return -1;
            }
            mHeadTransform = new HeadTransform();

            LogDebug.i(TAG, "startTracking");
            mHeadTracker.startTracking();
            mRendererStarted = true;
        }

        // Reset to the identity quaternion on every successful init, including repeat calls while
        // already started.
        m_quaternion[0] = 0;
        m_quaternion[1] = 0;
        m_quaternion[2] = 0;
        m_quaternion[3] = 1;

        return 0;
    }

    public boolean isReady() {
        if (!mRendererStarted) {
            return false;
        }
        return mHeadTracker.isReady();
    }

    public void release()
    {
        if (mRendererStarted) {
            // mHeadTracker is not cleared, but resetting the flag makes the next init create a new
            // tracker.
            mRendererStarted = false;
            if (mHeadTracker != null) {
                mHeadTracker.stopTracking();
                LogDebug.i(TAG, "stopTracking");
            }
        }
    }


}
