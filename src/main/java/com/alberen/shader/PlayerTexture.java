/*
 * Wraps a video player's external texture for callers that draw it themselves: init creates the
 * player and records its texture id, update latches the newest frame and refreshes the transform
 * matrix, and release drops the player.
 */
package com.alberen.shader;

public class PlayerTexture {

    private static final String TAG = "PlayerTexture";

    private int mTextureId = -1;
    private float[] mTextureMat = new float[16];
    private SurfaceTextureManagerPlayer m_player;

    public int getTextureId() {
        return mTextureId;
    }

    public float[] getTextureMat() {
        return mTextureMat;
    }

    public int init(String videoPath) {
        int ret = 0;
        if (m_player == null) {
            m_player = new SurfaceTextureManagerPlayer();
            ret = m_player.init(videoPath);
            if (ret >= 0) {
                mTextureId = m_player.getTextureId();
            }
        }
        return ret;
    }

    public int release() {
        if (m_player != null) {
            m_player.release();
            m_player = null;
        }
        return 0;
    }

    /**
     * Returns true whenever the player reports ready, not only when a new frame arrived;
     * getTextureMat returns the same array this refills.
     */
    public boolean update() {
        boolean bNeedUpdate = false;
        if (m_player != null) {
            if (m_player.IsReady()) {
                m_player.getSurfaceTexture().updateTexImage();
                m_player.getSurfaceTexture().getTransformMatrix(mTextureMat);
                bNeedUpdate = true;
            }
        }
        return bNeedUpdate;
    }

}
