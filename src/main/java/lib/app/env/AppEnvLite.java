package lib.app.env;

import android.content.Context;

import tv.fenlenia.jiaoyou.BaseApplication;

/** The application context for the databases and services that open before any activity. */
public final class AppEnvLite {
    private AppEnvLite() {
    }

    public static Context getContext() {
        return BaseApplication.getInstance();
    }
}
