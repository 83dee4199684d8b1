/*
 * Runs one pass of the activation flow. It takes a cross-process lock named "appActive", records
 * the first-call time and sends the next-day retain report when it is due. It then sends the first
 * activation, or resends it with the device id if no activation carrying that id has succeeded
 * yet. Every decision reads preference timestamps through AppActiveManager, so init must have set
 * its context first.
 */
package com.qihoo.sdk.report.tasks;

import com.qihoo.sdk.report.Task;
import com.qihoo.sdk.report.storage.CommonUtil;
import com.qihoo.sdk.report.storage.LocalLock;
import com.qihoo.sdk.report.storage.ReportConfig;

public final class ActiveUploadTask extends Task {

    public ActiveUploadTask() {
        super(false);
    }

    @Override
    public void runTask() throws Throwable {
        // 并发锁定，防止多次上报
        LocalLock localLock = null;
        try {
            // The finally block releases and closes the lock on every exit, early returns
            // included; if obtain throws, localLock stays null and nothing is released.
            localLock = LocalLock.obtain(AppActiveManager.context, "appActive");
            // 加上了锁。防止并发执行。只有一个进程执行激活流程
            if (!localLock.tryLock()) {
                CommonUtil.logDebug("AppActiveManager", "app active is uploading  ");
                // Another process holds the lock and is already running this flow, so this run
                // does nothing.
                return;
            }

            // 记录激活打开时候的时间
            AppActiveManager.recordFirstCall();

            // 如果是第二天 重试上报方式
            try {
                // Retain errors are caught here so they never stop the activation steps below.
                if (AppActiveManager.checkRetainPeriod()) {
                    AppActiveManager.uploadRetain();
                }
            } catch (Throwable ignore) {
                CommonUtil.logError("AppActiveManager", "uploadReatin", ignore);
            }

            // 全新安装的流程第一次激活
            if (AppActiveManager.canUpload()) {
                // The return skips the device-id resend, because this first upload already waited
                // for the id.
                AppActiveManager.uploadWithDeviceId();
                return;
            } else {
                // 符合条件就尝试获取到imei上报一遍
                if (AppActiveManager.checkPeriodWithImei()) {
                    if (AppActiveManager.hasImei()) {
                        AppActiveManager.uploadActive(ReportConfig.activeImeiUrl);
                    } else {
                        CommonUtil.logDebug("AppActiveManager", "app active is not have ReadPhonePermissions");
                    }
                }
            }
        } finally {
            if (localLock != null) {
                localLock.unlock();
                localLock.close();
            }
        }
    }

}
