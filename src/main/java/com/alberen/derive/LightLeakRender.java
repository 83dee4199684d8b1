/*
 * Draws a light-leak effect from an image texture and a mask texture through a LightLeakShader.
 * The shader takes its fragment source and six float uniforms from the inner ShaderListen. The
 * outer setters only forward values to that listener. init_additional_parame looks up the uniform
 * locations for a program, and set_additional_parame uploads the current values, stopping at the
 * first GL error. setSearchScale derives the view size and search step from the source and
 * destination sizes and the rotation. Call create before drawing; texture ids come from
 * setTextureId.
 */
package com.alberen.derive;

import android.opengl.GLES20;

import com.ralrito.utils.LogDebug;
import com.alberen.base.RenderObj;
import com.alberen.utils.LightLeakShader;
import com.alberen.utils.ShaderCb;
import com.renroza.GlUtil;

/**
 * 漏光效果渲染器
 */
public class LightLeakRender extends RenderObj{
    private static final String TAG = "LightLeakRender";
    private LightLeakShader m_shader = null;
    /**
     * Both texture ids stay 0 until setTextureId is called.
     */
    private int m_ImgId = 0;
    private int m_MaskId = 0;
    private ShaderListen m_shader_cb = null;
    private int m_coord_style = 1;

    public LightLeakRender() {
        m_shader_cb = new ShaderListen();
    }

    @Override
    public int create(int viewport_ori_pos) {
        int res = super.create(viewport_ori_pos);
        if (res >= 0) {
            m_shader = new LightLeakShader(m_coord_style);
            m_shader.setShaderListener(m_shader_cb);
            res = m_shader.init();
        }
        return res;
    }

    @Override
    public int drawDst_child() {
        // The viewport comes from the destination rectangle held in the base class.
        GLES20.glViewport(m_dst_offx, m_dst_offy, m_dst_width, m_dst_height);
        return m_shader.draw(m_ImgId, m_MaskId);
    }

    @Override
    public void release_child() {
        if (m_shader != null) {
            m_shader.release();
            m_shader = null;
        }
    }

    /**
     * The image and mask ids are read on every drawDst_child, so new ids take effect on the next
     * frame.
     */
    public void setTextureId(int imgId, int maskId) {
        m_ImgId = imgId;
        m_MaskId = maskId;
    }

    public void setFragementShader(String fragment_shader) {
        if (m_shader_cb != null) {
            m_shader_cb.setFragementShader(fragment_shader);
        }
    }

    /**
     * The forwarded values only reach the GPU when the shader next calls set_additional_parame.
     */
    public void setSearchRange(float range) {
        if (m_shader_cb != null) {
            m_shader_cb.setSearchRange(range);
        }
    }

    public void setSearchScale(int src_w, int src_h, int dst_w, int dst_h, int dst_rot) {
        if (m_shader_cb != null) {
            m_shader_cb.setSearchScale(src_w, src_h, dst_w, dst_h, dst_rot);
        }
    }

    public void setEdgeThres(float thres) {
        if (m_shader_cb != null) {
            m_shader_cb.setEdgeThres(thres);
        }
    }

    public void setColorFlag(float flag) {
        if (m_shader_cb != null) {
            m_shader_cb.setColorFlag(flag);
        }
    }


    public class ShaderListen implements ShaderCb {
        private String m_fragmentShader = "";
        /**
         * This default view size stays in effect until setSearchScale receives valid sizes.
         */
        private float mViewWidth = 1080;
        private float mViewHeight = 1857;
        private float searchRange = 20.f;
        /**
         * This default step is replaced by the value setSearchScale derives.
         */
        private float searchStep = 2.f;
        private float edgeThres = 0.2f;
        private float colorFlag = 1.f;
        private int mWidthHandle = 0;
        private int mHeightHandle = 0;
        private int mSearchRangeHandle = 0;
        private int mSearchStepHandle = 0;
        private int mEdgeThresHandle = 0;
        private int mColorHandle = 0;

        public ShaderListen() {

        }

        @Override
        public String getVertexShader() {
            // An empty string is returned here, leaving the vertex shader to LightLeakShader's own
            // handling.
            return "";
        }

        @Override
        public String getFragmentShader(int fragment_style) {
            return m_fragmentShader;
        }

        @Override
        public int set_additional_parame() {
            int res = 0;
            do {
                // Each uniform is written and then checked; a negative check exits the loop,
                // leaves the remaining uniforms unset and returns that code.
                GLES20.glUniform1f(mWidthHandle, mViewWidth);
                res = GlUtil.checkGlError("mWidthHandle");
                if (res < 0) {
                    break;
                }

                GLES20.glUniform1f(mHeightHandle, mViewHeight);
                res = GlUtil.checkGlError("mHeightHandle");
                if (res < 0) {
                    break;
                }

                GLES20.glUniform1f(mSearchRangeHandle, searchRange);
                res = GlUtil.checkGlError("mSearchRangeHandle");
                if (res < 0) {
                    break;
                }

                GLES20.glUniform1f(mSearchStepHandle, searchStep);
                res = GlUtil.checkGlError("mSearchStepHandle");
                if (res < 0) {
                    break;
                }

                GLES20.glUniform1f(mEdgeThresHandle, edgeThres);
                res = GlUtil.checkGlError("mEdgeThresHandle");
                if (res < 0) {
                    break;
                }

                GLES20.glUniform1f(mColorHandle, colorFlag);
                res = GlUtil.checkGlError("mColorHandle");
                if (res < 0) {
                    break;
                }

                // This line is logged only when all six uniforms were set without error.
                LogDebug.i(TAG, "this " + hashCode() + " set param w " + mViewWidth + " h " + mViewHeight + " range " + searchRange + " step " + searchStep + " thres " + edgeThres);
            } while (false);
            return res;
        }

        @Override
        public int init_additional_parame(int program) {
            int res = 0;
            do {
                // The names must match the fragment shader's uniforms. A missing name gives
                // location -1, and in GLES a glUniform1f call on -1 is silently ignored.
                mWidthHandle = GLES20.glGetUniformLocation(program, "width");
                res = GlUtil.checkGlError("mWidthHandle err");
                if (res < 0) {
                    break;
                }
                mHeightHandle = GLES20.glGetUniformLocation(program, "height");
                res = GlUtil.checkGlError("mHeightHandle err");
                if (res < 0) {
                    break;
                }
                mSearchRangeHandle = GLES20.glGetUniformLocation(program, "searchRange");
                res = GlUtil.checkGlError("mSearchRangeHandle err");
                if (res < 0) {
                    break;
                }
                mSearchStepHandle = GLES20.glGetUniformLocation(program, "searchStep");
                res = GlUtil.checkGlError("mSearchStepHandle err");
                if (res < 0) {
                    break;
                }

                mEdgeThresHandle = GLES20.glGetUniformLocation(program, "edgeThres");
                res = GlUtil.checkGlError("mEdgeThresHandle err");
                if (res < 0) {
                    break;
                }

                mColorHandle = GLES20.glGetUniformLocation(program, "colorFlag");
                res = GlUtil.checkGlError("mColorHandle err");
                if (res < 0) {
                    break;
                }
            } while (false);

            return res;
        }

        @Override
        public int draw_end() {
            return 0;
        }

        public void setFragementShader(String fragment_shader) {
            m_fragmentShader = fragment_shader;
        }

        public void setSearchRange(float range) {
            searchRange = range;
        }

        public void setEdgeThres(float thres) {
            edgeThres = thres;
        }

        public void setColorFlag(float flag) {
            colorFlag = flag;
        }

        public void setSearchScale(int src_w, int src_h, int dst_w, int dst_h, int dst_rot) {
            do {
                // If any size is non-positive, the call logs and returns with every value
                // unchanged.
                if (src_w <= 0 || src_h <= 0 || dst_w <= 0 || dst_h <= 0) {
                    LogDebug.e(TAG, "input param err w " + dst_w + " h " + dst_h);
                    break;
                }

                mViewWidth = dst_w;
                mViewHeight = dst_h;
                // For 90 or 270 degrees the view size is swapped, so a 1080x1920 destination
                // becomes 1920 wide and 1080 high.
                if (dst_rot == 90 || dst_rot == 270) {
                    mViewWidth = dst_h;
                    mViewHeight = dst_w;
                }

                // the scale ratios use the unrotated destination size; the larger one is taken
                float rateW = (float) dst_w / src_w;
                float rateH = (float) dst_h / src_h;
                // The larger ratio is kept and then doubled. For example, a 640x480 source and a
                // 1280x720 destination give rates of 2 and 1.5, so the step is 4.
                if (rateW > rateH) {
                    searchStep = rateW;
                } else {
                    searchStep = rateH;
                }

                searchStep *= 2.f;
                if (searchStep == 0.f) {
                    searchStep = 2.f;
                    LogDebug.i(TAG, "searchScale is 0.f, change to 2.f");
                }
                LogDebug.e(TAG, "mSearchScale " + searchStep + " srcw " + src_w + " srch " + src_h + " dstw " + dst_w + " dsth " + dst_h + " rotate " + dst_rot);
            } while (false);
        }
    }

}
