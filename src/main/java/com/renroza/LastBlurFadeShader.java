/*
 * Drives a frame-by-frame GL transition in which each proc call advances a counter through three
 * phases. In the blur-fade phase it blurs the source into two textures used in turn, and each pass
 * reads back the previous pass's result. Once the blur frames are done it freezes the last result
 * a single time. After that, each call redraws the source with that frozen texture, draws the next
 * frame from a lazily opened frame source, and overlays a bitmap during the final director frames.
 * Call init first, set the animation and fade position before the later phases, use flush to
 * restart and release to free everything.
 */
package com.renroza;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import com.ralrito.utils.LogDebug;

import movie.png.BaseViewModel;
import movie.png.ChatMessageBean;

public class LastBlurFadeShader {
    
    private final static String TAG = "LastBlurFadeShader";
    /**
     * Two offscreen textures used alternately; the parity of m_nProcIdx picks the one written.
     */
    private EffectTexList m_tex_list = null;
    private int mListCnt        = 2;
    private int m_nWidth        = 0;
    private int m_nHeight       = 0;
    private int m_nBlurFadeCnt  = 8;
    private int m_nDupCnt = 30;
    /**
     * Defaults only; the constructor replaces the counts and makes the total the sum of all three
     * phases.
     */
    private int m_nTotalCnt = m_nDupCnt + m_nBlurFadeCnt;
    private int m_director_frame = 25;

    private static final float MASK_MAX = 0.6f;
    private float m_alpha_scale = MASK_MAX/m_nBlurFadeCnt;

    private BlurShader m_blurShader = null;
    private BaseShader m_baseShader = null;
	private BaseMaskShader m_mask_shader  = null;
    private DstShader  m_dstShader = null;
    private int m_fade_img_offx    = 0;
    private int m_fade_img_offy    = 0;

    /**
     * Number of proc calls since creation or flush; it selects the phase and the texture slot.
     */
    private int m_nProcIdx = 0;
	/**
	 * Slot, texture id and alpha of the last written result, read back by pri_make_last_img and
	 * proc.
	 */
	private int m_last_idx = 0;
	private int m_last_tex = 0;
	private float m_last_alpha = 0.0f;
	/**
	 * Set once the frozen final image exists, so it is built only once per sequence.
	 */
	private boolean m_bIsMakeImg = false;

    /**
     * Next frame index requested from m_png_dec.
     */
    private int m_movie_idx = 0;
    private BaseViewModel m_png_dec = null;
	private String  m_MovieConfig = "";
	private int     m_nMovieTotal = 0;
	private int  	m_nStartIdx = 0;
	private int     m_nXoff = 0;
	private int     m_nYoff = 0;
    public LastBlurFadeShader(int nFrame,int nDupFrame,int nDirectorFrame) {
        m_nBlurFadeCnt = nFrame;
        m_nDupCnt = nDupFrame;
        m_director_frame = nDirectorFrame;
        // For example 8 blur, 30 duplicate and 25 director frames give 63 proc calls before proc
        // returns 1.
        m_nTotalCnt = nFrame+nDupFrame+nDirectorFrame;
        if(nFrame > 0) {
            m_alpha_scale = MASK_MAX/nFrame;
        }
    }

    /**
     * Opens the frame source only while none is held, using values stored by set_animation; on a
     * negative result it is released again so a later call retries. Returns 0 when already open.
     */
    private int create_png_dec() {
        int ret = 0;
        if(m_png_dec == null) {
            m_png_dec = new BaseViewModel();
            if(m_png_dec == null) {
                return -1;
            }
            ret = m_png_dec.open(m_MovieConfig,m_nMovieTotal,m_nStartIdx,1,m_nXoff,m_nYoff);
            if(ret < 0) {
                release_png_dec();
            }
        } 
        return ret;
    }

    private int draw_animation(SurfaceTexture st, int out_texid, boolean isInverse) {
        if(m_png_dec != null) {
            ChatMessageBean.FrameInfo png_info = m_png_dec.getFrame(m_movie_idx);
            if(png_info != null) {
                // Frame y counts from the top but the GL viewport from the bottom: with height
                // 720, frame y 100 and frame height 200 the viewport starts at 420.
                GLES20.glViewport(png_info.x, m_nHeight-(png_info.y+png_info.height), png_info.width, png_info.height);
                m_dstShader.proc(st,out_texid, isInverse, png_info);
                LogDebug.i(TAG,"draw animation minidx "+png_info.minIdx+" maxidx"+png_info.maxIdx+" movieidx "+m_movie_idx +" procidx " + m_nProcIdx);
            }
            // Advances even when no frame comes back, so frames stay in step with proc calls.
            m_movie_idx++;
        }
        return 0;
    }

    private int draw_director(SurfaceTexture st,int out_texid,boolean isInverse,Bitmap head_bmp) {
        int ret = 0;    
        // Only the last m_director_frame calls draw: with a total of 63 and 25 director frames,
        // indices 38 to 62.
        if(m_nProcIdx >= m_nTotalCnt-m_director_frame) {
            if(head_bmp != null) {
                // The bitmap keeps its own size, placed at the offsets from set_fade_img_pos
                // inside the output.
                m_dstShader.set_single_img_pos(m_fade_img_offx,m_fade_img_offy,head_bmp.getWidth(),head_bmp.getHeight(),
                m_nWidth,m_nHeight);
                ret = m_dstShader.proc_single_img(st,out_texid,isInverse,1,head_bmp,null);
            }
        }
        return ret;
    }

	private int pri_blur_fade(SurfaceTexture st,int out_texid,int cur_tex,boolean isInverse,int src_tex) {
		int ret = 0;
		// alternate between the two textures of the list
		int tex_idx = m_nProcIdx & 1;
		int old_tex = 0;
        // From the second frame the other slot holds the previous result and becomes the blur
        // input, so blur builds up: index 1 reads slot 0 and writes slot 1, index 2 reads slot 1
        // and writes slot 0. Index 0 has no previous result and reads out_texid instead.
        if(m_nProcIdx > 0) {
			int old_tex_idx = (tex_idx == 1) ? 0 : 1;
			old_tex = m_tex_list.get_tex_id(old_tex_idx);
		}
		int new_tex = m_tex_list.attach(tex_idx);
        GLES20.glViewport(0,0, m_nWidth, m_nHeight);
		if(m_nProcIdx == 0) {
			ret = m_blurShader.proc(st,src_tex,out_texid,false);
		} else {
			ret = m_blurShader.proc(st,src_tex,old_tex,false);
		}
        
		if(ret >= 0) {
			m_tex_list.detach();
			
			// Draws the freshly blurred texture after detaching it, with both factors at 1.0.
			ret = m_mask_shader.proc(st,new_tex,false,1.0f,1.0f);
			if(ret >= 0) {
				// Recorded only when both passes succeed, so a failed frame leaves the earlier
				// slot as the last one.
				pri_save_var(tex_idx,new_tex,0.0f);
			}
		}

        return ret;
	 }

	private void pri_save_var(int last_idx,int last_tex,float last_alpha) {
		m_last_idx =last_idx;
		m_last_tex = last_tex;
		m_last_alpha = last_alpha;
        LogDebug.i(TAG, "save var tex_idx "+ last_idx+" alpha "+last_alpha);
	}

	/**
	 * Restarts at the first blur frame while keeping GL objects and any open frame source, whose
	 * frame index returns to 0.
	 */
	public void flush() {
        m_bIsMakeImg = false;
		m_nProcIdx = 0;
		m_last_idx = 0;
		m_last_tex = 0;
		m_last_alpha = 0.0f;
        m_movie_idx = 0;
        if(m_mask_shader != null) {
            m_mask_shader.flush();
        }
	}

    /**
     * Builds the two textures and four shaders in order and returns the first negative code,
     * leaving objects already built for release to free.
     */
    public int init(int nWidth, int nHeight) {
        m_nWidth = nWidth;
        m_nHeight = nHeight;
        m_tex_list = new EffectTexList();
        if(m_tex_list == null) {
            return -1;
        }
        int ret = m_tex_list.init(mListCnt,m_nWidth,m_nHeight);
        if(ret < 0) {
            return ret;
        }
        
        m_baseShader = new BaseShader();
        if(m_baseShader == null) {
            return -1;
        }
        ret = m_baseShader.init(1);
        if(ret < 0) {
            return ret;
        }

        m_mask_shader = new BaseMaskShader();
        if(m_mask_shader == null) {
            return -1;
        }
        // Sized by the blur-fade frame count.
        ret = m_mask_shader.init(m_nBlurFadeCnt);
        if(ret < 0) {
            return ret;
        }

        m_blurShader = new BlurShader();
        if(m_blurShader == null) {
            return -1;
        }

        ret = m_blurShader.init(1,nWidth,nHeight);
        if(ret < 0) {
            return ret;
        }

        m_dstShader = new DstShader();
        if(m_dstShader == null) {
            return -1;
        }

        ret = m_dstShader.init(1);
        return ret;
    }

	private float get_last_alpha() {
		return m_last_alpha;
	}
	
	private int get_last_idx() {
		return m_last_idx;
	}

	private int get_last_tex() {
		return m_last_tex;
	}

    /**
     * Copies the last blurred texture through the mask shader into the other slot and records that
     * copy as the last texture, keeping the old alpha. Runs once per sequence; later calls return
     * 0.
     */
    private int pri_make_last_img(SurfaceTexture st,int out_tex,boolean isInverse,int src_tex) {
        int ret = 0;
        if(!m_bIsMakeImg) {
            int last_idx = get_last_idx();
            float last_tex_alpha = get_last_alpha();
            int last_tex = get_last_tex();

            int img = 0;
            if(last_idx == 0) {
                img = m_tex_list.attach(1);
            } else {
                img = m_tex_list.attach(0);
            }
            
            GLES20.glViewport(0,0, m_nWidth, m_nHeight);
            ret = m_mask_shader.proc(st,last_tex,false,1.0f,1.0f);
            if(ret >= 0) {
                m_tex_list.detach();
                int new_tex_idx = (last_idx == 0) ? 1 : 0;
                pri_save_var(new_tex_idx,img,last_tex_alpha);
                m_bIsMakeImg = true;
            }
        }
        return ret;
    }

	/**
	 * Returns 1 once all frames are done, a negative code on a failed step, otherwise the blur or
	 * base shader result.
	 */
	public int proc(SurfaceTexture st,int out_tex,int cur_tex,boolean isInverse,int src_tex,Bitmap head_bmp) {
		int ret = 0;
        if(m_nProcIdx >= m_nTotalCnt) {
            release_png_dec();
            ret = 1;
        } else {
            if(m_nProcIdx < m_nBlurFadeCnt) {
		        ret = pri_blur_fade(st,out_tex,cur_tex,isInverse,src_tex);
		        if(ret < 0) {
                    LogDebug.e(TAG,"pri_blur_fade err");
                    // A failed blur frame still counts, so the sequence keeps its length.
                    m_nProcIdx++;
                    return ret;
                }
            }
            // Reached only when the blur branch did not run, since the index is unchanged between
            // the two checks; the first such call freezes the image.
            if(m_nProcIdx >= m_nBlurFadeCnt) {
                ret = pri_make_last_img(st,cur_tex,isInverse,src_tex);
                if(ret < 0) {
                    LogDebug.e(TAG,"pri_make_last_img err");
                } else {
                    create_png_dec();

                    int last_texid = get_last_tex();
                    GLES20.glViewport(0,0, m_nWidth, m_nHeight);
                    // Redraws the source with the frozen texture over the whole output; the
                    // animation frame and bitmap are then drawn on top.
                    ret = m_baseShader.proc(st, src_tex, last_texid,false,1.0f,1.0f);
                    if(ret < 0) {
                        LogDebug.e(TAG,"base shader duplicate proc err");
                    } else {
                        draw_animation(st,cur_tex,isInverse);

                        draw_director(st,cur_tex,isInverse,head_bmp);
                    }
                }
            }
        }
		m_nProcIdx++;
		return ret;
	}

    private void release_png_dec() {
        if(m_png_dec != null) {
            m_png_dec.release();
            m_png_dec = null;
        }
    }

    /**
     * Each member is set to null after release, so a second call does nothing.
     */
    public void release() {
        if(m_tex_list != null) {
            m_tex_list.release();
            m_tex_list = null;
        }
        release_png_dec();
        if(m_baseShader != null) {
            m_baseShader.release();
            m_baseShader = null;
        }

        if(m_mask_shader != null) {
            m_mask_shader.release();
            m_mask_shader = null;
        }

        if(m_blurShader != null) {
            m_blurShader.release();
            m_blurShader = null;
        }

        if(m_dstShader != null) {
            m_dstShader.release();
            m_dstShader = null;
        }
        
    }

    /**
     * Read only when the frame source opens, so values changed after that apply only once it has
     * been released.
     */
    public void set_animation(String config,int total,int startIdx,int nXoff,int nYoff) {
        m_MovieConfig = config;
        m_nMovieTotal = total;
        m_nStartIdx = startIdx;
        m_nXoff = nXoff;
        m_nYoff = nYoff;
    }

    /**
     * Stores the offsets for draw_director and always returns 0.
     */
    public int set_fade_img_pos(int nXoff,int nYoff) {
        int ret = 0;
        m_fade_img_offx = nXoff;
        m_fade_img_offy = nYoff;
        return ret;
    }
}
