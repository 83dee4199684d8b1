/*
 * Hardware transcoding: a decoder renders each frame into a SurfaceTexture bound to a GL texture,
 * and a shader redraws that texture through EGL into the encoder's input surface, which the
 * encoder then drains. The native layer receives an HWListen through SetHWTrasListen and drives
 * it: HwTrasCreate builds EGL, encoder, texture and decoder in that order; HwTrasProc is called
 * repeatedly and does one encode/decode/draw step; HwTrasDetroy tears everything down. The
 * SurfaceTexture is created and released on a thread-pool thread through Handle_proc, whose
 * onFrameAvailable sets m_is_avai under objsync. The calling thread polls and clears that flag
 * before drawing.
 */
package com.hw.ctrl;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;

import com.ixnovia.player.AbstractHW;
import com.hw.filter.BaseDecoder;
import com.hw.filter.BaseEncoder;
import com.hw.filter.CreateFactory;
import com.hw.filter.DecodeCache;
import com.welsatix.glesutils.EglCore;
import com.welsatix.glesutils.WindowSurface;
import com.hw.watermark.CycleBlur;
import com.interf.HwTrasInterf;
import com.ralrito.utils.LogDebug;
import com.renroza.BaseShader;
import com.utils.thread.threadinterf;
import com.utils.thread.threadpool;

import java.lang.ref.WeakReference;

/**
 * 硬编码转码
 */
public class HwTrasCtrl extends AbstractHW
{
    
    /**
     * Created by init and handed to native code by SethwListener; it stays null until init runs
     * and is cleared again by release.
     */
    private HWListen    m_listen = null;
    private static final String TAG = "HwTrasCtrl";
    
    /**
     * HwTrasCreate reaches the controller through the weak reference, while HwTrasDetroy and
     * HwTrasProc use the enclosing instance's fields directly.
     */
    public class HWListen implements HwTrasInterf
    {
        public
            HWListen(HwTrasCtrl meth)
        {
            m_reference = new WeakReference<HwTrasCtrl>(meth);
        };
        
        /**
         * The order matters: the encoder's WindowSurface needs mEglCore and is made current before
         * the shader is initialised, and the decoder needs m_surface from create_texture. Returns
         * the first negative code, -1 if the controller is gone, or else the decoder's create
         * result.
         */
        public int HwTrasCreate(int dec_type, int enc_type)
        {
            int            iRet = -1;
            HwTrasCtrl    meth = m_reference.get();
            
            if(meth == null)
            {
                return iRet;
            }
            
            if((iRet = meth.create_egl()) < 0)
            {
                return iRet;
            }
            
            if((iRet = meth.create_encoder(enc_type)) < 0)
            {
                return iRet;
            }
            
            if((iRet = meth.create_texture()) < 0)
            {
                return iRet;
            }
            
            if((iRet = meth.create_decoder(dec_type)) < 0)
            {
                return iRet;
            }
            
            return iRet;
        };
        
        /**
         * The decoder goes first, while the surface it renders into still exists. The
         * SurfaceTexture is then released on the handler thread before the handler is unregistered
         * and the pool stopped. The EGL core goes last, after the objects built on it. Every field
         * is null-checked, so this also works after a partial create, and it returns 0.
         */
        public int HwTrasDetroy()
        {
            if(m_decode != null)
            {
                m_decode.release();
                m_decode = null;
            }
            
            if(m_handler != null)
            {
                m_handler.release_surface();
            }
            
            if(m_threadpool != null)
            {
                if(m_handler != null)
                {
                    m_threadpool.un_regist(m_handler);
                    m_handler = null;
                }
                
                try
                {
                    m_threadpool.stop_thread();
                    m_threadpool.interrupt();
                    m_threadpool.join();
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
                m_threadpool = null;
            }
            
            if(m_encode != null)
            {
                m_encode.release();
                m_encode = null;
            }
            
            if(m_baseShader != null)
            {
                m_baseShader.release();
                m_baseShader = null;
            }
            
            if(mEncoderSurface != null)
            {
                mEncoderSurface.release();
                mEncoderSurface = null;
            }
            
            if(mEglCore != null)
            {
                mEglCore.release();
                mEglCore = null;
            }
            
            return 0;
        };
        
    	/**
    	 * Time at which the decoder reached its end; used only for the log line once the encoder
    	 * has been told about end of stream.
    	 */
    	private long m_end_time = 0;
        /**
         * One step per call: drain the encoder, pass end of stream on when due, then run one
         * decode and possibly one draw. Returns 1 once the encoder has finished and a negative
         * code on any encoder, decoder or draw error. Otherwise it returns 0 or the decode result.
         */
        public int HwTrasProc(int nAudPts)
        {
            if(m_bIsTotalEof)
            {
                return 1;
            }
            
            int    err_code = 0;
            int    nRet = 0;
            
            // The encoder is drained only once at least one frame has been swapped into it. Its
            // result 1 sets the final flag, so the next call returns 1 at once.
            if(m_avaicnt > 0)
            {
                if((nRet = m_encode.encode()) < 0)
                {
                    err_code = nRet;
                    
                    return err_code;
                } 
                else if(nRet == 1)
                {
                    m_bIsTotalEof = true;
                }
            }
            
            
            // 处理结束
            if(m_bIsEncProc)
            {
                // end_proc always returns 1, so the first call after decoder end signals end of
                // stream to the encoder right away. Later calls keep draining until encode returns
                // 1.
                nRet = end_proc();
                
                // 处理结束，写入硬编码文件头
                if(nRet == 1)
                {
                    m_encode.set_eof();
                    m_bIsEncProc = false;
                    
                    LogDebug.i(TAG, "20160531 blur eof diff " + (System.currentTimeMillis()-m_end_time));
                    nRet = 0;
                }
            }
            
            // After decoder end no more decoding happens; calls only drain the encoder.
            if(!m_bIsDecEof)
            {
                if((nRet = m_decode.decode()) < 0)
                {
                    err_code = nRet;
                    return err_code;
                }
    
                // Result 3 falls through to the frame check below, and 18 returns 0 without
                // drawing.
                if(nRet == 3)
                {
                }
                else if(nRet == 18)
                {
                    return err_code;
                }
                else if(nRet == 1)
                {
                    // Arms the end-of-stream step that runs at the start of the next call.
                    m_bIsDecEof = true;
                    m_bIsEncProc = true;
                    
                    m_end_time = System.currentTimeMillis();
                    
                    LogDebug.i(TAG, "20160531 hw tras decode proc eof");
                    
                    return err_code;
                }
    
                // Only result 6 leads to a draw. Before updateTexImage can latch the frame, the
                // loop waits for the handler thread's frame callback, sleeping 1 ms at a time with
                // no limit. An interrupt breaks the wait and the draw goes ahead anyway.
                if(nRet == 6)
                {
                    // 等待surface to decoder
                    long preTime = System.currentTimeMillis();
                    while (!stx_is_avail())
                    {
                        try
                        {
                            Thread.sleep(1);
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                            break;
                        }
                    }
                    long posTime = System.currentTimeMillis();
                    
                    if((nRet = DrawProc(m_decode.get_pts())) < 0)
                    {
                        err_code = nRet;
                        return err_code;
                    }
                    long diff = System.currentTimeMillis() - posTime;
                    
                    return err_code;
                }
                
            }
            
            return nRet;
        };
        
        private int end_proc()
        {
            return 1;
        };
        
        /**
         * m_bIsEncProc is true only between decoder end and the encoder's end-of-stream signal;
         * m_bIsTotalEof is final and makes every later call return 1.
         */
        public boolean m_bIsDecEof = false;
        public boolean m_bIsEncProc = false;
        public boolean m_bIsTotalEof = false;
        
        public WeakReference<HwTrasCtrl> m_reference = null; 
    };
    
    /**
     * EGL window over the encoder's input surface; the shader draws into it.
     */
    private WindowSurface 	mEncoderSurface = null;
    /**
     * Written on the handler thread and read on the calling thread after create_surface has waited
     * for it.
     */
    private SurfaceTexture m_surTextrue = null; 
    /**
     * Wraps m_surTextrue and is the decoder's output surface.
     */
    private Surface      m_surface = null;
    private int         mEncoderType = 0;
    private int         mItemIdx = 0;
    private EglCore     mEglCore = null;
    private BaseShader       m_baseShader = null;
    private BaseDecoder m_decode = null;
    private BaseEncoder m_encode = null;
    /**
     * Created with the decoder and shared with the draw path, which reads target and cache times
     * from it when bFbrConst is 1.
     */
    private DecodeCache m_dec_cache = null;
    /**
     * Guards m_is_avai; release sets it to null.
     */
    private Object objsync = new Object();
    private boolean m_is_avai = false;
    private threadpool m_threadpool = null;
    /**
     * Counts frames swapped into the encoder and gates calls to encode.
     */
    private int m_avaicnt = 0;
    /**
     * Decoder and encoder parameters passed as-is to tras_dec_info and tras_enc_param. Of these,
     * only test_create assigns values here (encoder size and frame rate), and bFbrConst equal to 1
     * selects the paced draw loop.
     */
    private int nMine = 0;
    private int nDecWidth = 0;
    private int nDecHeight = 0;
    private int nExtraSize = 0;
    private int nSpsSize = 0;
    private int nPpsSize = 0;
    private int bFbrConst = 0;
    private int nEncWidth = 0;
    private int nEncHeight = 0;
    private int nEncBitsRate = 0;
    private int nEncFrameRate = 0;
    private int nEncKeyVal = 0;
    private int bIsImgBlur = 0;
    private int bIsWater = 0;
    private int nLogoCnt = 0;
    /**
     * Registered with the thread pool. create_pool polls is_regist until regist has run, so
     * m_handler exists before get_surface uses it.
     */
    public
        class RegistInterf implements threadinterf
        {
            private
                RegistInterf()
                {
                    
                }
            public
                boolean is_regist()
                {
                    return m_bIsRegist;
                }
            private boolean m_bIsRegist = false;
            @Override
            public int
                regist()
                {
                    // Handler's no-argument constructor binds to the Looper of the thread running
                    // regist. So SurfaceTexture create and release messages, and the callbacks of
                    // a SurfaceTexture created there, run on that thread.
                    m_handler = new Handle_proc();
                    if(m_handler == null)
                    {
                        return -1;
                    }
                    
                    m_bIsRegist = true;
                    return 0;
                }
        };
    
    private static final int CREATE_SURFACETEXTURE = 1;
    private static final int RELEASE_SURFACETEXTURE = 2;
    /**
     * Runs SurfaceTexture creation and release on the handler's thread and turns its frame
     * callbacks into the m_is_avai flag.
     */
    public
        class Handle_proc extends Handler
                    implements SurfaceTexture.OnFrameAvailableListener
    {
        /**
         * One-shot flags that are never reset, so a second create or release on the same handler
         * returns without waiting.
         */
        private boolean m_bIsCreated = false;
        private boolean m_bIsReleased = false;
        
        private
            Handle_proc()
            {
                
            }
        
        /**
         * Posts the create request through m_handler, which is this object once registered, then
         * spins until handleMessage sets the flag. Clearing m_surTextrue first means get_surface
         * sees null if an interrupt ends the wait early.
         */
        public
            void
                create_surface(int id)
                {
                    m_surTextrue = null;
                    Message msg = obtainMessage();
                    msg.what    = CREATE_SURFACETEXTURE;
                    msg.arg1    = id;
                    m_handler.sendMessage(msg);
                    
                    while(!m_bIsCreated)
                    {
                        try
                        {
                            Thread.sleep(1);
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                            return;
                        }
                    }
                }
        
        /**
         * Same blocking pattern as create_surface: returns once the handler thread has released
         * the texture, or early on interrupt.
         */
        public
            void
                release_surface()
                {
                    Message msg = obtainMessage();
                    msg.what    = RELEASE_SURFACETEXTURE;
                    m_handler.sendMessage(msg);
                    
                    while(!m_bIsReleased)
                    {
                        try
                        {
                            Thread.sleep(1);
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                            return;
                        }
                    }
                }
        
        public
            SurfaceTexture
                get_texture()
                {
                    return m_surTextrue;
                }
        
        public
            void
                handleMessage(Message msg)
                {
                    switch(msg.what)
                    {
                    case CREATE_SURFACETEXTURE:
                        {
                            // Binds the new SurfaceTexture to the shader's texture name passed in
                            // arg1.
                            m_surTextrue = new SurfaceTexture(msg.arg1);
                            if(m_surTextrue == null)
                            {
                                return;
                            }
                            m_surTextrue.setOnFrameAvailableListener(this);
                            m_bIsCreated = true;
                        }
                        break;
                    case RELEASE_SURFACETEXTURE:
                        {
                            if(m_surTextrue != null)
                            {
                                m_surTextrue.release();
                                m_surTextrue = null;    
                            }
                            
                            m_bIsReleased = true;
                        }
                        break;
                    default:
                        break;
                    }
                }

        /**
         * Only sets the flag under objsync; stx_is_avail consumes it on the calling thread.
         */
        public 
            void 
                onFrameAvailable(SurfaceTexture surface) 
                {
                    synchronized(objsync)
                    {
                        m_is_avai = true;
                    }
                }
    };
    
    /**
     * Null until RegistInterf.regist runs; HwTrasDetroy clears it after unregistering.
     */
    private Handle_proc m_handler = null;
    private RegistInterf m_regist = null;
    
    /**
     * Only records idx, later passed to both factory calls; nothing is created until init and
     * HwTrasCreate.
     */
    public
        HwTrasCtrl(int idx)
        {
            super();
            m_listen    = null;
            mEncoderSurface = null;
            m_surTextrue = null;
            m_surface = null;
            mEncoderType = 0;
            mItemIdx = idx;
            mEglCore = null;
            m_baseShader = null;
            m_decode = null;
            m_encode = null;
            m_dec_cache = null;
            objsync = new Object();
            m_is_avai = false;
            m_threadpool = null;
            m_avaicnt = 0;
            nMine = 0;
            nDecWidth = 0;
            nDecHeight = 0;
            nExtraSize = 0;
            nSpsSize = 0;
            nPpsSize = 0;
            bFbrConst = 0;
            nEncWidth = 0;
            nEncHeight = 0;
            nEncBitsRate = 0;
            nEncFrameRate = 0;
            nEncKeyVal = 0;
            bIsImgBlur = 0;
            bIsWater = 0;
            nLogoCnt = 0;
            m_handler = null;
            m_regist = null;
            m_cycleblur = null;
            m_texture_id = 0;
        }
    
    /**
     * Requires m_surface from create_texture. The cache is paced with nEncFrameRate, and the
     * decoder gets both the surface and the cache.
     */
    private int create_decoder(int dec_type)
    {
        if((m_decode = CreateFactory.get_decode(dec_type, mItemIdx)) == null)
        {
            return -1;
        }
        
        m_decode.tras_dec_info(nMine, nDecWidth, nDecHeight, nExtraSize, nSpsSize, nPpsSize, bFbrConst);
        m_dec_cache = new DecodeCache();
        m_dec_cache.set_fps(nEncFrameRate);
        
        return m_decode.create(m_surface, m_dec_cache);
    };
    
    /**
     * init must succeed before start_record. The window surface wraps the encoder's input surface
     * in mEglCore and is made current on the calling thread, so later GL draws on that thread
     * reach the encoder; the makeCurrent result is returned.
     */
    private int create_encoder(int enc_type)
    {
        if((m_encode = CreateFactory.get_encode(enc_type, mItemIdx, mEncoderType)) == null)
        {
            return -1;
        }
        
        m_encode.tras_enc_param(nEncWidth, nEncHeight, nEncBitsRate, nEncFrameRate, nEncKeyVal);
        
        int iRet = 0;
        if((iRet = m_encode.init()) < 0)
        {
            return iRet;
        }
        
        m_encode.start_record();
        
        mEncoderSurface = new WindowSurface(mEglCore,
                m_encode.getInputSurface(),
               false);
        if(mEncoderSurface != null)
        {
            iRet = mEncoderSurface.makeCurrent();
            return iRet;
        }
        
        return -1;
    };
    
    /**
     * Recordable EGL core with no shared context, required before the encoder's window surface.
     */
    private int create_egl()
    {
        if((mEglCore = new EglCore(null, EglCore.FLAG_RECORDABLE)) == null)
        {
            return -1;
        }
        return 0;
    };
    
    /**
     * Shader init, then get_surface, which also starts the pool and creates the SurfaceTexture; -1
     * when no Surface results.
     */
    private int create_texture()
    {
        m_baseShader = new BaseShader();
        if(m_baseShader != null)
        {
            int iRet = 0;
            if((iRet = m_baseShader.init(0)) < 0)
            {
                return iRet;
            }
            
            if((m_surface = get_surface()) != null)
            {
                return iRet;
            }
        }
        
        return -1;
    };
    
    private int m_texture_id = 0;
    
    /**
     * Starts the pool thread and waits until it reports started. It then registers RegistInterf
     * and waits until regist has built m_handler, giving get_surface a handler to post to.
     */
    private int create_pool()
    {
        m_threadpool = new threadpool();
        if(m_threadpool == null)
        {
            return -1;
        }
        m_threadpool.start();
        while(!m_threadpool.is_started())
        {
            try
            {
                Thread.sleep(1);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
                break;
            }
        }
        
        m_regist = new RegistInterf();
        if(m_regist == null)
        {
            return -1;
        }
        
        int iRet = 0;
        
        if((iRet = m_threadpool.regist(m_regist)) < 0)
        {
            return iRet;
        }
        
        while(!m_regist.is_regist())
        {
            try
            {
                Thread.sleep(1);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
                return iRet;
            }
        }
        
        return iRet;
    };
    
    /**
     * Uses the shader's texture id, a negative id giving null. It then starts the pool, has the
     * handler thread build a SurfaceTexture on that id, and wraps it in a Surface for the decoder.
     */
    private Surface
        get_surface()
    {
        m_texture_id = m_baseShader.getTextureId();
        if(m_texture_id < 0)
        {
            return null;
        }
        
        if(create_pool() < 0)
        {
            return null;
        }
        
        m_handler.create_surface(m_texture_id);
        m_surTextrue = m_handler.get_texture();
        
        if(m_surTextrue == null)
        {
            return null;
        }
        
        return (new Surface(m_surTextrue));
    };
    
    private CycleBlur m_cycleblur = null;
    
    /**
     * Draws the latched texture at full encoder size into the current encoder surface. The time is
     * scaled by 1000 for the presentation stamp (33000 becomes 33000000) before swapBuffers
     * submits the frame.
     */
    private int detail_draw(long nPts)
    {
        GLES20.glViewport(0, 0, 
        		m_encode.get_width(), 
        		m_encode.get_height());

        int iRet = 0;
        if((iRet = m_baseShader.proc(m_surTextrue, 0, m_texture_id, true, 1, 1)) < 0)
        {
            return iRet;
        }
        
        mEncoderSurface.setPresentationTime(nPts * 1000);
        m_dec_cache.after_deliver();
        mEncoderSurface.swapBuffers();
        ++m_avaicnt;
        return iRet;
    }
    
    /**
     * The encoder surface is made current again because drawing happens on the calling thread, and
     * updateTexImage latches the newest decoded frame. With bFbrConst 1 the same latched image may
     * be drawn zero or several times at target times; otherwise it is drawn once at the decoder
     * time.
     */
    private int DrawProc(long nDecTime)
    {
        int iRet = 0;
        if((iRet = mEncoderSurface.makeCurrent()) < 0)
        {
            return iRet;
        }
        
        m_surTextrue.updateTexImage();
        
        if(bFbrConst == 1)
        {
            while(true)
            {
                long m_dist_time = m_dec_cache.get_dst_time();
                long m_post_time = m_dec_cache.get_cache_time();
                
                // A target is drawn when it is not past the cache time and either is not past
                // nDecTime or lies nearer nDecTime than the cache time. Example: nDecTime 100,
                // target 110, cache 133: 10 < 23, so it is drawn. At target 120 with cache 125: 20
                // >= 5, so the loop stops. Ending the loop depends on after_deliver inside
                // detail_draw moving the target time forward, and a draw error ends the loop.
                if(m_dist_time <= m_post_time)
                {
                    if(m_dist_time <= nDecTime)
                    {
                        if((iRet = detail_draw(m_dist_time)) < 0)
                        {
                            return iRet;
                        }
                        LogDebug.i(TAG, "20170215 draw the last time dstTime " + m_dist_time + " preTime " + nDecTime );
                    }
                    else
                    {
                        if(m_dist_time - nDecTime < m_post_time - m_dist_time)
                        {
                            if((iRet = detail_draw(m_dist_time)) < 0)
                            {
                                return iRet;
                            }
                            LogDebug.i(TAG, "20170215 draw dist pre near, draw now, preTime " + nDecTime + " dstTime " + m_dist_time + " postTime " + m_post_time);
                        }
                        else
                        {
                            LogDebug.i(TAG, "20170215 no draw dist post near, next draw, preTime " + nDecTime + " dstTime " + m_dist_time + " postTime " + m_post_time);
                            break;
                        }
                    }
                }
                else
                {
                    break;
                }
            };
        }
        else
        {
            return detail_draw(nDecTime);
        }
        
        return 0;
    };
    
    /**
     * Test-and-clear under the lock, so each consumed callback permits one draw, and callbacks
     * arriving before a draw merge into one.
     */
    private boolean stx_is_avail()
    {
        synchronized(objsync)
        {
            if(m_is_avai)
            {
                m_is_avai = false;
                return true;
            }
        }
        
        return false;
    };
    
    /**
     * The given surface is not used; output goes through the encoder's input surface, and 0 is
     * returned.
     */
    @Override
    public
        int setSurface(Surface surface)
        {
            return 0;
        }
    
    /**
     * init must run first; without a listener this returns -1 and nothing reaches native code.
     */
    @Override
    public int
        SethwListener()
    {
        if(m_listen == null)
        {
            return -1;
        }
        
        return (this.SetHWTrasListen(m_listen));
    };
    
    /**
     * Creates only the listener; codec and GL setup happen in HwTrasCreate.
     */
    @Override
    public int 
        init()
    {
        m_listen = new HWListen(this);
        if(m_listen == null)
        {
            return -1;
        }
        return 0;
    }

    /**
     * Drops the listener and objsync but frees no codec or GL state, so HwTrasDetroy has to run
     * before this.
     */
    @Override
    public int 
        release()
    {
        m_listen = null;
        this.objsync = null;
        return 0;
    }
                
    /**
     * Sets a 360x640 encoder at 30 fps, then runs the full create sequence; init must have run.
     */
    public
        int test_create(int dec_type, int enc_type)
        {
            nEncWidth = 360;
            nEncHeight = 640;
            nEncFrameRate = 30;
            
            return m_listen.HwTrasCreate(dec_type, enc_type);
        }
    
    public
        void test_destory()
        {
            m_listen.HwTrasDetroy();
        }
    
    /**
     * Runs one processing step with an audio time of 0.
     */
    public
        int test_proc()
        {
            return m_listen.HwTrasProc(0);
        }
    
    /**
     * Hands the listener to native code; its result is what SethwListener returns.
     */
    private                             
    native int
            SetHWTrasListen(HWListen hw);
}
