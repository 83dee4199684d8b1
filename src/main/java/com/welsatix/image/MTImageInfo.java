/*
 * Holds one image's path and indices, a lazily decoded Bitmap, and a direct ByteBuffer taken from
 * a byte-buffer cache, together with a runState drawn from the Run constants. The cache is either
 * supplied through setBufferCache or created internally on first allocation, and release frees
 * only the internal one.
 */
package com.welsatix.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.welsatix.utils.MTByteBufferCache;
import com.welsatix.utils.MTUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

public class MTImageInfo
{
	private static final String TAG = "MTImageProcesser";
	
	public static final int RunNone = 0;
	public static final int RunInit = 1;
	public static final int RunDecing = 2;
	public static final int RunOk = 3;
	public static final int RunErr = 4;

	public ByteBuffer mByteBuffer;
	public int mBufferSize;
	
	public int mWidth;
	public int mHeight;
	public int mBitOfPixel;

	public int mIndex;
	public String mUrl;
	public Bitmap mBitmap;
	public int mPixelFormat;
	public int mSubIndex;
	public int runState = RunNone;

	private MTByteBufferCache m_BufferCache;
	private MTByteBufferCache m_InnerBufferCache;

	public MTImageInfo()
	{
	}

	public MTImageInfo(String url, int index, int sindex )
	{
		initWithInfo( url,  index,  sindex);
	}

	/**
	 * An injected cache wins if set before the first allocation; otherwise a private direct cache
	 * is created once and reused.
	 */
	private int checkBufferCache()
	{
		if (m_BufferCache == null) {
			if (m_InnerBufferCache == null) {
				m_InnerBufferCache = new MTByteBufferCache(MTByteBufferCache.CacheType.DIRECT, 0);
			}

			m_BufferCache = m_InnerBufferCache;
		}

		return 0;
	}

	/**
	 * Any previous buffer goes back to the cache before the new one is taken; an allocation
	 * exception or a null buffer gives -25.
	 */
	public int allocBuffer(int bufferSize)
	{
		int iRet = checkBufferCache();
		if (iRet == 0) {
			if (mByteBuffer != null) {
				m_BufferCache.free(mByteBuffer);
				mByteBuffer = null;
			}

			try {
				mBufferSize = bufferSize;
				mByteBuffer = m_BufferCache.alloc(mBufferSize);
			} catch (IOException e) {
				e.printStackTrace();
				return -25;
			}
			
			if (mByteBuffer == null) {
				iRet = -25;
			}
		}

		return iRet;
	}

	/**
	 * Sets runState to RunInit, recycles the bitmap and returns the buffer to the cache, but keeps
	 * the path and indices.
	 */
	public int clear()
	{
		runState = RunInit;

		if (mBitmap != null) {
			mBitmap.recycle();
			mBitmap = null;
		}

		if (mByteBuffer != null) {
			m_BufferCache.free(mByteBuffer);
			mByteBuffer = null;
		}
		
		mBufferSize = 0;
		
		mWidth = 0;
		mHeight = 0;
		mBitOfPixel = 0;
		mPixelFormat = 0;

		return 0;
	}
	
	/**
	 * A failed decode leaves mBitmap null, so the next call tries again.
	 */
	public Bitmap getBitmap()
	{
		if (mBitmap != null) {
			return mBitmap;
		}
		
		if (MTUtils.isValidString(mUrl)) {
			mBitmap = BitmapFactory.decodeFile(mUrl);
		}

		return mBitmap;
	}
	
	public int initWithInfo(String url, int index, int sindex )
	{
		clear();
		runState = RunInit;

		mUrl = url;
		mIndex = index;
		mSubIndex = sindex;

		return 0;
	}

	public int release()
	{
		mUrl = null;
		mIndex = 0;
		mSubIndex = 0;
		
		clear();
		if (m_InnerBufferCache != null) {
			m_InnerBufferCache.release();
			m_InnerBufferCache = null;
		}

		return 0;
	}

	public int setBufferCache(MTByteBufferCache bufferCache)
	{
		m_BufferCache = bufferCache;
		
		return 0;
	}
}
