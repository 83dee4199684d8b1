/*
 * Builds camera matrices for a view_w by view_h viewport. init fills two look-at view matrices and
 * one perspective projection. The getters return the same arrays every time, so a later init
 * updates them in place for every caller holding them.
 */
package com.mivono.matrix;

import android.opengl.Matrix;

public class DefaultCamera
{
	private static final String TAG = "DefaultCamera";

    private float[] mOriginCameraMatrix = new float[16];
    private float[] mCenterCameraMatrix = new float[16];
    private float[] mPerspectiveMatrix  = new float[16];

	/**
	 * default camera parameters
	 */
	private int pri_default_camera(int view_w, int view_h) 
	{
        // Camera height, shared by both cameras; for view_h 1000 it is about 864.6.
        float viewz = view_h / 1.1566f;
		float[] matrix =  mOriginCameraMatrix;

        Matrix.setLookAtM(
            matrix, 0,
            0, 0, viewz, // eye
            0, 0, 0, // focus
            0, 1, 0  // up
        );

		float[] view_matrix = mCenterCameraMatrix;

        // Eye above the viewport centre looking down -z, so the point (view_w/2, view_h/2, 0)
        // lands mid-screen.
        Matrix.setLookAtM(
            view_matrix,        0,
            view_w / 2.0f, view_h / 2.0f, viewz,  // eye
            view_w / 2.0f, view_h / 2.0f, 0, // focus
            0, 1, 0  // up
        );

		return 0;
	}

	/**
	 * default camera frustum 
	 */
	private int pri_default_perspective(int view_w, int view_h) 
	{
		float afov = 60.0f;
		float ar   = (float)view_w / (float)view_h;
		// note projection
		float   n  = 10.0f; // near clipping plane
		// Far plane is the camera height plus half the view height: 864.6 + 500 = 1364.6 for
		// view_h 1000.
		float   f  = view_h / 1.1566f + view_h / 2.0f;

		float[] matrix = mPerspectiveMatrix;
		Matrix.perspectiveM(matrix, 0, afov, ar, n, f);

		return 0;
	}

	public float[] getCenterCamera()
	{
		return mCenterCameraMatrix;
	}

    public float[] getOriginCamera()
    {
        return mOriginCameraMatrix;
    }

	public float[] getPerspectiveProj()
	{
		return mPerspectiveMatrix;
	}

	public int init(int view_w, int view_h)
	{
		int ret = pri_default_camera(view_w, view_h);
		if (ret < 0)
		{
			return ret;
		}

		// note projection
		ret = pri_default_perspective(view_w, view_h);

		return ret;
	}
}
