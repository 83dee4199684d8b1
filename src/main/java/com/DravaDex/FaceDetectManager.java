/*
 * Runs face detection on camera frames and keeps the results for up to three faces. set_param must
 * come first: it creates and initialises a FaceDetect, allocates the point and info slots and a
 * downscaled frame buffer. A frame then goes either through detect or detects, which scale it into
 * that buffer and detect in one step, or through setFaceData or setFaceData2 followed by detect2.
 * Each path maps landmarks into the displayed orientation, mirrors them when asked, divides them
 * by the image size into the per-face slots and records mouth state, which the getters read under
 * the instance lock.
 */
package com.DravaDex;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.Log;

import com.libyuv.LibYUV2;
import com.welsatix.face.MTFaceInfo;
import com.welsatix.math.MTMathUtils;
import com.ralrito.core.LibYuv;
import com.ralrito.utils.LogDebug;
import com.qihoo.faceapi.util.QhFaceInfo;

public class FaceDetectManager {
	// 是否使用这个特性
	private static final boolean s_detect_use_rotate = true;
	private static final String TAG = "FaceDetectManager";
	/**
	 * Caps how many faces are stored; with five faces found mFaceCount becomes 3 and the rest are
	 * dropped.
	 */
	public static final int FACE_DETECT_MAX = 3;

	/**
	 * Half the scaled detection size, set by move_mid_src and read back by move_mid_dst to move a
	 * point to and from the image centre.
	 */
	private int m_mid_x;
	private int m_mid_y;

	private int m_src_width;
	private int m_src_height;
	/**
	 * Scaled YUV frame handed to the detector; set_param sizes it as (w/scale)*(h/scale)*3/2
	 * bytes.
	 */
	private byte[] m_dst;

	private int m_dst_width;
	private int m_dst_height;

	private
	FaceDetect m_detect;

	private LibYUV2 mLibYuv2;

	private int m_nFaceDetectScale;

	/**
	 * Rotation from the last setFaceData2 call; detect2 uses it to pick the buffer's width and
	 * height and whether to pass out_rotate to the detector.
	 */
	private int mRotation ;

	/**
	 * Per-face landmark copies, FACE_DETECT_MAX by 95, in scaled pixels after rotation and
	 * mirroring; get_face reads them.
	 */
	private PointF mPointFace[][];
	private QhFaceInfo mFaceInfo[];

	/**
	 * Mouth-open flag per face slot; entries beyond mFaceCount keep values from earlier frames.
	 */
	private boolean mIsMouthOpen[] = new boolean[3];


	/**
	 * Result of the latest set_Face or set_Face_Rotate call; the getters return nothing while it
	 * is false.
	 */
	private boolean m_bIsUsed;
	/**
	 * Scratch point reused by set_Face_Rotate for each mapped landmark.
	 */
	private PointF m_com_pt = new PointF();

	public int mFaceCount;

	public FaceDetectManager() {

		mLibYuv2 = null;
		m_detect = null;
		m_nFaceDetectScale = 1;
		mPointFace = null;
		mFaceInfo = null;
		m_bIsUsed = false;

		mFaceCount = 0;
		m_mid_x = 0;
		m_mid_y = 0;
	}

	/**
	 * Rotates and scales the frame into m_dst first, so the detector sees an upright image and its
	 * points need only mirroring and dividing. Example: 640x480 with rotate 90 and scale 2 gives a
	 * 240x320 buffer.
	 */
	private QhFaceInfo[] detect_no_rotate(byte[] data, int w, int h,
			int rotate, int out_rotate, boolean isPreviewMirror) {

		int nSrcWidth = w;
		int nSrcHeight = h;

		if( rotate == 90 || rotate == 270 )
		{
			// 如果旋转角度是90，width height互换
			nSrcWidth = h;
			nSrcHeight = w;
		}
		int nDstWidth = nSrcWidth / m_nFaceDetectScale;
		int nDstHeight = nSrcHeight / m_nFaceDetectScale;

		int nRotateAngle = rotate;

		if( isPreviewMirror )
		{
			// A mirrored preview turns the rotation the other way: 90 becomes 270, while 0 stays
			// 0.
			nRotateAngle = (360 - rotate) % 360;
		}

		LibYuv.turnAndRotation(data, w, h, m_dst, nDstWidth, nDstHeight,
				nRotateAngle, 0, 1);

		long stime = System.currentTimeMillis();

		QhFaceInfo[] array = m_detect.DetectedFaces(m_dst, nDstWidth,
				nDstHeight);

		long etime = System.currentTimeMillis();

		if (null != array) {
			LogDebug.i(TAG, "find detect_no_rotate time " + (etime - stime));
			// The loop stops at FACE_DETECT_MAX, so only the first three faces fill slots.
			mFaceCount = MTMathUtils.min(array.length, FACE_DETECT_MAX);
			for (int i = 0; i < array.length; i++) {
				if (i >= FACE_DETECT_MAX)
					break;
				set_Face(array[i], nDstWidth,
						nDstHeight, isPreviewMirror, mPointFace[i], mFaceInfo[i]);
				mIsMouthOpen[i] = array[i].isMouthOpen == 1;
			}
		} else {
			mFaceCount = 0;
		}
		return array;
	}

	/**
	 * Copies the frame into m_dst at scale without rotating it and lets the detector handle
	 * orientation through out_rotate; set_Face_Rotate then maps the returned points into the
	 * rotated frame.
	 */
	private QhFaceInfo[] detect_use_rotate(byte[] data, int w, int h,
			int rotate, int out_rotate, boolean isPreviewMirror) {

		int nDstWidth = w / m_nFaceDetectScale;
		int nDstHeight = h / m_nFaceDetectScale;

		LibYuv.turnAndRotation(data, w, h, m_dst, nDstWidth, nDstHeight, 0, 0,
				1);

		long stime = System.currentTimeMillis();

		QhFaceInfo[] array = m_detect.DetectedFaces(m_dst, nDstWidth,
				nDstHeight, out_rotate);

		long etime = System.currentTimeMillis();

		if (null != array) {
			LogDebug.i(TAG, "find detect_use_rotate time " + (etime - stime));

			int tdst_w = 0;
			int tdst_h = 0;

			// Target size follows the displayed orientation: for rotate 90 a 640x480 frame at
			// scale 2 becomes 240 wide and 320 high.
			if( rotate == 90 || rotate == 270 )
			{
				tdst_w = h;
				tdst_h = w;
			}
			else
			{
				tdst_w = w;
				tdst_h = h;
			}

			tdst_w /= m_nFaceDetectScale;
			tdst_h /= m_nFaceDetectScale;

			mFaceCount = MTMathUtils.min(array.length, FACE_DETECT_MAX);
			for (int i = 0; i < array.length; i++) {
				if (i >= FACE_DETECT_MAX)
					break;
				set_Face_Rotate(array[i],
						tdst_w,
						tdst_h,
						w,
						h, rotate, out_rotate, isPreviewMirror, mPointFace[i],
						mFaceInfo[i]);
				mIsMouthOpen[i] = array[i].isMouthOpen == 1;
			}
			// array is non-null here, and FaceDetect returns null for an empty result, so array[0]
			// exists.
			Log.i(TAG, "detect_use_rotate, rotate x:"+array[0].QH3DPitch+
			", y:"+array[0].QH3DYaw+", z:"+array[0].QH3DRoll);
		} else {
			mFaceCount = 0;
		}
		return array;
	}

	/**
	 * Adds back the centre stored by move_mid_src, swapping its axes when rotate is 90 or 270;
	 * move_mid_src must run first on the same instance.
	 */
	private void move_mid_dst(PointF pt, int rotate) {
		int mid_x = m_mid_x;
		int mid_y = m_mid_y;
		if (rotate == 90 || rotate == 270) {
			int temp = mid_x;
			mid_x = mid_y;
			mid_y = temp;
		}
		pt.x += mid_x;
		pt.y += mid_y;
	}

	/**
	 * Stores half the scaled size as the centre and shifts pt so the centre is the origin.
	 * Example: w 640, h 480, rotate 90, scale 2 swaps to 480x640, scales to 240x320 and gives a
	 * centre of (120, 160).
	 */
	private void move_mid_src(PointF pt, int w, int h, int rotate) {
		m_mid_x = w;
		m_mid_y = h;
		if (rotate == 90 || rotate == 270) {
			int temp = m_mid_x;
			m_mid_x = m_mid_y;
			m_mid_y = temp;

		}
		m_mid_x /= m_nFaceDetectScale;
		m_mid_y /= m_nFaceDetectScale;
		m_mid_x /= 2;
		m_mid_y /= 2;
		pt.x -= m_mid_x;
		pt.y -= m_mid_y;
	}

	// 以图像中心为原点，按旋转角度变换坐标
	private void pri_compute(PointF pt, PointF des, int w, int h, int rotate,
			int out_rotate, boolean isPreviewMirror) {

		// Angle to rotate back: mirroring flips the rotation, then its difference from out_rotate
		// is negated. Example: rotate 90, out_rotate 0, no mirror gives 270.
		int rotate_left = rotate;
		if( isPreviewMirror )
		{
			rotate_left = (360 - rotate) % 360;
		}

		rotate_left = (360 - ((rotate_left - out_rotate + 360) % 360)) % 360;


		double ed_rotate = 3.1415926f / 180 * rotate_left;
		float dSin = (float) Math.sin(ed_rotate);
		float dCos = (float) Math.cos(ed_rotate);

		move_mid_src(pt, w, h, out_rotate);
		// Rotates the centred point by rotate_left before the centre is added back.
		des.x = pt.x * dCos + pt.y * dSin;
		des.y = pt.x * -dSin + pt.y * dCos;


		move_mid_dst(des, rotate_left);
	}

	private void pri_compute_ex(PointF pt, PointF des, int w, int h,
			int rotate, int out_rotate, boolean isPreviewMirror) {

		// Maps a detector point into the displayed frame using whole quarter turns only. Example:
		// rotate 90 mirrored becomes 270, and with out_rotate 90 the difference is 180, so with w
		// 640, h 480, scale 2 (tw 240, th 320) the point becomes (240 - x, 320 - y).
		int detect_out_rotate = rotate;

		if( isPreviewMirror )
		{
			detect_out_rotate = (360 - rotate) % 360;
		}

		detect_out_rotate = (detect_out_rotate - out_rotate + 360 ) % 360;

		int tw = w;
		int th = h;

		if( out_rotate == 90 || out_rotate == 270)
		{
			tw = h;
			th = w;
		}

		tw /= m_nFaceDetectScale;
		th /= m_nFaceDetectScale;

		// Differences other than 0, 90, 180 or 270 match no case and leave des as it was.
		switch( detect_out_rotate )
		{
			case  0:
			{
				des.x = pt.x;
				des.y = pt.y;
			}
			break;
			case 90:
			{
				des.x = th - pt.y;
				des.y = pt.x;
			}
			break;
			case 180:
			{
				des.x = tw - pt.x;
				des.y = th - pt.y;
			}
			break;
			case 270:
			{
				des.x = pt.y;
				des.y = tw - pt.x;
			}
			break;
		}
	}

	// 得到人脸
	private synchronized void set_Face(QhFaceInfo ptFace,
			int image_w, int image_h, boolean isPreviewMirror, PointF pf[], QhFaceInfo item)
	{
		// Stores one face found on an upright frame: points are mirrored in x when needed, divided
		// by the image size into item.points and kept in pixels in pf. Example: image_w 240 and x
		// 60 mirrored gives 180 pixels and 0.75.
		if (ptFace == null) {
			m_bIsUsed = false;
			LogDebug.i(TAG, "find face null============");
		} else {
			m_bIsUsed = true;
			LogDebug.i(TAG, "find face");
			MTFaceInfo.voluaFaceInfo(item, ptFace);
			PointF[] pointsArray = ptFace.getPointsArray();
			for (int i = 0; i < pointsArray.length; i++) {
				if( isPreviewMirror )
				{
					// 只有x也就是在水平反转的基础上才有意义。
					pointsArray[i].x = image_w - pointsArray[i].x;
				}
				item.points[i * 2 + 0] = pointsArray[i].x / image_w;
				item.points[i * 2 + 1] = pointsArray[i].y / image_h;
				// attrs_3D[3] and [4] hold the face centre as a fraction of the image, y counted
				// from the bottom and x flipped for a mirrored preview.
				item.attrs_3D[3] = isPreviewMirror ? (1.0f - item.QH3DCenterX / image_w) : (item.QH3DCenterX / image_w);
				item.attrs_3D[4] = 1.0f - item.QH3DCenterY / image_h;

				pf[i].x = pointsArray[i].x;
				pf[i].y = pointsArray[i].y;
			}
		}
	}

	private synchronized void set_Face_Rotate(QhFaceInfo ptFace,
																 int image_w, int image_h, int src_w, int src_h, int rotate, int out_rotate,
			boolean isPreviewMirror,
			PointF pf[], QhFaceInfo item) {
		if (ptFace == null) {
			m_bIsUsed = false;
			LogDebug.i(TAG, "find face null============");
		} else {
			m_bIsUsed = true;
			LogDebug.i(TAG, "find face");
			MTFaceInfo.voluaFaceInfo(item, ptFace);
			PointF[] pointsArray = ptFace.getPointsArray();
			// Shifts the angle in attrs_3D[2] by the detector orientation: out_rotate 0 subtracts
			// π/2, 90 adds π, 180 adds π/2, and 270 leaves it unchanged.
			if( out_rotate == 0 )
				item.attrs_3D[2] -= (Math.PI / 2);
			else if( 90 == out_rotate )
				item.attrs_3D[2] += Math.PI;
			else if( 180 == out_rotate )
				item.attrs_3D[2] += (Math.PI / 2);

			// Java's % keeps the dividend's sign, so the result lies strictly between -2π and 2π
			// rather than in 0 to 2π.
			if( isPreviewMirror )
				item.attrs_3D[2] = item.attrs_3D[2] % ((float) Math.PI * 2.0f);
			else
				item.attrs_3D[2] = ((float) Math.PI - item.attrs_3D[2] ) % ((float) Math.PI * 2.0f);

			for (int i = 0; i < pointsArray.length; i++) {
				// pri_compute_ex writes into the shared m_com_pt, so each landmark is copied out
				// before the next call.
				pri_compute_ex(pointsArray[i], m_com_pt, src_w, src_h, rotate, out_rotate,
				isPreviewMirror);

				if( isPreviewMirror )
				{
					// 只有x也就是在水平反转的基础上才有意义。
					m_com_pt.x = image_w - m_com_pt.x;
				}
				item.points[i * 2 + 0] = m_com_pt.x / image_w;
				item.points[i * 2 + 1] = m_com_pt.y / image_h;

				// 定义用镜像，取中间坐标。
				item.attrs_3D[3] = isPreviewMirror ? (1.0f - item.QH3DCenterX / image_w) : (item.QH3DCenterX / image_w);
				item.attrs_3D[4] = 1.0f - item.QH3DCenterY / image_h;

				pf[i].x = m_com_pt.x;
				pf[i].y = m_com_pt.y;
			}
		}
	}

	/**
	 * s_detect_use_rotate is true, so this always takes the detect_use_rotate path; it returns the
	 * first face or null, while up to three faces are stored in the slots.
	 */
	public QhFaceInfo detect(byte[] data, int w, int h, int rotate,
			int out_rotate, boolean isPreviewMirror) {
		QhFaceInfo array[] = null;
		// 开始匹配
		if (s_detect_use_rotate) {
			array = detect_use_rotate(data, w, h, rotate, out_rotate,
					isPreviewMirror);
		} else {
			array = detect_no_rotate(data, w, h, rotate, out_rotate,
					isPreviewMirror);
		}
		QhFaceInfo info = null;
		if (null != array)
			info = array[0];
		return info;
	}

	/**
	 * Detects on m_dst as left by setFaceData or setFaceData2, so one of those must run first; the
	 * source size comes from set_param. Returns true when any face was found.
	 */
	public boolean detect2( int rotate, int out_rotate, boolean isPreviewMirror) {

		long startTime = System.currentTimeMillis();

		int nDstWidth = m_dst_width;
		int nDstHeight = m_dst_height;

		int tr = 0;

		// A buffer that setFaceData2 rotated by 90 or 270 has swapped dimensions.
		if( mRotation == 90 || mRotation == 270 )
		{
			tr = nDstWidth;
			nDstWidth = nDstHeight;
			nDstHeight = tr;
		}

		// Only an unrotated buffer gets the orientation hint; a rotated one is passed 0.
		if( 0 == mRotation )
		{
			tr = out_rotate;
		}
		else
			tr = 0;


		QhFaceInfo[] array = m_detect.DetectedFaces(m_dst, nDstWidth,
				nDstHeight,tr);

		long endTime = System.currentTimeMillis();
		if( null != array )
		{
			LogDebug.i(TAG, "find detect_use_rotate time " + (endTime - startTime));

			int tdst_w = m_src_width;
			int tdst_h = m_src_height;

			if( rotate == 90 || rotate == 270 )
			{
				tdst_w = m_src_height;
				tdst_h = m_src_width;
			}

			tdst_w /= m_nFaceDetectScale;
			tdst_h /= m_nFaceDetectScale;

			mFaceCount = MTMathUtils.min(array.length, FACE_DETECT_MAX);

			for (int i = 0; i < array.length; i++) {
				if (i >= FACE_DETECT_MAX)
					break;
				set_Face_Rotate(array[i],
						tdst_w,
						tdst_h,
						m_src_width,
						m_src_height, rotate, out_rotate, isPreviewMirror, mPointFace[i],
						mFaceInfo[i]);
				mIsMouthOpen[i] = array[i].isMouthOpen == 1;
			}
			Log.i(TAG, "detect_use_rotate, rotate x:"+array[0].QH3DPitch+
					", y:"+array[0].QH3DYaw+", z:"+array[0].QH3DRoll);
		}
		else
		{
			mFaceCount = 0;
			return false;
		}
		return true;
	}

	/**
	 * Same as detect, but returns every face found, or null.
	 */
	public QhFaceInfo[] detects( byte[] data, int w, int h, int rotate,
			int out_rotate, boolean isPreviewMirror) {
		QhFaceInfo array[] = null;
		// 开始匹配
		if (s_detect_use_rotate) {
			array = detect_use_rotate(data, w, h, rotate, out_rotate,
					isPreviewMirror);
		} else {
			array = detect_no_rotate(data, w, h, rotate, out_rotate,
					isPreviewMirror);
		}
		return array;
	}

	/**
	 * Returns null when index is past the faces of the last frame or when the last stored face was
	 * null.
	 */
	public synchronized QhFaceInfo getFaceInfo(int index) {
		if( index >= mFaceCount )
			return null;
		if( m_bIsUsed )
			return mFaceInfo[index];
		return null;
	}

	/**
	 * Detects one face in a Bitmap, divides its 95 points in place by the bitmap size and hands it
	 * to faceinfo unmirrored; true only when setFaceInfo returns 0.
	 */
	public boolean getFaceInfoFrmpBmp(Bitmap bmp, MTFaceInfo faceinfo) {
		boolean bResult = false;
		QhFaceInfo face = m_detect.DetectedFaceFromBmp(bmp);
		if (null != face) {
			for (int i = 0; i < 95; i++) {
				face.points[i * 2 + 0] /= bmp.getWidth();
				face.points[i * 2 + 1] /= bmp.getHeight();
				LogDebug.i(TAG, "getface i " + i + " x: "
						+ face.points[i * 2 + 0] + " y: "
						+ face.points[i * 2 + 1]);
			}
			if (0 == faceinfo.setFaceInfo(face, false))
				bResult = true;
		}
		return bResult;
	}

	/**
	 * angle is used as a face slot index; values of 3 or more give false.
	 */
	public boolean getMouthOpen(int angle) {

		if (angle >= mIsMouthOpen.length)
			return false;
		return mIsMouthOpen[angle];
	}

	/**
	 * Copies the stored pixel landmarks into the caller's own PointF objects, which must all be
	 * non-null; ptf must hold exactly 95 of them.
	 */
	public synchronized boolean get_face(int index, PointF[] ptf) {
		if( m_detect == null )
			return false;
		if (ptf == null)
			return false;
		if ((95 != ptf.length) || (index >= mFaceCount))
			return false;
		if (m_bIsUsed) {
			PointF[] ptSrcTmp = mPointFace[index];

			for (int i = 0; i < ptf.length; i++) {
				ptf[i].x = ptSrcTmp[i].x;
				ptf[i].y = ptSrcTmp[i].y;
			}
		}
		return m_bIsUsed;
	}
	/**
	 * Frees the native detector and drops all buffers; set_param calls this first, so slots from
	 * an earlier setup never carry over.
	 */
	public synchronized void release() {
		if ( null != mLibYuv2) {
			mLibYuv2.b();
			mLibYuv2 = null;
		}
		if( null != m_detect )
		{
			m_detect.release();
			m_detect = null;
		}
		if( mPointFace != null )
		{
			for( int i = 0; i < FACE_DETECT_MAX; i++ )
			{
				for( int j  = 0; j < 95; j++ )
				{
					mPointFace[i][j] = null;
				}
				mPointFace[i] = null;
			}
			mPointFace = null;
		}
		if( mFaceInfo != null )
		{
			for( int i = 0; i < FACE_DETECT_MAX; i++ )
			{
				mFaceInfo[i] = null;
			}
			mFaceInfo = null;
		}
		m_dst = null;
	}

	/**
	 * Scales the raw frame into m_dst without rotation and leaves mRotation unchanged, so detect2
	 * keeps the rotation from the last setFaceData2.
	 */
	public int setFaceData(byte[] data) {
		return LibYuv.turnAndRotation(data, m_src_width, m_src_height, m_dst,
				m_dst_width, m_dst_height, 0, 0, 1);
	}

	/**
	 * Records the rotation for detect2 and swaps the target dimensions for 90 or 270 so the buffer
	 * matches the rotated frame.
	 */
	public int setFaceData2(byte[] data, int rotate) {

		mRotation = rotate;

		int nDstWidth = m_dst_width;
		int nDstHeight = m_dst_height;

		if( rotate == 90 || rotate == 270 )
		{
			nDstWidth = m_dst_height;
			nDstHeight = m_dst_width;
		}

		return mLibYuv2.a(data, m_src_width, m_src_height, m_dst,
				nDstWidth, nDstHeight, rotate);
	}

	/**
	 * Returns -1 for a non-positive size or scale before touching any state; otherwise it returns
	 * the detector's init code, and buffers are allocated only when that code is zero or more.
	 */
	public synchronized int set_param(String strPath, int src_width, int src_height,
			int nFaceDetectScale) {
		int isSuccess = -1;

		if (src_width <= 0 || src_height <= 0 || nFaceDetectScale <= 0)
			return isSuccess;

		release();

		m_detect = new FaceDetect();

		isSuccess = m_detect.init( strPath);

		if (isSuccess >= 0) {

			mPointFace = new PointF[FACE_DETECT_MAX][95];
			mFaceInfo = new QhFaceInfo[FACE_DETECT_MAX];

			for (int j = 0; j < FACE_DETECT_MAX; j++) {
				mPointFace[j] = new PointF[95];

				for (int i = 0; i < 95; i++) {
					mPointFace[j][i] = new PointF();
				}

				mFaceInfo[j] = new QhFaceInfo();
				if (mFaceInfo[j] == null)
					break;
			}
			m_nFaceDetectScale = nFaceDetectScale;

			m_dst = null;
			// Size fits a 4:2:0 YUV frame, a full luma plane plus half as many chroma bytes.
			// Example: 640x480 at scale 2 needs 320*240*3/2 = 115200 bytes.
			m_dst = new byte[(src_width / nFaceDetectScale)
					* ((src_height / nFaceDetectScale)) * 3 / 2];
			m_src_width = src_width;
			m_src_height = src_height;

			m_dst_width = src_width/ nFaceDetectScale;
			m_dst_height = src_height/ nFaceDetectScale;


			mLibYuv2 = new LibYUV2();

		}

		return isSuccess;
	}

	/**
	 * Passes the stored face to ptFaceInfo; a nonzero return from setFaceInfo clears m_bIsUsed, so
	 * the getters report no face until the next detection.
	 */
	public synchronized boolean getFaceInfo(int index, MTFaceInfo ptFaceInfo, boolean isPreviewMirror) {
		if ((null == ptFaceInfo) || (index >= mFaceCount))
			return false;

		if (m_bIsUsed) {
			if (0 != ptFaceInfo.setFaceInfo(mFaceInfo[index], isPreviewMirror) )
				m_bIsUsed = false;
		}

		return m_bIsUsed;
	}

	/**
	 * Needs set_param to have created m_detect; returns the detector's first face as is, without
	 * dividing its points.
	 */
	public  QhFaceInfo getFaceInfoFrmpBmp(Bitmap bitmap)
	{
		return m_detect.DetectedFaceFromBmp(bitmap);
	}

}
