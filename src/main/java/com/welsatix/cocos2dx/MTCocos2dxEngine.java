/*
 * Holds a public reference to an MTCocos2dxHelper.
 */
package com.welsatix.cocos2dx;

public class MTCocos2dxEngine {
    private static final String TAG = "MTCocos2dxEngine";

    public MTCocos2dxHelper mEngineHelper;
}
