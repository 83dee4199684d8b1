/*
 * Chains two PhotoShopBlendShader passes: render feeds each pass's output texture into the next
 * and returns the last. The first pass starts in effect mode 2 and takes the mask texture, and the
 * second starts in mode 0 and takes the background texture; opacity and enable apply to both. The
 * setters index both entries, so init must have succeeded first.
 */
package com.alberen.shader;

import java.util.ArrayList;

public class PsLightPassMgr {

    private static final String TAG = "PsLightPassMgr";

    private static final int PS_VALUE = 2;

    /**
     * Stored so that a value set before init is applied to passes created later.
     */
    private boolean m_bEnable = true;

    private ArrayList<BaseObj> m_psList = new ArrayList<BaseObj>();

    public boolean IsEnable() {
        return m_bEnable;
    }

    public ArrayList<BaseObj> getList()
    {
        return m_psList;
    }

    public int init(int style, int w, int h) {

        int ret = 0;
        PhotoShopBlendShader obj = null;
        for (int i = 0; i < PS_VALUE; ++i) {
            obj = new PhotoShopBlendShader();
            // On failure, passes created earlier stay in the list and are freed by release.
            if ((ret = obj.init(style, w, h)) < 0) {
                return ret;
            }
            if (i == 0) {
                obj.setEffectMode(2);
            } else {
                obj.setEffectMode(0);
            }
            obj.setEnable(m_bEnable);
            m_psList.add(obj);
        }
        return ret;
    }

    public int release() {
        for (BaseObj obj : m_psList) {
            obj.release();
        }
        m_psList.clear();
        return 0;
    }

    public int render(int input) {
        int result = input;
        for (BaseObj effect : m_psList) {
            result = effect.render(result);
        }
        return result;
    }

    /**
     * Only the first pass changes mode; the second stays in mode 0.
     */
    public void setEffectMode(int effect) {
        for (int i = 0; i < PS_VALUE; ++i) {
            PhotoShopBlendShader obj = (PhotoShopBlendShader) m_psList.get(i);
            if (i == 0) {
                obj.setEffectMode(effect);
            }
        }
    }

    public void setEnable(boolean bEnable) {
        m_bEnable = bEnable;
        for (BaseObj obj : m_psList) {
            obj.setEnable(m_bEnable);
        }
    }

    public void setMaskTexture(int obj, int bgobj) {
        for (int i = 0; i < PS_VALUE; ++i) {
            PhotoShopBlendShader e = (PhotoShopBlendShader) m_psList.get(i);
            e.setTextureName((i == 0 ? obj : bgobj));
        }
    }

    public void setOpaque(float opaque) {
        for (int i = 0; i < PS_VALUE; ++i) {
            PhotoShopBlendShader e = (PhotoShopBlendShader) m_psList.get(i);
            e.setOpaque(opaque);
        }
    }
}
