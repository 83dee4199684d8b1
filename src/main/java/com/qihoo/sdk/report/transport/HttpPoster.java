/*
 * Implements TransportClient by POSTing the body to ReportConfig.URL, or to FALLBACK_URL while
 * BlackListStatus.blacklisted is set. A 2xx code counts as success: it clears that flag and stores
 * the report host's resolved address under "LastIP". The first non-2xx response or exception
 * starts one NetworkCheck probe. newIp then suppresses further probes until the next success. Only
 * the AssertionError path throws; every other failure comes back as a PostResult whose message
 * holds the status code or exception message.
 */
package com.qihoo.sdk.report.transport;

import android.content.Context;
import android.os.Build;

import com.qihoo.sdk.report.storage.CommonUtil;
import com.qihoo.sdk.report.storage.KeyValueWriter;
import com.qihoo.sdk.report.storage.ReportConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;

public final class HttpPoster implements TransportClient {
    public static HttpPoster instance;
    /**
     * Per-instance flag. It starts true, so the first failure on a new instance always probes.
     */
    private boolean newIp = true;
    public static int statusCode = 0;

    public HttpPoster() {
        // Disables HTTP keep-alive for the whole process on Android versions before 2.2, where
        // connection reuse in HttpURLConnection was unreliable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            System.setProperty("http.keepAlive", "false");
        }
    }

    @Override
    public PostResult post(final Context context, String data) throws IOException {
        CommonUtil.logDebug("QHHttpPost", "send http request : data: " + data);
        PostResult result = new PostResult();
        // 请求地址
        final String url = BlackListStatus.blacklisted ? ReportConfig.FALLBACK_URL : ReportConfig.URL;
        // 打开网络连接
        HttpURLConnection urlConnection = null;
        InputStream inputStream;
        try {
            urlConnection = CommonUtil.openConnection(url, "POST", data, "UTF-8");
            // 校验状态码
            final int responseCode = urlConnection.getResponseCode();
            CommonUtil.logDebug("Network", "post:" + responseCode);
            result.success = responseCode >= 200 && responseCode < 300;
            result.message = String.valueOf(responseCode);

            if (result.success) {
                // 状态码2XX
                BlackListStatus.blacklisted = false;
                // 记录地址
                final URL url1 = new URL(url);
                // The InetSocketAddress constructor resolves the host name. The port is not used,
                // and getAddress is null when resolution fails, in which case nothing is stored.
                InetSocketAddress socketAddress = new InetSocketAddress(url1.getHost(), 80);
                if (socketAddress.getAddress() != null) {
                    KeyValueWriter.write(context, "LastIP", socketAddress.getAddress().getHostAddress());
                }
                newIp = true;
            } else if (newIp) {
                // 状态码非2XX,执行一次网络检测（ip&端口）
                NetworkCheck.uploadNetworkStatus(context, url);
                newIp = false;
            }

        } catch (AssertionError e) {
            // An AssertionError whose message contains "getsockname failed" and that has a cause
            // is rethrown as IOException, so callers handle it as a network error. Any other
            // AssertionError propagates unchanged.
            if (e.getCause() != null && e.getMessage() != null && e.getMessage().contains("getsockname failed")) {
                throw new IOException(e.getMessage());
            } else {
                throw e;
            }
        } catch (Throwable e) {
            result.message = e.getMessage();
            CommonUtil.logError("QHStatAgent", "上传数据出错: " + data, e);

            if (newIp) {
                // 请求出错,执行一次网络检测（ip&端口）
                NetworkCheck.uploadNetworkStatus(context, url);
                newIp = false;
            }

        } finally {
            if (urlConnection != null) {
                try {
                    // getInputStream can throw, for example after an error status. It is caught
                    // and ignored so that disconnect still runs.
                    inputStream = urlConnection.getInputStream();
                    inputStream.close();
                } catch (Throwable e) {
                }
                urlConnection.disconnect();
            }
        }
        return result;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }
}
