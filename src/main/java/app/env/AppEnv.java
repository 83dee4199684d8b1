/*
 * Holds process-wide app settings in static fields. init fills them from the host app, getters
 * read them, and some are filled lazily on first use. The context given to init is what
 * getPackageName, getUserAgent, getVersionName and the SDK channel lookup depend on. Channel,
 * sub-channel and user agent are cached in their fields once found, and INSTANCE only wraps the
 * same statics as one object.
 */
package app.env;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import app.channel.sdk.reader.ChannelReader;
import app.media.save.HandlerUtils;
import app.media.save.LogStub;
import app.media.prefs.PrefsStore;
import app.user.UserSession;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AppEnv {
    public static String deviceId;
    public static String packageName;
    public static String productName = "fenlenia";
    public static Context appContext;

    public static String channel = "";
    public static String region = "";
    public static String platform = "";
    public static String appName;
    public static int appId;
    
    public static int versionCode;
    public static String appSecret = "";
    public static String subChannel;
    public static String deviceModel = "";
    public static String userAgent;
    public static boolean initialized;
    public static int sdkVersion = 2;
    public static int logLevel = 2;
    public static boolean testMode = false;
    public static boolean logEnabled = true;
    public static boolean ready;
    /**
     * 渠道读取器给出的渠道，读不到时使用默认值
     * @return
     */
    public static String getSdkChannel(){
        return ChannelReader.getChannel(getAppContext(), "shoujizhushou");
    }
    
    /**
     * 先读取 /system/etc/hjconfig/cid.dat，再取本地保存的渠道；本地没有则使用 SDK 渠道并保存
     * @return
     */
    public static String getChannel(){
    	// The lookup runs only while channel is empty; after that the cached value is returned
    	// without touching the file or prefs.
    	if(TextUtils.isEmpty(channel)){
    		try {
    			InputStream is = new FileInputStream("/system/etc/hjconfig/cid.dat");
    		    InputStreamReader isr = new InputStreamReader(is);
    			BufferedReader br = new BufferedReader(isr);
    			// Only the first line of the file is used; an empty first line leaves channel
    			// empty, so the next sources are tried.
    			String line = br.readLine();
    			if(!TextUtils.isEmpty(line)){
    				channel = line;
    			}
    			br.close();
    			isr.close();
    			is.close();
    		} catch (FileNotFoundException e) {
    			// A missing file is only logged at debug level, and the prefs lookup below still
    			// runs.
    			LogStub.logDebug("AppEnv", "NOT FIND /system/etc/hjconfig/cid.dat");
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    		if(TextUtils.isEmpty(channel)) channel = PrefsStore.getString("key_channel ");
    		if(TextUtils.isEmpty(channel)){
    		    channel = getSdkChannel();
    		    // Saving the SDK channel means later runs find it in prefs and keep the same
    		    // value.
    		    PrefsStore.putString("key_channel ", channel);
    		}
    	}
    	LogStub.logDebug("AppEnv", "channel = " + channel);
    	return channel;
    }
    
    public static final AppEnv INSTANCE = new AppEnv();

    /** The environment as one object, for the code that hands it on (the H5 pages). */
    public static AppEnv get() {
        return INSTANCE;
    }

    public static Context getAppContext(){
    	return appContext;
    }
    
    public static String getPlatform(){
    	return platform;
    }
    
    
    public static String getPackageName() {
    	// This falls back to the context's package name when init was given an empty one, which
    	// needs appContext, so it throws if init has not run.
    	if (TextUtils.isEmpty(packageName)) {
			packageName = getAppContext().getPackageName();
		}
		return packageName;
	}
    
    public static String getRegion(){
    	return region;
    }

    public static String getSubChannel() {
    	// Only null triggers the prefs read, so any non-null result, even an empty string, is kept
    	// for later calls.
    	if (subChannel == null) {
			subChannel = PrefsStore.getString("key_sub_channel");
		}
		return subChannel;
	}
    
    public static String getUserAgent() {
		if (!TextUtils.isEmpty(userAgent)) {
			return userAgent;
		}
    	// The lookup is handed to the main thread. If it has not filled userAgent by the check
    	// below, this call returns an empty string, and a later call can pick up the cached value.
    	HandlerUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// From API 17 the WebView default agent is tried first, with the http.agent system
				// property as fallback when it throws or returns null; older versions use the
				// property alone.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					try {
						userAgent = WebSettings.getDefaultUserAgent(getAppContext());
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (userAgent == null) {
						userAgent = System.getProperty("http.agent");
					}
				} else {
					userAgent = System.getProperty("http.agent");
				}
			}
		});
		if(userAgent == null){
		    return "";
		}
		return userAgent;
	}
    
	public static synchronized String getDeviceId(){
    	return deviceId;
    }

    /**
     * Must run before getChannel, getUserAgent or getPackageName, which all use appContext.
     */
    public static void init(Context context, String packageName,
    		String deviceId, int appId, int versionCode,String product, String platform){
        appContext = context;
        AppEnv.packageName = packageName;
        AppEnv.productName = product;
        AppEnv.platform = platform;
        AppEnv.deviceId = deviceId;
        AppEnv.appId = appId;
        AppEnv.versionCode = versionCode;//版本号
        // Both debug flags come from the manifest's debuggable flag, so a debuggable build sets
        // DEBUG and isDebug to true.
        DEBUG = isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        isInit = isInitialized = true;
    }

    // Flags and settings that pages read and set.

    /** The app's id at the backend (the id AuchorBean gives this app by default). */
    public static final int APP_ID = 2;
    /** A debuggable build; set by init. */
    public static boolean DEBUG;
    public static boolean isDebug;
    /** The debug switch of the chat page. */
    public static boolean debug;
    public static boolean enableStats = true;
    /** Chat settings from the backend: hide the message cost, show contact details. */
    public static boolean hideCost;
    public static boolean showContact;
    /** The object-storage address, once the backend has named it; "" before. */
    public static String OBS_URL = "";
    /** init has run. */
    public static boolean isInit;
    public static boolean isInitialized;

    public static Context getContext() {
        return appContext;
    }

    public static String getVersionName() {
        try {
            String name = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
            // A missing package or a null versionName gives an empty string rather than null.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static boolean isProductionMode(){
    	// Production mode is true only when the session mode equals 2.
    	return UserSession.getMode() == 2;
    }
}
