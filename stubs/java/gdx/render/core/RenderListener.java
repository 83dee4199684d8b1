// Stand-in for the 3D scene engine built on libGDX (GdxRenderManager and its scene helpers; not served):
// only the members the app calls. A scene reports its state: level 101 loaded (code 0) or failed.
package gdx.render.core;

public interface RenderListener {
    void notifyMsg(String uniqueName, int level, int code, String msg);
}
