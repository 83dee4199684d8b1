package com.welsatix.ogre.base;

/**
 * Ogre渲染功能Message监听器部分
 */

public interface MTOgreBaseListener {
    /**
     * Ogre渲染层消息通知接口
     */
    int onNotify(int pluginId, int msg, String pMsg);

    /**
     * Ogre渲染模块消息请求接口
     */
    String onRequireMessage(String param, int flag);
}
