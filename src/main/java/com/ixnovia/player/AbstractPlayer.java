/*
 * Base player contract that concrete players override: every method here does nothing and returns
 * 0, true, null or nothing at all, so a subclass that skips a method silently gets that default.
 * The methods cover source and display setup, playback control, position and size queries, frame
 * and audio capture input, channel mixing, third-party audio decoding and KTV singing, plus timing
 * hooks for synthesis.
 */
package com.ixnovia.player;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.interf.ControlInterf;
import com.aldania.synth.STTimeSyncCb;

import java.nio.ByteBuffer;

public class AbstractPlayer {
	//设置播放源
	public void setDataSource(String url, String bparam, int mode) {
		
	}
	//设置渲染屏幕
	public void setDisplay(SurfaceHolder sh, int w, int h, int fmt) {
		
	}
	public void setSurface(Surface s, int w, int h, int fmt) {
		
	}
	//设置渲染模式
	public int SetDelayRender(int mode) {
		return 0;	
	}
	public int getRendVData(ByteBuffer buf) {
		return 0;	
	}
	public int setCacheVRendInfo(boolean enable, int w, int h, int fmt) {
		return 0;
	}
	//准备好渲染
	public void SetRendSyncValid() {
	 	
	}
	//开始
	public void start() {
		
	}
	//停止
	public void stop() {
		
	}
	//重置
	public void reset() {
		
	}
	//暂停
	public void pause(boolean state) {
		
	}
	//设置准备参数
	public void prepareAsync() {
		
	}
	/**
	 * Unlike the zero defaults elsewhere, the base reports true here, and AwesomePlayer keeps that
	 * value.
	 */
	public boolean JustStream(int flag) {
		return true;	
	}
	//释放资源
	public void release() {
		
	}	
	/**
	 * Returns 0, which AwesomePlayer uses for success, without storing the listener, so callbacks
	 * reach a listener only in a subclass that keeps it.
	 */
	public int init(ControlInterf listener, int m_type, int core) {
        return 0;
    }
	//第三方解码参数配置
	public int beginThirdAud(int format, int sample_rate, int channels, int format_priv) {
        return (0);
    }
	//第三方音频pcm数据交给core层
	public int setThirdPcm(java.nio.ByteBuffer smpl, int sample_rate, long pts, int eof) {
        return 0;
    }
	//第三方解码挂起等待
	public int endThirdAud() {
        return (0);
    }
	//更新播放参数
	public void updateParam(String func) {
		
	}
	//截图
	public int ScreenShot(String file) {
        return (0);
    }
	//录像
	public int RecVideo(String file) {
        return (0);
    }
	
	public int setalpha(int alpha) {
        return (0);
    }
	//引擎 背景混画 设置背景数据
	public int cap_yuv(byte[] yuv, int w, int h, int angle, long pts) {
        return (0);
    }	
	public int cap_rgb(ByteBuffer rgb, int w, int h, long pts, int requestid) {
        return (0);
    }
	public int cap_h264(ByteBuffer data, int w, long size, long pts, int eof) {
        return (0);
    }
	public int cap_aac(ByteBuffer data, int size, int eof, long pts, int rot) {
        return (0);
    }
	public int cap_pcm(ByteBuffer data, int spl, int eof, long pts, int vol) {
        return (0);
    }
	//第一帧数据
	public int first_cap(int type, long pts) {
        return (0);
    }
	public int set_logo(ByteBuffer logo, int w, int h, int rot, int fmt) {
        return (0);
    }
	//等待混页处理完成
	public int capture_sync_wait() {
        return (0);
    }
	//设置EOF 告诉core层 到尾部
	public int set_eof() {
        return (0);
    }
	/**
	 * Variant of seekTo with an extra flag; AwesomePlayer leaves this one empty and implements
	 * only seekTo.
	 */
	public void seekToEx(int to, int flag) {
		
	}
	public int setAudScale(int pool, float scale) {
        return (0);
    }
	public int audSetScale(float vol, float scale) {
        return (0);
    }
	//音频变声
	public int audSetTone(float tone) {
        return (0);
    }
	public int audSetFlag(int flag) {
        return (0);
    }
	//返回当前时间戳
	public long audGetCurrent() {
        return (0);
    }
	//返回当前音频最新时间戳
	public long audGetDur() {
        return (0);
    }
	//查询当前视频的Pts
	public long QueryVidPts() {
        return (0);
    }
	public int get_item_idx() {
        return (0);
    }
	/**
	 * The base answers 0 here; AwesomePlayer instead answers -1 for position and duration when it
	 * is not ready, and 0 for width and height.
	 */
	public int getCurrentPosition() {
        return 0;
    }
	public int getDuration() {
        return 0;
    }
	public int getVideoWidth() {
        return 0;
    }
	public int getVideoHeight() {
        return 0;
    }
	public void seekTo(int msec) {
		
	}
	public int ThumbNum() {
        return 0;
    }
	public int SynthRunProc() {
        return (0);
    }
	//io采集开始时查询时间戳
	public void io_proc(int flag) {
		
	}
	//到采集出的时间戳 进行同步操作
	public void set_synth_ui_cb(STTimeSyncCb tmcb) {
		
	}
	//获取声道
	public int getSoundIdx() {
        return 0;
    }
	public void changeToMain() {
	}
	public void setSilence(boolean is_sil) {
	}
	//增加声道
	public int mixOpenChannel(int nchn, int smpl_rate, int chns, int bps, int frmsmpl) {
        return (0);
    }
	public int mixSetData(int nchn, ByteBuffer data, int size, long pts, int valid) {
        return (0);
    }
	public int mixEncInit(int nchn, int enc_bps, int bps) {
        return (0);
    }
	public int mixCloseChannel(int nchn) {
        return (0);
    }
	public int mixPreOpenChannel(int nchn) {
        return (0);
    }	
	/**
	 * The default is null, so callers reading media info must handle a missing result.
	 */
	public String getMediaInfo() {
        return null;
    }
	//开始唱歌
	public int beginKTV(String glog, int type, long flag) {
        return (0);
    }
	//结束唱歌
	public int endKTV() {
        return (0);
    }
}
