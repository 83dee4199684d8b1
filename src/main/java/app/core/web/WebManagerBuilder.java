/*
 * Collects an activity, then an optional AppEnv, and creates a WebManager for a url from them; env
 * stays null if it was never set, and one builder can build several managers with the same
 * activity and env.
 */
package app.core.web;

import android.app.Activity;

import app.env.AppEnv;

/** Builds the {@link WebManager} of a page host for one url. */
public final class WebManagerBuilder {
    private final Activity activity;
    private AppEnv env;

    private WebManagerBuilder(Activity activity) {
        this.activity = activity;
    }

    public static WebManagerBuilder with(Activity activity) {
        return new WebManagerBuilder(activity);
    }

    public WebManagerBuilder env(AppEnv env) {
        this.env = env;
        return this;
    }

    public WebManager build(String url) {
        return new WebManager(activity, url).env(env);
    }
}
