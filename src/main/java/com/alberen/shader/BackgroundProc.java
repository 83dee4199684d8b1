/*
 * Produces the background texture for a frame from a background texture id stored at init. With
 * blur off, render returns that id as it is. With blur on, BlurPassMgr blurs the background at
 * half resolution, and CoverMaskShader takes the blurred and the original background ids and then
 * renders the input texture. init must come before a render with blur on, and release lets a later
 * init rebuild at new sizes.
 */
package com.alberen.shader;

public class BackgroundProc {
    private static final String TAG="BackgroundProc";

    private BlurPassMgr m_blurMgr;
    private CoverMaskShader m_coverMaskShader;
    private int m_BgTexId=-1;
    private boolean m_bUseBlurBg=false;

    public int init(int tex_target,int width,int height,int bg_tex_id)
    {
        int ret=0;
        m_BgTexId=bg_tex_id;

        // Blur passes run at half size, e.g. 1280x720 becomes 640x360, and the cover-mask pass
        // uses that size too.
        int blur_stride = 2;
        int blur_width=width/blur_stride;
        int blur_height=height/blur_stride;

        // The objects are created only on the first init after construction or release; later
        // calls change m_BgTexId but keep the first sizes.
        if(m_blurMgr==null)
        {
            m_blurMgr = new BlurPassMgr();
            ret =m_blurMgr.init(2,tex_target, blur_width, blur_height);
            if (ret< 0) return ret;
            m_blurMgr.setStride(blur_stride);
        }

        if(m_coverMaskShader==null){
            m_coverMaskShader=new CoverMaskShader();
            ret=m_coverMaskShader.init(tex_target, blur_width, blur_height);
        }

        // Returns the cover-mask init result when that object was just created, otherwise the blur
        // result or 0.
        return ret;
    }
    // render处理算法
    public int render(int texId)
    {
        // With blur off the input texId is ignored and the stored id is returned, which is -1
        // until init is called.
        int final_id= m_BgTexId;
        if(m_bUseBlurBg){
            final_id = m_blurMgr.render(m_BgTexId);
            // Both background ids must be set on the cover-mask shader before it renders texId.
            m_coverMaskShader.setTextureId(final_id, m_BgTexId);
            final_id = m_coverMaskShader.render(texId);
        }
        return final_id;
    }
    // 使用虚化背景
    public void setUseBlurBg(boolean bUse){m_bUseBlurBg=bUse;}

    public int release(){
        if(m_blurMgr!=null){
            m_blurMgr.release();
            m_blurMgr=null;
        }
        if(m_coverMaskShader!=null){
            m_coverMaskShader.release();
            m_coverMaskShader=null;
        }
        return 0;
    }
}
