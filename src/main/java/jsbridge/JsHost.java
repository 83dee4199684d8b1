/*
 * Fallback for JsBridge; it receives the context before each reflective invoke call.
 */
package jsbridge;

public interface JsHost {

    /**
     * 绑定jsConetext
     */
    void attach(JsContext jsContext);
}
