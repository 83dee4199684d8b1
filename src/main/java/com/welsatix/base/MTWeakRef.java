/*
 * Generic weak holder; getRef returns null once the referent is collected.
 */
package com.welsatix.base;

import java.lang.ref.WeakReference;

public class MTWeakRef<T> {
    private static final String TAG = "MTWeakHandler";
    private WeakReference<T> mWeakRef;

    public MTWeakRef(T weakRef) {
        mWeakRef = new WeakReference<T>(weakRef);
    }

    public T getRef(){
        return  mWeakRef.get();
    }

}
