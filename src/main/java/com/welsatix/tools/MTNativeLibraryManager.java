/*
 * Unpacks and loads a game engine's native libraries on Android. When mIsUnpackedLibrary is set,
 * initialize loads GameEngine from the app's normal library path and stops there. Otherwise it
 * checks the per-app library directory under the data directory for each expected file. If any
 * file is missing, it copies a compressed raw resource into that directory, has the native
 * InitNativeLibs unpack it, and renames files when a suffix is set; it then loads each file with
 * System.load. All state is static, and the suffix from setLibraryExpand shapes both the directory
 * and the file names, so it must be set before initialize and kept afterwards.
 */
package com.welsatix.tools;

import android.content.Context;
import android.util.Log;

import com.welsatix.utils.MTDiskUtils;
import com.welsatix.utils.MTFileUtils;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class MTNativeLibraryManager {

    private static final String TAG = "MTNativeLibraryManager";

    private static final int MT_NATIVE_LIBS_ARMV5 = 0x0001;
    private static final int MT_NATIVE_LIBS_ARMV6 = 0x0002;
    private static final int MT_NATIVE_LIBS_ARMV7A = 0x0004;
    private static final int MT_NATIVE_LIBS_NEON = 0x0008;
    private static final int MT_NATIVE_LIBS_NONE = 0x0000;

    private static MTNativeLibraryManager mInstance = null;

    /**
     * Name of the temporary copy of the compressed resource inside the library directory;
     * extractLibs deletes it after unpacking.
     */
    private static String mRawLibrary = "libmtcore";
    /**
     * Passed as the flag argument to InitNativeLibs; it starts as the NEON bit, 0x0008.
     */
    private static int mCpuType = MT_NATIVE_LIBS_NEON;
    /**
     * Overwritten by every getCompressLibPath call with the path it returns.
     */
    private static String mAppExtraLibraryPath;
    /**
     * Cleared when the direct GameEngine load fails; extractLibs then skips InitNativeLibs and
     * returns -34.
     */
    private static boolean mIsLoadingSuccessLoadLibrary = true;

    /**
     * Each row becomes one file name: the first entry, then each later entry after an underscore,
     * then the suffix and ".so", so a row {a, b} with an empty suffix gives a_b.so.
     */
    private static String[][] mNativeLibrarys = {
    		{"libGameEngine", "E02D0B3E07AB501E70BF6061D565A1D4"},
    };

    /**
     * Appended to the directory name and to each library file name; empty by default.
     */
    private static String mRawLibraryExpand = "";
	
	/**
	 * When true, initialize skips all file checks and extraction and uses System.loadLibrary
	 * instead.
	 */
	private static boolean mIsUnpackedLibrary = false;

    private static Object mLockObj = new Object();

    private static native int InitNativeLibs(String zipfile, String outDir, int flg);

    static {
        synchronized (mLockObj) {
            // The static initializer runs once per class load, so the singleton is created before
            // any static method runs.
            if (mInstance == null) {
                mInstance = new MTNativeLibraryManager();
            }
        }
    }

    /**
     * Returns 0 on success, -36 when free space is too low, -34 when loading fails, or the code
     * returned by extractLibs or loadRawLibrarys.
     */
    public static int initialize(Context context, int resId) {
		if (mIsUnpackedLibrary) {
			try {
				// loadLibrary maps "GameEngine" to libGameEngine.so on the app's normal library
				// path, not the extraction directory.
				System.loadLibrary("GameEngine");
			} catch (UnsatisfiedLinkError exp) {
				mIsLoadingSuccessLoadLibrary = false;
				exp.printStackTrace();
				MTLog.e(TAG, "load GameEngine failed", exp);
				return -34;
			}
			return 0;
		}
        long sdCardFreeSize = MTDiskUtils.getSDFreeSize();
        MTLog.i(TAG, "initialize entry, free sd:" + sdCardFreeSize + "version:1.0.5.015");
        // Below 24, in whatever unit getSDFreeSize reports, it returns before touching any files.
        if (sdCardFreeSize < 24L)
            return -36;

        // Becomes false if any listed file is missing; leftovers sharing that row's base name are
        // then deleted before re-extraction.
        boolean isExistedFlag = true;
        String path = MTNativeLibraryManager.getCompressLibPath(context);
        for (int i = 0; i < mNativeLibrarys.length; i++) {
            String rawLibraryName = MTNativeLibraryManager.getRawLibraryName(mNativeLibrarys[i]);
            if (!MTUtils.isValidString(rawLibraryName))
                break;

            Log.i(TAG, "initialize: libFile:" + path + rawLibraryName);
            if (!MTFileUtils.isFileExists(path + rawLibraryName)) {
                isExistedFlag = false;
                MTNativeLibraryManager.deleteRawLibraryWithPrefix(context, mNativeLibrarys[i][0]);
            }
        }

        // Extraction runs only when a file is missing; files already present are loaded without
        // checking their content.
        if (!isExistedFlag) {
            int ret = extractLibs(context, resId);
            Log.i(TAG, "initialize: extractLibs result:" + ret + ", rawID:" + resId);
            if (ret != 0)
                return ret;
        }

        // Reached both after a successful extraction and when every file was already present.
        return MTNativeLibraryManager.loadRawLibrarys(context);
    }

    /**
     * Checks only that the directory exists, not that any library file is in it; extractLibs uses
     * it as a check after unpacking.
     */
    public static boolean isInitialized(Context context) {
        String path = MTNativeLibraryManager.getCompressLibPath(context);
        File fi = new File(path);
        return (fi.exists() && fi.isDirectory());
    }

    /**
     * Deletes each listed library file from the library directory and returns 0, or -34 if an
     * UnsatisfiedLinkError is raised.
     */
    public static int deleteRawLibrays(Context context) {
        MTLog.i(TAG, "deleteRawLibrays entry");
        try {
            String path = MTNativeLibraryManager.getCompressLibPath(context);
            if (MTUtils.isValidString(path)) {
                for (int i = 0; i < mNativeLibrarys.length; i++) {
                    String rawLibraryName = MTNativeLibraryManager.getRawLibraryName(mNativeLibrarys[i]);
                    if (MTUtils.isValidString(rawLibraryName)) {
                        String libFile = path + rawLibraryName;
                        MTFileUtils.deleteFile(libFile);
                        MTLog.i(TAG, "deleteRawLibrays, libFile:" + libFile);
                    }
                }
            }
        } catch (UnsatisfiedLinkError exp) {
            exp.printStackTrace();
            return -34;
        }

        return 0;
    }

    /**
     * Hands the library directory and prefix to MTFileUtils.deletePrefixFile; nothing is done when
     * the path is not a valid string, as with a null context.
     */
    public static int deleteRawLibraryWithPrefix(Context context, String prefix) {
        MTLog.i(TAG, "deleteRawLibrary entry");
        try {
            String path = MTNativeLibraryManager.getCompressLibPath(context);
            if (MTUtils.isValidString(path)) {
                MTFileUtils.deletePrefixFile(path, prefix);
            }
        } catch (UnsatisfiedLinkError exp) {
            exp.printStackTrace();
            return -34;
        }

        return 0;
    }

    /**
     * Loads in array order; the first UnsatisfiedLinkError returns -34 and leaves later libraries
     * unloaded, and an invalid path returns -19.
     */
    public static int loadRawLibrarys(Context context) {
        MTLog.i(TAG, "loadRawLibrarys entry");
        try {
            String path = MTNativeLibraryManager.getCompressLibPath(context);
            if (MTUtils.isValidString(path)) {
                for (int i = 0; i < mNativeLibrarys.length; i++) {
                    String rawLibraryName = MTNativeLibraryManager.getRawLibraryName(mNativeLibrarys[i]);
                    if (MTUtils.isValidString(rawLibraryName)) {
                        String libFile = path + rawLibraryName;
                        // System.load needs an absolute path, which the library directory under
                        // the app's data directory supplies.
                        System.load(libFile);
                        MTLog.i(TAG, "loadRawLibrarys, libFile:" + libFile);
                    }
                }
            }
            else
                return -19;
        }
        catch (UnsatisfiedLinkError exp) {
            exp.printStackTrace();
            return -34;
        }

        return 0;
    }

    /**
     * Copies the resource, unpacks it into the library directory with the CPU flag, then confirms
     * the directory exists; it returns 0 only if all three steps succeed.
     */
    private static int extractLibs(Context context, int rawID) {

        String soFile = MTNativeLibraryManager.copyCompressedLib(context, rawID, mRawLibrary);
        if (soFile == null) return -34;

        int ret = -34;
        // Short-circuit order matters: InitNativeLibs is not called when an earlier load failed,
        // and isInitialized runs only after unpacking reports 0.
        if (mIsLoadingSuccessLoadLibrary
                && InitNativeLibs(soFile, MTNativeLibraryManager.getCompressLibPath(context), mCpuType) == 0
                && isInitialized(context)) {
            // With suffix "_v2", libGameEngine_X.so inside libs_v2/ is renamed to
            // libGameEngine_X_v2.so, the name loadRawLibrarys looks for.
            if (!mRawLibraryExpand.isEmpty()) {
                for (int i = 0; i < mNativeLibrarys.length; i++) {
                    String rawLibraryName = MTNativeLibraryManager.getRawLibraryName(mNativeLibrarys[i]);
                    String rawLibraryNameEx = MTNativeLibraryManager.getRawLibraryNameEx(mNativeLibrarys[i]);
                    if (!MTUtils.isValidString(rawLibraryName)) {
                        break;
                    }
                    MTFileUtils.renameFile(MTNativeLibraryManager.getCompressLibPath(context),
                            rawLibraryNameEx, rawLibraryName);
                }
            }
            ret = 0;
        }

        // The compressed copy is removed whether extraction succeeded or not.
        MTFileUtils.deleteFile(soFile);
        return ret;
    }

    // Copies the raw resource holding the compressed libraries into the library directory.
    private static String copyCompressedLib(Context context, int resID, String libName) {
        byte[] buffer = new byte[1024];
        FileOutputStream fos = null;
        BufferedInputStream bis = null;
        InputStream inputStream = null;
        String libFile = null;

        try {
            String path = MTNativeLibraryManager.getCompressLibPath(context);
            libFile = path + libName;

            File file = new File(path);
            // A plain file at the directory path is removed first so that mkdirs can create the
            // directory.
            if (file.exists() && !file.isDirectory())
                file.delete();
            if (!file.exists())
                file.mkdirs();

            file = new File(libFile);
            if (file.exists() && !file.isFile())
                file.delete();
            if (!file.exists())
                file.createNewFile();

            inputStream = context.getResources().openRawResource(resID);
            bis = new BufferedInputStream(inputStream);
            // FileOutputStream truncates any existing file, so an earlier copy is fully replaced.
            fos = new FileOutputStream(libFile);
            int len;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
        }
        catch (Exception exp) {
            return null;
        }
        finally {
            // Each stream is closed in its own try, so one failed close still lets the others
            // close.
            if (fos != null) {
                try {
                    fos.close();
                }
                catch (Throwable exp) {
                    Log.w(TAG, "fail to close", exp);
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                }
                catch (Throwable exp) {
                    Log.w(TAG, "fail to close", exp);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                }
                catch (Throwable exp) {
                    Log.w(TAG, "fail to close", exp);
                }
            }
        }

        return libFile;
    }

    /**
     * A null row gives ""; otherwise the entries are joined with "_", then the suffix and ".so"
     * are added.
     */
    private static String getRawLibraryName(String[] names) {
        if (names == null) return "";
        String rawLibraryName = "";
        for (int i = 0; i < names.length; i++) {
            if (i == 0)
                rawLibraryName += names[i];
            else
                rawLibraryName += ("_" + names[i]);
        }

        return (rawLibraryName + mRawLibraryExpand + ".so");
    }

    /**
     * Same joining as getRawLibraryName but without the suffix, giving the name a file has before
     * extractLibs renames it.
     */
    private static String getRawLibraryNameEx(String[] names) {
        if (names == null) return "";
        String rawLibraryName = "";
        for (int i = 0; i < names.length; i++) {
            if (i == 0)
                rawLibraryName += names[i];
            else
                rawLibraryName += ("_" + names[i]);
        }

        return (rawLibraryName + ".so");
    }

    /**
     * Returns null for a null context; otherwise dataDir + "/libs" + suffix + "/", with a trailing
     * slash so that file names can be appended directly.
     */
    public static String getCompressLibPath(Context context) {
        if (context == null)
            return null;
        mAppExtraLibraryPath = context.getApplicationInfo().dataDir + "/libs" + mRawLibraryExpand +"/";
        return mAppExtraLibraryPath;
    }

    public static String getLibraryExpand() {
        return mRawLibraryExpand;
    }

    /**
     * Changes the directory and every file name used after this call, so it belongs before
     * initialize.
     */
    public static void setLibraryExpand(String expandStr) {
        mRawLibraryExpand = expandStr;
    }

    public native String GetNativeVersion();

}
