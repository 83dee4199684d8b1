// Stand-in for the FaceUnity core SDK (FURenderKit; native, not served here): only the members the app calls.
package com.faceunity.core.entity;

import com.faceunity.core.enumeration.FUExternalInputEnum;
import com.faceunity.core.enumeration.FUInputTextureEnum;
import com.faceunity.core.enumeration.FUTransformMatrixEnum;

/**
 * In this stub the texture and each render setting are only stored: nothing here reads the texture
 * back or checks a value, so a wrong texture id or orientation causes no error.
 */
public class FURenderInputData {
    public final int width;
    public final int height;
    private FUTexture mTexture;
    private final FURenderConfig mRenderConfig = new FURenderConfig();

    public FURenderInputData(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setTexture(FUTexture texture) {
        mTexture = texture;
    }

    public FURenderConfig getRenderConfig() {
        return mRenderConfig;
    }

    public static class FUTexture {
        public final FUInputTextureEnum inputTextureType;
        public final int texId;

        public FUTexture(FUInputTextureEnum inputTextureType, int texId) {
            this.inputTextureType = inputTextureType;
            this.texId = texId;
        }
    }

    public static class FURenderConfig {
        FUExternalInputEnum externalInputType;
        int inputOrientation;
        FUTransformMatrixEnum inputTextureMatrix;
        FUTransformMatrixEnum inputBufferMatrix;

        public void setExternalInputType(FUExternalInputEnum type) {
            externalInputType = type;
        }

        public void setInputOrientation(int orientation) {
            inputOrientation = orientation;
        }

        public void setInputTextureMatrix(FUTransformMatrixEnum matrix) {
            inputTextureMatrix = matrix;
        }

        public void setInputBufferMatrix(FUTransformMatrixEnum matrix) {
            inputBufferMatrix = matrix;
        }
    }
}
