/*
 * Callback taking a type, a uin and a json path and returning an int.
 */
package com.welsatix.cocos2dx.doodle;

public interface MTDoodleNativeListener {
    public int onNativeNotify(int type, int uin, String jsonPath);
}
