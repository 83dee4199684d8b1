/*
 * Keeps an ordered list of Spirit objects and draws each one after building its
 * model-view-projection matrix, turning the model a step and moving it up a step on every build.
 */
package com.mivono.render;

import android.opengl.Matrix;

import com.mivono.matrix.DefaultCamera;
import com.mivono.matrix.TransMatrix;
import com.mivono.matrix.Zoom;

import java.util.ArrayList;

public class Scene {
	private static final String TAG = "Scene";

	private boolean m_bConstructMatrix;// 是否已经构造矩阵

	public ArrayList<Spirit> spiritList;
	private float mTmpMat[] = new float[16];
	private float mMVPMat[] = new float[16];
	private DefaultCamera m_default_camera = null;// 视窗矩阵
	private Zoom zoom = null;

	private int m_rotate = 0;
	private float m_y_trans = 0.0f;

	public Scene() {
		m_bConstructMatrix = false;

		spiritList = new ArrayList<Spirit>();

		m_default_camera = new DefaultCamera();
		zoom = new Zoom();
	}

	/**
	 * With the 1920 passed from setMatrix, y_distance is 1920 / 1.1566, about 1660.
	 */
	private float[] getCamera(int go_cnt) {
		float[] camera = m_default_camera.getOriginCamera();
		float y_distance = go_cnt / 1.1566f;
		return zoom.getZoomViewMat(camera, y_distance);
	}

	/**
	 * 构造默认的矩阵
	 */
	private int pri_default_matrix(int width, int height) {
		int ret = 0;
		if (!m_bConstructMatrix) {
			ret = m_default_camera.init(width, height);
			// A failed init leaves the flag clear, so the next call tries again.
			if (ret >= 0) {
				m_bConstructMatrix = true;
			}
		}
		return ret;
	}

	private int setMatrix(Spirit spirit) {
		int width = 1080;
		int height = 1920;

		int ret;
		ret = pri_default_matrix(width, height);
		if (ret >= 0) {
			width = 100;
			float[] scale = TransMatrix.scale(width, width, width);
			Matrix.setIdentityM(mTmpMat, 0);
			Matrix.rotateM(mTmpMat, 0, m_rotate++, 0.0f, 1.0f, 0.0f);
			TransMatrix.multiple(mMVPMat, mTmpMat, scale);
			// Index 13 is the Y translation in the column-major layout of android.opengl.Matrix;
			// the offset climbs by 1 per call and goes from 499 to -500.
			mMVPMat[13] += m_y_trans;
			m_y_trans += 1.0f;
			if (m_y_trans >= 500.0f) {
				m_y_trans = -500.0f;
			}
			TransMatrix.multiple(mMVPMat, getCamera(height), mMVPMat);
			TransMatrix.multiple(mMVPMat, m_default_camera.getPerspectiveProj(), mMVPMat);
			// The spirit stores this shared array by reference, so it must draw before the next
			// setMatrix overwrites the array.
			spirit.setVertexMat(mMVPMat);
		}
		return ret;
	}

	/**
	 * 添加Spirit
	 * 
	 */
	public void addVBO(Spirit spirit) {
		spiritList.add(spirit);
	}

	public int render() {
		int ret = 0;
		// Stops at the first draw that returns a negative code and returns that code; an empty
		// list returns 0.
		for (int i = 0; i < spiritList.size(); i++) {
			Spirit spirit = spiritList.get(i);
			setMatrix(spirit);
			ret = spirit.draw();
			if (ret < 0)
				break;
		}
		return ret;
	}
}
