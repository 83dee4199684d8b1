// Stand-in for the video SDK's native fisheye undistortion library
// (com.qihoo.livecloud.undistort.UnDistortJni). No library is here: creating an undistorter gives
// handle 0, so frames are drawn as they come.
package com.qihoo.livecloud.undistort;

public final class UnDistortJni {
    private UnDistortJni() {
    }

    public static long undistort_create(int type, int width, int height) {
        return 0L;
    }

    public static void undistort_destory(long handle) {
    }

    public static void undistort_set_param(long handle, int key, int value) {
    }

    public static int undistort_one_frame(long handle, int texture) {
        return 0;
    }
}
