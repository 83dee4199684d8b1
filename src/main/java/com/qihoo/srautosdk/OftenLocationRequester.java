/*
 * Fetches the frequently visited places for this device from the often-location service. Either
 * constructor must run first, because it initializes the shared QSRAutoService signer.
 * loadOftenLocations starts an OftenLocationThread with the hashed device id. That thread calls
 * fetch, which signs the URL, issues a GET through HttpClient and returns the body as text or
 * null.
 */
package com.qihoo.srautosdk;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.location2.ApiSigner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public final class OftenLocationRequester {
    private static boolean signEnabled = true;
    private static int timeoutMillis = 10000;
    private String baseUrl;
    private String cachedDeviceId;
    public Context context;

    public OftenLocationRequester(Context context) {
        this.baseUrl = "https://api.geo.example/oftenloc?key=";
        this.context = context.getApplicationContext();
        QSRAutoService.instanceSign.init(context);
    }

    public OftenLocationRequester(Context context, String appid, String appkey) {
        this.baseUrl = "https://api.geo.example/oftenloc?key=";
        this.context = context.getApplicationContext();
        QSRAutoService.instanceSign.initWithKeys(context, appid, appkey);
    }

    /**
     * Caches the MD5 of the telephony device id. A null id on API 28 or later caches an empty
     * string so the lookup is not repeated. On older versions, or when the lookup throws, the
     * cache stays null and the next call retries.
     */
    private String getDeviceId2() {
        if (this.cachedDeviceId == null) {
            try {
                String deviceId = ((TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                if (deviceId != null) {
                    this.cachedDeviceId = ApiSigner.md5(deviceId);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    this.cachedDeviceId = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this.cachedDeviceId;
    }

    public static String getBaseUrl(OftenLocationRequester requester) {
        return requester.baseUrl;
    }

    /**
     * Lines are joined without separators, so newlines are dropped; closing is left to the
     * response's close().
     */
    private static String readStream(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        StringBuffer stringBuffer = new StringBuffer();
        while (true) {
            String line = bufferedReader.readLine();
            if (line == null) {
                break;
            }
            stringBuffer.append(line);
        }
        return stringBuffer.toString();
    }

    public final String fetch(String url) {
        String rev = null;
        HttpClient.HttpResponse httpResponse = null;
        int[] results;
        StringBuffer responseHeaders;
        // signEnabled is never changed in this class, so every request is signed.
        if (signEnabled) {
            url = QSRAutoService.instanceSign.signUrl(url);
        }

        if (QSRAutoService.instanceSign.isEnabled()) {
            System.out.println("oftenloc req:" + url);
        }

        try {
            responseHeaders = new StringBuffer();
            results = new int[1];
            // Sends a GET without body or extra headers, with a 10-second timeout and up to three
            // redirects.
            httpResponse = HttpClient.httpRequest(url, false, null, "", timeoutMillis, results, responseHeaders, 3, "GET");

            if (httpResponse == null)
                return null;

            rev =readStream(httpResponse.inputStream);
            if (QSRAutoService.instanceSign.isEnabled()) {
                System.out.println("oftenloc res:" + rev);
            }
            return rev;
        } catch (Throwable e) {
            e.printStackTrace();
            Log.d("req", url);
        } finally {
            if (httpResponse != null) {
                httpResponse.close();
            }
        }
        return null;
    }

    public final void loadOftenLocations(Handler handler, Callback callback) {
        // The id is appended right after the base URL as the value of its key parameter.
        String deviceId = getDeviceId2();
        new OftenLocationThread(this, deviceId, handler, callback).start();
    }

    public interface Callback {
        void onResult(List<OftenLocationModel.OftenLocation> locations, String profile);
    }
}
