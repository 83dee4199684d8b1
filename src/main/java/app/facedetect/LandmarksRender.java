/*
 * Draws landmarks as green GL points. Each frame, onDrawTargetSurface pulls coordinates and a 4x4
 * matrix from landmarkSource for the timestamp. In flat mode it first maps them to clip space,
 * then uploads them through a direct buffer to fixed attribute location 5 and draws. Perspective
 * mode feeds the coordinates as a vec4 and multiplies transformMatrix by a projection built in
 * setSourceSize2. Flat mode draws points at z 0 and uses each landmark's z for point size and
 * brightness. onConfigGLResource sizes the buffers from the landmark count, onInitGLResource
 * builds the program and onReleaseGLResource deletes it.
 */
package app.facedetect;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.ralrito.utils.LogDebug;
import com.bribenor.BaseGLUtils;
import com.bribenor.BaseRender;
import com.bribenor.BaseSurface;
import com.bribenor.SourceBaseSurface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class LandmarksRender extends BaseRender {
	public final FaceMeshUtils.LandmarksInterface landmarkSource;
	public final boolean isPerspective;

	/**
	 * Fixed location, bound in onInitGLResource before linking; glBindAttribLocation only takes
	 * effect at link time.
	 */
	public final int positionAttribLocation = 5;
	public final String vertexShaderSource;
	public int programId;
	public int vertexMatrixLocation;

	public FloatBuffer vertexBuffer;
	public final float[] transformMatrix = new float[16];
	public final float[] projectedMatrix = new float[16];
	public final float[] perspectiveMatrix = new float[16];
	public int sourceWidth, sourceHeight, landmarkCount;
	public float[] landmarkCoords;
	public final FaceMeshUtils.FaceMeshRefine landmarkInfo = new FaceMeshUtils.FaceMeshRefine();

	@Override
	public void sourceSurfaceSizeChanged(SourceBaseSurface sourceSurface) {
	}

	public void onDrawFinished() {

	}

	/**
	 * Must run on the renderer's work thread; returns -1 on another thread or for a non-positive
	 * size. The projection uses a 63 degree vertical field of view, near 1 and far 10000, with
	 * aspect width/height, e.g. 720x1280 gives 0.5625.
	 */
	public int setSourceSize2(final int width, final int height) {
		if (getWorkThread() != Thread.currentThread()) {
			LogDebug.e("MediaPipe.MPLandmarksBaseRender", "setSourceSize() error! (getWorkThread() != Thread.currentThread())");
			return -1;
		}
		if (width <= 0 || height <= 0) {
			LogDebug.e("MediaPipe.MPLandmarksBaseRender", "setSourceSize() error! (width <= 0 || height <= 0)");
			return -1;
		}

		if (isPerspective) {
			Matrix.perspectiveM(perspectiveMatrix, 0, 63, width / (float) height, 1, 10000f);
		}

		sourceWidth = width;
		sourceHeight = height;
		return 0;
	}

	public LandmarksRender(FaceMeshUtils.LandmarksInterface landmarkSource, boolean isPerspective) {
		this.landmarkSource = landmarkSource;
		this.isPerspective = isPerspective;

		if (isPerspective) {
			// The attribute is declared vec4 but fed three floats, so GL supplies w = 1.
			vertexShaderSource =
					"attribute vec4 position;\n" +
					"uniform mat4 vertexMatrix;\n" +
					"varying float z;\n" +
					"void main() {\n" +
					"    gl_Position = vertexMatrix * position;\n" +
					"    gl_PointSize = 5.0;\n" +
					"    z = 1.0;\n" +
					"}";
		} else {
			// Point size is 10 × (1 − z) and green is (1 − z) / 1.5: z 0 gives 10 pixels at about
			// 0.67 green, and z 0.5 gives 5 pixels.
			vertexShaderSource =
					"attribute vec3 position;\n" +
					"uniform mat4 vertexMatrix;\n" +
					"varying float z;\n" +
					"void main() {\n" +
					"    gl_Position = vertexMatrix * vec4(position.x, position.y, 0.0, 1.0);\n" +
					"    gl_PointSize = (1.0 - position.z) * 10.0;\n" +
					"    z = (1.0 - position.z) / 1.5;\n" +
					"}";
		}
	}

	@Override
	public boolean isGLResourceInited() {
		return programId != 0;
	}

	@Override
	public void preDrawTargetSurface(long timestamp) {
	}

	/**
	 * A result of 0 from getLandmarks means nothing to draw, and the frame is skipped; any other
	 * value is drawn. In flat mode x goes from 0..1 to −1..1 (0.25 becomes −0.5), and z is
	 * doubled; perspective coordinates pass through unchanged.
	 */
	public int normalizeLandmarks(int result) {
		if (result == 0) {
			return -1;
		}

		if (!isPerspective) {
			for (int i = 0; i < landmarkCount; ++i) {
				landmarkCoords[i * 3 + 0] = landmarkCoords[i * 3] * 2 - 1.0f;
				if (isVerticalFlip()) {
					landmarkCoords[i * 3 + 1] = landmarkCoords[i * 3 + 1] * 2 - 1.0f;
				} else {
					// Without a vertical flip, y is inverted from image rows (top down) to GL's
					// upward axis: 0.25 becomes 0.5.
					landmarkCoords[i * 3 + 1] = 1.0f - landmarkCoords[i * 3 + 1] * 2;
				}
				landmarkCoords[i * 3 + 2] = landmarkCoords[i * 3 + 2] * 2;
			}
		}
		return 0;
	}

	@Override
	public int onConfigGLResource(SourceBaseSurface[] sourceSurfaces, BaseSurface targetSurface) {
		if (landmarkSource == null) {
			return -1;
		}
		// Buffers are sized once, from the count at config time, at three floats of four bytes per
		// landmark; native byte order is what GL reads.
		landmarkCount = landmarkSource.getLandmarksSize();
		if (landmarkCount <= 0) {
			return -1;
		}

		vertexBuffer = ByteBuffer.allocateDirect(landmarkCount * 3 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		landmarkCoords = new float[landmarkCount * 3];
		return 0;
	}

	@Override
	public void onDrawTargetSurface(long timestamp) {
		// Fills landmarkCoords, transformMatrix and landmarkInfo in place for this timestamp.
		int result = landmarkSource.getLandmarks(timestamp, landmarkCoords, transformMatrix, landmarkInfo, 1);

		if (normalizeLandmarks(result) < 0) {
			return;
		}

		// put advances the buffer position, so position(0) rewinds it before GL reads from the
		// start.
		vertexBuffer.put(landmarkCoords).position(0);

		GLES20.glEnableVertexAttribArray(positionAttribLocation);
		BaseGLUtils.checkGLError("glEnableVertexAttribArray()");
		GLES20.glVertexAttribPointer(positionAttribLocation, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
		BaseGLUtils.checkGLError("glVertexAttribPointer()");

		GLES20.glUseProgram(programId);
		BaseGLUtils.checkGLError("glUseProgram()");

		if (isPerspective) {
			Matrix.multiplyMM(projectedMatrix, 0, perspectiveMatrix, 0, transformMatrix, 0);
			GLES20.glUniformMatrix4fv(vertexMatrixLocation, 1, false, projectedMatrix, 0);
		} else {
			GLES20.glUniformMatrix4fv(vertexMatrixLocation, 1, false, transformMatrix, 0);
		}
		BaseGLUtils.checkGLError("glUniformMatrix4fv(vertexMatrix location)");

		GLES20.glDrawArrays(GLES20.GL_POINTS, 0, landmarkCount);
		BaseGLUtils.checkGLError("glDrawArrays()");

		// Runs while the program is still bound, before it is unbound below.
		onDrawFinished();

		GLES20.glUseProgram(0);
		BaseGLUtils.checkGLError("glUseProgram(0)");
	}

	@Override
	public void onInitGLResource() {
		programId = GLES20.glCreateProgram();
		BaseGLUtils.checkGLError("glCreateProgram()");
		// On any failure the program is deleted and programId stays 0, so isGLResourceInited
		// reports false.
		if (programId == 0) {
			onReleaseGLResource();
			return;
		}
		GLES20.glBindAttribLocation(programId, positionAttribLocation, "position");
		BaseGLUtils.checkGLError("glBindAttribLocation()");
		if (BaseGLUtils.linkProgram(programId, vertexShaderSource,
				"precision mediump float;\n" +
				"varying float z;\n" +
				"void main() {\n" +
				"    gl_FragColor = vec4(0.0, z, 0.0, 1.0);\n" +
				"}") < 0) {
			onReleaseGLResource();
			return;
		}
		vertexMatrixLocation = GLES20.glGetUniformLocation(programId, "vertexMatrix");
		BaseGLUtils.checkGLError("glGetUniformLocation(program, vertexMatrix location)");
	}

	@Override
	public void onReleaseGLResource() {
		if (programId != 0) {
			GLES20.glDeleteProgram(programId);
			programId = 0;
		}
		// Reading the error clears a pending GL error flag, so a later checkGLError does not
		// report it.
		GLES20.glGetError();
	}
}
