// Stand-in for the 360 face-detection SDK (native, not available here): only the members the app
// uses. One detected face: its box, landmark points (x, y pairs), attributes and 3D pose.
package com.qihoo.faceapi.util;

import android.graphics.PointF;
import android.graphics.Rect;

public class QhFaceInfo {
    public Rect faceRect = new Rect();
    public float[] points = new float[0];
    public int pointsNum;
    public int id;
    public float probMale;
    public float probFemale;
    public int gender;
    public int age;
    public int glass;
    public int smile;
    public int look;
    public float[] attrs_3D = new float[0];
    public int isHeadLR;
    public int isHeadUD;
    public int isMouthOpen;
    public int isEyebrowUp;
    public int isEyeBlink;
    public float QH3DPitch;
    public float QH3DYaw;
    public float QH3DRoll;
    public float QH3DCenterX;
    public float QH3DCenterY;
    public float QH3DScale;

    /** The landmark points as PointF. */
    public PointF[] getPointsArray() {
        PointF[] array = new PointF[pointsNum];
        for (int i = 0; i < pointsNum; i++) {
            array[i] = new PointF(points[i * 2], points[i * 2 + 1]);
        }
        return array;
    }
}
