/*
 * Plays a set of media segments through one SGMulPlay and shifts its timing by an offset the
 * caller sets. Playback calls go straight to the player, and player events come back through
 * m_sg_listen, which passes them to the UI listener or restarts play itself when looping. The
 * player's time-sync queries go to m_inner_synth_cb. It reads speed tempo from the speed manager
 * under m_speed_obj, and it hands render times to an SGTimeCb only when this manager is the main
 * reference. set_listen must run before events arrive, since most relays call the UI listener
 * without a null check.
 */
package com.aldania.player;

import android.view.Surface;

import com.aldania.synth.STTimeSyncCb;
import com.aldania.utils.SUSpeedInfo;
import com.aldania.utils.SUSpeedManager;
import com.ralrito.utils.LogDebug;

import java.nio.ByteBuffer;

public class SGPlayManager {

    private static final String TAG = "SGPlayManager";
    private SGMulPlay m_player = null;
    private SGPlayerListen m_ui_listen = null;
    /**
     * When true, render times go to m_time_cb; otherwise VidRenderTime answers 0. Set by
     * set_mainref.
     */
    private boolean m_bMainRef = false;
    private SGTimeCb m_time_cb = null;
    /**
     * Lock shared by set_speed and the two tempo lookups, so a lookup never sees the speed manager
     * partway through a clear and rebuild.
     */
    private Object m_speed_obj = new Object();
    /**
     * Added to player-relative times before speed lookups, render-time callbacks and
     * getCurrentPosition; for example, offset 5000 and player time 1200 give 6200.
     */
    private long m_time_offset = 0;
    private SUSpeedManager m_speed_manager = null;
    /**
     * Installed on the player by set_time_ctrl_cb. IsRend and GetReferenceTime always answer 0.
     */
    public STTimeSyncCb m_inner_synth_cb = new STTimeSyncCb() {
        @Override
        public int IsRend(long ntime, int nCPUClass) {
            return 0;
        }

        @Override
        public int GetSpeedTempo(long ntime) {
            long endtime = m_time_offset + ntime;
            int ntemp = 0;
            synchronized (m_speed_obj) {
                // Numerator of the speed ratio at the shifted time; GetSpeedTempoRatio reads the
                // matching denominator under the same lock.
                ntemp = m_speed_manager.getNumerator(endtime);
            }
            LogDebug.i(TAG, " hashcode " + hashCode() + " timeoffset " + m_time_offset + " ntime " + ntime + " endtime " + endtime + " ntemp " + ntemp);
            return ntemp;
        }

        @Override
        public int GetSpeedTempoRatio(long ntime) {
            long endtime = m_time_offset + ntime;
            int ntempratioo = 0;
            synchronized (m_speed_obj) {
                ntempratioo = m_speed_manager.getDenominator(endtime);
            }
            LogDebug.i(TAG, " hashcode " + hashCode() + " timeoffset " + m_time_offset + " ntime " + ntime + " endtime " + endtime + " ntempratioo " + ntempratioo);
            return ntempratioo;
        }

        @Override
        public int VidRenderTime(int nCPUClass, long currenttime, long seektime) {
            LogDebug.i(TAG, "this "+hashCode()+" timeoff " + m_time_offset + " rendtime " + currenttime);
            int noffset = 0;
            // Returns 0 both when this manager is not the main reference and when no SGTimeCb was
            // set; seektime is not used.
            if (is_main_ref()) {
                if (m_time_cb != null) {
                    long pos = m_time_offset + currenttime;
                    noffset = m_time_cb.VidRenderTime(pos);
                }

            } else {
                noffset = 0;
            }
            return noffset;
        }

        @Override
        public long GetReferenceTime(int nCPUClass) {
            return 0;
        }
    };


    /**
     * Registered on the player by set_listen in place of the caller's listener, so every player
     * event passes through here first.
     */
    private SGPlayerListen m_sg_listen = new SGPlayerListen() {
        @Override
        public void onSeekAnotherSeg(int i_nIdx) {
            m_ui_listen.onSeekAnotherSeg(i_nIdx);
        }

        @Override
        public void onRendVideoData(int i_nIdx, ByteBuffer i_pData, int i_nWidth, int i_nHeight, int i_nSerialNumber) {
            m_ui_listen.onRendVideoData(i_nIdx, i_pData, i_nWidth, i_nHeight, i_nSerialNumber);
        }

        @Override
        public void onErr(int i_nIdx, int i_nWhat, int i_nExtar) {
            LogDebug.e(TAG, "onErr i_nIdx " + i_nIdx + " what " + i_nWhat + " extar " + i_nExtar);
            m_ui_listen.onErr(i_nIdx, i_nWhat, i_nExtar);
        }

        @Override
        public void onSegPrepared(int i_nIdx, int i_nWidth, int i_nHeight) {
            m_ui_listen.onSegPrepared(i_nIdx, i_nWidth, i_nHeight);
            LogDebug.i(TAG, "onSegPrepared idx " + i_nIdx + " width " + i_nWidth + " height " + i_nHeight);
        }

        @Override
        public void onQuerySurface(int i_nIdx) {
            m_ui_listen.onQuerySurface(i_nIdx);
        }

        @Override
        public void onSegComplete(int i_nIdx) {
            m_ui_listen.onSegComplete(i_nIdx);
            LogDebug.i(TAG, "onSegComplete idx " + i_nIdx);
        }

        @Override
        public void onSegTotalComplete() {

            // When looping, the UI never receives onSegTotalComplete; instead the player is reset
            // and begun again from getRecTime. A failed restart is reported as onErr(0, -1, -1).
            if (m_player.isLooping()) {
                LogDebug.i(TAG, "onSegTotalComplete============"+"but looping not notify");
                m_player.reset();
                int nret = m_player.begin(m_player.getRecTime());
                if (nret < 0) {
                    m_ui_listen.onErr(0, -1, -1);
                }
            } else {
                LogDebug.i(TAG, "onSegTotalComplete============");
                m_ui_listen.onSegTotalComplete();
            }
        }

        @Override
        public void onPlayerBuffering(int percent) {
            // Only this relay checks for a missing UI listener; the others require set_listen to
            // have run.
            if (null != m_ui_listen) {
                m_ui_listen.onPlayerBuffering(percent);
            }
        }

        @Override
        public void onSegInfo(int i_nIdx, int i_nWhat, int i_nExtar) {
            m_ui_listen.onSegInfo(i_nIdx, i_nWhat, i_nExtar);
        }
    };

    public SGPlayManager() {
        m_player = new SGMulPlay();
        m_speed_manager = new SUSpeedManager();
    }

    private boolean is_main_ref() {
        return m_bMainRef;
    }

    public void addMedia(SGPlayerInfo i_info) {
        m_player.addMedia(i_info);
    }

    /**
     * Resets first so a repeated begin starts fresh, and records the seek position with setRecTime
     * before starting; the looping restart in onSegTotalComplete begins from getRecTime.
     */
    public int begin(int i_nSeekPos) {
        LogDebug.i(TAG, "1128 begin reset");
        m_player.reset();
        m_player.setRecTime(i_nSeekPos);
        LogDebug.i(TAG, "1128 begin startTime" + i_nSeekPos);
        return m_player.begin(i_nSeekPos);
    }

    public int getCurrentPosition() {
        int ncur_pos = m_player.getCurrentPosition();
        // Negative results pass through unshifted: 300 with offset 1000 gives 1300, while -1 stays
        // -1. The compound assignment narrows the sum back to int.
        if (ncur_pos >= 0) {
            ncur_pos += m_time_offset;
        }
        return ncur_pos;
    }

    public int getDuration() {

        return m_player.getDuration();
    }

    public int pause() {
        return m_player.pause();
    }

    /**
     * Nulls both the player and the speed manager, so most other methods dereference null
     * afterwards.
     */
    public void release() {
        if (m_player != null) {
            m_player.release();
            m_player = null;
        }

        if (m_speed_manager != null) {
            m_speed_manager.release();
            m_speed_manager = null;
        }
    }

    public void reset() {
        if (m_player != null) {
            m_player.reset();
        }
    }

    public int resume() {
        return m_player.resume();
    }

    public void seekTo(int i_nPos) {
        m_player.seekTo(i_nPos);
    }

    public int setAudScale(float scale) {
        return m_player.setAudScale(scale);
    }

    public void setCacheVRendInfo(boolean i_buse, int width, int hight, int nslen) {
        m_player.setCacheVRendInfo(i_buse, width, hight, nslen);
    }

    public void setFlowPlay(boolean bFlow) {
        m_player.setFlowPlay(bFlow);
    }

    public void setLooping(boolean looping) {
        m_player.setLooping(looping);
    }

    public void setSilence(boolean b) {
        m_player.setSilence(b);
    }

    public void setSurface(Surface i_pSurface) {
        m_player.setSurface(i_pSurface);
    }

    /**
     * Installs the internal relay on the player and keeps the caller's listener as the relay's
     * target.
     */
    public void set_listen(SGPlayerListen i_pListen) {
        m_player.set_listen(m_sg_listen);
        m_ui_listen = i_pListen;
    }

    public void set_mainref(boolean bMainRef) {
        m_bMainRef = bMainRef;
    }


    /**
     * Enabling replaces any earlier speed segments with a single one from startTime to endTime at
     * numerator/denominator, then rebuilds with createSpeed; disabling only clears.
     */
    public void set_speed(boolean enable, long startTime, long endTime, int numberator, int denominator) {
        synchronized (m_speed_obj) {
            if (enable) {
                m_speed_manager.clear();
                m_speed_manager.addUiSpeedInfo(new SUSpeedInfo(startTime, endTime, numberator, denominator));
                m_speed_manager.createSpeed();
            }else {
                m_speed_manager.clear();
            }
        }
    }

    /**
     * The caller's callback is kept for VidRenderTime, while the player receives m_inner_synth_cb
     * instead.
     */
    public void set_time_ctrl_cb(SGTimeCb i_pSriCb) {
        m_time_cb = i_pSriCb;
        m_player.set_time_ctrl_cb(m_inner_synth_cb);
    }

    public void set_time_off(long l_time_offset) {
        m_time_offset = l_time_offset;
    }
}
