/*
 * Plays one media item described by an SGPlayerInfo through an SGPlayerObj. begin turns the info
 * into URL attributes, with the start position mapped into the info's range. seekTo maps positions
 * the same way and, when the media rejects a seek, keeps it pending until the next prepared event.
 * Player events pass through m_player_listen, which records play-success and demux-end, sends a
 * pre-open-next notice once both are seen, and then forwards each event to the caller's listener.
 * setPlayerInfo and setMediaListen must run before begin.
 */
package com.aldania.player;

import android.view.Surface;

import com.welsatix.utils.MTUtils;
import com.aldania.synth.STTimeSyncCb;
import com.ralrito.utils.ConstVal;
import com.ralrito.utils.LogDebug;
import com.utils.base.BasePlayer;
import com.utils.base.UrlAttr;

import java.nio.ByteBuffer;

public class SGSinglePlayer {

    private static final String TAG="SGSinglePlayer";
    private SGPlayerObj m_media=null;
    private SGPlayerInfo m_info=null;
    /**
     * Range-mapped position of a seek the media rejected; -1 means none is pending. Cleared by
     * begin, reset and release, and after the retry in onPlayerPrepared.
     */
    private int m_seek_pos=-1;
    /**
     * Both flags must be true for try_pre_open_next to notify; they are cleared together at each
     * begin, reset and release.
     */
    private boolean m_b_play_success=false;
    private boolean m_b_demux_end=false;
    private BasePlayer.player_listen m_ui_listen=null;


    private void clear_pre_next_open(){
        m_b_play_success=false;
        m_b_demux_end=false;
    }


    private void clear_seek(){
        m_seek_pos=-1;
    }

    private void clear_val(){
       clear_pre_next_open();
       clear_seek();
    }


    private boolean is_try_seek(){
        if(m_seek_pos!=-1){
            return true;
        }else{
            return false;
        }
    }


    /**
     * Treats npos as relative to the range start and clamps it into the range when end > start.
     * With a range of 2000 to 8000, 1500 maps to 3500, 7000 maps to 8000 and -500 maps to 2000.
     * When end <= start, as with the default 0 and 0, npos is returned unchanged.
     */
    private int pri_get_seek_pos(int npos){
        int ret_pos=npos;
        int n_range_start=m_info.getRangeStart();
        int n_range_end=m_info.getRangeEnd();
        if(n_range_end>n_range_start){
            int n_try_pos=ret_pos+n_range_start;
            if( n_try_pos<n_range_start){
                n_try_pos=n_range_start;
            }

            if(n_try_pos>n_range_end){
                n_try_pos=n_range_end;
            }
            LogDebug.i(TAG,"input pos "+npos+" range seek start "+n_range_start+" range end "+n_range_end+" real pos "+n_try_pos);
            ret_pos=n_try_pos;
        }

        return ret_pos;

    }


    // Notifies the listener (info 2048) once both play success (3) and demux end (21) have been seen
    private void try_pre_open_next(int i_nWhat){
        // Because clear_val resets both flags, the notice follows both events of the current
        // opening; it is sent again on any later success or demux-end event while both stay true.
        if(m_b_play_success&&m_b_demux_end){
            if(i_nWhat==ConstVal.NTFY_PLAY_SUCCESS){
                LogDebug.i(TAG,"NTFY_PRE_OPEN_NEXT demuxe_end before play success");
            }else if(i_nWhat==ConstVal.NTFY_DEMUX_END){
                LogDebug.i(TAG,"NTFY_PRE_OPEN_NEXT play success; then demux end");
            }
            m_ui_listen.onPlayerInfo(ConstVal.NTFY_PRE_OPEN_NEXT,0);
        }
    }

    public SGSinglePlayer(){
        m_media=new SGPlayerObj();
    }

    public int begin(int i_nSeekPos,boolean bSilence){
        // Returns -1 without touching the media when no listener was set. m_info must also be set,
        // since it is read without a check.
        if(null==m_ui_listen){
            LogDebug.i(TAG,"begin ui listen null");
            return -1;
        }

        // Drops the flags and any pending seek left from the previous opening.
        clear_val();

        UrlAttr urlAttr = new UrlAttr();
        UrlAttr.Url_Attr_Info attr_info = urlAttr.query_info();
        attr_info.m_pUrl=m_info.getUrl();
        attr_info.m_nMediaStyle= 0;
        attr_info.m_nCacheLevel=m_info.getCacheLevel();
        if(bSilence){
            attr_info.m_bIsSilence=1;
        }else{
            attr_info.m_bIsSilence=0;
        }
        attr_info.m_nRangeStartTime=m_info.getRangeStart();
        attr_info.m_nRangeEndTime=m_info.getRangeEnd();
        // The start seek time is range-mapped while the range fields are passed raw; for example,
        // a start of 500 with a range of 2000 to 8000 begins at 2500.
        int ret_pos=pri_get_seek_pos(i_nSeekPos);
        attr_info.m_nStartSeekTime=ret_pos;
        LogDebug.i(TAG,"startpos "+i_nSeekPos+" rangeStartTime "+attr_info.m_nRangeStartTime+" endTime "+attr_info.m_nRangeEndTime);
        if(m_info.getReverse()){
            attr_info.m_bReverseMedia=1;
        }else {
            attr_info.m_bReverseMedia=0;
        }

        if (m_info.getFrameAccurate())
        {
            attr_info.m_bFrameAccurate=1;
        }else
        {
            attr_info.m_bFrameAccurate=0;
        }

        String cacheurl=m_info.getCacheUrl();
        // Cache-file mode and its destination URL are set only when MTUtils.isValidString accepts
        // the cache URL; otherwise those fields are left as query_info returned them.
        if(MTUtils.isValidString(cacheurl)){
            attr_info.m_bIsCacheFile=1;
            attr_info.m_pTrsDstUrl=cacheurl;
            LogDebug.i(TAG,"20191111 save cache to url:"+cacheurl);
        }

        int ncodec_style=m_info.getCodecStyle();
        int nret=m_media.begin(ncodec_style,urlAttr);
        return  nret;
    }

    public int getCodecStyle() {
        return m_info.getCodecStyle();
    }

    public int getCurrentPosition() {
        return m_media.getCurrentPosition();
    }

    public int getDuration() {
        return m_media.getDuration();
    }

    /**
     * Registered on the media by setMediaListen. It forwards every event to m_ui_listen, so that
     * listener must be set; only the buffering relay checks for null.
     */
    private BasePlayer.player_listen m_player_listen=new BasePlayer.player_listen() {
        @Override
        public void onPlayerErr(int nwhat, int nextar) {
            m_ui_listen.onPlayerErr(nwhat,nextar);
        }

        @Override
        public void onPlayerPrepared(int nwidth, int nheight) {
            m_ui_listen.onPlayerPrepared(nwidth,nheight);
            // Retries a seek the media rejected earlier, once and after notifying the caller; its
            // result is not checked, and the pending position is cleared either way.
            if(is_try_seek()){
                m_media.seekTo(m_seek_pos);
                LogDebug.i(TAG,"play success try m_seek_pos "+m_seek_pos );
                clear_seek();
            }
        }

        @Override
        public void onQuerySurface() {
                m_ui_listen.onQuerySurface();
        }


        @Override
        public void onRendVideoData(ByteBuffer buf, int rendwidth, int rendheight, int nformat) {
            m_ui_listen.onRendVideoData(buf,rendwidth,rendheight,nformat);
        }

        @Override
        public void onPlayerComplete() {
            m_ui_listen.onPlayerComplete();
        }

        @Override
        public void onPlayerBuffering(int percent) {
            if(m_ui_listen!=null){
                m_ui_listen.onPlayerBuffering(percent);
            }
        }

        @Override
        public void onPlayerInfo(int i_nWhat,int i_nExtar) {

            // The flags are set and the pre-open notice is sent before the triggering event is
            // forwarded, so the listener sees the notice first.
            if(i_nWhat==ConstVal.NTFY_PLAY_SUCCESS){
                m_b_play_success=true;
                try_pre_open_next(i_nWhat);
            }

            if(i_nWhat==ConstVal.NTFY_DEMUX_END){
                m_b_demux_end=true;
                try_pre_open_next(i_nWhat);
            }

            m_ui_listen.onPlayerInfo(i_nWhat,i_nExtar);
        }
    };

    public int pause() {
        return m_media.pause();
    }


    public void release() {
        clear_val();
        if(m_media!=null){
            m_media.release();
            m_media=null;
        }
    }

    public void reset() {
        clear_val();
        if(m_media!=null){
            m_media.reset();
        }
    }

    public int resume() {
        return m_media.resume();
    }

    /**
     * A rejected seek reports 0 and is stored for a retry at the next prepared event. The stored
     * position is already mapped, so the retry does not map it again.
     */
    public int seekTo(int n_pos) {

        int ret_pos=pri_get_seek_pos(n_pos);
        LogDebug.i(TAG,"seekTo pos "+n_pos+" real pos "+ret_pos);
        int nret=m_media.seekTo(ret_pos);
        if(nret<0){
            m_seek_pos=ret_pos;
            LogDebug.i(TAG,"seek fail after try m_seek_pos "+m_seek_pos );
            nret=0;
        }

        return nret;
    }

    public int setAudScale(float scale) {
        return m_media.setAudScale(scale);
    }

    public void setCacheVRendInfo(boolean i_buse, int width, int hight, int nslen) {
        m_media.setCacheVRendInfo(i_buse,width,hight,nslen);
    }

    public void setDelayRender(int delayms){
        m_media.SetDelayRender(delayms);
    }

    /**
     * The caller's listener becomes the target of m_player_listen, which is the listener the media
     * actually receives.
     */
    public void setMediaListen(BasePlayer.player_listen i_pListen) {
        m_ui_listen = i_pListen;
        m_media.setMediaListen(m_player_listen);
    }

    public void setPlayerInfo(SGPlayerInfo i_info) {
        m_info = i_info;
    }

    public void setSilence(boolean b) {
        m_media.setSilencet(b);
    }

    public void setSurface(Surface i_pSurface) {
        m_media.setSurface(i_pSurface);
    }

    public void set_time_ctrl_cb(STTimeSyncCb i_sric) {
        m_media.set_time_ctrl_cb(i_sric);
    }

    public int try_pause(){
        return m_media.try_pause();
    }
}
