/*
 * Bridges to a P2P server class that is looked up by name through reflection, so the app keeps
 * working whether or not that class is present. The constructor resolves the server's static
 * methods once and copies its public int constants into this class's static error and log-level
 * fields. The instance methods then invoke those cached Method objects with a null receiver. If a
 * lookup or call fails, they log it and return a default: -1, an empty string, or the original
 * URL. The static cache helpers look up their method on every call. getCacheDuration depends on
 * setVideoDuration having stored a duration and on getTaskInfo reporting a total size.
 */
package com.qihoo.videocloud.p2p;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.qihoo.livecloud.utils.FileUtils;
import com.qihoo.videocloud.utils.NetLogger;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

public class P2PServerHelper {

	/**
	 * Each of these stays null if its lookup in initMethod fails. Every instance method checks its
	 * field for null before invoking it.
	 */
	private Method mInitialize;
	private Method mDestroy;
	private Method mCreateTask;
	private Method mCancelTask;
	private Method mGetTaskInfo;
	private Method mSetLogLevel;
	private Method mSetVideoDuration;
	private Method mSetVideoRate;
	private Method mGetContinuousCacheSizeFromPos;
	private Method mGetOriginUrl;
	private Method mGetKey;

	/**
	 * These static fields are shared by all instances and are overwritten on every constructor
	 * run. ERROR_OK defaults to 0 and ERROR_UNKNOW to -1 until the server's values are copied in.
	 */
	public static int ERROR_OK;
	public static int ERROR_UNKNOW = -1;
	public static int ERROR_EXCEPTION;

	// common error code.
	public static int ERROR_COMMON_INVLID_PARAM;
	public static int ERROR_COMMON_NO_URL_FIND;
	public static int ERROR_COMMON_NO_INIT;
	public static int ERROR_COMMON_ACCESS_DENIED;

	public static int ERROR_INVLID_PARAM;
	public static int ERROR_DISK_NOT_ENOUGH;
	public static int ERROR_FILE_IO_FAILED;
	public static int ERROR_CREATE_TASK_FAILED;
	public static int ERROR_NO_TASK_BY_HASH;
	public static int ERROR_ACCESS_DENIED;
	public static int ERROR_NO_INIT;
	public static int ERROR_BIND_LOCAL_HTTP_PORT_FAIL;
	public static int ERROR_AUTH_DOING;
	public static int ERROR_AUTH_FAIL;

	/**
	 * Each log level stays -1 if the server exposes no field with the same name, or if initMethod
	 * stops before the field copy.
	 */
	public static int LOG_LEVEL_TRACE = -1;
	public static int LOG_LEVEL_DEBUG = -1;
	public static int LOG_LEVEL_INFO = -1;
	public static int LOG_LEVEL_WARN = -1;
	public static int LOG_LEVEL_ERROR = -1;
	public static int LOG_LEVEL_NONE = -1;

	/**
	 * mVideoDuration holds milliseconds from setVideoDuration. mVideoFileSize is cached from
	 * getTaskInfo's totalSize. getCacheDuration uses both to convert between time and bytes.
	 */
	private int mVideoDuration = 0;
	private long mVideoFileSize = 0;

	private static final String TAG = "P2PServerHelper";

	/**
	 * cancelTask delivers the server's result here, or -1 when its own reflective call throws.
	 */
	public interface CancelTaskCallback {
		public void onCallback(int result);
	}

	/**
	 * getTaskInfo copies same-named public fields from the server's own task info object into an
	 * instance of this class.
	 */
	public static class TaskInfo {
		public long downSpeed;
		public long p2pDownSpeed;
		public long cdnDownSpeed;

		public long p2pDownSize;
		public long cdnDownSize;

		public long cachedSize;
		public long totalSize;

		public boolean cacheFinish;

		@Override
		public String toString() {
			return "TaskInfo{" + "downSpeed=" + downSpeed + ", p2pDownSpeed=" + p2pDownSpeed + ", cdnDownSpeed=" + cdnDownSpeed +
					", p2pDownSize=" + p2pDownSize + ", cdnDownSize=" + cdnDownSize + ", cachedSize=" + cachedSize +
					", totalSize=" + totalSize + ", cacheFinish=" + cacheFinish + '}';
		}
	}

	public P2PServerHelper() {
		initMethod();
	}

	/**
	 * The method is looked up on each call. The result is -1 if the class or method is missing or
	 * the invoke throws, including when unboxing a null result fails.
	 */
	public static int clearCache() {
		int nResult = -1;

		try {
			Class<?> serverClass = Class.forName("com.qihoo.videocloud.p2p.P2PServer");
			if (null != serverClass) {
				Method method = serverClass.getMethod("clearCache");
				if (null != method) {
					nResult = (Integer) method.invoke(null);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			NetLogger.i(TAG, "clearCache error " + e.getMessage());
			nResult = -1;
		}

		return nResult;
	}

	/**
	 * An empty value, which is the initial state, makes getP2PCacheDir fall back to external
	 * storage.
	 */
	private static String mP2PCacheDir = "";
	public static String getP2PCacheDir()
	{
		// With a base set, the result has no trailing separator: a base of "/data/x" gives
		// "/data/x/P2PCache". The fallback returns the external storage root plus
		// /LiveCloud/P2PCache/ with a trailing separator. Both paths are passed to
		// FileUtils.createDir before being returned.
		if(!TextUtils.isEmpty(mP2PCacheDir))
		{
			File p2pDir = new File(mP2PCacheDir, "P2PCache");
			String strDir = p2pDir.getAbsolutePath();
			FileUtils.createDir(strDir);
			return  strDir;
		}
		else
		{
			String externalDir = Environment.getExternalStorageDirectory().getAbsolutePath();
			externalDir += File.separator + "LiveCloud" + File.separator + "P2PCache" + File.separator;
			FileUtils.createDir(externalDir);
			return  externalDir;
		}
	}

	@SuppressWarnings("all")
	private void initMethod() {
		Field[] fields;

		try {
			Class<?> serverClass = Class.forName("com.qihoo.videocloud.p2p.P2PServer");
			if (null != serverClass) {

				mInitialize = serverClass.getMethod("initialize", new Class[]{Context.class, String.class, String.class, String.class, Map.class});
				mDestroy = serverClass.getMethod("destroy");

				mCreateTask = serverClass.getMethod("createTask", new Class[]{String.class, int.class, boolean.class});

				// The parameter types are the server package's own CancelTaskCallback and
				// TaskInfo, loaded by name, not the nested types declared here.
				Class cancelCallbackClass = Class.forName("com.qihoo.videocloud.p2p.CancelTaskCallback");
				mCancelTask = serverClass.getMethod("cancelTask", new Class[]{String.class, cancelCallbackClass});

				mSetVideoDuration = serverClass.getMethod("setVideoDuration", new Class[]{String.class, int.class});
				mSetVideoRate = serverClass.getMethod("setVideoRate", new Class[]{String.class, int.class});
				Class taskInfoClass = Class.forName("com.qihoo.videocloud.p2p.TaskInfo");
				mGetTaskInfo = serverClass.getMethod("getTaskInfo", new Class[]{String.class, taskInfoClass});
				mSetLogLevel = serverClass.getMethod("setLogLevel", int.class);
				mGetContinuousCacheSizeFromPos = serverClass.getMethod("getContinuousCacheSizeFromPos", new Class[]{String
						.class, long.class});
				mGetOriginUrl = serverClass.getMethod("getOriginUrl", new Class[]{String.class});

				// This is the only lookup with its own catch. A missing getKey leaves mGetKey null
				// without stopping the constant copy, and getKey() then returns "".
				try {
					mGetKey = serverClass.getMethod("getKey");
				} catch (Throwable t) {

				}

				// Names must match exactly, and unmatched fields are ignored. getInt(null) works
				// only on static fields readable as int; anything else throws and ends the loop.
				fields = serverClass.getFields();
				for (Field field : fields) {
					if ("ERROR_OK".compareTo(field.getName()) == 0) {
						ERROR_OK = field.getInt(null);
					} else if ("ERROR_UNKNOW".compareTo(field.getName()) == 0) {
						ERROR_UNKNOW = field.getInt(null);
					} else if ("ERROR_EXCEPTION".compareTo(field.getName()) == 0) {
						ERROR_EXCEPTION = field.getInt(null);
					} else if ("ERROR_COMMON_INVLID_PARAM".compareTo(field.getName()) == 0) {
						ERROR_COMMON_INVLID_PARAM = field.getInt(null);
					} else if ("ERROR_COMMON_NO_URL_FIND".compareTo(field.getName()) == 0) {
						ERROR_COMMON_NO_URL_FIND = field.getInt(null);
					} else if ("ERROR_COMMON_NO_INIT".compareTo(field.getName()) == 0) {
						ERROR_COMMON_NO_INIT = field.getInt(null);
					} else if ("ERROR_COMMON_ACCESS_DENIED".compareTo(field.getName()) == 0) {
						ERROR_COMMON_ACCESS_DENIED = field.getInt(null);
					} else if ("ERROR_INVLID_PARAM".compareTo(field.getName()) == 0) {
						ERROR_INVLID_PARAM = field.getInt(null);
					} else if ("ERROR_DISK_NOT_ENOUGH".compareTo(field.getName()) == 0) {
						ERROR_DISK_NOT_ENOUGH = field.getInt(null);
					} else if ("ERROR_FILE_IO_FAILED".compareTo(field.getName()) == 0) {
						ERROR_FILE_IO_FAILED = field.getInt(null);
					} else if ("ERROR_CREATE_TASK_FAILED".compareTo(field.getName()) == 0) {
						ERROR_CREATE_TASK_FAILED = field.getInt(null);
					} else if ("ERROR_NO_TASK_BY_HASH".compareTo(field.getName()) == 0) {
						ERROR_NO_TASK_BY_HASH = field.getInt(null);
					} else if ("ERROR_ACCESS_DENIED".compareTo(field.getName()) == 0) {
						ERROR_ACCESS_DENIED = field.getInt(null);
					} else if ("ERROR_NO_INIT".compareTo(field.getName()) == 0) {
						ERROR_NO_INIT = field.getInt(null);
					} else if ("ERROR_BIND_LOCAL_HTTP_PORT_FAIL".compareTo(field.getName()) == 0) {
						ERROR_BIND_LOCAL_HTTP_PORT_FAIL = field.getInt(null);
					} else if ("ERROR_AUTH_DOING".compareTo(field.getName()) == 0) {
						ERROR_AUTH_DOING = field.getInt(null);
					} else if ("ERROR_AUTH_FAIL".compareTo(field.getName()) == 0) {
						ERROR_AUTH_FAIL = field.getInt(null);
					} else if ("LOG_LEVEL_TRACE".compareTo(field.getName()) == 0) {
						LOG_LEVEL_TRACE = field.getInt(null);
					} else if ("LOG_LEVEL_DEBUG".compareTo(field.getName()) == 0) {
						LOG_LEVEL_DEBUG = field.getInt(null);
					} else if ("LOG_LEVEL_INFO".compareTo(field.getName()) == 0) {
						LOG_LEVEL_INFO = field.getInt(null);
					} else if ("LOG_LEVEL_WARN".compareTo(field.getName()) == 0) {
						LOG_LEVEL_WARN = field.getInt(null);
					} else if ("LOG_LEVEL_ERROR".compareTo(field.getName()) == 0) {
						LOG_LEVEL_ERROR = field.getInt(null);
					} else if ("LOG_LEVEL_NONE".compareTo(field.getName()) == 0) {
						LOG_LEVEL_NONE = field.getInt(null);
					}
				}

			}
		} catch (Throwable e) {
			e.printStackTrace();
			NetLogger.i(TAG, "initMethod error " + e.getMessage());
		}
	}

	/**
	 * Failures are only logged, so the caller cannot tell whether the size was applied.
	 */
	public static void setCacheSize(int sizeInByte) {
		try {
			Class<?> serverClass = Class.forName("com.qihoo.videocloud.p2p.P2PServer");
			if (null != serverClass) {
				Method method = serverClass.getMethod("setCacheSize", int.class);
				if (null != method) {
					method.invoke(null, sizeInByte);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			NetLogger.i(TAG, "setCacheSize error " + e.getMessage());
		}
	}

	public static void setP2PCacheDir(String directory) {
		mP2PCacheDir = directory;
	}

	/**
	 * When mCancelTask is null this does nothing and never calls the callback. Otherwise it builds
	 * a dynamic proxy that implements the server's CancelTaskCallback interface, loaded through
	 * this class's loader, and passes the proxy to the server.
	 */
	public void cancelTask(String originUrl, final CancelTaskCallback callback) {
		if (null != mCancelTask) {
			try {
				ClassLoader loader = P2PServerHelper.class.getClassLoader();
				Object object = Proxy.newProxyInstance(loader, new Class[]{loader.loadClass("com.qihoo.videocloud.p2p" +
						".CancelTaskCallback")}, new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						// Only onCallback is forwarded. Every other method invoked on the proxy
						// returns null.
						if (method.getName().equals("onCallback")) {
							if (null != callback) {
								// Casting args[0] to int unboxes the Integer the server passed.
								callback.onCallback((int) args[0]);
							}
						}

						return null;
					}
				});
				mCancelTask.invoke(null, originUrl, object);
			} catch (Exception e) {
				e.printStackTrace();
				// A failure before or during the server call is reported to the caller as -1.
				if (null != callback) {
					callback.onCallback(-1);
				}

				NetLogger.i(TAG, "cancelTask error " + e.getMessage());
			}
		}
	}

	/**
	 * Returns the server's proxy URL. It falls back to originUrl when the method is missing, the
	 * invoke throws, or the server returns null or "".
	 */
	public String createTask(String originUrl, int queryTimeoutMs, boolean useP2pCache) {
		String strProxyUrl = originUrl;

		if (null != mCreateTask) {
			try {
				strProxyUrl = (String) mCreateTask.invoke(null, originUrl, queryTimeoutMs, useP2pCache);
			} catch (Throwable e) {
				NetLogger.i(TAG, "createTask error " + e.getMessage());
			}
		}

		if (!TextUtils.isEmpty(strProxyUrl)) {
			return strProxyUrl;
		}

		return originUrl;
	}

	public void destroy() {
		if (null != mDestroy) {
			try {
				mDestroy.invoke(null);
			} catch (Exception e) {
				e.printStackTrace();
				NetLogger.i(TAG, "destroy error " + e.getMessage());
			}
		}
	}

	/**
	 * Maps a playback position to a byte offset, asks the server how many contiguous bytes are
	 * cached from there, and maps that back to milliseconds. Example: duration 100000 ms, size
	 * 50,000,000 bytes, positionMs 20000 gives pos 10,000,000. A cached length of 5,000,000 bytes
	 * then gives 10000 ms. The result is 0 unless the duration, the size and the cached length are
	 * all positive.
	 */
	public int getCacheDuration(String originUrl, int positionMs) {
		int nResult = 0;

		// The size is fetched only while it is unknown. Once it is positive it stays cached for
		// this instance and is not refreshed for a different originUrl.
		if (0 == mVideoFileSize) {
			TaskInfo taskInfo = new TaskInfo();
			int nTaskInfoResult = getTaskInfo(originUrl, taskInfo);
			if (nTaskInfoResult == P2PServerHelper.ERROR_OK) {
				if (taskInfo.totalSize > 0) {
					mVideoFileSize = taskInfo.totalSize;
				}
			}
		}

		if (mVideoFileSize > 0 && mVideoDuration > 0) {
			long p2pCacheLength = 0;
			// Doing the arithmetic in double avoids the long overflow that positionMs *
			// mVideoFileSize could cause. The cast back to long truncates.
			long pos = (long) ((double) positionMs / mVideoDuration * mVideoFileSize);
			if (null != mGetContinuousCacheSizeFromPos) {
				try {
					// The cast unboxes the Long that the invoke returns.
					p2pCacheLength = (long) mGetContinuousCacheSizeFromPos.invoke(null, originUrl, pos);
				} catch (Exception e) {
					e.printStackTrace();
					NetLogger.i(TAG, "mGetContinuousCacheSizeFromPos error" + e.getMessage());
				}
			}

			if (p2pCacheLength > 0) {
				nResult = (int) ((double) p2pCacheLength * mVideoDuration / mVideoFileSize);
			}
		}

		return nResult;
	}

	/**
	 * Returns "" when the method was not resolved or the call throws. Otherwise it returns
	 * whatever the server gives, which may be null.
	 */
	public String getKey() {
		if (null != mGetKey) {
			try {
				return (String) mGetKey.invoke(null);
			} catch (Exception e) {
				e.printStackTrace();
				NetLogger.i(TAG, "getKey error " + e.getMessage());
			}
		}
		return "";
	}

	/**
	 * Same pattern as getKey: "" on a missing method or a failure, otherwise the server's result.
	 */
	public String getOriginUrl(String proxyUrl) {
		if (null != mGetOriginUrl) {
			try {
				return (String) mGetOriginUrl.invoke(null, proxyUrl);
			} catch (Exception e) {
				e.printStackTrace();
				NetLogger.i(TAG, "getOriginUrl error " + e.getMessage());
			}
		}

		return "";
	}

	/**
	 * Creates the server's TaskInfo through its no-arg constructor and lets the server fill it.
	 * The public fields are copied by name only when the result equals ERROR_OK. The method
	 * returns -1 when unresolved or on any exception, and otherwise the server's code; on a non-OK
	 * result taskInfo is left unchanged.
	 */
	public int getTaskInfo(String originUrl, TaskInfo taskInfo) {
		int nResult = -1;

		if (null != mGetTaskInfo) {
			try {
				ClassLoader loader = P2PServerHelper.class.getClassLoader();
				Class taskInfoClass = loader.loadClass("com.qihoo.videocloud.p2p.TaskInfo");
				Object object = taskInfoClass.newInstance();
				nResult = (int) mGetTaskInfo.invoke(null, originUrl, object);
				// This compares against the copied static ERROR_OK, which is still 0 if the
				// constant copy never ran.
				if (nResult == ERROR_OK) {
					Field[] fields = taskInfoClass.getFields();
					for (Field field : fields) {
						if ("downSpeed".compareTo(field.getName()) == 0) {
							taskInfo.downSpeed = field.getLong(object);
						} else if ("p2pDownSpeed".compareTo(field.getName()) == 0) {
							taskInfo.p2pDownSpeed = field.getLong(object);
						} else if ("cdnDownSpeed".compareTo(field.getName()) == 0) {
							taskInfo.cdnDownSpeed = field.getLong(object);
						} else if ("p2pDownSize".compareTo(field.getName()) == 0) {
							taskInfo.p2pDownSize = field.getLong(object);
						} else if ("cdnDownSize".compareTo(field.getName()) == 0) {
							taskInfo.cdnDownSize = field.getLong(object);
						} else if ("cachedSize".compareTo(field.getName()) == 0) {
							taskInfo.cachedSize = field.getLong(object);
						} else if ("totalSize".compareTo(field.getName()) == 0) {
							taskInfo.totalSize = field.getLong(object);
						} else if ("cacheFinish".compareTo(field.getName()) == 0) {
							taskInfo.cacheFinish = field.getBoolean(object);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				NetLogger.i(TAG, "getTaskInfo error " + e.getMessage());
			}
		}

		return nResult;
	}

	/**
	 * Returns the server's result, or -1 when the method is unresolved or the call throws.
	 */
	public int initialize(Context context, String companyName, String appName, String proxyAddress, Map<String, Object> userInfo) {
		if (null != mInitialize) {
			try {
				return (Integer) mInitialize.invoke(null, context, companyName, appName, proxyAddress, userInfo);
			} catch (Exception e) {
				e.printStackTrace();
				NetLogger.i(TAG, "initialize error " + e.getMessage());
				return -1;
			}
		}

		return -1;
	}

	/**
	 * Lookups stop at the first failure and setLogLevel is resolved before
	 * getContinuousCacheSizeFromPos. So a true result also means mSetLogLevel is set; only mGetKey
	 * is left unchecked.
	 */
	public boolean isValid() {
		if (null != mInitialize &&
				null != mDestroy &&
				null != mCreateTask &&
				null != mCancelTask &&
				null != mGetTaskInfo &&
				null != mSetVideoDuration &&
				null != mSetVideoRate &&
				null != mGetContinuousCacheSizeFromPos &&
				null != mGetOriginUrl) {
			return true;
		}

		return false;
	}

	public void setLogLevel(int level) {
		if (null != mSetLogLevel) {
			try {
				mSetLogLevel.invoke(null, level);
			} catch (Exception e) {
				e.printStackTrace();
				NetLogger.i(TAG, "setLogLevel error " + e.getMessage());
			}
		}
	}

	/**
	 * The value passed as positionMs is stored in milliseconds for getCacheDuration but sent to
	 * the server as whole seconds, truncated: 90500 becomes 90. The local value is stored even if
	 * the server call fails.
	 */
	public int setVideoDuration(String originUrl, int positionMs) {
		mVideoDuration = positionMs;

		int nResult = -1;

		if (null != mSetVideoDuration) {
			try {
				nResult = (int) mSetVideoDuration.invoke(null, originUrl, positionMs / 1000);
			} catch (Exception e) {
				e.printStackTrace();
				NetLogger.i(TAG, "setVideoDuration error " + e.getMessage());
			}
		}

		return nResult;
	}

	/**
	 * bitRate is passed through unchanged. The result is -1 when the method is unresolved or the
	 * call throws.
	 */
	public int setVideoRate(String originUrl, int bitRate) {
		int nResult = -1;

		if (null != mSetVideoRate) {
			try {
				nResult = (int) mSetVideoRate.invoke(null, originUrl, bitRate);
			} catch (Exception e) {
				e.printStackTrace();
				NetLogger.i(TAG, "setVideoDuration error " + e.getMessage());
			}
		}

		return nResult;
	}
}
