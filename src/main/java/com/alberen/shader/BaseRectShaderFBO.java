/*
 * Runs one render pass: it draws an input texture through a BaseRectShader into its own FBO and
 * returns the FBO's texture id, or returns the input id when disabled or when the draw fails. That
 * pass-through result lets these objects be chained texture to texture. init must come before
 * render, which can wrap the draw with optional DrawCall hooks and can save the FBO contents once
 * after each setThumb. The setters forward to the shader and do nothing once release has nulled
 * it.
 */
package com.alberen.shader;

import com.ralrito.utils.LogDebug;
import com.alberen.utils.FBOCtrl;
import com.alberen.utils.ShaderUtils;

public class BaseRectShaderFBO extends BaseObj{
    private static final String TAG="BaseRectShaderFBO";
    /**
     * drawBefore runs after the FBO is attached and before the shader draws; drawEnd runs only
     * after a successful draw, before the FBO is detached.
     */
    public interface DrawCall{
        void  drawBefore();
        void drawEnd();
    }
    /**
     * Both objects are created with this instance; release sets them to null and does not recreate
     * them.
     */
    private BaseRectShader m_baseShader=new BaseRectShader(1);
    private FBOCtrl m_fbo=new FBOCtrl(9);
    private DrawCall m_listen;

    /**
     * An empty string means no thumbnail is pending.
     */
    private String m_thumbUrl="";

    public BaseRectShader getBaseRectShader(){return m_baseShader;}
    public FBOCtrl getFBO(){return m_fbo;}

    private void priWriteThumb(){
        // One-shot: the path is cleared after saving, so each setThumb saves at most one frame,
        // taken while the FBO is still attached.
        if(m_thumbUrl.isEmpty()) return;
        ShaderUtils.s_savebitmapNoFlip(m_thumbUrl,m_fbo.width(),m_fbo.height());
        m_thumbUrl = "";
    }
    /***************************************************************************************
     * 函数介绍: init
     *      创建着色器与FBO
     * 参数介绍:
     *      texTarget---纹理目标
     *      width/height---FBO尺寸
     ***************************************************************************************/
    public int init(int texTarget,int width,int height)
    {
        // If shader init fails, the FBO is not initialized and the shader's negative code is
        // returned.
        int ret = m_baseShader.init(texTarget);
        if(ret<0) return ret;
        return m_fbo.init(1,width,height);
    }
    /***************************************************************************************
     * 函数介绍: release
     *      释放
     * 参数介绍:
     *      无
     ***************************************************************************************/
    public int release()
    {
        // The null checks let release be called more than once.
        if(m_baseShader !=null)
        {
            m_baseShader.release();
            m_baseShader=null;
        }
        if(m_fbo!=null){
            m_fbo.release();
            m_fbo=null;
        }
        return 0;
    }
    /***************************************************************************************
     * 函数介绍: render
     *      渲染结果
     * 参数介绍:
     *      tex_id---纹理id
     * 返回说明:
     *      成功返回具体draw再fbo上面的纹理,否则返回传入的纹理id
     ***************************************************************************************/
    public int render(int tex_id)
    {
        // A disabled object passes its input through, so a chain just skips it.
        if(!super.IsEnable()) return tex_id;
        int ret = -1;
        // Attaching first makes drawBefore and the shader draw go into this FBO.
        m_fbo.attach(0);
        if(m_listen!=null) m_listen.drawBefore();
        ret=m_baseShader.draw(tex_id);
        // On failure the FBO is detached and the input id returned, so the next pass gets the
        // unmodified texture; drawEnd and the thumbnail are skipped.
        if(ret<0)
        {
            LogDebug.e(TAG,"baseShader draw err name "+super.getName());
            m_fbo.detach();
            return tex_id;
        }
        if(m_listen!=null) m_listen.drawEnd();
        priWriteThumb();
        m_fbo.detach();
        // On success the output is the FBO's first texture, e.g. input 5 with an FBO texture of 12
        // returns 12.
        return m_fbo.get_tex_id(0);
    }
    /***************************************************************************************
     * 函数介绍:    外部设置baseRectShader
     * 参数介绍:
     *      baseRectShader
     ***************************************************************************************/
    public void setBaseShader(BaseRectShader baseRectShader)
    {
        // The previous shader is not released and the new one is not initialized here.
        m_baseShader=baseRectShader;
    }
    /***************************************************************************************
     * 函数介绍: setDrawCall
     *      设置绘制回调监听
     * 参数介绍:
     *      listen---回调句柄
     ***************************************************************************************/
    public void setDrawCall(DrawCall listen){m_listen=listen;}
    /***************************************************************************************
     * 函数介绍:设置纹理矩阵
     ***************************************************************************************/
    public void setTextureMat(float[] matrix)
    {
        // After release the shader is null and the call does nothing.
        if(m_baseShader!=null){
            m_baseShader.setTextureMat(matrix);
        }
    }
    /***************************************************************************************
     * 函数介绍:设置纹理样式
     ***************************************************************************************/
    public void setTextureStyle(int style)
    {
        if(m_baseShader!=null){
            m_baseShader.setTextureStyle(style);
        }
    }

    /**
     * The image is written during the next successful render.
     */
    public void setThumb(String url){
        m_thumbUrl=url;
    }

    /***************************************************************************************
     * 函数介绍:设置顶点矩阵
     ***************************************************************************************/
    public void setVertexMat(float[] matrix)
    {
        if(m_baseShader!=null) {
            m_baseShader.setVertexMat(matrix);
        }
    }
}
