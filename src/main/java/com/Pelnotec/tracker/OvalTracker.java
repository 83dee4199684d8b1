/*
 * Moves a sprite back and forth around an ellipse on its own thread. It goes right along the upper
 * half and left along the lower half, 4 pixels every 10 ms. At the right end the sprite is brought
 * to the foreground, and at the left end it is sent back. It is scaled smaller the higher it sits.
 * initTracker sets the orbit size, centre and starting place. When oval_follow_face is 1,
 * adjustTracker moves the orbit centre up or down with a face point.
 */
package com.Pelnotec.tracker;

import android.graphics.Point;
import android.graphics.PointF;

import com.Pelnotec.model.PelnotecSprite;
import com.Pelnotec.model.PelnotecSpriteBean;
import com.Pelnotec.utils.Size;

public class OvalTracker extends BaseTracker{
	private PelnotecSpriteBean mBean;
	private boolean mIsSpriteTurnRight = true;
	/**
	 * Orbit width and height in surface pixels; run uses half of each as the ellipse semi-axes.
	 */
	private Size mOrbitSize = new Size();
	private Point mOrbitCenterPoint = new Point();

	public OvalTracker(PelnotecSprite sprite, PelnotecSpriteBean bean, int s_w, int s_y) {
		super(sprite, s_w, s_y);
		this.mBean = bean;
	}

	@Override
	public void adjustTracker(PointF[][] facePoints, int image_width, int image_height, int scale) {
		// Only acts when following the face and the first face has at least 95 points, so reading
		// point 78 stays in range.
		if (mBean == null || mBean.oval_follow_face !=1 || facePoints == null || facePoints[0] ==null ||facePoints[0].length  <= 0 ||facePoints[0].length  < 95
				 ) {
			return;
		}

		{
			// the orbit center follows the vertical position of face point 78
			int currentCenterY = (int) facePoints[0][78].y;
			// Maps the face point's y from image space to surface space by dividing by the longer
			// image side over scale. For example, with a 640x480 image and scale 2 the divisor is
			// 320, so y=160 on a 1000-pixel surface gives 500.
			int computeOffset = (int) ((float) (currentCenterY * mSurfaceHeight) / (int) ((float) Math.max(image_width, image_height) / scale));
			int centerY = computeOffset + (int) (mSurfaceHeight * mBean.oval_center_y);
			// Only the centre's y moves; x keeps the value initTracker set.
			this.mOrbitCenterPoint.set(mOrbitCenterPoint.x, centerY);
		}
	}

	@Override
	public void initTracker(int image_width, int image_height) {
		// drawW is a fraction of the surface width, and drawH keeps the image's aspect ratio
		// scaled by drawSize_h. For example, a 1080 surface with drawSize_w 0.2 gives 216, and a
		// 640x480 image with drawSize_h 1 gives 162.
		int drawW = (int) (mSurfaceWidth * mBean.drawSize_w);
		int drawH = (int) (drawW * (image_height /(float)image_width) * mBean.drawSize_h);

		int init_x = (int) (mSurfaceWidth * mBean.init_x);
		int init_y = (int) (mSurfaceHeight * mBean.init_y);

		int oval_w = (int) (mSurfaceWidth * mBean.oval_w);
		int oval_h = (int) (mSurfaceHeight * mBean.oval_h);

		mOrbitSize.setWidth(oval_w);
		mOrbitSize.setHeight(oval_h);

		if (mBean.oval_follow_face == 1) {
			// Starts at the surface centre; adjustTracker later replaces only the y.
			mOrbitCenterPoint.set(mSurfaceWidth / 2, mSurfaceHeight / 2);
		} else {
			mOrbitCenterPoint.set((int) (mSurfaceWidth * mBean.oval_center_x), (int) (mSurfaceHeight * mBean.oval_center_y));
		}

		mSprite.setSize(drawW, drawH);
		// init_x and init_y mark the sprite's centre, so half the draw size is taken off each.
		mSprite.setXY(init_x - drawW / 2, init_y - drawH / 2);
		mSprite.setForeground(false);
		mIsSpriteTurnRight = true;

	}

	@Override
	public void run() {
		double x,y;
		while (mIsRunning) {
			try {
				
				// Waits, polling more slowly, until the surface has a size.
				if (mSurfaceWidth > 0 && mSurfaceHeight > 0) {
					x = mSprite.getX();
					y =  mSprite.getY();
					int a = mOrbitSize.getWidth() / 2;
					int b = mOrbitSize.getHeight() / 2;
					double vx, vy;
					if (mIsSpriteTurnRight) {
						vx = x + 4.0;
						// At the right end of the orbit, x is clamped, the sprite comes to the
						// front and the direction reverses.
						if (vx >= (mOrbitCenterPoint.x + (mOrbitSize.getWidth() / 2))) {
							mSprite.setForeground(true);
							mIsSpriteTurnRight = false;
							vx = mOrbitCenterPoint.x + (mOrbitSize.getWidth() / 2);
						}
						
						// upper half of the ellipse
						vy = mOrbitCenterPoint.y - (Math.abs((b / (double)a) * Math.sqrt(((a * a) - ((vx < 0) ? (Math.abs(vx) + mOrbitCenterPoint.x) : (mOrbitCenterPoint.x - vx)) * 
								((vx < 0) ? (Math.abs(vx) + mOrbitCenterPoint.x) : (mOrbitCenterPoint.x - vx))))));
					} else {
						// The left-end check below mirrors the right one: x is clamped, the sprite
						// goes behind and the direction flips back to right.
						vx = x - 4.0;
						
						if (vx <= (mOrbitCenterPoint.x - (mOrbitSize.getWidth() / 2))) {
							mSprite.setForeground(false);
							mIsSpriteTurnRight = true;
							vx = mOrbitCenterPoint.x - (mOrbitSize.getWidth() / 2);
						}
					
						// lower half of the ellipse
						vy = mOrbitCenterPoint.y + Math.abs((b / (double)a) * Math.sqrt((a * a) - ((vx < 0) ? (Math.abs(vx) + mOrbitCenterPoint.x) : (mOrbitCenterPoint.x - vx))* 
								((vx < 0 ) ? (Math.abs(vx) + mOrbitCenterPoint.x) : (mOrbitCenterPoint.x - vx))));
					}
					
					
					int heightBiasMax = mOrbitCenterPoint.y + b ;
					double heightBias = heightBiasMax - vy;
					// heightBias runs from 0 at the bottom of the ellipse to 2b at the top, so the
					// scale goes from 1.0 down to 0.5. At the centre's height it is 0.75.
					float ratio = (float) ((1 - heightBias / (2.0 * b)) * 0.5 + 0.5);
					mSprite.setScale(ratio);
					
					mSprite.setXY((int)vx, (int)vy);
					
					Thread.sleep(10L);
				}  else {
					Thread.sleep(20L);
				}
			} catch (InterruptedException e) {
				// An interruption is only printed; the loop keeps going while mIsRunning is true.
				e.printStackTrace();
			}
		}
	}

}
