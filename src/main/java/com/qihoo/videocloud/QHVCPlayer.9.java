package com.qihoo.videocloud;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.view.Surface;

import com.qihoo.livecloud.authentication.QHVCAppAuth;
import com.qihoo.livecloud.config.PlayerSettings;
import com.qihoo.livecloud.play.PlayerControl;
import com.qihoo.livecloud.play.RecordConfig;
import com.qihoo.livecloud.play.VideoRecordConfig;
import com.qihoo.livecloud.play.callback.PlayerCallback;
import com.qihoo.livecloud.recorder.hc.QHVCRecorderSDK;
import com.qihoo.livecloud.utils.PlayerLogger;
import com.qihoo.livecloud.view.elgcore.SurfaceTextureEGLSurface;
import com.qihoo.videocloud.resolution.QHVCPlayMonitor;
import com.qihoo.videocloud.resolution.QHVCResolutionMgr;
import com.qihoo.videocloud.subtitle.QHVCSubtitleManager;

import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Player that also receives the engine's PlayerCallback events. Calls into mPlayerControl are made
 * under mPlayerLock, mCurrentState holds the play state as a plain number, and a mPlayerId of 0
 * means no native player has been set up yet.
 */
public class QHVCPlayer implements IQHVCPlayerAdvanced, PlayerCallback
{

	private String mObjTag = "";

	private volatile boolean isRecording;

    private PreStartStatus mPreStartStatus;

    private long           mStatBeginTick;


    private boolean mUseSwapSurface;
    private boolean mIsFirstFrame;
    private Surface mSurfaceRead;
    private SurfaceTexture mSurfaceTextureCheck;
    private boolean         mScreenOnWhilePlaying;

    private boolean         mEnableUndistort;
    private int             mDistortType;
    private Map<Integer, Integer> mDistorParam;
    private float           mSaturationValue;
    private float           mContrastValue;
    private float           mBrightnessValue;



    public QHVCRecorderSDK mRecorderSDK;
    private boolean mUseHdRedord;
    private IQHVCPlayerAdvanced.OnRecordListener      mOnRecordListener;

    private SurfaceTextureEGLSurface mSurfaceTextureEGLSurface;
    private int mSurfaceX, mSurfaceY, mSurfaceWidth, mSurfaceHeight;
    private SurfaceTexture mSurfaceTextCache;

    public boolean mReleasePlayer;
    private volatile boolean isResolutionAdapt;

    private int mPlayType;
    private String mPlayUrl;
    private PlayerControl mPlayerControl;
    private volatile IQHVCPlayerAdvanced.QHVCSwitchResolutionListener switchResolutionListener;
    private int videoHeight;
    private int videoWidth;
    private volatile int mCurrentState = 0;
    private final ReentrantLock mPlayerLock = new ReentrantLock();
    private long mPlayerId = 0L;
    private int mReturnProto = 8;
    private PlayerSettings mPlayerSettings = null;
    private int mSeekTo = 0;
    private volatile boolean isPlayComplete;
    private AtomicBoolean mSnapPausing;
    private AtomicBoolean mSnapSwithSurface;
    private QHVCSubtitleManager mQHVCSubtitleManager;
    private Context mContext;
    private ListenerInfo mListenerInfo;
    public QHVCPlayMonitor mPlayMonitor;
    public QHVCResolutionMgr mResolutionMgr;

    @Override
    public void setScreenOnWhilePlaying ( boolean on )
    {
        PlayerLogger.i("QHVCPlayer", mObjTag, "ScreenOnWhilePlaying=" + on);
        this.mScreenOnWhilePlaying = on;
    }

    @Override
    public int setSubtitles(String[] subTitlePaths, int utc) {
        // A null or empty array returns -1 before the subtitle manager is touched.
        if (subTitlePaths != null && subTitlePaths.length > 0) {
			for (int i = 0; i < subTitlePaths.length; i++) {
				PlayerLogger.i("QHVCPlayer", "setSubtitles" + subTitlePaths[i] + " " + utc);

			}
		} else {
			return -1;
		}

		mQHVCSubtitleManager.setPlayer( this );
        return mQHVCSubtitleManager.setSubtitles(subTitlePaths,utc);
    }

	@Override
	public int setResolutionAdapt(boolean isAdapt, final QHVCSwitchResolutionListener resolutionAdapttListener ){
        PlayerLogger.i("QHVCPlayer", mObjTag, "resolution adapt. isAdapt: " + isAdapt);
        // Without a resolution manager nothing is changed, but the call still returns 0.
        if(mResolutionMgr != null) {
            // A switch already in progress is stopped before the new mode is applied.
            if(!mResolutionMgr.isUnStart()){
                switchResolutionStop("resolution adapt. stop last switch!");
            }
            this.isResolutionAdapt = isAdapt;
            this.switchResolutionListener = resolutionAdapttListener;

            if(isAdapt){
                if(isPlaying()){
                    // Any queued 109 is removed first, so only one check is pending at a time.
                    removeHandlerMsg(109);
                    // The delay is the buffering setting plus 3500 ms, e.g. 2000 + 3500 = 5500.
                    // With no settings it is 3500.
                    int delay = mPlayerSettings == null ? 0 : mPlayerSettings.getSwitch_buffering_first();
                    delay += 3500;
                    sendMsgDelayed(109, delay);
                }

            } else {
                removeHandlerMsg(109);

            }
            if(mPlayMonitor != null) {
                mPlayMonitor.stat(5, 0, 0, null);
            }
        }
		return 0;
	}

	@Override
	public synchronized void setSurface(String callerTag, final SurfaceTexture texture) {
        PlayerLogger.d("QHVCPlayer", mObjTag, "QHVCPlayer synchronized void setSurface from = " + callerTag + " texture = " + texture);
        // After a stop (state 5), setSurface does nothing unless the stop is part of an internal
        // restart.
        if( mCurrentState == 5 && !mPreStartStatus.isInternalReStart ) {
            PlayerLogger.i("QHVCPlayer", mObjTag, "QHVCPlayer setSurface return mCurrentState == STATE_STOP");
            return;
        }
        PlayerLogger.i("QHVCPlayer", mObjTag, "QHVCPlayer check swap surface this=" + this + " getDecoderMode()=" + getDecoderMode() + " mUseSwapSurface=" + mUseSwapSurface + " isUseFilter()=" + isUseFilter() + " mSurfaceRenderListener=" + mSurfaceRenderListener);
    	
        if ( mReleasePlayer ) {
			PlayerLogger.i("QHVCPlayer", mObjTag, "QHVCPlayer setSurface return mReleasePlayer == true");
			return;
		}
        
        // A repeated null texture is ignored, so clearing the surface twice does not reach the
        // engine.
        if ( mSurfaceTextureCheck == texture && texture == null ) {
            PlayerLogger.i("QHVCPlayer", mObjTag, "mSurfaceTextureCheck == texture && texture == null. return???");
            return;
        }
        
        // A real texture marks the surface as set and cancels any pending message 112.
        if( texture != null ) {
        	mPreStartStatus.isAlreadySetSurface = true;
        	removeHandlerMsg( 112 );
        }
        
        mSurfaceTextureCheck = texture;
        // 若需要对视频帧数据进行处理，需要切换surface（使用队列模式）
        // 否则启用直接设置surface（此surface设置给ffmpeg）
        if ( getDecoderMode() == 11 || mUseSwapSurface || isUseFilter() 
        	|| mQHVCSubtitleManager.useSubtitle() || mSurfaceRenderListener != null ) {
        	// Once the queued path is chosen, mUseSwapSurface stays true, so later calls keep
        	// using it even if filters, subtitles or the render listener are turned off.
        	mUseSwapSurface = true;
            if (texture != null) {

                mSurfaceTextCache = texture;
                if ( mSurfaceRead != null ) {
                    setSurfaceSync(callerTag, mPlayerId, mSurfaceRead);
                } else {
                    if (mSurfaceTextureEGLSurface == null) {
                        mSurfaceTextureEGLSurface = new SurfaceTextureEGLSurface();
                        mSurfaceTextureEGLSurface.init(new SurfaceTextureEGLSurface.SurfaceTextureListener() {
                            @Override
                            public void onSurfaceTextureCreated(SurfaceTexture texture) {
                                // The decoder renders into this Surface. The EGL surface then
                                // draws its frames onto the caller's texture, applying the filter,
                                // subtitle and undistort settings.
                                mSurfaceRead = new Surface(texture);
                                setSurfaceSync(callerTag, mPlayerId, mSurfaceRead);
                                PlayerLogger.d("QHVCPlayer", mObjTag, "QHVCPlayer onSurfaceTextureCreated" + texture);

                                // The snapshot pause flag is cleared once and playback seeks to
                                // the current position. Any error from that seek is ignored.
                                if (mSnapPausing.get()) {
                                    mSnapPausing.set(false);

                                    try {
                                        seekTo(getCurrentPosition(), true);
                                    } catch (Throwable throwable) {
                                    }

                                }
                            }

                            @Override
                            public void onSurfaceTextureDestroyed(SurfaceTexture texture) {
                                if ( mSurfaceRead != null ) {
                                    mSurfaceRead.release();
                                    mSurfaceRead = null;
                                    boolean bRet = false;
                                    // The lock is taken only to read the decoder type. A hardware
                                    // decoder keeps its surface, see below.
                                    mPlayerLock.lock();
                                    try {
                                        if ( mPlayerControl != null && mPlayerControl.getUseHwDecoder() == 1 ) {
                                            bRet = true;
                                        }
                                    }
                                    finally {
                                        mPlayerLock.unlock();
                                    }

                                    // 若为硬解，不清除渲染的surface
                                    // 当前主要用于截屏，截屏时渲染的surface被销毁，但解码需要继续从截屏之前的关键帧开始，若渲染一个空的surface，会将解码器重置，解码会将截屏之前的gop丢弃
                                    if (!bRet) {
                                        // 若为软解，清除渲染的surface
                                        setSurfaceSync(callerTag, mPlayerId, null);
                                        PlayerLogger.d("QHVCPlayer", mObjTag, "QHVCPlayer onSurfaceTextureDestroyed" + texture);
                                    }
                                }
                            }

                            @Override
                            public void onFirstFrameAvailable() {
                                // 截屏时不回调
                                if (!mSnapSwithSurface.get()) {
                                    PlayerLogger.d("QHVCPlayer", mObjTag, "QHVCPlayer onFirstFrameAvailable");
                                    postMsg(new Runnable() {
                                        @Override
                                        public void run() {
                                            reportPlayStart();
	
                                            // The 105/2012/20001 message is sent only for the
                                            // first rendered frame, while reportPlayStart runs on
                                            // every first-frame callback. For example, a begin
                                            // tick of 1000 and a frame at 1850 logs 850 ms.
                                            if ( !mIsFirstFrame ) {
                                                long reSeconds = System.currentTimeMillis() - mStatBeginTick;
                                                PlayerLogger.i("QHVCPlayer", mObjTag, "first frame render time=" + reSeconds + ", url=" + mPlayUrl);
                                                sendMsg(105, 2012, 20001);
                                                mIsFirstFrame = true;
                                            }
                                        }
                                    });
                                }
                            }
                        }, mSurfaceRenderListener);
                    }
                }
                // These values are pushed again on every call, so a newly created EGL surface or a
                // new texture picks up the viewport, filters, subtitles, undistortion and video
                // size that were set earlier.
                if (mSurfaceTextureEGLSurface != null) {
                    mSurfaceTextureEGLSurface.setSurface(texture);
                    mSurfaceTextureEGLSurface.setSurfaceViewport( mSurfaceX, mSurfaceY, mSurfaceWidth, mSurfaceHeight );
                    mSurfaceTextureEGLSurface.setFilterValues( mBrightnessValue, mContrastValue, mSaturationValue);
                    mSurfaceTextureEGLSurface.setSubtitleManager( mQHVCSubtitleManager );
                    mSurfaceTextureEGLSurface.enableUndistort( mEnableUndistort );
                    mSurfaceTextureEGLSurface.setUndistorType( mDistortType, mDistorParam );
                    mSurfaceTextureEGLSurface.setVideoWxH(videoWidth, videoHeight );
                }
            } else {
                boolean bRet = false;
                mPlayerLock.lock();
                try {
                    if ( mPlayerControl != null && mPlayerControl.getUseHwDecoder() == 1 ) {
                        bRet = true;
                    }
                }
                finally {
                    mPlayerLock.unlock();
                }

                // 若为硬解，不清除渲染的surface
                // 当前主要用于截屏，截屏时渲染的surface被销毁，但解码需要继续从截屏之前的关键帧开始，若渲染一个空的surface，会将解码器重置，解码会将截屏之前的gop丢弃
                if (!bRet) {
                    setSurfaceSync(callerTag, mPlayerId, null);
                    PlayerLogger.d("QHVCPlayer", mObjTag, "QHVCPlayer setSurface null");
                }

                if (mSurfaceTextureEGLSurface != null) {
                    // 不间断截屏，停止时若上次为硬解，则渲染surface时是视频纹理，此处也需要设置空的texture
                    mSurfaceTextureEGLSurface.setSurface(null);
                }
            }
        } else {
            PlayerLogger.i("QHVCPlayer", mObjTag, "QHVCPlayer not use swap surface");
            if (texture != null) {
                // 换了新的texture时，先释放旧的surface
                if (texture != mSurfaceTextCache) {
                    mSurfaceTextCache = texture;
                    if (mSurfaceRead != null) {
                        // The player is detached from the old Surface before it is released, so
                        // the engine is never left holding a released surface.
                        setSurfaceSync("reset", mPlayerId, null);
                        mSurfaceRead.release();
                        mSurfaceRead = null;
                    }
                }
                // The same texture keeps its existing Surface, so repeated calls do not create new
                // ones.
                if (mSurfaceRead == null) {
                    mSurfaceRead = new Surface(texture);
                }
                setSurfaceSync(callerTag, mPlayerId, mSurfaceRead);
            } else {
                setSurfaceSync(callerTag, mPlayerId, null);
            }
        }
    }

    private IQHVCPlayerAdvanced.SurfaceRenderListener mSurfaceRenderListener;
    @Override
    public void setSurfaceRenderListener(SurfaceRenderListener listener) {
        // This must be set before setSurface to take effect: it selects the queued path and is
        // handed to the EGL surface only when that surface is first created.
        mSurfaceRenderListener = listener;
    }
    @Override
    public int setSurfaceViewport( int x, int y, int width, int height ) {
        // The values are stored so that an EGL surface created later gets them in setSurface.
        synchronized (this) {
            mSurfaceX = x;
            mSurfaceY = y;
            mSurfaceWidth = width;
            mSurfaceHeight = height;
            if ( mSurfaceTextureEGLSurface != null ) {
                mSurfaceTextureEGLSurface.setSurfaceViewport( x, y, width, height );
            }
            return 0;
        }
    }

	/**
	 * @param type UNDISTOR_TYPE_xxx
	 * @param paramMap param in int
	 */
	@Override
    public void setUndistorType( int type, Map<Integer, Integer> paramMap ) {
		// Stored so the setting is applied when the EGL surface is created later.
		this.mDistortType = type;
		this.mDistorParam = paramMap;
        if ( mSurfaceTextureEGLSurface != null ) {
            mSurfaceTextureEGLSurface.setUndistorType( type, paramMap );
        }
    }


    @Override
    public int setVolume(float volume)
    {
        PlayerLogger.i("QHVCPlayer", mObjTag, "[setVolume] volume = " + volume);
        // 设置音量大小
        mPlayerLock.lock();
        try {
            // Without a native player (id 0) or control, the call returns 1007 and the volume is
            // not kept.
            if ( mPlayerId != 0 && mPlayerControl != null ) {
                mPlayerControl.setVolume(volume);
                return 0;
            }
        } finally {
            mPlayerLock.unlock();
        }

        PlayerLogger.w("QHVCPlayer", mObjTag, "[setVolume] play not init.");
        return 1007;
    }
	
	@Override
    public boolean snapshot(String fileName)
	{
		// Always returns false without taking a snapshot.
		PlayerLogger.e("QHVCPlayer", mObjTag, "snapshot. api deprecated! use: boolean snapshot(final QHVCSnapshotListener snapshotListener)");
		return false;
	}

	/**
	 * 开始拉流服务，该函数在准备的到回调或者暂停的时候调用
	 */
	@Override
	public int start() {
	    PlayerLogger.i("QHVCPlayer", mObjTag, "play start");

        // Any auth status other than 1 is reported through the error listener and returned as
        // 1011. The play state is left unchanged.
        int authStatus = QHVCAppAuth.getInstance().getAuthStatus();
        if(authStatus != 1){
            PlayerLogger.e("QHVCPlayer", mObjTag, "QHVCPlayer auth fail! errCode=" + authStatus);
            mListenerInfo.onErrorSafeCall(1011, authStatus);
            return 1011;
        }

	    mPreStartStatus.isNeedStartNativeEngine = false;
        isPlayComplete = false;
		// State 4 resumes only for VOD, through pause(0), and moves to state 3. Live in state 4
		// does nothing and still returns 0.
		if (mCurrentState == 4)
		{
			if ( isVod() )
			{
				mPlayerLock.lock();
				try {
					if (mPlayerControl != null) {
						PlayerLogger.d("QHVCPlayer", mObjTag, "play");
						mPlayerControl.pause(0);
						setCurState(3);
					}
				} finally {
					mPlayerLock.unlock();
				}
			}
		}
		else if( mCurrentState <= 1 ) {
		    // States 0 and 1 return 1007 because the player has not been prepared.
		    return 1007;
		}
		else
		{
		    // The control is initialised before the lock is taken. The null check below covers the
		    // case where it could not be created.
		    initPlayerControl(mPlayType);

            mPlayerLock.lock();
            try {
                if (mPlayerControl != null) {
                    // Stopped or completed states (5, 6) go back to 2, so they restart the same
                    // way as a freshly prepared player.
                    if (mCurrentState == 5  || mCurrentState == 6) {
                        setCurState(2);
                    }
                    if (mCurrentState == 2) {
                        // Proto 2 plays through relayPlay. Any other value, 8 by default, picks
                        // VOD or live. A stream that is neither does not start.
                        switch (mReturnProto) {
                            case 2:
                                relayPlay();
                                break;
                            default:
                                if (isVod()) {
                                    replayProxy(mSeekTo);
                                } else if (isLive()) {
                                    rtmpLive();
                                }
                                break;
                        }
                    }
                }
            } finally {
                mPlayerLock.unlock();
            }
		}
		
		return 0;
	}
	
	/**
	 * 开始录像，需要在视频准备完全的基础上调用
	 * @param filePath：视频文件路径（麻烦写全文件的绝对路径）
	 * @param fmt：视频格式，支持mp4/mov/gif
	 * @param recordConfig：录制配置
	 * @return 0表示成功
	 */
	@Override
    public int startRecorder(String filePath, String fmt, RecordConfig recordConfig, IQHVCPlayerAdvanced.OnRecordListener onRecordListener)
	{
        statsCount("rec");
		PlayerLogger.i("QHVCPlayer", mObjTag, "startRecorder filePath=" + filePath + " fmt: " + fmt + " config: " + (recordConfig != null ? recordConfig.toString() : ""));
		// 仅支持mp4/mov/gif
		// fmt mp4 == fmt mov
		fmt = TextUtils.equals( fmt, "mov") ? "mp4" : fmt;
        int ret = -1;

        // The listener is cleared first, so a rejected call leaves no listener from an earlier
        // recording.
        mOnRecordListener = null;

        if ( "mp4".equals(fmt) ) {
            // The HD flag is only recomputed for mp4. For gif it keeps its value from the previous
            // call.
            mUseHdRedord = isUseHdRedord(videoWidth, videoHeight);

            PlayerLogger.i("QHVCPlayer", mObjTag, "startRecorder（）---isUseHdRedord ：" +mUseHdRedord+"--getVideoWidth():"+videoWidth+"--getVideoHeight:"+videoHeight);
            PlayerLogger.i("QHVCPlayer", mObjTag, "ILiveCloudPlayer.RECORDER_FORMAT_MP4.equals(fmt):"+"mUseHdRedord"+mUseHdRedord);
        }

        // HD recording reads frames from the EGL surface, so the swap surface is turned on before
        // recording starts.
        if ( !mUseSwapSurface ) {
            if ( mUseHdRedord ) {
                useSwapSurface("recored", null);
            }
        }

        // Invalid input or an uninitialised player leaves ret at -1.
        if(mPlayerControl == null || mPlayerId == 0 || TextUtils.isEmpty(filePath) ||
                (!TextUtils.equals(fmt, "mov") && !TextUtils.equals(fmt, "gif") && !TextUtils.equals(fmt, "mp4") ) )
        {
            // 直接返回错误代码
        } else {
            mOnRecordListener = onRecordListener;

            if ( !mUseHdRedord ) {
                mPlayerLock.lock();
                try {
                    if (mPlayerControl != null) {
                        // The engine recorder is started only if initRecorder returned 0.
                        // Otherwise its error code is returned.
                        ret = mPlayerControl.initRecorder(filePath, fmt, recordConfig);
                        if (ret == 0)
                            ret = mPlayerControl.startRecorder();
                    }
                } finally {
                    mPlayerLock.unlock();
                }
             } else {
                final File saveFile = new File(filePath);

                mRecorderSDK = QHVCRecorderSDK.getInstance();
                mRecorderSDK.setSurfaceTextureListener(new QHVCRecorderSDK.SurfaceTextureListener()
                {
                    @Override
                    public void onFrameAvailable()
                    {
                        PlayerLogger.d("QHVCPlayer", mObjTag, "QHVCRecorderSDK onFrameAvailable ");
                    }

                    @Override
                    public void onSurfaceTextureCreated(SurfaceTexture texture)
                    {
                        PlayerLogger.d("QHVCPlayer", mObjTag, "QHVCRecorderSDK onSurfaceTextureCreated");
                        // Busy-waits in 50 ms steps on the recorder's callback thread until
                        // setSurface has created the EGL surface. There is no timeout, so this
                        // never returns if that surface is never made.
                        while (mSurfaceTextureEGLSurface == null) {
                            try {
                                Thread.sleep(50);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        mSurfaceTextureEGLSurface.setRecordSurface(texture);
                    }

                    @Override
                    public void onSurfaceTextureDestroyed(SurfaceTexture texture)
                    {
                        PlayerLogger.d("QHVCPlayer", mObjTag, "QHVCRecorderSDK onSurfaceTextureDestroyed ");
                    }
                });

                mRecorderSDK.setRecordResultCallback(new QHVCRecorderSDK.RecordResultCallBack() {
                    @Override
                    public void onRecordFailed(int errCode) {
                        PlayerLogger.i("QHVCPlayer", mObjTag, "on record failed. use hw record= " + mUseHdRedord + "，errCode：" + errCode);
                        if( mOnRecordListener != null ) {
                            mOnRecordListener.onRecordFailed( errCode );
                        }
                    }

                    @Override
                    public void onRecordSuccess() {

                        // A missing file or one under 10240 bytes (10 KiB) counts as a failure.
                        // The file is deleted and the listener gets onRecordFailed(-1) instead of
                        // success.
                        if ( !saveFile.exists() || saveFile.length() < 10240 ) {

                            PlayerLogger.i("QHVCPlayer", mObjTag, "on record success, but file is empty.");
                            saveFile.delete();

                            onRecordFailed(-1);
                            return;
                        }

                        PlayerLogger.i("QHVCPlayer", mObjTag, "on record success. use hw record= " + mUseHdRedord);
                        if ( mOnRecordListener != null ) {
                            mOnRecordListener.onRecordSuccess();
                        }
                    }
                });

                Map<String,Object> mediaInfo = getMediaInformation();

                VideoRecordConfig recordConfig2;
                // The instanceof check already excludes null. Plain configs only pass on their
                // width and height.
                if (recordConfig != null && recordConfig instanceof VideoRecordConfig) {
                    recordConfig2 = (VideoRecordConfig)recordConfig;
                } else {
                    recordConfig2 = new VideoRecordConfig();
                    if (recordConfig != null) {
                        recordConfig2.setWidth( recordConfig.getWidth() );
                        recordConfig2.setHeight( recordConfig.getHeight() );
                    }
                }

                // Default bitrate is 100 * 1024 * 8 = 819200. A media bitrate of 500 gives 500 *
                // 1024 * 8 = 4096000. HEVC doubles either value, so 819200 becomes 1638400.
                if( recordConfig2.getVideoBitrate() == 0 ) {
                    int videoBitrate = 100 * 1024 * 8;
                    if( mediaInfo.containsKey("bitrate") ) {
                        videoBitrate = ((Integer) getMediaInformation().get("bitrate")) * 1024 * 8;
                    }

                    if( mediaInfo.containsKey("video_format") && "hevc".compareToIgnoreCase( (String)getMediaInformation().get("video_format") ) == 0 ) {
                        videoBitrate *= 2;
                    }

                    recordConfig2.setVideoBitrate(videoBitrate);
                }

                // An iFrameInterval of 0 means unset and is replaced with 2.
                if( recordConfig2.getiFrameInterval() == 0 ) {
                    recordConfig2.setiFrameInterval(2);
                }

                // A zero width or height means unset and takes the current video size.
                if (recordConfig2.getWidth() == 0) {
                    recordConfig2.setWidth(videoWidth);
                }

                if (recordConfig2.getHeight() == 0) {
                    recordConfig2.setHeight(videoHeight);
                }

                recordConfig2.setOrientation( getPropertyRotate() );

                mRecorderSDK.startRecord(mContext, saveFile.getParent() + "/", saveFile.getName(), recordConfig2);
                startRecordAAC();
                // Returns 0 as soon as recording is started. The real result arrives later through
                // the RecordResultCallBack.
                ret = 0;
            }
        }

        // 仅在录制成功后才可以停止录制
        if ( ret == 0 ) {
            isRecording = true;
        }
        
        // Only negative results are counted as errors. Positive codes from the engine are not
        // counted.
        if ( ret < 0 ) {
            statsCount("rec_er");
        }

		return ret;
	}

}
