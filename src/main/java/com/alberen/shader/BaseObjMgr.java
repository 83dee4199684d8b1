/*
 * Keeps an ordered chain of BaseObj passes and owns their lifetime. render feeds the texture id
 * returned by each object into the next one and returns the last result, so the order in which
 * objects are added sets the order of the passes. Both remove and release call release on the
 * objects before dropping them, so objects handed in here should not be released elsewhere.
 */
package com.alberen.shader;

import java.util.ArrayList;

public class BaseObjMgr {
    private final static String TAG="BaseObjMgr";

    private ArrayList<BaseObj> m_list=new ArrayList<BaseObj>();

    private void priRemove(BaseObj obj)
    {
        // Release runs before removal even when obj is not in the list, and ArrayList.remove drops
        // only the first equal entry.
        if(obj==null) return;
        obj.release();
        m_list.remove(obj);
    }
    /***************************************************************************************
     * 函数介绍: add
     *      添加直接使用接口信息
     * 参数介绍:
     *      obj---添加对象
     ***************************************************************************************/
    public void add(BaseObj obj)
    {
        // Null is skipped, but duplicates are kept, so one object added twice renders twice per
        // frame.
        if(obj!=null) m_list.add(obj);
    }
    /***************************************************************************************
     * 函数介绍: release
     *      释放
     * 参数介绍:
     *      无
     ***************************************************************************************/
    public void release()
    {
        // Every object is released before the list is cleared, leaving an empty chain that later
        // adds can refill.
        for(BaseObj obj:m_list) obj.release();
        m_list.clear();
    }
    /***************************************************************************************
     * 函数介绍: remove
     *      移除
     * 参数介绍:
     *      obj 移除的对象
     ***************************************************************************************/
    public void remove(BaseObj obj){ priRemove(obj); }
    /***************************************************************************************
     * 函数介绍: render
     *      渲染
     * 参数介绍:
     *      tex_id---输入纹理id
     ***************************************************************************************/
    public int render(int tex_id)
    {
        // An empty list returns tex_id unchanged; with [A, B], A.render(5) giving 7 and
        // B.render(7) giving 9 make the result 9.
        int final_tex=tex_id;
        for(BaseObj obj:m_list)
        {
            final_tex = obj.render(final_tex);
        }

        return final_tex;
    }

    public void add(ArrayList<BaseObj> objs)
    {
        if(objs==null) return;
        // Appends the objects in list order; a null list adds nothing.
        for(BaseObj obj:objs) m_list.add(obj);
    }
}
