/*
 * Produces a view matrix whose eye slides along the z axis on each call, bouncing the stored
 * offset between 400 and -400 in steps of 10; the matrix uses the offset from before the step.
 */
package com.mivono.matrix;

import android.opengl.Matrix;

public class Zoom 
{
	private static final String TAG = "Zoom";

	// zoom
	private static final int   ZOOM_ENLARGE = 0;
	private static final int   ZOOM_SHRINK = 1;
	private static final float ZOOM_MAX = 400;
	private float m_bZoomVal = 0.0f;
	private int m_zoom_state = ZOOM_SHRINK;
	private static final float m_bZoomScale = 10.0f;

	public float[] getZoomViewMat(float[] out_matrix, float zoom_factor)
	{
		float[] matrix = out_matrix;
		// camera matrix to character
		Matrix.setLookAtM(
			matrix,        		0,
			0,       0,   m_bZoomVal + zoom_factor,  // eye
			0, 	     0,           0,  // focus
			0, 1, 0  // up
		);

		if(m_zoom_state == ZOOM_SHRINK)
		{
			m_bZoomVal += m_bZoomScale;

			if(m_bZoomVal >= ZOOM_MAX)
			{
				m_zoom_state = ZOOM_ENLARGE;
			}
		}

		// Both checks run in the same call, so reaching 400 flips the state and immediately steps
		// back to 390; 400 itself is never used, while -400 is.
		if(m_zoom_state == ZOOM_ENLARGE)
		{
			m_bZoomVal -= m_bZoomScale;

			if(m_bZoomVal <= -ZOOM_MAX)
			{
				m_zoom_state = ZOOM_SHRINK;
			}
		}

		return matrix;
	}
}
