/*
 * Renders indexed triangle meshes, one per slot, with a position-only shader program that by
 * default outputs solid white. The constructor creates one vertex buffer and one index buffer per
 * slot. init builds the program from the ShaderCb sources when they are non-empty, and looks up
 * aPosition and uMVPMatrix. setVertexCoordArray and setIdxArray fill a slot's buffers, and draw
 * binds that slot, applies the blend mode picked by the copy_style bit flags and the current
 * vertex matrix, and issues glDrawElements. Every call needs a current GLES 2.0 context, and
 * setShaderListener must come before init for its shaders to be used.
 */
package com.alberen.utils;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.renroza.GlUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Arrays;

/**
 * Draws indexed triangles from a position-only VBO with a solid shader; each list_order slot owns
 * its own vertex buffer and index buffer.
 */
public class VBOShaderNonTexture {
    private static final String TAG = "VBOShaderNonTexture";
    private ShaderUtils m_shader_info = null;

    public static final int FLOAT_SIZE_BYTES = 4;
    private static final int INI_SIZE_BYTES = 4;
    private static final String COPY_VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
                    "attribute vec4 aPosition;\n" +
                    "void main() {\n" +
                    "  gl_Position = uMVPMatrix * aPosition;\n" +
                    "}\n";
    private static final String COPY_FRAGMENT_2D_SHADER =
            "precision mediump float;\n" +
                    "void main() {\n" +
                    "  gl_FragColor = vec4(1.0,1.0,1.0,1.0);\n" +
                    "}\n";

    /**
     * Bit flags from the COPY_* constants. The default 1 is COPY_DIRECT, which leaves blending off
     * in draw.
     */
    private int m_copy_style = 1;
    public static final int TAG_DRAW_STATIC=0;
    public static final int TAG_DRAW_DYNAMIC=1;
    public static final int COPY_DIRECT=0x1;
    public static final int COPY_BLEND=0x2;
    public static final int COPY_BLEND_SRC_ONEMINUSSRC=0x4;
    public static final int COPY_BLEND_ONE_ONEMINUSSRC=0x8;
    public static final int COPY_BLEND_MULTIPLICATION=0x10;

    private int maPositionHandle = 0;
    private int muMVPMatrixHandle = 0;
    private int mProgram = 0;
    /**
     * Matrix sent as uMVPMatrix in draw. init points it at the identity mMVPMatrix, and
     * setVertexMat replaces it with the caller's array itself, so later edits to that array show
     * up in later draws.
     */
    private float[] mTmpVertaxMat;
    private float[] mMVPMatrix = new float[16];

    private ShaderCb m_shader_cb = null;

    private int[] vertex_texture_id = null; //顶点坐标VBO
    private int[] vbo_idx_id = null;

    /**
     * Slot count. Every per-slot array below and both buffer-id arrays have this length, so
     * list_order must be below it.
     */
    private int m_coord_cnts = 0;
    private IntBuffer[] mIndixArray = null;
    private FloatBuffer[] m_vertextCoordArray = null;
    /**
     * Index count per slot, set by setIdxArray and passed to glDrawElements as the element count.
     */
    private int[] m_idx_array_cnt = null;

    /**
     * Returns -1 when linking fails or when aPosition or uMVPMatrix is missing without a GL error.
     * Returns the negative checkGlError code when GL reports an error. Otherwise it returns the
     * callback's init_additional_parame result, or the last non-negative check code when no
     * callback is set.
     */
    private int ConfigParam() {
        int nResult = -1;
        int recode=0;
        String strVertexShader = "";
        String strFragmentShader = "";

        if (null != m_shader_cb) {
            strVertexShader = m_shader_cb.getVertexShader();
            strFragmentShader = m_shader_cb.getFragmentShader(1);
        }

        String strDefaultVertexShader = strVertexShader;
        String strDefaultFragmentShader = strFragmentShader;

        // An empty source, including the no-callback case, falls back to the built-in shader, so
        // either stage can be overridden on its own.
        if (strVertexShader.equals("")) {
            strDefaultVertexShader = COPY_VERTEX_SHADER;
        }
        if (strFragmentShader.equals("")) {
            strDefaultFragmentShader = COPY_FRAGMENT_2D_SHADER;
        }

        mProgram = GlUtil.createProgram(strDefaultVertexShader, strDefaultFragmentShader);
        if (mProgram <= 0) {
            nResult = -1;
            return nResult;
        }

        maPositionHandle = GLES20.glGetAttribLocation(mProgram, "aPosition");
        recode = GlUtil.checkGlError("glGetAttribLocation aPosition");
        if (recode<0||maPositionHandle == -1) {
            if (recode<0) {
                nResult=recode;
            }
            return nResult;
        }

        muMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "uMVPMatrix");
        recode = GlUtil.checkGlError("glGetUniformLocation uMVPMatrix");
        if (recode<0||muMVPMatrixHandle == -1) {
            if (recode<0) {
                nResult=recode;
            }
            return nResult;
        }

        // The callback runs last, on the linked program, so it can look up its own uniforms there.
        if (null !=m_shader_cb){
            return m_shader_cb.init_additional_parame(mProgram);
        }
        return recode;
    }

    /**
     * Binds the slot's vertex buffer to aPosition. A stride of 3 * 4 = 12 bytes and offset 0 mean
     * tightly packed x, y, z floats, so a 9-float array holds 3 vertices.
     */
    private int UploadCoord(int list_order) {
        int recode;

        GLES20.glEnableVertexAttribArray(maPositionHandle);
        recode = GlUtil.checkGlError("glEnableVertexAttribArray maPositionHandle");
        if (recode<0) {
            return recode;
        }
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertex_texture_id[list_order]);
        recode = GlUtil.checkGlError("glBindBuffer vertex_texture_id[0]");
        if (recode<0) {
            return recode;
        }
        GLES20.glVertexAttribPointer(
                maPositionHandle,
                3,
                GLES20.GL_FLOAT,
                false,
                3 * FLOAT_SIZE_BYTES,
                0
        );
        recode = GlUtil.checkGlError("glVertexAttribPointer maPositionHandle");
        return recode;
    }

    /**
     * Must run after setShaderListener and before draw. It resets the vertex matrix to identity,
     * dropping any matrix passed to setVertexMat earlier.
     */
    public int init(int pixel_width,int copy_style) {
        Matrix.setIdentityM(mMVPMatrix, 0);
        mTmpVertaxMat = mMVPMatrix;
        m_copy_style = copy_style;

        return ConfigParam();
    }

    /**
     * Generates vertex_coord_cnts array buffers and as many element buffers at once, so a GL
     * context must already be current here.
     */
    public VBOShaderNonTexture(int input_style, int vertex_coord_cnts) {
        vertex_texture_id = new int[vertex_coord_cnts];
        GLES20.glGenBuffers(vertex_coord_cnts, vertex_texture_id, 0);

        m_shader_info = new ShaderUtils(input_style);

        m_coord_cnts = vertex_coord_cnts;
        m_idx_array_cnt = new int[m_coord_cnts];
        mIndixArray = new IntBuffer[m_coord_cnts];
        m_vertextCoordArray = new FloatBuffer[m_coord_cnts];

        vbo_idx_id = new int[m_coord_cnts];
        GLES20.glGenBuffers(m_coord_cnts, vbo_idx_id, 0);
    }

    /**
     * Deletes the program and the buffers of every slot, then zeroes the stored ids.
     */
    public int release() {
        if (null != m_shader_info) {
            m_shader_info.release();
            m_shader_info = null;
        }
        if (mProgram > 0) {
            GLES20.glDeleteProgram(mProgram);
            mProgram = 0;
        }
        GLES20.glDeleteBuffers(m_coord_cnts, vertex_texture_id, 0);
        Arrays.fill(vertex_texture_id, 0);
        GLES20.glDeleteBuffers(m_coord_cnts, vbo_idx_id, 0);
        Arrays.fill(vbo_idx_id, 0);
        return 0;
    }

    /**
     * Indices are 4-byte ints drawn as GL_UNSIGNED_INT, so 6 indices upload 24 bytes and draw 2
     * triangles. A static slot that already holds indices ignores the call, while dynamic calls
     * re-upload each time with GL_STREAM_DRAW.
     */
    public void setIdxArray(int[] vertex_Indices,int list_order,int tag_dynamic) {
        if (tag_dynamic== TAG_DRAW_STATIC){
            if(null!=mIndixArray[list_order]) {
                return;
            }
        }
        int draw_style = (tag_dynamic==TAG_DRAW_STATIC) ? GLES20.GL_STATIC_DRAW: GLES20.GL_STREAM_DRAW;
        // The buffer is sized on the first call only, so later arrays for the same slot must not
        // be longer; the draw count follows each upload.
        if(null==mIndixArray[list_order]) {
            mIndixArray[list_order] = ByteBuffer.allocateDirect(vertex_Indices.length * 4)
                    .order(ByteOrder.nativeOrder())
                    .asIntBuffer();
        }
        m_idx_array_cnt[list_order] = vertex_Indices.length;

        // Rewinding to 0 after put lets glBufferData read the array from its first index.
        mIndixArray[list_order].put(vertex_Indices).position(0);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER,vbo_idx_id[list_order]);

        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER,vertex_Indices.length * 4,mIndixArray[list_order],draw_style);
    }

    /**
     * A static slot is filled once; every slot uploads into its own vertex buffer.
     */
    public void setVertexCoordArray(float[] vertex_coord,int list_order,int tag_dynamic) {
        if (tag_dynamic==TAG_DRAW_STATIC){
            if(null!=m_vertextCoordArray[list_order]) {
                return;
            }
        }
        int draw_style = (tag_dynamic==TAG_DRAW_STATIC) ? GLES20.GL_STATIC_DRAW: GLES20.GL_STREAM_DRAW;
        if (null == m_vertextCoordArray[list_order]) {
            m_vertextCoordArray[list_order] = ByteBuffer.allocateDirect(vertex_coord.length * FLOAT_SIZE_BYTES)
                    .order(ByteOrder.nativeOrder())
                    .asFloatBuffer();
        }
        m_vertextCoordArray[list_order].put(vertex_coord).position(0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertex_texture_id[list_order]);
        // The byte size comes from this call's array, so a dynamic slot's vertex count follows its
        // latest upload.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,vertex_coord.length * 4,m_vertextCoordArray[list_order], draw_style);
    }

    public void setTextureMat(float[] mat) {
    }

    public void setVertexMat(float[] mat) {
        mTmpVertaxMat = mat;
    }

    public void setShaderListener(ShaderCb lis_cb) {
        m_shader_cb = lis_cb;
    }

    /**
     * Draws slot list_order as triangles once init has succeeded and the slot's vertices and
     * indices are uploaded. It returns the first negative GL or callback code, otherwise the
     * result of the final error check.
     */
    public int draw(int nLevel,int list_order) {
        int nResult;
        int recode;

        GLES20.glUseProgram(mProgram);
        recode = GlUtil.checkGlError("glUseProgram");
        if (recode<0) {
            return recode;
        }
        // Blend state is touched only when COPY_BLEND is set, and COPY_BLEND_MULTIPLICATION wins
        // over the other blend bits. For example, copy_style 0x6 (COPY_BLEND |
        // COPY_BLEND_SRC_ONEMINUSSRC) gives glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA).
        if ((m_copy_style & COPY_BLEND) != 0) {
            GLES20.glEnable(GLES20.GL_BLEND);
            recode = GlUtil.checkGlError("glEnable");
            if (recode<0) {
                return recode;
            }
            if ((m_copy_style & VBOShaderNonTexture.COPY_BLEND_MULTIPLICATION) != 0) {
                GLES20.glBlendEquationSeparate(GLES20.GL_FUNC_ADD, GLES20.GL_FUNC_ADD);
                // Result is source times destination for both color and alpha, so the default
                // white output leaves the destination unchanged.
                GLES20.glBlendFuncSeparate(GLES20.GL_DST_COLOR, GLES20.GL_ZERO, GLES20.GL_DST_ALPHA, GLES20.GL_ZERO);
            } else {
                int sfactor;
                int dfactor;
                if ((m_copy_style & VBOShaderNonTexture.COPY_BLEND_SRC_ONEMINUSSRC) != 0) {
                    sfactor = GLES20.GL_SRC_ALPHA;
                    dfactor = GLES20.GL_ONE_MINUS_SRC_ALPHA;
                } else if ((m_copy_style & VBOShaderNonTexture.COPY_BLEND_ONE_ONEMINUSSRC) != 0) {
                    sfactor = GLES20.GL_ONE;
                    dfactor = GLES20.GL_ONE_MINUS_SRC_ALPHA;
                } else {
                    // With COPY_BLEND but no factor bit, both factors are 0, which is GL_ZERO.
                    sfactor = 0;
                    dfactor = 0;
                }
                GLES20.glBlendFunc(sfactor, dfactor);
            }
        }

        recode=UploadCoord(list_order);
        if (recode<0) {
            return recode;
        }

        // Uploaded on every draw, so a matrix changed through setVertexMat takes effect on the
        // next call.
        GLES20.glUniformMatrix4fv(muMVPMatrixHandle, 1, false, mTmpVertaxMat, 0);

        if (null != m_shader_cb) {
            recode = m_shader_cb.set_additional_parame();
            if (recode<0) {
                nResult = recode;
                return nResult;
            }
        }

        // The zero offset in glDrawElements is read from whichever element buffer is bound, so
        // this slot's buffer must be bound here.
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER,vbo_idx_id[list_order]);

        GLES20.glDrawElements(GLES20.GL_TRIANGLES,
                m_idx_array_cnt[list_order], GLES20.GL_UNSIGNED_INT,0);
        recode = GlUtil.checkGlError("glDrawArrays");
        if (recode<0) {
            nResult = recode;
            return nResult;
        }

        GLES20.glFlush();

        if ((m_copy_style & COPY_BLEND) != 0) {
            GLES20.glDisable(GLES20.GL_BLEND);
        }

        // draw_end is reached only after the draw call passed its error check.
        if (null != m_shader_cb) {
            m_shader_cb.draw_end();
        }

        // Resets buffers, attribute and program so later drawing code starts from default
        // bindings.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
        GLES20.glDisableVertexAttribArray(maPositionHandle);
        GLES20.glUseProgram(0);

        nResult = recode;

        return nResult;
    }
}
