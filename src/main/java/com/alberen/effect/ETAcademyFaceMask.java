/*
 * Builds a normalized face bounding box from landmark points. computeAABB divides each point by
 * the image size and grows the box held by the ETBaseFaceMask parent. It then copies that box into
 * m_finalAABB, raises its top edge by half the box height and clamps it to 0..1. With no face, or
 * after any step reports a negative code, the result falls back to the all-zero default box.
 * getAABB hands out the live object, which the next computeAABB overwrites.
 */
package com.alberen.effect;

import android.graphics.PointF;

import com.ralrito.utils.LogDebug;

public class ETAcademyFaceMask extends ETBaseFaceMask {
    private static final String TAG = "ETAcademyFaceMask";
    private static final float ENTEND_WIDTH = 1.2f;
    private static final float EXTEND_HEIGHT = 1.2f;
    private static final float FORHEAD_SCALE = 0.5f;
    /**
     * Result box; it starts as the all-zero default, so getAABB is usable before the first
     * computeAABB.
     */
    private ETFaceAABB m_finalAABB = new ETFaceAABB();

    public ETAcademyFaceMask() {
        m_finalAABB.setDefault();
    }

    /**
     * Resets the parent's box to its sentinels first so earlier frames don't leak in. Dividing by
     * image size puts in-image points in 0..1, e.g. (320, 240) in a 640x480 image becomes (0.5,
     * 0.5).
     */
    private int priComputeBaseAABB(PointF[] points, int imgWidth,
            int imgHeight) {
        super.reset();
        for (int i = 0; i < points.length; ++i) {
            float x = points[i].x / imgWidth;
            float y = points[i].y / imgHeight;
            super.computeX(x);
            super.computeY(y);
        }
        return 0;
    }

    /**
     * Scales both half-extents by 1.2 about the centre: x of 0.2..0.6 has centre 0.4 and
     * half-length 0.2, which becomes 0.24, giving 0.16..0.64.
     */
    private int priExtendAABB() {
        float lenX = (m_finalAABB.getMaxX() - m_finalAABB.getMinX()) * 0.5f;
        float lenY = (m_finalAABB.getMaxY() - m_finalAABB.getMinY()) * 0.5f;
        if (lenX <= 0.f || lenY <= 0.f) {
            LogDebug.e(TAG, "lenx or leny <= 0.f");
            return -1;
        }
        float centerX = (m_finalAABB.getMaxX() + m_finalAABB.getMinX()) * 0.5f;
        float centerY = (m_finalAABB.getMaxY() + m_finalAABB.getMinY()) * 0.5f;
        lenX *= ENTEND_WIDTH;
        lenY *= EXTEND_HEIGHT;
        m_finalAABB.setMinX(centerX - lenX);
        m_finalAABB.setMaxX(centerX + lenX);
        m_finalAABB.setMinY(centerY - lenY);
        m_finalAABB.setMaxY(centerY + lenY);
        return 0;
    }

    private int priExtendForehead() {
        float lenY = m_finalAABB.getMaxY() - m_finalAABB.getMinY();
        if (lenY <= 0.f) {
            LogDebug.e(TAG, "face length is <= 0.f");
        } else {
            // Moves only the top edge: minY 0.3 and maxY 0.7 give length 0.4 and a new minY of
            // 0.1; a negative result is later cut to 0 by clamp.
            m_finalAABB.setMinY(m_finalAABB.getMinY() - lenY * FORHEAD_SCALE);
        }
        return 0;
    }

    public int computeAABB(boolean bFace, PointF[] points, int imgWidth,
            int imgHeight) {
        int ret = 0;
        final String function = "computeAABB";
        if (imgWidth <= 0 || imgHeight <= 0) {
            LogDebug.e(TAG, "param width height scale is error");
            ret = -1;
        } else {
            if (!bFace) {
                LogDebug.i(TAG, "this is no face, use default");
                m_finalAABB.setDefault();
                ret = 0;
            } else {
                ret = priComputeBaseAABB(points, imgWidth, imgHeight);
                if (ret < 0) {
                    LogDebug.e(TAG, "priComputeBaseAABB error");
                } else {
                    m_finalAABB.copy(super.getBaseAABB());
                    m_finalAABB.printLog(function);
                    ret = priExtendForehead();
                    if (ret >= 0) {
                        m_finalAABB.printLog("extendForeHead");
                        m_finalAABB.clamp();
                    }
                }
            }
        }
        if (ret < 0) {
            m_finalAABB.setDefault();
        }
        m_finalAABB.printLog("final");
        return ret;
    }

    public ETFaceAABB getAABB() {
        return m_finalAABB;
    }
}
