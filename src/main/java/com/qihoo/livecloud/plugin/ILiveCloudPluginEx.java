/*
 * Extends a plugin with a list of dependency plugins that it treats as part of itself. An install
 * check first runs the base install; on success it walks the dependency list and installs the
 * first missing dependency. Each dependency's completion scans the list again for the next missing
 * one, so dependencies install one at a time. The caller's onComplete fires once, after all are
 * present or a step fails. The installed, valid, load and default-installed methods each also
 * cover the dependencies.
 */
package com.qihoo.livecloud.plugin;

import android.content.Context;

import com.qihoo.livecloud.plugin.base.utils.ThreadUtils;
import com.qihoo.livecloud.tools.Logger;

import java.util.List;

public class ILiveCloudPluginEx extends ILiveCloudPlugin {
    /**
     * Null or empty means no dependencies, and every method checks for both before iterating; the
     * setter stores the caller's list reference, not a copy.
     */
    private List<ILiveCloudPlugin> mDependenciesPluginList;
    
    public ILiveCloudPluginEx(String plugin, String nowVersion, String minVersion, long fileSize) {
        super(plugin, nowVersion, minVersion, fileSize);
    }

    @Override
    public int checkInstallPlugin(Context context, final PluginDownloadListener listener, final PluginCallback callback) {
        // Wraps the caller's callback so that completion can wait until the dependencies finish;
        // start, progress and cancel pass straight through.
        return super.checkInstallPlugin(context, listener, new PluginCallback() {
            @Override
            public void onStart(Context context) {
                if(callback != null) {
                    callback.onStart(context);
                }
            }

            @Override
            public void onProgress(Context context, int progress) {
                if(callback != null) {
                    callback.onProgress(context, progress);
                }
            }

            @Override
            public void onComplete(final Context context, final boolean background, int result) {
                // Dependencies are installed only after the main plugin succeeds (result 0); any
                // other result goes straight to the caller.
                if(result == 0 && mDependenciesPluginList != null && !mDependenciesPluginList.isEmpty()) {
                    for(final ILiveCloudPlugin plugin : mDependenciesPluginList) {
                        // Dependencies that are default-installed or installed are skipped; the
                        // first missing one starts a chained install, and the method returns.
                        if(plugin.isDefaultPluginInstalled() || plugin.isPluginInstalled()) {
                            continue;
                        }

                        Logger.d("LiveCloudPlugin", "(%s) (%s) checkInstallPlugin not installed", ThreadUtils.getCurThreadName(), plugin.getTag());
                        plugin.checkInstallPlugin(context, listener, new PluginCallback() {
                            // Dependency start and progress events are dropped, so the caller sees
                            // progress only for the main plugin.
                            @Override
                            public void onStart(Context context) {

                            }

                            @Override
                            public void onProgress(Context context, int progress) {

                            }

                            @Override
                            public void onComplete(Context context, boolean dependencyBackground, int result) {
                                // Scans again from the start of the list. With A and B missing: A
                                // completes, the scan skips A and installs B with this same
                                // callback, then the next scan finds nothing missing and the
                                // caller is notified.
                                if(result == 0 && mDependenciesPluginList != null && !mDependenciesPluginList.isEmpty()) {
                                    for(ILiveCloudPlugin plugin : mDependenciesPluginList) {
                                        if(plugin.isDefaultPluginInstalled() || plugin.isPluginInstalled()) {
                                            continue;
                                        }

                                        // not all dependencies plugin is installed, install the next one
                                        plugin.checkInstallPlugin(context, listener, this);
                                        return;
                                    }
                                }

                                // Reached when no dependency is missing or when a dependency
                                // failed; in the failure case the caller receives the dependency's
                                // result code.
                                if(callback != null) {
                                    callback.onComplete(context, background, result);
                                }
                            }

                            @Override
                            public void onCancel(Context context) {
                                if(callback != null) {
                                    callback.onCancel(context);
                                }
                            }
                        });

                        // Starts only one dependency chain; the caller's onComplete then comes
                        // from that chain, not from the line below.
                        return;
                    }
                }

                if(callback != null) {
                    callback.onComplete(context, background, result);
                }
            }

            @Override
            public void onCancel(Context context) {
                if(callback != null) {
                    callback.onCancel(context);
                }
            }
        });
    }

    /**
     * Returns true only if the main plugin and every dependency are default-installed.
     */
    public boolean isDefaultPluginInstalled() {
        if(!super.isDefaultPluginInstalled()) {
            return false;
        }

        if(mDependenciesPluginList != null && !mDependenciesPluginList.isEmpty()) {
            for(ILiveCloudPlugin plugin : mDependenciesPluginList) {
                if(!plugin.isDefaultPluginInstalled()) {
                    return false;
                }
            }
        }
        
        return true;
    }

    public boolean isPluginInstalled() {
        if(!super.isPluginInstalled()) {
            return false;
        }

        if(mDependenciesPluginList != null && !mDependenciesPluginList.isEmpty()) {
            for(ILiveCloudPlugin plugin : mDependenciesPluginList) {
                // A dependency counts as present if it is default-installed or installed, the same
                // rule the install chain uses to skip it.
                if(!plugin.isDefaultPluginInstalled() && !plugin.isPluginInstalled()) {
                    return false;
                }
            }
        }

        return true;
    }

    public boolean isPluginValid() {
        if(!super.isPluginValid()) {
            return false;
        }
        
        if(mDependenciesPluginList != null && !mDependenciesPluginList.isEmpty()) {
            for(ILiveCloudPlugin plugin : mDependenciesPluginList) {
                if(!plugin.isPluginValid()) {
                    return false;
                }
            }
        }
        
        return true;
    }
    
    /**
     * Loads the dependencies before the main plugin and skips those that are default-installed.
     * Returns 14 if a dependency is not installed and 15 if its load fails; in either case the
     * main plugin is not loaded.
     */
    public int loadPlugin() {
        if(mDependenciesPluginList != null && !mDependenciesPluginList.isEmpty()) {
            for(ILiveCloudPlugin plugin : mDependenciesPluginList) {
                if(plugin.isDefaultPluginInstalled()) {
                    continue;
                }

                if(!plugin.isPluginInstalled()) {
                    return 14;
                }

                int ret = plugin.loadPlugin();
                if(ret != 0) {
                    return 15;
                }
            }
        }
        
        return super.loadPlugin();
    }

    /**
     * Applies the flag to the main plugin first, then to every dependency.
     */
    public void setDefaultPluginInstalled(boolean flag) {
        super.setDefaultPluginInstalled(flag);
        
        if(mDependenciesPluginList != null && !mDependenciesPluginList.isEmpty()) {
            for(ILiveCloudPlugin plugin : mDependenciesPluginList) {
                plugin.setDefaultPluginInstalled(flag);
            }
        }
    }

    public void setDependenciesPluginList(List<ILiveCloudPlugin> list) {
        mDependenciesPluginList = list;
    }
}
