/*
 * Holds one detected face's rectangle, landmark points stored as flat x/y pairs, expression flags,
 * head pose and attributes, and fills them from a QhFaceInfo. setFaceInfo copies values as given.
 * normQHFaceInfo instead divides coordinates by the detect size, converts pose angles with
 * Math.toDegrees and shifts roll by a rotation code. voluaFaceInfo copies the same fields between
 * two QhFaceInfo objects. Helpers move points between the flat array and PointF arrays and divide
 * coordinates by a size.
 */
package com.welsatix.face;

import android.graphics.PointF;
import android.graphics.Rect;

import com.welsatix.utils.MTSize;
import com.welsatix.utils.MTSizeF;
import com.qihoo.faceapi.util.QhFaceInfo;

public class MTFaceInfo
{
    private final static String TAG="MTFaceInfo";

    public static final int EMOJ_WEIGHTS_NUM = 6;
    public static final int ATTRS_3D_SIZE = 9;
    public static final int MESH_3D_SIZE = 7281;
    // max number of face points
    public static final int QH_FACE_POINTS_MAX = 95;
    public boolean hasFace = false;
    // face rectangle
    public Rect faceRect = new Rect();
    // face id
    public int id =0;
    // count of points
    public int pointsNum = 0;
    // landmark coordinates, stored as x/y pairs
    public float[] points = new float[200];

    // 3D virtual model parameters
    public float[] attrs_3D = new float[6];

    // head turn left/right state
    public int isHeadLR = -1;
    // head nod up/down state
    public int isHeadUD = -1;
    // mouth open state
    public int isMouthOpen = -1;
    // eyebrow up state
    public int isEyebrowUp = -1;
    // eye blink state
    public int isEyeBlink = -1;

    /**
     * setFaceInfo stores the QH3D angles here unchanged, while normQHFaceInfo stores them in
     * degrees with roll offset by the rotation code.
     */
    public float pitch = 0.0f;
    public float yaw = 0.0f;
    public float roll = 0.0f;

    public float centerX = 0.0f;
    public float centerY = 0.0f;
    public float scale = 0.0f;

    /**
     * All three entries are set to zero by both setFaceInfo and normQHFaceInfo.
     */
    public float[] centerOffset = new float[3];

    public boolean mirror = false; // mirror image
    /**
     * Starts at 180 by 320 and is replaced by setDetectSize or normQHFaceInfo; normQHFaceInfo
     * divides coordinates by its width and height.
     */
    public MTSize mDetectSize = new MTSize(180,320);
    /**
     * Written only by setRotate and stays -1 until then.
     */
    private int mImageRotate = -1;//image rotation
    public float probMale;
    public float probFemale;
    public int age;
    public int gender;
    public int glass;
    public int look;
    public float score;
    public int smile;
    public String name;

    // transform face point to normalized location
    public int normalize(float[] dst, float[] src, MTSizeF size)
    {
        // Each iteration scales one x/y pair, so dst must hold at least as many entries as src;
        // for example x 90 with width 180 becomes 0.5.
        for(int i=0;i<(src.length * 0.5);i++)
        {
            dst[2 * i + 0] = (float)(src[2 * i + 0] / size.mWidth);
            dst[2 * i + 1] = (float)(src[2 * i + 1] / size.mHeight);
        }
        return 0;
    }

    /**
     * Writes into the existing dst objects, so each dst entry must be a non-null PointF; the
     * overload below allocates new points instead.
     */
    public int normalize(PointF[] dst, PointF[] src, MTSizeF size) {
        for(int i = 0; i < src.length; i++){
            dst[i].x = (float)(src[i].x / size.mWidth);
            dst[i].y = (float)(src[i].y / size.mHeight);
        }

        return 0;
    }


    /**
     * Returns -17 if either argument is null; otherwise copies pointsNum * 2 floats of points plus
     * the attribute, state and 3D fields from src into dest.
     */
    public static int voluaFaceInfo(QhFaceInfo dest, QhFaceInfo src) {
        if (null == dest || null == src ) {
            return -17;
        }
        dest.faceRect.set(src.faceRect);
        for (int i = 0; i < src.pointsNum * 2; ++ i) {
            dest.points[i] = src.points[i];
        }
        dest.pointsNum = src.pointsNum;
        dest.probMale = src.probMale;
        dest.probFemale = src.probFemale;
        dest.id = src.id;
        dest.gender = src.gender;
        dest.age = src.age;
        dest.glass = src.glass;
        dest.smile = src.smile;
        dest.look = src.look;
        for(int i=0;i<src.attrs_3D.length;i++)
        {
            dest.attrs_3D[i]=src.attrs_3D[i];
        }
        dest.isHeadLR=src.isHeadLR;
        dest.isHeadUD=src.isHeadUD;
        dest.isMouthOpen=src.isMouthOpen;
        dest.isEyebrowUp=src.isEyebrowUp;;
        dest.isEyeBlink=src.isEyeBlink;
        dest.isMouthOpen=src.isMouthOpen;

        dest.QH3DPitch=src.QH3DPitch;
        dest.QH3DYaw=src.QH3DYaw;
        dest.QH3DRoll=src.QH3DRoll;
        dest.QH3DCenterX = src.QH3DCenterX;
        dest.QH3DCenterY = src.QH3DCenterY;
        dest.QH3DScale =   src.QH3DScale;
        return 0;
    }

    // points as a PointF array
    public PointF[] getPointsArray() {
        // Point i reads points[2i] and points[2i + 1]; for example i 3 reads indexes 6 and 7.
        PointF[] array = new PointF[pointsNum];
        for(int i = 0; i < pointsNum; i++){
            array[i] = new PointF();
            array[i].x = points[i + i];
            array[i].y = points[i + i + 1];
        }

        return array;
    }

    public PointF[] normalize(PointF[] src, MTSizeF size) {
        PointF[] dst = new PointF[src.length];
        for(int i = 0; i < src.length; i++){
            PointF pt = new PointF();
            pt.x = (float)(src[i].x / size.mWidth);
            pt.y = (float)(src[i].y / size.mHeight);
            dst[i] = pt;
        }

        return dst;
    }
    public int setDetectSize(MTSize detectSize) {
        mDetectSize = detectSize;
        return 0;
        }
    // save 0-1 orgin points
    public int normQHFaceInfo(QhFaceInfo info, MTSize detectSize,int rotate,boolean mirror) {
        if (null == info ) {
            return -19;
        }
        mDetectSize = detectSize;

        faceRect = new Rect(info.faceRect.left/mDetectSize.mWidth, info.faceRect.top/mDetectSize.mHeight,
                info.faceRect.right/mDetectSize.mWidth, info.faceRect.bottom/mDetectSize.mHeight );

        for (int i = 0; i < info.pointsNum; ++ i) {
            // Each coordinate is divided by the detect size; with width 180, an x of 90 becomes
            // 0.5.
            points[ 2 * i + 0] = info.points[2 * i + 0] / mDetectSize.mWidth;
            points[ 2 * i + 1] = info.points[2 * i + 1] / mDetectSize.mHeight;
        }
        pointsNum = info.pointsNum;
        probMale = info.probMale;
        probFemale = info.probFemale;
        id = info.id;
        gender = info.gender;
        age = info.age;
        glass = info.glass;
        smile = info.smile;
        look = info.look;
        isHeadLR=info.isHeadLR;
        isHeadUD=info.isHeadUD;
        isMouthOpen=info.isMouthOpen;
        isEyebrowUp=info.isEyebrowUp;
        isEyeBlink=info.isEyeBlink;
        isMouthOpen=info.isMouthOpen;
        for(int i=0;i<info.attrs_3D.length;i++)
        {
            attrs_3D[i]=info.attrs_3D[i];
        }

        // Math.toDegrees converts the QH3D angles from radians, so these fields hold degrees.
        roll=(float)Math.toDegrees(info.QH3DRoll);
        pitch=(float)Math.toDegrees(info.QH3DPitch);
        yaw=(float)Math.toDegrees(info.QH3DYaw);

        // Rotation codes 3, 1 and 2 shift roll by -90, +90 and +180; any other code leaves it
        // unchanged. For example roll 10 with code 3 becomes -80.
        if(rotate==3)
        {
            roll=roll- 90;
        }
        else if(rotate==1)
        {
            roll=roll+ 90;
        }
        else if(rotate==2)
        {
            roll=roll+ 180;
        }

        centerX=info.QH3DCenterX;
        centerY=info.QH3DCenterY;
        scale=info.QH3DScale;
        for(int i=0;i<centerOffset.length;i++)
        {
            centerOffset[i]= 0;
        }

        this.mirror=mirror;
        return 0;
    }

    public int setFaceInfo(QhFaceInfo info, boolean mirror) {
        if (null == info ) {
            return -17;
        }
        faceRect.set(info.faceRect);
        // Copies pointsNum * 2 floats unscaled, unlike normQHFaceInfo, which divides them by the
        // detect size.
        for (int i = 0; i < info.pointsNum * 2; ++ i) {
            points[i] = info.points[i];
        }
        pointsNum = info.pointsNum;
        probMale = info.probMale;
        probFemale = info.probFemale;
        id = info.id;
        gender = info.gender;
        age = info.age;
        glass = info.glass;
        smile = info.smile;
        look = info.look;

        for(int i=0;i<info.attrs_3D.length;i++)
        {
            attrs_3D[i]=info.attrs_3D[i];
        }

        isHeadLR=info.isHeadLR;
        isHeadUD=info.isHeadUD;
        isMouthOpen=info.isMouthOpen;
        isEyebrowUp=info.isEyebrowUp;
        isEyeBlink=info.isEyeBlink;
        isMouthOpen=info.isMouthOpen;

        // Angles are stored unchanged, with no degree conversion and no rotation offset.
        pitch=info.QH3DPitch;
        yaw=info.QH3DYaw;
        roll=info.QH3DRoll;
        centerX=info.QH3DCenterX;
        centerY=info.QH3DCenterY;
        scale=info.QH3DScale;
        for(int i=0;i<centerOffset.length;i++)
        {
            centerOffset[i]= 0;
        }

        this.mirror=mirror;
        return 0;
    }

    public void setPointsArray(PointF[] ptsArray) {
        // A null or empty array leaves points unchanged.
        if(ptsArray == null || ptsArray.length <= 0){
            return;
        }

        // Writes two floats per point but leaves pointsNum unchanged, so the caller must keep
        // pointsNum consistent with the array length.
        for(int i = 0; i < ptsArray.length; i++){
            points[i + i] = ptsArray[i].x;
            points[i + i + 1] = ptsArray[i].y;
        }
    }

    public void setRotate(int rotate){
        mImageRotate = rotate;
    }



}
