// Stand-in for the 3D scene engine built on libGDX (GdxRenderManager and its scene helpers; not served):
// only the members the app calls: path helpers.
package gdx.render.core;

import java.io.File;

public class FileUtils2 {
    public static String combinePath(String dir, String name) {
        return new File(dir, name).getPath();
    }

    public static String joinPath(String dir, String name) {
        return combinePath(dir, name);
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }
}
