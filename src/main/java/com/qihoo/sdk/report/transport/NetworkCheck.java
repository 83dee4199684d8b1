package com.qihoo.sdk.report.transport;

import android.content.Context;

import com.qihoo.sdk.report.QHStatAgent;
import com.qihoo.sdk.report.Task;
import com.qihoo.sdk.report.dispatch.EventDispatcher;
import com.qihoo.sdk.report.storage.CommonUtil;
import com.qihoo.sdk.report.storage.EventBuilder;
import com.qihoo.sdk.report.storage.ReportConfig;
import com.qihoo.sdk.report.tasks.EventReporter;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONObject;

public final class NetworkCheck {

    /***
     * 检测上报数据的domain地址的网络是否正常
     */
    public static void uploadNetworkStatus(final Context context, final String url) {
        if (CommonUtil.isFlagSet(ReportConfig.getLogFlags(), 5)) {
            final Task task = new Task(true) {
                @Override
                public void doWork() throws Throwable {
                    JSONObject data = probeNetwork(context, url);
                    if (data == null) {
                        return;
                    }
                    EventDispatcher.dispatch(context, data, false, QHStatAgent.DataUploadLevel.L5);
                }
            };
            EventReporter.getExecutor(context).execute(task);
        }
    }

    /**
     * 设备环境检测和数据组装
     */
    public static JSONObject probeNetwork(final Context context, final String url) {
        // 设备联网状态检测
        boolean networkAvailable = false;
        String ip = null, ip0 = null, port0 = null, port360 = "1";
        try {
            networkAvailable = CommonUtil.isNetworkAvailable(context);
            // 数据上报地址端口可用检测
            URL url1 = new URL(url);
            ip0 = url1.getHost();
            InetSocketAddress socketAddress = new InetSocketAddress(url1.getHost(), 80);
            if (socketAddress.getAddress() != null) {
                ip = socketAddress.getAddress().getHostAddress();
                if (isPortOpen(url1.getHost())) {
                    port0 = "1";
                    // 上报地址端口可用时不检测360端口
                    port360 = null;
                } else {
                    port0 = "0";
                    // 端口检测互通
                    if (!isPortOpen("www.360.cn")) {
                        port360 = "0";
                    }
                }
            } else {
                if (!isPortOpen("www.360.cn")) {
                    port360 = "0";
                }
            }

        } catch (Throwable ex) {
            CommonUtil.logError("NetworkCheck", "", ex);
            if (!isPortOpen("www.360.cn")) {
                port360 = "0";
            }
            ip = "err";
        }

        CommonUtil.logDebug("NetworkCheck", "检测完成");
        try {
            final HashMap<String, Object> event = new HashMap<String, Object>();
            event.put("ip", ip);
            event.put("host", ip0);
            event.put("port", port0);
            event.put("port360", port360);
            // Network availability is passed as the event's nid (1 or 0). Null is returned if
            // building the event fails, and the task then dispatches nothing.
            return EventBuilder.build(context, "__DC_Network_Status__", null,
                    event, networkAvailable ? 1 : 0, null, null, System.currentTimeMillis());
        } catch (Throwable ex) {
            CommonUtil.logError("NetworkCheck", "", ex);
            return null;
        }
    }

    /**
     * 检测host的80端口连接状态
     */
    private static boolean isPortOpen(String host) {
        CommonUtil.logDebug("NetworkCheck", "开始检测端口:" + "host=" + host + ",port=" + 80);
        // Counts the port as open only if connect succeeds within 30 seconds. Any failure returns
        // false, and the socket is closed on both paths.
        Socket socket = new Socket();
        try {
            socket.setSoTimeout(30000);
            socket.connect(new InetSocketAddress(host, 80), 30000);
        } catch (Throwable ex) {
            CommonUtil.logError("NetworkCheck", "portCheck error", ex);
            return false;
        } finally {
            try {
                socket.close();
            } catch (Throwable ex) {
                CommonUtil.logError("NetworkCheck", "portCheck error", ex);
            }
        }
        return true;
    }

}
