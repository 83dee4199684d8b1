// Stand-in for the 3D scene engine built on libGDX (GdxRenderManager and its scene helpers; not served):
// only the members the app calls. A scene's settings, read from and written back to its JSON config.
package gdx.render.core;

import org.json.JSONException;
import org.json.JSONObject;

public class SceneInfo {
    private final JSONObject mJson;

    private SceneInfo(JSONObject json) {
        mJson = json;
    }

    /** The scene of a JSON config, or null when it is no JSON object. */
    public static SceneInfo parse(String config) {
        try {
            return new SceneInfo(new JSONObject(config));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public static String toJson(SceneInfo info) {
        return info.mJson.toString();
    }

    public static String toConfigString(SceneInfo info) {
        return toJson(info);
    }

    public void setSceneDir(String dir) {
        put("sceneDir", dir);
    }

    public void setResourceDir(String dir) {
        put("resourceDir", dir);
    }

    public void setHomePath(String path) {
        put("homePath", path);
    }

    public void setEnableTracking(boolean enable) {
        put("enableTracking", enable);
    }

    public void setPrimaryParam(String param) {
        put("primaryParam", param);
    }

    public void setSecondaryParam(String param) {
        put("secondaryParam", param);
    }

    private void put(String key, Object value) {
        try {
            mJson.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
