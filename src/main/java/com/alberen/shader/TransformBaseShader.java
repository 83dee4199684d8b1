/*
 * Moves and zooms the drawn rectangle by building a vertex matrix and handing it to the base rect
 * shader. m_inMat holds the committed transform and m_outMat holds it with the latest delta
 * applied. Each setter rebuilds m_outMat from m_inMat and, when asked, commits it.
 */
package com.alberen.shader;

import com.badlogic.gdx.math.Matrix4;

public class TransformBaseShader extends BaseRectShaderFBO {
    private static final String TAG = "TransformBaseShader";

    private float           m_scaleX            = 1.0f;
    private float           m_scaleY            = 1.0f;

    public Matrix4          m_tmpMat1           = new Matrix4();
    public Matrix4          m_scaleMat          = new Matrix4();
    public Matrix4          m_tmpMat2           = new Matrix4();
    public Matrix4          m_inMat             = new Matrix4();
    public Matrix4          m_outMat            = new Matrix4();


    /**
     * A delta of 0.25 with m_scaleX 1 moves by 0.5 in the -1 to 1 space, and with m_scaleX 2 by
     * 0.25. The translation is applied after m_inMat.
     */
    private void priGetPosition(float delta_x, float delta_y, Matrix4 inMat, Matrix4 outMat){
       //GLES20中的坐标，中心为（0， 0）的四方形，从-1到1
       float pos_x = delta_x * 2 / m_scaleX;
       float pos_y = delta_y * 2 / m_scaleY;
       m_tmpMat1.idt();
       m_tmpMat1.translate(pos_x, pos_y, 0.0f);
       outMat.set(m_tmpMat1);
       outMat.mul(inMat);
    }

    /**
     * The result is T(p)·S·T(-p)·inMat, zooming about the point p; a center of 0.75 gives p = 0.5.
     */
    private void priGetScale(float center_x, float center_y, float delta_scale, Matrix4 inMat, Matrix4 outMat){
        //GLES20中的坐标，中心为（0， 0）的四方形，从-1到1
        float pos_x = (center_x - 0.5f) * 2 / m_scaleX;
        float pos_y = (center_y - 0.5f) * 2 / m_scaleY;

        m_tmpMat1.idt();
        m_tmpMat1.translate(-pos_x, -pos_y, 0.0f);
        m_scaleMat.idt();
        m_scaleMat.scl(delta_scale);
        m_scaleMat.mul(m_tmpMat1);
        m_tmpMat2.idt();
        m_tmpMat2.translate(pos_x, pos_y, 0.0f);
        m_tmpMat2.mul(m_scaleMat);
        outMat.set(m_tmpMat2);
        outMat.mul(inMat);
    }

    /**
     * Without committing, the next call starts again from the same m_inMat. At scale 1, two
     * uncommitted setPosition(0.1) calls therefore leave a move of 0.2, not 0.4.
     */
    private void priSetVertexMatrix(boolean bCurrentToInMat){
        if(bCurrentToInMat) {
            m_inMat.set(m_outMat);
        }
        super.getBaseRectShader().setVertexMat(m_outMat.val);
    }

    public void setScale(float x, float y){
        m_scaleX = x;
        m_scaleY = y;
    }

    public void setPosition(float delta_x, float delta_y, boolean bCurrentToInMat){
        priGetPosition(delta_x, delta_y, m_inMat, m_outMat);
        priSetVertexMatrix(bCurrentToInMat);
    }

    public void setScale(float center_x, float center_y, float delta_scale, boolean bCurrentToInMat){
        priGetScale(center_x, center_y, delta_scale, m_inMat, m_outMat);
        priSetVertexMatrix(bCurrentToInMat);
    }
}
