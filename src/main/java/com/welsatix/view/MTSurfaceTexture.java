/*
 * Extends SurfaceTexture to track the GL texture it is attached to and whether that texture was
 * generated here, so that detaching can delete it. The value 0x80000000, which is negative as an
 * int, marks that there is no texture.
 */
package com.welsatix.view;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import com.renroza.GlUtil;

public class MTSurfaceTexture extends SurfaceTexture {
    private static final String TAG = "MTSurfaceTexture";
    private int mTextureId = 0x80000000;
    private boolean mIsReleaseTextureId = false;


    public MTSurfaceTexture(int texName) {
        super(texName);
        this.mTextureId = texName;
    }

    public int attachToGLContextEx(int texName) {
        // A negative texName asks for a new texture; -24577 means generation failed and nothing
        // was attached.
        if (texName < 0) {
            // keep the generated id so it can be deleted on detach
            texName = GlUtil.genTextureID(0);
            if (texName < 0)
                return -24577;

            attachToGLContext(texName);
            mIsReleaseTextureId = true;

        } else {
            attachToGLContext(texName);
            mIsReleaseTextureId = false;
        }
        mTextureId = texName;
        return 0;
    }

    public void deleteMember() {
        // Ids of zero or below, including the no-texture marker, are never deleted.
        if (mTextureId > 0) {
            int[] textures = new int[1];
            textures[0] = mTextureId;
            GLES20.glDeleteTextures(1, textures, 0);
            mTextureId = 0x80000000;
        }
    }

    public int detachFromGLContextEx() {
        detachFromGLContext();
        if (mIsReleaseTextureId) {
            deleteMember();
        }
        // Reset even when a caller-supplied texture is left undeleted.
        mTextureId = 0x80000000;

        return 0;
    }

    public int getTextureId() {
        return mTextureId;
    }
}
