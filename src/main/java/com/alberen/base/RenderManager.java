/*
 * Wraps a camera effect renderer: init sizes the output and a segmentation helper from the camera
 * frame, optionally starts a render thread that owns an EGL context and a window surface on the
 * caller's SurfaceTexture, then builds a RenderEffectGraph and marks it valid. Nearly every public
 * setter wraps its graph call in a Runnable. That Runnable is queued on the render thread when one
 * exists and runs inline on the caller's thread otherwise, and it does nothing while m_graph is
 * null. Frames are drawn either once per frame-available callback or on a soft timer. The
 * lifecycle is init, then change_param and setters, then stop or release.
 */
package com.alberen.base;

import android.content.Context;
import android.graphics.SurfaceTexture;

import com.Pelnotec.PelnotecManager;
import com.welsatix.glesutils.EglCore;
import com.welsatix.glesutils.WindowSurface;
import com.welsatix.base.MTWeakContext;
import com.ralrito.utils.LogDebug;
import com.alberen.derive.SurfaceTextureRender;
import com.alberen.derive.SurfaceTextureRenderEffect;
import com.alberen.utils.EffectParams;
import com.alberen.utils.PelnotecDetectCb;
import com.alberen.utils.FaceDetectCb;
import com.alberen.utils.RenderDetailCb;
import com.alberen.utils.RenderErrCb;
import com.utils.thread.BaseThreadEx;
import com.utils.timer.BaseTimer;
import com.utils.timer.BaseTimerTask;

import java.nio.IntBuffer;

public class RenderManager {
    private static final String TAG = "RenderManager";
    /**
     * Divisor for the segmentation buffer size: a 1280x720 input gives pelnotec_width 320 and
     * pelnotec_height 180, which match the field defaults below.
     */
    private static final int pelnotec_scale = 4;

    /**
     * Message codes tag the runnables queued on the render thread, and several setters share one
     * code: five composer and rotation setters use MSG_SET_BYTEDPARAMS, set_graph_param and
     * setUseGaussianBlur both use MSG_INIT_GRAPH, and both fill-light setters use MSG_FILL_LIGHT.
     */
    private static final int MSG_OPEN_STYLE                     = 1;
    private static final int MSG_SET_EFFECTPARAMS               = 0;
    private static final int MSG_INIT_GRAPH                     = 2;
    private static final int MSG_RENDER_FRAME                   = 3;
    private static final int MSG_OPEN_RENDER                    = 4;
    private static final int MSG_SETBEAUTYMODEL                 = 5;
    private static final int MSG_CHANGECAMERA                   = 6;
    private static final int MSG_STOP_RENDER                    = 7;
    private static final int MSG_RELEASE_RENDER                 = 8;
    private static final int MSG_SETBYTEDLICENSE                = 9;
    private static final int MSG_SETBYTEDCOMPOSER               = 10;
    private static final int MSG_SET_BYTEDPARAMS                = 11;
    private static final int MSG_SET_BYTEDFILTERRESPATH         = 12;
    private static final int MSG_UPDATEINTENSITY                = 13;
    private static final int MSG_SETCAMERAPOS                   = 14;
    private static final int MSG_CANCEBYTEDEFFECT               = 15;
    private static final int MSG_CHANGEFRAMERATE                = 16;
    private static final int MSG_FILL_LIGHT                     = 17;

    /**
     * Null when init got a texture interface or the texture-interface overload of init was used;
     * then every Runnable runs inline and no EGL objects are made.
     */
    private BaseThreadEx m_render_thread = null;
    private MTWeakContext mWeakContext;
	/**
	 * Created on the render thread by syncOpenRender only when a render thread exists; the window
	 * surface wraps m_surfaceTexture and is rebuilt by setEglChange when the output size changes.
	 */
	private EglCore mEglCore = null;
	private WindowSurface m_eglSurface = null;
	/**
	 * Recomputed as camera size divided by pelnotec_scale in init and in the three-argument
	 * change_param, then sent to the graph and the pelnotec manager.
	 */
	private int pelnotec_width = 320;
	private int pelnotec_height = 180;
	/**
	 * Face detection level passed straight to the graph's set_param.
	 */
	private int face_detect = 4;
    /**
     * Output size of the render. For 90 or 270 degree rotation width and height are swapped, e.g.
     * a 1280x720 camera at 90 gives 720x1280.
     */
    private int dst_width = 0;
    private int dst_height = 0;
    private SurfaceTexture m_surfaceTexture = null;
    private RenderErrCb m_err_cb = null;
    private RenderEffectGraph m_graph = null;
    private PelnotecManager m_pelnotecManager = null;
	/**
	 * Chooses the frame source: true draws on the soft timer, false draws on each onFrameAvaiable
	 * callback.
	 */
	private boolean                 m_isUseTimer                = false;
	/**
	 * Timer rate in frames per second; the constructor stores it unchecked, so it must be positive
	 * when the soft timer is used.
	 */
	private int 					m_nFrameRt					= 15;
	private BaseTimer    				m_gl_timer                  = null;

	/**
	 * Set true only after the pelnotec manager accepted a non-empty model; while false, open
	 * rejects every style type except 0.
	 */
	private boolean m_bIsSupportPelnotec =false;
	private String m_strPelnotecModel = "";

	/**
	 * Copied into the graph only when syncOpenRender builds it, so setBeautyFlags after init does
	 * not reach the current graph.
	 */
	private int     m_BeautyFlags               = 0;

    /**
     * Camera size and rotation from the last init or change_param; the three-argument change_param
     * compares against them to skip unchanged calls.
     */
    private int m_nRecCameraW                  = 0;
    private int m_nRecCameraH                  = 0;
    private int m_nRecCameraR                  = 0;

	/**
	 * Set true only at the end of a successful open. render_detail and changeFrameRt do nothing
	 * while it is false, and stop and release clear it first.
	 */
	private boolean m_bValid = false;

    /**
     * Only stores settings; init must follow before anything renders.
     */
    public RenderManager(RenderErrCb errCb,boolean isUseSoftTimer, int frameRt) {
        m_err_cb = errCb;
		m_isUseTimer = isUseSoftTimer;
		m_nFrameRt = frameRt;
    }

	/**
	 * Callbacks invoked by the graph. onDetectPelnotec dereferences m_pelnotecManager without a null
	 * check, so it must not be reached before init creates the manager or after release clears it.
	 */
	private RenderDetailCb m_render_cb = new RenderDetailCb() {
		@Override
		public PelnotecManager.PelnotecMask onDetectPelnotec() {
			return m_pelnotecManager.detect();
		}

		// The texture matrix is not used here.
		@Override
		public void onUpdateTexImage(float[] texMtx) {

		}

		// In callback mode each available frame queues one render_frame; in timer mode the
		// callback is ignored, so frames are drawn only at the timer rate.
		@Override
		public void onFrameAvaiable() {
			if(!m_isUseTimer) {
				render_frame();
			}
		}
	};

	/**
	 * Called by release only after syncReleaseRender, so the EGL objects are freed on this thread
	 * before the thread is released.
	 */
	private void closeRenderThread() {
		if(m_render_thread !=null) {
			m_render_thread.release();
			m_render_thread = null;
		}

	}

	/**
	 * Replaces any running timer rather than adding a second one. The period is 1000/nFrameRt
	 * milliseconds in integer division, e.g. 15 fps gives 66 ms (about 15.15 fps) and 30 fps gives
	 * 33 ms; nFrameRt must be greater than zero. Without a render thread no timer starts, as its
	 * thread has no GL context: the caller draws through render_frame on its own.
	 */
	private void priProcTimer(int nFrameRt){
		if(m_gl_timer !=null) {
			m_gl_timer.release();
			m_gl_timer = null;
		}

		// The timer task only calls render_frame, which queues the draw on the render thread
		// rather than drawing on the timer's thread; the zero delay makes the first frame come at
		// once.
		if (m_gl_timer == null && m_render_thread != null) {
			m_gl_timer = new BaseTimer();

			m_gl_timer.schedule(new BaseTimerTask() {
				public void run() {
					render_frame();
				}
			},0,1000/nFrameRt);
		}
	}

	/**
	 * Logs and forwards an error code pair. Pairs used here: -100 with -101 to -104 for EGL steps,
	 * -1 with -2 or -3 for graph creation and parameters, -200 for the liquify shader and -900 for
	 * opening a style.
	 */
	private void pri_err_cb(int i_nErr,int i_nExtra){
		LogDebug.e(TAG,"pri_err_cb: i_nErr:" + i_nErr);
		if(m_err_cb!=null) m_err_cb.onErr(i_nErr,i_nExtra);
	}

	/**
	 * Draws one frame: validity check, bind the window surface, graph draw, then swap only when
	 * the graph reports ready. Without a render thread there is no bind or swap, so the caller's
	 * current GL context is used.
	 */
	private void render_detail() {
		if(!m_bValid) {
			LogDebug.i(TAG, "bValid false not render frame");
			return ;
		}
		long ts0 = System.currentTimeMillis();
		// After stop the surface is null while the thread remains, so frames still in the queue
		// return here.
		if (m_render_thread != null && m_eglSurface == null) return;
		if(m_render_thread != null && m_eglSurface != null){
			// Binding on every frame matters because setEglChange can swap in a new surface
			// between frames.
			if(m_eglSurface.makeCurrent()<0) {pri_err_cb(-100, -102);return;}
		}
		long ts1 = System.currentTimeMillis();
		if(m_graph.draw()<0){pri_err_cb(-100, -104);return;}
        long ts2 = System.currentTimeMillis();
        // The graph drew but is not ready, so the previous buffer stays on screen.
        if (!m_graph.IsDrawReady()) {
            LogDebug.i(TAG, "20170509 not swapbuffer");
        } else {
            if(m_render_thread != null){
                LogDebug.i(TAG, "20171110 swapbuffer");
                boolean swap_ret = m_eglSurface.swapBuffers();
                LogDebug.i(TAG, "20171110 swapbuffer out");
                if(!swap_ret) {pri_err_cb(-100, -103);return;}
            }
        }
		long ts3 = System.currentTimeMillis();
		LogDebug.i(TAG,"20170508 graph draw total "+(ts3-ts0)+" makecurrent "+(ts1-ts0)+" draw "+(ts2-ts1)+" swap "+(ts3-ts2));
	}
	/**
	 * True only when the previous size is positive and differs from the new one in either
	 * dimension.
	 */
	private boolean isEglSurfaceChange(int prev_dst_width,int prev_dst_height,int new_dst_width,int new_dst_height) {
        return prev_dst_width > 0 && prev_dst_height > 0 && (prev_dst_width != new_dst_width || prev_dst_height != new_dst_height);
	}

	/**
	 * Returns 0 when nothing changed or there is no render thread, else the new surface's
	 * makeCurrent result; a negative value makes set_graph_param report -100/-101. The old surface
	 * is released and the context unbound before a new surface is built on the same
	 * SurfaceTexture, whose buffer size set_dst_size already updated. Example: 1280x720 to
	 * 720x1280 rebuilds; a first call with a previous size of 0x0 does not.
	 */
	private int setEglChange(int prev_dst_width,int prev_dst_height,int new_dst_width,int new_dst_height){
	    int iRet = 0;
        if (isEglSurfaceChange(prev_dst_width, prev_dst_height, new_dst_width, new_dst_height) && m_render_thread != null && m_eglSurface!=null) {
            m_eglSurface.release();
            m_eglSurface = null;
            mEglCore.makeNothingCurrent();
            LogDebug.i(TAG, "change param, m_eglSurface release and create now");
            m_eglSurface = new WindowSurface(mEglCore, m_surfaceTexture, false);
            iRet = m_eglSurface.makeCurrent();
        }
        return iRet;
	}

    //dst_width dst_height是render输出的大小，此处为camera的宽高是expect的宽高，在之后可能会有因旋转等问题导致的调整
    private void set_dst_size(int dst_width,int dst_height) {
        this.dst_width = dst_width;
        this.dst_height = dst_height;
        if (m_surfaceTexture != null)
            m_surfaceTexture.setDefaultBufferSize(this.dst_width, this.dst_height);
    }

    /**
     * Only 90 and 270 swap the dimensions; 0, 180 and any other value keep them as given.
     */
    private void set_dst_size(int dst_width,int dst_height,int rotate_degree) {
        this.dst_width = dst_width;
        this.dst_height = dst_height;
        if (rotate_degree == 90 || rotate_degree == 270) {
            this.dst_width = dst_height;
            this.dst_height = dst_width;
        }
        if (m_surfaceTexture != null)
            m_surfaceTexture.setDefaultBufferSize(this.dst_width, this.dst_height);
    }

	/**
	 * Needs the m_pelnotecManager created by the first init overload.
	 */
	private int set_pelnotec_manager(String pelnotecModel,int pelnotec_width, int pelnotec_height) {
		return m_pelnotecManager.set_param(pelnotecModel,pelnotec_width,pelnotec_height);
	}

    /**
     * The first two arguments are the previous output size and the last two the new one. The graph
     * always reads the dst and pelnotec fields at run time, so queued runs use the latest values
     * instead of the sizes captured when they were queued.
     */
    private void set_graph_param(final int prev_dst_width,final int prev_dst_height,final int new_dst_width,final int new_dst_height) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                // The graph is null after stop or release, so a size change queued then is
                // dropped.
                if (m_graph == null) return;
                if(setEglChange(prev_dst_width,prev_dst_height,new_dst_width,new_dst_height)<0) {pri_err_cb(-100, -101);return;}
                LogDebug.i(TAG, "change param, graph set");
                // Reads the fields at run time rather than new_dst_width and new_dst_height.
                if (m_graph.set_param(dst_width, dst_height,face_detect,pelnotec_width,pelnotec_height) < 0) {pri_err_cb(-1, -3);}
            }
        };
        if (m_render_thread != null) {
            m_render_thread.AsyncQueueEvent(MSG_INIT_GRAPH,run);
        } else {
            run.run();
        }
    }

	/**
	 * Always returns 0, so init's check after it never fails.
	 */
	private int startRenderThread(){
		m_render_thread = new BaseThreadEx();
		m_render_thread.start();

		return 0;
	}

	/**
	 * Order matters: the EGL context and surface are made current before the graph is built, the
	 * graph gets its callbacks and flags before create_effect_graph, and m_bValid turns true only
	 * when every step succeeded. A failure leaves m_graph set but invalid, so render_detail skips
	 * it.
	 */
	private void syncOpenRender(final SurfaceTexture surfaceTexture,final FaceDetectCb cb, final SurfaceTextureRender.TextureInterface textureInterface){
	    LogDebug.i(TAG,"20170427 sync open render enter");
	    Runnable run = new Runnable() {
			@Override
			public void run() {
				LogDebug.i(TAG,"20170427 sync open run enter");
				if(m_render_thread != null) {
					// No shared context is passed in.
					mEglCore = new EglCore(null, 1);
					if (mEglCore == null) { pri_err_cb(-100, -101); return; }
					m_eglSurface = new WindowSurface(mEglCore, surfaceTexture, false);
					if(m_eglSurface.makeCurrent()<0) { pri_err_cb(-100, -102); return;}
				}
				m_graph = new RenderEffectGraph();
				m_graph.setTextureInterface(textureInterface);
				m_graph.setRenderCb(m_render_cb);
				m_graph.setErrCb(m_err_cb);
				m_graph.setBeautyFlags(m_BeautyFlags);
				if(mWeakContext!=null) m_graph.setContext(mWeakContext.getContext());
				if(m_graph.create_effect_graph(cb)<0){pri_err_cb(-1, -2);return;}
                LogDebug.i(TAG,"20170427 sync open run end");
				if (m_graph.set_param(dst_width,dst_height,face_detect,pelnotec_width, pelnotec_height) < 0) {
					pri_err_cb(-1, -3);
					return;
				}

				m_bValid = true;

				// The timer starts only after the graph is valid, so its first frame finds a
				// usable graph.
				if(m_isUseTimer) {priProcTimer(m_nFrameRt); }
			}
		};
		if(m_render_thread != null) {
			m_render_thread.SyncQueueEvent(MSG_OPEN_RENDER, run);
		}else{
            run.run();
        }
	}

	/**
	 * Order: invalidate first, stop the timer so no more frames are queued, then release the graph
	 * while its surface and context still exist, then the surface, then the EglCore.
	 */
	private void syncReleaseRender(){
	    LogDebug.i(TAG,"20170427 sync release render enter");
        Runnable run = new Runnable() {
            @Override
            public void run() {
				m_bValid = false;

				if(m_gl_timer !=null) {
					m_gl_timer.release();
					m_gl_timer = null;
				}

				if(m_graph != null) {
					m_graph.release();
					m_graph = null;
				}

				if (m_eglSurface != null) {
					m_eglSurface.release();
					m_eglSurface = null;
				}
				if (mEglCore != null) {
					mEglCore.release();
					mEglCore = null;
				}
                LogDebug.i(TAG,"20170427 sync release render run end");
            }
        };
		if(m_render_thread != null) {
			m_render_thread.SyncQueueEvent(MSG_RELEASE_RENDER, run);
		}else{
			run.run();
		}
	}

    /**
     * In timer mode the draw is queued through AsyncQueueClearEvent, otherwise through
     * AsyncQueueEvent. Without a render thread it draws inline, so the caller's thread must hold a
     * current GL context.
     */
    public void render_frame(){
        Runnable run = new Runnable() {
            @Override
            public void run() {
                render_detail();
            }
        };
		if(m_render_thread != null) {
			if (m_isUseTimer) {
				m_render_thread.AsyncQueueClearEvent(MSG_RENDER_FRAME, run);
			} else {
				m_render_thread.AsyncQueueEvent(MSG_RENDER_FRAME, run);
			}
		}else{
			run.run();
		}
    }

	/**
	 * Forwards with a null texture matrix.
	 */
	public int push_yuv(byte[] data,int w,int h,int format,long timestamp) {
       return  push_yuv(data,w,h,format,timestamp,null);
	}

    public int push_yuv(byte[] data,int w,int h,int format,long timestamp,float[] texMatrix) {
      // Runs on the caller's thread, not queued; needs init to have created the pelnotec manager
      // and release not to have cleared it.
      return m_pelnotecManager.push_yuv(data,w,h,format,timestamp,texMatrix);
    }

    public int  detectPelnotec(IntBuffer intBuffer, int width, int height) {
	    return m_pelnotecManager.detect(intBuffer,width,height);
    }

    /**
     * Each setter from here on captures its arguments, runs on the render thread if one exists,
     * and is dropped silently while m_graph is null. A negative graph result here is reported as
     * -200 with that result.
     */
    public void reloadLiquifyShader(final String imgPath) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                if (m_graph != null) {
                    int err_nu = m_graph.reloadLiquifyShader(imgPath);
                    if(err_nu<0){ pri_err_cb(-200,err_nu);LogDebug.e(TAG,"reloadLiquifyShader error");}
                }
            }
        };
        if(m_render_thread != null) {
            m_render_thread.AsyncQueueEvent(MSG_SET_EFFECTPARAMS,run);
		}else{
			run.run();
		}
    }

    public void setBeautyModelPath(final String modelPath) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                if (m_graph != null) {
                    m_graph.setBeautyModelPath(modelPath);
                }
            }
        };

		if(m_render_thread != null) {
			m_render_thread.AsyncQueueEvent(MSG_SETBEAUTYMODEL, run);
		}else{
			run.run();
		}
    }

    public void changeCamera(){
        Runnable run = new Runnable() {
            @Override
            public void run() {
                if (m_graph != null) {
                    m_graph.changeCamera();
                }
                LogDebug.i(TAG, "changeCamera end");
            }
        };
		if(m_render_thread != null) {
			m_render_thread.AsyncQueueEvent(MSG_CHANGECAMERA, run);
		}else{
			run.run();
		}
    }

	/**
	 * Queued through AsyncQueueClearEvent, as are setCameraPostion and setFilterResourcePath,
	 * unlike most setters.
	 */
	public void updateFilterIntensity(final int id,final float intensity){
		Runnable run = new Runnable() {
			@Override
			public void run() {
				if (m_graph != null) {
					m_graph.updateFilterIntensity(id,intensity);
				}
			}
		};
		if(m_render_thread != null) {
			m_render_thread.AsyncQueueClearEvent(MSG_UPDATEINTENSITY, run);
		}else{
			run.run();
		}
	}

	public void updateComposerNodes(final String node,final String key,final float intensity){
		Runnable run = new Runnable() {
			@Override
			public void run() {
				if (m_graph != null) {
					m_graph.updateComposerNodes(node,key,intensity);
				}
			}
		};
		if(m_render_thread != null) {
			m_render_thread.AsyncQueueEvent(MSG_SET_BYTEDPARAMS, run);
		}else{
			run.run();
		}
	}

	public void setComposerNodes(final String[] nodes){
		Runnable run = new Runnable() {
			@Override
			public void run() {
				if (m_graph != null) {
					m_graph.setComposerNodes(nodes);
				}
			}
		};
		if(m_render_thread != null) {
			m_render_thread.AsyncQueueEvent(MSG_SET_BYTEDPARAMS, run);
		}else{
			run.run();
		}
	}

    public void setInitComposerNodes(final String[] nodes){
        Runnable run = new Runnable() {
            @Override
            public void run() {
                if (m_graph != null) {
                    m_graph.setInitComposerNodes(nodes);
                }
            }
        };
        if(m_render_thread != null) {
            m_render_thread.AsyncQueueEvent(MSG_SET_BYTEDPARAMS, run);
        }else{
            run.run();
        }
    }

    public void updateInitComposerNodes(final String node,final String key,final float intensity){
        Runnable run = new Runnable() {
            @Override
            public void run() {
                if (m_graph != null) {
                    m_graph.updateInitComposerNodes(node,key,intensity);
                }
            }
        };
        if(m_render_thread != null) {
            m_render_thread.AsyncQueueEvent(MSG_SET_BYTEDPARAMS, run);
        }else{
            run.run();
        }
    }

	public void setBytedImageRotate(final int rotation){
		Runnable run = new Runnable() {
			@Override
			public void run() {
				if (m_graph != null) {
					m_graph.setBytedImageRotate(rotation);
				}
			}
		};
		if(m_render_thread != null) {
			m_render_thread.AsyncQueueEvent(MSG_SET_BYTEDPARAMS, run);
		}else{
			run.run();
		}
	}

	public void setBytedComposerPath(final String path){
        Runnable run = new Runnable() {
            @Override
            public void run() {
                if (m_graph != null) {
	                m_graph.setBytedComposerPath(path);
                }
            }
        };
		if(m_render_thread != null) {
			m_render_thread.AsyncQueueEvent(MSG_SETBYTEDCOMPOSER, run);
		}else{
			run.run();
		}
	}
	public void setBytedLicensePath(final String path){
		Runnable run = new Runnable() {
			@Override
			public void run() {
				if (m_graph != null) {
					m_graph.setBytedLicencePath(path);
				}
			}
		};
		if(m_render_thread != null) {
			m_render_thread.AsyncQueueEvent(MSG_SETBYTEDLICENSE, run);
		}else{
			run.run();
		}
	}

	public void setCameraPostion(final boolean isfront){
		Runnable run = new Runnable() {
			@Override
			public void run() {
				if (m_graph != null) {
					m_graph.setCameraPostion(isfront);
				}
			}
		};
		if(m_render_thread != null) {
			m_render_thread.AsyncQueueClearEvent(MSG_SETCAMERAPOS, run);
		}else{
			run.run();
		}

	}

	public void cancelBeautyEffect(){
		Runnable run = new Runnable() {
			@Override
			public void run() {
				if (m_graph != null) {
					m_graph.cancelBeautyEffect();
				}
			}
		};
		if(m_render_thread != null) {
			m_render_thread.AsyncQueueEvent(MSG_CANCEBYTEDEFFECT, run);
		}else{
			run.run();
		}
	}

	/**
	 * Rejects zero or negative rates here, before the 1000/nFrameRt division in priProcTimer. The
	 * new rate is applied only while the graph is valid. Calling this also starts a timer when
	 * none is running and a render thread exists.
	 */
	public int changeFrameRt(final int nFrameRt){
		if(nFrameRt<=0) {
			LogDebug.e(TAG, "changeFrameRt error "+nFrameRt);
			return -1;
		}
		Runnable run = new Runnable() {
			@Override
			public void run() {
				if(!m_bValid) {
					LogDebug.i(TAG, "bValid false not change frameRate");
					return ;
				}
			    m_nFrameRt = nFrameRt;
				LogDebug.e(TAG, "changeFrameRt the new frameRt is "+nFrameRt);
				priProcTimer(m_nFrameRt);
			}
		};
		if(m_render_thread != null) {
			m_render_thread.AsyncQueueEvent(MSG_CHANGEFRAMERATE, run);
		}else{
			run.run();
		}
		return 0;
	}

    /**
     * Callers can use this to size segmentation buffers, e.g. 1280x720 / 4 = 320x180.
     */
    public int getPelnotecScale() {
	    return pelnotec_scale;
    }

    /**
     * Only stores the flags; they reach a graph when the next init builds one.
     */
    public void setBeautyFlags(int flags) {
        m_BeautyFlags = flags;
    }

    public int getBeautyFlags() {
        return m_BeautyFlags;
    }

    public int init(SurfaceTexture surfaceTexture, int vwidth, int vheight, int vrotation, FaceDetectCb cb, int faceDetectLevel, String pelnotecModel, PelnotecDetectCb pelnotecDetectCb) {
        return init(surfaceTexture, vwidth, vheight, vrotation, cb, faceDetectLevel, pelnotecModel, pelnotecDetectCb, null);
    }

    /**
     * Returns a negative value on failure. A texture interface means no internal render thread or
     * EGL context is created. The output size and pelnotec size come from the camera size, with the
     * output swapped for 90/270 rotations. A null, empty or "NULL" pelnotecModel disables
     * segmentation and opens style 0.
     */
    public int init(SurfaceTexture surfaceTexture, int vwidth, int vheight, int vrotation, FaceDetectCb cb, int faceDetectLevel, String pelnotecModel, PelnotecDetectCb pelnotecDetectCb, SurfaceTextureRender.TextureInterface textureInterface) {
        int iRet = -1;

        // EglCore is used only on API 18 (JELLY_BEAN_MR2) and later, so older devices fail here.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            LogDebug.e(TAG, "sdk int < JELLY_BEAN_MR2 eglcore not support");
            return iRet;
        }

        if (surfaceTexture == null && textureInterface == null) {
            return iRet;
        }

        if (vwidth <= 0 || vheight <= 0) {
            return iRet;
        }

        // Recorded so a later change_param with the same values can be skipped.
        m_nRecCameraW = vwidth;
        m_nRecCameraH = vheight;
        m_nRecCameraR = vrotation;

        m_surfaceTexture = surfaceTexture;

        // Created whatever the model, because push_yuv, detectPelnotec and onDetectPelnotec all
        // use it.
        m_pelnotecManager = new PelnotecManager(pelnotecDetectCb);
        iRet = m_pelnotecManager.init();
        if(iRet < 0) { return iRet; }

        // Integer division: 1280x720 gives 320x180 and 1282x722 also gives 320x180.
        pelnotec_width = vwidth/pelnotec_scale;
        pelnotec_height = vheight/pelnotec_scale;
        face_detect = faceDetectLevel;

        set_dst_size(vwidth, vheight, vrotation);

        // The literal string "NULL" counts as no model, like null or empty.
        if (pelnotecModel == null || pelnotecModel.equals("") || pelnotecModel.equals("NULL")) {
            LogDebug.i(TAG, "not support pelnotec");
            m_bIsSupportPelnotec = false;
        } else {
            iRet = set_pelnotec_manager(pelnotecModel, pelnotec_width, pelnotec_height);
            if (iRet < 0) { return iRet; }
            m_bIsSupportPelnotec = true;
            m_strPelnotecModel = pelnotecModel;
        }

        if (textureInterface == null) {
            iRet = startRenderThread();
            if (iRet < 0) { return iRet; }
        }

        // Failures inside the open step reach the error callback, not this method's return value.
        syncOpenRender(m_surfaceTexture, cb, textureInterface);

        // Reaches the graph after the open step has built it.
        if (!m_bIsSupportPelnotec) open(0, "");

        // Returns the result of the last step run: 0 from startRenderThread, or the pelnotec
        // result when there is no render thread.
        return iRet;
    }

	/**
	 * Returns -1 for non-positive sizes and 0 when the values match the recorded ones. Example:
	 * 1280x720 at 0 to 1280x720 at 90 moves the output from 1280x720 to 720x1280 and keeps
	 * pelnotec at 320x180, and setEglChange rebuilds the surface.
	 */
	public int change_param(int vwidth, int vheight, int vrotation) {
	    int ret = 0;
	    // Captured before set_dst_size overwrites the fields, so setEglChange can compare old and
	    // new sizes.
	    int current_dst_width = this.dst_width;
	    int current_dst_height = this.dst_height;

	    if (vwidth <= 0 || vheight <= 0) {
	        ret = -1;
        } else if (vwidth == m_nRecCameraW && vheight == m_nRecCameraH && vrotation == m_nRecCameraR) {
            LogDebug.i(TAG, "not change param, w " + vwidth + " h " + m_nRecCameraH + " r " + m_nRecCameraR);
        } else {
            LogDebug.i(TAG, "change param, old w " + m_nRecCameraW + " old h " + m_nRecCameraH + " old r " + m_nRecCameraR);
            m_nRecCameraW = vwidth;
            m_nRecCameraH = vheight;
            m_nRecCameraR = vrotation;
            LogDebug.i(TAG, "change param, new w " + m_nRecCameraW + " new h " + m_nRecCameraH + " new r " + m_nRecCameraR);

            pelnotec_width = vwidth/pelnotec_scale;
            pelnotec_height = vheight/pelnotec_scale;
            set_dst_size(vwidth, vheight, vrotation);
            // When the resize fails the method returns before updating the graph, but the recorded
            // camera values are already replaced.
            if (m_bIsSupportPelnotec) {
                ret = set_pelnotec_manager(m_strPelnotecModel, pelnotec_width, pelnotec_height);
                if (ret < 0) { return ret; }
                m_bIsSupportPelnotec = true;
            }
            set_graph_param(current_dst_width, current_dst_height, this.dst_width, this.dst_height);
        }

        return ret;
    }

	/**
	 * Sets the output size directly without rotation or any pelnotec resize; the comparison is
	 * against the current output size, not the recorded camera size.
	 */
	public int change_param(int vwidth, int vheight) {
	    int current_dst_width = this.dst_width;
	    int current_dst_height = this.dst_height;

	    if (vwidth <= 0 || vheight <= 0) {
	        return -1;
	    }

	    if (vwidth == current_dst_width && vheight == current_dst_height) {
	        LogDebug.i(TAG, "not change param, w " + vwidth + " h " + vheight);
	    } else {
	        set_dst_size(vwidth, vheight);
	        set_graph_param(current_dst_width, current_dst_height, this.dst_width, this.dst_height);
	    }

	    return 0;
	}

	/**
	 * Builds no pelnotec manager, no render thread and no window surface, so push_yuv and
	 * onDetectPelnotec have no manager after this overload.
	 */
	public int init(int vwidth, int vheight, FaceDetectCb cb, int faceDetectLevel, SurfaceTextureRender.TextureInterface textureInterface) {
	    int iRet = -1;

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            LogDebug.e(TAG, "sdk int < JELLY_BEAN_MR2 eglcore not support");
            return iRet;
        }

        if (textureInterface == null || vwidth <= 0 || vheight <= 0) {
            return iRet;
        }

        face_detect = faceDetectLevel;
        set_dst_size(vwidth, vheight);

        LogDebug.i(TAG, "not support pelnotec");
        m_bIsSupportPelnotec =false;

        syncOpenRender(null, cb, textureInterface);

        open(0,"");

        return 0;
    }

	public void open(final int iType, final String strStylePath) {
		// Style 0 is always allowed; other types need a pelnotec model from init.
		if(!m_bIsSupportPelnotec && iType!= 0) {
			LogDebug.e(TAG,"not support pelnotec");
			return;
		}
	    Runnable run = new Runnable() {
			@Override
			public void run() {
				if(m_graph != null)
				{
					int ret = m_graph.open(iType,strStylePath);
					// A negative style result is reported as -900 with that result.
					if(ret < 0){pri_err_cb(-900, ret);return;}
				}
			}
		};
		if(m_render_thread != null) {
			m_render_thread.AsyncQueueEvent(MSG_OPEN_STYLE,run);
		}else{
			run.run();
		}
	}

	/**
	 * Like release but keeps the EglCore, render thread and pelnotec manager; it blocks until the
	 * render thread has done the work.
	 */
	public void stop() {
	    LogDebug.i(TAG,"stop enter");
        Runnable run = new Runnable() {
            @Override
            public void run() {
				m_bValid = false;

				LogDebug.i(TAG,"timer stop enter");
				if(m_gl_timer !=null) {
					m_gl_timer.release();
					m_gl_timer = null;
				}

				if(m_graph != null) {
					m_graph.release();
					m_graph = null;
				}

				if (m_eglSurface != null) {
					m_eglSurface.release();
					m_eglSurface = null;
				}
                LogDebug.i(TAG,"timer stop end");
            }
        };
		if(m_render_thread != null) {
			m_render_thread.SyncQueueEvent(MSG_STOP_RENDER, run);
		}else{
            run.run();
        }
        LogDebug.i(TAG,"stop end");
	}

	/**
	 * Order: render state is released on its thread, then the thread is closed, then the pelnotec
	 * manager; a new init is needed to render again.
	 */
	public void release() {
	    LogDebug.i(TAG, "release enter");
		syncReleaseRender();
		LogDebug.i(TAG, "syncReleaseRender end");
		closeRenderThread();
		LogDebug.i(TAG, "closeRenderThread end");
		if(m_pelnotecManager!=null) {
			m_pelnotecManager.release();
			m_pelnotecManager = null;
		}
		m_surfaceTexture = null;
		LogDebug.i(TAG, "release end");
	}

    /**
     * Returns the graph's own SurfaceTexture, or null before init or after stop or release.
     */
    public SurfaceTexture getSurfaceTexture() {
		if(m_graph != null)
			return m_graph.getSurfaceTexture();
		return null;
    }

    /**
     * Must be called before init, as syncOpenRender reads the context only when it builds the
     * graph.
     */
    public void setContext(Context context) {
        mWeakContext = new MTWeakContext(context);
    }

    /**
     * Queued under MSG_INIT_GRAPH; use and callback are captured by the Runnable.
     */
    public void setUseGaussianBlur(boolean use, GaussianBlurCallback callback) {
        Runnable setUseGaussianBlur = new Runnable() {
            @Override
            public void run() {
                if (m_graph != null)
                    m_graph.setUseGaussianBlur(use, callback);
            }
        };
        if(m_render_thread != null) {
            m_render_thread.AsyncQueueEvent(MSG_INIT_GRAPH, setUseGaussianBlur);
        }else{
            setUseGaussianBlur.run();
        }
    }

    /**
     * Static and touches no instance state; it only forwards the flag.
     */
    public static void setUseAcademiaBeforeInit(boolean use) {
        SurfaceTextureRenderEffect.setUseAcademiaBeforeInit(use);
    }

    public void setEffectParams(final EffectParams effectParams) {
        Runnable setEffectParams = new Runnable() {
            @Override
            public void run() {
                if (m_graph != null)
                    m_graph.setEffectParams(effectParams);
            }
        };
        if(m_render_thread != null) {
            m_render_thread.AsyncQueueEvent(MSG_SET_EFFECTPARAMS, setEffectParams);
        }else{
            setEffectParams.run();
        }
    }

	public void setFillLight(final boolean isOpen) {
    	Runnable setFillLight = new Runnable() {
            @Override
            public void run() {
                if(m_graph != null) {
                    m_graph.setFillLight(isOpen);
                }
            }
        };
        if(m_render_thread != null) {
            m_render_thread.AsyncQueueEvent(MSG_FILL_LIGHT, setFillLight);
        }else{
            setFillLight.run();
        }
    }

    /**
     * Shares MSG_FILL_LIGHT with setFillLight.
     */
    public void setFillLightLevel(final float level) {
		Runnable setFillLight = new Runnable() {
			@Override
			public void run() {
				if(m_graph != null) {
					m_graph.setFillLightLevel(level);
				}
			}
		};
		if(m_render_thread != null) {
			m_render_thread.AsyncQueueEvent(MSG_FILL_LIGHT, setFillLight);
		}else{
			setFillLight.run();
		}
	}

	public void setFilterResourcePath(final String basePath) {
		Runnable setFilterPath = new Runnable() {
			@Override
			public void run() {
				if (m_graph != null) {
					m_graph.setFilterResPath(basePath);
				}
			}
		};
		if (m_render_thread != null) {
			m_render_thread.AsyncQueueClearEvent(MSG_SET_BYTEDFILTERRESPATH, setFilterPath);
		} else {
			setFilterPath.run();
		}
	}

    /**
     * Passed to the graph by setUseGaussianBlur; this class never calls its methods itself.
     */
    public interface GaussianBlurCallback{
	    void onBlurStarted();
	    void onBlurStoped();
    }
}
