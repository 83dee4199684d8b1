/*
 * An immutable context carrying only a page name. WebManager.jsScene passes it to
 * JsBridge.setContext.
 */
package app.core.js.callback;

import jsbridge.JsContext;

/** The page a bridge serves ("H5Inner", ...); the bridge hands it to its fallback. */
public final class JsScene implements JsContext {
    public final String name;

    public JsScene(String name) {
        this.name = name;
    }
}
