/*
 * Probes an upload host by sending a 50 KB multipart form upload and recording the outcome.
 * startSpeedTestFormUpload can open a stats session and fill in an upload report, then builds the
 * body and hands it to the inherited upload. The object registers itself as its own callback.
 * onSuccess or onFailed therefore marks the domain as normal or bad in the shared NetworkSpeedTest
 * and posts the report.
 */
package com.qihoo.livecloud.upload.formupload;

import com.qihoo.livecloud.network.HttpCallBack;
import com.qihoo.livecloud.network.LiveCloudHttpParam;
import com.qihoo.livecloud.tools.CloudControlManager;
import com.qihoo.livecloud.tools.Stats;
import com.qihoo.livecloud.upload.LiveCloudUploadConfig;
import com.qihoo.livecloud.upload.config.SDKUploadControl;
import com.qihoo.livecloud.upload.core.LiveCloudUploadManager;
import com.qihoo.livecloud.upload.net.LiveCloudUploadHttp;
import com.qihoo.livecloud.upload.net.NetworkSpeedTest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public class LiveCloudNetworkSpeedTest extends LiveCloudUploadHttp implements HttpCallBack {

    /**
     * Size of the test payload in bytes: 51200.
     */
    private final int TESTFILESIZE = 1024 * 50;
    private SDKUploadControl mUploadControl;
    private String domainURL;
    private String url;
    private LiveCloudUploadManager.UploadDot mUploadDot;


    public LiveCloudNetworkSpeedTest(String url, String domain, LiveCloudHttpParam httpParam) {
        super(url, httpParam);
        // Registering itself sends the upload result to this class's callbacks.
        this.setCallBack(this);
        domainURL = domain;
        this.url = url;
        mUploadControl = SDKUploadControl.fromJsonString(CloudControlManager.getInstance().getConfigJson());
        mUploadDot = new LiveCloudUploadManager.UploadDot();
    }

    @Override
    public void onSuccess(String Result) {
        NetworkSpeedTest.getInstance().putNormalDomain(domainURL);
        // Both callbacks report the same fields except the second argument, which is 0 here and
        // -998 on failure.
        mUploadDot.notifyUploadData(8, 0, -4, 0, TESTFILESIZE, url);
    }

    @Override
    public void onFailed(int errorCode, String errorInfo) {
        NetworkSpeedTest.getInstance().putBadDomain(domainURL);
        mUploadDot.notifyUploadData(8, -998, -4, 0, TESTFILESIZE, url);
    }

    @Override
    public void onProgressAdd(int add) {
    }

    public void startSpeedTestFormUpload(LiveCloudUploadConfig uploadConfig) {
        // With a null config the report setup and stats session are skipped, but the test upload
        // is still sent.
        if (uploadConfig != null) {
            mUploadDot.start();
            mUploadDot.setTotalBytes(TESTFILESIZE);
            mUploadDot.setSid(uploadConfig.getSid());
            String ip = getInetAddress(domainURL);
            mUploadDot.setDip(ip);
            Map<String, String> params = new HashMap<>();
            params.put("module", "upload");
            params.put("sdk_ver", LiveCloudUploadConfig.getSdkver());
            Stats.sessionStart(uploadConfig.getSid(), uploadConfig.getUid(), uploadConfig.getCid(), uploadConfig.getNet(), uploadConfig.getRid(),params);
        }
        // New Java arrays are zero-filled, so the payload is 51200 zero bytes.
        byte[] dataByte = new byte[TESTFILESIZE];
        try {
            // Exceptions are printed and swallowed here, not turned into a failure callback.
            super.upload(getSendData("TestSpeed", dataByte));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the data in a single multipart part named "file" between "--1a2b3c" boundary lines.
     * The request's Content-Type must declare that same boundary for a server to parse the body.
     * Returns null if writing fails.
     */
    private byte[] getSendData(String fileName, byte[] dataByte) {
        ByteArrayOutputStream mByteData = new ByteArrayOutputStream();
        try {
            mByteData.write("--1a2b3c\r\n".getBytes());
            mByteData.write("Content-Disposition: form-data; name=\"file\"; filename=\"".getBytes());
            mByteData.write(fileName.getBytes());
            mByteData.write("\"\r\n\r\n".getBytes());
            mByteData.write(dataByte);
            mByteData.write("\r\n".getBytes());
            mByteData.write("--1a2b3c--\r\n".getBytes());
            return mByteData.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                mByteData.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Resolves the host to its address text for the report. If the lookup fails, the domain string
     * itself is returned, trimmed.
     */
    private String getInetAddress(String domain) {
        String inetAds = domain;
        try {
            InetAddress addr = InetAddress.getByName(domain);
            inetAds = addr.getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return inetAds.trim();
    }
}
