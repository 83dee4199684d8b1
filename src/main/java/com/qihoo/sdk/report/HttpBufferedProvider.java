/*
 * doPost and doGet both go through send. It opens a fresh connection per call, writes a body only
 * when there is one, reads the whole response into memory and disconnects. Error statuses are
 * returned as responses, not thrown. The class keeps no state, so one instance can serve all
 * callers.
 */
package com.qihoo.sdk.report;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Sends the SDK's requests and reads each response whole. The default sends them over
 * HttpURLConnection.
 */
public class HttpBufferedProvider {
    /**
     * Applies to connecting and to reading separately.
     */
    private static final int TIMEOUT_MS = 15000;

    public HttpBufferedResponse doPost(String url, Map<String, String> headers, byte[] body) throws IOException {
        return send(url, "POST", headers, body);
    }

    public HttpBufferedResponse doGet(String url, Map<String, String> headers) throws IOException {
        return send(url, "GET", headers, null);
    }

    private static HttpBufferedResponse send(String url, String method, Map<String, String> headers, byte[] body)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(method);
            // headers must not be null; pass an empty map for none.
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream os = connection.getOutputStream()) {
                    os.write(body);
                }
            }
            int code = connection.getResponseCode();
            // Statuses of 400 and up carry their body on the error stream, which may be null;
            // readAll turns null into an empty body.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            // The content encoding is passed on as given; the body is not decoded here.
            return new HttpBufferedResponse(code, connection.getContentEncoding(), readAll(in));
        } finally {
            // Runs after the body has been read, and also when any step throws; that IOException
            // then reaches the caller.
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in == null) {
            return out.toByteArray();
        }
        try (InputStream is = in) {
            byte[] buf = new byte[4096];
            // Reads until the stream ends, in 4096-byte chunks.
            for (int n; (n = is.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return out.toByteArray();
    }
}
