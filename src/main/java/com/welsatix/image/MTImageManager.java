/*
 * Decodes local PNG files into pixel buffers and, once a shared GL context is set, uploads them as
 * textures while keeping only a small window of decoded images. The init methods fill a url-keyed
 * hash and an array: either a flat list or a list of groups. They start one MTThread that runs a
 * DecodeImageTask and queue the first images for decoding. getImageFromLocal looks an image up by
 * url, decodes it or waits for the background decode, then re-balances the window around it. Call
 * setSharedContext before init for texture upload, pair each init with clear or another init, and
 * end with release.
 */
package com.welsatix.image;

import android.os.Looper;
import android.util.Log;

import com.renroza.GlUtil;
import com.welsatix.glesutils.MTGLESManager;
import com.welsatix.thread.MTThread;
import com.welsatix.utils.MTByteBufferCache;
import com.welsatix.utils.MTFileUtils;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTSize;
import com.welsatix.utils.MTValidateUtils;
import com.ralrito.core.pngcodec;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

/**
 * 图片对象管理
 * 功能：解码本地图片，并管理其缓存与纹理
 */
public class MTImageManager {

	/**
	 * Receives the error code and message passed to notifyError, from whichever thread reported
	 * the failure.
	 */
	public interface ImageManagerListener {
		void onError(int err, String msg);
	}

	private static final String TAG = "MTImageManager";

	/**
	 * Window size: the images after the requested one that are kept decoded or queued, and the
	 * number queued per list or group at init.
	 */
	private static final int IMAGE_CACHE_MAX = 3;

	private final static boolean m_HaveOwnThread = true;
	private ImageManagerListener m_OnListener;
	/**
	 * 0 means cleared or not initialised, 1 means initialised and serving, 256 means an error was
	 * reported; getImageFromLocal returns null in states 0 and 256 until the next init.
	 */
	private int m_RunState = 0;
	private HashMap<String, MTImageManager.MTImageInfo> m_ImageInfoHash = null;
	/**
	 * In IMAGE_LIST mode it holds MTImageInfo entries directly; in IMAGE_LISTARRAY mode each
	 * element is a List<Object> group of MTImageInfo, indexed by mIndex.
	 */
	private List<Object> m_ImageInfoArray = null;
	private MTByteBufferCache m_ByteBufferCache = null;
	private MTThread m_OwnThread = null;
	private MTImageManager.DecodeImageTask m_DecTask = null;
	private ExecutorService m_DecodeImageExec = null;
	private final static int IMAGE_LIST 		= 0;
	private final static int IMAGE_LISTARRAY 	= 1;
	private int m_ImageListOrgan = IMAGE_LIST;
	private MTGLESManager mGLESManager;
	private Object mSharedContext;

	private MTGiftInfoManager m_GiftInfoManager = null;
	private MTFaceUInfoManager m_FaceUInfoManager = null;
	private MTPelnotecInfoManager m_PelnotecManager = null;
	/**
	 * Face index whose texture count sizes the texture pool when the decode task first creates the
	 * GL manager.
	 */
	private int mCurFaceIndex = 1;

	public MTImageManager() {
		this.m_ImageInfoHash = new HashMap<String, MTImageInfo>();
		this.m_ImageInfoArray = new ArrayList<Object>();
		m_ByteBufferCache = new MTByteBufferCache(MTByteBufferCache.CacheType.DIRECT, 0);
	}

	/**
	 * Returns -17 for a null info and 0 otherwise; lists no longer than IMAGE_CACHE_MAX are never
	 * trimmed, so all their decoded images stay in memory.
	 */
	private int checkImageInfoArray(MTImageInfo info) {
		if(null == info) {
			return -17;
		}
		if (IMAGE_LIST == m_ImageListOrgan) {
			if (m_ImageInfoArray.size() <= IMAGE_CACHE_MAX) {
				return 0;
			}
			return checkImageInfoList(m_ImageInfoArray, info);
		}
		// In group mode the info's mIndex picks its group; an index past the array size skips the
		// window check.
		if(info.mIndex >= m_ImageInfoArray.size()) {
			return 0;
		}
		List<Object> list = (List<Object>)m_ImageInfoArray.get(info.mIndex);
		if(null == list || list.size() <= IMAGE_CACHE_MAX) {
			return 0;
		}
		return checkImageInfoList(list, info);
	}

	/**
	 * Walks every other entry of the list once, starting just after the requested one and wrapping
	 * around, so the requested image itself is never freed here.
	 */
	private int checkImageInfoList(List<Object> list, MTImageInfo info) {
		int handleIndex = info.mSubIndex;
		int size        = list.size();
		int sIndex 		= handleIndex+1, eIndex = handleIndex + IMAGE_CACHE_MAX;
		// Example with size 5 and handleIndex 3: eIndex is 6 and i runs 4 to 7, visiting list
		// slots 4, 0, 1 and 2. Slot 0 is tested as 0 and as 5 (0 plus size), so entries that
		// wrapped past the end still count as just ahead. Slot 2 gives 2 and 7, both outside 3..6,
		// so it is freed if decoded.
		for (int i = sIndex; i < handleIndex + size; i++) {
			MTImageInfo imageInfo = (MTImageInfo)list.get(i % size);
			if (null == imageInfo) {
				continue;
			}
			// Failed entries are reset to RunInit, so a later request or window pass tries them
			// again.
			if (ImageState.RunErr == imageInfo.runState) {//clear error image info
				imageInfo.clearT();
			} else if (MTValidateUtils.isIRegionL(imageInfo.mSubIndex, handleIndex, eIndex)
					|| MTValidateUtils.isIRegionL(imageInfo.mSubIndex+size, handleIndex, eIndex)) {
				// Entries inside the window that are still undecoded are marked RunDecing before
				// queueing, so getImageFromLocal waits for them rather than decoding them a second
				// time.
				if (ImageState.RunInit == imageInfo.runState) {//go on decode
					if (null == m_DecTask) {
						continue;
					}
					imageInfo.runState = ImageState.RunDecing;
					m_DecTask.submit(imageInfo);
				}
			} else if (ImageState.RunOk == imageInfo.runState) {//decoded and out of range, free info
				imageInfo.clearT();
			} else if (ImageState.RunDecing  == imageInfo.runState){//still decoding while out of range
				MTLog.e(TAG, "checkImageInfoList err state, index" + imageInfo.mSubIndex + " url:" +imageInfo.mUrl);
				continue;
			}
		}
		return 0;
	}

	/**
	 * Even with no listener set, the run state becomes 256, which blocks getImageFromLocal until
	 * the next init.
	 */
	private int notifyError(int error, String errInfo) {
		if (null != m_OnListener) {
			m_OnListener.onError(error, errInfo);
		}
		this.m_RunState = 256;
		return 0;
	}

	//清空图片信息
	public void clear() {
		// Runs under the manager lock so no lookup or init interleaves with the reset; the own
		// thread and the decode task survive and are reused by the next init.
		synchronized (this) {
			m_RunState = 0;

			if(null != m_DecTask) {
				m_DecTask.clear();
			}
			// Textures are cleared on the own thread because that is where the decode task creates
			// the GL context.
			if(null != m_OwnThread && null != mGLESManager) {
				m_OwnThread.runSyncTask(new Runnable() {
					@Override
					public void run() {
						mGLESManager.clearTextures();
					}
				});
			}
			// In group mode each inner group is emptied before the outer array.
			if (null != m_ImageInfoArray) {
				if (IMAGE_LISTARRAY == m_ImageListOrgan) {
					for (int i = 0; i < m_ImageInfoArray.size(); i++) {
						List<Object> array = (List<Object>)m_ImageInfoArray.get(i);
						array.clear();
					}
				}
				m_ImageInfoArray.clear();
			}
			if (null != m_ImageInfoHash) {
				m_ImageInfoHash.clear();
			}
			if (null != m_GiftInfoManager) {
				m_GiftInfoManager.clear();
			}
			if (null != m_FaceUInfoManager) {
				m_FaceUInfoManager.clear();
			}
			if (null != m_ByteBufferCache) {
				m_ByteBufferCache.clear();
			}
			// Falls back to flat mode so a following initWithUrlList starts from a consistent
			// layout.
			m_ImageListOrgan = IMAGE_LIST;
		}
	}

	//解码本地png图片，有GL环境时再加载为纹理
	public int decodeImage(MTImageInfo imageObj) {
		// Returns 0 on success, -23 if the file is missing, -20481 if the codec cannot open it,
		// -25 if no buffer was obtained, or the codec's decode error. Only the success path sets
		// RunOk; callers set RunErr or reset the entry on failure.
		int ret = 0;
		if(!MTFileUtils.isFileExists(imageObj.mUrl)) {
			ret = -23;
			return ret;
		}
		// 解码初始化
		pngcodec pngDec = new pngcodec();
		long pngCodecHandle = pngDec.init(imageObj.mUrl);
		if (0 == pngCodecHandle) {
			ret = -20481;
			MTLog.e(TAG, "decodeImage: pngDec.init err" + ret);
		} else {
			imageObj.mWidth = pngDec.width(pngCodecHandle);
			imageObj.mHeight = pngDec.height(pngCodecHandle);
			imageObj.mBitOfPixel = 32;
			imageObj.mPixelFormat = 1;
			// Always decodes to 32 bits per pixel, so a 100x50 image needs 100*50*32/8 = 20000
			// bytes.
			imageObj.allocBuffer(imageObj.mWidth * imageObj.mHeight * imageObj.mBitOfPixel / 8);
			if (null == imageObj.mByteBuffer) {
				ret = -25;
			} else {
				// The decoder writes into the buffer taken from the shared byte buffer cache; its
				// size is passed as the limit.
				ret = pngDec.decode(pngCodecHandle, imageObj.mByteBuffer, imageObj.mBufferSize, 0);
				if (0 != ret) {
					MTLog.e(TAG, "decodeImage: pngDec.decode err:" + ret);
				} else {
					int textureID = -1;
					//load image to gles memory
					if (null != mGLESManager) {
						// Texture ids are pooled per group index; LoadTexure may return a
						// different id than the one offered, and that new id is then added to the
						// group's pool.
						textureID = mGLESManager.getUnusedTexture(imageObj.mIndex);
						int resTextureId = imageObj.LoadTexure(textureID);
						if(resTextureId != textureID){
							mGLESManager.addTexture(imageObj.mIndex, resTextureId);
						}
					}
					// Set after any texture upload, so a waiter that sees RunOk also sees the
					// texture id.
					imageObj.runState = ImageState.RunOk;
				}
			}
		}
		// The codec handle is released on every path that reached init.
		pngDec.release(pngCodecHandle);
		return ret;
	}

	public MTPelnotecInfoManager getPelnotecManager() {
		return m_PelnotecManager;
	}

	public MTFaceUInfoManager getFaceUInfoManager() {
		return m_FaceUInfoManager;
	}

	public MTGiftInfoManager getGiftInfoManager() {
		return m_GiftInfoManager;
	}

	//获取图片信息
	public MTImageManager.MTImageInfo getImageFromLocal(String url) {
		// Returns the decoded entry, or null on lookup, decode or window errors, each of which
		// also reaches the listener. The whole lookup runs under the manager lock.
		synchronized (this) {
			MTImageManager.MTImageInfo imageInfo;
			int ret = 0;
			// Lookups are refused before init, after clear and after any reported error.
			if (0 == this.m_RunState || 256 == this.m_RunState) {
				return null;
			}
			imageInfo = this.m_ImageInfoHash.get(url);
			if (null != imageInfo) {
				ImageState runState = imageInfo.runState;
				if (ImageState.RunInit == runState) {//解码本地图片
					// With a shared context, decoding is routed to the own thread so the texture
					// upload uses that thread's GL context. decRet is read right after runSyncTask
					// returns, which relies on it running the task to completion first.
					if (null != mSharedContext && null != m_OwnThread) {
						final MTImageInfo decInfo = imageInfo;
						final int[] decRet = new int[1];
						m_OwnThread.runSyncTask(new Runnable() {
							@Override
							public void run() {
								decRet[0] = MTImageManager.this.decodeImage(decInfo);
							}
						});
						ret = decRet[0];
					} else {
						ret = this.decodeImage(imageInfo);
					}
					if (0 != ret) {
						notifyError(ret, "decode image error");
					}
				} else if (ImageState.RunDecing == runState) {
					// Polls every millisecond until the background task sets RunOk or RunErr. The
					// task takes no manager lock, so waiting here while holding it does not block
					// the decode. An interrupt stops the wait, and the state check below then
					// yields -18.
					while(ImageState.RunOk != imageInfo.runState
							&& ImageState.RunErr != imageInfo.runState) {
						try {
							Thread.sleep(1,0);
						} catch (InterruptedException e) {
							e.printStackTrace();
							break;
						}
					}
				}
				if (0 == ret) {
					// Window upkeep happens only after a successful fetch; -18 means the entry
					// ended up in any state other than RunOk.
					ret = checkImageInfoArray(imageInfo);
					if (0 == ret && ImageState.RunOk != imageInfo.runState) {
						ret = -18;
					}
				}
			} else {
				// An unknown url only reports an error; ret stays 0 and imageInfo is null.
				notifyError(-20482, "image url is invalid:" + url);
			}
			if (0 != ret) {
				imageInfo.clearT();
				notifyError(ret, "get image from local error");
				MTLog.e(TAG, "getImageFromLocal: ***** end *****, error: " + ret);
				return null;
			}
			return imageInfo;
		}
	}

	public Object getSharedContext() {
		return mSharedContext;
	}

	/**
	 * Clears first, then loads the config; the image list is built only when asked for, in flat
	 * mode.
	 */
	public int initWithPelnotecInfo(String configFile, boolean isNeedIniImage) {
		this.clear();
		if (null == m_PelnotecManager) {
			m_PelnotecManager = new MTPelnotecInfoManager();
		}
		m_PelnotecManager.initWithLocalConfig(configFile);
		if(isNeedIniImage) {
			List<String> imageUrlList = m_PelnotecManager.getImageUrl();
			return initWithUrlList(imageUrlList);
		}
		return 0;
	}

	/**
	 * Returns -19 if the config path is missing; on any init failure the manager is cleared again
	 * so no half-built state remains.
	 */
	public int initWithFaceUGiftInfo(String configFile) {
		if(!MTFileUtils.isPathExists(configFile)) {
			return -19;
		}
		this.clear();
		Log.i(TAG, "initWithFaceUGiftInfo: " + configFile);

		int ret;
		if(null == m_FaceUInfoManager) {
			m_FaceUInfoManager = new MTFaceUInfoManager();
		}
		ret = m_FaceUInfoManager.initWithLocalConfig(configFile);
		if(0 != ret) {
			Log.e(TAG, "initWithFaceUGiftInfo: parseLocalConfig err:" + ret);
		} else {

			// Each map value is a collection of url lists; addAll adds those lists one by one, so
			// every inner list becomes its own group in initWithUrlListArray.
			Set<Integer> directArray = m_FaceUInfoManager.getGiftUrlListArray().keySet();
			List<Object> urlListArray = new ArrayList<Object>();
			Iterator<Integer> iterator = directArray.iterator();
			while (iterator.hasNext()) {
				Collection<?> urlList = (Collection<?>) m_FaceUInfoManager.getGiftUrlListArray().get(iterator.next());
				urlListArray.addAll(urlList);
			}
			ret = this.initWithUrlListArray(urlListArray);
		}
		if (0 != ret) {
			this.clear();
			return ret;
		}
		return 0;
	}

	/**
	 * Returns -19 for a missing config and -17 if the config gives no url list; any failure clears
	 * the manager.
	 */
	public int initWithGiftInfo(String configFile, boolean isRepeat) {
		if(!MTFileUtils.isPathExists(configFile)) {
			return -19;
		}
		this.clear();
		Log.i(TAG, "initWithGiftInfo: " + configFile + " isRepeat " + isRepeat);
		int ret;
		if(null == m_GiftInfoManager) {
			m_GiftInfoManager = new MTGiftInfoManager();
		}
		// The repeat flag is set before the config is parsed.
		ret = m_GiftInfoManager.setRepeatFlags(isRepeat);
		if(0 == ret) {
			ret = m_GiftInfoManager.initWithLocalConfig(configFile);
			if(0 == ret) {
				List<String> imageUrlList = m_GiftInfoManager.getImageUrlList();
				if(null == imageUrlList) {
					ret = -17;
				} else {
					ret = this.initWithUrlList(imageUrlList);
				}
			}
		}
		if(0 != ret) {
			this.clear();
		}
		return ret;
	}

	/**
	 * Appends to the existing hash and array, so it is meant to run after clear. A duplicate url
	 * keeps only its last entry in the hash but every entry in the array. A null list returns -19
	 * and leaves the run state unchanged.
	 */
	public int initWithUrlList(List<String> urlList) {
		synchronized (this) {
			int ret = 0;
			if (null != urlList) {
				for (int i = 0; i < urlList.size(); i++) {
					String url = urlList.get(i);
					// Flat mode puts every image in group 0, with its position as sub-index.
					MTImageInfo imageInfo = new MTImageInfo(url, 0, i);
					m_ImageInfoHash.put(url, imageInfo);
					m_ImageInfoArray.add(imageInfo);
				}
				// The own thread and its decode task are created once and reused by later inits
				// until release.
				if (null == m_OwnThread) {
					m_OwnThread = new MTThread();
					m_DecTask = new DecodeImageTask();
					ret = m_OwnThread.addTask(m_DecTask);
					if (0 != ret) {
						return ret;
					}
					ret = m_OwnThread.begin();
					if (0 != ret) {
						return ret;
					}
				}
				//预先提交前几张图片给解码任务
				for (int i = 0; i < IMAGE_CACHE_MAX && i < m_ImageInfoArray.size(); i++) {
					MTImageInfo imgInfo = (MTImageInfo)m_ImageInfoArray.get(i);
					// Marked RunDecing before queueing, so a lookup that arrives first waits for
					// the background decode.
					imgInfo.runState = ImageState.RunDecing;
					m_DecTask.submit(imgInfo);
				}
				m_ImageListOrgan = IMAGE_LIST;
				m_RunState = 1;
				return ret;
			}
		}
		// Reached only for a null list.
		return -19;
	}

	/**
	 * Each inner list becomes a group whose index is its position; entries get (group, position)
	 * indices. A null argument returns -19.
	 */
	public int initWithUrlListArray(List<Object> urlListArray) {
		synchronized (this) {
			int ret = 0;
			if (null != urlListArray) {
				for (int i = 0; i < urlListArray.size(); i++) {
					List<String> urlList = (List<String>)urlListArray.get(i);
					List<Object> imageArray = new ArrayList<Object>();
					m_ImageInfoArray.add(imageArray);
					for(int j = 0; j < urlList.size(); j++) {
						String url = urlList.get(j);
						MTImageInfo imageInfo = new MTImageInfo(url, i, j);
						m_ImageInfoHash.put(url, imageInfo);
						imageArray.add(imageInfo);
					}
				}
				if (null == m_OwnThread) {
					m_OwnThread = new MTThread();
					m_DecTask = new DecodeImageTask();
					ret = m_OwnThread.addTask(m_DecTask);
					if (0 != ret) {
						return ret;
					}
					ret = m_OwnThread.begin();
					if (0 != ret) {
						return ret;
					}
				}
				//预先提交每组的前几张图片给解码任务
				for (int i = 0; i < IMAGE_CACHE_MAX; i++) {
					for(int j = 0; j < m_ImageInfoArray.size(); j++){
						List<Object> imageArray = (List<Object>)m_ImageInfoArray.get(j);
						if(i < imageArray.size()) {
							MTImageInfo imgInfo = (MTImageInfo)imageArray.get(i);
							imgInfo.runState = ImageState.RunDecing;
							m_DecTask.submit(imgInfo);
						}
					}
				}
				// Group mode makes checkImageInfoArray trim within the requested image's group.
				m_ImageListOrgan = IMAGE_LISTARRAY;
				m_RunState = 1;
				return ret;
			}
		}
		return -19;
	}

	//删除整个图片对象管理
	public void release() {
		// GL resources are freed on the own thread, which holds the context, before that thread is
		// ended and released.
		this.clear();
		if(null != m_OwnThread) {
			if (null != mGLESManager) {
				m_OwnThread.runSyncTask(new Runnable() {
					@Override
					public void run() {
						mGLESManager.release();
						mGLESManager = null;
					}
				});
			}
			mSharedContext = null;
			// The thread is ended before the decode task is released, so no run call can use the
			// task's list after it is dropped.
			m_OwnThread.end();
			m_OwnThread.release();
			m_OwnThread = null;
		}

		if (null != m_DecTask) {
			m_DecTask.release();
			m_DecTask = null;
		}
		m_ImageInfoHash = null;
		m_ImageInfoArray = null;
		if (null != m_PelnotecManager) {
			m_PelnotecManager.release();
			m_PelnotecManager = null;
		}
		if (null != m_GiftInfoManager) {
			m_GiftInfoManager.release();
			m_GiftInfoManager = null;
		}
		if (null != m_FaceUInfoManager) {
			m_FaceUInfoManager.release();
			m_FaceUInfoManager = null;
		}
		if (null != m_ByteBufferCache) {
			m_ByteBufferCache.release();
			m_ByteBufferCache = null;
		}
	}

	public int setImageManagerListener(MTImageManager.ImageManagerListener listener) {
		synchronized (this) {
			m_OnListener = listener;

			return 0;
		}
	}

	/**
	 * Only the decode task's first run reads this, so it must be set before init for textures to
	 * be created.
	 */
	public int setSharedContext(Object sharedContext) {
		this.mSharedContext = sharedContext;

		return 0;
	}

	//定义图片操作状态
	public enum ImageState {
		/**
		 * Entries move from RunInit to RunDecing when queued, then to RunOk or RunErr; clearT
		 * returns them to RunInit. RunNone is only the field default before the constructor runs.
		 */
		RunNone,
		RunInit,
		RunDecing,
		RunOk,
		RunErr
	}

	/**
	 * Thread that prepares an Android Looper, flags itself as running and then loops; waitRuning
	 * blocks the caller until run has set that flag.
	 */
	public class ImageDecodeThread extends Thread {
		private List<String> mImageUrlList = null;
		private HashMap<String, MTImageInfo> mImageHash = null;
		private MTByteBufferCache m_ByteBufferCache = null;
		private boolean mIsRunning = false;
		private boolean mIsQuit = false;
		private Handler mImageDecodeHandler = null;

		public ImageDecodeThread(List<String> imageUrlList, HashMap<String, MTImageInfo> imageHash,
				MTByteBufferCache byteBufferCache) {
			this.mImageUrlList = imageUrlList;
			this.mImageHash = imageHash;
			this.m_ByteBufferCache = byteBufferCache;
		}

		@Override
		public void run() {
			Looper.prepare();
			mIsRunning = true;
			mImageDecodeHandler = new Handler() {
				@Override
				public void close() {
				}

				@Override
				public void flush() {
				}

				@Override
				public void publish(LogRecord record) {
				}
			};
			Looper.loop();
		}

		public void setQuit() {
			mIsQuit = true;
		}

		/**
		 * Sleeps 1 ms per check; an interrupt is printed and the wait goes on.
		 */
		public void waitRuning() {
			while (!mIsRunning) {
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Runnable that decodes one image and records the outcome the same way DecodeImageTask does.
	 */
	public class ExecSingleImage implements Runnable {
		private MTImageManager.MTImageInfo mImageInfo = null;

		public ExecSingleImage(MTImageManager.MTImageInfo imageInfo) {
			mImageInfo = imageInfo;
		}

		@Override
		public void run() {
			int decResult = MTImageManager.this.decodeImage(mImageInfo);
			if(0 != decResult) {
				mImageInfo.runState = ImageState.RunErr;
				notifyError(decResult, "decode image error");
			} else {
				mImageInfo.runState = ImageState.RunOk;
			}
		}
	}

	/**
	 * FIFO queue of entries to decode, guarded by its own monitor so submit and clear can be
	 * called while a decode is running.
	 */
	public class DecodeImageTask implements Runnable {
		private List<MTImageManager.MTImageInfo> willDecList = null;

		public DecodeImageTask() {
			this.willDecList = new ArrayList<MTImageManager.MTImageInfo>();
		}

		public int clear() {
			synchronized (this) {
				if (null != this.willDecList) {
					this.willDecList.clear();
				}
			}
			return 0;
		}

		public void release() {
			this.clear();
			this.willDecList = null;
		}

		@Override
		public void run() {
			MTImageInfo imageInfo = null;
			// On the first run with a shared context, the GL manager is created on this thread
			// with a 1x1 context, and its pool is sized from the face manager's texture count, or
			// 1 without one.
			if(null != mSharedContext && null == mGLESManager) {
				int imageNum = 1;
				mGLESManager = new MTGLESManager();
				mGLESManager.createEglContext(mSharedContext, new MTSize(1,1));
				if(null != m_FaceUInfoManager) {
					imageNum = m_FaceUInfoManager.getTextureNum(mCurFaceIndex);
				}
				mGLESManager.initTextures(imageNum);
			}
			// Each call takes at most one queued entry; the decode itself runs outside the lock.
			synchronized (this) {
				if (this.willDecList.size() > 0) {
					imageInfo = this.willDecList.remove(0);
				}
			}

			if (null != imageInfo) {
				int decResult = MTImageManager.this.decodeImage(imageInfo);
				if(0 != decResult) {
					imageInfo.runState = ImageState.RunErr;
					MTImageManager.this.notifyError(decResult, "decode image error");
				} else {
					imageInfo.runState = ImageState.RunOk;
				}
			}
		}

		/**
		 * Returns -19 for null; the caller sets RunDecing first.
		 */
		public int submit(MTImageManager.MTImageInfo imageInfo) {
			if (null == imageInfo) {
				return -19;
			}
			synchronized (this) {
				this.willDecList.add(imageInfo);
			}
			return 0;
		}
	}

	/**
	 * Inner class so it can reach the manager's byte buffer cache and GL manager when freeing
	 * buffers and textures.
	 */
	public class MTImageInfo {
		public int mWidth;
		public int mHeight;
		public int mBitOfPixel;
		public int mBufferSize;
		public int mIndex;
		public int mSubIndex;
		/**
		 * Shared across threads: the decode task writes it and getImageFromLocal polls it.
		 */
		public ImageState runState = ImageState.RunNone;
		public int mPixelFormat;
		public ByteBuffer mByteBuffer;
		public int mTextureID = -1;
		public String mUrl;

		/**
		 * New entries start as RunInit, ready to be decoded on request or queued.
		 */
		public MTImageInfo(String url, int index, int subIndex) {
			runState = ImageState.RunInit;
			this.mUrl = url;
			this.mByteBuffer = null;
			this.mIndex = index;
			this.mSubIndex = subIndex;
		}

		/**
		 * Uploads the current pixel buffer at mWidth x mHeight into the given texture and stores
		 * whatever id the upload returns.
		 */
		public int LoadTexure(int textureId) {
			mTextureID = GlUtil.loadTextureWithImage2D(this.mByteBuffer, this.mWidth, this.mHeight, textureId);
			return mTextureID;
		}

		/**
		 * Returns any previous buffer to the cache first; returns -25 if the cache throws or gives
		 * back null, with mByteBuffer left null.
		 */
		public int allocBuffer(int size) {
			if(null != mByteBuffer) {
				m_ByteBufferCache.free(mByteBuffer);
				mByteBuffer = null;
			}
			try {
				mBufferSize = size;
				mByteBuffer = m_ByteBufferCache.alloc(mBufferSize);
			} catch (IOException e) {
				e.printStackTrace();
				return -25;
			}
			if(null == mByteBuffer) {
				return -25;
			}
			return 0;
		}

		/**
		 * Also wipes url and indices, unlike clearT.
		 */
		public int clear() {
			this.mUrl 		= null;
			this.mIndex 	= 0;
			this.mSubIndex 	= 0;
			return this.clearT();
		}

		/**
		 * Frees pixels and returns the texture to its group's pool but keeps url and indices, so
		 * the entry can be decoded again later.
		 */
		public int clearT() {
			this.runState = ImageState.RunInit;
			if(null != mByteBuffer) {
				m_ByteBufferCache.free(mByteBuffer);
				mByteBuffer = null;
			}
			this.mBufferSize = 0;
			this.mWidth = 0;
			this.mHeight = 0;
			this.mBitOfPixel = 0;
			this.mPixelFormat = 0;
			// -1 marks no texture; it is reset even when no GL manager exists.
			if (-1 != mTextureID) {
				if (null != mGLESManager) {
					mGLESManager.unusedTexture(this.mIndex, mTextureID);
				}
				mTextureID = -1;
			}
			return 0;
		}

		public int getTextureID() {
			return mTextureID;
		}
		/**
		 * functionality：设置textureId
		 */
		public void setTextureID(int textureID) {
			this.mTextureID = textureID;
		}
	}

}
