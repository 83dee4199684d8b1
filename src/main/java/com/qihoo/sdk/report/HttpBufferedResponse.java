/*
 * Value object for HttpBufferedProvider results. A null body becomes an empty array, so body is
 * never null and callers may read its length directly.
 */
package com.qihoo.sdk.report;

/**
 * A whole HTTP response read into memory: status code, content encoding and body.
 */
public class HttpBufferedResponse {
    public final int statusCode;
    public final String contentEncoding;
    public final byte[] body;

    public HttpBufferedResponse(int statusCode, String contentEncoding, byte[] body) {
        this.statusCode = statusCode;
        this.contentEncoding = contentEncoding;
        this.body = body == null ? new byte[0] : body;
    }
}
