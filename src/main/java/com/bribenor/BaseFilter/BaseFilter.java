/*
 * Wraps one GL shader program that draws a textured quad. A constructor or setShaderString
 * supplies the shader sources; init compiles and links them through BaseGLUtils and records the
 * program's attributes and uniforms, and onInit caches the position, texture-coordinate and
 * image-texture locations. Uniform setters do not touch GL directly: they queue Runnables, and
 * onDraw runs them after binding the program, so values can be set from any thread and are applied
 * on the GL thread. onDraw then binds buffers and the texture, calls the onDrawArraysPre hook,
 * draws, and unbinds; release deletes the program so init can run again.
 */
package com.bribenor.BaseFilter;

import android.graphics.PointF;

import com.ralrito.utils.LogDebug;
import com.bribenor.BaseGLUtils;
import com.bribenor.BaseGLUtils.Attrib;
import com.bribenor.BaseGLUtils.BlendSrcType;
import com.bribenor.BaseGLUtils.TextureType;
import com.bribenor.BaseGLUtils.Uniform;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.LinkedList;

public class BaseFilter {
    private static final String TAG = "BaseFilter.BaseFilter";
    /**
     * Pass-through vertex shader: the position and the xy of the texture coordinate go through
     * unchanged.
     */
    public static final String NO_FILTER_VERTEX_SHADER = "" +
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main() {\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "}";
    public static final String NO_FILTER_FRAGMENT_SHADER_2D = "" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "}";

    /**
     * The extension directive is required before samplerExternalOES can be declared, so
     * external-image input needs this variant rather than the 2D one.
     */
    public static final String NO_FILTER_FRAGMENT_SHADER_OES = "" +
            "#extension GL_OES_EGL_image_external : require\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES inputImageTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "}";

    /**
     * Both matrices are uniforms, found later through getVertexMatrixLocation and
     * getTextureMatrixLocation; until a matrix is set, its uniform keeps the GL default value.
     */
    public static final String MATRIX_VERTEX_SHADER = "" +
            "uniform mat4 vertexMatrix;\n" +
            "uniform mat4 textureMatrix;\n" +
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main() {\n" +
            "    gl_Position = vertexMatrix * position;\n" +
            "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
            "}";

    /**
     * Zero means no linked program, and init, the location lookups and release all use it as the
     * lifecycle state.
     */
    private int mProgram;
    private String mVertexShader;
    private String mFragmentShader;
    /**
     * Filled by parseAttribAndUniform during init and cleared by release, so lookups only succeed
     * between the two.
     */
    private final ArrayList<Attrib> mAttribList = new ArrayList<>();
    private final ArrayList<Uniform> mUniformList = new ArrayList<>();
    /**
     * Each cached location is -1 when the shader lacks that name, and onDraw then skips that step.
     */
    private int mPositionLocation;
    private int mTextureCoordinateLocation;
    private int mImageTextureLocation;
    private TextureType mImageTextureType;
    /**
     * Set only in onInit, so a subclass override that does not call super leaves it false and
     * onDraw returns early.
     */
    private boolean mIsInitialized;
    private boolean mTransparent = false;
    private BlendSrcType mBlendSrcType = BlendSrcType.BLEND_SRC_ONE;

    private int mOutputWidth;
    private int mOutputHeight;

    /**
     * Deferred GL calls, guarded by the list's own monitor because producers may run on other
     * threads.
     */
    private final LinkedList<Runnable> mRunOnDraw;

    /**
     * Returns null when no parsed uniform has the given location, which is the case for the -1 of
     * a missing sampler.
     */
    public TextureType getImageTextureType(int location){
        for (Uniform uniform : mUniformList) {
            if(uniform.location == location){
                return BaseGLUtils.getTextureType(uniform.type);
            }
        }
        return null;
    }

    /**
     * Returns -1 both before init (or after release) and when the name is absent, so callers
     * cannot tell these apart.
     */
    public int getLocationOfAttrib(String name){
        if(mProgram != 0){
            for (Attrib attrib : mAttribList) {
                if(attrib.name.equals(name)){
                    return attrib.indx;
                }
            }
        }
        return -1;
    }

    public int getLocationOfUniform(String name){
        if(mProgram != 0){
            for (Uniform uniform : mUniformList) {
                if(uniform.name.equals(name)){
                    return uniform.location;
                }
            }
        }
        return -1;
    }

    public int getOutputHeight() {
        return mOutputHeight;
    }

    public int getOutputWidth() {
        return mOutputWidth;
    }

    public int getTextureMatrixLocation(){
        return getLocationOfUniform("textureMatrix");
    }

    public int getVertexMatrixLocation(){
        return getLocationOfUniform("vertexMatrix");
    }

    /**
     * Returns 1 if already initialised, -1 for a null listener or a failed link, and 0 on success;
     * the listener is checked first, so no program is created in that case.
     */
    public int init(BaseFilterListener listener){
        if(mProgram != 0){
            LogDebug.w(TAG, "init() warning! (mProgram != 0)");
            return 1;
        }
        if(listener == null){
            LogDebug.e(TAG, "init() error! (listener == null)");
            return -1;
        }

        mProgram = BaseGLUtils.createProgram(mVertexShader, mFragmentShader);
        if(mProgram == 0){
            LogDebug.e(TAG, "init() error! (mProgram == 0)");
            return -1;
        }

        // Must precede onInit, whose lookups read these lists.
        BaseGLUtils.parseAttribAndUniform(mProgram, mAttribList, mUniformList);

        mListener = listener;

        onInit();
        return 0;
    }

    public boolean isInitialized() {
        return mIsInitialized;
    }

    /**
     * When not initialised or given no vertex buffer, every queued setter is discarded, not kept
     * for a later draw.
     */
    public void onDraw(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        if(!mIsInitialized || vertexBuffer == null){
            synchronized (mRunOnDraw) {
                mRunOnDraw.clear();
            }
            return;
        }

        BaseGLUtils.useProgram(mProgram);
        // Queued setters run after useProgram because uniform calls act on the current program.
        runPendingOnDrawTasks();

        if(mPositionLocation != -1){
            // Two floats per vertex, matching the 2D positions the four-vertex draw below expects.
            BaseGLUtils.vertexAttribPointer(mPositionLocation,2, vertexBuffer);
        }

        if(mTextureCoordinateLocation != -1 && textureBuffer != null){
            BaseGLUtils.vertexAttribPointer(mTextureCoordinateLocation,2,textureBuffer);
        }

        // The image is always bound to texture unit 0; a textureId of 0 skips binding and leaves
        // whatever texture was already bound.
        if(mImageTextureLocation != -1 && textureId != 0){
            BaseGLUtils.uniformTexture(mImageTextureLocation,0,mImageTextureType,textureId);
        }

        // Subclass hook that runs after the standard bindings and queued uniforms, just before
        // drawing.
        onDrawArraysPre();

        BaseGLUtils.drawArrays(mTransparent,mBlendSrcType,4);

        // Every attribute the program declares is disabled, including ones a subclass enabled, so
        // state does not leak into the next program.
        for(Attrib attrib : mAttribList){
            if(attrib.indx != -1)
            {
                BaseGLUtils.disableVertexAttribArray(attrib.indx);
            }
        }

        BaseGLUtils.useProgram(0);
    }

    public void onDrawArraysPre() {
    }

    /**
     * Reads locations by the fixed names used in the shaders here; custom shaders must use the
     * same names or those steps are skipped.
     */
    public void onInit() {
        mPositionLocation = getLocationOfAttrib("position");
        mTextureCoordinateLocation = getLocationOfAttrib("inputTextureCoordinate");
        mImageTextureLocation = getLocationOfUniform("inputImageTexture");
        mImageTextureType = getImageTextureType(mImageTextureLocation);
        mIsInitialized = true;
    }

    /**
     * Only stores the size; no GL viewport is set here.
     */
    public void onOutputSizeChanged(int width, int height) {
        mOutputWidth = width;
        mOutputHeight = height;
    }

    public BaseFilter() {
        this.mRunOnDraw = new LinkedList<>();
    }

    public BaseFilter(String vertexShader, String fragmentShader) {
        this();
        setShaderString(vertexShader, fragmentShader);
    }

    /**
     * Any type other than external OES, including null, selects the 2D fragment shader.
     */
    public BaseFilter(TextureType textureType){
        this();

        if(textureType == TextureType.TEXTURE_EXTERNAL_OES){
            setShaderString(MATRIX_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER_OES);
        }else{
            setShaderString(MATRIX_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER_2D);
        }
    }

    /**
     * Shader strings are kept, so a later init rebuilds the same program.
     */
    public void release() {
        mIsInitialized = false;
        mListener = null;

        synchronized (mRunOnDraw) {
            mRunOnDraw.clear();
        }

        mAttribList.clear();
        mUniformList.clear();

        if(mProgram != 0){
            BaseGLUtils.deleteProgram(mProgram);
            mProgram = 0;
        }
    }

    public void runOnDraw(final Runnable runnable) {
        synchronized (mRunOnDraw) {
            mRunOnDraw.addLast(runnable);
        }
    }

    /**
     * Runs on the GL thread from onDraw. It takes the same lock that runOnDraw holds, so tasks
     * queued from other threads wait until draining finishes.
     */
    public void runPendingOnDrawTasks() {
        // A task that calls runOnDraw re-enters the same monitor and is run in this same loop.
        synchronized (mRunOnDraw) {
            while (!mRunOnDraw.isEmpty()) {
                mRunOnDraw.removeFirst().run();
            }
        }
    }

    /**
     * The location is captured now but checked at draw time; the value reaches the shader on the
     * next onDraw.
     */
    public void setFloat(final int location, final float floatValue) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                if(location != -1){
                    BaseGLUtils.uniform1f(location,floatValue);
                }
            }
        });
    }

    public void setFloatVec2(final int location, final float[] arrayValue) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                // A null or wrong-length array is silently dropped; the array is held by
                // reference, so changes made before the draw are what gets sent.
                if(location != -1 && arrayValue != null && arrayValue.length == 2){
                    BaseGLUtils.uniform2fv(location, arrayValue);
                }
            }
        });
    }

    public void setFloatVec3(final int location, final float[] arrayValue) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                if(location != -1 && arrayValue != null && arrayValue.length == 3){
                    BaseGLUtils.uniform3fv(location, arrayValue);
                }
            }
        });
    }

    public void setFloatVec4(final int location, final float[] arrayValue) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                if(location != -1 && arrayValue != null && arrayValue.length == 4){
                    BaseGLUtils.uniform4fv(location, arrayValue);
                }
            }
        });
    }

    public void setInteger(final int location, final int intValue) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                if(location != -1){
                    BaseGLUtils.uniform1i(location, intValue);
                }
            }
        });
    }

    public void setPoint(final int location, final PointF point) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                if(location != -1 && point != null){
                    // The point's x and y are read at draw time, not when the setter was called.
                    BaseGLUtils.uniform2fv(location, new float[]{point.x, point.y});
                }
            }
        });
    }

    public void setShaderString(String vertexShader, String fragmentShader) {
        mVertexShader = vertexShader;
        mFragmentShader = fragmentShader;
    }

    /**
     * Stored and passed to drawArrays on every draw.
     */
    public void setTransparent(boolean transparent, BlendSrcType srcType) {
        mTransparent = transparent;
        mBlendSrcType = srcType;
    }

    public void setUniformMatrix3f(final int location, final float[] matrix) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                if(location != -1 && matrix != null && matrix.length == 9){
                    BaseGLUtils.uniformMatrix3fv(location,matrix);
                }

            }
        });
    }

    public void setUniformMatrix4f(final int location, final float[] matrix) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                if(location != -1 && matrix != null && matrix.length == 16){
                    BaseGLUtils.uniformMatrix4fv(location,matrix);
                }
            }
        });
    }

    /**
     * Set by a successful init and set to null by release.
     */
    public BaseFilterListener mListener;
    public interface BaseFilterListener {
        void onSetUniformTexture(MutilInputBaseFilter filter, int textureIndex);
        void onSetAttribTextureCoordinate(MutilInputBaseFilter filter, int textureIndex);
        int onGetSourceWidth(int gllworkPriority);
        int onGetSourceHeight(int gllworkPriority);
    }
}
