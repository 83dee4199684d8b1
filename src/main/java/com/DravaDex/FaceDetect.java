/*
 * Wraps the static QhFaceApi detector: init loads it from a path and marks it ready, release tears
 * it down only after a successful init, and the detect methods run it on a YUV frame or a Bitmap.
 * The YUV overloads that take a rotation turn degrees into the detector's orientation code; the
 * others pass -1 instead. Every detect method returns null rather than an empty array when nothing
 * is found, and the single-face variants return only the first entry.
 */
package com.DravaDex;

import android.graphics.Bitmap;

import com.qihoo.faceapi.QhFaceApi;
import com.qihoo.faceapi.util.QhFaceInfo;

public class FaceDetect {
	private static final String TAG = "FaceDetect";
	/**
	 * Set only when qhFaceDetectInit returns zero or more, so release calls the native destroy
	 * once per successful init.
	 */
	private boolean bIsInit = false;

	// 人脸检测

	public QhFaceInfo DetectedFace(byte[] data, int width, int height) {
		QhFaceInfo[] faceArray = QhFaceApi.faceDetectYUV(data, width, height, -1);
		if ((null != faceArray) && (faceArray.length > 0))
			return faceArray[0];
		return null;
	}

	public QhFaceInfo DetectedFaceFromBmp(Bitmap bmp) {
		QhFaceInfo[] faceArray = QhFaceApi.faceDetectBitmap(bmp, 0, 0);
		if ((null != faceArray) && (faceArray.length > 0))
			return faceArray[0];
		return null;
	}

	public QhFaceInfo[] DetectedFaces(byte[] data, int width, int height) {
		QhFaceInfo[] faceArray = QhFaceApi.faceDetectYUV(data, width, height, -1);
		if ((null != faceArray) && (faceArray.length > 0))
			return faceArray;
		return null;
	}
	public int init( String strPath )
	{
		int isSuccess = QhFaceApi.qhFaceDetectInit( strPath, 3 );
		if( isSuccess >= 0 )
			bIsInit = true;
		return isSuccess;
	}
	public void release()
	{
		if( bIsInit )
		{
			QhFaceApi.qhFaceDetectDestroy();
			bIsInit = false;
		}
	}
	public QhFaceInfo[] DetectedFaces(byte[] data, int width, int height,
			int rotate)
	{
		// Degrees map to orientation codes: 0 becomes 0, 90 becomes 3, 180 becomes 2, and any
		// other value, 270 included, becomes 1.
		int orientation = 1;
		switch( rotate )
		{
			case 0:
				orientation = 0;
				break;
			case 90:
				orientation = 3;
				break;
			case 180:
				orientation = 2;
				break;
			default:
				orientation = 1;
				break;
		}
		QhFaceInfo[] faceArray = QhFaceApi.faceDetectYUV(data, width, height, orientation );
		if ((null != faceArray) && (faceArray.length > 0))
			return faceArray;
		return null;
	}

	public QhFaceInfo DetectedFace(byte[] data, int width, int height,
			int rotate) {

		// Same degree-to-code mapping as the array overload above; only faceArray[0] is returned.
		int orientation = 1;
		switch( rotate )
		{
			case 0:
				orientation = 0;
				break;
			case 90:
				orientation = 3;
				break;
			case 180:
				orientation = 2;
				break;
			default:
				orientation = 1;
				break;
		}
		QhFaceInfo[] faceArray = QhFaceApi.faceDetectYUV(data, width, height, orientation );
		if ((null != faceArray) && (faceArray.length > 0))
			return faceArray[0];
		return null;
	}

}
