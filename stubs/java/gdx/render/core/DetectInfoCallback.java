// Stand-in for the 3D scene engine built on libGDX (GdxRenderManager and its scene helpers; not served):
// only the members the app calls. The engine asks the app for detection data through this callback.
package gdx.render.core;

public interface DetectInfoCallback {
    byte[] getDetectInfo(int detectStyle);

    void notifyMsg(int level, int code, String msg);

    void notifyRenderComplete(Object bitmap);
}
