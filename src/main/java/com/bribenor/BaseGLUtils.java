/*
 * Static helpers around Android's GLES20/GLES30 bindings that cover a whole render pass: compile
 * and link shader programs, list a program's active attributes and uniforms, create textures,
 * buffers and framebuffers, feed attributes and uniforms, then draw and free GL objects. A typical
 * caller builds a program with createProgram, finds locations directly or through
 * parseAttribAndUniform, binds samplers with uniformTexture, and points attributes at data with
 * vertexAttribPointer. It then calls a draw method, which can also set blending and unbind
 * textures afterward. The only shared state is a lazily built default quad (positions and texture
 * coordinates) and an identity matrix, each guarded by a lock and handed out as the same object to
 * every caller. Methods that issue GL calls must run on a thread with a current GL context.
 */
package com.bribenor;

import android.graphics.Bitmap;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;

/**
 * OpenGLES基础操作封装类
 * ----------------------------
 * 封装了创建程序句柄、创建纹理、创建缓存对象等方法，不需要每次重复的书写
 */
public class BaseGLUtils {
    /**
     * Sampler record built by the four-argument parseAttribAndUniform: location is the sampler
     * uniform's location, unit the texture unit index given in discovery order, and target the GL
     * texture target (GL_TEXTURE_2D or GL_TEXTURE_EXTERNAL_OES) that the sampler reads.
     */
    public static class Texture {
        public int location;
        public int unit;
        public int target;

        public Texture(int location, int unit, int target) {
            this.location = location;
            this.unit = unit;
            this.target = target;
        }
    }

    /**
     * One active uniform as reported by glGetActiveUniform: size is the array length (1 for a
     * non-array), type is the GL type enum, and location comes from glGetUniformLocation on the
     * name.
     */
    public static class Uniform {
        public String name;
        public int location;
        public int size;
        public int type;

        public Uniform(String name, int location, int size, int type) {
            this.name = name;
            this.location = location;
            this.size = size;
            this.type = type;
        }
    }

    /**
     * Attrib
     * --------------------
     * 用于描述存储Attrib属性信息
     */
    public static class Attrib {
        public String name;
        /**
         * Holds the location from glGetAttribLocation, which can differ from the active-attribute
         * index used to enumerate the attribute.
         */
        public int indx;
        /**
         * Array length reported by glGetActiveAttrib, 1 for a non-array attribute; type is the GL
         * type enum.
         */
        public int size;
        public int type;

        public Attrib(String name, int indx, int size, int type) {
            this.name = name;
            this.indx = indx;
            this.size = size;
            this.type = type;
        }
    }

    /**
     * Chooses a texture target: genTextures and uniformTexture map TEXTURE_EXTERNAL_OES to
     * GL_TEXTURE_EXTERNAL_OES and TEXTURE_2D to GL_TEXTURE_2D.
     */
    public enum TextureType {
        TEXTURE_EXTERNAL_OES,
        TEXTURE_2D,
    }

    /**
     * Source blend factor for the draw methods; the destination factor is always
     * GL_ONE_MINUS_SRC_ALPHA, so BLEND_SRC_ONE suits premultiplied-alpha colors and
     * BLEND_SRC_ALPHA straight alpha.
     */
    public enum BlendSrcType {
        BLEND_SRC_ONE,
        BLEND_SRC_ALPHA,
    }

    /**
     * Capabilities switched by enable and disable; modeCapToCap turns each into its GL constant.
     */
    public enum ModeCap {
        MODE_CULL_FACE,
        MODE_DEPTH_TEST
    }

    /**
     * Bytes per float, used to size the direct buffers that back the default quad.
     */
    public static final int FLOAT_SIZE_BYTES = 4;
    public static final int INI_SIZE_BYTES = 4;
    /**
     * Guards lazy creation of both default attribute buffers so concurrent first calls build each
     * only once.
     */
    private static final Object mAttributeLock = new Object();
    /**
     * Built once by getDefaultPosition and shared by every later caller.
     */
    private static FloatBuffer mDefaultPosition;
    private static FloatBuffer mDefaultTextureCoordinate;

    /**
     * Guards lazy creation of mIdentityMatrix, separately from the attribute lock.
     */
    private static final Object mUniformLock = new Object();
    private static float[] mIdentityMatrix;

    /**
     * bindFramebuffer
     * --------------------
     * 绑定帧缓存对象
     *
     * @param fbo 事先生成的帧缓存id
     */
    public static void bindFramebuffer(int fbo) {
        // Binding 0 sends rendering back to the default framebuffer of the current surface.
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, fbo);
    }

    /**
     * bufferData
     * --------------------
     * 绑定缓存对象、上传数据、解绑缓存对象
     *
     * @param bufferId 事先生成的缓存id(顶点缓存对象)
     * @param size 上传数据的大小，单位：字节
     * @param buffer 上传数据的地址
     */
    public static void bufferData(int bufferId, int size, FloatBuffer buffer) {
        // size is in bytes: the 8 floats of a quad need 32. GL_STATIC_DRAW hints that the data is
        // uploaded once and drawn many times.
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, bufferId);
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, size, buffer, GLES30.GL_STATIC_DRAW);
        // While a buffer is bound to GL_ARRAY_BUFFER, glVertexAttribPointer treats its pointer as
        // an offset into that buffer, so unbinding keeps the client-buffer overloads of
        // vertexAttribPointer working.
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);
    }

    /**
     * bufferElementData
     * --------------------
     * 绑定缓存对象、上传数据、解绑缓存对象
     *
     * @param elementBuffer 事先生成的缓存id(索引缓存对象)
     * @param size 上传数据的大小，单位：字节
     * @param buffer 上传数据的地址
     */
    public static void bufferElementData(int elementBuffer, int size, IntBuffer buffer) {
        // Same byte rule for indices: 6 ints for two triangles need 24 bytes.
        GLES30.glBindBuffer(GLES30.GL_ELEMENT_ARRAY_BUFFER, elementBuffer);
        GLES30.glBufferData(GLES30.GL_ELEMENT_ARRAY_BUFFER, size, buffer, GLES30.GL_STATIC_DRAW);
        // Unbound so later draws do not read indices from this buffer by accident;
        // drawElementsTriangles binds the one it needs.
        GLES30.glBindBuffer(GLES30.GL_ELEMENT_ARRAY_BUFFER, 0);
    }

    /**
     * checkGLError
     * --------------------
     *
     * @param op 操作名称
     */
    public static void checkGLError(String op) {
        // glGetError returns and resets one error flag, so other flags can remain for later
        // checks; error 1282 is reported as "op: GL error: 0x502".
        int errCode = GLES30.glGetError();
        if (errCode != GLES30.GL_NO_ERROR) {
            throw new RuntimeException(op + ": GL error: 0x" + Integer.toHexString(errCode));
        }
    }

    /**
     * clear
     * --------------------
     * 清除缓存
     *
     * @param r r
     * @param g g
     * @param b b
     * @param a a
     */
    public static void clear(float r, float g, float b, float a) {
        // Only the color buffer is cleared; depth and stencil keep their contents, and the clear
        // color stays set for later glClear calls.
        GLES30.glClearColor(r, g, b, a);
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT);
    }

    /**
     * createProgram
     * --------------------
     * 创建程序，源程序有误会返回0
     *
     * @param vertexShader 顶点源程序
     * @param fragmentShader 片段源程序
     * @return 创建好的程序id
     */
    public static int createProgram(String vertexShader, String fragmentShader) {
        // A null source returns 0 at once, the same value used for compile or link failure, so
        // callers test for 0.
        if (vertexShader == null || fragmentShader == null) {
            return 0;
        }

        int ret = 0;
        int vShader = 0;
        int fShader = 0;
        int[] intBuf = new int[1];

        // The do/while(false) lets each failure break straight to the shared shader cleanup below
        // without nesting.
        do {
            vShader = GLES30.glCreateShader(GLES30.GL_VERTEX_SHADER);
            if (vShader != 0) {
                GLES30.glShaderSource(vShader, vertexShader);
                GLES30.glCompileShader(vShader);
                GLES30.glGetShaderiv(vShader, GLES30.GL_COMPILE_STATUS, intBuf, 0);
                // On compile failure the info log goes to the debug log and ret stays 0; shaders
                // created so far are still deleted below.
                if (intBuf[0] == 0) {
                    Log.d("Shader", "Could not compile vshader:" + GLES30.glGetShaderInfoLog(vShader));
                    ret = 0;
                    break;
                }
            }

            fShader = GLES30.glCreateShader(GLES30.GL_FRAGMENT_SHADER);
            if (fShader != 0) {
                GLES30.glShaderSource(fShader, fragmentShader);
                GLES30.glCompileShader(fShader);
                GLES30.glGetShaderiv(fShader, GLES30.GL_COMPILE_STATUS, intBuf, 0);
                if (intBuf[0] == 0) {
                    Log.d("Shader", "Could not compile fshader:" + GLES30.glGetShaderInfoLog(fShader));
                    ret = 0;
                    break;
                }
            }

            ret = GLES30.glCreateProgram();
            if (ret != 0) {
                GLES30.glAttachShader(ret, vShader);
                GLES30.glAttachShader(ret, fShader);
                GLES30.glLinkProgram(ret);
                GLES30.glGetProgramiv(ret, GLES30.GL_LINK_STATUS, intBuf, 0);
                // A failed link deletes the program so nothing leaks, and 0 is returned.
                if (intBuf[0] == 0) {
                    Log.d("Program", "Linking Failed");
                    GLES30.glDeleteProgram(ret);
                    ret = 0;
                    break;
                }
            }
        } while(false);

        // Deleting shaders after linking is allowed: GL only flags attached shaders for deletion
        // and frees them with the program, so the linked program keeps working.
        if (vShader != 0) {
            GLES30.glDeleteShader(vShader);
        }

        if (fShader != 0) {
            GLES30.glDeleteShader(fShader);
        }

        return ret;
    }

    /**
     * deleteBuffers
     * --------------------
     * 删除缓存
     *
     * @param buffers 待删除的缓存
     */
    public static void deleteBuffers(int[] buffers) {
        // A null array is ignored; GL skips zero names inside the array, so partly filled arrays
        // can be passed.
        if (buffers != null) {
            int size = buffers.length;
            GLES30.glDeleteBuffers(size, buffers, 0);
        }
    }

    /**
     * deleteFramebuffers
     * --------------------
     * 删除帧缓冲
     *
     * @param framebuffers 待删除的帧缓冲
     */
    public static void deleteFramebuffers(int[] framebuffers) {
        // Same null and zero-name handling as deleteBuffers.
        if (framebuffers != null) {
            int size = framebuffers.length;
            GLES30.glDeleteFramebuffers(size, framebuffers, 0);
        }
    }

    /**
     * deleteProgram
     * --------------------
     * 删除程序
     *
     * @param program 待删除的程序
     */
    public static void deleteProgram(int program) {
        // Zero is the failure value from createProgram, so it is skipped here.
        if (program != 0) {
            GLES30.glDeleteProgram(program);
        }
    }

    /**
     * deleteTextures
     * --------------------
     * 删除纹理
     *
     * @param textures 待删除的纹理
     */
    public static void deleteTextures(int[] textures) {
        if (textures != null) {
            int size = textures.length;
            GLES30.glDeleteTextures(size, textures, 0);
        }
    }

    /**
     * disable
     * --------------------
     * 禁用功能
     *
     * @param cap mode
     */
    public static void disable(ModeCap cap) {
        // modeCapToCap yields 0 for an unmapped capability, which is skipped rather than passed to
        // glDisable.
        int cap_value = modeCapToCap(cap);
        if (cap_value != 0) {
            GLES20.glDisable(cap_value);
        }
    }

    /**
     * disableVertexAttribArray
     * --------------------
     * 禁用着色器属性数组
     *
     * @param location attrib在程序中的位置
     */
    public static void disableVertexAttribArray(int location) {
        // -1 is what glGetAttribLocation returns for a name that is not an active attribute, so a
        // missing attribute is ignored.
        if (location != -1) {
            GLES20.glDisableVertexAttribArray(location);
        }
    }

    /**
     * drawArrays
     * --------------------
     * 绘制数组，使用前需调用glactiveTexture及glBindTexture
     *
     * @param enableBlend 是否开启blend模式
     * @param srcType src type
     * @param count vertex size
     */
    public static void drawArrays(boolean enableBlend, BlendSrcType srcType, int count) {
        // Blending is enabled only around this draw and disabled again at the end, so callers need
        // not restore it.
        if (enableBlend) {
            GLES30.glEnable(GLES30.GL_BLEND);
            // GL_ONE is the starting factor; the switch picks GL_SRC_ALPHA only for
            // BLEND_SRC_ALPHA.
            int srcFactor = GLES30.GL_ONE;
            switch (srcType) {
                case BLEND_SRC_ALPHA:
                    srcFactor = GLES30.GL_SRC_ALPHA;
                    break;
                case BLEND_SRC_ONE:
                    srcFactor = GLES30.GL_ONE;
                    break;
            }
            // With BLEND_SRC_ALPHA a pixel of alpha 0.25 adds 0.25 of its color and keeps 0.75 of
            // what lies underneath.
            GLES30.glBlendFunc(srcFactor, GLES30.GL_ONE_MINUS_SRC_ALPHA);
        }

        // Triangle strip from vertex 0: with count 4 and the default quad order (bottom-right,
        // bottom-left, top-right, top-left) two triangles cover the whole viewport.
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, count);
        // glFlush submits the queued commands without waiting for them to finish.
        GLES30.glFlush();
        // Both targets are unbound on the active unit only; bindings that uniformTexture set on
        // other units remain.
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
        GLES30.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);

        if (enableBlend) {
            GLES30.glDisable(GLES30.GL_BLEND);
        }
    }

    /**
     * drawArraysTriangles
     * --------------------
     * 绘制三角形数组，使用前需调用glactiveTexture及glBindTexture
     *
     * @param enableBlend 是否开启blend模式
     * @param srcType src type
     * @param count vertex size
     */
    public static void drawArraysTriangles(boolean enableBlend, BlendSrcType srcType, int count) {
        if (enableBlend) {
            GLES30.glEnable(GLES30.GL_BLEND);
            int srcFactor = GLES30.GL_ONE;
            switch (srcType) {
                case BLEND_SRC_ALPHA:
                    srcFactor = GLES30.GL_SRC_ALPHA;
                    break;
                case BLEND_SRC_ONE:
                    srcFactor = GLES30.GL_ONE;
                    break;
            }
            GLES30.glBlendFunc(srcFactor, GLES30.GL_ONE_MINUS_SRC_ALPHA);
        }

        // Triangle list: every 3 vertices form one triangle, so count 6 draws two and GL ignores
        // any remainder.
        GLES30.glDrawArrays(GLES30.GL_TRIANGLES, 0, count);
        GLES30.glFlush();
        // Same cleanup as drawArrays: only the active unit's texture bindings are reset.
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
        GLES30.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);

        if (enableBlend) {
            GLES30.glDisable(GLES30.GL_BLEND);
        }
    }

    /**
     * drawBackgroundColor
     * --------------------
     * 绘制指定区域一种颜色
     *
     * @param x left
     * @param y top
     * @param width area width
     * @param height area height
     * @param r r
     * @param g g
     * @param b b
     * @param a a
     */
    public static void drawBackgroundColor(int x, int y, int width, int height,
                                           float r, float g, float b, float a) {
        // The scissor test restricts glClear to the rectangle, so only that area is filled;
        // glScissor measures x and y from the framebuffer's lower-left corner.
        GLES30.glEnable(GLES30.GL_SCISSOR_TEST);
        GLES30.glScissor(x, y, width, height);
        clear(r, g, b, a);
        // Turned off again so later clears and draws reach the whole target.
        GLES30.glDisable(GLES30.GL_SCISSOR_TEST);
    }

    /**
     * drawElementsTriangles
     * --------------------
     * 绘制着色器属性数组
     *
     * @param indexBuffer 待绘制的数据由该缓冲区中读取，索引缓冲区
     * @param enableBlend 是否开启blend模式
     * @param srcType src type
     * @param vertexSize 绘制点数量
     */
    public static void drawElementsTriangles(int indexBuffer,
                                             boolean enableBlend,
                                             BlendSrcType srcType,
                                             int vertexSize) {
        if (enableBlend) {
            GLES30.glEnable(GLES30.GL_BLEND);
            int srcFactor = GLES30.GL_ONE;
            switch (srcType) {
                case BLEND_SRC_ALPHA:
                    srcFactor = GLES30.GL_SRC_ALPHA;
                    break;
                case BLEND_SRC_ONE:
                    srcFactor = GLES30.GL_ONE;
                    break;
            }
            GLES30.glBlendFunc(srcFactor, GLES30.GL_ONE_MINUS_SRC_ALPHA);
        }

        // The index buffer must be bound before glDrawElements because the last argument 0 is a
        // byte offset into it; vertexSize counts indices, each read as a 32-bit unsigned int, e.g.
        // 6 for two triangles.
        GLES30.glBindBuffer(GLES30.GL_ELEMENT_ARRAY_BUFFER, indexBuffer);
        GLES30.glDrawElements(GLES30.GL_TRIANGLES, vertexSize, GLES30.GL_UNSIGNED_INT, 0);
        GLES30.glFlush();
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
        GLES30.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        // Both buffer targets are unbound so later client-side pointer calls and draws are not
        // read through these buffers.
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);
        GLES30.glBindBuffer(GLES30.GL_ELEMENT_ARRAY_BUFFER, 0);

        if (enableBlend) {
            GLES30.glDisable(GLES30.GL_BLEND);
        }
    }

    /**
     * enable
     * --------------------
     * 启用功能
     *
     * @param cap mode
     */
    public static void enable(ModeCap cap) {
        // Same 0-means-unmapped rule as disable.
        int cap_value = modeCapToCap(cap);
        if (cap_value != 0) {
            GLES30.glEnable(cap_value);
        }
    }

    /**
     * flush
     * --------------------
     * 刷新GL
     */
    public static void flush() {
        // Submits queued commands without blocking, unlike glFinish.
        GLES30.glFlush();
    }

    /**
     * genBuffers
     * --------------------
     * 创建缓存
     *
     * @param size 创建数量
     * @return 创建好的缓存
     */
    public static int[] genBuffers(int size) {
        // Non-positive counts return null instead of an empty array, so callers must null-check
        // before indexing.
        if (size < 1) {
            return null;
        } else {
            int[] ids = new int[size];
            GLES30.glGenBuffers(size, ids, 0);
            return ids;
        }
    }

    /**
     * genFramebuffers
     * --------------------
     * 生成帧缓冲
     *
     * @param textures 纹理对象Id
     * @param width 帧缓冲宽度
     * @param height 帧缓冲高度
     * @return 生成的帧缓冲对象Id
     */
    public static int[] genFramebuffers(int[] textures, int width, int height) {
        // One framebuffer per texture, index for index: framebuffers[i] renders into textures[i].
        int[] framebuffers = new int[textures.length];
        GLES20.glGenFramebuffers(textures.length, framebuffers, 0);
        int[] currentFramebuffer = new int[1];
        // The current binding is saved first so the loop's rebinding can be undone before
        // returning.
        GLES20.glGetIntegerv(GLES30.GL_FRAMEBUFFER_BINDING, currentFramebuffer, 0);
        for (int i = 0; i < textures.length; i++) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[i]);
            // Mip level 0 of each texture becomes color attachment 0 of its framebuffer; the
            // texture needs storage, e.g. from texImage2D, for the framebuffer to be complete.
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, textures[i], 0);
        }
        // Restores the caller's framebuffer and clears the 2D texture binding on the active unit.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, currentFramebuffer[0]);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return framebuffers;
    }

    /**
     * genTextures
     * --------------------
     * 创建纹理
     *
     * @param size 创建数量
     * @param type 纹理类型
     * @return 成功返回纹理id，失败返回null
     */
    public static int[] genTextures(int size, TextureType type) {
        // Same null-for-non-positive rule as genBuffers.
        if (size < 1) {
            return null;
        }

        int[] textures = new int[size];
        GLES30.glGenTextures(size, textures, 0);
        int target;
        // Any value other than TEXTURE_EXTERNAL_OES falls through to GL_TEXTURE_2D.
        switch (type) {
            case TEXTURE_EXTERNAL_OES:
                target = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
                break;
            default:
                target = GLES30.GL_TEXTURE_2D;
                break;
        }

        // Clamp-to-edge wrapping and linear filtering are set on each texture; external OES
        // textures accept only such settings, and a non-mipmap min filter lets a texture with a
        // single level be complete.
        for (int i = 0; i < size; i++) {
            GLES30.glBindTexture(target, textures[i]);
            GLES30.glTexParameteri(target, GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_CLAMP_TO_EDGE);
            GLES30.glTexParameteri(target, GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_CLAMP_TO_EDGE);
            GLES30.glTexParameteri(target, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR);
            GLES30.glTexParameteri(target, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR);
        }

        // The last texture in the array stays bound to the target on the active unit.
        return textures;
    }

    /**
     * getAttribLocation
     * --------------------
     *
     * @param program 程序id
     * @param name 着色器属性名称
     * @return 属性位置
     */
    public static int getAttribLocation(int program, String name) {
        // Returns -1 when the name is not an active attribute of the linked program.
        return GLES30.glGetAttribLocation(program, name);
    }

    /**
     * getBindingFramebuffer
     * --------------------
     *
     * @return 绑定的帧缓存
     */
    public static int getBindingFramebuffer() {
        int[] value = new int[1];
        // 0 means the default framebuffer is bound.
        GLES30.glGetIntegerv(GLES30.GL_FRAMEBUFFER_BINDING, value, 0);
        return value[0];
    }

    /**
     * getDefaultPosition
     * --------------------
     *
     * @return 默认顶点坐标
     */
    public static FloatBuffer getDefaultPosition() {
        synchronized (mAttributeLock) {
            // Both the null check and the build sit inside the lock, so two threads cannot each
            // create a buffer.
            if (mDefaultPosition == null) {
                // position
                final float[] position = new float[] {
                        1.0f, -1.0f,// 右下
                        -1.0f, -1.0f, // 左下
                        1.0f, 1.0f, // 右上
                        -1.0f, 1.0f, // 左上
                };
                // Direct memory in native byte order lets GL read the floats in place; the four xy
                // pairs span clip space from -1 to 1 for drawArrays with count 4 and size 2 in
                // vertexAttribPointer.
                mDefaultPosition = ByteBuffer
                        .allocateDirect(position.length * FLOAT_SIZE_BYTES)
                        .order(ByteOrder.nativeOrder())
                        .asFloatBuffer();
                mDefaultPosition.put(position);
                // put leaves the position at 8, past the data, so it is rewound to make GL read
                // from the first vertex.
                mDefaultPosition.position(0);
            }
        }

        // Every caller gets this same buffer object, so changing its position or contents affects
        // all users.
        return mDefaultPosition;
    }

    /**
     * getDefaultTextureCoordinate
     * --------------------
     *
     * @return 默认纹理坐标
     */
    public static FloatBuffer getDefaultTextureCoordinate() {
        synchronized (mAttributeLock) {
            // Built under the same lock as the position buffer, with the same check-then-build
            // order.
            if (mDefaultTextureCoordinate == null) {
                // texture coordinate
                final float[] texture = new float[] {
                        1.0f, 0.0f, // 右下就是右下
                        0.0f, 0.0f, // 左下就是左下
                        1.0f, 1.0f, // 右上就是右上
                        0.0f, 1.0f, // 左上就是左上
                };
                // Each uv pair matches the position corner at the same index, so (1,-1) samples
                // (1,0) and (-1,1) samples (0,1), with v growing upward.
                mDefaultTextureCoordinate = ByteBuffer
                        .allocateDirect(texture.length * FLOAT_SIZE_BYTES)
                        .order(ByteOrder.nativeOrder())
                        .asFloatBuffer();
                mDefaultTextureCoordinate.put(texture);
                mDefaultTextureCoordinate.position(0);
            }
        }

        // Shared object, as with the default position.
        return mDefaultTextureCoordinate;
    }

    /**
     * getIdentityMatrix
     * --------------------
     *
     * @return 单元矩阵
     */
    public static float[] getIdentityMatrix() {
        synchronized (mUniformLock) {
            if (mIdentityMatrix == null) {
                // Sixteen floats hold a 4x4 column-major matrix, and setIdentityM writes 1 on the
                // diagonal and 0 elsewhere.
                mIdentityMatrix = new float[16];
                Matrix.setIdentityM(mIdentityMatrix, 0);
            }
        }

        // The same array goes to every caller, so writing into it changes the matrix everyone
        // gets.
        return mIdentityMatrix;
    }

    /**
     * getSaturatedColor
     * --------------------
     * 获取有效颜色值
     *
     * @param color 颜色
     * @return color在0.0f到1.0f之间
     */
    public static float getSaturatedColor(float color) {
        // Clamps to [0,1]: -0.2 gives 0.0, 1.5 gives 1.0, 0.4 is unchanged, and NaN stays NaN
        // because Math.max passes it through.
        return Math.min(Math.max(color, 0.0f), 1.0f);
    }

    /**
     * getTextureType
     * --------------------
     *
     * @param samplerType type
     * @return samplerType
     */
    public static TextureType getTextureType(int samplerType) {
        // Maps a sampler type from glGetActiveUniform to its TextureType; any other type, such as
        // a non-sampler uniform, yields null.
        switch (samplerType) {
            case GLES30.GL_SAMPLER_2D:
                return TextureType.TEXTURE_2D;
            case GLES11Ext.GL_SAMPLER_EXTERNAL_OES:
                return TextureType.TEXTURE_EXTERNAL_OES;
            default:
                return null;
        }
    }

    /**
     * getUniformLocation
     * --------------------
     *
     * @param program 程序id
     * @param name 着色器属性名称
     * @return 属性位置
     */
    public static int getUniformLocation(int program, String name) {
        // Returns -1 for an unknown or inactive uniform; GL ignores glUniform calls at location
        // -1, so the setters below accept it.
        return GLES30.glGetUniformLocation(program, name);
    }

    /**
     * linkProgram
     * --------------------
     * 链接程序
     *
     * @param program 程序id
     * @param vShaderSrc 顶点源程序
     * @param fShaderSrc 片段源程序
     * @return 成功返回0, 失败返回-1
     */
    public static int linkProgram(int program, String vShaderSrc, String fShaderSrc) {
        // Unlike createProgram, the program comes from the caller and is never deleted here, even
        // when linking fails.
        if (program != 0
                && vShaderSrc != null
                && fShaderSrc != null) {
            // ret starts at -1 and becomes 0 only after a successful link status, so every break
            // returns -1.
            int ret = -1;
            int vShader = 0;
            int fShader = 0;
            int[] intBuf = new int[1];

            do {
                vShader = GLES30.glCreateShader(GLES30.GL_VERTEX_SHADER);
                // checkGLError throws a RuntimeException on any pending GL error, so this method
                // can throw instead of returning -1, including for errors left by earlier GL
                // calls.
                checkGLError("glCreateShader(GL_VERTEX_SHADER)");
                if (vShader != 0) {
                    GLES30.glShaderSource(vShader, vShaderSrc);
                    checkGLError("glShaderSource(vertexShader)");
                    GLES30.glCompileShader(vShader);
                    checkGLError("glCompileShader(vertexShader)");
                    GLES30.glGetShaderiv(vShader, GLES30.GL_COMPILE_STATUS, intBuf, 0);
                    checkGLError("glGetShaderiv(vertexShader)");
                    // A compile failure breaks out without logging; the shader is still deleted
                    // below.
                    if (intBuf[0] == 0) {
                        break;
                    }
                }

                fShader = GLES30.glCreateShader(GLES30.GL_FRAGMENT_SHADER);
                checkGLError("glCreateShader(GL_FRAGMENT_SHADER)");
                if (fShader != 0) {
                    GLES30.glShaderSource(fShader, fShaderSrc);
                    checkGLError("glShaderSource(fragmentShader)");
                    GLES30.glCompileShader(fShader);
                    checkGLError("glCompileShader(fragmentShader)");
                    GLES30.glGetShaderiv(fShader, GLES30.GL_COMPILE_STATUS, intBuf, 0);
                    checkGLError("glGetShaderiv(fragmentShader)");
                    if (intBuf[0] == 0) {
                        break;
                    }
                }

                GLES30.glAttachShader(program, vShader);
                checkGLError("glAttachShader(vertexShader)");
                GLES30.glAttachShader(program, fShader);
                checkGLError("glAttachShader(fragmentShader)");
                GLES30.glLinkProgram(program);
                checkGLError("glLinkProgram()");
                GLES30.glGetProgramiv(program, GLES30.GL_LINK_STATUS, intBuf, 0);
                checkGLError("glGetProgramiv()");
                // Only a nonzero GL_LINK_STATUS turns ret into 0.
                if (intBuf[0] != 0) {
                    ret = 0;
                }
            } while(false);

            // Attached shaders stay alive with the program after deletion, so the linked program
            // still works.
            if (vShader != 0) {
                GLES30.glDeleteShader(vShader);
                checkGLError("glDeleteShader(vertexShader)");
            }

            if (fShader != 0) {
                GLES30.glDeleteShader(fShader);
                checkGLError("glDeleteShader(fragmentShader)");
            }

            return ret;
        }

        // Reached for program 0 or a null source.
        return -1;
    }

    /**
     * modeCapToCap
     * --------------------
     *
     * @param cap cap
     * @return mode
     */
    private static int modeCapToCap(ModeCap cap) {
        // Values without a mapping return 0, which enable and disable treat as no-op.
        switch (cap) {
            case MODE_CULL_FACE:
                return GLES20.GL_CULL_FACE;
            case MODE_DEPTH_TEST:
                return GLES20.GL_DEPTH_TEST;
            default:
                return 0;
        }
    }

    /**
     * parseAttribAndUniform
     * --------------------
     * 解析着色器属性
     * @param program 程序id
     * @param attribs attrib
     * @param uniforms uniform
     */
    public static void parseAttribAndUniform(int program,
                                             ArrayList<Attrib> attribs,
                                             ArrayList<Uniform> uniforms) {
        // Any invalid argument returns early without touching the lists.
        if (program == 0
                || attribs == null
                || uniforms == null) {
            return;
        }

        // Single-element IntBuffers receive the glGetProgramiv results; length is reused for both
        // counts.
        IntBuffer length = IntBuffer.allocate(1);
        IntBuffer maxNameLength = IntBuffer.allocate(1);
        int bufLength = 0;
        GLES30.glGetProgramiv(program, GLES30.GL_ACTIVE_ATTRIBUTES, length);
        int count = length.get(0);
        // The max name length is queried only when there is something to read, so bufLength stays
        // 0 for a program without active attributes.
        if (count > 0) {
            GLES30.glGetProgramiv(program, GLES30.GL_ACTIVE_ATTRIBUTE_MAX_LENGTH, maxNameLength);
            bufLength = maxNameLength.get(0);
        }
        GLES30.glGetProgramiv(program, GLES30.GL_ACTIVE_UNIFORMS, length);
        int countUniform = length.get(0);
        if (countUniform > 0) {
            GLES30.glGetProgramiv(program, GLES30.GL_ACTIVE_UNIFORM_MAX_LENGTH, maxNameLength);
            int maxLength = maxNameLength.get(0);
            // One name buffer serves both loops, so it is sized for the longer maximum, terminator
            // included: attribute max 12 and uniform max 20 give 20 bytes.
            bufLength = Math.max(bufLength, maxLength);
        }

        int[] nameLength = new int[1];
        int[] size = new int[1];
        int[] type = new int[1];
        byte[] buffer = new byte[bufLength];

        // Active indices run from 0 to count-1 and are not locations; each name is looked up again
        // to get its real location.
        for (int i = 0; i < count; i++) {
            GLES30.glGetActiveAttrib(program, i, bufLength, nameLength, 0, size,
                    0, type, 0, buffer, 0);
            // nameLength receives the name length without the null terminator, so only the name bytes
            // become the String.
            String name = new String(buffer, 0, nameLength[0]);
            attribs.add(new BaseGLUtils.Attrib(name,
                    GLES30.glGetAttribLocation(program, name), size[0],
                    type[0]));
        }

        // Results are appended without clearing the lists, so a second call adds duplicates; an
        // array uniform is listed once, with size set to its element count.
        for (int i = 0; i < countUniform; i++) {
            GLES30.glGetActiveUniform(program, i, bufLength, nameLength, 0, size,
                    0, type, 0, buffer, 0);
            String name = new String(buffer, 0, nameLength[0]);
            uniforms.add(new BaseGLUtils.Uniform(name,
                    GLES20.glGetUniformLocation(program, name), size[0],
                    type[0]));
        }
    }

    /**
     * readPixels
     * --------------------
     * 读取屏幕内容
     *
     * @param x left
     * @param y top
     * @param width width
     * @param height height
     * @param data 读入内容
     */
    public static void readPixels(int x, int y, int width, int height, IntBuffer data) {
        // RGBA unsigned bytes put one pixel in each int, so data needs width*height ints (921,600
        // for 1280x720); rows come back starting from the bottom of the region.
        GLES30.glReadPixels(x, y, width, height, GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE, data);
    }

    /**
     * texImage2D
     * --------------------
     * 上传纹理内容
     *
     * @param texId texture
     * @param width width
     * @param height height
     * @param data pixels
     */
    public static void texImage2D(int texId, int width, int height, Buffer data) {
        // The texture stays bound on the active unit after the upload.
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, texId);
        // Level 0 is stored as RGBA bytes, 4 per pixel, so a 64x64 image needs 16,384 bytes of
        // data.
        GLES30.glTexImage2D(GLES30.GL_TEXTURE_2D, 0, GLES30.GL_RGBA, width, height, 0,
                GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE, data);
    }

    /**
     * texImage2D
     * --------------------
     * 上传纹理内容
     *
     * @param texId texture
     * @param bitmap 图片
     */
    public static void texImage2D(int texId, Bitmap bitmap) {
        // Skips ids of 0 or less and bitmaps that are null or recycled.
        if (texId > 0
                && bitmap != null
                && !bitmap.isRecycled()) {
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, texId);
            // GLUtils takes the internal format and type from the bitmap's own config and uploads
            // level 0.
            GLUtils.texImage2D(GLES30.GL_TEXTURE_2D, 0, bitmap, 0);
        }
    }

    /**
     * uniform1f
     * --------------------
     * 传递uniform值
     *
     * @param location ui位置
     * @param count 传递的值
     */
    public static void uniform1f(int location, float count) {
        // glUniform calls act on the program made current by useProgram, so that call must come
        // first.
        GLES30.glUniform1f(location, count);
    }

    /**
     * uniform1i
     * --------------------
     * 传递uniform值
     *
     * @param location ui位置
     * @param count 传递的值
     */
    public static void uniform1i(int location, int count) {
        // For a sampler the value is a unit index such as 0 or 1, not a GL_TEXTUREn constant.
        GLES30.glUniform1i(location, count);
    }

    /**
     * uniform2fv
     * --------------------
     * 传递uniform值
     *
     * @param location ui位置
     * @param v 传递数组
     */
    public static void uniform2fv(int location, float[] v) {
        // Count 1 uploads one vec2 from v[0] and v[1]; extra elements are not read.
        GLES30.glUniform2fv(location, 1, v, 0);
    }

    /**
     * uniform3fv
     * --------------------
     * 传递uniform值
     *
     * @param location ui位置
     * @param v 传递数组
     */
    public static void uniform3fv(int location, float[] v) {
        // Uploads one vec3 from the first three floats of v.
        GLES30.glUniform3fv(location, 1, v, 0);
    }

    /**
     * uniform4f
     * --------------------
     * 传递uniform值
     *
     * @param location ui位置
     * @param v0 值
     * @param v1 值
     * @param v2 值
     * @param v3 值
     */
    public static void uniform4f(int location, float v0, float v1, float v2, float v3) {
        GLES30.glUniform4f(location, v0, v1, v2, v3);
    }

    /**
     * uniform4fv
     * --------------------
     * 传递uniform值
     *
     * @param location ui位置
     * @param v 传递数组
     */
    public static void uniform4fv(int location, float[] v) {
        // Uploads one vec4 from the first four floats of v.
        GLES30.glUniform4fv(location, 1, v, 0);
    }

    /**
     * uniformMatrix3fv
     * --------------------
     * 传递矩阵
     *
     * @param location 矩阵位置
     * @param count 矩阵
     */
    public static void uniformMatrix3fv(int location, float[] count) {
        // Transpose is false, so the 9 floats must be column-major.
        GLES30.glUniformMatrix3fv(location, 1, false, count, 0);
    }

    /**
     * uniformMatrix4fv
     * --------------------
     * 传递矩阵
     *
     * @param location 矩阵位置
     * @param count 矩阵
     */
    public static void uniformMatrix4fv(int location, float[] count) {
        // Expects 16 column-major floats, the layout android.opengl.Matrix produces.
        GLES30.glUniformMatrix4fv(location, 1, false, count, 0);
    }

    /**
     * uniformTexture
     * --------------------
     * 传递纹理
     *
     * @param location program中纹理位置
     * @param unit 纹理位置
     * @param type 纹理类型
     * @param texture 传递的纹理id
     */
    public static void uniformTexture(int location, int unit, TextureType type, int texture) {
        // unit is an index: unit 2 selects GL_TEXTURE2 here, and the sampler receives the plain
        // value 2.
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0 + unit);
        switch (type) {
            case TEXTURE_2D:
                GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, texture);
                break;
            case TEXTURE_EXTERNAL_OES:
                GLES30.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture);
                break;
            default:
                break;
        }
        // Needs the target program to be current, as with the other uniform setters.
        GLES30.glUniform1i(location, unit);
    }

    /**
     * useProgram
     * --------------------
     * 使用程序
     *
     * @param program 指定程序
     */
    public static void useProgram(int program) {
        // Program 0 makes no program current.
        GLES30.glUseProgram(program);
    }

    /**
     * vertexAttribPointer
     * --------------------
     * 设置顶点着色器属性数组读取方式，目前只支持GL_FLOAT
     *
     * @param location 绑定的attrib
     * @param size 每个顶点的分量数
     * @param data 上传数据的地址
     */
    public static void vertexAttribPointer(int location, int size, FloatBuffer data) {
        // Stride 0 means the floats are tightly packed, size per vertex; this reads client memory
        // only while no buffer is bound to GL_ARRAY_BUFFER.
        GLES20.glVertexAttribPointer(location, size, GLES20.GL_FLOAT, false, 0, data);
        // Enabling after the pointer is set makes the next draw read this attribute from data.
        GLES20.glEnableVertexAttribArray(location);
    }

    /**
     * viewport
     * --------------------
     * 设置视窗
     *
     * @param x start
     * @param y top
     * @param width width
     * @param height height
     */
    public static void viewport(int x, int y, int width, int height) {
        // Maps clip space -1..1 onto this pixel rectangle from the lower-left:
        // viewport(0,0,720,1280) puts clip (0,0) at pixel (360,640).
        GLES30.glViewport(x, y, width, height);
    }

    /**
     * vertexAttribPointer
     * --------------------
     * 设置顶点着色器属性数组读取方式，目前只支持GL_FLOAT
     *
     * @param location 绑定的attrib
     * @param size 每个顶点的分量数
     * @param stride 每个顶点的长度
     * @param data 上传数据的地址
     */
    public static void vertexAttribPointer(int location, int size, int stride, FloatBuffer data) {
        // Stride is the byte distance between vertex starts: interleaved xy and uv floats give 4*4
        // = 16.
        GLES20.glVertexAttribPointer(location, size, GLES20.GL_FLOAT, false, stride, data);
        GLES20.glEnableVertexAttribArray(location);

    }

    /**
     * vertexAttribPointer
     * --------------------
     * 设置顶点着色器属性数组读取方式，目前只支持GL_FLOAT,需拥有VBO
     * @param vbo vbo
     * @param location 绑定的attrib
     * @param size 每个顶点的分量数
     * @param stride 每个顶点的长度
     * @param offset 偏移量
     */
    public static void vertexAttribPointer(int vbo, int location, int size, int stride, int offset) {
        // vbo 0 leaves the current binding in place, so the offset then refers to whatever buffer
        // is bound; a nonzero vbo stays bound after return.
        if (vbo != 0) {
            GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, vbo);
        }
        // offset is in bytes inside the bound buffer, e.g. 8 skips two position floats to reach
        // uv.
        GLES30.glVertexAttribPointer(location, size, GLES20.GL_FLOAT, false, stride, offset);
        GLES20.glEnableVertexAttribArray(location);
    }

    /**
     * 按指定模式绘制数组
     * --------------------
     *
     * @param modeCap 绘制模式
     * @param first first
     * @param count count
     */
    public static void drawArrays(int modeCap, int first, int count) {
        // Raw draw with no blending, flush or texture unbinding, unlike the other drawArrays
        // overload.
        GLES30.glDrawArrays(modeCap, first, count);
    }

    /**
     * Runs the three-list parse, then gives each sampler uniform, in list order, the next texture
     * unit from 0; non-sampler uniforms get none. A sampler2D, a mat4 and a samplerExternalOES
     * receive units 0 and 1. The loop covers the whole uniforms list, including entries the caller
     * added before.
     */
    public static void parseAttribAndUniform(int program,
                                             ArrayList<Attrib> attribs,
                                             ArrayList<Uniform> uniforms,
                                             ArrayList<Texture> textures) {
        parseAttribAndUniform(program, attribs, uniforms);
        if (uniforms != null && textures != null) {
            int unit = 0;
            for (Uniform uniform : uniforms) {
                // -1 marks a non-sampler type; only two sampler types map to a target.
                int target = -1;
                switch (uniform.type) {
                    case GLES30.GL_SAMPLER_2D:
                        target = GLES30.GL_TEXTURE_2D;
                        break;
                    case GLES11Ext.GL_SAMPLER_EXTERNAL_OES:
                        target = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
                        break;
                }
                if (target != -1) {
                    textures.add(new Texture(uniform.location, unit, target));
                    unit++;
                }
            }
        }
    }

    /**
     * 归一化角度
     * 角度在-360到360之间
     * @param angle angle
     * @return angle
     */
    public static float normalizeAngle(float angle) {
        // Removes whole turns while keeping the sign, leaving the open range (-360, 360): 725
        // becomes 5, -720 becomes 0, and 360 becomes 0.
        while (angle >= 360.0f) {
            angle -= 360.0f;
        }
        while (angle <= -360.0f) {
            angle += 360.0f;
        }
        return angle;
    }
}
