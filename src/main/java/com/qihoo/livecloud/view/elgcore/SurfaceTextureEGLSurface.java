/*
 * Draws the frames a producer writes into an internally created input SurfaceTexture onto a
 * caller-supplied output SurfaceTexture, and can repeat each frame onto a second recording
 * surface, all on one dedicated GL thread. The outer object keeps settings (undistortion, video
 * size, subtitle manager, refresh delay) and forwards surface, viewport, filter and snapshot calls
 * to the GLThread that init starts. The caller and the GL thread share state under the
 * GLThreadManager monitor; the GL thread waits on it and is woken by notifyAll from setters,
 * frame-available callbacks and release. Each render pass latches the newest input frame, draws it
 * (optionally through an offscreen buffer and a native undistortion step), overlays subtitles,
 * swaps, then draws to the record surface. release blocks until the thread has freed its GL
 * resources and exited.
 */
package com.qihoo.livecloud.view.elgcore;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.hw.gles.EglCoreProxy;
import com.qihoo.livecloud.undistort.UnDistortJni;
import com.renroza.BaseShader;
import com.welsatix.glesutils.EglCore;
import com.qihoo.livecloud.utils.PlayerLogger;
import com.qihoo.videocloud.subtitle.QHVCSubtitleManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Map;

/**
 * Registered as the frame-available listener of the input SurfaceTexture, so each new producer
 * frame turns into a render request on the GL thread.
 */
public class SurfaceTextureEGLSurface implements SurfaceTexture.OnFrameAvailableListener {

	private static final String TAG = "SurfaceSwap";

	/**
	 * Hooks that let a caller supply its own shaders and draw call. For each shader stage where
	 * onCreateShader returns a positive id, the GL thread skips its own attribute or uniform setup
	 * for that stage. If either stage is custom, it calls onDraw instead of issuing the draw
	 * itself.
	 */
	public interface SurfaceTextureRenderListener {

		public void onCreateProgram(int program);

		/**
		 * Called once for GL_VERTEX_SHADER and once for GL_FRAGMENT_SHADER while the program is
		 * built; a return value of zero or less selects the built-in shader for that stage.
		 */
		public int onCreateShader(int type);

		public void onDeleteProgram(int program);

		/**
		 * Called after linking, only for shaders this listener returned; the GL thread deletes the
		 * built-in ones itself.
		 */
		public void onDeleteShader(int shader);

		/**
		 * Receives the linked program, the quad's vertex and texture-coordinate buffers, the
		 * current SurfaceTexture transform, GL_TEXTURE0, GL_TEXTURE_EXTERNAL_OES and the input
		 * texture id. The implementation must bind what it needs and issue the draw call.
		 */
		public void onDraw(int program, FloatBuffer vertexs, FloatBuffer texCoords,
		                   float[] textureMatrix, int textureUnit,
		                   int textureType, int textureId);

		/**
		 * The GL thread looks up attributes and uniforms by these names when it sets up a built-in
		 * stage, so a custom shader linked with a built-in stage has to use the same names for the
		 * shared varying.
		 */
		public final static String VERTEX_ATTRIBUTE_POSITION = "aPosition";
		public final static String VERTEX_ATTRIBUTE_TEXTURE_COORD = "aTextureCoord";
		public final static String VERTEX_UNIFORM_TEXTURE_MATRIX = "uTextureMatrix";
		public final static String VERTEX_VARYING_TEXTURE_COORD = "vTextureCoord";
		public final static String FRAGMENT_UNIFORM_TEXTURE = "sTexture";

		/**
		 * Passes positions through unchanged and transforms texture coordinates by the
		 * SurfaceTexture matrix before handing their xy on to the fragment stage.
		 */
		public final static String VERTEX_DEFAULT_SHADER =
				"uniform mat4 " + VERTEX_UNIFORM_TEXTURE_MATRIX + ";\n" +
						"attribute vec4 " + VERTEX_ATTRIBUTE_POSITION + ";\n" +
						"attribute vec4 " + VERTEX_ATTRIBUTE_TEXTURE_COORD + ";\n" +
						"varying vec2 " + VERTEX_VARYING_TEXTURE_COORD + ";\n" +
						"void main() {\n" +
						"    gl_Position = " + VERTEX_ATTRIBUTE_POSITION + ";\n" +
						"    " + VERTEX_VARYING_TEXTURE_COORD + " = ("
						+ VERTEX_UNIFORM_TEXTURE_MATRIX + " * "
						+ VERTEX_ATTRIBUTE_TEXTURE_COORD + ").xy;\n" +
						"}";

		/**
		 * Samples the external OES texture directly, with no color adjustment.
		 */
		public final static String FRAGMENT_DEFAULT_SHADER =
				"#extension GL_OES_EGL_image_external : require\n" +
						"precision mediump float;\n" +
						"uniform samplerExternalOES " + FRAGMENT_UNIFORM_TEXTURE + ";\n" +
						"varying vec2 " + VERTEX_VARYING_TEXTURE_COORD + ";\n" +
						"void main() {\n" +
						"    gl_FragColor = texture2D(" + FRAGMENT_UNIFORM_TEXTURE + ", "
						+ VERTEX_VARYING_TEXTURE_COORD + ");\n" +
						"}";
	}

	/**
	 * onSuccess and onError are called from a short-lived worker thread, not from the GL thread;
	 * every error this class reports uses code -1.
	 */
	public interface SurfaceTextureSnapshotListener {

		public void onSuccess(Bitmap bitmap);

		public void onError(int errorCode, String errorMsg);
	}

	public interface SurfaceTextureListener {

		/**
		 * Called on the GL thread once the input texture exists; the producer is expected to write
		 * frames into this SurfaceTexture.
		 */
		public void onSurfaceTextureCreated(SurfaceTexture surfaceTexture);

		/**
		 * Called on the GL thread during teardown, just before the input SurfaceTexture is
		 * released.
		 */
		public void onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture);

		/**
		 * Fires once per GL thread, on the GL thread, after several frames have been drawn (see
		 * mDrawFrameCount).
		 */
		public void onFirstFrameAvailable();

	}

	/**
	 * Single monitor for state shared between caller threads and the GL thread; the GL thread
	 * waits on it and setters call notifyAll on it after changing state.
	 */
	private final GLThreadManager mGLThreadManager = new GLThreadManager();
	private SurfaceTextureListener mListener;
	private GLThread mGLThread;
	private QHVCSubtitleManager mSubtitleManager;

	private boolean mEnableDistort = false;
	private int mVideoWidth;
	private int mVideoHeight;

	/**
	 * Undistortion type and parameters; the GL thread compares the type with the one its native
	 * handle was built for, and pushes every map entry into the handle on each undistorted frame.
	 */
	private int mDistortType = 0;
	private Map<Integer, Integer> mDistortParam;

	/**
	 * Number of upcoming render passes that latch a frame but skip drawing it. Example: after
	 * notifyMediaCodecFlush sets 3, pass one decrements to 2 and skips, pass two to 1 and skips,
	 * pass three to 0 and draws. At 0 the decrement gives -1, which is clamped back to 0, so
	 * drawing continues.
	 */
	private int mDelayRefreshCnt = 0;

	public void enableUndistort(boolean enable) {
		mEnableDistort = enable;
	}

	public SurfaceTextureEGLSurface() {
	}

	public GLThreadManager getGLThreadManager() {
		return mGLThreadManager;
	}

	/**
	 * Returns -1 if a GL thread already exists or textureListener is null; renderListener may be
	 * null, which selects the built-in shaders. The EGL context is created later, on the new
	 * thread, not here.
	 */
	public int init(SurfaceTextureListener textureListener, SurfaceTextureRenderListener renderListener) {
		PlayerLogger.d(TAG, "SurfaceTextureEGLSurface init");
		if (mGLThread != null || textureListener == null) {
			return -1;
		}
		mListener = textureListener;
		mGLThread = new GLThread();
		mGLThread.setRenderListener(renderListener);
		mGLThread.start();
		return 0;
	}

	public boolean isFirstFrameAvailable() {
		if (mGLThread != null) {
			return mGLThread.isFirstFrameAvailable();
		}
		return false;
	}

	/**
	 * Makes the GL thread skip drawing for the next two render passes and draw on the third; see
	 * mDelayRefreshCnt.
	 */
	public void notifyMediaCodecFlush() {
		mDelayRefreshCnt = 3;
	}

	@Override
	public void onFrameAvailable(SurfaceTexture surfaceTexture) {
		if (mGLThread != null) {
			mGLThread.requestRender();
		}
	}

	/**
	 * Blocks until the GL thread has run its teardown, which includes onSurfaceTextureDestroyed on
	 * the listener; the listener is cleared only afterwards so that callback can still reach it.
	 */
	public void release() {
		if (mGLThread != null) {
			mGLThread.release();
			mGLThread = null;
		}
		mListener = null;
	}

	public void setFilterValues(float brightness, float contrast, float saturation) {
		if (mGLThread != null) {
			mGLThread.setFilterValues(brightness, contrast, saturation);
		}
	}

	/**
	 * Returns -1 before init or after release; otherwise the GL thread creates or drops the record
	 * EGL surface on its next wake.
	 */
	public int setRecordSurface(SurfaceTexture surfaceTexture) {
		if (mGLThread != null) {
			return mGLThread.setRecordSurface(surfaceTexture);
		}
		return -1;
	}

	/**
	 * Takes effect on the next drawn frame; the GL thread calls drawSubtitle after the video and
	 * frees the manager's GL resources during teardown.
	 */
	public int setSubtitleManager(QHVCSubtitleManager manager) {
		mSubtitleManager = manager;
		return 0;
	}

	/**
	 * Returns -1 before init or after release; passing null makes the GL thread destroy its output
	 * EGL surface and stop drawing.
	 */
	public int setSurface(SurfaceTexture surfaceTexture) {
		if (mGLThread != null) {
			return mGLThread.setSurface(surfaceTexture);
		}
		return -1;
	}

	public void setSurfaceViewport(int surfaceX, int surfaceY, int surfaceWidth, int surfaceHeight) {
		if (mGLThread != null) {
			mGLThread.setSurfaceViewport(surfaceX, surfaceY, surfaceWidth, surfaceHeight);
		}
	}

	/**
	 * The map is stored as given and read on the GL thread each undistorted frame; a change of
	 * type destroys and recreates the native handle on the next frame.
	 */
	public void setUndistorType(int type, Map<Integer, Integer> param) {
		mDistortType = type;
		mDistortParam = param;
	}

	/**
	 * Undistortion runs only when both values are positive and it is enabled. They also size the
	 * offscreen buffer, which is created the first time undistortion runs and kept until teardown.
	 */
	public void setVideoWxH(int w, int h) {
		mVideoWidth = w;
		mVideoHeight = h;
	}

	/**
	 * Holds one pending request: a second call before the next drawn frame replaces the first
	 * listener, and only the later one is answered. Before init or after release nothing is stored
	 * and no callback comes.
	 */
	public void snapshot(SurfaceTextureSnapshotListener snapshotListener) {
		if (mGLThread != null) {
			mGLThread.snapshot(snapshotListener);
		}
	}

	public class GLThreadManager {

		private GLThreadManager() {
		}

		/**
		 * Called from the GL thread's run finally block; wakes release, which waits for mExited to
		 * become true.
		 */
		public synchronized void threadExiting(GLThread glThread) {
			glThread.mExited = true;
			notifyAll();
		}
	}

	/**
	 * Owns the EGL context, input texture, shader program and all GL objects; every GL call in
	 * this class is made from this thread, whose loop is guardedRun.
	 */
	public class GLThread extends Thread {

		private static final int RENDER_VERTEX_SHADER = 0;
		private static final int RENDER_FRAGMENT_SHADER = 1;

		/**
		 * Indexed by RENDER_VERTEX_SHADER and RENDER_FRAGMENT_SHADER; true when the render
		 * listener supplied that stage's shader.
		 */
		private boolean[] mRenderFlags = new boolean[2];

		private EglCoreProxy mEglCoreProxy;
		/**
		 * Input SurfaceTexture bound to mTextures[0]; created on the GL thread and kept across
		 * output surface changes so the producer's target stays valid.
		 */
		private SurfaceTexture mReadSurfaceTexture;
		/**
		 * Viewport inside the output surface; a width or height of zero or less means draw over
		 * the whole surface from its origin.
		 */
		private int mWriteSurfaceWidth;
		private int mWriteSurfaceHeight;
		private int mWriteSurfaceX;
		private int mWriteSurfaceY;
		/**
		 * Requested output; written by setSurface under the monitor, and when null the loop
		 * destroys the output EGL surface.
		 */
		private SurfaceTexture mWriteSurfaceTexture;
		private SurfaceTexture mRecordSurfaceTexture;

		private RenderBuffer mRenderBuffer;
		private BaseShader mBaseShader;

		/**
		 * Native undistortion handle, 0 when none exists; mLastDistortType is the type it was
		 * created for, starting at -1 so the first undistorted frame always creates one.
		 */
		private long mDistortHandle;
		private int mLastDistortType = -1;

		/**
		 * Opaque EGL surface objects returned by EglCoreProxy for the output and record targets.
		 */
		private Object mEglSurface;
		private Object mEglRecordSurface;
		private int mProgram;
		private SurfaceTextureRenderListener mRenderListener;
		private SurfaceTextureSnapshotListener mSnapshotListener;
		/**
		 * Transform reported by the input SurfaceTexture for the latched frame; used by the
		 * shaders and by snapshots.
		 */
		private float[] mTextureMatrix = new float[16];
		private FloatBuffer mVertexs;
		private FloatBuffer mTexCoords;
		private int[] mTextures;

		/**
		 * Starts true so release does not block if run has not begun yet; mShouldExit still makes
		 * guardedRun return at its first check once run starts.
		 */
		private boolean mExited = true;
		private boolean mShouldExit;
		private boolean mRequestRender;

		private boolean mNeedRecreateEglSurface = false;
		private boolean mNeedRecreateRecordEglSurface = false;
		private boolean mFirstFrameAvailable = false;

		private HandlerThread mOnFrameAvailableHandlerThread;

		/**
		 * Counts drawn frames. The first-frame check runs before the increment and needs a count
		 * above 2, so onFirstFrameAvailable fires on the fourth drawn frame (counts 0, 1, 2, then
		 * 3).
		 */
		private long mDrawFrameCount = 0;

		/**
		 * Neutral defaults for the built-in fragment shader: adding 0, then (c - 0.5) * 1 + 0.5 =
		 * c, then a mix with saturation 1 returns the original color.
		 */
		private float mBrightnessValue = 0;
		private float mContrastValue = 1;
		private float mSaturationValue = 1;

		public GLThread() {
			// Four corners with two floats each: 4 * 2 * 32 / 8 = 32 bytes, in a direct
			// native-order buffer as GL vertex pointers require. Position is rewound after each
			// put so GL reads from the first float.
			mVertexs = ByteBuffer
					.allocateDirect(4 * 2 * Float.SIZE / Byte.SIZE)
					.order(ByteOrder.nativeOrder())
					.asFloatBuffer();
			mVertexs.put(new float[]{1, -1, -1, -1, 1, 1, -1, 1});
			mVertexs.position(0);
			mTexCoords = ByteBuffer
					.allocateDirect(4 * 2 * Float.SIZE / Byte.SIZE)
					.order(ByteOrder.nativeOrder())
					.asFloatBuffer();
			// Texture coordinates pair with the vertices above corner by corner: (1,-1) gets
			// (1,0), (-1,1) gets (0,1).
			mTexCoords.put(new float[]{1, 0, 0, 0, 1, 1, 0, 1});
			mTexCoords.position(0);
		}

		/**
		 * Runs on the GL thread under the monitor. Any previous surface is made non-current and
		 * released first. On success the new surface is made current and the recreate flag
		 * cleared. On failure mEglSurface stays null and the flag is kept, so the loop tries again
		 * on its next wake.
		 */
		private boolean createEglSurface() {
			PlayerLogger.d(TAG, "SurfaceTextureEGLSurface createEglSurface");
			if (mEglCoreProxy != null && mWriteSurfaceTexture != null) {
				if (mEglSurface != null) {
					PlayerLogger.d(TAG, "SurfaceTextureEGLSurface createEglSurface recreate");
					mEglCoreProxy.makeNothingCurrent();
					mEglCoreProxy.releaseSurface(mEglSurface);
					mEglSurface = null;
				}
				PlayerLogger.d(TAG, "SurfaceTextureEGLSurface mEglCoreProxy.createWindowSurface= " + mWriteSurfaceTexture);
				try {
					// Creation can throw; the throwable is logged and handled the same as an
					// invalid surface.
					mEglSurface = mEglCoreProxy.createWindowSurface(mWriteSurfaceTexture);
				}catch (Throwable throwable){
					PlayerLogger.d(TAG, "SurfaceTextureEGLSurface mEglCoreProxy.createWindowSurface failed");
				}
				if (mEglSurface != null && mEglCoreProxy.isValid(mEglSurface)) {
					mEglCoreProxy.makeCurrent(mEglSurface);
					mNeedRecreateEglSurface = false;
					return true;
				}else {
					mEglSurface = null;
				}
			}
			return false;
		}

		/**
		 * Same replace-then-create steps as createEglSurface, but the new surface is not made
		 * current here; the loop makes it current before each record draw.
		 */
		private boolean createRecordEglSurface() {
			PlayerLogger.d(TAG, "SurfaceTextureEGLSurface createRecordEglSurface");
			if (mEglCoreProxy != null && mRecordSurfaceTexture != null) {
				if (mEglRecordSurface != null) {
					PlayerLogger.d(TAG, "SurfaceTextureEGLSurface createRecordEglSurface recreate");
					mEglCoreProxy.makeNothingCurrent();
					mEglCoreProxy.releaseSurface(mEglRecordSurface);
					mEglRecordSurface = null;
				}
				PlayerLogger.d(TAG, "SurfaceTextureEGLSurface mEglCoreProxy.createRecordEglSurface= " + mRecordSurfaceTexture);
				try {
					mEglRecordSurface = mEglCoreProxy.createWindowSurface(mRecordSurfaceTexture);
				}catch (Throwable throwable){
					PlayerLogger.d(TAG, "SurfaceTextureEGLSurface createRecordEglSurface mEglCoreProxy.createWindowSurface failed");
				}
				if (mEglRecordSurface != null && mEglCoreProxy.isValid(mEglRecordSurface)) {
					return true;
				}else {
					mEglRecordSurface = null;
				}
			}
			return false;
		}

		private void destroyElgRecordSurface() {
			PlayerLogger.d(TAG, "SurfaceTextureEGLSurface destroyElgRecordSurface");
			if (mEglRecordSurface != null) {
				mEglCoreProxy.makeNothingCurrent();
				mEglCoreProxy.releaseSurface(mEglRecordSurface);
				mEglRecordSurface = null;
			}
		}

		private void destroyElgSurface() {
			PlayerLogger.d(TAG, "SurfaceTextureEGLSurface destroyElgSurface");
			if (mEglSurface != null) {
				mEglCoreProxy.makeNothingCurrent();
				mEglCoreProxy.releaseSurface(mEglSurface);
				mEglSurface = null;
			}
		}

		/**
		 * Reuses the frame and matrix latched by drawEglSurface in the same pass, drawing over the
		 * full record surface and stamping it with System.nanoTime as its presentation time.
		 */
		private void drawEglRecordSurface() {
			if (mProgram > 0) {
				drawOneFrame(0, 0, mEglCoreProxy.getSurfaceWidth(mEglRecordSurface), mEglCoreProxy.getSurfaceHeight(mEglRecordSurface));
				mEglCoreProxy.setPresentationTime(mEglRecordSurface, System.nanoTime());
			}
		}

		/**
		 * Returns without latching if the output has been cleared; mProgram is positive only after
		 * initGLResource has run on a valid surface.
		 */
		private void drawEglSurface() {
			synchronized (mGLThreadManager) {
				if (mWriteSurfaceTexture == null) {
					return;
				}
			}

			if (mProgram > 0) {
				// The newest frame is latched even on passes skipped by the refresh delay, so
				// skipped frames are consumed rather than drawn later.
				mReadSurfaceTexture.updateTexImage();
				mReadSurfaceTexture.getTransformMatrix(mTextureMatrix);

				synchronized (mGLThreadManager) {
					--mDelayRefreshCnt;
					mDelayRefreshCnt = mDelayRefreshCnt < 0 ? 0 : mDelayRefreshCnt;
					if (mDelayRefreshCnt != 0) {
						return;
					}
				}

				int surfaceX = mWriteSurfaceX;
				int surfaceY = mWriteSurfaceY;
				int surfaceWidth = mWriteSurfaceWidth;
				int surfaceHeight = mWriteSurfaceHeight;
				// Example: a viewport of 0x0 falls back to the whole EGL surface, e.g. 0, 0, 1080,
				// 1920 for a 1080x1920 window.
				if (surfaceWidth <= 0 || surfaceHeight <= 0) {
					surfaceX = surfaceY = 0;
					surfaceWidth = mEglCoreProxy.getSurfaceWidth(mEglSurface);
					surfaceHeight = mEglCoreProxy.getSurfaceHeight(mEglSurface);
				}

				drawOneFrame(surfaceX, surfaceY, surfaceWidth, surfaceHeight);

				// Runs after drawing and before the swap, so glReadPixels reads the frame just
				// drawn.
				drawEglSurfaceBitmap(surfaceX, surfaceY, surfaceWidth, surfaceHeight, mTextureMatrix);

				if (!mFirstFrameAvailable && mDrawFrameCount > 2) {
					mFirstFrameAvailable = true;
					PlayerLogger.d(TAG, "SurfaceTextureEGLSurface drawEglSurface width = "
							+ mWriteSurfaceWidth + " height = " + mWriteSurfaceHeight);
					if (mListener != null) {
						mListener.onFirstFrameAvailable();
					}
				}

				mDrawFrameCount++;
			}
		}

		/**
		 * Takes and clears the pending listener under the monitor so each request is answered
		 * once. Pixels are read on the GL thread, which holds the context, and converted on a new
		 * thread. Example: 1280x720 allocates 921,600 ints, one per RGBA pixel.
		 */
		private void drawEglSurfaceBitmap(int surfaceX, int surfaceY, int surfaceWidth, int surfaceHeight, float[] textureMatrix) {
			SurfaceTextureSnapshotListener snapshotListener;
			synchronized (mGLThreadManager) {
				snapshotListener = mSnapshotListener;
				mSnapshotListener = null;
			}
			if (snapshotListener == null) {
				return;
			}

			PlayerLogger.i(TAG, "snapshot x=" + surfaceX
					+ ", y=" + surfaceY
					+ ", width=" + surfaceWidth
					+ ", height=" + surfaceHeight);

			if (surfaceWidth > 0 && surfaceHeight > 0) {
				int width = surfaceWidth;
				int height = surfaceHeight;
				long start = System.currentTimeMillis();
				IntBuffer pixelBuffer = IntBuffer.allocate(width * height);
				pixelBuffer.position(0);
				// GL returns rows starting from the lower-left corner of the given rectangle, four
				// bytes per pixel.
				GLES20.glReadPixels(surfaceX, surfaceY, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer);
				PlayerLogger.i(TAG, "snapshot getReadPixels time=" + (System.currentTimeMillis() - start));
				// The worker thread captures the buffer, size and matrix, and calls the listener
				// from itself.
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							long start = System.currentTimeMillis();
							int[] pixalData = new int[width * height];
							pixelBuffer.position(0);
							pixelBuffer.get(pixalData);
							int pix = width * height;
							// swap the red and blue channels (RGBA -> ARGB)
							for (int i = 0; i < pix; ++i) {
								// Example: 0x80102030 keeps 0x80002000, adds 0x30 shifted to
								// 0x300000 and 0x10 shifted down, giving 0x80302010.
								pixalData[i] = ((pixalData[i] & 0xff00ff00))
										| ((pixalData[i] & 0x000000ff) << 16)
										| ((pixalData[i] & 0x00ff0000) >> 16);
							}
							Bitmap bmp = Bitmap.createBitmap(pixalData, width, height, Bitmap.Config.ARGB_8888);
							//rotate
							float[] nrMatrix = new float[9];
							// Copies entries 0-2, 4-6 and 8-10 of the 4x4 GL matrix, its
							// upper-left 3x3 block in storage order, into the nine values
							// Matrix.setValues reads row by row; the translation entries 12 and 13
							// are not carried over.
							nrMatrix[0] = textureMatrix[0];
							nrMatrix[1] = textureMatrix[1];
							nrMatrix[2] = textureMatrix[2];
							nrMatrix[3] = textureMatrix[4];
							nrMatrix[4] = textureMatrix[5];
							nrMatrix[5] = textureMatrix[6];
							nrMatrix[6] = textureMatrix[8];
							nrMatrix[7] = textureMatrix[9];
							nrMatrix[8] = textureMatrix[10];
							Matrix rotaMatrix = new Matrix();
							rotaMatrix.setValues(nrMatrix);
							//create rotated Bitmap
							Bitmap rotaBitmap = Bitmap.createBitmap(bmp, 0, 0, width, height, rotaMatrix, true);
							PlayerLogger.i(TAG, "snapshot bitmap=" + rotaBitmap + ", time=" + (System.currentTimeMillis() - start));
							if (rotaBitmap != null) {
								snapshotListener.onSuccess(rotaBitmap);
							} else {
								snapshotListener.onError(-1, null);
							}
						} catch (Throwable e) {
							snapshotListener.onError(-1, e.getMessage());
						}
					}
				}).start();
			} else {
				// A zero or negative size cannot be read, so the request fails with -1 and no
				// message.
				snapshotListener.onError(-1, null);
			}
		}

		/**
		 * For each built-in stage, binds its attributes, texture unit and uniforms by name. If
		 * either stage is custom, the whole draw is handed to onDraw under the monitor; otherwise
		 * four vertices are drawn here.
		 */
		private void drawEglSurfaceWithShader() {
			if (mProgram <= 0) {
				return;
			}

			if (!mRenderFlags[RENDER_VERTEX_SHADER]) {
				BaseGLRender.vertexAttribPointer(
						mProgram,
						SurfaceTextureRenderListener.VERTEX_ATTRIBUTE_POSITION,
						2, mVertexs);
				BaseGLRender.vertexAttribPointer(
						mProgram,
						SurfaceTextureRenderListener.VERTEX_ATTRIBUTE_TEXTURE_COORD,
						2, mTexCoords);
				BaseGLRender.uniformMatrix4fv(
						mProgram,
						SurfaceTextureRenderListener.VERTEX_UNIFORM_TEXTURE_MATRIX,
						mTextureMatrix
				);
			}

			if (!mRenderFlags[RENDER_FRAGMENT_SHADER]) {
				BaseGLRender.bindTexture(
						0,
						BaseGLRender.TextureType.TEXTURE_EXTERNAL_OES,
						mTextures[0]
				);
				BaseGLRender.uniformTexture(
						mProgram,
						SurfaceTextureRenderListener.FRAGMENT_UNIFORM_TEXTURE,
						0
				);
				// Uploaded every frame, so setFilterValues takes effect on the next frame; they
				// only affect the built-in fragment shader.
				BaseGLRender.uniform1f(mProgram, "brightness", mBrightnessValue);
				BaseGLRender.uniform1f(mProgram, "contrast", mContrastValue);
				BaseGLRender.uniform1f(mProgram, "saturation", mSaturationValue);
			}

			if (mRenderFlags[RENDER_VERTEX_SHADER] || mRenderFlags[RENDER_FRAGMENT_SHADER]) {
				synchronized (mGLThreadManager) {
					if (mRenderListener != null) {
						mRenderListener.onDraw(
								mProgram,
								mVertexs,
								mTexCoords,
								mTextureMatrix,
								GLES20.GL_TEXTURE0,
								GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
								mTextures[0]
						);
					}
				}
			} else {
				BaseGLRender.drawArrays(false, BaseGLRender.BlendSrcType.BLEND_SRC_ONE, 4);
			}
		}

		/**
		 * Without undistortion, draws straight into the given viewport. With it, draws into an
		 * offscreen buffer at video size from the origin, lets the native code undistort that
		 * texture, then draws the result into the given viewport. Subtitles are drawn last, on top
		 * of either path.
		 */
		private void drawOneFrame(int x, int y, int width, int height) {
			boolean undist = (mEnableDistort && mVideoHeight > 0 && mVideoWidth > 0);
			int viewportX = x;
			int viewportY = y;
			int viewportWidth = width;
			int viewportHeight = height;
			if (undist) {
				if (mRenderBuffer == null) {
					mRenderBuffer = new RenderBuffer(mVideoWidth, mVideoHeight);
				}
				if (mBaseShader == null) {
					mBaseShader = new BaseShader(BaseShader.mDefaultFragment2);
				}

				viewportWidth = mVideoWidth;
				viewportHeight = mVideoHeight;

				// Example: with mLastDistortType -1 the first frame creates a handle for the
				// current type; a later setUndistorType(2) destroys it and creates a type-2 handle
				// on the next frame.
				if (mDistortHandle == 0 || mLastDistortType != mDistortType) {
					if (mDistortHandle != 0) {
						UnDistortJni.undistort_destory(mDistortHandle);
					}
					mDistortHandle = UnDistortJni.undistort_create(mDistortType, mVideoWidth, mVideoHeight);
					mLastDistortType = mDistortType;
				}

				// When native creation returns 0, the frame is drawn directly at the caller's size
				// for this pass, and creation is retried next frame.
				if (mDistortHandle == 0) {
					viewportWidth = width;
					viewportHeight = height;
					undist = false;
				} else {
					// render into the offscreen buffer at video size
					mRenderBuffer.bind();
					viewportX = viewportY = 0;
				}
			}

			if (mProgram > 0) {
				BaseGLRender.clear(0.0f, 0.0f, 0.0f, 1.0f);
				// A non-positive size leaves the previous viewport in place.
				if (viewportWidth > 0 && viewportHeight > 0) {
					BaseGLRender.viewport(viewportX, viewportY, viewportWidth, viewportHeight);
				}
				BaseGLRender.useProgram(mProgram);
				drawEglSurfaceWithShader();
			}

			if (undist) {
				mRenderBuffer.unbind();
				if (mDistortHandle != 0 && mDistortParam != null) {
					// Every map entry is pushed to the native handle on every undistorted frame,
					// not only when it changes.
					for (Map.Entry<Integer, Integer> entry : mDistortParam.entrySet()) {
						int key = entry.getKey();
						int val = entry.getValue();

						UnDistortJni.undistort_set_param(mDistortHandle, key, val);
					}
				}

				int texture = mDistortHandle != 0
						? UnDistortJni.undistort_one_frame(mDistortHandle, mRenderBuffer.getTexId()) : 0;

				// Draws the undistorted texture into the caller's original rectangle, not the
				// video-sized one.
				mBaseShader.onDraw(
						texture,
						x,
						y,
						width,
						height,
						0
				);
			}

			// subtitle
			if (mProgram > 0 && mSubtitleManager != null) {
				mSubtitleManager.drawSubtitle();
			}
		}

		/**
		 * Creates a recordable EGL core on this thread, then loops. Under the monitor it brings
		 * the output and record EGL surfaces in line with the requested textures, and it leaves
		 * the inner loop only when a render is requested and an output surface exists. Drawing and
		 * swapping run outside the monitor. The finally block frees all GL objects while the
		 * context still exists.
		 */
		private void guardedRun() throws InterruptedException {
			try {
				PlayerLogger.d(TAG, "SurfaceTextureEGLSurface guardedRun begin");
				mEglCoreProxy = new EglCoreProxy(null, EglCore.FLAG_RECORDABLE);
				for (; ; ) {
					Object eglSurface;
					synchronized (mGLThreadManager) {
						for (; ; ) {
							if (mShouldExit) {
								PlayerLogger.d(TAG, "SurfaceTextureEGLSurface guardedRun mShouldExit = true");
								return;
							}

							if (mWriteSurfaceTexture != null) {
								// Create an EGL surface if we don't have one already
								if ((mEglSurface == null || mNeedRecreateEglSurface) && createEglSurface()) {
									initGLResource();
								}
							}

							if (mWriteSurfaceTexture == null) {
								destroyElgSurface();
								mGLThreadManager.notifyAll();
							}

							// The flag is cleared before the attempt, so a failed creation is
							// retried only while mEglRecordSurface is still null.
							if (mRecordSurfaceTexture != null && (mEglRecordSurface == null || mNeedRecreateRecordEglSurface)) {
								mNeedRecreateRecordEglSurface = false;
								createRecordEglSurface();
							}

							if (mRecordSurfaceTexture == null && mEglRecordSurface != null) {
								destroyElgRecordSurface();
								mGLThreadManager.notifyAll();
							}

							// The request is consumed here, so several frame callbacks before a
							// wake produce a single draw.
							if (mRequestRender && mEglSurface != null) {
								mRequestRender = false;
								eglSurface = mEglSurface;
								break;
							}
							// Woken by notifyAll from setters, requestRender and release; every
							// condition above is checked again after waking.
							mGLThreadManager.wait();
						}
					}

					// The surface reference is taken under the monitor; the surface itself is only
					// replaced or released by this thread.
					mEglCoreProxy.makeCurrent(eglSurface);

					// Draw frame.
					drawEglSurface();

					// A failed swap is only logged; the loop goes on to the next request.
					int swapResult = mEglCoreProxy.swap(mEglSurface);
					if (swapResult != 0) {
						PlayerLogger.d(TAG, "SurfaceTextureEGLSurface swap failed");
					}
					synchronized (mGLThreadManager) {
						// Read under the monitor because setRecordSurface can clear the record
						// texture concurrently; with no record surface the pass ends here.
						eglSurface = mEglRecordSurface;
						if (eglSurface == null) {
							continue;
						}
					}
					mEglCoreProxy.makeCurrent(eglSurface);
					drawEglRecordSurface();
					mEglCoreProxy.swap(mEglRecordSurface);

				}
			} finally {
				PlayerLogger.d(TAG, "SurfaceTextureEGLSurface guardedRun finally");
				releaseGLResource();
				destroyElgSurface();
				if (mEglCoreProxy != null) {
					mEglCoreProxy.release();
					mEglCoreProxy = null;
				}
			}
		}

		/**
		 * Must run on this thread with an EGL surface current. The external texture and input
		 * SurfaceTexture are created once and survive output surface changes; on later calls a
		 * frame is latched instead. The program is also built once. Clearing mRequestRender at the
		 * end makes the loop wait for the next frame callback.
		 */
		private boolean initGLResource() {
			PlayerLogger.d(TAG, "SurfaceTextureEGLSurface initGLResource");
			if (!EglCoreProxy.haveEGLContext()) {
				PlayerLogger.d(TAG, "SurfaceTextureEGLSurface haveEGLContext error");
				return false;
			}

			if (mTextures == null) {
				mTextures = BaseGLRender.genTextures(BaseGLRender.TextureType.TEXTURE_EXTERNAL_OES);
			}

			if (mReadSurfaceTexture == null) {
				mReadSurfaceTexture = new SurfaceTexture(mTextures[0]);
				// From API 21 the frame callback is delivered on a dedicated handler thread, so it
				// does not depend on the caller's looper.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					if (mOnFrameAvailableHandlerThread == null) {
						mOnFrameAvailableHandlerThread = new HandlerThread("onFrameAvailableHandlerThread");
						mOnFrameAvailableHandlerThread.start();
					}
					Handler mOnFrameAvailableHandler = new Handler(mOnFrameAvailableHandlerThread.getLooper());
					mReadSurfaceTexture.setOnFrameAvailableListener(SurfaceTextureEGLSurface.this, mOnFrameAvailableHandler);
				} else {
					mReadSurfaceTexture.setOnFrameAvailableListener(SurfaceTextureEGLSurface.this);
				}

				if (mListener != null) {
					mListener.onSurfaceTextureCreated(mReadSurfaceTexture);
				}
			} else {
				// Recreation path: the input texture already exists, so the newest frame is
				// latched into it.
				mReadSurfaceTexture.updateTexImage();
				PlayerLogger.d(TAG, "SurfaceTextureEGLSurface mReadSurfaceTexture updateTexImage");
			}

			// Asks the render listener for each stage first and falls back to built-in shaders.
			// Example: vertex 0 and fragment 7 give the built-in vertex shader, flags {false,
			// true}, and drawing through onDraw.
			if (mProgram == 0) {
				mProgram = GLES20.glCreateProgram();
				synchronized (mGLThreadManager) {
					if (mRenderListener != null) {
						mRenderListener.onCreateProgram(mProgram);
					}
				}

				int vertexShader = 0;
				int fragmentShader = 0;
				synchronized (mGLThreadManager) {
					if (mRenderListener != null) {
						vertexShader = mRenderListener.onCreateShader(GLES20.GL_VERTEX_SHADER);
						fragmentShader = mRenderListener.onCreateShader(GLES20.GL_FRAGMENT_SHADER);
					}
				}

				if (vertexShader <= 0) {
					vertexShader = BaseGLRender.createShader(
							GLES20.GL_VERTEX_SHADER,
							SurfaceTextureRenderListener.VERTEX_DEFAULT_SHADER
					);
					mRenderFlags[RENDER_VERTEX_SHADER] = false;
				} else {
					mRenderFlags[RENDER_VERTEX_SHADER] = true;
				}

				if (fragmentShader <= 0) {
					// Built-in shader adds brightness, scales around 0.5 by contrast, then mixes
					// with luminance by saturation. Example: a channel of 0.6 with brightness 0.1
					// becomes 0.7, and with contrast 2 becomes (0.7 - 0.5) * 2 + 0.5 = 0.9.
					fragmentShader = BaseGLRender.createShader(
							GLES20.GL_FRAGMENT_SHADER,
							"#extension GL_OES_EGL_image_external : require\n" +
							"precision mediump float;\n" +
							"varying vec2 vTextureCoord;\n" +
							"uniform samplerExternalOES sTexture;\n" +
							"uniform float brightness;\n" +
							"uniform float contrast;\n" +
							"uniform float saturation;\n" +
							"const mediump vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
							"void main() {\n" +
							"    vec4 textureColor = texture2D(sTexture, vTextureCoord);\n" +
							"    vec4 brightnessColor = vec4((textureColor.rgb + vec3(brightness)), textureColor.w);\n" +
							"    vec4 contrastColor = vec4(((brightnessColor.rgb - vec3(0.5)) * contrast + vec3(0.5)), brightnessColor.w);\n" +
							"    float luminance = dot(contrastColor.rgb, luminanceWeighting);\n" +
							"    vec3 greyScaleColor = vec3(luminance);\n" +
							"    gl_FragColor = vec4(mix(greyScaleColor, contrastColor.rgb, saturation), contrastColor.w);\n" +
							"}\n"
					);
					mRenderFlags[RENDER_FRAGMENT_SHADER] = false;
				} else {
					mRenderFlags[RENDER_FRAGMENT_SHADER] = true;
				}

				GLES20.glAttachShader(mProgram, vertexShader);
				GLES20.glAttachShader(mProgram, fragmentShader);
				GLES20.glLinkProgram(mProgram);

				// After linking, custom shaders are returned to the listener to delete and
				// built-in ones are deleted here; the program keeps attached shaders alive until
				// it is deleted.
				if (mRenderFlags[RENDER_VERTEX_SHADER]) {
					synchronized (mGLThreadManager) {
						if (mRenderListener != null) {
							mRenderListener.onDeleteShader(vertexShader);
						}
					}
				} else {
					GLES20.glDeleteShader(vertexShader);
				}

				if (mRenderFlags[RENDER_FRAGMENT_SHADER]) {
					synchronized (mGLThreadManager) {
						if (mRenderListener != null) {
							mRenderListener.onDeleteShader(fragmentShader);
						}
					}
				} else {
					GLES20.glDeleteShader(fragmentShader);
				}
			}

			mRequestRender = false;
			return true;
		}

		/**
		 * Runs from guardedRun's finally block on this thread. The listener is told about the
		 * program before it is deleted, and about the input SurfaceTexture before it is released;
		 * the texture is deleted last. The render listener and output texture are cleared so
		 * nothing reaches them afterwards.
		 */
		private void releaseGLResource() {
			PlayerLogger.d(TAG, "SurfaceTextureEGLSurface releaseGLResource");
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				if (mOnFrameAvailableHandlerThread != null) {
					mOnFrameAvailableHandlerThread.quit();
					mOnFrameAvailableHandlerThread = null;
				}
			}
			mSnapshotListener = null;
			mWriteSurfaceTexture = null;
			if (mProgram != 0) {
				synchronized (mGLThreadManager) {
					if (mRenderListener != null) {
						mRenderListener.onDeleteProgram(mProgram);
					}
				}
				BaseGLRender.deleteProgram(mProgram);
				mProgram = 0;
			}
			mRenderListener = null;
			if (mSubtitleManager != null) {
				mSubtitleManager.freeGLSource();
			}
			if (mBaseShader != null) {
				mBaseShader.releaseShader();
				mBaseShader = null;
			}
			if (mRenderBuffer != null) {
				mRenderBuffer.release();
				mRenderBuffer = null;
			}
			if (mDistortHandle != 0) {
				UnDistortJni.undistort_destory(mDistortHandle);
				mDistortHandle = 0;
			}
			if (mReadSurfaceTexture != null) {
				if (mListener != null) {
					mListener.onSurfaceTextureDestroyed(mReadSurfaceTexture);
				}
				mReadSurfaceTexture.release();
				mReadSurfaceTexture = null;
			}
			if (mTextures != null) {
				BaseGLRender.deleteTextures(mTextures);
				mTextures = null;
			}
		}

		/**
		 * Called from frame callbacks; setting the flag under the monitor and notifying lets a
		 * waiting loop see it at once.
		 */
		private void requestRender() {
			synchronized (mGLThreadManager) {
				mRequestRender = true;
				mGLThreadManager.notifyAll();
			}
		}

		public boolean isFirstFrameAvailable() {
			synchronized (mGLThreadManager) {
				return mFirstFrameAvailable;
			}
		}

		/**
		 * Sets the exit flag, wakes the loop and waits until threadExiting marks the thread as
		 * exited; an interrupt while waiting is recorded on the thread and the wait continues.
		 */
		public void release() {
			synchronized (mGLThreadManager) {
				mShouldExit = true;
				mGLThreadManager.notifyAll();
				while (!mExited) {
					try {
						mGLThreadManager.wait();
					} catch (InterruptedException ignored) {
						Thread.currentThread().interrupt();
					}
				}
			}
		}

		/**
		 * An InterruptedException ends the thread quietly; threadExiting runs in every case so
		 * release is woken.
		 */
		@Override
		public void run() {
			mExited = false;
			try {
				guardedRun();
			} catch (InterruptedException ie) {
			} finally {
				PlayerLogger.d(TAG, "SurfaceTextureEGLSurface guardedRun threadExiting");
				mGLThreadManager.threadExiting(this);
			}
		}

		/**
		 * Stored without the monitor and read by the next frame that uses the built-in fragment
		 * shader.
		 */
		public void setFilterValues(float brightness, float contrast, float saturation) {
			PlayerLogger.d(TAG, "SurfaceTextureEGLSurface setFilterValues brightness:" + brightness + " contrast:" + contrast + " saturation:" + saturation);
			mBrightnessValue = brightness;
			mContrastValue = contrast;
			mSaturationValue = saturation;
		}

		/**
		 * A different non-null texture marks the record surface for recreation; null makes the
		 * loop release the record EGL surface on its next wake. Always returns 0.
		 */
		public int setRecordSurface(SurfaceTexture surfaceTexture) {
			PlayerLogger.d(TAG, "SurfaceTextureEGLSurface setSurface " + surfaceTexture);
			if (surfaceTexture != null) {
				synchronized (mGLThreadManager) {
					if (mRecordSurfaceTexture != surfaceTexture) {
						mNeedRecreateRecordEglSurface = true;
					}
					mRecordSurfaceTexture = surfaceTexture;
					mGLThreadManager.notifyAll();
				}
			} else {
				synchronized (mGLThreadManager) {
					mRecordSurfaceTexture = null;
					mGLThreadManager.notifyAll();
				}
			}
			return 0;
		}

		/**
		 * Read under the monitor at program creation, drawing and teardown; teardown sets it to
		 * null.
		 */
		public int setRenderListener(SurfaceTextureRenderListener renderListener) {
			synchronized (mGLThreadManager) {
				mRenderListener = renderListener;
				return 0;
			}
		}

		/**
		 * The recreate flag is set only when a different texture replaces a non-null one; the
		 * first texture creates a surface because mEglSurface is still null. Passing the same
		 * texture again only wakes the loop. Always returns 0.
		 */
		public int setSurface(SurfaceTexture surfaceTexture) {
			PlayerLogger.d(TAG, "SurfaceTextureEGLSurface setSurface " + surfaceTexture);
			if (surfaceTexture != null) {
				synchronized (mGLThreadManager) {
					if (mWriteSurfaceTexture != surfaceTexture) {
						if (mWriteSurfaceTexture != null) {
							mNeedRecreateEglSurface = true;
						}
						PlayerLogger.d(TAG, "SurfaceTextureEGLSurface mNeedRecreateEglSurface= " + mNeedRecreateEglSurface);
					}
					mWriteSurfaceTexture = surfaceTexture;
					mGLThreadManager.notifyAll();
				}
			} else {
				synchronized (mGLThreadManager) {
					mWriteSurfaceTexture = null;
					mGLThreadManager.notifyAll();
				}
			}
			return 0;
		}

		/**
		 * Stored without the monitor; a width or height of zero or less makes drawing use the full
		 * output surface.
		 */
		public void setSurfaceViewport(int surfaceX, int surfaceY, int surfaceWidth, int surfaceHeight) {
			PlayerLogger.d(TAG, "SurfaceTextureEGLSurface setSurfaceViewport surfaceX:" + surfaceX + " surfaceY:" + surfaceY + " surfaceWidth:" + surfaceWidth + " surfaceHeight:" + surfaceHeight);
			mWriteSurfaceX = surfaceX;
			mWriteSurfaceY = surfaceY;
			mWriteSurfaceWidth = surfaceWidth;
			mWriteSurfaceHeight = surfaceHeight;
		}

		/**
		 * The request is answered after the next drawn frame; see drawEglSurfaceBitmap.
		 */
		public void snapshot(SurfaceTextureSnapshotListener snapshotListener) {
			synchronized (mGLThreadManager) {
				mSnapshotListener = snapshotListener;
			}
		}
	}
}
