/*
 * Base type for render layers: it stores the renderer, render window and listener, takes a layer
 * id from MTOgreRender at construction, and defines the notify-code and style constants. Its
 * lifecycle methods do nothing and return 0, while setViewport packs the rectangle into
 * MTLayerSettings JSON before calling doSettings. Construct, then call init before relying on the
 * window or listener, which are null until then.
 */
package com.welsatix.ogre.base;

import com.welsatix.ogre.MTOgreRender;
import com.welsatix.ogre.MTOgreRenderWindow;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTUtils;
import com.bribenor.EngineSurfaceTextureBaseSurface;

public class MTOgreBaseLayer {
    private static final String TAG = "MTOgreBaseLayer";

    public MTOgreBaseLayer(MTOgreRender pOgreRender) {
        m_OgreRender = pOgreRender;

        // m_LayerId is assigned by its field initializer before this body runs, so the logged id
        // is the final one.
        MTLog.i(TAG, "ogre layer id:" + m_LayerId);
    }

    public void release() {
    }

    /**
     * Keeps m_InitInfo at its default empty string when pszInit is rejected, but always overwrites
     * the window and listener, even with null; always returns 0.
     */
    public int init(String pszInit, MTOgreRenderWindow pRenderWindow, MTOgreBaseListener pListener) {
        // 如果pszInit无效，就保留默认的初始化信息
        if (MTUtils.isValidString(pszInit)) {
            m_InitInfo = pszInit;
        }

        m_RenderWindow = pRenderWindow;
        m_Listener = pListener;

        return 0;
    }

    public int setListener(MTOgreBaseListener ogreBaseListener) {
        m_Listener = ogreBaseListener;
        return 0;
    }

    public int setViewport(float fX, float fY, float fWidth, float fHeight) {
        MTLayerSettings pSettings = new MTLayerSettings();

        pSettings.setViewX(fX);
        pSettings.setViewY(fY);
        pSettings.setViewWidth(fWidth);
        pSettings.setViewHeight(fHeight);

        // doSettings here always returns -22, so setViewport returns -22 unless a subclass
        // overrides doSettings; a null from serialInfo is passed on unchanged.
        return doSettings(MTLayerSettings.serialInfo(pSettings));
    }

    public int doSettings(String pszSettings) {
        // not implement
        return -22;
    }

    public int start() {
        return 0;
    }

    public int stop() {
        return 0;
    }

    public int m_RunState = 0;
    public String m_InitInfo = "";

    /**
     * MTOgreRender.getLayerIndex is called once per instance during construction, and the final
     * field never changes afterwards.
     */
    public final int m_LayerId = MTOgreRender.getLayerIndex();
    public int m_LayerType = MT_LAYER_TYPE_NONE;
    public MTOgreRender m_OgreRender;
    public MTOgreRenderWindow m_RenderWindow;
    public MTOgreBaseListener m_Listener;
    private EngineSurfaceTextureBaseSurface mEngineSurfaceTextureBaseSurface;

    /**
     * The values are 1, 2 and 3; since 3 equals 1 OR 2, these cannot be combined as bit flags and
     * still told apart.
     */
    public static final int MT_MOVEABLE_STYLE_ANIMATION = 0x1;
    public static final int MT_MOVEABLE_STYLE_MATERIAL = 0x2;
    public static final int MT_MOVEABLE_STYLE_MESH = 0x3;

    public static final int MT_LAYER_TYPE_NONE = 0x00;
    /**
     * Message codes per layer kind, 0x10 apart from 0x4000 to 0x40c0, then 0x4100 and 0x4200; new
     * codes must not overlap these.
     */
    public static final int MT_OGRE_NOTIFY_DEFAULT = 0x4000;
    public static final int MT_OGREPU_NOTIFY_DEFAULT = 0x4010;
    public static final int MT_OGRE_GESTURE_NOTIFY_DEFAULT = 0x4020;
    public static final int MT_OGRE_DOODLE_NOTIFY_DEFAULT = 0x4030;
    public static final int MT_OGRE_ENTITY_NOTIFY_DEFAULT = 0x4040;
    public static final int MT_OGRE_ARPACKET_NOTIFY_DEFAULT = 0x4050;
    public static final int MT_OGRE_RADARPACKET_NOTIFY_DEFAULT = 0x4060;
    public static final int MT_OGRE_PHYSIC_NOTIFY_DEFAULT = 0x4070;
    public static final int MT_OGRE_INTERACTION_NOTIFY_DEFAULT = 0x4080;
    public static final int MT_OGRE_SKELETALANIME_NOTIFY_DEFAULT = 0x4090;
    public static final int MT_OGRE_CUBEMAP_NOTIFY_DEFAULT = 0x40a0;
    public static final int MT_OGRE_VOX_NOTIFY_DEFAULT = 0x40b0;
    public static final int MT_OGRE_CARTOON_NOTIFY_DEFAULT = 0x40c0;
    public static final int MT_OGRE_IBBALL_NOTIFY_DEFAULT = 0x4100;
    public static final int MT_OGRE_XTRA_NOTIFY_DEFAULT = 0x4200;

    public static final int MT_OGRE_RESOURCE_INIT = 0x13000;
    public static final int MT_OGRE_RESOURCE_DONE = 0x13001;

    public void setEngineSurfaceTextureBaseSurface(EngineSurfaceTextureBaseSurface surface) {
        mEngineSurfaceTextureBaseSurface = surface;
    }

    public EngineSurfaceTextureBaseSurface getEngineSurfaceTextureBaseSurface() {
        return mEngineSurfaceTextureBaseSurface;
    }
}
