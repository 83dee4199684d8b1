/*
 * Manages one EGL context with a primary WindowSurface, plus per-track bookkeeping of GL texture
 * ids so textures can be pooled and reused. createEglContext builds the EglCore and either a
 * pbuffer of a given size or a surface wrapping a caller object, then makes it current.
 * initTextures must run before the pool methods, since getUnusedTexture and flushTextures index
 * the arrays without a null check. destroyEglContext, reached through release, tears down surface
 * list, textures, primary surface and core in that order, so texture deletion still has a live
 * context.
 */
package com.welsatix.glesutils;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.view.Surface;

import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTSize;
import com.welsatix.view.MTSurfaceTextureEx;

import java.util.ArrayList;
import java.util.List;

public class MTGLESManager {
    public static final String TAG = "MTGLESManager";

    private EglCore mEglCore;
    /**
     * Whatever object was passed as share context to EglCore; kept until destroyEglContext clears
     * it.
     */
    private Object mSharedContext;
    private WindowSurface mInputWindowSurface;
    private ArrayList<WindowSurface> mEglWindowSurfaceList;
    /**
     * Indexed by track id; mAllocTextures records each id once via addTexture and is the only
     * source of deletion, mUnusedTextures holds ids free for reuse.
     */
    private List<Integer>	mUnusedTextures[];
    private List<Integer> mAllocTextures[];

    public void release() {
        destroyEglContext();
    }

    /***********************************API*******************************************/

    public EglCore getEglCore() {
        return mEglCore;
    }
    public WindowSurface getEglWindowSurface() {
        return mInputWindowSurface;
    }

    /**
     * Returns 0 whether or not a surface exists; without one it does nothing.
     */
    public int makeEglSurfaceCurrent() {
        if (mInputWindowSurface == null) {
            return 0;
        }
        mInputWindowSurface.makeCurrent();
        return 0;
    }

    public int swapSurfaceBuffers() {
        if (mInputWindowSurface == null) {
            return 0;
        }
        mInputWindowSurface.swapBuffers();
        return 0;
    }

    /**
     * Zero or negative becomes one track, so initTextures(0) gives arrays of length 1; calling
     * again replaces the arrays without deleting ids recorded before.
     */
    public int initTextures(int trackNum) {
        if (trackNum <= 0)
            trackNum = 1;

        mUnusedTextures = new ArrayList[trackNum];
        mAllocTextures = new ArrayList[trackNum];
        for (int i=0; i<trackNum; i++) {
            mUnusedTextures[i] = new ArrayList<>();
            mAllocTextures[i] = new ArrayList<>();
        }

        return 0;
    }

    /**
     * Deletes ids one at a time with glDeleteTextures, which needs this manager's context current
     * on the calling thread; the arrays survive so tracks stay usable.
     */
    public int clearTextures() {

    	if (mAllocTextures != null) {
			for (int i=0; i<mAllocTextures.length; i++) {
				int[] texture = new int[1];
				List<Integer> tracklist = mAllocTextures[i];
				if (tracklist != null) {
					for (int trackId = 0; trackId < tracklist.size(); trackId++) {
						texture[0] = tracklist.get(trackId);
						MTLog.i(TAG, "loadTexture texture delete id:" + texture[0]);
						GLES20.glDeleteTextures(1, texture, 0);
					}
					tracklist.clear();
				}

			}
		}

        // unusedTexture records each pooled id in mAllocTextures first, so these lists are only
        // emptied, not deleted from GL.
        if (mUnusedTextures != null) {
            for (int i=0; i<mUnusedTextures.length; i++) {
                List<Integer> tracklist = mUnusedTextures[i];
                if (tracklist != null) {
                    tracklist.clear();
                }
            }
        }

        return 0;
    }

    /**
     * After this the arrays are null and initTextures must run again before any pool call.
     */
    public int destroyTextures() {

        clearTextures();

        if (mAllocTextures != null)
			mAllocTextures = null;

        if (mUnusedTextures != null)
            mUnusedTextures = null;

        return 0;
    }

	/**
	 * Puts every allocated id of each track back in that track's unused pool, skipping ids already
	 * pooled; nothing is deleted.
	 */
	public int flushTextures() {

    	for (int i=0; i<mAllocTextures.length; i++) {
			int[] texture = new int[1];
			List<Integer> tracklist = mAllocTextures[i];
			if (tracklist != null) {
				for (int trackId = 0; trackId < tracklist.size(); trackId++) {
					texture[0] = tracklist.get(trackId);
					MTLog.i(TAG, "loadTexture texture flushTextures id:" + texture[0]);
					if (!mUnusedTextures[i].contains(texture[0]))
						unusedTexture(i, texture[0]);
				}
			}
		}

		return 0;
	}

	/**
	 *	unused texture management APIs.
	 * unusedtexture 1 if caching is needed.
	 * **/

	public int getUnusedTexture() {
		return getUnusedTexture(0);
	}

	/**
	 * Takes the oldest pooled id, e.g. pool [5, 7] returns 5 and leaves [7]; gives -1 for a track
	 * past the array end or an empty pool.
	 */
	public int getUnusedTexture(int trackId) {
		int ret = -1;

		List<Integer> tracklist = null;
		if (trackId < mUnusedTextures.length) {
			tracklist = mUnusedTextures[trackId];
		}

		if (tracklist == null) {
			return -1;
		} else if (tracklist.size() > 0)  {
			// remove(0) picks the index overload and the removed Integer is unboxed to int.
			ret = tracklist.remove(0);
		}

		return ret;
	}

	public int unusedTexture(int atextureId) {

		return unusedTexture(0, atextureId);
	}

	/**
	 * Returns -21 before pools exist or for id -1; otherwise records the id for deletion and
	 * appends it to the pool with no duplicate check.
	 */
	public int unusedTexture(int trackId, int atextureId) {

		if (mUnusedTextures == null || -1 == atextureId)
			return -21;

		addTexture(trackId, atextureId);

		List<Integer> tracklist = null;
		if (trackId < mUnusedTextures.length) {
			tracklist = mUnusedTextures[trackId];
		}

		if (tracklist != null) {
			tracklist.add(atextureId);
		}
		
		return 0;
	}

	/**
	 * The contains check keeps each id once per track, so clearTextures deletes it only once.
	 */
	public int addTexture(int trackId, int atextureId) {

    	if (mAllocTextures == null || -1 == atextureId || trackId >= mAllocTextures.length ) {
    		return -21;
		}

    	List<Integer> tracklist = mAllocTextures[trackId];
		if (!tracklist.contains(atextureId))  {
            tracklist .add(atextureId);
            MTLog.i(TAG, "loadTexture texture addTexture id:" + atextureId);
        }


		return 0;
	}

	/***********************************Helper*******************************************/

    public int createEglContext(Object surface,MTSize size)
    {
        // The parameter named surface is used as share context; an existing primary surface is
        // released before the old core, then rebuilt on the new core, and size only matters when
        // no surface exists yet.
        mSharedContext = surface;
        if (mInputWindowSurface != null)
            mInputWindowSurface.releaseEglSurface();
        if (mEglCore != null)
            mEglCore.release();
        mEglCore = new EglCore(mSharedContext, 1);
        if (mInputWindowSurface != null) {
            mInputWindowSurface.recreate(mEglCore);
        } else
            mInputWindowSurface = new WindowSurface(mEglCore,size.mWidth,size.mHeight);

        // Making it current here lets texture calls that follow on this thread target the new
        // context.
        mInputWindowSurface.makeCurrent();

        return 0;
    }

    public int createEglContext(Object context, Object surface, boolean releaseSurface) {
        // Same sequence as the size variant, but a first-time surface wraps the given object;
        // releaseSurface decides whether WindowSurface.release also releases it.
        mSharedContext = context;
        if (mInputWindowSurface != null)
            mInputWindowSurface.releaseEglSurface();
        if (mEglCore != null)
            mEglCore.release();
        mEglCore = new EglCore(mSharedContext, 1);
        if (mInputWindowSurface != null) {
            mInputWindowSurface.recreate(mEglCore);
        } else
            mInputWindowSurface = new WindowSurface(mEglCore, surface, releaseSurface);

        mInputWindowSurface.makeCurrent();

        return 0;
    }

    public void destroyEglContext() {
        if (mEglWindowSurfaceList != null) {
            destroyEglSurfaceList(mEglWindowSurfaceList);
            mEglWindowSurfaceList = null;
        }

        // Textures are destroyed before the core is released so glDeleteTextures still runs
        // against a live context.
        destroyTextures();

        if (mInputWindowSurface != null) {
            mInputWindowSurface.release();
            mInputWindowSurface = null;
        }

        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }

        mSharedContext = null;
    }

     /**
      * Sizes the texture buffer, wraps it in a new Surface owned by the WindowSurface (released
      * with it), and returns null for a null texture.
      */
     private WindowSurface creatEglSurface(SurfaceTexture surfaceTexture,MTSize size) {
        if (surfaceTexture == null) {
            MTLog.e(TAG,"creatEglSurface aready surface texture");
            return null;
        }

        MTLog.i(TAG,"creatEglSurface entry");
		surfaceTexture.setDefaultBufferSize(size.getWidth(),size.getHeight());

        // create a Surface for the SurfaceTexture
        Surface surface = new Surface(surfaceTexture);


        // Create a WindowSurface whose parent is the Interface EglCore.  This will
        // create EGL surface around the Surface we just created.
        WindowSurface eglSurface = new WindowSurface(mEglCore, surface, true);
        // Switches the current EGL surface away from the primary surface to this new one.
        eglSurface.makeCurrent();

        return eglSurface;
    }

    /**
     * Builds one surface per entry, all at the same size; the list is stored in the field only
     * when every entry succeeds.
     */
    private ArrayList<WindowSurface> creatEglSurfaceList(ArrayList<MTSurfaceTextureEx> surfaceTextureList,MTSize size) {


        if (surfaceTextureList == null) {
            return null;
        }

        if (mEglWindowSurfaceList != null) {
            destroyEglSurfaceList(mEglWindowSurfaceList);
            mEglWindowSurfaceList = null;
        }

        ArrayList<WindowSurface> eglWindowSurfaceList = new ArrayList<>();
        for(int i = 0;i < surfaceTextureList.size();i ++) {
            MTSurfaceTextureEx surfaceTexture = surfaceTextureList.get(i);

            WindowSurface eglSurface = creatEglSurface(surfaceTexture.getSurfaceTexture(),size);
            if(eglSurface == null) {
                MTLog.e(TAG,"creatEglSurfaceList create surface failed");
                return null;
            }

            eglWindowSurfaceList.add(eglSurface);
        }

        mEglWindowSurfaceList = eglWindowSurfaceList;

        return eglWindowSurfaceList;
    }

    //release surface
    private int destroyEglSurface(WindowSurface eglSurface)
    {
        if(eglSurface != null) {
            MTLog.i(TAG,"destroyEglSurface entry");
            eglSurface.release();
        }

        return 0;
    }

    /**
     * Releases each surface, then clears the list in place so the caller's reference is left
     * empty.
     */
    private int destroyEglSurfaceList(ArrayList<WindowSurface> eglSurfaceList) {

        if (eglSurfaceList != null) {
            for (int i = 0; i < eglSurfaceList.size(); i++) {
                WindowSurface eglSurface = eglSurfaceList.get(i);
                if (eglSurface != null)
                    destroyEglSurface(eglSurface);
            }
            eglSurfaceList.clear();
        }

        return 0;
    }

}
