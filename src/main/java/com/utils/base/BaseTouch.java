/*
 * Turns Android touch MOVE events into one-finger slide and two-finger pinch callbacks. Positions
 * are taken relative to the view offset and normalized by the view size. process hands each MOVE
 * to the single or double handler by pointer count. The first MOVE of a gesture only records its
 * start, later ones report progress, and UP or CANCEL reports a final value with end set. Starting
 * one gesture ends the other, so the listener never sees both open at once.
 */
package com.utils.base;

import android.view.MotionEvent;

import com.ralrito.utils.LogDebug;

public class BaseTouch 
{
	private static final String TAG = "BaseTouch";

	
	/**
	 * Slide values are fractions of the view size since the gesture began; scale is the current
	 * finger distance divided by the starting distance.
	 */
	public interface touchCb
	{
		//宽度偏移量
		void onSingleTouchSlide(float x, float y, boolean end);
		//宽度偏移量，高度偏移量，移动缩放比例，松开
		void onDoubleTouchScale(float mid_x_off, float mid_y_off, float scale, boolean end);
	}

	private int         m_viewOffx       = 0;
	private int         m_viewOffy       = 0;
	private int         m_viewWidth      = 0;
	private int         m_viewHeight     = 0;
	private touchCb     m_listen         = null;
	
	/**
	 * The start point of the slide is in view coordinates; m_cur_dx and m_cur_dy keep the latest
	 * normalized offset, which is reported again when the slide ends.
	 */
	private boolean m_bBeginSingle      = false;
	private float m_rec_single_x     = 0;
	private float m_rec_single_y     = 0;
	private float m_cur_dx           = 0;
	private float m_cur_dy           = 0;
	
	private boolean m_bBeginDouble      = false;
	private float m_recDownX1        = 0;
	private float m_recDownX2        = 0;
	private float m_recDownY1        = 0;
	private float m_recDownY2        = 0;
	/**
	 * Midpoint at pinch start, divided by view size, so it lies within 0 to 1 when both fingers
	 * are inside the view; it stays fixed for the whole pinch.
	 */
	private float m_recMidX          = 0;
	private float m_recMidY          = 0;
	/**
	 * Starting finger distance, above 0 because zero distances are skipped; every scale value is
	 * divided by it.
	 */
	private float m_recDist          = 0;
	private float m_curDist          = 0;
	
	
	private float priDist(float x1, float y1, float x2, float y2)
	{
		float x = x1-x2;
		float y = y1-y2;
		return (float)Math.sqrt(x*x+y*y);
	}
	
	/**
	 * Reports the last scale with end true; fingers that start 200 apart and end 300 apart give
	 * 1.5.
	 */
	private void priEndDouble()
	{
		if(!m_bBeginDouble)
			return;
		
		if(null != m_listen)
		{
			float scale = m_curDist;
			scale /= m_recDist;
			m_listen.onDoubleTouchScale(m_recMidX, m_recMidY, scale, true);
		}
		
		m_bBeginDouble = false;
	}
	
	private void priEndSingle()
	{
		if(!m_bBeginSingle)
			return;
		if(null != m_listen)
			m_listen.onSingleTouchSlide(m_cur_dx, m_cur_dy, true);
		
		m_bBeginSingle = false;
	}
	
	private void priProcessDouble(MotionEvent event)
	{
		float down_x1 = event.getX(0)-m_viewOffx;
		float down_y1 = event.getY(0)-m_viewOffy;
		
		float down_x2 = event.getX(1)-m_viewOffx;
		float down_y2 = event.getY(1)-m_viewOffy;
		
		float dist = priDist(down_x1, down_y1, down_x2, down_y2);
		if(dist <= 0)
			return;
		float mid_x = (down_x1+down_x2)*0.5f;
		float mid_y = (down_y1+down_y2)*0.5f;
		// On the first two-finger MOVE the start is recorded and any running slide is ended, but
		// no scale is reported yet.
		if(!m_bBeginDouble)
		{
			m_recDownX1 = down_x1;
			m_recDownY1 = down_y1;
			m_recDownX2 = down_x2;
			m_recDownY2 = down_y2;
			m_recMidX = mid_x/m_viewWidth;
			m_recMidY = mid_y/m_viewHeight;
			m_recDist = dist;
			m_curDist = dist;
			priEndSingle();
			m_bBeginDouble = true;
		}
		else
		{
			m_curDist = dist;
			if(null != m_listen)
			{
				float scale = m_curDist;
				scale /= m_recDist;
				m_listen.onDoubleTouchScale(m_recMidX, m_recMidY, scale, false);
			}
		}
	}
	
	private void priProcessSingle(MotionEvent event)
	{
		float down_x = event.getX(0)-m_viewOffx;
		float down_y = event.getY(0)-m_viewOffy;
		// The first one-finger MOVE, including one left after a finger lifts from a pinch, ends
		// the pinch and restarts the slide from this point.
		if(!m_bBeginSingle)
		{
			m_rec_single_x = down_x;
			m_rec_single_y = down_y;
			m_cur_dx = 0;
			m_cur_dy = 0;
			priEndDouble();
			m_bBeginSingle = true;
		}
		else
		{
			// In a view 1000 wide, a start at x 100 and a current x of 350 give dx 0.25.
			m_cur_dx = (down_x - m_rec_single_x)/m_viewWidth;
			m_cur_dy = (down_y - m_rec_single_y)/m_viewHeight;
			if(null != m_listen)
				m_listen.onSingleTouchSlide(m_cur_dx, m_cur_dy, false);
		}
	}
	
	/**
	 * Width and height must be non-zero for the normalized values to be finite, since float
	 * division by zero gives infinity or NaN rather than throwing.
	 */
	public int init(int viewOffx, int viewOffy, int viewWidth, int viewHeight, touchCb listen)
	{
		m_listen = listen;
		m_viewOffx = viewOffx;
		m_viewOffy = viewOffy;
		m_viewWidth = viewWidth;
		m_viewHeight = viewHeight;
		return 0;
	}
	
	public void process(MotionEvent event)
	{
        int number = event.getPointerCount();//触摸点数
        // This switch only logs; DOWN and POINTER events leave the gesture state unchanged.
        switch (event.getAction())
        {
        case MotionEvent.ACTION_MOVE:
            LogDebug.i(TAG, "onTouch number "+number+" ACTION_MOVE ");
            break;
        case MotionEvent.ACTION_DOWN:
            LogDebug.i(TAG, "onTouch number "+number+" ACTION_DOWN ");
            break;
        case MotionEvent.ACTION_UP:
            LogDebug.i(TAG, "onTouch number "+number+" ACTION_UP ");
            break;
        case MotionEvent.ACTION_POINTER_DOWN:
        	LogDebug.i(TAG, "onTouch number "+number+" ACTION_POINTER_DOWN ");
        	break;
        case MotionEvent.ACTION_POINTER_UP:
        	LogDebug.i(TAG, "onTouch number "+number+" ACTION_POINTER_UP ");
        	break;
        default:
        	break;
        }
        
        // Only MOVE drives gestures, and only with exactly one or two pointers; UP or CANCEL ends
        // both kinds, each end call doing nothing if its gesture was not started.
        if(event.getAction() == MotionEvent.ACTION_MOVE)
        {
        	if(number == 1)
        		priProcessSingle(event);
        	else if(number == 2)
        		priProcessDouble(event);
        }
        else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
        {
        	priEndSingle();
        	priEndDouble();
        }
	}
}
