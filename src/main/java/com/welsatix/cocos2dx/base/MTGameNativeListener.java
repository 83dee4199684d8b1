/*
 * Callback interface with one method that receives a message type, a message id and an info
 * string.
 */
package com.welsatix.cocos2dx.base;

public interface MTGameNativeListener {
    public int onNativeNotify(int msgType, int msgId, String info);

}
