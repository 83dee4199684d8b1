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
    public static final HttpResponse httpRequest(String url, boolean paramBoolean, byte[] ddata, String headers, int timeout, int[] results, StringBuffer paramStringBuffer, int redirects, String method) {
        if (timeout < 0) {
            timeout = 0;
        } else if (timeout == 0) {
            timeout = 30 * 1000;
        }

        String[] paramArray = headers.split("\r\n");

        while (true) {
            try {
                URL uri        = new URL(url);
                HttpURLConnection connection   = (HttpURLConnection) uri.openConnection();
                if (connection == null) {
                    break;
                }
                try {
                    if (paramArray != null && paramArray.length > 0) {
                        for (String header:paramArray) {
                            if (header != null && header.length() > 0) {
                                String[] values = header.split(":");
                                if (values != null && values.length == 2) {
                                    connection.setRequestProperty(values[0], values[1]);
                                }
                            }
                        }
                    }

                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2 && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        connection.setRequestProperty("Connection", "Close");
                    }

                    connection.setInstanceFollowRedirects(false);
                    connection.setConnectTimeout(timeout);
                    connection.setReadTimeout(timeout);
                    connection.setRequestMethod(method);
                    if (ddata != null) {
                        connection.setDoOutput(true);
                        OutputStream outputStream = connection.getOutputStream();
                        outputStream.write(ddata);
                        outputStream.close();
                    }

                    HttpResponse response = new HttpResponse(connection, results, paramStringBuffer);

                    int code = results[0];
                    redirects--;
                    if (redirects >= 0) {
                        if (code == 301 || code == 302 || code == 303 || code == 307) {
                            int startIndex = 10 + paramStringBuffer.indexOf("Location:");
                            int endIndex = paramStringBuffer.indexOf("\n", startIndex);
                            if (endIndex > startIndex) {
                                String string = paramStringBuffer.substring(startIndex, endIndex);
                                uri = new URL(url);
                                string = new URL(uri, string).toString();
                                if (string != url) {
                                    paramStringBuffer.delete(0, paramStringBuffer.length());
                                    url = string;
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
                this.inputStream = new BufferedInputStream(this.connection.getInputStream());
            } catch (IOException e) {
                if (this.connection.getResponseCode() < 400) {
                    throw e;
                }
            } finally {
                results[0] = this.connection.getResponseCode();
            }
            if (results[0] >= 400) {
                this.inputStream = this.connection.getErrorStream();
            } else {
                this.inputStream  =  this.connection.getInputStream();

            }

            for (Map.Entry<String, List<String>> entry:connection.getHeaderFields().entrySet()) {
                String key = entry.getKey();
                if (key!= null && entry.getValue() != null) {
                    stringBuffer.append(key + ": " + TextUtils.join(",", (Iterable)entry.getValue()) + "\n");

                }
            }
        }

        public final void close() {
            try {
                this.inputStream.close();
            } catch (IOException ioException) {
            }

            this.connection.disconnect();
        }
    }
}
