/*
 * Static, stateless helpers that compare source and target width/height ratios as doubles and,
 * depending on a mode number, return either scale factors or a size that keeps one aspect ratio.
 */
package com.utils.base;

import android.graphics.Point;
import android.graphics.PointF;

public class SScaleProc {

	/**
	 * Returns the size of a region with the output's aspect ratio, as fractions of the input: mode
	 * 0 shrinks one input side, mode 2 and unknown modes grow one, mode 1 uses the output size and
	 * mode 3 the input size. Example: a 1920x1080 input and a 1000x1000 output give (0.5625, 1) in
	 * mode 0 and (1, about 1.78) in mode 2.
	 */
	public static PointF sGetScaleMatParam(int scaleParam, int inWidth, int inHeight, int outW, int outH) {
		double tgtSamples = ((double)outW) / outH;
		double rawSamples = ((double)inWidth) / inHeight;

		int imgW = 0;
		int imgH = 0;
		switch (scaleParam) {
			case 0:{
				if (rawSamples < tgtSamples) {
					imgH = (int)(inWidth/tgtSamples);
					imgW = inWidth;
				} else {
					imgW = (int)(inHeight*tgtSamples);
					imgH = inHeight;
				}
			}
			break;
			case 1:
				imgW = outW;
				imgH = outH;
				break;
			case 3:
				imgW = inWidth;
				imgH = inHeight;
				break;
			case 2:
			default:{
				if (rawSamples < tgtSamples) {
					imgW = (int)(inHeight*tgtSamples);
					imgH = inHeight;
				} else{
					imgH = (int)(inWidth/tgtSamples);
					imgW = inWidth;
				}
			}
			break;
		}
		return new PointF(imgW/(float)inWidth, imgH/(float)inHeight);
	}

	public static PointF s_sceen_img_scale(int mode, int srcW, int srcH, int dstW, int dstH)
	{
		double dW = (double) dstW;
		double dH = (double) dstH;
		
		float scaleX = 0.0f;
		float scaleY = 0.0f;

		double dsrc = (double)srcW / (double) srcH;
		double ddst = dW / dH;

		// Example with a 1000x1000 source and a 1920x1080 destination: the source is narrower, so
		// mode 0 gives 1000/1920, about 0.52, and mode 2 gives 1000/1080, about 0.93; modes other
		// than 0 to 3 return (0, 0).
		switch (mode)
		{
		case 0:
		{
			if (dsrc < ddst)
			{
				scaleX = (float) srcW / dstW;
				scaleY = scaleX;
			}
			else
			{
				scaleX = (float) srcH / dstH;
				scaleY = scaleX;
			}
		}
		break;
		case 1:
			scaleX = 1.0f;
			scaleY = 1.0f;
			break;
		case 2:

			if (dsrc < ddst)
			{
				scaleX = (float) srcH / dstH;
				scaleY = scaleX;
			}
			else
			{
				scaleX = (float) srcW / dstW;
				scaleY = scaleX;
			}

			break;
		case 3:
			scaleX = (float) srcW / dstW;
			scaleY = (float) srcH / dstH;
			break;
		default:
			break;
		}

		return new PointF(scaleX, scaleY);
	}

	public static Point s_sceen_img_size(int mode, int view_w, int view_h, int src_w, int src_h)
	{
		int out_w = view_w;
		int out_h = view_h;

		double dw = (double) src_w;
		double dh = (double) src_h;
		double dsrc = dw / dh;
		double ddst = (double) view_w / (double) view_h;

		// Example with a 1000x1000 view and a 1920x1080 source: mode 0 fits the source inside the
		// view at 1000x562, mode 2 covers the view at 1777x1000, mode 1 returns the source size
		// and other modes return the view size.
		switch (mode)
		{
		case 0:
		{
			if (ddst < dsrc)
			{
				out_h = (int) (view_w / dsrc);
			}
			else
			{
				out_w = (int) (view_h * dsrc);
			}
		}
		break;
		case 1:
			out_w = src_w;
			out_h = src_h;
			break;
		case 2:

			if (ddst < dsrc)
			{
				out_w = (int) (view_h * dsrc);
			}
			else
			{
				out_h = (int) (view_w / dsrc);
			}

			break;
		default:
			break;
		}

		return new Point(out_w, out_h);
	}
}
