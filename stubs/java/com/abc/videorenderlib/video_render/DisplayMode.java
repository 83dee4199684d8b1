// Stand-in for the video render library's display mode (the render library is not served).
package com.abc.videorenderlib.video_render;

/** How a source fills its viewport on a target; mirrors com.bribenor.BaseRender.DisplayMode. */
public enum DisplayMode {
    FULL, CLIP, FIT, LANDSCAPE, PORTRAIT
}
