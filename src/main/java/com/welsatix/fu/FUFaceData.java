/*
 * Holds one tracked face's results as boxed Float lists, read back through the getters. Each array
 * setter ignores a null argument and keeps the previous list. Otherwise it builds a fresh list
 * copied element by element, so later writes to the caller's array never reach this object. The
 * scalar fields time, rotation_mode and mirror are assigned directly and start as 0, 0 and true.
 */
package com.welsatix.fu;

import java.util.ArrayList;
import java.util.List;

public class FUFaceData {
    private static final String TAG = "MTFaceData";
    // 镜像翻转时左右表情系数的索引映射
    private static int[] expresMirrorIdxs =
            {1, 0, 3, 2, 5, 4, 7, 6, 9, 8, 11, 10, 13, 12, 15, 14,
                    16, 18, 17, 19, 22, 21, 20, 24, 23, 26, 25, 28, 27, 30, 29, 32,
                    31, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 45, 44, 46, 49,
                    48, 47, 52, 51, 50, 55, 54, 53};


    /**
     * The detector fills this with milliseconds elapsed since its setParams call, not with a
     * wall-clock timestamp.
     */
    public long time = 0; // ms, Time after processing face
    public int  rotation_mode = 0;//根据OpenCV Mat标准，0：0度，逆时针90度，180度，逆时针270度
    public List<Float> face_express;               // Face expression parameter
    /**
     * Each inner list is one [x, y] pair; the three-argument setter stores coordinates divided by
     * the frame size.
     */
    public List<List<Float>> landmarks;            // Landmark coordinates, normalized values
    public List<Float> rotation;                   // Face quaternion data
    public List<Float> eyel_rotation;              // left eye
    public List<Float> eyer_rotation;              // right eye
    public List<Float> translation;                // Tracking face translational data (if deflected by 90 degrees, translation data is invalid)
    public boolean mirror = true;                  // 是否需要镜像

    /**
     * 返回脸部表情
     * @return List<Float>
     */
    public List<Float> getExpress() {
        return face_express;
    }

    public List<Float> getEyeL_rotation() {
        return eyel_rotation;
    }

    public List<Float> getEyeR_rotation() {
        return eyer_rotation;
    }

    /**
     * 返回人脸特征点
     * @return List<List<Float>>
     */
    public List<List<Float>> getLandmarks() {
        return landmarks;
    }

    /**
     * 返回人脸朝向数据
     * @return List<Float>
     */
    public List<Float> getRotation() {
        return rotation;
    }

    /**
     * 返回人脸方位数据
     * @return int
     */
    public int getRotation_mode() {
        return rotation_mode;
    }

    public boolean isMirror() {
        return mirror;
    }

    /**
     * 返回处理后人脸数据的输出时间
     * @return long
     */
    public long getTime() {
        return time;
    }

    /**
     * 返回面部平移数据
     * @return List<Float>
     */
    public List<Float> getTranslation() {
        return translation;
    }



    /**
     * 保存表情系数
     * @param express
     */
    public void setExpress(float[] express) {
        // A null argument leaves any earlier coefficients in place instead of clearing them.
        if (express == null){
            return;
        }
        face_express = new ArrayList<Float>();
        for (int i = 0; i < express.length; i++) {
            face_express.add(express[i]);
        }
    }

    /**
     * 设置人脸特征点，按x、y成对存储
     * @param ldmarks
     */
    public void setLandmarks(float[] ldmarks) {
        if (ldmarks == null){
            return;
        }
        landmarks = new ArrayList<List<Float>>();
        // Values are read two at a time, so the array length must be even; an odd length makes
        // ldmarks[i + 1] run past the end and throw ArrayIndexOutOfBoundsException. The detector's
        // 150 floats become 75 points.
        for (int i = 0; i < ldmarks.length; i += 2) {
            List<Float> l = new ArrayList<Float>();
            l.add(ldmarks[i]);
            l.add(ldmarks[i + 1]);
            landmarks.add(l);
        }
    }

    /**
     * 设置人脸在画面中的归一化位置，以左上角为原点，向右为x轴，向下为y轴
     * @param ldmarks
     * @param width
     * @param height
     */
    public void setLandmarks(float[] ldmarks, int width, int height) {
        if (ldmarks == null){
            return;
        }
        landmarks = new ArrayList<List<Float>>();
        for (int i = 0; i < ldmarks.length; i += 2) {
            List<Float> l = new ArrayList<Float>();
            // Dividing a float by an int gives a float, so x = 320 with width 640 stores 0.5; a
            // width or height of 0 yields Infinity or NaN rather than an exception.
            l.add(ldmarks[i]/width);
            l.add(ldmarks[i + 1]/height);
            landmarks.add(l);
        }
    }

    /**
     * The detector passes its 4-element quaternion here; any length is copied as given.
     */
    public void setRotation(float[] rot) {
        if (rot == null){
            return;
        }
        rotation = new ArrayList<Float>();
        for (int i = 0; i < rot.length; i++) {
            rotation.add(rot[i]);
        }
    }

    public void setEyeL_rotation(float[] eyelrot) {
        if (eyelrot == null){
            return;
        }
        eyel_rotation = new ArrayList<Float>();
        for (int i = 0; i < eyelrot.length; i++) {
            eyel_rotation.add(eyelrot[i]);
        }
    }

    public void setRotation_mode(int rotation_mode) {
        this.rotation_mode = rotation_mode;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setEyeR_rotation(float[] eyerrot) {
        if (eyerrot == null){
            return;
        }
        eyer_rotation = new ArrayList<Float>();
        for (int i = 0; i < eyerrot.length; i++) {
            eyer_rotation.add(eyerrot[i]);
        }
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * The detector passes a 3-element array; like the other setters, null keeps the old list.
     */
    public void setTranslation(float[] trans) {
        if (trans == null){
            return;
        }
        translation = new ArrayList<Float>();
        for (int i = 0; i < trans.length; i++) {
            translation.add(trans[i]);
        }
    }



}
