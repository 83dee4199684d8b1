/*
 * Wraps a native remux engine. The static block loads the shared libraries, create() obtains a
 * native handle, startRemux and stopRemux drive a remux job through that handle, and destory()
 * releases it. Every method except create returns -1 while no handle is held, and create returns
 * -1 if a handle already exists.
 */
package com.qihoo.livecloud.play.jni;

import com.qihoo.livecloud.tools.LocalSoLoadManager;

public class Transcode {

    public interface TranscodeMsgCallBack {
        void onMsg(long lProgramId, long progress);
    }

    public static long TranscodeTCommandError  = -1;
    public static long TranscodeTCommandSucess = 0;
    public static long TranscodeTCommandProgress = 1;

    static {
        // Runs once when the class is initialized, so the libraries are loaded before any native
        // method here can be called.
        LocalSoLoadManager.getInstance().loadSo("transcore", "viewer", "ffmpeg", "jplayer");
    }

    /**
     * A value of 0 means no native engine is held; create sets the handle only when it is 0, and
     * destory resets it to 0.
     */
    private long mNativeHandle = 0;

    public int create() {
        if (mNativeHandle != 0) {
            return -1;
        }

        mNativeHandle = createNative();

        return 0;
    }

    public int destory() {
        if (mNativeHandle == 0) {
            return -1;
        }

        int ret = destoryNative(mNativeHandle);
        // Cleared even when destoryNative reports failure, so a second destory() returns -1
        // instead of passing the same handle again.
        mNativeHandle = 0;

        return ret;
    }

    public int startRemux(String strInput, long lCutPoint, long lDuration, String strOutput, String strFormat, TranscodeMsgCallBack callBack) {
        if (mNativeHandle == 0) {
            return -1;
        }

        int ret = startRemuxNative(mNativeHandle, strInput, lCutPoint, lDuration, strOutput, strFormat, callBack);

        return ret;
    }

    public int stopRemux() {
        if (mNativeHandle == 0) {
            return -1;
        }

        int ret = stopRemuxNative(mNativeHandle);

        return ret;
    }

    /*
     * to create builder for remux.
     */
    private native long createNative();

    /*
     * to destroy builder for remux.
     */
    private native int destoryNative(long lNativeHandle);

    /*
     * start remux for target media file.
     */
    private native int startRemuxNative(long lNativeHandle, String strInput, long lCutPoint, long lDuration, String strOutput, String strFormat, TranscodeMsgCallBack callBack);

    /*
     * stop remux for target media file.
     */
    private native int stopRemuxNative(long lNativeHandle);
}
