/*
 * Drives a gdx.render scene: init builds a GdxRenderManager and a MotionTracker loaded from a
 * scene config, and render steps both. The manager is created once and reused across init calls.
 * Each init makes a new tracker and clears the ready flag. Detection data for each frame is pulled
 * through the gdxListen callback.
 */
package com.alberen.shader;

import android.content.Context;

import com.welsatix.utils.MTFileUtils;
import com.ralrito.utils.LogDebug;

import gdx.render.core.DetectInfoCallback;
import gdx.render.core.FileUtils2;
import gdx.render.core.GdxRenderManager;
import gdx.render.core.MotionTracker;
import gdx.render.core.RenderListener;
import gdx.render.core.SceneInfo;
import gdx.render.core.StringHashUtil;

public class LibGdxShader {
    private static final String TAG = "LibGdxShader";

    private MotionTracker m_render;
    private GdxRenderManager m_gdxRenderMgr;
    /**
     * Set only from the tracker's listener; render draws the tracker only while it is true.
     */
    private boolean m_bRead = false;

    private gdxListen m_listen = null;

    public interface gdxListen {
        public byte[] getJson(int i);
    }

    /**
     * Reads the entry file at path and joins its root path and scene dir into a home path. It then
     * reads scene.config from there and copies the home path and both params from the entry into
     * the parsed SceneInfo before serialising it again.
     */
    private String priGetConfig(String path) {
        String config = MTFileUtils.readFile(path);
        StringHashUtil sceneEntry = StringHashUtil.parse(config);
        String homePath = FileUtils2.joinPath(sceneEntry.getRootPath(), sceneEntry.getSceneDir());
        String configFile = FileUtils2.joinPath(homePath, "scene.config");
        config = MTFileUtils.readFile(configFile);
        SceneInfo sceneInfo = SceneInfo.parse(config);
        sceneInfo.setHomePath(homePath);
        sceneInfo.setPrimaryParam(sceneEntry.getPrimaryParam());
        sceneInfo.setSecondaryParam(sceneEntry.getSecondaryParam());
        return SceneInfo.toConfigString(sceneInfo);
    }

    public int init(Object mAct, Context context, int dw, int dh, String configPath, gdxListen listen) {
        m_listen = listen;

        if (m_gdxRenderMgr == null) {
            m_gdxRenderMgr = new GdxRenderManager();
            m_gdxRenderMgr.init(mAct, context, dw, dh, new DetectInfoCallback() {
                @Override
                public void notifyMsg(int msgType, int msgid, String msg) {
                    LogDebug.i(TAG, "msgId " + msgType + " ret " + msgid + " " + msg);
                }

                @Override
                public void notifyRenderComplete(Object i) {
                }

                @Override
                public byte[] getDetectInfo(int frameTime) {
                    byte[] buf = null;
                    // m_listen is read on every call, so a later init with a new listener
                    // redirects this callback even though the manager itself is kept.
                    if (m_listen != null) {
                        buf = m_listen.getJson(frameTime);
                    }
                    return buf;
                }
            }, null);
        }
        m_bRead = false;
        m_render = new MotionTracker("Render");
        m_render.init(m_gdxRenderMgr, priGetConfig(configPath), new RenderListener() {
            @Override
            public void notifyMsg(String name, int msgid, int arg1, String msg) {
                // Only message id 101 with arg1 0 marks the tracker ready; every other message is
                // ignored.
                if (msgid == 101) {
                    LogDebug.i(TAG, "notifyMsg uniqueName " + name);
                    if (arg1 == 0) {
                        m_bRead = true;
                    }
                }
            }
        });

        return 0;
    }

    public void release() {
        if (m_gdxRenderMgr == null) {
            return;
        }

        // The tracker is released before the manager it was initialised with.
        if (m_render != null) {
            m_render.release();
            m_render = null;
            m_bRead = false;
        }

        m_gdxRenderMgr.release();
        m_gdxRenderMgr = null;
    }

    public int render() {
        int ret = -1;
        if (m_gdxRenderMgr != null) {
            // The manager renders on every call, even before the tracker is ready. ret stays -1
            // unless the tracker itself rendered.
            m_gdxRenderMgr.render(true, null);
        }
        if (m_bRead && m_render != null) {
            ret = m_render.render();
        }
        return ret;
    }
}
