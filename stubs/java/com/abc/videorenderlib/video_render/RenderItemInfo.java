// Stand-in for the video render library's render item description (the render library is not served).
package com.abc.videorenderlib.video_render;

/** What one render item shows: its kind, the user/stream id, the source (csrc) and camera options. */
public class RenderItemInfo {
    public enum RenderType { LinkGL, LocalGl, LiveGL, Player360, PlayerLink }

    public RenderType itemType;
    public String uid;
    public String csrc;
    /** Shown as a still image until the first frame. */
    public boolean isBImage;
    public boolean mirror = true;
    public boolean faceTrack;

    /** The render type (short name the widgets use). */
    public RenderType getA() { return itemType; }
    /** The source name, csrc. */
    public String getB() { return csrc; }
    /** The uid / stream id. */
    public String getC() { return uid; }

    @Override
    public String toString() {
        return "RenderItemInfo{" + itemType + ", uid=" + uid + ", csrc=" + csrc + "}";
    }
}
