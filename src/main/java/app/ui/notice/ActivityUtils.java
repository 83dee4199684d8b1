/*
 * Static helpers that NoticeBaseActivity uses in three places. Two reflective hooks reach into the
 * platform's activity internals for translucent activities. An intent rewrite sends view intents
 * that use one custom scheme to activities inside this app. The reflective helpers catch every
 * exception, print it, and report the outcome through their return value instead of throwing.
 */
package app.ui.notice;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.TextUtils;

import app.env.AppEnv;
import app.media.save.LogStub;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ActivityUtils {
    /**
     * Shared value that NoticeBaseActivity passes as the uid when a push snackbar click starts a
     * jump.
     */
    public static String emptyText = "";

    /**
     * Reads the activity's private ActivityInfo by reflection and resets its screenOrientation to
     * unspecified. Returns true once the value is written, and false if the field is missing or
     * the read fails.
     */
    public static boolean fixActivityOrientation(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Resolves the platform's internal Window styleable array against this activity's theme, then
     * asks the hidden static ActivityInfo.isTranslucentOrFloating method. Any reflection failure
     * leaves the answer false.
     */
    public static boolean isTranslucentActivity(Activity activity) {
        boolean isTranslucent = false;
        try {
            Class<?> styleableClass = Class.forName("com.android.internal.R$styleable");
            Field windowField = styleableClass.getField("Window");
            int[] styleableRes = (int[]) windowField.get(null);
            TypedArray typedArray = activity.obtainStyledAttributes(styleableRes);
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            isTranslucent = (boolean) method.invoke(null, typedArray);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucent;
    }

    /**
     * Passes through unchanged a null intent, any non-view action, a missing URI, another scheme
     * or an unknown host. Each of the three known hosts maps to a fixed class in this app's
     * package. The new intent carries only the URI and the flags, so extras and categories are not
     * copied.
     */
    public static Intent redirectAltazaScheme(Intent intent) {
        if (intent == null) {
            return null;
        }
        if (!TextUtils.equals(intent.getAction(), Intent.ACTION_VIEW)) {
            return intent;
        }
        Uri uri = intent.getData();
        LogStub.logDebug("ActivityUtils", "processStartActivityAltazaScheme "+ uri);
        if (uri != null) {
            if (TextUtils.equals(uri.getScheme(), "altaza")) {
                String targetClassName = "";
                if (TextUtils.equals(uri.getHost(), "imchat")) {
                    targetClassName = "com.altaza.dispatch.ActivityH5Inner";
                } else if (TextUtils.equals(uri.getHost(), "web.altaza")) {
                    targetClassName = "tv.fenlenia.jiaoyou.ui.activity.CoverActivity";
                } else if (TextUtils.equals(uri.getHost(), "dispatch.example")) {
                    targetClassName = "tv.fenlenia.jiaoyou.ui.activity.ActivityH5Dispatch";
                } else {
                    return intent;
                }

                Intent newIntent = new Intent();
                newIntent.setClassName(AppEnv.getPackageName(), targetClassName);
                newIntent.setData(uri);
                newIntent.setFlags(intent.getFlags());
                return newIntent;
            }
        }
        return intent;
    }
}
