/*
 * Callback interface through which a game layer reports notifications and errors.
 */
package com.welsatix.cocos2dx.base;

public interface MTBaseGameListener {
    public int onNotify(int msgType, int msgId, String info);
    public int onError(int errType, int errId);

}
