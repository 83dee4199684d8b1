/*
 * Test synth that draws a numbered series of PNG files, one per procFrame call, onto a Surface
 * built from a SurfaceTexture the caller supplies. begin fills the list of paths and times, and
 * setSurfaceTexture must run before any frame can be drawn. Each procFrame decodes the current
 * file, sizes the texture buffer to it, draws it, records its time and advances the index, all
 * under the object's lock that setSurfaceTexture also takes.
 */
package com.aldania.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.ralrito.utils.LogDebug;

import java.util.ArrayList;

// 默认每秒8帧
public  class IMSynthDemo extends IMAbstractSynth
{
	private static final String TAG = "IMSynthDemo";
	
	private int m_cnt;
	private int m_frameRate; // 每秒8帧
	private int m_nWidth;
	private int m_nHeight;
	private SurfaceTexture m_surfaceTexture;
	private Surface m_surface; // 释放掉
	private int m_nCurrentIdx; // 记录索引
	private Paint m_paint; // 记录画笔

	public class Img_Info
	{
		public String url;
		public int nTime;
	}
	private int m_nDuration;
	private int m_nCurrentPos;
	private ArrayList<Img_Info> m_list;
	
	public IMSynthDemo()
	{
		// There are always 27 images at 8 fps, so begin yields a duration of 27*1000/8 = 3375 ms.
		m_cnt = 27;
		m_frameRate = 8;
		m_nWidth = 0;
		m_nHeight = 0;
		m_surfaceTexture = null;
		m_surface = null;
		m_nCurrentIdx = 0;
		m_paint = new Paint();
		m_nDuration = -1;
		m_nCurrentPos = -1;
		m_list = null;
		m_list = new ArrayList<Img_Info>();
		// The SRC transfer mode copies the bitmap's pixels, alpha included, over the buffer
		// instead of blending with it.
		m_paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
	}
	
	/*
	 * just for test
	 */
	private String getNextImage(String baseName, int nIdx)
	{
		return baseName + nIdx + ".png";
	}
	private void clean()
	{
		m_list.clear();
	}
	private void pri_change_surface(int width, int height)
	{
		// The buffer is resized only when the image size changes. Because both sizes start at 0,
		// the first decoded frame always sets it.
		if((m_nWidth != width)||(m_nHeight != height))
		{
			m_nWidth = width;
			m_nHeight = height;
			m_surfaceTexture.setDefaultBufferSize(m_nWidth, m_nHeight);
			LogDebug.i(TAG, "setDefaultBufferSize width " + m_nWidth + " height " + m_nHeight);
		}
	}
	/**
	 * Builds names as url + index + ".png", index from 1 to m_cnt. Frame i starts at i*1000/8 ms,
	 * e.g. frame 3 at 375 ms. m_nDuration is the clip length, the end time of the last frame.
	 */
	@Override
	public int begin(String url)
	{
		Img_Info info;
		int totalTime = 0;
		for(int i = 0; i < m_cnt; i++)
		{
			info = new Img_Info();
			info.url = getNextImage(url, i+1);
			info.nTime = i*1000/m_frameRate;
			m_list.add(info);
			totalTime = (i+1)*1000/m_frameRate;
			LogDebug.i(TAG, "begin i " + i + " time " + info.nTime);
		}
		m_nCurrentIdx = 0;
		m_nDuration = totalTime;
		return 0;
	}
	@Override
	public void release()
	{
		clean();
		if(m_surface != null)
		{
			m_surface.release();
			m_surface = null;
		}
		// After release the list is null, so begin and getPreRendTime can no longer be used.
		m_list = null;
		m_paint = null;
		LogDebug.i(TAG, "release");
	}

	@Override
	public int getCurrentPosition()
	{
		return m_nCurrentPos;
	}
	@Override
	public int getDuration()
	{
		return m_nDuration;
	}
	@Override
	public int getWidth()
	{
		return 0;
	}
	@Override
	public int getHeight()
	{
		return 0;
	}
	@Override
	public int getPreRendTime()
	{
		// Gives the time of the frame the next procFrame will draw. It needs begin to have filled
		// the list and the index to be below m_cnt.
		return m_list.get(m_nCurrentIdx).nTime;
	}
	@Override
	public void reset()
	{
		clean();
		LogDebug.i(TAG, "reset");
	}
	@Override
	public boolean isEOF()
	{
		if(m_nCurrentIdx >= (m_cnt-1))
		{
			return true;
		}
		return false;
	}
	/*
	 *渲染一帧
	 * return
	 * 0: successed
	 * -1: decode failed
	 * 1: eof
	 * 3: surface not set
	 */
	@Override
	public int procFrame()
	{
		int ret;
		Bitmap bm;
		Img_Info info;
		
		LogDebug.i(TAG, "proFrame currentIdx " + m_nCurrentIdx);
		// This is checked before the lock is taken; an index of 27 or more means every entry has
		// been drawn.
		if(m_nCurrentIdx >= m_cnt)
		{
			return 1;
		}
		
		synchronized(this)
		{
			if((m_surfaceTexture == null)||(m_surface == null))
			{
				return 3;
			}
			info = m_list.get(m_nCurrentIdx);
			bm = BitmapFactory.decodeFile(info.url);
			if(bm == null)
			{
				// A missing or undecodable file returns -1 without advancing, so the next call
				// tries the same index again.
				return -1;
			}
			// The size is set before lockCanvas so the canvas matches the image drawn at 0,0.
			pri_change_surface(bm.getWidth(), bm.getHeight());
			if(m_surface != null)
			{
				Canvas canvas = m_surface.lockCanvas(null);
				canvas.drawBitmap(bm, 0, 0, m_paint);
				m_surface.unlockCanvasAndPost(canvas);
			}
			bm.recycle();
			// The position is the start time of the frame just drawn; for example, it is 375 after
			// index 3.
			m_nCurrentPos = info.nTime;
			ret = 0;
			LogDebug.i(TAG, "proFrame render currentIdx " + m_nCurrentIdx);
			m_nCurrentIdx ++;
		}
		return ret;
	}

	@Override
	public void setSurfaceTexture(SurfaceTexture surfaceTexture)
	{
		synchronized(this)
		{
			m_surfaceTexture = surfaceTexture;
			if(m_surfaceTexture != null)
			{
				// The previous Surface is released before the new texture is wrapped, so only one
				// Surface is held at a time.
				if(m_surface != null)
				{
					m_surface.release();
				}
				m_surface = new Surface(m_surfaceTexture);
				LogDebug.i(TAG, "setsurfaceTexture");
			}
		}
	}

}
