/*
 * Callback contract for native render notifications and string requests.
 */
package com.welsatix.ogre.base;

public interface MTOgreNativeListener {
    /**
     * Ogre渲染层消息通知接口
     */
    int onNativeNotify(int pluginId, int msg, String pMsg);

    /**
     * Ogre渲染模块消息请求接口
     */
    String onNativeRequireMessage(String param, int flag);
}
