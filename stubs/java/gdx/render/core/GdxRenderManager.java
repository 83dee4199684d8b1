// Stand-in for the 3D scene engine built on libGDX (GdxRenderManager and its scene helpers; not served):
// only the members the app calls. The engine draws no scene here.
package gdx.render.core;

import android.content.Context;

public class GdxRenderManager {
    private DetectInfoCallback mCallback;

    /** 0, or -1 without a context, a size or a callback. */
    public int init(Object eglContext, Context context, int width, int height, DetectInfoCallback callback, Object reserved) {
        if (context == null || width <= 0 || height <= 0 || callback == null) {
            return -1;
        }
        mCallback = callback;
        return 0;
    }

    public void render(boolean clear, Object target) {
    }

    public void release() {
        mCallback = null;
    }
}
