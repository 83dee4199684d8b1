/*
 * Everything runs on the calling thread and blocks until the response is read. post and upload
 * differ only in the body and its content type, and both go through send. send opens the
 * connection, writes the body and reports its length, then sorts the status into onSuccess or
 * onFailed. Every failure reaches onFailed, with code -1 for exceptions and the HTTP status
 * otherwise; the byte callback hears successes only.
 */
package com.qihoo.livecloud.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * One HTTP request of the SDK: post sends the form fields, upload a multipart body; the result
 * goes to the callback (text) and the byte callback (bytes). Subclasses may add query
 * parameters through addParameterForUrl.
 */
public class LiveCloudHttp {
    protected final String mUrl;
    protected LiveCloudHttpParam mParam;
    protected HttpCallBack mCallBack;
    protected HttpByteCallBack mByteCallBack;

    public LiveCloudHttp(String url) {
        this(url, new LiveCloudHttpParam(), null, null);
    }

    public LiveCloudHttp(String url, LiveCloudHttpParam param) {
        this(url, param, null, null);
    }

    public LiveCloudHttp(String url, LiveCloudHttpParam param, HttpCallBack callback) {
        this(url, param, callback, null);
    }

    public LiveCloudHttp(String url, LiveCloudHttpParam param, HttpCallBack callback, HttpByteCallBack byteCallback) {
        this.mUrl = url;
        // A null param is replaced with an empty one, so send never has to check it.
        this.mParam = param == null ? new LiveCloudHttpParam() : param;
        this.mCallBack = callback;
        this.mByteCallBack = byteCallback;
    }

    public void setCallBack(HttpCallBack callback) {
        this.mCallBack = callback;
    }

    /** The address the request goes to; the default adds nothing. */
    public String addParameterForUrl(String url) {
        return url;
    }

    /** Posts the form fields, url-encoded. */
    public void post() {
        StringBuilder form = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : mParam.getPostParameter().entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                // URLEncoder writes spaces as +, so {a: "x y", b: null} gives a=x+y&b=.
                form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
        } catch (IOException e) {
            // An encoding error ends the request as code -1 before any connection is opened.
            fail(-1, e.getMessage());
            return;
        }
        send(form.toString().getBytes(StandardCharsets.UTF_8), "application/x-www-form-urlencoded");
    }

    /** Posts a multipart body whose parts are separated by the boundary 1a2b3c. */
    public void upload(byte[] body) {
        send(body, "multipart/form-data; boundary=1a2b3c");
    }

    private void send(byte[] body, String contentType) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(addParameterForUrl(mUrl)).openConnection();
            // Both timeouts take the param's value in milliseconds, and 0 means wait forever.
            connection.setConnectTimeout(mParam.getTimeout());
            connection.setReadTimeout(mParam.getTimeout());
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            // Extra headers are applied after Content-Type, so one named Content-Type replaces it.
            for (Map.Entry<String, String> e : mParam.getRequestProperty().entrySet()) {
                connection.setRequestProperty(e.getKey(), e.getValue());
            }
            try (OutputStream os = connection.getOutputStream()) {
                os.write(body);
            }
            if (mCallBack != null) {
                // Progress is reported once, with the whole body length, after the body is
                // written.
                mCallBack.onProgressAdd(body.length);
            }
            int code = connection.getResponseCode();
            boolean ok = code >= 200 && code < 300;
            // Outside 2xx the error body is read instead; getErrorStream may return null, which
            // read turns into an empty array.
            byte[] response = read(ok ? connection.getInputStream() : connection.getErrorStream());
            String text = new String(response, StandardCharsets.UTF_8);
            if (!ok) {
                // The status code and the error body's text become onFailed's arguments, for
                // example 404 with the server's page.
                fail(code, text);
                return;
            }
            // The text callback runs first, then the byte callback with the same bytes.
            if (mCallBack != null) {
                mCallBack.onSuccess(text);
            }
            if (mByteCallBack != null) {
                mByteCallBack.onSuccess(response);
            }
        } catch (IOException e) {
            // String.valueOf turns a null message into the text "null".
            fail(-1, String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                // This runs on every path, after a failure too.
                connection.disconnect();
            }
        }
    }

    private void fail(int code, String message) {
        if (mCallBack != null) {
            mCallBack.onFailed(code, message);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream is = in) {
                byte[] buf = new byte[4096];
                // read returns -1 at the end and cannot return 0 with this non-empty buffer, so >
                // 0 stops only at end of stream.
                for (int n; (n = is.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
        }
        return out.toByteArray();
    }
}
