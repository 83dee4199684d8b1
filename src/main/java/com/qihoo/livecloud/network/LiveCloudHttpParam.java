package com.qihoo.livecloud.network;

import java.util.HashMap;
import java.util.Map;

/**
 * What a request carries besides its address: form fields, query parameters, request headers
 * and the timeout in ms.
 */
public class LiveCloudHttpParam {
    private Map<String, String> postParameter = new HashMap<>();
    private Map<String, String> requestProperty = new HashMap<>();
    private final HashMap<String, Object> parameter = new HashMap<>();
    private int timeout = 15000;

    public void setPostParameter(Map<String, String> postParameter) {
        this.postParameter = postParameter == null ? new HashMap<>() : postParameter;
    }

    public Map<String, String> getPostParameter() {
        return postParameter;
    }

    public void setRequestProperty(Map<String, String> requestProperty) {
        this.requestProperty = requestProperty == null ? new HashMap<>() : requestProperty;
    }

    public Map<String, String> getRequestProperty() {
        return requestProperty;
    }

    /** Query parameters, which addParameterForUrl puts on the address. */
    public HashMap<String, Object> getParameter() {
        return parameter;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getTimeout() {
        return timeout;
    }
}
