/*
 * Performs one HTTP exchange over HttpURLConnection and follows 301, 302, 303 and 307 redirects
 * itself, up to a caller-given count. The caller supplies an int[1] and a StringBuffer, and
 * HttpResponse fills them with the status code and the flattened headers. The redirect loop then
 * reads the Location line back out of that buffer. On success the open HttpResponse is returned
 * and the caller must close it; any failure prints the stack trace and returns null.
 */
package com.qihoo.srautosdk;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public final class HttpClient {
    public static final HttpResponse httpRequest(String url, boolean paramBoolean, byte[] body, String headers, int timeout, int[] results, StringBuffer responseHeaders, int redirects, String method) {
        // A negative timeout becomes 0, which HttpURLConnection treats as no timeout; 0 becomes 30
        // seconds.
        if (timeout < 0) {
            timeout = 0;
        } else if (timeout == 0) {
            timeout = 30 * 1000;
        }

        String[] headerLines = headers.split("\r\n");

        while (true) {
            try {
                URL uri        = new URL(url);
                HttpURLConnection connection   = (HttpURLConnection) uri.openConnection();
                if (connection == null) {
                    break;
                }
                try {
                    if (headerLines != null && headerLines.length > 0) {
                        for (String header:headerLines) {
                            if (header != null && header.length() > 0) {
                                String[] values = header.split(":");
                                // Only lines that split into exactly two parts are sent, so a
                                // header whose value itself contains a colon is dropped.
                                if (values != null && values.length == 2) {
                                    connection.setRequestProperty(values[0], values[1]);
                                }
                            }
                        }
                    }

                    // On API levels 14 through 18 the request asks for the connection to be closed
                    // rather than kept alive.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2 && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        connection.setRequestProperty("Connection", "Close");
                    }

                    connection.setInstanceFollowRedirects(false);
                    connection.setConnectTimeout(timeout);
                    connection.setReadTimeout(timeout);
                    connection.setRequestMethod(method);
                    if (body != null) {
                        connection.setDoOutput(true);
                        OutputStream outputStream = connection.getOutputStream();
                        outputStream.write(body);
                        outputStream.close();
                    }

                    HttpResponse response = new HttpResponse(connection, results, responseHeaders);

                    int code = results[0];
                    // With redirects at 3 the counter reads 2, 1 and 0 on the first three
                    // responses, so at most three redirects are followed and the fourth response
                    // is returned whatever its code.
                    redirects--;
                    if (redirects >= 0) {
                        if (code == 301 || code == 302 || code == 303 || code == 307) {
                            // Headers were written as "Key: value", so adding 10 skips "Location:"
                            // and its space to reach the start of the value.
                            int startIndex = 10 + responseHeaders.indexOf("Location:");
                            int endIndex = responseHeaders.indexOf("\n", startIndex);
                            if (endIndex > startIndex) {
                                String location = responseHeaders.substring(startIndex, endIndex);
                                uri = new URL(url);
                                location = new URL(uri, location).toString();
                                if (location != url) {
                                    // The buffer is cleared before retrying, so the caller ends up
                                    // with only the final response's headers.
                                    responseHeaders.delete(0, responseHeaders.length());
                                    url = location;
                                    continue;
                                }
                            }
                        }
                    }

                    return response;
                } catch (Throwable e) {
                    e.printStackTrace();
                    connection.disconnect();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            break;
        }
        return null;
    }

    public static final class HttpResponse {
        private HttpURLConnection connection;
        public InputStream inputStream;

        public HttpResponse(HttpURLConnection connection, int[] results, StringBuffer stringBuffer) throws IOException {
            this.connection = connection;
            try {
                // getInputStream throws for error statuses, and the exception is rethrown only for
                // codes below 400. The finally block records the status either way.
                this.inputStream = new BufferedInputStream(this.connection.getInputStream());
            } catch (IOException e) {
                if (this.connection.getResponseCode() < 400) {
                    throw e;
                }
            } finally {
                results[0] = this.connection.getResponseCode();
            }
            // For status 400 and above the body is read from the error stream.
            if (results[0] >= 400) {
                this.inputStream = this.connection.getErrorStream();
            } else {
                this.inputStream  =  this.connection.getInputStream();

            }

            for (Map.Entry<String, List<String>> entry:connection.getHeaderFields().entrySet()) {
                String key = entry.getKey();
                // The status line comes with a null key and is skipped; repeated values for one
                // header are joined with commas.
                if (key!= null && entry.getValue() != null) {
                    stringBuffer.append(key + ": " + TextUtils.join(",", (Iterable)entry.getValue()) + "\n");

                }
            }
        }

        /**
         * IOException is ignored so that disconnect always runs.
         */
        public final void close() {
            try {
                this.inputStream.close();
            } catch (IOException ioException) {
            }

            this.connection.disconnect();
        }
    }
}
