/*
 * Hands out a player: the enhanced QHVCPlayer when the player plugin is valid and reports a
 * decoder type, otherwise a MediaPlayerWrapper. The builder wraps the shared player plugin in a
 * double-checked-locking singleton.
 */
package com.qihoo.videocloud;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.livecloud.plugin.ILiveCloudPluginEx;

public class QHVCPlayerBuilder {
    private static final String TAG = "QHVCPlayerBuilder";
    private QHVCPlayerPlugin mQhvcPlayerPlugin;
    private static volatile QHVCPlayerBuilder instance = null;

    public static QHVCPlayerBuilder getInstance() {
        if (null == instance) {
            synchronized (QHVCPlayerBuilder.class) {
                if (null == instance) {
                    instance = new QHVCPlayerBuilder();
                }
            }
        }
        return instance;
    }

    public QHVCPlayerBuilder() {
        mQhvcPlayerPlugin = QHVCPlayerPlugin.getInstance();
    }

    /**
     * @return 播放器接口实例(内置或者增强型播放器的接口)
     */
    public IQHVCPlayerAdvanced getPlayer(Context context) {
        ILiveCloudPluginEx playerPlugin = mQhvcPlayerPlugin;
        // getPlayerPluginType is null when cloud settings choose the system player or the ffmpeg
        // plugin is not valid; either case falls back to the wrapper.
        if (playerPlugin != null
            && playerPlugin.isPluginValid()
            && !TextUtils.isEmpty(mQhvcPlayerPlugin.getPlayerPluginType())) {//获取增强版播放器
            return new QHVCPlayer(context);
        }
        return new MediaPlayerWrapper();
    }

}
