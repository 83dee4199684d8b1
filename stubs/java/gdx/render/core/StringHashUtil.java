// Stand-in for the 3D scene engine built on libGDX (GdxRenderManager and its scene helpers; not served):
// only the members the app calls. A scene entry file (JSON): where the scene lies and its parameters.
package gdx.render.core;

import org.json.JSONException;
import org.json.JSONObject;

public class StringHashUtil {
    private final JSONObject mJson;

    private StringHashUtil(JSONObject json) {
        mJson = json;
    }

    /** The entry of a JSON text; empty for anything else. */
    public static StringHashUtil parse(String entry) {
        try {
            return new StringHashUtil(new JSONObject(entry));
        } catch (JSONException | NullPointerException e) {
            return new StringHashUtil(new JSONObject());
        }
    }

    public String getRootPath() {
        return mJson.optString("rootPath");
    }

    public String getSceneDir() {
        return mJson.optString("sceneDir");
    }

    public String getPrimaryParam() {
        return mJson.optString("primaryParam");
    }

    public String getSecondaryParam() {
        return mJson.optString("secondaryParam");
    }
}
