/*
 * Reads the application object that BaseApplication holds; get and getContext return the same
 * object, and getPackageName asks it for its package name.
 */
package app.common.context;

import android.content.Context;

import tv.fenlenia.jiaoyou.BaseApplication;

/** The application context for code that has no context of its own. */
public final class AppContext {
    private AppContext() {
    }

    public static Context get() {
        return BaseApplication.getInstance();
    }

    public static Context getContext() {
        return get();
    }

    public static String getPackageName() {
        return get().getPackageName();
    }
}
