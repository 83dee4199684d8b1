/*
 * Marker type with no methods that JsBridge passes to JsHost.attach.
 */
package jsbridge;

public interface JsContext {
}
