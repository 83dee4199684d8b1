// Stand-in for the 3D scene engine built on libGDX (GdxRenderManager and its scene helpers; not served):
// only the members the app calls. A scene loaded into the manager: it reports itself loaded (101, 0)
// when its config is given, and has no texture, as the engine draws nothing.
package gdx.render.core;

public class MotionTracker {
    private final String mName;
    private boolean mReady;

    public MotionTracker(String name) {
        mName = name;
    }

    public void load(GdxRenderManager manager, String config, RenderListener listener) {
        mReady = manager != null && config != null;
        listener.notifyMsg(mName, 101, mReady ? 0 : -1, mReady ? "loaded" : "no scene");
    }

    public void init(GdxRenderManager manager, String config, RenderListener listener) {
        load(manager, config, listener);
    }

    public boolean isReady() {
        return mReady;
    }

    public int render() {
        return mReady ? 0 : -1;
    }

    public int getTextureId() {
        return 0;
    }

    public void destroy() {
        mReady = false;
    }

    public void release() {
        destroy();
    }
}
