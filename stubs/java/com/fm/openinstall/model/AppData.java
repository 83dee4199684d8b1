// Stand-in for the OpenInstall SDK (see com.fm.openinstall.OpenInstall): the parameters an install carried.
package com.fm.openinstall.model;

public class AppData {
    public String channel;
    public String data;

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }
}
