// Stand-in for the FaceUnity core SDK (FURenderKit; native, not served here): only the members the app calls.
package com.faceunity.core.entity;

public class FURenderOutputData {
    private final FUTexture mTexture;

    public FURenderOutputData(FUTexture texture) {
        mTexture = texture;
    }

    /** The drawn texture, or null when nothing was drawn. */
    public FUTexture getTexture() {
        return mTexture;
    }

    public static class FUTexture {
        private final int mTexId;

        public FUTexture(int texId) {
            mTexId = texId;
        }

        public int getTexId() {
            return mTexId;
        }
    }
}
