/*
 * Collects static GL helpers used by the shaders, plus one instance role: holding the quad in a
 * buffer that setPointer binds to a program's attributes. The static helpers map a style to its GL
 * target, create and configure textures, and upload bitmaps or raw pixels. They also compute
 * aspect-preserving scales, rotate points about a pivot, and write the bound framebuffer to a PNG
 * file. Most return 0 on success and a negative value on failure, using GlUtil.checkGlError for GL
 * errors.
 */
package com.alberen.utils;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.ralrito.utils.LogDebug;
import com.renroza.GlUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Texture and geometry helpers of the render engine. Texture styles: 0 an external (camera)
 * texture, 1 a 2D texture, 2 a cube map. An instance holds the quad that a shader draws as a
 * triangle strip: four vertices of x, y, z, u, v.
 */
public class ShaderUtils {
    private static final String TAG = "ShaderUtils";
    private static final int FLOAT_SIZE = 4;
    private static final int STRIDE = 5 * FLOAT_SIZE;
    /**
     * The vertex order bottom-left, bottom-right, top-left, top-right forms two triangles in a
     * strip that covers clip space -1..1. u and v run 0..1 in the same directions as x and y.
     */
    private static final float[] QUAD = {
            -1f, -1f, 0f, 0f, 0f,
            1f, -1f, 0f, 1f, 0f,
            -1f, 1f, 0f, 0f, 1f,
            1f, 1f, 0f, 1f, 1f,
    };

    private FloatBuffer m_buffer;

    public ShaderUtils(int style) {
        // The buffer is direct and in native byte order because GL reads client-side attribute
        // data straight from its memory.
        m_buffer = ByteBuffer.allocateDirect(QUAD.length * FLOAT_SIZE).order(ByteOrder.nativeOrder()).asFloatBuffer();
        m_buffer.put(QUAD).position(0);
    }

    public FloatBuffer get_buffer() {
        return m_buffer;
    }

    /** Points the position (x, y, z) and texture (u, v) attributes at the quad; 0 or below 0. */
    public int setPointer(FloatBuffer buffer, int positionHandle, int coordHandle) {
        buffer.position(0);
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, STRIDE, buffer);
        GLES20.glEnableVertexAttribArray(positionHandle);
        // glVertexAttribPointer starts reading at the buffer's position, so position 3 skips x, y
        // and z and the texture attribute begins at u. The 20-byte stride steps over one whole
        // vertex for both attributes.
        buffer.position(3);
        GLES20.glVertexAttribPointer(coordHandle, 2, GLES20.GL_FLOAT, false, STRIDE, buffer);
        GLES20.glEnableVertexAttribArray(coordHandle);
        buffer.position(0);
        return GlUtil.checkGlError("setPointer");
    }

    public void release() {
        m_buffer = null;
    }

    /** The GL target of a texture style. */
    static int s_target(int style) {
        // Style 1 and any unknown style fall through to GL_TEXTURE_2D.
        switch (style) {
            case 0:
                return GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
            case 2:
                return GLES20.GL_TEXTURE_CUBE_MAP;
            default:
                return GLES20.GL_TEXTURE_2D;
        }
    }

    /** Makes textures.length textures into the array; the first id, or -1. */
    public static int s_genTexId(int style, int[] textures) {
        if (textures == null || textures.length == 0) return -1;
        GLES20.glGenTextures(textures.length, textures, 0);
        if (GlUtil.checkGlError("glGenTextures") < 0) return -1;
        // Each texture is bound to the style's target so its parameters can be set, which leaves
        // the last texture bound on return.
        for (int texture : textures) {
            GLES20.glBindTexture(s_target(style), texture);
            if (s_setTexParam(style) < 0) return -1;
        }
        return textures[0];
    }

    /** Linear filtering, edges clamped, for the texture bound to the style's target. */
    public static int s_setTexParam(int style) {
        int target = s_target(style);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return GlUtil.checkGlError("s_setTexParam");
    }

    /** Uploads the bitmap into the texture. */
    public static int s_texImage2D(int style, int texture, Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) return -1;
        int target = s_target(style);
        GLES20.glBindTexture(target, texture);
        GLUtils.texImage2D(target, 0, bitmap, 0);
        return GlUtil.checkGlError("s_texImage2D");
    }

    /** Uploads RGBA pixels of the given size into the texture. */
    public static int s_texImage2D(int style, int texture, int width, int height, Buffer pixels) {
        if (pixels == null || width <= 0 || height <= 0) return -1;
        int target = s_target(style);
        GLES20.glBindTexture(target, texture);
        // Rewinds so the upload reads from the first pixel whatever the caller's position was. The
        // buffer must hold width x height x 4 bytes.
        pixels.position(0);
        GLES20.glTexImage2D(target, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        return GlUtil.checkGlError("s_texImage2D");
    }

    /**
     * The x and y scale that shows a source of srcWidth x srcHeight in a window of dstWidth x
     * dstHeight without distortion: mode 0 fits it all in (one scale is 1, the other at most 1),
     * mode 1 fills the window (one scale is 1, the other at least 1). 0, or -1 for bad sizes.
     */
    public static int s_get_window_scale(int mode, int dstWidth, int dstHeight, int srcWidth, int srcHeight, PointF scale) {
        // The scale is set to (1, 1) on any bad input, so callers get a neutral scale along with
        // -1.
        if (srcWidth <= 0 || srcHeight <= 0) {
            scale.set(1f, 1f);
            return -1;
        }
        return s_get_window_scale(mode, dstWidth, dstHeight, (float) srcWidth / srcHeight, scale);
    }

    /** As above, for a source of the given aspect ratio (width / height). */
    public static int s_get_window_scale(int mode, int dstWidth, int dstHeight, float srcRatio, PointF scale) {
        if (dstWidth <= 0 || dstHeight <= 0 || srcRatio <= 0) {
            scale.set(1f, 1f);
            return -1;
        }
        float dstRatio = (float) dstWidth / dstHeight;
        // Worked case: a 1920 x 1080 source (ratio 1.778) in a 1080 x 1920 window (ratio 0.5625)
        // is the wider one. Mode 0 then gives (1, 0.316) so that it all fits, and mode 1 gives
        // (3.16, 1) so that it fills the window.
        boolean srcWider = srcRatio > dstRatio;
        if (mode == 0) {
            scale.set(srcWider ? 1f : srcRatio / dstRatio, srcWider ? dstRatio / srcRatio : 1f);
        } else if (mode == 1) {
            scale.set(srcWider ? srcRatio / dstRatio : 1f, srcWider ? 1f : dstRatio / srcRatio);
        } else {
            // Modes other than 0 and 1 leave the source unscaled and still return 0.
            scale.set(1f, 1f);
        }
        return 0;
    }

    /** The direction of (dx, dy) in degrees, 0 to 360 counter-clockwise from +x. */
    public static float s_getRotation(double dx, double dy) {
        double degrees = Math.toDegrees(Math.atan2(dy, dx));
        // atan2 gives -180..180, and adding 360 to negative results moves the range to 0..360, so
        // (0, -1) gives 270 instead of -90.
        return (float) (degrees < 0 ? degrees + 360 : degrees);
    }

    /**
     * Writes into out each point of in turned about the pivot by -degrees (tmp is scratch
     * space); 0, or -1 when the arrays do not match.
     */
    public static int s_rotate_point(PointF[] in, PointF pivot, float degrees, PointF tmp, PointF[] out) {
        // in and out may be the same array, since in[i] is read into tmp before out[i] is written.
        if (in == null || out == null || out.length < in.length || pivot == null) return -1;
        float px = pivot.x, py = pivot.y;
        for (int i = 0; i < in.length; i++) {
            tmp.x = in[i].x - px;
            tmp.y = in[i].y - py;
            float len = tmp.length();
            // Each offset becomes a length and an angle, the angle is reduced by degrees, and the
            // point is rebuilt. (1, 0) about (0, 0) with degrees 90 has angle 0, which becomes
            // -90, so the point lands at (0, -1): a clockwise turn when y points up.
            double angle = Math.toRadians(s_getRotation(tmp.x, tmp.y) - degrees);
            out[i].x = (float) Math.cos(angle) * len + px;
            out[i].y = (float) Math.sin(angle) * len + py;
        }
        return 0;
    }

    /** Saves the current framebuffer's pixels (width x height) as a PNG, rows as GL reads them. */
    public static int s_savebitmapNoFlip(String path, int width, int height) {
        if (path == null || width <= 0 || height <= 0) return -1;
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        // glReadPixels reads from the bottom-left, so the PNG's first row is the framebuffer's
        // bottom row and the saved image appears upside down.
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        pixels.position(0);
        bitmap.copyPixelsFromBuffer(pixels);
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return 0;
        } catch (IOException e) {
            LogDebug.e(TAG, "s_savebitmapNoFlip failed: " + path, e);
            return -1;
        } finally {
            // The bitmap is recycled on success and on failure, after compress has finished with
            // it.
            bitmap.recycle();
        }
    }
}
