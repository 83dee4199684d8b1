/*
 * Runs one GL frame through a list of registered listeners. draw makes the window surface current
 * and clears it, then calls each listener's before, frame and after hooks in turn, and finally
 * swaps buffers. Bits of the draw flag pick extra work: PLUG_3D also clears depth, and PLUG_ENCODE
 * stamps the frame with a presentation time.
 */
package com.alberen.rendenv;

import android.opengl.GLES20;

import com.welsatix.glesutils.WindowSurface;

import java.util.ArrayList;

public class BaseShaderEnv {
    private static final String TAG = "BaseShaderPlug";
    public static final int PLUG_DISPLAY = 0x01;
    public static final int PLUG_ENCODE = 0x02;
    public static final int PLUG_3D = 0x04;
    /**
     * release empties this list and sets it to null, so set_listener and draw belong before
     * release.
     */
    private ArrayList<shader_plug_cb> m_cb_list = new ArrayList<shader_plug_cb>();

    public BaseShaderEnv() {
    }

    public int init() {
        return 0;
    }

    public int release() {
        if (m_cb_list != null) {
            m_cb_list.clear();
            m_cb_list = null;
        }
        return 0;
    }

    public void set_listener(shader_plug_cb cb) {
        m_cb_list.add(cb);
    }

    private int drawBefore(int i_iDrawFlag, WindowSurface surface) {
        int ret = surface.makeCurrent();
        if (ret < 0) {
            return ret;
        }
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        // need clear depth if 3d
        GLES20.glClear(((i_iDrawFlag & PLUG_3D) != 0) ? (GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT)
                : GLES20.GL_COLOR_BUFFER_BIT);
        // Stops at the first listener that returns a negative code; the rest are skipped, and draw
        // then returns before the frame step.
        for (int i = 0; i < m_cb_list.size(); ++i) {
            ret = m_cb_list.get(i).onDrawBefore(i_iDrawFlag);
            if (ret < 0) {
                break;
            }
        }
        return ret;
    }

    private int drawAfter(int i_iDrawFlag, WindowSurface surface) {
        int ret = 0;
        for (int i = 0; i < m_cb_list.size(); ++i) {
            ret = m_cb_list.get(i).onDrawAfter();
            if (ret < 0) {
                break;
            }
        }
        // Only the first listener's time is used, and it is treated as milliseconds: 40 becomes
        // 40,000,000 ns. Buffers are swapped even when an after hook failed.
        if ((i_iDrawFlag & PLUG_ENCODE) != 0 && m_cb_list.size() > 0) {
            long time_ns = m_cb_list.get(0).get_encode_time() * 1000 * 1000;
            surface.setPresentationTime(time_ns);
        }
        surface.swapBuffers();
        return ret;
    }

    private int drawFrame() {
        int ret = 0;
        // Every listener runs whatever the others return; only the last one's code decides whether
        // drawAfter runs.
        for (int i = 0; i < m_cb_list.size(); ++i) {
            ret = m_cb_list.get(i).onDrawFrame();
        }
        return ret;
    }

    public int draw(int i_iDrawFlag, WindowSurface surface) {
        int ret = 0;
        if (m_cb_list.size() <= 0) {
            ret = -1;
        } else {
            ret = drawBefore(i_iDrawFlag, surface);
            if (ret < 0) {
                return ret;
            }
            ret = drawFrame();
            if (ret < 0) {
                return ret;
            }
            ret = drawAfter(i_iDrawFlag, surface);
        }
        return ret;
    }

    public interface shader_plug_cb {
        public int onDrawBefore(int i_iDrawFlag);

        public int onDrawAfter();

        public int onDrawFrame();

        public long get_encode_time();
    }
}
