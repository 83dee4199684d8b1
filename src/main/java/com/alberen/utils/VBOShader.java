/*
 * Builds a textured-triangle shader program, either from a ShaderCb callback's sources or from
 * built-in ones that sample an external OES or a 2D texture, and draws indexed triangles from
 * per-slot GL buffers. Each slot owns three buffers: x,y,z positions, s,t texture coordinates and
 * int indices, filled by the three set methods. draw binds the texture to unit 0, sets blending
 * from the copy-style flags, points both attributes at the slot's buffers, loads both matrices,
 * lets the callback set its own uniforms, draws, and resets the GL state it touched. A current GL
 * context is needed throughout, with setShaderListener called before init and init before draw.
 */
package com.alberen.utils;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.renroza.GlUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Arrays;

/**
 * Draws indexed triangles textured from an external OES or a 2D texture, with optional blending.
 * Vertex coordinates, texture coordinates and indices each live in a buffer per slot, so count_id
 * picks the coordinates, the indices and their count.
 */
public class VBOShader {
    private final static String TAG = "VBOShader";
    public final static int FLOAT_SIZE_BYTES = 4;
    /**
     * Floats per vertex in the position and texture-coordinate buffers; draw's attribute pointers
     * use 3 and 2 to match.
     */
    public final static int VERTEX_COOD_SIZE = 3;
    public final static int TEXTURE_COOD_SIZE = 2;
    public final static int TAG_DRAW_STATIC = 0;
    public final static int TAG_DRAW_DYNAMIC = 1;
    /**
     * Bit flags for init's copy_style, combined with OR. draw tests only the COPY_BLEND bit to
     * enable blending, then checks MULTIPLICATION first, SRC_ONEMINUSSRC next and ONE_ONEMINUSSRC
     * last; for example, 0x06 gives GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA.
     */
    public final static int COPY_DIRECT = 0x01;
    public final static int COPY_BLEND = 0x02;
    public final static int COPY_BLEND_SRC_ONEMINUSSRC = 0x04;
    public final static int COPY_BLEND_ONE_ONEMINUSSRC = 0x08;
    public final static int COPY_BLEND_MULTIPLICATION = 0x10;
    /**
     * Bytes per index; indices are 32-bit ints, drawn as GL_UNSIGNED_INT.
     */
    private final static int INI_SIZE_BYTES = 4;

    private final static String COPY_VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uSTMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "  gl_Position = uMVPMatrix * aPosition;\n" +
            "  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n" +
            "}\n";

    private final static String COPY_FRAGMENT_OES_SHADER =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "void main() {\n" +
            "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";
    private final static String COPY_FRAGMENT_2D_SHADER =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "void main() {\n" +
            "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";
    private ShaderUtils m_shader_info = null;
    private int m_copy_style = COPY_DIRECT;
    // 0 selects an external OES texture, anything else a 2D texture
    private int m_shader_style = 0;
    private int maPositionHandle = 0;
    private int maTextureHandle = 0;
    private int mSampleHandle = 0;
    private int muMVPMatrixHandle = 0;
    private int muSTMatrixHandle = 0;
    private int mProgram = 0;
    private float[] mMVPMatrix = new float[16];
    private float[] mSTMatrix = new float[16];
    /**
     * Matrices sent on each draw, held by reference: init points them at the identity matrices
     * above, and the two set methods point them at caller arrays.
     */
    private float[] mTmpVertaxMat;
    private float[] mTmpTextureMat;
    private ShaderCb m_shader_cb = null;
    private int[] vertex_texture_id = null;
    private int[] vbo_idx_id = null;
    private int m_coord_cnts = 0;
    private IntBuffer[] mIndixArray = null;
    private FloatBuffer[] m_vertextCoordArray = null;
    private FloatBuffer[] m_textureCoordArray = null;
    /**
     * Index count per slot from the last setIdxArray upload; it is the element count passed to
     * glDrawElements.
     */
    private int[] m_idx_array_cnt = null;
    /**
     * Needs a current GL context. vertex_texture_id[2 * slot] holds a slot's positions and
     * vertex_texture_id[2 * slot + 1] its texture coordinates.
     */
    public VBOShader(int ini_REN_FMT, int coord_cnts){
        vertex_texture_id = new int[2 * coord_cnts];
        GLES20.glGenBuffers(2 * coord_cnts,vertex_texture_id,0);
        m_shader_info = new ShaderUtils(ini_REN_FMT);
        m_coord_cnts = coord_cnts;
        m_idx_array_cnt = new int[m_coord_cnts];
        mIndixArray = new IntBuffer[m_coord_cnts];
        m_vertextCoordArray = new FloatBuffer[m_coord_cnts];
        m_textureCoordArray = new FloatBuffer[m_coord_cnts];
        vbo_idx_id = new int[m_coord_cnts];
        GLES20.glGenBuffers(m_coord_cnts,vbo_idx_id,0);
    }
    /**
     * Deletes the shader-info object, the program and all 3 * coord_cnts buffer names, then zeroes
     * the name arrays; always returns 0.
     */
    public int release(){
        if(m_shader_info != null){
            m_shader_info.release();
            m_shader_info = null;
        }
        if(mProgram > 0) {
            GLES20.glDeleteProgram(mProgram);
            mProgram = 0;
        }
        GLES20.glDeleteBuffers(2 * m_coord_cnts, vertex_texture_id, 0);
        Arrays.fill(vertex_texture_id, 0);
        GLES20.glDeleteBuffers(m_coord_cnts, vbo_idx_id, 0);
        Arrays.fill(vbo_idx_id, 0);
        return 0;
    }
    /**
     * Picks the sources, rebuilds the program and looks up five locations. A callback must return
     * non-null strings, since equals is called on each result and an empty string stands for the
     * built-in source. Returns -1 when the program fails or a location is missing, and a negative
     * error-check result when GL reports an error. Otherwise it returns the callback's
     * init_additional_parame result, or the last check's result when there is no callback.
     */
    private int ConfigParam(){
        String vertex_shader = "";
        String copy_shader = "";
        if(m_shader_cb != null) {
            vertex_shader = m_shader_cb.getVertexShader();
            copy_shader = m_shader_cb.getFragmentShader(m_shader_style);
        }
        if(vertex_shader.equals(""))
            vertex_shader = COPY_VERTEX_SHADER;
        if(copy_shader.equals("")) {
            if (m_shader_style == 0)
                copy_shader = COPY_FRAGMENT_OES_SHADER;
            else
                copy_shader = COPY_FRAGMENT_2D_SHADER;
        }
        // Deletes the program from an earlier init, so a second init replaces it.
        if(mProgram > 0)
            GLES20.glDeleteProgram(mProgram);
        mProgram = GlUtil.createProgram(vertex_shader,copy_shader);
        int ret = -1;
        if(mProgram > 0) {
            // Any custom shader must declare and use aPosition, aTextureCoord, uMVPMatrix,
            // uSTMatrix and sTexture; GL drops unused ones and reports -1 for them, which fails
            // init.
            maPositionHandle = GLES20.glGetAttribLocation(mProgram, "aPosition");
            ret = GlUtil.checkGlError("glGetAttribLocation aPosition");
            if(ret >= 0) {
                if(maPositionHandle == -1)
                    return -1;

                maTextureHandle = GLES20.glGetAttribLocation(mProgram, "aTextureCoord");
                ret = GlUtil.checkGlError("glGetAttribLocation aTextureCoord");
                if(ret >= 0) {
                    if(maTextureHandle == -1)
                        return -1;

                    muMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "uMVPMatrix");
                    ret = GlUtil.checkGlError("glGetUniformLocation uMVPMatrix");
                    if(ret >= 0) {
                        if(muMVPMatrixHandle == -1)
                            return -1;

                        muSTMatrixHandle = GLES20.glGetUniformLocation(mProgram, "uSTMatrix");
                        ret = GlUtil.checkGlError("glGetUniformLocation uSTMatrix");
                        if(ret >= 0) {
                            if(muSTMatrixHandle == -1)
                                return -1;

                            mSampleHandle = GLES20.glGetUniformLocation(mProgram, "sTexture");
                            ret = GlUtil.checkGlError("glGetUniformLocation mSampleHandle");
                            if(ret >= 0) {
                                if(mSampleHandle == -1)
                                    return -1;
                                if(m_shader_cb != null)
                                    ret = m_shader_cb.init_additional_parame(mProgram);
                            }
                        }
                    }
                }
            }
        }
        return ret;
    }
    /**
     * texture_style 0 selects an external OES texture and sampler, and copy_style takes the COPY_
     * flags. Resets both matrices to identity, replacing any matrix set earlier through the set
     * methods.
     */
    public int init(int texture_style,int copy_style){
        Matrix.setIdentityM(mMVPMatrix, 0);
        Matrix.setIdentityM(mSTMatrix, 0);
        mTmpVertaxMat = mMVPMatrix;
        mTmpTextureMat = mSTMatrix;
        m_copy_style = copy_style;
        m_shader_style = texture_style;
        return ConfigParam();
    }
    public void setIdxArray(int[] idx_array,int buff_idx,int tag_draw){
        int tag_GL_FLAG = GLES20.GL_STREAM_DRAW;

        if(tag_draw == TAG_DRAW_STATIC) {
            tag_GL_FLAG = GLES20.GL_STATIC_DRAW;
            // A static slot is uploaded once; later static calls return here and leave the data
            // and count as they were.
            if(mIndixArray[buff_idx] != null)
                return;
        }
        // Storage is sized by the first array given for a slot, and the index count follows each
        // upload. Later arrays must not be longer, or put throws BufferOverflowException.
        if(mIndixArray[buff_idx] == null) {
            mIndixArray[buff_idx] = ByteBuffer.allocateDirect(idx_array.length * INI_SIZE_BYTES)
                    .order(ByteOrder.nativeOrder()).asIntBuffer();
        }
        // A quad drawn as two triangles, {0,1,2, 0,2,3}, gives a count of 6.
        m_idx_array_cnt[buff_idx] = idx_array.length;
        mIndixArray[buff_idx].put(idx_array).position(0);

        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, vbo_idx_id[buff_idx]);
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, idx_array.length * INI_SIZE_BYTES,
                mIndixArray[buff_idx], tag_GL_FLAG);
    }
    /**
     * Positions as x,y,z triples for slot vertexCoordCnt; the same first-array sizing and
     * static-once rules as setIdxArray apply. No count is kept here, since draw uses the index
     * count.
     */
    public void setVertexCoordArray(float[] vertexCoordArray,int vertexCoordCnt,int tag_draw){
        int tag_GL_FLAG = GLES20.GL_STREAM_DRAW;

        if(tag_draw == TAG_DRAW_STATIC) {
            tag_GL_FLAG = GLES20.GL_STATIC_DRAW;
            if(m_vertextCoordArray[vertexCoordCnt] != null)
                return;
        }
        if(m_vertextCoordArray[vertexCoordCnt] == null) {
            m_vertextCoordArray[vertexCoordCnt] = ByteBuffer.allocateDirect(vertexCoordArray.length * FLOAT_SIZE_BYTES)
                    .order(ByteOrder.nativeOrder()).asFloatBuffer();
        }
        m_vertextCoordArray[vertexCoordCnt].put(vertexCoordArray).position(0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertex_texture_id[2 * vertexCoordCnt]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertexCoordArray.length * FLOAT_SIZE_BYTES,
                m_vertextCoordArray[vertexCoordCnt], tag_GL_FLAG);
    }
    /**
     * Texture coordinates as s,t pairs, one per vertex and in the same order as the positions, so
     * one index addresses both arrays.
     */
    public void setTextureCoordArray(float[] textureCoordArray,int vertexCoordCnt,int tag_draw){
        int tag_GL_FLAG = GLES20.GL_STREAM_DRAW;

        if(tag_draw == TAG_DRAW_STATIC) {
            tag_GL_FLAG = GLES20.GL_STATIC_DRAW;
            if(m_textureCoordArray[vertexCoordCnt] != null)
                return;
        }
        if(m_textureCoordArray[vertexCoordCnt] == null) {
            m_textureCoordArray[vertexCoordCnt] = ByteBuffer.allocateDirect(textureCoordArray.length * FLOAT_SIZE_BYTES)
                    .order(ByteOrder.nativeOrder()).asFloatBuffer();
        }
        m_textureCoordArray[vertexCoordCnt].put(textureCoordArray).position(0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertex_texture_id[2 * vertexCoordCnt + 1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, textureCoordArray.length * FLOAT_SIZE_BYTES,
                m_textureCoordArray[vertexCoordCnt], tag_GL_FLAG);
    }
    /**
     * ConfigParam reads the callback only during init, so it must be set before init to change the
     * shader sources; draw calls its hooks whenever it is set.
     */
    public void setShaderListener(ShaderCb shader_cb){
        m_shader_cb = shader_cb;
    }
    /**
     * Enables both attributes and points each at the slot's buffer; returns the first negative
     * error-check result.
     */
    private int UploadCoord(int count_id){
        GLES20.glEnableVertexAttribArray(maPositionHandle);
        int ret = GlUtil.checkGlError("glEnableVertexAttribArray maPositionHandle");
        if(ret >= 0) {
            GLES20.glEnableVertexAttribArray(maTextureHandle);
            ret = GlUtil.checkGlError("glEnableVertexAttribArray maTextureHandle");
            if (ret >= 0) {
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertex_texture_id[2 * count_id]);
                ret = GlUtil.checkGlError("glBindBuffer vertex_texture_id[0]");
                if(ret >= 0) {
                    GLES20.glVertexAttribPointer(maPositionHandle, 3, GLES20.GL_FLOAT, false, 3 * FLOAT_SIZE_BYTES, 0);
                    ret = GlUtil.checkGlError("glVertexAttribPointer maPositionHandle");
                    if(ret >= 0) {
                        // glVertexAttribPointer captures the buffer bound at that moment, so
                        // rebinding to the texture buffer here leaves positions reading from the
                        // position buffer.
                        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertex_texture_id[2 * count_id + 1]);
                        ret = GlUtil.checkGlError("glBindBuffer vertex_texture_id[1]");
                        if(ret >= 0) {
                            // Two floats per vertex fill the vec4 attribute's s and t; GL supplies
                            // 0 for z and 1 for w before uSTMatrix is applied.
                            GLES20.glVertexAttribPointer(maTextureHandle, 2, GLES20.GL_FLOAT, false, 2 * FLOAT_SIZE_BYTES, 0);
                            ret = GlUtil.checkGlError("glVertexAttribPointer maTextureHandle");
                        }
                    }
                }
            }
        }
        return ret;
    }
    /**
     * Draws slot count_id with texture TexID, returning the first negative result from an error
     * check or from the callback's set_additional_parame. The blend disable, the callback's
     * draw_end and the state reset run only after a successful draw.
     */
    public int draw(int TexID,int count_id){
        GLES20.glUseProgram(mProgram);
        int ret = GlUtil.checkGlError("glUseProgram");
        if(ret >= 0) {
            if ((m_copy_style & COPY_BLEND) != 0) {
                GLES20.glEnable(GLES20.GL_BLEND);
                ret = GlUtil.checkGlError("glEnable");
                if(ret < 0)
                    return ret;
                // Multiplies source by destination: color = src color * dst color and alpha = src
                // alpha * dst alpha, so a source of 0.5 over 0.8 gives 0.4.
                if ((m_copy_style & COPY_BLEND_MULTIPLICATION) != 0) {
                    GLES20.glBlendEquationSeparate(GLES20.GL_FUNC_ADD, GLES20.GL_FUNC_ADD);
                    GLES20.glBlendFuncSeparate(GLES20.GL_DST_COLOR, GLES20.GL_ZERO, GLES20.GL_DST_ALPHA, GLES20.GL_ZERO);
                } else {
                    // With COPY_BLEND and neither sub-flag, both factors stay GL_ZERO and every
                    // covered pixel is written as 0 in all channels.
                    int func1 = GLES20.GL_ZERO, func2 = GLES20.GL_ZERO;
                    if ((m_copy_style & COPY_BLEND_SRC_ONEMINUSSRC) != 0) {
                        func1 = GLES20.GL_SRC_ALPHA;
                        func2 = GLES20.GL_ONE_MINUS_SRC_ALPHA;
                    } else if ((m_copy_style & COPY_BLEND_ONE_ONEMINUSSRC) != 0) {
                        func1 = GLES20.GL_ONE;
                        func2 = GLES20.GL_ONE_MINUS_SRC_ALPHA;
                    }
                    GLES20.glBlendFunc(func1, func2);
                }
            }

            // The target follows the same style value that picked the sampler type in ConfigParam,
            // so the two agree.
            int tex_format = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
            if (m_shader_style != 0)
                tex_format = GLES20.GL_TEXTURE_2D;
            // sTexture is never assigned and a sampler uniform starts at 0, so the shader reads
            // texture unit 0.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            ret = GlUtil.checkGlError("glActiveTexture");
            if(ret >= 0) {
                GLES20.glBindTexture(tex_format, TexID);
                ret = GlUtil.checkGlError("glBindTexture");
                if( ret >= 0) {
                    ret = UploadCoord(count_id);
                    if (ret >= 0) {
                        GLES20.glUniformMatrix4fv(muMVPMatrixHandle, 1, false, mTmpVertaxMat, 0);
                        GLES20.glUniformMatrix4fv(muSTMatrixHandle, 1, false, mTmpTextureMat, 0);
                        // The callback sets its extra uniforms while the program is in use; a
                        // negative return skips the draw.
                        if(m_shader_cb != null){
                            ret = m_shader_cb.set_additional_parame();
                        }
                        if(ret >= 0) {
                            GLES20.glBindBuffer( GLES20.GL_ELEMENT_ARRAY_BUFFER, vbo_idx_id[count_id]);
                            // Indices are read from the bound element buffer at offset 0; 32-bit
                            // indices in OpenGL ES 2.0 need the OES_element_index_uint extension.
                            GLES20.glDrawElements(GLES20.GL_TRIANGLES, m_idx_array_cnt[count_id], GLES20.GL_UNSIGNED_INT, 0);
                            ret = GlUtil.checkGlError("glDrawArrays");
                            if(ret >= 0) {
                                GLES20.glFlush();
                                if ((m_copy_style & COPY_BLEND) != 0) {
                                    GLES20.glDisable(GLES20.GL_BLEND);
                                }
                                if(m_shader_cb != null) {
                                    m_shader_cb.draw_end();
                                }
                                // Unbinds the buffers, attributes, texture and program, so later
                                // GL code starts from the default state.
                                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
                                GLES20.glBindBuffer( GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
                                GLES20.glDisableVertexAttribArray(maPositionHandle);
                                GLES20.glDisableVertexAttribArray(maTextureHandle);
                                GLES20.glBindTexture(tex_format, 0);
                                GLES20.glUseProgram(0);
                            }
                        }
                    }
                }
            }
        }
        return ret;
    }
    public void setVertexMat(float[] tmpVertaxMat) {
        mTmpVertaxMat = tmpVertaxMat;
    }
    /**
     * Stored by reference and read as 16 column-major floats on each draw; it transforms
     * (s,t,0,1), and the shader keeps x and y.
     */
    public void setTextureMat(float[] tmpVertaxMat) {
        mTmpTextureMat = tmpVertaxMat;
    }
}
