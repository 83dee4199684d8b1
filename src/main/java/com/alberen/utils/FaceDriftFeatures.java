/*
 * Splits a face's landmarks into six regions (two brows, two eyes, nose, mouth), each a
 * FaceFeatures object over a contiguous landmark range, and can merge their meshes into one.
 * Callers first run prepare, which stores a y-flipped copy of the landmarks, and then externMap or
 * maskMaps. externMap also rotates that copy about a center landmark and hands the rotated points,
 * shared bounds and angle to every region. In combined mode each run concatenates the regions'
 * vertex, texture and index arrays, and the getters return those merged arrays instead of
 * per-region ones. setFeaturesScale turns a slider index and value into per-region scale factors.
 */
package com.alberen.utils;

import android.graphics.PointF;

import com.ralrito.utils.LogDebug;

/**
 * 将人脸区域按照部位划分为若干个子区域
 */
public class FaceDriftFeatures {
    private static final String TAG = "FaceDriftPart";

    public static final int FEATURES_COMBINE_ONE = 1; // 将多个特征区域绘制结果合并为一个
    public static final int FEATURES_CNT = 6;   // 共6个人脸特征区域，详见IDX_XXX
    public static final int IDX_EYE_BROW_RIGHT = 0; // 右眉毛
    public static final int IDX_EYE_BROW_LEFT = 1; // 左眉毛
    public static final int IDX_EYE_EYE_RIGHT = 2; // 右眼
    public static final int IDX_EYE_EYE_LEFT = 3; // 左眼
    public static final int IDX_NOSE = 4; // 鼻子
    public static final int IDX_MOUTH = 5; // 嘴巴

    private static final int LEFT_EYE = 39;
    private static final int RIGHT_EYE = 57;
    private static final int MAXILLARIA = 9;    // 上颚部中心
    private static final int PTCNT_EYE_BROW_RIGHT = 10;
    private static final int PTCNT_EYE_BROW_LEFT = 10;
    private static final int PTCNT_EYE_EYE_RIGHT = 12;
    private static final int PTCNT_EYE_EYE_LEFT = 12;
    private static final int PTCNT_NOSE = 12;
    private static final int PTCNT_MOUTH = 12;

    private PointF[] mRotatePt = null;
    private PointF[] mFlipPt = null;
    private PointF m_pot = new PointF();
    private float m_minX = 1.0f;
    private float m_maxX = 0.0f;
    private float m_minY = 1.0f;
    private float m_maxY = 0.0f;
    /**
     * Fixed at construction; it decides whether combineTexture builds merged arrays and what every
     * getter returns.
     */
    private boolean m_bIsTotalFeatures = false;

    /**
     * Built by combineTexture only in combined mode; each stays null until the first externMap or
     * maskMaps call.
     */
    private int[] m_TotalCoordIdx;
    private float[] m_TotalVertexs;
    private float[] m_TotalTextures;
    private FaceFeatures[] m_features = new FaceFeatures[FEATURES_CNT];

    private int getTotalPoint() {
        // Equals the sum of the range sizes set in initFeathure: 10 + 10 + 12 + 12 + 12 + 12 = 68.
        return 68;
    }

    public FaceDriftFeatures(boolean isCombineFeatures) {
        m_bIsTotalFeatures = isCombineFeatures;

        // 初始化每个部位的特征区域
        initFeathure();

        mFlipPt = new PointF[95];
        for (int i = 0; i < 95; i++) {
            mFlipPt[i] = new PointF();
        }

        mRotatePt = new PointF[95];
        for (int i = 0; i < 95; i++) {
            mRotatePt[i] = new PointF();
        }
    }

    // 合并全部的坐标
    private int combineTexture() {
        if (m_bIsTotalFeatures) {
            queryTotalIdx();
            queryTotalVertex();
            queryTotalTexture();
        }

        return 0;
    }

    private float get_angle_ccw_y(PointF[] pnt, int px, int py, int cx) {
        double tx = (pnt[px].x + pnt[py].x) / 2.0 - pnt[cx].x;
        double ty = (pnt[px].y + pnt[py].y) / 2.0 - pnt[cx].y;
        // The eye midpoint's angle from the +y axis as seen from the center point, wrapped into
        // [0,360) by the +360 and the modulo.
        return (ShaderUtils.s_getRotation(tx, ty) - 90 + 360) % (360);
    }

    private void initFeathure() {
        int nIdx;
        int st1 = 0, end1 = 0;
        int st2 = 0, end2 = 0;
        // Each range starts after the previous end1, giving 19–28, 29–38, 39–50, 51–62, 63–74 and
        // 75–86; the st2/end2 pair of each case is passed to setCenter.
        for (int i = 0; i < FEATURES_CNT; i++) {
            nIdx = i;
            switch (i) {
                case 0: {
                    st1 = 19;
                    end1 = st1 + PTCNT_EYE_BROW_LEFT - 1;
                    st2 = 21;
                    end2 = 26;
                    break;
                }
                case 1: {
                    st1 = end1 + 1;
                    end1 = st1 + PTCNT_EYE_BROW_LEFT - 1;
                    st2 = 31;
                    end2 = 36;
                    break;
                }
                case 2:
                    st1 = end1 + 1;
                    end1 = st1 + PTCNT_EYE_EYE_LEFT - 1;

                    st2 = 42;
                    end2 = 48;
                    break;
                case 3:
                    st1 = end1 + 1;
                    end1 = st1 + PTCNT_EYE_EYE_LEFT - 1;

                    st2 = 54;
                    end2 = 60;
                    break;
                case 4:
                    st1 = end1 + 1;
                    end1 = st1 + PTCNT_NOSE - 1;

                    st2 = 65;
                    end2 = 72;
                    break;
                case 5:
                    st1 = end1 + 1;
                    end1 = st1 + PTCNT_MOUTH - 1;

                    st2 = 75;
                    end2 = 81;
                    break;
            }

            FaceFeatures faceFeatures = new FaceFeatures(nIdx, end1 - st1 + 1, st1, end1);
            faceFeatures.setCenter(st2, end2);
            m_features[i] = faceFeatures;
        }
    }

    private void pri_flip(PointF[] in, PointF[] out, int height) {
        for (int i = 0; i < in.length; i++) {
            out[i].x = in[i].x;
            out[i].y = height - in[i].y;
        }
    }

    /**
     * Scales each point by the image size only for the comparison and leaves the array unchanged;
     * a zero extent is widened by 0.001 instead of being reported, so 0 is always returned.
     */
    private int pri_get_normal_border(PointF[] potArray, int width, int height) {
        int nErr = 0;
        m_minX = 1.0f;
        m_maxX = 0.0f;
        m_minY = 1.0f;
        m_maxY = 0.0f;
        for (int i = 0; i < potArray.length; i++) {
            float x = potArray[i].x / width;
            float y = potArray[i].y / height;

            if (m_minX > x) {
                m_minX = x;
            }
            if (m_minY > y) {
                m_minY = y;
            }
            if (m_maxX < x) {
                m_maxX = x;
            }
            if (m_maxY < y) {
                m_maxY = y;
            }
        }

        if (m_minX == m_maxX) {
            LogDebug.i(TAG, "err minx == maxx " + m_minX);
            m_maxX = m_minX + 0.001f;
        }
        if (m_minY == m_maxY) {
            LogDebug.i(TAG, "err minY == maxY " + m_minY);
            m_maxY = m_minY + 0.001f;
        }

        return nErr;
    }

    private void queryTotalIdx() {
        // Built only once, so the regions' index arrays must not change between frames. The length
        // 3 * (68 - 12) = 168 must match the summed index lengths of the six regions, or the copy
        // overflows.
        if (null == m_TotalCoordIdx) {
            m_TotalCoordIdx = new int[3 * (getTotalPoint() - 12)];

            int pos = 0;
            int off = 0;
            int[] coord;
            for (int i = 0; i < FEATURES_CNT; i++) {
                coord = m_features[i].getCoordIdx();
                for (int j = 0; j < coord.length; j++) {
                    m_TotalCoordIdx[pos++] = coord[j] + off;
                }

                // Shifts later regions' local indices past earlier regions' vertices, e.g. if the
                // first region reports 10 vertices, index 0 of the second becomes 10.
                off += m_features[i].getVetrexCnt();
            }
        }
    }

    private void queryTotalTexture() {
        // Allocated once with 2 * 68 = 136 floats and refilled on every call, so the merged
        // texture array follows the latest region data.
        if (m_TotalTextures == null)
            m_TotalTextures = new float[2 * getTotalPoint()];

        float[] f;
        int pos = 0;
        for (int i = 0; i < FEATURES_CNT; i++) {
            f = m_features[i].getTextureCoord();
            for (int j = 0; j < f.length; j++) {
                m_TotalTextures[pos++] = f[j];
            }
        }
    }

    private void queryTotalVertex() {
        if (m_TotalVertexs == null)
            m_TotalVertexs = new float[3 * getTotalPoint()];

        float[] f;
        int pos = 0;
        for (int i = 0; i < FEATURES_CNT; i++) {
            f = m_features[i].getVertexCoord();
            for (int j = 0; j < f.length; j++) {
                m_TotalVertexs[pos++] = f[j];
            }
        }
    }

    /**
     * prepare must have filled mFlipPt first. Returns the first negative code any region reports,
     * otherwise the last region's result.
     */
    public int externMap(int width, int height) {
        int nErr = 0;

        // rotate original pointF
        float nAngle = get_angle_ccw_y(mFlipPt, LEFT_EYE, RIGHT_EYE, MAXILLARIA);
        LogDebug.i(TAG, " nAngle " + nAngle);
        // mRotatePt is passed as the last argument, and pri_get_normal_border reads it next to
        // find the shared bounds.
        ShaderUtils.s_rotate_point(mFlipPt, mFlipPt[MAXILLARIA], nAngle, m_pot, mRotatePt);

        pri_get_normal_border(mRotatePt, width, height);

        for (int i = 0; i < FEATURES_CNT; i++) {
            m_features[i].setBorder(m_minX, m_maxX, m_minY, m_maxY);

            // A negative result stops the loop, so later regions and the merged arrays keep their
            // data from the previous run.
            if ((nErr = m_features[i].extendMaps(mRotatePt, mFlipPt[MAXILLARIA], width, height, nAngle)) < 0) {
                return nErr;
            }
        }

        combineTexture();

        return nErr;
    }

    public int[] getCoordIdx(int nIdx) {
        // In combined mode nIdx is ignored and the merged array is returned.
        return m_bIsTotalFeatures ? m_TotalCoordIdx : m_features[nIdx].getCoordIdx();
    }

    public int getFeaturesCnt() {
        // Callers loop up to this count, which is 1 in combined mode and 6 otherwise.
        return m_bIsTotalFeatures ? FEATURES_COMBINE_ONE : FEATURES_CNT;
    }

    public float[] getTextureCoord(int nIdx) {
        return m_bIsTotalFeatures ? m_TotalTextures : m_features[nIdx].getTextureCoord();
    }

    public float[] getVertexCoord(int nIdx) {
        return m_bIsTotalFeatures ? m_TotalVertexs : m_features[nIdx].getVertexCoord();
    }

    /**
     * Works on the flipped but unrotated points, unlike externMap.
     */
    public int maskMaps(int width, int height) {
        int nErr = 0;

        for (int i = 0; i < FEATURES_CNT; i++) {
            if ((nErr = m_features[i].maskMaps(mFlipPt, width, height)) < 0) {
                return nErr;
            }
        }

        combineTexture();

        return nErr;
    }

    public void prepare(PointF[] potArray, int width, int height) {
        // Flips each y into bottom-up form, e.g. height 720 and y 100 give 620; potArray may hold
        // at most 95 points.
        pri_flip(potArray, mFlipPt, height);
    }

    /**
     * Afterwards mFlipPt, mRotatePt and m_features are null, so further calls throw
     * NullPointerException.
     */
    public void release() {
        if (mFlipPt != null) {
            for (int i = 0; i < 95; i++) {
                mFlipPt[i] = null;
            }
            mFlipPt = null;
        }

        if (mRotatePt != null) {
            for (int i = 0; i < 95; i++) {
                mRotatePt[i] = null;
            }
            mRotatePt = null;
        }

        if (m_features != null) {
            for (int i = 0; i < m_features.length; i++) {
                m_features[i].release();
                m_features[i] = null;
            }
            m_features = null;
        }

        if (m_TotalCoordIdx != null) {
            m_TotalCoordIdx = null;
        }
    }

    public void setFeaturesScale(int index, int progress, int max) {
        // The slider value becomes a fraction, e.g. progress 30 of max 100 gives 0.3; a max of 0
        // gives Infinity or NaN in float division.
        float f = ((float) progress) / ((float) max);
        switch (index) {
            // Index 0 prepares both eyes with f and the nose with -f; indices 1–4 scale the brows,
            // the eyes, the nose and the mouth, and any other index does nothing.
            case 0: {
                m_features[2].setPrepareFeaturesScale(f);
                m_features[3].setPrepareFeaturesScale(f);
                m_features[4].setPrepareFeaturesScale(-f);
                break;
            }
            case 1:
                m_features[0].setFeaturesScale(f);
                m_features[1].setFeaturesScale(f);
                break;
            case 2:
                m_features[2].setFeaturesScale(f);
                m_features[3].setFeaturesScale(f);
                break;
            case 3:
                m_features[4].setFeaturesScale(f);
                break;
            case 4:
                m_features[5].setFeaturesScale(f);
                break;
        }
    }
}
