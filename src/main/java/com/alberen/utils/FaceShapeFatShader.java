/*
 * Extends CopyShader with a swappable fragment program and face data. The constructor installs an
 * internal ShaderCb on the parent, and the overridden setShaderListener keeps a caller's listener
 * behind it. draw(texture, face, w, h) fills the point array and size, which the internal callback
 * uploads as uniforms. reloadLiquifyShader rebuilds the program with the styles remembered from
 * the last init.
 */
package com.alberen.utils;

import android.graphics.PointF;
import android.opengl.GLES20;

/**
 * The face-reshape (liquify) pass: a CopyShader whose fragment shader is a liquify program given
 * at run time; it gets the face's points (uFacePoints, in 0..1 of the picture, with uPointCount)
 * and the picture's size (uImageSize). Without a liquify program it copies the picture.
 */
public class FaceShapeFatShader extends CopyShader {
    private static final int MAX_POINTS = 106;

    private String m_liquify = "";
    private int m_texture_style = 1;
    private int m_copy_style = VBOShader.COPY_DIRECT;
    private ShaderCb m_outer_cb;
    private final float[] m_points = new float[MAX_POINTS * 2];
    private int m_point_count = 0;
    private float m_width = 1f, m_height = 1f;
    private int mPointsLoc = -1, mCountLoc = -1, mSizeLoc = -1;

    public FaceShapeFatShader(int coord_style) {
        super(coord_style);
        // Registered through super so that the override below cannot replace it. Each callback
        // does this class's work first, then defers to m_outer_cb when one is set.
        super.setShaderListener(new ShaderCb() {
            @Override
            public String getVertexShader() {
                return m_outer_cb != null ? m_outer_cb.getVertexShader() : "";
            }

            @Override
            public String getFragmentShader(int iTex) {
                // A non-empty liquify source takes precedence over the outer listener's fragment
                // shader for every texture style.
                if (!m_liquify.isEmpty()) return m_liquify;
                return m_outer_cb != null ? m_outer_cb.getFragmentShader(iTex) : "";
            }

            @Override
            public int init_additional_parame(int program) {
                // Each location is -1 when the program lacks that uniform, which the checks in
                // set_additional_parame rely on.
                mPointsLoc = GLES20.glGetUniformLocation(program, "uFacePoints");
                mCountLoc = GLES20.glGetUniformLocation(program, "uPointCount");
                mSizeLoc = GLES20.glGetUniformLocation(program, "uImageSize");
                return m_outer_cb != null ? m_outer_cb.init_additional_parame(program) : 0;
            }

            @Override
            public int set_additional_parame() {
                // Points are skipped when none are known, but the count is still sent, so a
                // program reading uPointCount sees 0.
                if (mPointsLoc >= 0 && m_point_count > 0) {
                    GLES20.glUniform2fv(mPointsLoc, m_point_count, m_points, 0);
                }
                if (mCountLoc >= 0) GLES20.glUniform1i(mCountLoc, m_point_count);
                if (mSizeLoc >= 0) GLES20.glUniform2f(mSizeLoc, m_width, m_height);
                return m_outer_cb != null ? m_outer_cb.set_additional_parame() : 0;
            }

            @Override
            public int draw_end() {
                return m_outer_cb != null ? m_outer_cb.draw_end() : 0;
            }
        });
    }

    @Override
    public void setShaderListener(ShaderCb shader_cb) {
        m_outer_cb = shader_cb;
    }

    @Override
    public int init(int texture_style, int copy_style) {
        // Kept so reloadLiquifyShader can rebuild with the same styles.
        m_texture_style = texture_style;
        m_copy_style = copy_style;
        return super.init(texture_style, copy_style);
    }

    /** Swaps in another liquify program (empty: plain copy) and rebuilds; 0 or below 0. */
    public int reloadLiquifyShader(String fragment) {
        // Null is stored as empty, which hands the fragment choice back to the outer listener on
        // the rebuild.
        m_liquify = fragment == null ? "" : fragment;
        super.release();
        return super.init(m_texture_style, m_copy_style);
    }

    /** Draws the picture reshaped around the face points (null: no face) of a width x height frame. */
    public int draw(int texture, PointF[] face, int width, int height) {
        // Reset on every call, so a null face or a bad size sends no points from an earlier frame.
        // The last known size stays as it was.
        m_point_count = 0;
        if (face != null && width > 0 && height > 0) {
            m_point_count = Math.min(face.length, MAX_POINTS);
            for (int i = 0; i < m_point_count; i++) {
                // Pixel coordinates become fractions of the frame: a point at (540, 960) in a 1080
                // x 1920 frame is stored as (0.5, 0.5). At most 106 points are kept.
                m_points[i * 2] = face[i].x / width;
                m_points[i * 2 + 1] = face[i].y / height;
            }
            m_width = width;
            m_height = height;
        }
        return draw(texture);
    }
}
