/*
 * Builds a triangle-fan mesh of a face outline from a landmark array so the face can be drawn
 * upright. proc flips the points' y axis and rotates that copy about a center landmark until the
 * midpoint of two eye landmarks lies straight above it. It then normalizes both the original and
 * the rotated sets by the image size and gathers 31 outline points from each. The rotated outline
 * is stretched to fill the unit square and becomes clip-space vertices, while the unrotated
 * outline becomes texture coordinates. Working arrays are allocated once and reused, so the
 * getters return live arrays that each proc call overwrites.
 */
package com.alberen.utils;

import android.graphics.PointF;

import com.ralrito.utils.LogDebug;

/**
 * 提取脸型轮廓数据
 */
public class FaceDriftContour {

    private static final String TAG = "FaceDriftProc";
    private static final int g_QH_PCNT_EyeBrow_Offset = 19;
    private static final int LEFT_EYE = 39;
    private static final int RIGHT_EYE = 57;
    private static final int MAXILLARIA = 9;    // 上颚部中心
    private static final int T_COOR_CNT = 31;
    private static final int VERTEX_COOD_SIZE = 3;
    private static final int TEXTURE_COOD_SIZE = 2;

    private PointF[] mRotatePt = null;
    private PointF[] mTextureOutlinePt = null;
    private PointF[] mVertetOutlinePt = null;
    /**
     * Index of the point that set each extreme in the last pri_getMaxVal pass, in the order minX,
     * minY, maxX, maxY.
     */
    private int[] mTestIdx = new int[4];
    /**
     * Bounds of the current vertex outline; pri_getMaxVal resets and fills them, and pri_coord_map
     * divides by their extents.
     */
    private float m_minX = 1.0f;
    private float m_maxX = 0.0f;
    private float m_minY = 1.0f;
    private float m_maxY = 0.0f;
    private PointF m_pot = new PointF();
    /**
     * A fan over 31 points has 29 triangles, so this holds 87 indices.
     */
    private int[] mCoordIndix = new int[3 * (T_COOR_CNT - 2)];
    /**
     * 31 points times (x, y, z) gives 93 floats.
     */
    private float[] mVertexCoord = new float[VERTEX_COOD_SIZE * T_COOR_CNT];
    private float[] mTextureCoord = new float[TEXTURE_COOD_SIZE * T_COOR_CNT];

    public FaceDriftContour() {
        setCoordIdx();

        // pri_flip writes one entry per input point, so the array passed to proc must hold at most
        // 95 points.
        mRotatePt = new PointF[95];
        for (int i = 0; i < 95; i++) {
            mRotatePt[i] = new PointF();
        }
        mTextureOutlinePt = new PointF[T_COOR_CNT];
        for (int i = 0; i < T_COOR_CNT; i++) {
            mTextureOutlinePt[i] = new PointF();
        }
        mVertetOutlinePt = new PointF[T_COOR_CNT];
        for (int i = 0; i < T_COOR_CNT; i++) {
            mVertetOutlinePt[i] = new PointF();
        }
    }

    // 获取人脸倾斜角度
    // CASE1: 脸部右上角
    // CASE2: 脸部右下角
    // CASE3: 脸部左下角
    // CASE4: 脸部左上角
    private double getFaceAngle(PointF pointLeftEye, PointF pointRightEye, int x) {
        // b stays 0 when both eyes have the same y, so level eyes give 0 degrees; e.g. left (0,10)
        // and right (10,0) give atan(10/10) = 45 degrees.
        double b = 0.0;
        float lex = pointLeftEye.x;
        float ley = pointLeftEye.y;
        float rex = pointRightEye.x;
        float rey = pointRightEye.y;

        if (ley > rey) {//左眼low
            if (lex < rex) {
                b = Math.atan((ley - rey) / (rex - lex));
            } else {
                return 90 + Math.atan((lex - rex) / (ley - rey)) * 180 / Math.PI;
            }
        } else if (ley < rey) {//左眼high
            if (lex < rex) {
                b = Math.atan((ley - rey) / (rex - lex));//返回值是弧度，转换公式(弧度转角度)
            } else {
                return -90 - Math.atan((lex - rex) / (rey - ley)) * 180 / Math.PI;
            }
        }
        b = b * 180 / Math.PI;
        return b;
    }

    private void getHeadOutlinePoints(PointF[] srcPot, PointF[] dstPot) {
        int i = 0;
        // Copies source points 0..18 to outline slots 0..18; the next loops append 34 down to 29
        // and then 24 down to 19, which fills exactly 31 = T_COOR_CNT slots.
        for (int ii = 0; ii < g_QH_PCNT_EyeBrow_Offset; i++, ii++) {
            dstPot[i].x = srcPot[ii].x;
            dstPot[i].y = srcPot[ii].y;
        }
        for (int ii = 34; ii >= 29; ii--, i++) {
            dstPot[i].x = srcPot[ii].x;
            dstPot[i].y = srcPot[ii].y;
        }
        for (int ii = 24; ii >= 19; i++, ii--) {
            dstPot[i].x = srcPot[ii].x;
            dstPot[i].y = srcPot[ii].y;
        }
    }

    // Return the angle of the vector (px, py) measured from the x-axis, in degrees
    // Returns angle in range: [0.0f, 360.0f)
    private float getRotation(double px, double py) {
        if (px == 0.0 || py == 0.0) {
            LogDebug.i(TAG, "getRotation == 0dx " + px + " dy " + py);
        }

        // Each component is shifted by 0.001, or by 0.002 if that shift would give exactly zero,
        // so neither ends at zero and one of the quadrant branches below always applies.
        if (px + 0.001 == 0.0) {
            LogDebug.i(TAG, "getRotation (dx + 0.001) == 0.0 ");
            px += 0.002;
        } else {
            px += 0.001;
        }

        if (py + 0.001 == 0.0) {
            LogDebug.i(TAG, "getRotation (dy + 0.001) == 0.0 ");
            py += 0.002;
        } else {
            py += 0.001;
        }

        // atan2 of the absolute values gives the reference angle in [0,90], which the quadrant
        // branches unfold; e.g. (-1, 1) gives 45, and quadrant II turns it into 135.
        double theta = Math.atan2(Math.abs(py), Math.abs(px));
        theta = Math.toDegrees(theta);

        if (px > 0 && py > 0) {// quadrant Ⅰ
        } else if (px < 0 && py > 0) {// quadrant Ⅱ
            theta = 180 - theta;
        } else if (px < 0 && py < 0) {// quadrant Ⅲ
            theta = 180 + theta;
        } else if (px > 0 && py < 0) {// quadrant Ⅳ
            theta = 360 - theta;
        }

        return (float) theta;
    }

    // Return the angle between the midpoint of two points, seen from a center point, and the y-axis
    // in counter-clockwise direction. Returns value from [0,360).
    private float get_angle_ccw_y(PointF[] pnt, int px, int py, int cx) {
        // The vector runs from the center point to the midpoint of the two points; subtracting 90
        // measures it from the +y axis, e.g. a midpoint straight above the center gives about 90 -
        // 90 = 0.
        double tx = (pnt[px].x + pnt[py].x) / 2.0 - pnt[cx].x;
        double ty = (pnt[px].y + pnt[py].y) / 2.0 - pnt[cx].y;
        return (getRotation(tx, ty) - 90 + 360) % (360);
    }

    /**
     * Works in place; with bFlip the y axis is also turned from top-down to bottom-up, e.g. height
     * 720 and y 180 give (720 - 180) / 720 = 0.75.
     */
    private void pri_Normalize(PointF[] pfAr, boolean bFlip, int width, int height) {
        for (int i = 0; i < pfAr.length; i++) {
            pfAr[i].x /= width;
            if (bFlip) {
                pfAr[i].y = (height - pfAr[i].y) / height;
            } else {
                pfAr[i].y /= height;
            }
        }
    }

    private int pri_coord_compute() {
        for (int i = 0; i < T_COOR_CNT; i++) {
            // Maps the [0,1] outline into clip space [-1,1], e.g. 0.25 becomes -0.5; z is fixed at
            // 0.
            mVertexCoord[i * VERTEX_COOD_SIZE] = (mVertetOutlinePt[i].x * 2) - 1;
            mVertexCoord[i * VERTEX_COOD_SIZE + 1] = (mVertetOutlinePt[i].y * 2) - 1;
            mVertexCoord[i * VERTEX_COOD_SIZE + 2] = 0.0f;
        }

        for (int i = 0; i < T_COOR_CNT; i++) {
            mTextureCoord[i * TEXTURE_COOD_SIZE] = mTextureOutlinePt[i].x;
            mTextureCoord[i * TEXTURE_COOD_SIZE + 1] = mTextureOutlinePt[i].y;
        }

        return 0;
    }

    private void pri_coord_map(PointF[] srcPot, PointF[] dstPot) {
        for (int i = 0; i < srcPot.length; i++) {
            // proc only calls this after pri_getMaxVal returned 0, so neither extent is zero;
            // source and destination may be the same array.
            dstPot[i].x = (srcPot[i].x - m_minX) / (m_maxX - m_minX);
            dstPot[i].y = (srcPot[i].y - m_minY) / (m_maxY - m_minY);
        }
    }

    private void pri_flip(PointF[] in, PointF[] out, int height) {
        for (int i = 0; i < in.length; i++) {
            out[i].x = in[i].x;
            out[i].y = height - in[i].y;
        }
    }

    private int pri_getMaxVal(PointF[] potArray) {
        int nErr = 0;
        // These starting values assume points in [0,1]; a point outside that range still widens
        // the bounds because every comparison updates them.
        m_minX = 1.0f;
        m_maxX = 0.0f;
        m_minY = 1.0f;
        m_maxY = 0.0f;
        for (int i = 0; i < potArray.length; i++) {
            float x = potArray[i].x;
            float y = potArray[i].y;

            if (m_minX > x) {
                m_minX = x;
                mTestIdx[0] = i;
            }
            if (m_minY > y) {
                m_minY = y;
                mTestIdx[1] = i;
            }
            if (m_maxX < x) {
                m_maxX = x;
                mTestIdx[2] = i;
            }
            if (m_maxY < y) {
                m_maxY = y;
                mTestIdx[3] = i;
            }
        }

        // A zero extent would make pri_coord_map divide by zero, so -1 is returned and proc stops
        // before mapping.
        if ((m_minX == m_maxX) || (m_minY == m_maxY)) {
            LogDebug.e(TAG, "m_minX == m_maxX || m_minY == m_maxY");
            nErr = -1;
        }
        return nErr;
    }

    private void pri_rotate_point(PointF[] pt, int ix, double degree) {
        float pivotX = pt[ix].x;
        float pivotY = pt[ix].y;
        LogDebug.i(TAG, "rotate_point rotate " + degree);

        // Each point except the pivot goes to polar form about the pivot and has degree subtracted
        // from its angle; a point whose angle was degree + 90 ends straight above the pivot.
        for (int i = 0; i < pt.length; i++) {
            if (i != ix) {
                m_pot.x = pt[i].x - pivotX;
                m_pot.y = pt[i].y - pivotY;
                float len = m_pot.length();
                double cur_angle = getRotation(m_pot.x, m_pot.y);
                double angle = cur_angle - degree;
                angle = angle * (float) (Math.PI / 180);
                pt[i].x = (float) Math.cos(angle) * len + pivotX;
                pt[i].y = len * (float) Math.sin(angle) + pivotY;
            }
        }
    }

    private void setCoordIdx() {
        // Fan around vertex 0: (0,1,2), (0,2,3), …, (0,29,30).
        for (int i = 0; i < T_COOR_CNT - 2; i++) {
            mCoordIndix[(i * 3)] = 0;
            mCoordIndix[(i * 3) + 1] = 1 + i;
            mCoordIndix[(i * 3) + 2] = 2 + i;
        }
    }

    public int[] getCoordIdx() {
        return mCoordIndix;
    }

    public float[] getTextureCoord() {
        return mTextureCoord;
    }

    public float[] getVertexCoord() {
        return mVertexCoord;
    }

    /**
     * Returns 0, or -1 when the rotated outline has zero width or height; it also normalizes the
     * caller's potArray in place.
     */
    public int proc(PointF[] potArray, int width, int height) {
        int nErr = 0;

        // (1) PointF[] to check face size / face rotate angle
        float roate = (float) getFaceAngle(potArray[RIGHT_EYE], potArray[LEFT_EYE], width);

        // (2) rotate original pointF
        pri_flip(potArray, mRotatePt, height);
        // The angle is measured on the y-flipped copy, so it is in the same bottom-up frame that
        // pri_rotate_point uses.
        float rotate = get_angle_ccw_y(mRotatePt, LEFT_EYE, RIGHT_EYE, MAXILLARIA);
        LogDebug.i(TAG, "roate1 " + roate + " rotate " + rotate);

        pri_rotate_point(mRotatePt, MAXILLARIA, rotate);

        // (3) normalize pointF
        pri_Normalize(potArray, true, width, height);
        // The rotated copy was already flipped, so it is only scaled here; potArray was flipped
        // during its own normalization, so both sets end in the same bottom-up [0,1] space.
        pri_Normalize(mRotatePt, false, width, height);

        // (4)get head outline
        getHeadOutlinePoints(potArray, mTextureOutlinePt);
        // Texture slots take the unrotated outline, which samples the face where it sits in the
        // image; vertex slots take the rotated outline, which draws it upright.
        getHeadOutlinePoints(mRotatePt, mVertetOutlinePt);

        if ((nErr = pri_getMaxVal(mVertetOutlinePt)) < 0) {
            return nErr;
        }

        // Stretches the rotated outline so that its bounding box fills the unit square before it
        // is turned into clip-space vertices.
        pri_coord_map(mVertetOutlinePt, mVertetOutlinePt);

        // (5)coord compute
        nErr = pri_coord_compute();

        return nErr;
    }

    /**
     * Only mRotatePt is cleared, and a later proc call then throws NullPointerException in
     * pri_flip.
     */
    public void release() {
        if (mRotatePt != null) {
            for (int i = 0; i < 95; i++) {
                mRotatePt[i] = null;
            }
            mRotatePt = null;
        }
    }
}
