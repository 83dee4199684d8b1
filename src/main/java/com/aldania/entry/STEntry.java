/*
 * Forwards synthesis calls to an STProxy built from the constructor's proxy type. Only
 * set_speed_info checks its arguments before forwarding. Every other method passes straight
 * through, and none of them read the ready flag. release drops the proxy reference, so all other
 * calls belong before it.
 */
package com.aldania.entry;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.aldania.synth.STSynthListen;
import com.aldania.synth.STSynthObj;
import com.aldania.utils.SUSpeedInfo;
import com.ralrito.utils.LogDebug;
import com.utils.base.BaseAudMixer;

public class STEntry
{
    /**
     * Distinct powers of two, so these completion codes can be combined in one bit mask.
     */
    public static final int COMPLETE_TRANSITION = 1;
    public static final int COMPLETE_THIRD_END  = 2;
    public static final int COMPLETE_TOTAL_END  = 4;

    private static final String TAG = "STEntry";
    private STProxy m_proxy = null;
    private boolean m_bReady = false;
    private boolean IsReady(){
        return this.m_bReady;
    }
    private void setReady(boolean bReady){
        this.m_bReady = bReady;
    }
    public STEntry(int proxyType)
    {
        this.m_proxy = new STProxy(proxyType);
    }

    public void SetRendSyncValid(int nSyncValid)
    {
        this.m_proxy.SetRendSyncValid(nSyncValid);
    }

    public void addSpeedInfo(SUSpeedInfo i_track)
    {
        this.m_proxy.addSpeedInfo(i_track);
    }

    public void addSynth(STSynthObj item)
    {
        this.m_proxy.addSynth(item);
    }


    /**
     * Unlike SGEntry.begin, this sets no ready flag; segs and beginIndex go to the proxy
     * unchanged.
     */
    public int begin(int segs, int beginIndex)
    {
        return this.m_proxy.begin(segs, beginIndex);
    }


    public int changeToMain(int index)
    {
        return this.m_proxy.changeToMain(index);
    }


    public int createSpeed()
    {
        return this.m_proxy.createSpeed();
    }


    public int getCurrentPosition()
    {
        return this.m_proxy.getCurrentPosition();
    }


    public int getDuration()
    {
        return this.m_proxy.getDuration();
    }


    public int init_aac_info(int a, int b, int c, BaseAudMixer.aud_mix_listen listen)
    {
        return this.m_proxy.init_aac_info(a, b, c, listen);
    }


    public void release()
    {
        setReady(false);
        this.m_proxy.release();
        // After this every forwarding method lacks a proxy, so release is the last call on an
        // instance.
        this.m_proxy = null;
    }


    public void remove(int index)
    {
        this.m_proxy.remove(index);
    }


    public int setAudScale(int nindex, float fscale)
    {
        return this.m_proxy.setAudScale(nindex, fscale);
    }

    public void setCacheVRendInfo(boolean bUse,int nBeforTime,int nInterTime, int nAfterTime)
    {
        this.m_proxy.setCacheVRendInfo(bUse,nBeforTime,nInterTime,nAfterTime);
    }

    public void setFrameRate(int frameRate)
    {
        this.m_proxy.setFrameRate(frameRate);
    }


    public void setMainTotalCnt(int totalCnt)
    {
        this.m_proxy.setMainTotalCnt(totalCnt);
    }


    public void setSurface(int index, Surface surface)
    {
        this.m_proxy.setSurface(index, surface);
    }


    public void setSurfaceTexture(int index, SurfaceTexture texture){
        this.m_proxy.setSurfaceTexture(index,texture);
    }

    public void setTransDurtion(int duration)
    {
        this.m_proxy.setTransDurtion(duration);
    }


    public void setTransition(boolean benable)
    {
        this.m_proxy.setTransition(benable);
    }


    /**
     * When bVal is true, this rejects a zero-length range and a non-positive tempo or ratio with
     * -1 before the proxy sees them; when bVal is false, all values pass through unchecked. Each
     * accepted call is logged with all five arguments after the proxy returns.
     */
    public int set_speed_info(boolean bVal, long i_nStartTime, long i_nEndTime, int i_nTempo, int i_nTempRatio)
    {
        if(bVal){
            // Only equality is rejected: start 1000 and end 1000 return -1, while a reversed range
            // such as 2000 to 1000 reaches the proxy.
            if(i_nStartTime  ==  i_nEndTime){
                LogDebug.i(TAG, "startTime == endTime err " + i_nStartTime);
                return -1;
            }
            // For example, tempo 0 or ratio -1 fails here, while tempo 1 with ratio 1 passes.
            if(i_nTempo  <=  0 || i_nTempRatio  <=  0){
                LogDebug.i(TAG, "i_nTempo " + i_nTempo + " i_nTempRatio " + i_nTempRatio);
                return -1;
            }
        }
        int nret = this.m_proxy.set_speed_info(bVal, i_nStartTime, i_nEndTime, i_nTempo, i_nTempRatio);
        LogDebug.i(TAG, "setspeed used " + bVal + " start " + i_nStartTime + " end " + i_nEndTime + " tempo " + i_nTempo + " ratio " + i_nTempRatio);
        return nret;
    }


    public void set_ui_synth_listen(STSynthListen listen)
    {
        this.m_proxy.set_ui_synth_listen(listen);
    }
}
