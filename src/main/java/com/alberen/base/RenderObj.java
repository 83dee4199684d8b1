/*
 * Base node of a render tree: each node keeps a list of the child nodes that target it, and
 * subclasses supply the actual drawing through overridable hooks. draw walks the tree depth first,
 * drawing children before their parent and wrapping the children in the bind and unbind hooks.
 * draw_detail uses the style bits to decide whether drawSelf_child and drawDst_child run. release
 * walks the same tree, calling release_child and release_base on each node; the base hooks do
 * nothing, report success, readiness false and texture id 0.
 */
package com.alberen.base;

import com.ralrito.utils.LogDebug;

import java.util.ArrayList;
import java.util.List;

public class RenderObj   {
    private static final String TAG = "RenderObj";

    public static final  int  DRAW_SELF = 1;
    public static final  int  DRAW_DST = 2;
    public static final  int  DRAW_DISABLE = 4;
    /**
     * Bit set of DRAW_SELF, DRAW_DST and DRAW_DISABLE; create replaces it whole, which also clears
     * any disable bit.
     */
    private int m_draw_style = (DRAW_SELF | DRAW_DST);


    /**
     * Nodes that called setDst with this node; set to null by release_base.
     */
    private List<RenderObj > m_List = null;

    public  String  m_name = "";
    public  int  m_dst_offx = 0,m_dst_offy = 0,m_dst_width = 0,m_dst_height = 0;
    public int  m_src_width = 0,m_src_height = 0;

    // 图像位置转化参数
    public static  final  int SCALE_CROP = 1; //填满屏幕 优先满身显示  不变形居中显示 超出部分屏幕不显示
    public static  final  int SCALE_FIT = 2; //自适应屏幕显示 优先全部显示内容 不变形
    public static  final  int SCALE_FULL = 3; //填满屏幕 变形
    public static  final  int SCALE_ORG = 4; //原始大小显示不变形
    public  int  m_dis_mode = 0;

    public RenderObj(){
        m_List = new ArrayList<RenderObj>();
    }

    private boolean  isHaveChild(RenderObj obj){
        return (obj.m_List.size()>0);
    }

    public  int create(int draw_style){
        m_draw_style = draw_style;
        LogDebug.i(TAG,"create obj " + this.hashCode() + " style " +m_draw_style );
        return 0;
    }
    public void draw_bind_child(){}
    public void draw_unbind_child(){}
    public int  drawSelf_child(){
        return  0;
    }

    public int drawDst_child(){
        return  0;
    }

    /**
     * A node with no children does nothing in its own draw, so leaves are drawn only through their
     * parent's loop via draw_detail. A negative code from any child stops the walk and is returned
     * at once.
     */
    public int draw(){
        draw_bind_child();

        int ret_code = 0;
        int count = this.m_List.size();
        for(int i=0;i<count;i++) {
            RenderObj  obj = m_List.get(i);
            if(isHaveChild(obj)) {
                ret_code = obj.draw();
                if(ret_code<0)
                    return ret_code;
            }else{
                ret_code = obj.draw_detail();
                if(ret_code<0)
                    return ret_code;
            }
        }
        draw_unbind_child();

        // A node draws itself only after all of its children have drawn.
        if(isHaveChild(this)) {
                ret_code = this.draw_detail();
        }

        return ret_code;
    }

    public int draw_detail(){

        // Disabled nodes skip both hooks but report success, so a disabled child never stops the
        // walk.
        if ((this.m_draw_style & DRAW_DISABLE) != 0) {
            return  0;
        }

        int ret_code = this.drawSelf_child();
        if(ret_code<0)
            return  ret_code;

        // Without DRAW_DST only drawSelf_child runs: style 3 (SELF|DST) runs both, style 1 only
        // the first.
        if((m_draw_style&DRAW_DST)==0){
            return  ret_code;
        }

        ret_code = this.drawDst_child();
        return  ret_code;
    }

    public  void enable(boolean benable){
        if(benable){
            // For example style 7 (SELF|DST|DISABLE) becomes 3, and disabling 3 gives 7 again.
            m_draw_style = (m_draw_style &(~(DRAW_DISABLE)));
        }else{
            m_draw_style |=(DRAW_DISABLE );
        }
    }
    public  boolean  is_enable(){
        return  ((m_draw_style &  DRAW_DISABLE)==0);
    }
    /**
     * Leaves are released by their parent, and a parent releases itself after its children,
     * mirroring draw.
     */
    public void  release(){
        int count = m_List.size();

        for(int i=0;i<count;i++){
            RenderObj obj = m_List.get(i);
            if(obj!=null){
                if(isHaveChild(obj)){
                    obj.release();
                }else{
                    LogDebug.i(TAG,"release obj " + obj.hashCode());
                    obj.release_child();
                    obj.release_base();
                }
            }
        }
        if(isHaveChild(this)){
            LogDebug.i(TAG,"release obj " + this.hashCode());
            release_child();
            release_base();
        }

    }
    public void  release_base(){
        if(m_List!=null){
            int count = this.m_List.size();
            for(int i=0;i<count;i++){
                // Removing index 0 count times empties the list front to back.
                this.m_List.remove(0);
            }

            LogDebug.i(TAG,"release_base");
            this.m_List = null;
        }
    }
    public  void  release_child(){
    }

    /**
     * Each call appends this node to dst's children without removing it from an earlier parent, so
     * calling it twice with the same dst draws this node twice per frame.
     */
    public int setDst(RenderObj dst){
        if(dst==null) {
            LogDebug.e(TAG,"setDst obj is null");
            return  -1;
        }

        dst.m_List.add(this);

        return  0;
    }

    public  void setReady(){}
    public  void setName(String name){
        m_name = name;
    }

    //全部按照外面传进来的矩形尺寸渲染
    public  void  set_dst_viewport(int offx,int offy,int width,int height){
        this.m_dst_offx = offx;
        this.m_dst_offy = offy;
        this.m_dst_width = width;
        this.m_dst_height = height;
    }

    public  boolean IsReady(){
        return  false;
    }
    public  int   loadResource(String uri){return 0;};
    public  int  getTextureId(){ return  0;}
    /**
     * The third argument is stored unchanged as m_dis_mode.
     */
    public  int  set_src_wh(int width,int height,int bkeep){
        m_src_width = width;
        m_src_height = height;
        m_dis_mode = bkeep;
        return  0;
    }
}
