/*
 * Routes JSON messages from a web page to native code. onMessage parses the method, callback and
 * params fields and passes them to dispatch. dispatch uses the JsHandler registered under that
 * method name; if there is none, it attaches the context to the fallback JsHost and calls the
 * fallback's invoke(String, String, JSONObject) through reflection. Parse and reflection failures
 * are printed and then dropped.
 */
package jsbridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {
    public JsContext context;
    public HashMap<String, JsHandler> handlers;
    public JsHost fallback;

    /**
     * 分发消息
     */
    public void dispatch(String method, String callback, JSONObject params) {
        // A registered handler takes priority, and the fallback is not touched when one matches.
        if (handlers != null && handlers.containsKey(method)) {
            JsHandler handler = handlers.get(method);
            handler.handle(method, callback, params);
            return;
        }

        if (fallback != null) {
            fallback.attach(context);
            // 未注册的方法通过反射交给 fallback 的 invoke 方法处理
            Method invokeMethod = null;
            try {
                // getDeclaredMethod looks only in the fallback's own class, not its superclasses,
                // so an inherited invoke is not found.
                invokeMethod = fallback.getClass().getDeclaredMethod("invoke", String.class, String.class, JSONObject.class);
                try {
                    invokeMethod.invoke(fallback, method, callback, params);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }


        }

    }

    /**
     * 销毁bridge
     */
    public void destroy() {
        // This clears the handlers and the context but keeps the fallback.
        clearHandlers();
        context = null;
    }

    /**
     * 处理消息
     */
    public void onMessage(String data) {
        try {
            JSONObject json = new JSONObject(data);
            // optString gives "" for a missing key, and optJSONObject gives null when params is
            // missing or is not an object, so handlers can receive null params.
            String method = json.optString("method");
            String callback = json.optString("callback");
            JSONObject params = json.optJSONObject("params");

            dispatch(method, callback, params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setContext(JsContext context) {
        this.context = context;
    }

    /**
     * 注册handler
     */
    public void registerHandler(String method, JsHandler handler) {
        if (handlers == null) {
            // The map is created on the first registration; registering the same name again
            // replaces the earlier handler.
            handlers = new HashMap<>();
        }
        handlers.put(method, handler);
    }

    /**
     * 设置fallback
     */
    public void setFallback(JsHost jsHost) {
        this.fallback = jsHost;
    }

    public final void clearHandlers() {
        if (handlers != null) {
            handlers.clear();
        }
    }
}
