/*
 * Static 4x4 matrix helpers over android.opengl.Matrix. copy and multiple write into caller
 * arrays, while translate and scale each reuse one static array, so every call overwrites the
 * matrix returned by the previous call.
 */
package com.mivono.matrix;

import android.opengl.Matrix;

public class TransMatrix
{
	private static final String TAG = "TransMatrix";

    private static float[] mTrans = new float[16];
    private static float[] mScale = new float[16];

	/**
	 * copy
	 */
	public static float[] copy(float[] dst, float[] src)
	{
		for (int i = 0; i < 16; ++i)
		{
			dst[i] = src[i];
		}

		return dst;
	}

	public static float[] multiple(float[] rst, float[] lhs, float[] rhs)
	{
		Matrix.multiplyMM(rst,  0, lhs, 0, rhs, 0);

		return rst;
	}
	/**
	 * trans offset
	 */
	public static float[] translate(float h_offset, float v_offset) 
	{
		// Resetting to identity first keeps earlier offsets from accumulating; the z offset stays
		// 0.
		Matrix.setIdentityM(mTrans, 0);
		Matrix.translateM(mTrans, 0, h_offset, v_offset, 0);

		return mTrans;
	}

	public static float[] scale(float scale_h, float scale_v, float scale_z)
	{
		Matrix.setIdentityM(mScale, 0);
		Matrix.scaleM(mScale, 0, scale_h, scale_v, scale_z);

		return mScale;
	}


}
