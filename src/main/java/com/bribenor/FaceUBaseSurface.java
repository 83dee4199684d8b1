/*
 * Draws face-tracked sticker images: a local config read by MTFaceUInfoManager lists, for each
 * face slot, textures whose per-frame image files are decoded and painted through a Canvas into
 * Surfaces backed by external-OES SurfaceTextures. drawSurfaceTextures runs on a producer thread,
 * optionally driven by a timer. It paints the current frame's bitmaps, advances mFrameCounter and
 * reports EOF once mFrameCounter reaches mFrames. On the render side, onDrawSurface latches new
 * images with updateTexImage when mSurfaceTexturesUpdated is set, pulls face data from the
 * listener and starts the open-mouth state cycle. FaceUBaseRender then draws every texture for
 * each detected face, using a matrix from FaceUFaceParameter.getVertexMatrix. mGLResourceLock
 * guards the surfaces and the update flag between the two threads, and mOpenMouthLock guards the
 * mouth state.
 */
package com.bribenor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.SurfaceTexture;
import android.opengl.Matrix;
import android.view.Surface;

import com.hw.gles.EglCoreProxy;
import com.welsatix.glesutils.Sprite2d;
import com.welsatix.image.MTFaceUInfoManager;
import com.welsatix.math.MTMathUtils;
import com.welsatix.utils.MTFileUtils;
import com.ralrito.utils.LogDebug;
import com.utils.thread.BaseThreadEx;
import com.utils.timer.BaseTimer;
import com.utils.timer.BaseTimerTask;

import java.util.List;

/**
 * getTextureType reports external OES while getTextureID returns 0; the textures actually drawn
 * live per face in mFacesGLResource and are bound one by one in FaceUBaseRender.
 */
public class FaceUBaseSurface extends SourceBaseSurface {
	/**
	 * Sizes mFaceUFaceInfos, so the listener can report at most this many faces per frame.
	 */
	public static final int MAX_FACE_NUMBER = 3; // 允许的脸谱的最多数量
	/**
	 * The mouth states cycle CLOSE to OPEN in onDrawSurface when a detected face opens its mouth,
	 * then to HAS_TEXTURE in the producer while mOpenMouthFrameCounter is below mOpenMouthFrames,
	 * then to EOF when it reaches it, and back to CLOSE after the next render pass.
	 */
	private static final int OPEN_MOUTH_STATE_CLOSE = 0; // 当前处于嘴巴闭合状态
	private static final int OPEN_MOUTH_STATE_OPEN = 1; // 在下一次输出纹理时开始播放张嘴效果
	private static final int OPEN_MOUTH_STATE_HAS_TEXTURE = 2; // 当前处于播放张嘴效果状态
	private static final int OPEN_MOUTH_STATE_EOF = 3; // 当前已播放结束
	/**
	 * Passed as the state argument of onFaceUStateChanged; the error codes below go in its
	 * errorCode argument and are also what init returns.
	 */
	public static final int FACEU_STATE_ERROR = -1; // FaceU窗口的状态->错误
	public static final int FACEU_STATE_EOF = 0; // FaceU窗口的状态->文件播放结束
	public static final int FACEU_ERROR_CODE_OK = 0; // 无错误
	public static final int FACEU_ERROR_CODE_INIT_ERROR = -1; // 初始化错误
	public static final int FACEU_ERROR_CODE_FILE_NOT_EXIST = -101; // 配置文件不存在
	public static final int FACEU_ERROR_CODE_BAD_CONFIG = -102; // 配置文件内部配置错误
	public static final int FACEU_ERROR_CODE_DEOCDE_ERROR = -103; //图片解码错误


	private static final String TAG = "BaseRender.FaceUBaseSurface";

	/**
	 * Set in onDrawSurface only when the listener returns a non-negative value and slot 0 is
	 * detected; with mPauseWhenNotDetected it decides whether frames advance.
	 */
	private boolean mDetected; // 在当前帧是否检测到有脸
	/**
	 * True when any texture has expression type 1 and the surface is not used as a gift.
	 */
	private boolean mDetectOpenMouth; // 当前道具是否支持张嘴效果
	private int mOpenMouthState; // 当前嘴部状态
	/**
	 * Frame index used to look up the open-mouth image list; reset to 0 when the mouth animation
	 * ends.
	 */
	private int mOpenMouthFrameCounter; // 当前张嘴效果的帧计数器
	/**
	 * Largest image list size among the open-mouth textures, e.g. lists of 10 and 6 images give
	 * 10.
	 */
	private int mOpenMouthFrames; // 张嘴效果的帧数
	private Object mOpenMouthLock = new Object(); // 状态转换锁
	public FaceUBaseSurfaceListener mListener;

	// 各上下文参数
	private boolean mIsHuajiaoCamera = false;
	/**
	 * When true, expression type 1 textures are treated as ordinary textures, and every texture is
	 * rendered whether or not a face is detected.
	 */
	private boolean mIsAsGift = false;

	/**
	 * Keeps initGLResource and releaseGLResource idempotent.
	 */
	private boolean mGLResourceInited; // 是否已进行OGLES资源的初始化
	/**
	 * Written under mGLResourceLock by the producer after painting and cleared by onDrawSurface
	 * after it latches the images.
	 */
	private boolean mSurfaceTexturesUpdated; // 当前生产者工作线程是否已为各纹理关联新的Surface
	/**
	 * Set once any image has been latched; lets onDrawSurface return 1 rather than 2 when no new
	 * frame is waiting.
	 */
	private boolean mHasTexture;
	private BaseThreadEx mProducerThread; // 生成新Surface用线程（需OGL环境）
	/**
	 * Created only when init gets isHuajiaoCamera; otherwise drawSurfaceTextures has to be called
	 * from outside to advance frames.
	 */
	private BaseTimer mProducerBaseTimer;
	/**
	 * Preallocated in init with point objects, so the listener writes into them in place;
	 * rendering stops at the first slot that is not detected.
	 */
	private FaceUFaceInfo[] mFaceUFaceInfos = new FaceUFaceInfo[MAX_FACE_NUMBER]; // 这里先假设算法能保证前面的脸始终是靠前的，以1~MAX_FACE_NUMBERs放置项数
	private FaceUFaceParameter mFaceUFaceParameter = new FaceUFaceParameter();
	/**
	 * Largest texture frame count multiplied by stepRepeats; 0 means EOF is never reported.
	 */
	private int mFrames; // 总帧数
	/**
	 * Passed as the frame index to getPropertyImageUrlList and never reset after init.
	 */
	private int mFrameCounter; // 纹理更迭用帧计数器
	/**
	 * Given a SRC xfermode in init, so a drawn bitmap replaces the surface pixels, alpha included,
	 * instead of blending over the old frame.
	 */
	private Paint mPaint = new Paint();
	/**
	 * From init's needDelay; when true, frames advance only while slot 0 has a face.
	 */
	private boolean mPauseWhenNotDetected;
	private boolean mHasReportedEof; // 当前纹理是否已经通知EOF

	// GL资源
	private FaceGLResource[] mFacesGLResource;
	/**
	 * Held around painting the surfaces and around updateTexImage, so a Surface is never painted
	 * and latched at the same moment.
	 */
	private final Object mGLResourceLock = new Object();
	private MTFaceUInfoManager mFaceUInfoManager;


	/**
	 * One per face slot in the config: array index k maps to manager face number k+1, and texture
	 * j maps to surface j.
	 */
	public class FaceGLResource {
		public int[] mTextures; // 各Surface关联的纹理号
		public int mTextureNum; // 使用的纹理的总数目
		public SurfaceInfo[] mSurfacesInfo; // 各纹理关联的Surface

		private FaceGLResource() {
		}
	}

	/**
	 * The width and height start from the config's texture W/H and later follow the size of the
	 * last decoded bitmap.
	 */
	public class SurfaceInfo {
		public SurfaceTexture mSurfaceTexture;
		public Surface mSurface;
		public int mTexExpressionType;
		public int mSurfaceWidth;
		public int mSurfaceHeight;

		private SurfaceInfo() {
		}
	}

	/**
	 * Filled by the listener in onGetFaceInfo. The angles are passed through Math.toDegrees, so
	 * they are read as radians.
	 */
	public static class FaceUFaceInfo {
		public boolean mDetected; // 当前帧是否识别到人脸
		public PointF[] mFacePoints = new PointF[95];
		public boolean mFrontCamera;
		public int mFaceDetWidth; // 当前检测的人脸的宽度
		public int mFaceDetHeight; // 当前检测的人脸的高度
		public float mAngleX; // 头像欧拉角X
		public float mAngleY; // 头像欧拉角Y
		public float mAngleZ; // 头像欧拉角Z
		public boolean mOpenMouth; // 嘴巴是否张开

		public boolean isHeadLR = false;//头部左右晃动　

		public boolean isHeadUD = false;//头部上下晃动

		public boolean isEyebrowUp = false;//眉毛是否上扬

		public boolean isEyeBlink = false;//是否眨眼
	}

	/**
	 * A single Sprite2d and projection matrix are reused, so each getVertexMatrix call overwrites
	 * the previous call's state.
	 */
	public class FaceUFaceParameter {
		private Sprite2d mRect;
		private float[] mProjectionMatrix;

		private FaceUFaceParameter() {
			mRect = new Sprite2d(null);
			mProjectionMatrix = new float[16];
		}

		/**
		 * Reflects x about the detection width; y and the height argument are untouched.
		 */
		private void Mirror(PointF[] pts, int width, int height) {
			for (int i = 0; i < pts.length; i++) {
				pts[i].x = width - pts[i].x;
			}
		}

		/**
		 * Deep copy so the averaging and mirroring below never alter the listener's points; null
		 * or empty input gives null.
		 */
		private PointF[] dupFacePoints(PointF[] facepoints) {
			if (facepoints == null || facepoints.length <= 0) {
				return null;
			} else {
				int count = facepoints.length;
				PointF[] dupPoints = new PointF[count];

				for (int i = 0; i < facepoints.length; i++) {
					dupPoints[i] = new PointF();
					dupPoints[i].x = facepoints[i].x;
					dupPoints[i].y = facepoints[i].y;
				}

				return dupPoints;
			}
		}


		/**
		 * Returns degrees of the line from p1 to p2, positive when p1 lies lower (larger y) than
		 * p2. For example (0,10) to (10,0) gives atan(10/10) = 45, (10,10) to (10,0) falls in the
		 * steep branch and gives 90, and equal y gives 0. facewidth is not read.
		 */
		private double getFaceAngle(PointF p1, PointF p2, int facewidth) {
			double result;

			float x1 = p1.x;
			float y1 = p1.y;
			float x2 = p2.x;
			float y2 = p2.y;

			if (y1 > y2) {
				if (x1 < x2) {
					result = Math.atan((y1 - y2) / (x2 - x1));
				} else {
					return 90 + ((Math.atan((x1 - x2) / (y1 - y2)) * 180) / Math.PI);
				}
			} else if (y1 < y2) {
				if (x1 < x2) {
					result = (-Math.atan((y2 - y1) / (x2 - x1)));
				} else {
					return -90 - ((Math.atan((x1 - x2) / (y2 - y1)) * 180) / Math.PI);
				}
			} else
				return 0;

			// 弧度转角度
			result = result * 180 / Math.PI;

			return result;
		}


		/**
		 * Moves the center by half the texture size plus the anchor offset, times
		 * scale*targetSurfaceDivXScale. The move is right when mirrored, left otherwise, and
		 * always down in y. It then rotates the result around the original center by radius.
		 * Example: center (100,200), size 40x20, no anchor, factor 2, mirrored gives (140,180)
		 * before rotation.
		 */
		private PointF onTransformPonits(float midX, float midY, float width, float height, float anchorOffsetX, float anchorOffsetY,
										float radius, float scale, float targetSurfaceDivXScale, boolean frontMirror) {
			PointF targetPoint = new PointF(midX, midY);
			float scaleFactor = scale * targetSurfaceDivXScale;

			float newMidX = midX + ((width / 2 + anchorOffsetX) * scaleFactor);
			if (!frontMirror) {
				newMidX = midX - ((width / 2 + anchorOffsetX) * scaleFactor);
			}
			float newMidY = midY - ((height / 2 + anchorOffsetY) * scaleFactor);
			PointF calMidPoint = new PointF(newMidX, newMidY);

			return MTMathUtils.getRotatePoint(targetPoint, calMidPoint, radius);
		}

		/**
		 * Overwrites three points with midpoints (39 with 45, 57 with 51, 69 from 66 and 71).
		 * Points 39 and 57 then act as the eyes and 69 as the midType 1 center, so this must run
		 * on the copy before those reads.
		 */
		private void updateQHFacePoints(PointF[] facepoints) {
			// 鼻子
			facepoints[39].x = (facepoints[39].x + facepoints[45].x ) / 2f;
			facepoints[39].y =(facepoints[39].y + facepoints[45].y) / 2f;

			// 左眉头
			facepoints[57].x = (facepoints[51].x + facepoints[57].x ) / 2f;
			facepoints[57].y = (facepoints[51].y + facepoints[57].y ) / 2f;

			// 右眉头
			facepoints[69].x = (facepoints[66].x + facepoints[71].x ) / 2f;
			facepoints[69].y = (facepoints[66].y + facepoints[71].y ) / 2f;
		}

		/**
		 * Point indices into mFacePoints; for midType 3, mIsHuajiaoCamera switches the center
		 * point from 78 to 89.
		 */
		private final static int POINT_LEFT_EYE = 39;
		private final static int POINT_RIGHT_EYE = 57;
		private final static int POINT_HUAJIAO_EYE = 78;
		private final static int POINT_HUAJIAO_FACE = 89;

		/**
		 * Fits the detection frame into the viewport by display mode and scales face points into
		 * that surface. It picks a center by midType, a scale by scaleType and a rotation by
		 * radiusType from the config for this face and texture. Then it writes projection times
		 * the Sprite2d model-view into result. faceNo is 1-based and texNo 0-based.
		 */
		public void getVertexMatrix(BaseRender.DisplayMode displayMode, int viewpointWidth, int viewpointHeight,
									boolean frontMirror, int faceNo, int texNo, float[] result) {
			int originWidth;
			int originHeight;
			int surfaceOriginWidth;
			int surfaceOriginHeight;

			FaceUFaceInfo faceUFaceInfo = mFaceUFaceInfos[faceNo - 1];

			int calwindowWidth = viewpointWidth;
			int calwindowHeight = viewpointHeight;

			// FIT keeps the whole frame inside the viewport: a 720x1280 frame in 1080x1080 fails
			// the wider test, so the height is 1080 and the width is 1080*720/1280 = 607, using
			// integer division. CLIP fills it instead, giving 1080x1920 for the same input.
			if (displayMode == BaseRender.DisplayMode.FIT) {
				originWidth = faceUFaceInfo.mFaceDetWidth;
				originHeight = faceUFaceInfo.mFaceDetHeight;

				if (originWidth * calwindowHeight > calwindowWidth * originHeight) {
					surfaceOriginWidth = calwindowWidth;
					surfaceOriginHeight = surfaceOriginWidth * originHeight / originWidth;
				} else {
					surfaceOriginHeight = calwindowHeight;
					surfaceOriginWidth = surfaceOriginHeight * originWidth / originHeight;
				}
			} else if (displayMode == BaseRender.DisplayMode.CLIP) {
				originWidth = faceUFaceInfo.mFaceDetWidth;
				originHeight = faceUFaceInfo.mFaceDetHeight;

				if (originWidth * calwindowHeight > calwindowWidth * originHeight) {
					surfaceOriginHeight = calwindowHeight;
					surfaceOriginWidth = surfaceOriginHeight * originWidth / originHeight;
				} else {
					surfaceOriginWidth = calwindowWidth;
					surfaceOriginHeight = surfaceOriginWidth * originHeight / originWidth;
				}
			} else {
				surfaceOriginWidth = calwindowWidth;
				surfaceOriginHeight = calwindowHeight;
			}

			// Factors that convert detection pixels to surface pixels.
			float targetSurfaceDivXScale = (float) surfaceOriginWidth / faceUFaceInfo.mFaceDetWidth;
			float targetSurfaceDivYScale = (float) surfaceOriginHeight / faceUFaceInfo.mFaceDetHeight;
			// For midType 2 this chooses which surface side scales the texture width; the other
			// midTypes replace it with targetSurfaceDivXScale.
			boolean isLandScape = surfaceOriginWidth > surfaceOriginHeight;

			PointF[] changeFacePtFlip = dupFacePoints(faceUFaceInfo.mFacePoints);
			int hjEyeIndex = POINT_HUAJIAO_EYE;
			if (mIsHuajiaoCamera) {
				hjEyeIndex = POINT_HUAJIAO_FACE;
			}

			// Orthographic by default; a perspective projection is used only with mIsHuajiaoCamera
			// and a midType other than 2.
			boolean orthoProjection = !mIsHuajiaoCamera;
			float remderMidX = 0.5f;
			float remderMidY = 0.5f;
			boolean needToCalPoint = true;

			float newMidX = 0f;
			float newMidY = 0f;
			updateQHFacePoints(changeFacePtFlip);
			int leftEye = POINT_LEFT_EYE;
			int righteye = POINT_RIGHT_EYE;
			// A mirrored front camera has its points reflected in x; an unmirrored one swaps the
			// two eye indices instead, which reverses the line getFaceAngle measures.
			if (faceUFaceInfo.mFrontCamera) {
				if(frontMirror) {
					//前置镜像
					Mirror(changeFacePtFlip, faceUFaceInfo.mFaceDetWidth, faceUFaceInfo.mFaceDetHeight);

				} else {
					leftEye = POINT_RIGHT_EYE;
					righteye = POINT_LEFT_EYE;
				}
			}
			double degreeRotation = getFaceAngle(changeFacePtFlip[leftEye], changeFacePtFlip[righteye], faceUFaceInfo.mFaceDetWidth);
			float tmpEyeDistance = (float) Math.sqrt((changeFacePtFlip[righteye].x - changeFacePtFlip[leftEye].x) *
					(changeFacePtFlip[righteye].x - changeFacePtFlip[leftEye].x) +
					(changeFacePtFlip[righteye].y - changeFacePtFlip[leftEye].y) *
							(changeFacePtFlip[righteye].y - changeFacePtFlip[leftEye].y));

			// radiusType 0 follows the face angle in degrees, and any other type uses a fixed
			// angle from the config.
			float rotateRadius = (float) degreeRotation;
			int radiusType = mFaceUInfoManager.getTextureRadiusType(faceNo, texNo);
			if (radiusType != 0) {
				rotateRadius = (float) mFaceUInfoManager.getTextureRadius(faceNo, texNo);
			}
			int midType = mFaceUInfoManager.getTextureMidType(faceNo, texNo);
			int scaleType = mFaceUInfoManager.getTextureScaleType(faceNo, texNo);
			float scaleMapped = mFaceUInfoManager.getTextureScaleRatio(faceNo, texNo);
			// Example: an eye distance of 120 and a config ratio of 60 give a scale of 2; other
			// scale types use the ratio as it stands.
			if (scaleType == 0) {
				// 特殊比例计算
				scaleMapped = tmpEyeDistance / scaleMapped; //获取输出表情的缩放比例
			}

			// With mIsHuajiaoCamera, every scale type except 1 uses the eye distance divided by
			// the ratio, and type 1 uses the ratio directly.
			if(mIsHuajiaoCamera){
				if(1 != scaleType){
					scaleMapped = tmpEyeDistance / mFaceUInfoManager.getTextureScaleRatio(faceNo, texNo);
				}else{

					scaleMapped = mFaceUInfoManager.getTextureScaleRatio(faceNo, texNo);
				}
			}

			float anchorOffsetX = mFaceUInfoManager.getTextureX(faceNo, texNo);
			float anchorOffsetY = mFaceUInfoManager.getTextureY(faceNo, texNo);
			float width = mFaceUInfoManager.getTextureW(faceNo, texNo);
			float height = mFaceUInfoManager.getTextureH(faceNo, texNo);
			float targetSurfaceDivXScale2;
			if (isLandScape) {
				targetSurfaceDivXScale2 = surfaceOriginHeight / width;
			}else{
				targetSurfaceDivXScale2 = surfaceOriginWidth / width;
			}
			// 计算渲染的中心位置
			if (midType == 0) {
				remderMidX = (changeFacePtFlip[righteye].x + changeFacePtFlip[leftEye].x) / 2 * targetSurfaceDivXScale;
				remderMidY = surfaceOriginHeight - (changeFacePtFlip[righteye].y + changeFacePtFlip[leftEye].y) / 2 * targetSurfaceDivYScale;
				targetSurfaceDivXScale2 = targetSurfaceDivXScale;
			} else if (midType == 1) {
				remderMidX = changeFacePtFlip[69].x * targetSurfaceDivXScale;
				remderMidY = surfaceOriginHeight - changeFacePtFlip[69].y * targetSurfaceDivYScale;
				targetSurfaceDivXScale2 = targetSurfaceDivXScale;
			} else if (midType == 2) {
				orthoProjection = true;
				needToCalPoint = false;

				if (isLandScape) {
					float landMidX = mFaceUInfoManager.getTextureLandNewMidX(faceNo, texNo);

					// Float.MIN_VALUE is the smallest positive float, so zero or a negative value
					// counts as no landscape midpoint, and the position is derived from the
					// texture mid values instead.
					if (landMidX <= Float.MIN_VALUE) {
						newMidX = (width - mFaceUInfoManager.getTextureMidX(faceNo, texNo)) * scaleMapped * targetSurfaceDivXScale2 / 2;
						newMidY = (height - mFaceUInfoManager.getTextureMidY(faceNo, texNo)) * scaleMapped * targetSurfaceDivXScale2 / 2;
						newMidX = surfaceOriginWidth * newMidX / surfaceOriginHeight;
						newMidY = surfaceOriginHeight * newMidY / surfaceOriginWidth;
					} else {
						// A configured midpoint is a fraction of the surface size and brings its
						// own scale and anchors; needToCalPoint is turned back on so the anchors
						// and rotation apply.
						needToCalPoint = true;

						newMidX = landMidX * surfaceOriginWidth;
						newMidY = mFaceUInfoManager.getTextureLandNewMidY(faceNo, texNo) * surfaceOriginHeight;
						scaleMapped = mFaceUInfoManager.getTextureLandScaleRatio(faceNo, texNo);
						anchorOffsetX = mFaceUInfoManager.getTextureLandAnchorOffsetX(faceNo, texNo);
						anchorOffsetY = mFaceUInfoManager.getTextureLandAnchorOffsetY(faceNo, texNo);
					}
				} else {
					float newMidPointX = mFaceUInfoManager.getTextureNewMidX(faceNo, texNo);

					if (newMidPointX <= Float.MIN_VALUE) {

						if (mIsHuajiaoCamera) {
							if (mIsAsGift) {
								newMidX = width * scaleMapped * targetSurfaceDivXScale2 / 2;
								newMidY = height * scaleMapped * targetSurfaceDivXScale2 / 2;
							} else {
								float midX = mFaceUInfoManager.getTextureMidX(faceNo, texNo);
								float midY = mFaceUInfoManager.getTextureMidY(faceNo, texNo);

								targetSurfaceDivXScale2 = surfaceOriginWidth / 720f;
								newMidX = midX * width * scaleMapped * targetSurfaceDivXScale2;
								newMidY = midY * height * scaleMapped * targetSurfaceDivXScale2;
							}
						} else {
							newMidX = (width - mFaceUInfoManager.getTextureMidX(faceNo, texNo)) * scaleMapped * targetSurfaceDivXScale2 / 2;
							newMidY = (height - mFaceUInfoManager.getTextureMidY(faceNo, texNo)) * scaleMapped * targetSurfaceDivXScale2 / 2;
						}
					} else {
						needToCalPoint = true;

						newMidX = newMidPointX * surfaceOriginWidth;
						newMidY = mFaceUInfoManager.getTextureNewMidY(faceNo, texNo) * surfaceOriginHeight;
					}
				}

				// Using the X factor for Y keeps the texture's aspect ratio; a mirrored view
				// reflects X across the surface width.
				targetSurfaceDivYScale = targetSurfaceDivXScale2;
				remderMidX = frontMirror ? surfaceOriginWidth - newMidX : newMidX;
				remderMidY = newMidY;
			} else if (midType == 3) {
				remderMidX = changeFacePtFlip[hjEyeIndex].x * targetSurfaceDivXScale;
				remderMidY = surfaceOriginHeight - changeFacePtFlip[hjEyeIndex].y * targetSurfaceDivYScale;
				targetSurfaceDivXScale2 = targetSurfaceDivXScale;
			} else {
				targetSurfaceDivXScale2 = targetSurfaceDivXScale;
			}

			// A null result from the rotation keeps the center computed before it.
			if (needToCalPoint) {
				PointF monitorPoint = onTransformPonits(remderMidX, remderMidY, width, height, anchorOffsetX, anchorOffsetY,
						rotateRadius, scaleMapped, targetSurfaceDivXScale2, frontMirror);
				if (monitorPoint != null) {
					remderMidX = monitorPoint.x;
					remderMidY = monitorPoint.y;
				}
			}


			mRect.setScreenSize(viewpointWidth, viewpointHeight);
			mRect.setAnchorPosition(anchorOffsetX, anchorOffsetY);
			mRect.setScale(scaleMapped * width * targetSurfaceDivXScale2,
					scaleMapped * height * targetSurfaceDivYScale);
			// Subtracts half the difference between surface and viewport so the surface is
			// centered. A 1080x1920 surface in a 1080x1080 viewport shifts y by -420, and in FIT
			// mode the difference is negative, so the shift is positive.
			mRect.setPosition(remderMidX - (surfaceOriginWidth - viewpointWidth) / 2, remderMidY - (surfaceOriginHeight - viewpointHeight) / 2);
			// The orthographic projection maps viewport pixels with the origin at the bottom left
			// and rotates only around z. The perspective projection applies the head's Euler
			// angles with a 60 degree field of view.
			if (orthoProjection) {
				mRect.setIsPerspective(false);
				mRect.setRotation(0, 0, rotateRadius);
				Matrix.orthoM(mProjectionMatrix, 0, 0f, (float) viewpointWidth, 0f, (float) viewpointHeight, -1f, 1f);
			} else {
				mRect.setIsPerspective(true);
				mRect.setRotation((float) Math.toDegrees(faceUFaceInfo.mAngleX), (float) Math.toDegrees(faceUFaceInfo.mAngleY), (float) Math.toDegrees(faceUFaceInfo.mAngleZ));
				Matrix.perspectiveM(mProjectionMatrix, 0, 60, viewpointWidth / (float) viewpointHeight, 10f, viewpointHeight * 1.3646f);
			}

			// Matrices are column-major, so the model-view is applied first and the projection
			// second.
			Matrix.multiplyMM(result, 0, mProjectionMatrix, 0, mRect.getModelViewMatrix(), 0);
		}
	}

	/**
	 * A negative return from onGetFaceInfo clears mDetected. onGetFaceUInstructions is called once
	 * in init, and its return value is ignored.
	 */
	public interface FaceUBaseSurfaceListener {
		int onGetFaceInfo(FaceUFaceInfo[] faceus, long timeStamp);
		void onFaceUStateChanged(FaceUBaseSurface surface, int state, int errorCode);
		String onGetFaceUInstructions(String instructions);
	}

	public FaceUBaseSurface() {
		super();
	}

	@Override
	public BaseGLUtils.TextureType getTextureType() {
		return BaseGLUtils.TextureType.TEXTURE_EXTERNAL_OES;
	}

	@Override
	public int getTextureID() {
		return 0;
	}

	@Override
	public BaseRender newDefaultBaseRender() {
		return new FaceUBaseRender();
	}

	@Override
	public void onInitGLResource() {
		initGLResource();
	}

	@Override
	public void onReleaseGLResource() {
		releaseGLResource();
	}

	/**
	 * Textures are generated on the calling GL thread. The producer thread then wraps each one in
	 * a SurfaceTexture and Surface sized from the config. This relies on mFacesGLResource and
	 * mProducerThread already being set by init.
	 */
	private void initGLResource() {
		if (!mGLResourceInited) {
			for (FaceGLResource f : mFacesGLResource) {
				f.mTextures = BaseGLUtils.genTextures(f.mTextureNum, getTextureType()); // 在OGL的环境下进行纹理的创建
			}

			// 在生产者线程中同步执行目标Surface关联一个纹理的操作
			mProducerThread.SyncQueueEvent(0, new Runnable() {
				@Override
				public void run() {
					for (FaceGLResource f : mFacesGLResource) {
						for (int i = 0; i < f.mTextureNum; i++) {
							final SurfaceTexture st = new SurfaceTexture(f.mTextures[i]);
							final SurfaceInfo si = f.mSurfacesInfo[i];

							st.setDefaultBufferSize(f.mSurfacesInfo[i].mSurfaceWidth, f.mSurfacesInfo[i].mSurfaceHeight);
							si.mSurfaceTexture = st;
							si.mSurface = new Surface(st);
						}
					}

				} // public void run()
			}); // mProducerThread.SyncQueueEvent

			mGLResourceInited = true;
		}

	}

	/**
	 * Surfaces are released on the producer thread before their textures are deleted. Clearing
	 * mSurfaceTexturesUpdated stops onDrawSurface from calling updateTexImage on released
	 * textures.
	 */
	private void releaseGLResource() {
		if (mGLResourceInited) {

			// 在生产者线程中同步执行目标Surface取消关联一个纹理的操作
			mProducerThread.SyncQueueEvent(0, new Runnable() {
				@Override
				public void run() {
					for (FaceGLResource f : mFacesGLResource) {
						for (SurfaceInfo si : f.mSurfacesInfo) {
							si.mSurface.release();
							si.mSurface = null;
							si.mSurfaceTexture.release();
							si.mSurfaceTexture = null;
						}
					}
				}
			});

			mSurfaceTexturesUpdated = false;

			// 在OGLES环境下删除纹理
			for (FaceGLResource f : mFacesGLResource) {
				BaseGLUtils.deleteTextures(f.mTextures);
				f.mTextures = null;
			}
			mHasTexture = false;

			mGLResourceInited = false;
		}
	}

	/**
	 * The timer is stopped first so no new paint job gets queued. GL resources are released while
	 * the producer thread still exists, because that release runs on it. Each step is guarded by a
	 * null or flag check, so unInit also runs after a failed init.
	 */
	private void unInit() {
		if (mProducerBaseTimer != null) {
			mProducerBaseTimer.release();
			mProducerBaseTimer = null;
		}

		releaseGLResource();

		if (mProducerThread != null) {
			mProducerThread.release();
			mProducerThread = null;
		}

		if (mFacesGLResource != null) {
			for (int i = 0; i < mFacesGLResource.length; i++) {
				if (mFacesGLResource[i] != null) {
					for (int j = 0; j < mFacesGLResource[i].mSurfacesInfo.length; j++) {
						mFacesGLResource[i].mSurfacesInfo[j] = null;
					}

					mFacesGLResource[i].mSurfacesInfo = null;
					mFacesGLResource[i] = null;
				}
			}

			mFacesGLResource = null;
		}

		if (mFaceUInfoManager != null) {
			mFaceUInfoManager.release();
			mFaceUInfoManager = null;
		}
	}

	/**
	 * Returns FACEU_ERROR_CODE_OK or a negative code, and calls unInit on every failure after
	 * super.init. stepRepeats multiplies the total frame count, needDelay pauses frames without a
	 * face, and isHuajiaoCamera starts the frame timer.
	 */
	public int init(String faceuUrl, int stepRepeats, FaceUBaseSurfaceListener listener, boolean needDelay,
					boolean isHuajiaoCamera, boolean isAsGift) {
		int result;

		if (faceuUrl == null
				|| (stepRepeats < 0)
				|| (listener == null)) {
			LogDebug.e(TAG, "init() error! faceUUrl = " + faceuUrl
					+ ", repeatTimes = " + stepRepeats + ", listener = " + listener);
			return FACEU_ERROR_CODE_INIT_ERROR;
		}

		if (!MTFileUtils.isPathExists(faceuUrl)) {
			LogDebug.e(TAG, "init() error! (!MTFileUtils.isPathExists())");
			return FACEU_ERROR_CODE_FILE_NOT_EXIST;
		}

		if ((result = super.init()) < 0) {
			return FACEU_ERROR_CODE_INIT_ERROR;
		}

		mFrames = 0;
		mFrameCounter = 0;
		mOpenMouthFrames = 0;
		mDetectOpenMouth = false;
		mOpenMouthState = OPEN_MOUTH_STATE_CLOSE;
		mOpenMouthFrameCounter = 0;

		mGLResourceInited = false;
		mSurfaceTexturesUpdated = false;
		mHasTexture = false;
		mDetected = false;

		mPaint.setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC));

		mIsAsGift = isAsGift;

		mFaceUInfoManager = new MTFaceUInfoManager();
		// A -23 result from initWithLocalConfig maps to FILE_NOT_EXIST, and any other nonzero
		// result maps to BAD_CONFIG.
		result = mFaceUInfoManager.initWithLocalConfig(faceuUrl);
		if (result != 0) {
			LogDebug.e(TAG, "init() error! mFaceUInfoManager.initWithLocalConfig() = " + result);

			unInit();
			if (result == -23) {
				return FACEU_ERROR_CODE_FILE_NOT_EXIST;
			} else {
				return FACEU_ERROR_CODE_BAD_CONFIG;
			}
		}
		listener.onGetFaceUInstructions(mFaceUInfoManager.getInstructions());


		// result is 0 here, so a config with no faces makes init return 0 after unInit.
		int faceCount = mFaceUInfoManager.getFaceCount();
		if (faceCount <= 0) {
			unInit();
			return result;
		}

		mFacesGLResource = new FaceGLResource[faceCount];
		for (int ii = 0; ii < faceCount; ii++) {
			FaceGLResource f = new FaceGLResource();
			// The manager numbers faces from 1 and textures from 0.
			int texNum = mFaceUInfoManager.getTextureNum(ii + 1);
			if (texNum <= 0) {
				LogDebug.e(TAG, "init() error! mFaceUInfoManager.getTextureNum(" + (ii+1) + ") = " + texNum);
				unInit();
				return FACEU_ERROR_CODE_BAD_CONFIG;
			}
			f.mTextureNum = texNum;
			f.mSurfacesInfo = new SurfaceInfo[f.mTextureNum];

			for (int j = 0; j < texNum; j++) {
				SurfaceInfo si = new SurfaceInfo();
				si.mSurfaceWidth = mFaceUInfoManager.getTextureW(ii + 1, j);
				si.mSurfaceHeight = mFaceUInfoManager.getTextureH(ii + 1, j);
				si.mTexExpressionType = mFaceUInfoManager.getTexExpressionType(ii + 1, j);
				if(si.mTexExpressionType == 1 && !isAsGift){
					mDetectOpenMouth = true;
					int count = mFaceUInfoManager.getPropertyImageUrlListSize(ii+1, j);
					mOpenMouthFrames = Math.max(count, mOpenMouthFrames);
				}
				f.mSurfacesInfo[j] = si;
				int ff = mFaceUInfoManager.getTextureFrameCount(ii + 1, j);

				// mFrames ends up as the largest frame count of any texture of any face.
				mFrames = Math.max(ff, mFrames);
			}

			mFacesGLResource[ii] = f;
		}

		if (result >= 0) {

			// 根据需要重复的次数进行放大表示1次项需要放大至N次项
			mFrames *= stepRepeats;

			for (int i = 0; i < mFaceUFaceInfos.length; i++) {
				FaceUFaceInfo fi = new FaceUFaceInfo();
				for (int j = 0; j < fi.mFacePoints.length; j++) {
					fi.mFacePoints[j] = new PointF();
				}

				mFaceUFaceInfos[i] = fi;
			}

			// 注意：GLES环境相关的操作尽量放到onReleaseGLResource/onInitGLResource以保证在系统休眠和唤醒时也能正确执行
			// 当前状态下，应当先初始化其他使用的类，再进行GLES环境相关的操作

			mProducerThread = new BaseThreadEx();
			mProducerThread.start();
			// Without a current EGL context, texture creation waits for onInitGLResource.
			if (EglCoreProxy.haveEGLContext()) {
				initGLResource();
			}

			mPauseWhenNotDetected = needDelay;
			mListener = listener;
			mHasReportedEof = false;

			// The timer period uses integer milliseconds: the default of 15 frames per second
			// gives 1000/15 = 66 ms.
			if (isHuajiaoCamera) {
				//默认帧率为15
				int frameRate = 15;
				int configFrameRate = mFaceUInfoManager.getFramerate();
				if(configFrameRate != 0){
					frameRate = configFrameRate;
				}

				mProducerBaseTimer = new BaseTimer();
				mProducerBaseTimer.schedule(new BaseTimerTask() {
					@Override
					public void run() {
						drawSurfaceTextures(); // 当前工作线程更新各纹理使用的目标Surface
					}
				}, 0, 1000 / frameRate);
			}

			result = FACEU_ERROR_CODE_OK;
		}

		if (result < 0) {
			unInit();
		}

		return result;
	}

	/**
	 * Each call queues one paint step on the producer thread via SyncQueueEvent and does nothing
	 * once unInit has cleared the thread.
	 */
	public void drawSurfaceTextures() {
		if (mProducerThread != null) {
			mProducerThread.SyncQueueEvent(0, new Runnable() {
						@Override
						public void run() {
							// After the counter reaches mFrames, EOF is reported once and every
							// later call returns before painting.
							if ((mFrames > 0) && (mFrameCounter >= mFrames)) {
								if ((mListener != null) && (!mHasReportedEof)) {
									mListener.onFaceUStateChanged(FaceUBaseSurface.this,
										FACEU_STATE_EOF, FACEU_ERROR_CODE_OK);
									mHasReportedEof = true;
								}

								return;
							}

							boolean openMouthing;
							// OPEN and HAS_TEXTURE both count as an open mouth for this frame.
							synchronized (mOpenMouthLock) {
								if ((mOpenMouthState > OPEN_MOUTH_STATE_CLOSE)
										&& (mOpenMouthState < OPEN_MOUTH_STATE_EOF)) {
									openMouthing = true;
								} else {
									openMouthing = false;
								}
							}

							// 准备各Surface的显示内容，必要时按图片尺寸更新Surface的缓冲区尺寸
							synchronized(mGLResourceLock) {

								for (int k = 0;k < mFacesGLResource.length;k++) {
									FaceGLResource f = mFacesGLResource[k];
									// Index i of this list is the image for surface i of face k+1
									// at the current frame.
									List<String> faceUUrlList = mFaceUInfoManager.getPropertyImageUrlList(k + 1, mFrameCounter);
									int i = 0;
									while (i < f.mSurfacesInfo.length) {
										//处理张嘴贴图只在嘴张开时绘制
										String tmpPath;
										// Open-mouth textures are skipped while the mouth is
										// closed, so their surfaces keep their last content; while
										// it is open, they take images from the mouth frame index.
										if (f.mSurfacesInfo[i].mTexExpressionType == 1 && !mIsAsGift) {
											if (!openMouthing) {
												i++;
												continue;
											}
											//绘制张嘴的标签
											List<String> faceUOpenMouthUrlList = mFaceUInfoManager.getPropertyImageUrlList(k + 1, mOpenMouthFrameCounter);
											tmpPath = faceUOpenMouthUrlList.get(i);
										} else {
											tmpPath = faceUUrlList.get(i);
										}
										// A missing path or a failed decode reports an error to
										// the listener, but the loop continues with the next
										// surface.
										if (tmpPath == null) {
											LogDebug.e(TAG, "drawSurfaceTextures() error! (faceUUrlList.get(" + i + ") == null)");

											if (mListener != null) {
												mListener.onFaceUStateChanged(FaceUBaseSurface.this,
														FACEU_STATE_ERROR, FACEU_ERROR_CODE_BAD_CONFIG);
											}
										} else {
											Bitmap bitmap = BitmapFactory.decodeFile(tmpPath);
											if (bitmap == null) {
												LogDebug.e(TAG, "drawSurfaceTextures() error! (BitmapFactory.decodeFile(" + tmpPath + ") == null)");

												if (mListener != null) {
													mListener.onFaceUStateChanged(FaceUBaseSurface.this,
															FACEU_STATE_ERROR, FACEU_ERROR_CODE_DEOCDE_ERROR);
												}
											} else {
												SurfaceInfo si = f.mSurfacesInfo[i];
												if (si.mSurface != null) {
													Canvas canvas = si.mSurface.lockCanvas(null);
													int surfaceWidth = bitmap.getWidth();
													int surfaceHeight = bitmap.getHeight();

													// A 1x1 bitmap, or any bitmap with one side of 1
													// because the test uses &&, never resizes the
													// buffer. Such a bitmap on a 256x256 surface then
													// fails the size match below, so the surface is
													// cleared to transparent.
													if(surfaceWidth != 1 && surfaceHeight !=1) {
														if (surfaceWidth != si.mSurfaceWidth
																|| surfaceHeight != si.mSurfaceHeight) {
															si.mSurfaceTexture.setDefaultBufferSize(surfaceWidth, surfaceHeight);
															si.mSurfaceWidth = surfaceWidth;
															si.mSurfaceHeight = surfaceHeight;
														}
													}
													// If the sizes still differ the surface is cleared;
													// otherwise the bitmap is drawn at the origin with
													// the SRC paint.
													if(surfaceWidth !=si.mSurfaceWidth || surfaceHeight !=si.mSurfaceHeight){
														canvas.drawColor(Color.argb(0, 0, 0, 0), PorterDuff.Mode.SRC);
													}else {
														canvas.drawBitmap(bitmap, 0, 0, mPaint);
													}

													si.mSurface.unlockCanvasAndPost(canvas);

												}

												// Bitmaps are decoded anew for every frame, so each
												// one is recycled right after use.
												bitmap.recycle();
											}
										}

										i++;
									}
								}


									// Set even when some surfaces failed to paint, so
									// onDrawSurface still latches the ones that were painted.
									mSurfaceTexturesUpdated = true;
							} // synchronized (mGLResourceLock)

							// 只有当有脸时才更新当前帧
							if ((!mPauseWhenNotDetected) || mDetected) {
								// 该OpenMouthState的作用为只显示当前已经更新为有效的纹理(包括嘴更新时)
								if (openMouthing) {
									// Example: with mOpenMouthFrames 10, the tenth advanced frame
									// sets EOF and resets the counter to 0.
									mOpenMouthFrameCounter++;
									synchronized (mOpenMouthLock) {
										if (mOpenMouthFrameCounter < mOpenMouthFrames) {
											mOpenMouthState = OPEN_MOUTH_STATE_HAS_TEXTURE;	// 播放张嘴期间
										} else {
											mOpenMouthState = OPEN_MOUTH_STATE_EOF;	// 已播放结束
											mOpenMouthFrameCounter = 0; // 重新初始化，准备下次张嘴
										}
									}
								}

								mFrameCounter++;
							}
						}

			});
		}
	}

	public class FaceUBaseRender extends SquareTexturesBaseRender {

		public FaceUBaseRender() {
			super();

			// A unit square centered on the origin, so the Sprite2d scale and position set its
			// size and place.
			float[] position = {
					0.5f,-0.5f,
					-0.5f,-0.5f,
					0.5f,0.5f,
					-0.5f,0.5f
			};

			mPosition.put(position);
			mPosition.position(0);
		}

		/**
		 * Draws each texture for each leading detected face slot. Slots beyond the configured face
		 * count reuse the last face's resources. Mouth textures are drawn only in HAS_TEXTURE or
		 * EOF, so the last mouth frame is still shown.
		 */
		@Override
		public void onDrawTargetSurface(long frameTimeNanos) {

			boolean openMouthed;
			synchronized (mOpenMouthLock) {
				openMouthed =  mOpenMouthState >= OPEN_MOUTH_STATE_HAS_TEXTURE;
			}

			int i = 0;
			while(i < mFaceUFaceInfos.length) {
				if(!mFaceUFaceInfos[i].mDetected){
					break;
				}
				i++;
			}

			for (int kk = 0;kk < i;kk++) {

				FaceGLResource f;
				if (kk < mFacesGLResource.length) {
					f = mFacesGLResource[kk];
				} else {
					f = mFacesGLResource[mFacesGLResource.length-1];
				}

				FaceUFaceInfo ffMain = mFaceUFaceInfos[kk];
				for (int j = 0; j < f.mTextures.length; j++) {
					int texMidType = mFaceUInfoManager.getTextureMidType(kk+1, j);
					boolean needToRender = false;
					// midType 2 textures are drawn without a face unless frames pause without one,
					// and gifts draw every texture.
					if (!(mPauseWhenNotDetected) && (texMidType == 2)) {
						needToRender = true;
					} else if (ffMain.mDetected) {
						needToRender = true;
					}

					if (mIsAsGift){
						needToRender = true;
					}
					if (needToRender) {
						SurfaceInfo si = f.mSurfacesInfo[j];
						int faceNo = (kk+1);
						if(si.mTexExpressionType == 1 && !mIsAsGift ){
							if(openMouthed) {
								mFaceUFaceParameter.getVertexMatrix(mDisplayMode, mViewportWidth, mViewportHeight, getMirrored(), faceNo, j, mVertexMatrix);
								if (isVerticalFlip()) {

									// Matrices are column-major, so indices 1, 5, 9 and 13 form
									// the row that produces output y; negating them flips the quad
									// vertically.
									mVertexMatrix[1] =	-mVertexMatrix[1];
									mVertexMatrix[5] =-mVertexMatrix[5];
									mVertexMatrix[9] =	-mVertexMatrix[9];
									mVertexMatrix[13] =	-mVertexMatrix[13];
								}
								mBaseFilterGroup.getMainBaseFilter().setUniformMatrix4f(mVertexMatrixLocation, mVertexMatrix);

								// The SurfaceTexture's own transform is sent so sampling matches
								// the buffer latched last.
								si.mSurfaceTexture.getTransformMatrix(mTextureMatrix);
								mBaseFilterGroup.getMainBaseFilter().setUniformMatrix4f(mTextureMatrixLocation, mTextureMatrix);

								mBaseFilterGroup.getMainBaseFilter().onDraw(f.mTextures[j], mPosition, mTextureCoordinate);
							}
						}else {
							mFaceUFaceParameter.getVertexMatrix(mDisplayMode, mViewportWidth, mViewportHeight,getMirrored(), faceNo, j, mVertexMatrix);
							if (isVerticalFlip()) {

								mVertexMatrix[1] = -mVertexMatrix[1];
								mVertexMatrix[5] = -mVertexMatrix[5];
								mVertexMatrix[9] = -mVertexMatrix[9];
								mVertexMatrix[13] = -mVertexMatrix[13];
							}
							mBaseFilterGroup.getMainBaseFilter().setUniformMatrix4f(mVertexMatrixLocation,mVertexMatrix);

							si.mSurfaceTexture.getTransformMatrix(mTextureMatrix);
							mBaseFilterGroup.getMainBaseFilter().setUniformMatrix4f(mTextureMatrixLocation,mTextureMatrix);

							mBaseFilterGroup.getMainBaseFilter().onDraw(f.mTextures[j], mPosition, mTextureCoordinate);

						}
					}

				}
			}

			// Moving EOF back to CLOSE after a draw pass lets the next mouth opening start the
			// animation again.
			synchronized (mOpenMouthLock) {
				if (mOpenMouthState == OPEN_MOUTH_STATE_EOF) {
					mOpenMouthState = OPEN_MOUTH_STATE_CLOSE;
				}
			}
		}
	}

	public String getInstructions() {
		if(mFaceUInfoManager != null){
			return mFaceUInfoManager.getInstructions();
		}
		return null;
	}

	public void setInstructions(String instructions) {

		if(mFaceUInfoManager != null){
			mFaceUInfoManager.setInstructions(instructions);
		}
	}

	/**
	 * Returns 0 when new images were latched, 1 when none are new but one was latched before, and
	 * 2 when nothing has been latched yet. Face detection runs only on frames with new images.
	 */
	@Override
	public int onDrawSurface(long frameTimeNanos) {
		if (mSurfaceTexturesUpdated) { // 必须在有新帧的时候才可以切换当前使用的目标Surface

			// 切换当前使用的输出目标Surface
			synchronized (mGLResourceLock) {
				for (FaceGLResource f : mFacesGLResource) {
					for (SurfaceInfo si : f.mSurfacesInfo) {
						si.mSurfaceTexture.updateTexImage();
					}
				}

				mSurfaceTexturesUpdated = false;
			}

			mHasTexture = true;

			// Flags are cleared first so slots the listener leaves untouched count as not
			// detected.
			for (FaceUFaceInfo ffInfo: mFaceUFaceInfos) {
				ffInfo.mDetected = false;
			}
			if (mListener != null) {
				mDetected = (mListener.onGetFaceInfo(mFaceUFaceInfos, frameTimeNanos) >= 0)
						&& mFaceUFaceInfos[0].mDetected;

			} else {
				mDetected = false;
			}
			// 任一检测到的脸张嘴时进入张嘴状态
			for (FaceUFaceInfo ffInfo: mFaceUFaceInfos) {
				if (ffInfo.mDetected == false) {
					break;
				} else {
					if(!mDetectOpenMouth || !ffInfo.mOpenMouth){
						continue;
					}
					synchronized (mOpenMouthLock) {
						if (mOpenMouthState == OPEN_MOUTH_STATE_CLOSE) {
							mOpenMouthState = OPEN_MOUTH_STATE_OPEN;
						}
					}

					break;
				}


			}

		} else {
			if (mHasTexture) {
				return 1;
			}

			return 2;
		}

		return 0;
	}

	@Override
	public void release() {
		// Called from any other thread, release only logs and returns, leaving every resource in
		// place.
		if (getWorkThread() != Thread.currentThread()) { // release只能在工作线程内执行
			LogDebug.e(TAG, "release() error! (getWorkThread() != Thread.currentThread())");
			return;
		}

		unInit();

		super.release();
	}

	public boolean getIsHuajiaoCamera() {
		return mIsHuajiaoCamera;
	}

	/**
	 * The only place mIsHuajiaoCamera is set in this class; init's isHuajiaoCamera argument
	 * controls only the frame timer.
	 */
	public void setIsHuajiaoCamera(boolean isHuajiaoCamera) {
		this.mIsHuajiaoCamera = isHuajiaoCamera;
	}

	public boolean getIsAsGift() {
		return mIsAsGift;
	}


	public FaceGLResource[] getFacesGLResource() {
		return mFacesGLResource;
	}
}
