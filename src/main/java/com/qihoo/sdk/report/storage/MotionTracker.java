/*
 * Presents an already buffered response through the HttpURLConnection API, so code written against
 * that API can read it without a second request. The status and body come from the stored
 * response, and connect and disconnect do nothing because there is no live connection.
 */
package com.qihoo.sdk.report.storage;

import com.qihoo.sdk.report.HttpBufferedResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A finished request seen as an HttpURLConnection: the status and body come from the response the
 * network provider read; a missing response reads as an IOException.
 */
public final class MotionTracker extends HttpURLConnection {
    private final HttpBufferedResponse response;

    public MotionTracker(URL url, HttpBufferedResponse response) {
        super(url);
        this.response = response;
        // Marked connected at once, so inherited code treats the request as already sent.
        this.connected = true;
    }

    private HttpBufferedResponse response() throws IOException {
        if (response == null) {
            throw new IOException("no response for " + url);
        }
        return response;
    }

    @Override
    public int getResponseCode() throws IOException {
        return response().statusCode;
    }

    @Override
    public String getContentEncoding() {
        // Returns null rather than throwing when there is no response, unlike the status and the
        // body.
        return response == null ? null : response.contentEncoding;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return new ByteArrayInputStream(response().body);
    }

    @Override
    public void connect() {
    }

    @Override
    public void disconnect() {
    }

    @Override
    public boolean usingProxy() {
        return false;
    }
}
