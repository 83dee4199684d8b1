/*
 * Registers the player as a plugin named "player", with its version strings and a numeric value,
 * and declares the FFmpeg and tools plugins as its dependencies. A synchronized, lazily created
 * getInstance hands out one shared instance.
 */
package com.qihoo.livecloud;

import com.qihoo.livecloud.ffmpeg.QHVCFFmpegPlugin;
import com.qihoo.livecloud.plugin.ILiveCloudPlugin;
import com.qihoo.livecloud.plugin.ILiveCloudPluginEx;
import com.qihoo.livecloud.tools.QHVCToolsPlugin;

import java.util.ArrayList;
import java.util.List;

public class LiveCloudPlayerPlugin extends ILiveCloudPluginEx {

	private static LiveCloudPlayerPlugin sInstance = null;

	public LiveCloudPlayerPlugin() {
		super("player",
				LiveCloudPlayer.getVersion(),
				"2.0.2.0",
				4459601L);

		super.setDependenciesPluginList(getDependenciesPlugins());
	}

	private List<ILiveCloudPlugin> getDependenciesPlugins() {
		// Building the list also switches the shared FFmpeg plugin to the "ffmpeg_dec_lite" type,
		// so each construction reconfigures that singleton before it is listed.
		QHVCFFmpegPlugin.getInstance().setCloudFFmpegPluginType("ffmpeg_dec_lite");
		List<ILiveCloudPlugin> dependenciesPluginList = new ArrayList<>();
		dependenciesPluginList.add(QHVCFFmpegPlugin.getInstance());
		dependenciesPluginList.add(QHVCToolsPlugin.getInstance());
		return  dependenciesPluginList;
	}

	public static synchronized LiveCloudPlayerPlugin getInstance() {
		if(null == sInstance) {
			sInstance = new LiveCloudPlayerPlugin();
		}
		return sInstance;
	}
}
