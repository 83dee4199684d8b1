/*
 * Holds a Context only weakly, so getContext returns null once the Context has been collected.
 */
package com.welsatix.base;

import android.content.Context;

import java.lang.ref.WeakReference;

public class MTWeakContext {
    private static final String TAG = "MTWeakContext";
    private WeakReference<Context> mWeakRef;

    public MTWeakContext(Context weakRef) {
        mWeakRef = new WeakReference<Context>(weakRef);
    }

    public Context getContext(){
        return  mWeakRef.get();
    }

}
