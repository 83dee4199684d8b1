/*
 * Keeps a list of FBOBaseRender objects used as a pool. init builds nCount renders sized width by
 * height. pop takes from the head, push adds to the tail, and release frees each remaining render.
 * Unlike the buffer pools, none of its methods synchronize.
 */
package com.utils.array;

import com.alberen.derive.FBOBaseRender;

import java.util.ArrayList;
import java.util.List;

public class FBOItemArray {
    private final static String TAG = "FBOItemArray";

    private List<FBOBaseRender> m_preList = null;

    public FBOItemArray() {
        m_preList = new ArrayList<FBOBaseRender>();
    }

    /**
     * Returns null only when the list is empty; an index outside a non-empty list throws
     * IndexOutOfBoundsException.
     */
    public FBOBaseRender get(int index) {
        if(null != m_preList
                && !m_preList.isEmpty()) {
            return m_preList.get(index);
        }

        return null;
    }

    public int getSize() {
        return m_preList != null ? m_preList.size():0;
    }

    /**
     * Adds to whatever is already pooled, so repeated calls grow the list; each render gets a
     * destination viewport and FBO size of width by height.
     */
    public int init(int nCount,int width,int height) {
        for( int idx=0; idx<nCount; idx++ ) {
            FBOBaseRender render = new FBOBaseRender(1);

            render.create(3);
            render.set_dst_viewport(0,0,width, height);
            render.setFBOWH(width,height);


            m_preList.add(render);
        }

        return 0;
    }

    public boolean isEmpty() {
        return m_preList != null ? m_preList.isEmpty() : false;
    }

    public FBOBaseRender pop() {
        FBOBaseRender item = null;

        if (null != m_preList
                && !m_preList.isEmpty()) {
            item = m_preList.remove(0);
        }

        return item;
    }

    public void push(FBOBaseRender item) {
        if(null != m_preList) {
            m_preList.add(item);
        }
    }

    public int release() {
        if(null != m_preList) {
            while (!m_preList.isEmpty()) {
                FBOBaseRender render = m_preList.remove(0);
                if( null != render) {
                    render.release();
                }
            }
        }

        return 0;
    }
}
