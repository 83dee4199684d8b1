/*
 * Runs a countdown that set_pluse starts and just ends. While it runs, each update call adds one
 * tick, but only while the update flag is set. Once just sees the tick count reach m_nCircle times
 * m_nLooper, the object goes back to idle, the count is cleared, and any registered listener's
 * onReset is called.
 */
package com.alberen.utils;

import com.ralrito.utils.LogDebug;

public class PulsePeriod {
    private static final String TAG = "PulsePeriod";

    private final static int STATE_IDLE = 0;
    private final static int STATE_RUN = 1;

    private int   m_state = STATE_IDLE;
    private int   m_time = 0;
    private boolean m_bIsUpdate = false;

    public boolean IsUpdateCache() {
        return m_bIsUpdate;
    }

    private int   m_nCircle = 8;
    private int   m_nLooper = 1;

    public int get_time() {
        return m_time;
    }

    private pulse_listen m_listen = null;


    public PulsePeriod(int nCircle, int nLooper) {
        m_nCircle = nCircle;
        m_nLooper = nLooper;
    }

    private void reset_begin() {
        m_state = STATE_RUN;
        m_time = 0;
    }

    /**
     * The state is cleared before onReset is called, so is_running already returns false inside
     * the listener.
     */
    private void reset_end() {
        m_state = STATE_IDLE;
        m_time = 0;
        if (null != m_listen) {
            m_listen.onReset();
        }
    }

    public boolean is_running() {
        return STATE_RUN == m_state;
    }

    public void just() {
        // The limit is the product of the two constructor values, for example 8 and 2 give 16
        // ticks. Checking is_running first stops an idle instance from firing onReset.
        if(is_running() && m_time >= m_nCircle * m_nLooper) {
            LogDebug.i(TAG, "20170713 just time " + m_time + " reset ");
            reset_end();
        }
    }

    public void setIsUpdate(boolean bIsUpdate) {
        m_bIsUpdate = bIsUpdate;
    }

    public void setPulseCb(pulse_listen l) {
        m_listen = l;
    }

    /**
     * Returns 3 and keeps the current count if it is already running. Otherwise it starts a new
     * run from zero and returns 0.
     */
    public int set_pluse() {
        if (STATE_RUN == m_state) {
            LogDebug.i(TAG, "20170713 this state is run, return direct");
            return 3;
        }

        LogDebug.i(TAG, "20170713 reset_begin");
        reset_begin();
        return 0;
    }

    public void update() {
        // setIsUpdate(false) pauses counting without clearing m_time.
        if (is_running() && m_bIsUpdate) {
            m_time += 1;
            LogDebug.i(TAG, "20170713 update time " + m_time );
        }
    }


    public interface pulse_listen {
        void onReset();
    }
}
