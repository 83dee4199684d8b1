/*
 * Base for filters that read more than one input image, keeping GL locations for inputs numbered
 * from 2 upward while the unnumbered first input stays outside these arrays. The constructor sizes
 * the arrays, and onInit fills them by looking up names that end in the input number.
 * onDrawArraysPre passes each extra input id to mListener. setAttribTextureCoordinate and
 * setUniformTexture each bind the data for one such id.
 */
package com.bribenor.BaseFilter;

import com.bribenor.BaseGLUtils;

import java.nio.FloatBuffer;

public abstract class MutilInputBaseFilter extends BaseFilter {
    /**
     * The second coordinate is the raw primary coordinate without textureMatrix, so a filter using
     * this shader needs no second coordinate attribute.
     */
    public static final String BASE_FILTER_VERTEX_SHADER = "" +
            "uniform mat4 vertexMatrix;\n" +
            "uniform mat4 textureMatrix;\n" +
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "varying vec2 textureCoordinate;\n" +
            "varying vec2 textureCoordinate2;\n" +
            "void main() {\n" +
            "    gl_Position = vertexMatrix * position;\n" +
            "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
            "    textureCoordinate2 = inputTextureCoordinate.xy;\n" +
            "}";

    /**
     * Each input has its own coordinate attribute and matrix; textureMatrix2 is the uniform that
     * getTextureMatrixLocation(2) looks up.
     */
    public static final String TWO_INPUT_MATRIX_VERTEX_SHADER = "" +
            "uniform mat4 vertexMatrix;\n" +
            "uniform mat4 textureMatrix;\n" +
            "uniform mat4 textureMatrix2;\n" +
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "attribute vec4 inputTextureCoordinate2;\n" +
            "varying vec2 textureCoordinate;\n" +
            "varying vec2 textureCoordinate2;\n" +
            "void main() {\n" +
            "    gl_Position = vertexMatrix * position;\n" +
            "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
            "    textureCoordinate2 = (textureMatrix2 * inputTextureCoordinate2).xy;\n" +
            "}";
    /**
     * No matrices: positions and both coordinate sets pass straight through; the
     * fragment-shader-only constructor uses this.
     */
    public static final String TWO_INPUT_VERTEX_SHADER = "" +
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "attribute vec4 inputTextureCoordinate2;\n" +
            "varying vec2 textureCoordinate;\n" +
            "varying vec2 textureCoordinate2;\n" +
            "void main() {\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "    textureCoordinate2 = inputTextureCoordinate2.xy;\n" +
            "}";

    /**
     * Slot i holds the attribute location for input i + 2; null when the filter has only one
     * coordinate set.
     */
    private int[] mTextureCoordinateLocations;
    private int[] mImageTextureLocations;
    private BaseGLUtils.TextureType[] mImageTextureTypes;


    /**
     * this(2, 2) allots one extra coordinate slot and one extra texture slot, matching the two
     * coordinate attributes and two samplers of this shader pairing.
     */
    public MutilInputBaseFilter(String fragmentShader) {
        this(2, 2);
        setShaderString(TWO_INPUT_VERTEX_SHADER, fragmentShader);
    }


    /**
     * Only indices above 1 have a numbered matrix uniform, e.g. 2 looks up textureMatrix2; 0 and 1
     * return -1.
     */
    public int getTextureMatrixLocation(int vertextIndex) {
        if (vertextIndex > 1) {
            return getLocationOfUniform("textureMatrix" + vertextIndex);
        }
        return -1;
    }

    @Override
    public void onDrawArraysPre() {
        // A null array means the filter has no extra inputs of that kind, so mListener is not
        // called for it.
        if (mTextureCoordinateLocations != null) {
            for (int i = 0; i < mTextureCoordinateLocations.length; i++) {
                mListener.onSetAttribTextureCoordinate(this, i + 2);
            }
        }

        if (mImageTextureLocations != null) {
            for (int i = 0; i < mImageTextureLocations.length; i++) {
                mListener.onSetUniformTexture(this, i + 2);
            }
        }

    }

    @Override
    public void onInit() {
        super.onInit();
        if (mTextureCoordinateLocations != null) {
            for (int i = 0; i < mTextureCoordinateLocations.length; i++) {
                // Names end in the input number, so slot 0 reads inputTextureCoordinate2 and slot
                // 1 reads inputTextureCoordinate3.
                mTextureCoordinateLocations[i] = getLocationOfAttrib("inputTextureCoordinate" + (i + 2));
            }
        }

        if (mImageTextureLocations != null) {
            for (int i = 0; i < mImageTextureLocations.length; i++) {
                mImageTextureLocations[i] = getLocationOfUniform("inputImageTexture" + (i + 2));
                // The sampler type is read back for each uniform so setUniformTexture can bind the
                // texture with the matching type.
                mImageTextureTypes[i] = getImageTextureType(mImageTextureLocations[i]);
            }
        }
    }

    public void setAttribTextureCoordinate(int id, FloatBuffer floatBuffer) {
        // id must lie in 2..length+1 with a non-null array, or the lookup throws; a -1 location or
        // null buffer is skipped, and two floats per vertex are read.
        int index = id - 2;
        if (mTextureCoordinateLocations[index] != -1 && floatBuffer != null) {
            BaseGLUtils.vertexAttribPointer(mTextureCoordinateLocations[index], 2, floatBuffer);
        }
    }

    public void setUniformTexture(int id, int textureId) {
        // The texture unit is id - 1, so input 2 binds on unit 1; a textureId of 0 is skipped.
        int index = id - 2;
        if (mImageTextureLocations[index] != -1 && textureId != 0) {
            BaseGLUtils.uniformTexture(mImageTextureLocations[index], id - 1, mImageTextureTypes[index], textureId);
        }
    }

    /**
     * Sizes count every input including the first, so 1 or less leaves the array null and 3 gives
     * two slots.
     */
    public MutilInputBaseFilter(int attribSize, int texSize) {
        if (attribSize > 1) {
            mTextureCoordinateLocations = new int[attribSize - 1];
        }

        if (texSize > 1) {
            mImageTextureLocations = new int[texSize - 1];
            mImageTextureTypes = new BaseGLUtils.TextureType[texSize - 1];
        }
    }
}
