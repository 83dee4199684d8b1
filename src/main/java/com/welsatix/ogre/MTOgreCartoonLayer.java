/*
 * Drives a native cartoon layer from Java. Each public operation logs the call and queues the
 * matching vm* wrapper on the owning MTOgreRender, and that wrapper passes this layer as the first
 * argument of a static native method. Most operations use runAsyncTask and return 0 at once, so
 * that 0 only means the task was queued. A native failure shows up later, either as a log line or
 * as a 4096 notify to the listener through onNotifyError. init hands this layer to nativeInit as
 * the native listener, so native events come back through onNativeNotify and
 * onNativeRequireMessage to m_Listener, while stop runs nativeDone through runSyncTask instead.
 */
package com.welsatix.ogre;

import com.welsatix.ogre.base.MTOgreBaseLayer;
import com.welsatix.ogre.base.MTOgreBaseListener;
import com.welsatix.ogre.base.MTOgreNativeListener;
import com.welsatix.ogre.edit.EDIdArrayInfo;
import com.welsatix.ogre.edit.SEStoryUnitSeekInfo;
import com.welsatix.utils.MTLog;

import java.util.List;

public class MTOgreCartoonLayer extends MTOgreBaseLayer implements MTOgreNativeListener {

	/**
	 * Notify ids the native side may send; onNativeNotify forwards every id to the listener
	 * unchanged, so these exist for the listener to compare against.
	 */
	public final static int MT_OGRE_CARTOON_NOTIFY_ACTION_EOF = 0x40C8;
	public final static int MT_OGRE_CARTOON_NOTIFY_INIT = 0x40C1;
	public final static int MT_OGRE_CARTOON_NOTIFY_DONE = 0x40C2;

	public final static int MT_OGRE_CARTOON_NOTIFY_STOP = 0x40C4;
	public final static int MT_OGRE_CARTOON_NOTIFY_ADDONE = 0x40C5;
	public final static int MT_OGRE_CARTOON_NOTIFY_TIPINFO = 0x40C6;
	public final static int MT_OGRE_CARTOON_NOTIFY_READY = 0X40C3;
	public final static int MT_OGRE_CARTOON_NOTIFY_RAYHITS = 0x40C7;
	public final static int MT_OGRE_CARTOON_NOTIFY_STORYSTART = 0x40C9;
	public final static int MT_OGRE_CARTOON_NOTIFY_STORYEND = 0x40CA;
	public final static int MT_OGRE_CARTOON_NOTIFY_STORYTAG_START = 0x40CB;
	public final static int MT_OGRE_CARTOON_NOTIFY_STORYTAG_END = 0x40CC;
	
	/**
	 * Every native entry point takes the layer itself as its first argument, so native code can
	 * tell layer instances apart.
	 */
	public static native boolean nativeIsAnimoji(MTOgreCartoonLayer layer, String name);
	public static native int nativeLoadOverlay(MTOgreCartoonLayer layer,String jOverlayRc,String jbasePath,String jparseTab,String jConfigPath);
	public static native int nativeUnLoadOverlay(MTOgreCartoonLayer layer);
	public static native int nativeCommand(MTOgreCartoonLayer layer, String name, int command, String root, String json);
	public static native int nativeDoSettings(MTOgreCartoonLayer layer, String info);
	public static native int nativeDone(MTOgreCartoonLayer layer);
	public static native int nativeInit(MTOgreCartoonLayer layer, int layerId, String jLayerInfo, MTOgreNativeListener pListener, int wndId);
	public static native int nativeSetAnimoji(MTOgreCartoonLayer layer, String name, boolean enable);
	public static native int nativeThumbnail(MTOgreCartoonLayer layer, String path);
	
	
	/**
	 * Written by setAnimoji's task with the requested value and by isAnimoji's task with the
	 * native answer, and read back by isAnimoji.
	 */
	private boolean m_IsAnimoji = false;

	public MTOgreCartoonLayer(MTOgreRender pOgreRender) {
		super(pOgreRender);
	}

	/**
	 * Reports a native error code with an empty message.
	 */
	private int onNotifyError(int iVal) {
		return onNotifyError(iVal, "");
	}

	

	/**
	 * The four arguments are final so the queued task can capture them; a nonzero native result is
	 * logged and reported through onNotifyError only when the task runs, long after this method
	 * has returned 0.
	 */
	public int command(final String name, final int command, final String root, final String json) {

		MTLog.i(TAG, "name " + name + " command id " + command + " commandJson " + json);
		m_OgreRender.runAsyncTask(new Runnable() {
			public void run() {
					int iRet = vmNativeCommand( name, command, root, json);
					if ( iRet != 0 ) {
						MTLog.e(TAG, "command error!");
						onNotifyError( iRet );
					}
			}
		});
		return 0;
	}
	
	/**
	 * Wraps the id list in an EDIdArrayInfo and sends its serialized form as the json argument of
	 * command, so the native side gets the ids as one string.
	 */
	public int commandSet( String name, int command, String root, List<String> Idarrays ){
		EDIdArrayInfo pInArry = new EDIdArrayInfo();
		pInArry.setIdArray(Idarrays);
		
		return command(name,command,root,EDIdArrayInfo.serialInfo(pInArry));
	}
	
	/**
	 * Same as above with an empty root.
	 */
	public int commandSet( String name, int command,  List<String> Idarrays ){
		return commandSet(name,command,"",Idarrays);
	}
	
	public int command(String name, int command, String json) {
		return command(name, command, "", json);
	}

	@Override
	public int doSettings(final String info) {

		MTLog.i(TAG, "setLayerInfo entry");
		// -21 means there is no render to queue work on; nothing is sent.
		if (m_OgreRender == null)
			return -21;

		m_OgreRender.runAsyncTask(new Runnable() {
			public void run() {

				// A failure here is only logged and never reaches the listener.
				int iRet = vmNativeDoSettings(info);
				if (iRet != 0) {
					MTLog.e(TAG, "stop err:" + iRet);
				}
			}
		});
		return 0;
	}

	@Override
	public void release() {
		super.release();
	}

	@Override
	public int init(String jLayerInfo, MTOgreRenderWindow pRenderWindow, MTOgreBaseListener listener) {
		MTLog.i(TAG, "init entry");
		if (m_OgreRender == null)
			return -21;
		super.init(jLayerInfo, pRenderWindow, listener);

		// The window id is read now on the calling thread and captured by the task.
		final int wndId = pRenderWindow.getWindowId();

		m_OgreRender.runAsyncTask(new Runnable() {
			public void run() {

				// m_LayerId and m_InitInfo are read when the task runs, not when it is queued;
				// passing this layer as the MTOgreNativeListener is what routes native callbacks
				// to onNativeNotify and onNativeRequireMessage.
				int iRet = vmNativeInit( m_LayerId, m_InitInfo, MTOgreCartoonLayer.this, wndId);
				if (iRet != 0) {
					onNotifyError(iRet);
				}
			}
		});
		return 0;

	}

	@Override
	public int onNativeNotify(int iNotify, int iVal, String jMsg) {

		// Every native notify is forwarded unchanged, and native code always gets 0 back, whether
		// or not a listener is set.
		MTLog.i(TAG, "native notify id:" + iNotify + ", value:" + iVal + ", desc:" + jMsg);
		if (m_Listener != null) {
			m_Listener.onNotify(iNotify, iVal, jMsg);
		}
		return 0;
	}

	@Override
	public String onNativeRequireMessage(String jInfo, int iLen) {
		MTLog.i(TAG, "onNativeRequireMessage:" + jInfo + ", flags:" + iLen);
		if (m_Listener != null) {
			return m_Listener.onRequireMessage(jInfo, iLen);
		}
		// Without a listener, native code receives an empty string.
		return "";
	}

	public int setAnimoji(final String name,final boolean enable) {
		MTLog.i(TAG, "setAnimoji name " + name + " enable " + enable );
		
		m_OgreRender.runAsyncTask(new Runnable() {
			public void run() {
					int iRet = vmSetAnimoji( name, enable);
					if ( iRet != 0 ) {
						MTLog.e(TAG, "setAnimoji error!");
						onNotifyError( iRet );
					}
					
					// The flag takes the requested value after the native call, whatever that call
					// returned.
					m_IsAnimoji = enable;
			}
		});
		return 0;
	}
	
	public boolean isAnimoji(final String name){
		MTLog.i(TAG, "isAnimoji name: "+name );
		// Uses runSyncTask, and the native answer comes back only through m_IsAnimoji, which this
		// method returns after the call.
		m_OgreRender.runSyncTask( new Runnable(){
			public void run(){
				m_IsAnimoji = vmIsAnimoji( name);
			}
		});
		
		return m_IsAnimoji;
	}
	
	public int thumbnail(final String path) {
		MTLog.i(TAG, "thumbnail entry");
		if (m_OgreRender == null)
			return -21;

		m_OgreRender.runAsyncTask(new Runnable() {
			public void run() {

				// Errors are only logged and never reach the listener.
				int iRet = vmThumbnail(path);
				if (iRet != 0) {
					MTLog.e(TAG, "stop err:" + iRet);
				}
			}
		});
		return 0;
	}

	public int loadOverlay(final String jOverlayRc,final String jbasePath,final String jparseTab,final String jConfigPath){
		MTLog.i(TAG, "loadOverlay entry");
		if (m_OgreRender == null)
			return -21;

		// The four paths or strings go to native code as given; a failure is only logged.
		m_OgreRender.runAsyncTask(new Runnable() {
			public void run() {

				int iRet = vmLoadOverlay(jOverlayRc,jbasePath,jparseTab,jConfigPath);
				if (iRet != 0) {
					MTLog.e(TAG, "loadOverlay err:" + iRet);
				}
			}
		});
		return 0;
	}
	
	public int unloadOverlay(){
		MTLog.i(TAG, "unloadOverlay entry");
		if (m_OgreRender == null)
			return -21;

		m_OgreRender.runAsyncTask(new Runnable() {
			public void run() {

				int iRet = vmUnLoadOverlay();
				if (iRet != 0) {
					MTLog.e(TAG, "loadOverlay err:" + iRet);
				}
			}
		});
		return 0;
	}
	
	public int seekStoryUnit(final int segIdx){
		MTLog.i(TAG, "seekStoryUnit "+segIdx);
		m_OgreRender.runAsyncTask(new Runnable() {
			public void run() {

					// The seek info is built and serialized inside the task from the captured
					// segment index, then sent as a command with an empty name and root.
					SEStoryUnitSeekInfo storyUnitSeek = new SEStoryUnitSeekInfo();
					storyUnitSeek.setSeekSegIdx(segIdx);
					
					String json = SEStoryUnitSeekInfo.serialInfo(storyUnitSeek);
					MTLog.i(TAG, "SE_COMMAND_STORYUNIT_SEEK json: " + json);
					// 2048: story unit seek command id
					int ret = vmNativeCommand("", 2048, "", json);
					if ( ret != 0 ) {
						MTLog.e(TAG, "command error!");
						onNotifyError( ret );
					}
			}
		});
		return 0;
	}

	@Override
	public int stop() {

		MTLog.i(TAG, "stop entry");
		if (m_OgreRender == null)
			return -21;
		// The base stop runs before the native done call is scheduled.
		super.stop();

		// Unlike most operations here, nativeDone goes through runSyncTask rather than
		// runAsyncTask.
		m_OgreRender.runSyncTask(new Runnable() {
			public void run() {

				int iRet = vmNativeDone();
				if (iRet != 0) {
					MTLog.e(TAG, "stop err:" + iRet);
				}
			}
		});
		return 0;
	}
	
	public static byte[] protoTest( int iVal ){
		return null;
	}
	
	private static int protoTestInt(int iVal){
		return 0;
	}
	
	/**
	 * Each vm* method forwards directly to its native counterpart with this as the layer argument;
	 * the public operations call these from queued tasks.
	 */
	public boolean vmIsAnimoji(String name){
		return MTOgreCartoonLayer.nativeIsAnimoji(this, name);
	}
	
	public int vmNativeInit(final int layerId, final String jLayerInfo, MTOgreNativeListener pListener, final int WndId) {
		return MTOgreCartoonLayer.nativeInit(this, layerId,jLayerInfo, pListener, WndId);
	}
	
	public int vmLoadOverlay(String overlayRc,String basePath,String parseTab,String configPath){
		return MTOgreCartoonLayer.nativeLoadOverlay(this,overlayRc,basePath,parseTab,configPath);
	}
	
	public int vmUnLoadOverlay(){
		return MTOgreCartoonLayer.nativeUnLoadOverlay(this);
	}


	public int vmNativeDone() {
		return MTOgreCartoonLayer.nativeDone(this);
	}

	public int vmNativeDoSettings(String info) {
		return MTOgreCartoonLayer.nativeDoSettings(this, info);
	}

	public int vmNativeCommand(String name, int command, String root, String json) {
		return MTOgreCartoonLayer.nativeCommand(this, name, command, root,json );
	}
	
	public int vmThumbnail( String path){
		return MTOgreCartoonLayer.nativeThumbnail( this, path);
	}
	
	public int vmSetAnimoji(String name, boolean enable ){
		return MTOgreCartoonLayer.nativeSetAnimoji(this,name, enable);
	}

	/**
	 * Sends the error as notify id 4096 with the code as its value and returns the listener's
	 * reply, or 0 when no listener is set.
	 */
	private int onNotifyError(int iVal, String jMsg) {

		MTLog.e(TAG, "notify error, value:" + iVal + ", desc:" + jMsg);
		if (m_Listener != null) {
			return m_Listener.onNotify( 4096, iVal, jMsg);
		}
		return 0;
	}
	private final static String TAG = "MTOgreCartoonLayerJavaLayer";

}
