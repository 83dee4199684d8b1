/*
 * Handler that forwards each message to an IHandler held through a weak reference, so a pending
 * message does not keep the receiver alive.
 */
package com.welsatix.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class MTWeakHandler extends Handler {
    private static final String TAG = "MTWeakHandler";

    public interface IHandler{
        void handleMessage(Message msg);
    }

    private WeakReference<IHandler> mWeakRef;

    /**
     * Uses the calling thread's Looper, so it must be built on a thread that has one.
     */
    public MTWeakHandler(IHandler weakRef) {
        super();
        mWeakRef = new WeakReference<IHandler>(weakRef);
    }
    public MTWeakHandler(IHandler weakRef, Looper looper) {
        super(looper);
        mWeakRef = new WeakReference<IHandler>(weakRef);
    }

    @Override
    public void handleMessage(Message msg) {
        if(mWeakRef == null){
            return;
        }

        // get() is called twice, and the referent can be collected in between; the catch absorbs
        // that NullPointerException and any thrown by the callback itself.
        if(mWeakRef.get() != null) {
            try {
                mWeakRef.get().handleMessage(msg);
            }catch (NullPointerException e){
                // do nothing
            }

        }
    }
}
