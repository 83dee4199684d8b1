/*
 * Thin facade over one STSynthManager: the constructor creates it for the STSYNTH type, and every
 * other method passes its arguments and return value through unchanged. release tears the manager
 * down and drops the reference. The proxy keeps no state of its own, so call order and results are
 * whatever the manager enforces.
 */
package com.aldania.entry;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.aldania.synth.STSynthListen;
import com.aldania.synth.STSynthManager;
import com.aldania.synth.STSynthObj;
import com.aldania.utils.SUSpeedInfo;
import com.utils.base.BaseAudMixer;

/*
 * synth proxy
*/
public class STProxy
{
    private static final String TAG = "STProxy";
    // type
    public static final int STSYNTH = 0;

    /**
     * Null when the constructor got a type other than STSYNTH, and again after release. No method
     * checks it, so callers must use STSYNTH and stop calling once release has run.
     */
    private STSynthManager m_synth_manager = null;

    public STProxy(int type)
    {

        // STSYNTH is 0 and is the only type handled; any other value leaves the proxy without a
        // manager.
        if(type == STSYNTH)
        {
            m_synth_manager = new STSynthManager();
        }

    }

    public void SetRendSyncValid(int syncValid)
    {
        m_synth_manager.SetRendSyncValid(syncValid);
    }

    public void addSpeedInfo(SUSpeedInfo info)
    {
        m_synth_manager.addSpeedInfo(info);
    }

    public void addSynth(STSynthObj obj)
    {
        m_synth_manager.addSynth(obj);
    }

    public int begin(int flag, int nStartTime)
    {
        return m_synth_manager.begin(flag, nStartTime);
    }

    public int changeToMain(int id)
    {
        return m_synth_manager.changeToMain(id);
    }

    public int createSpeed()
    {
        return m_synth_manager.createSpeed();
    }

    public int getCurrentPosition()
    {
        return m_synth_manager.getCurrentPosition();
    }

    public int getDuration()
    {
        return m_synth_manager.getDuration();
    }

    public int init_aac_info(int sampleRate,int channels,int bps,BaseAudMixer.aud_mix_listen aud_mix_listen)
    {
        return m_synth_manager.init_aac_info(sampleRate,channels,bps,aud_mix_listen);
    }


    public void release()
    {
        m_synth_manager.release();
        // Clearing the reference makes the proxy single-use, since no method creates the manager
        // again.
        m_synth_manager = null;
    }

    public void remove(int id)
    {
        m_synth_manager.remove(id);
    }


    public int setAudScale(int trackNO, float fScale)
    {
        return m_synth_manager.setAudScale(trackNO, fScale);
    }

    public void setCacheVRendInfo(boolean bEnable, int cacheFrameCnt, int frameRateScale, int nRenderRate)
    {
        m_synth_manager.setCacheVRendInfo(bEnable, cacheFrameCnt, frameRateScale, nRenderRate);
    }

    public void setFrameRate(int frameRate)
    {
        m_synth_manager.setFrameRate(frameRate);
    }

    public void setMainTotalCnt(int totalCnt)
    {
        m_synth_manager.setMainTotalCnt(totalCnt);
    }

    /**
     * The Surface and SurfaceTexture for a track are passed through separately, both keyed by the
     * same trackNO.
     */
    public void setSurface(int trackNO, Surface surface)
    {
        m_synth_manager.setSurface(trackNO, surface);
    }

    public void setSurfaceTexture(int trackNO, SurfaceTexture surfaceTexture)
    {
        m_synth_manager.setSurfaceTexture(trackNO, surfaceTexture);
    }

    // ****transition
    public void setTransDurtion(int duration)
    {
        m_synth_manager.setTransDurtion(duration);
    }

    public void setTransition(boolean bTrans)
    {
        m_synth_manager.setTransition(bTrans);
    }

    /**
     * Both times are long while the indexes are int; all five values reach the manager as given.
     */
    public int set_speed_info(boolean bSpeed, long i_startTime, long i_endTime, int fIndex, int nIndex)
    {
        return m_synth_manager.set_speed_info(bSpeed, i_startTime, i_endTime, fIndex, nIndex);
    }

    /**
     * 设置播放回调
     * @param synth_listen
     */
    public void set_ui_synth_listen(STSynthListen synth_listen)
    {
        m_synth_manager.set_ui_synth_listen(synth_listen);
    }


}
