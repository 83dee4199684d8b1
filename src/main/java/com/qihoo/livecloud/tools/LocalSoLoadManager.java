/*
 * Decides whether and when caller-named native libraries are loaded. On API levels below 21, init
 * starts a background scan of the app's apk that collects the library names packed under
 * lib/<abi>/. loadSo requests that arrive before the scan ends are queued, then loaded on the main
 * thread by mLoadSoRunnable. After the scan, a name is loaded only if the scan saw it, or the scan
 * failed, and cancelLoadSo has not excluded it. On API level 21 and above every request goes
 * straight to SDKUtils.loadLibrary. The scan results, the queue and the cancelled names are shared
 * across threads and guarded by mLock.
 */
package com.qihoo.livecloud.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qihoo.livecloud.plugin.core.PluginAbiHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class LocalSoLoadManager {
    /**
     * API level threshold: below it, loads are checked against the apk scan; at or above it, no
     * scan runs and loads are unconditional.
     */
    private static int CHECK_SO_IN_APK = 21;

    public static final String TAG = "LocalSoLoadManager";
    private static LocalSoLoadManager instance;
    /**
     * Number of attempts to open the apk: the loop in checkSoInApk runs with tries 0, 1 and 2, so
     * the apk is opened at most three times before giving up.
     */
    private static int MAX_TRIES = 3;


    /**
     * Scan state: -1 while pending, so loadSo queues; 1 after a successful scan, so names are
     * checked against mSoSetInApk; 0 after a failed scan, so isSoInApk answers true for every
     * name.
     */
    private AtomicInteger mCheckStatus = new AtomicInteger(-1);
    private Context mContext;
    /**
     * Becomes true when the scan ends, whether it succeeded or not, or at once in init on API 21
     * and above; the synchronized accessors below read and write it.
     */
    public static boolean apkCheckFinish = false;

    /**
     * Runs on a background thread from init. Whether it succeeds or fails, it always marks the
     * check finished and then, if mHanlder exists, posts mLoadSoRunnable to the main looper, so
     * queued loadSo requests are drained exactly once.
     */
    private void checkSoInApk() {
        ZipFile file = null;
        try {
            if (mContext == null) {
                throw new IllegalArgumentException("checkSoInApk context is null");
            }

            ApplicationInfo applicationInfo = mContext.getApplicationInfo();
            int tries = 0;
            while (tries++ < MAX_TRIES) {
                try {
                    file = new ZipFile(new File(applicationInfo.sourceDir), ZipFile.OPEN_READ);
                    break;
                } catch (IOException ignored) {
                    // retry
                }
            }

            // Reached when all three opens failed; the IOException sends control to the catch
            // below, which records the scan as failed.
            if (file == null) {
                wrietLog("zipFile error ");
                throw new IOException("checkSoInApk read apk failed");
            }

            String abi = PluginAbiHelper.getCurrentAbi(mContext);
            // Entries for the current ABI start with this prefix; for example, with abi
            // armeabi-v7a the entry lib/armeabi-v7a/libtranscore.so loses lib/armeabi-v7a/lib and
            // then .so, leaving transcore.
            String libHeader = "lib" + File.separatorChar + abi + File.separatorChar;
            Enumeration<? extends ZipEntry> entries = file.entries();

            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = entries.nextElement();
                String name = zipEntry.getName();

                if (!TextUtils.isEmpty(name) && name.startsWith(libHeader)) {
                    String soName = name.replace(libHeader + "lib", "");
                    soName = soName.replace(".so", "");

                    if (!TextUtils.isEmpty(soName)) {
                        // Locked because loadSo, loadSoSync and isSoInApk read this set from other
                        // threads while the scan is still adding to it.
                        synchronized (mLock) {
                            mSoSetInApk.add(soName);
                            wrietLog("get so in apk " + soName);
                        }
                    }
                }
            }
            // Set before the finally block posts mLoadSoRunnable, so loadSo calls from here on
            // load directly instead of queuing, and the drained names are checked against the
            // completed set.
            mCheckStatus.set(1);
        } catch (Throwable e) {
            // Any failure lands here, including a null context or an unreadable apk, and may leave
            // the set partial; status 0 makes isSoInApk accept every name so that loads are not
            // withheld.
            mCheckStatus.set(0);
            SoErrorReport.report("checkSoInApk", -1, false, false);
        } finally {
            setApkCheckFinish(true);

            if (file != null) {
                try {
                    file.close();
                } catch (IOException ignored) {
                    // do nothing
                }
            }

            if (mHanlder != null) {
                // Removing first keeps at most one copy of the drain task waiting in the main
                // queue.
                mHanlder.removeCallbacks(mLoadSoRunnable);
                mHanlder.post(mLoadSoRunnable);
            }
        }
    }


    /**
     * Library names found in the apk, without the lib prefix and the .so suffix.
     */
    private HashSet<String> mSoSetInApk = new HashSet<>();
    /**
     * Names passed to cancelLoadSo; on API levels below 21 none of the load paths here loads them.
     */
    private HashSet<String> mSoSetDynamic = new HashSet<>();

    /**
     * Names requested while the scan is pending, kept in request order; duplicates are kept.
     */
    private ArrayList<String> mSoToLoad = new ArrayList<>();
    /**
     * Guards mSoSetInApk, mSoSetDynamic and mSoToLoad.
     */
    private final Object mLock = new Object();

    private Handler mHanlder;
    private Runnable mLoadSoRunnable;

    private void wrietLog(String msg) {
        Logger.d(TAG, msg);
    }

    public static synchronized LocalSoLoadManager getInstance() {
        if (instance == null) {
            instance = new LocalSoLoadManager();
        }
        return instance;
    }

    public static void loadLibrary(String soName) {
        LocalSoLoadManager.getInstance().loadSo(soName);
    }

    public void init(Context context) {
        // With a null context, mContext and mHanlder stay null: loadSo then queues nothing while
        // the scan is pending, and the scan fails at once, setting status 0.
        if (context != null) {
            this.mContext = context.getApplicationContext();
            mHanlder = new Handler(Looper.getMainLooper());
        }

        mLoadSoRunnable = new Runnable() {
            @Override
            public void run() {
                // Snapshots and empties the queue under the lock, then loads outside it, so no
                // loadLibrary call runs while mLock is held and new requests are not blocked.
                ArrayList<String> temp = new ArrayList<String>();
                synchronized (mLock) {
                    temp.addAll(mSoToLoad);
                    mSoToLoad.clear();
                }
                for (int i = 0; i < temp.size(); i++) {
                    String soName = temp.get(i);
                    if (isSoInApk(soName) && !isSoDynamicLoad(soName)) {
                        wrietLog("mLoadSoRunnable load so " + soName);
                        boolean loaded = SDKUtils.loadLibrary(mContext, soName);
                        // A successful transcore load releases the tasks parked in
                        // RunnableManager.
                        if (loaded && (soName.compareToIgnoreCase("transcore") == 0)) {
                            RunnableManager.getInstance().runAll();
                        }
                    } else {
                        wrietLog("mLoadSoRunnable not need load so " + soName);
                    }
                }

                SoLoadTool.verifyLibrary(mContext);
            }
        };

        if (Build.VERSION.SDK_INT < CHECK_SO_IN_APK) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    checkSoInApk();
                    wrietLog("checkSoInApk use time: " + (System.currentTimeMillis() - startTime));
                }
            }).start();
        } else {
            // No scan on newer API levels: the check is marked finished at once, and verification
            // runs synchronously on the caller's thread.
            setApkCheckFinish(true);
            SoLoadTool.verifyLibrary(mContext);
        }

    }

    public synchronized static boolean isApkCheckFinish() {
        return apkCheckFinish;
    }

    public synchronized static void setApkCheckFinish(boolean finished) {
        apkCheckFinish = finished;
    }

    public void loadSo(String... soNames) {
        if (Build.VERSION.SDK_INT < CHECK_SO_IN_APK) {
            // While the scan is pending, names are only queued for mLoadSoRunnable; if init has
            // not created the handler and runnable, these requests are neither queued nor loaded.
            if (mCheckStatus.get() == -1) {
                if (mHanlder != null && mLoadSoRunnable != null) {
                    for (String soName : soNames) {
                        synchronized (mLock) {
                            if (!isSoDynamicLoad(soName)) {
                                mSoToLoad.add(soName);
                            }
                            wrietLog("loadSo save to list: " + soName);
                        }

                    }
                }
            } else {
                // Scan finished: load now if the apk had the library (or the scan failed) and it
                // was not cancelled.
                for (String soName : soNames) {
                    if (isSoInApk(soName) && !isSoDynamicLoad(soName)) {
                        SDKUtils.loadLibrary(mContext, soName);
                        wrietLog("loadSo check finish:" + soName);
                    } else {
                        wrietLog("loadSo not need load so " + soName + " isSoInApk " + isSoInApk(soName) + " isSoDynamicLoad " + isSoDynamicLoad(soName));
                    }
                }
            }
        } else {
            // Newer API levels skip every check, so even cancelled names are loaded here.
            for (String soName : soNames) {
                SDKUtils.loadLibrary(mContext, soName);
                wrietLog("loadSo no check:" + soName);
            }
        }
    }

    private boolean isSoInApk(String soName) {
        // A failed scan cannot prove a library absent, so every name is treated as present.
        if (mCheckStatus.get() == 0) {
            return true;
        }
        synchronized (mLock) {
            if (mSoSetInApk.contains(soName)) {
                return true;
            }
        }
        return false;
    }

    private boolean isSoDynamicLoad(String soName) {
        synchronized (mLock) {
            if (mSoSetDynamic.contains(soName)) {
                return true;
            }
        }
        return false;
    }

    public void cancelLoadSo(String... soNames) {
        // Takes the name out of the pending queue and records it so later requests skip it; on API
        // 21 and above this does nothing.
        if (Build.VERSION.SDK_INT < CHECK_SO_IN_APK) {
            for (String soName : soNames) {
                synchronized (mLock) {
                    mSoToLoad.remove(soName);
                    mSoSetDynamic.add(soName);
                }
                wrietLog("cancelLoadSo: " + soName);
            }
        }
    }

    public void loadSoSync(String... soNames) {
        // Loads on the caller's thread without queuing; while the scan is still running the set
        // may be incomplete, so a name not yet scanned is skipped rather than deferred.
        if (Build.VERSION.SDK_INT < CHECK_SO_IN_APK) {

            for (String soName : soNames) {
                if (isSoInApk(soName) && !isSoDynamicLoad(soName)) {
                    SDKUtils.loadLibrary(mContext, soName);
                    wrietLog("loadSoSync check:" + soName);
                } else {
                    wrietLog("loadSoSync not need load so " + soName);
                }
            }
        } else {
            for (String soName : soNames) {
                SDKUtils.loadLibrary(mContext, soName);
                wrietLog("loadSoSync no check:" + soName);
            }
        }
    }

}
