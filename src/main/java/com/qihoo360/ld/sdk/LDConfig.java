/*
 * A fluent settings object whose setters change one flag and return this, so calls can be chained
 * before the object is passed on. The getters expose the same fields. Defaults are safe mode off,
 * process lock on, the MSA flag on, Android ID and OAID allowed in safe mode, OAID by MSA off, and
 * certificate checking off. The certificate set starts with one built-in entry.
 */
package com.qihoo360.ld.sdk;

import android.net.Uri;
import android.util.Base64;

import com.qihoo360.ld.sdk.util.LdLogger;

import java.util.HashSet;
import java.util.Set;

public class LDConfig {


    public String appKey;
    public boolean safeModeEnabled = false;
    public boolean fileLockEnabled = true;
    public boolean msaSdkEnabled = true;
    public boolean androidIdInSafeMode = true;
    public boolean androidIdAlwaysDisabled = false;
    public boolean oaidDisabled = false;
    public boolean oaidInSafeMode = true;
    public boolean oaidByMsaSdk = false;
    public boolean sslCertCheck = false;
    public String controlUrl;
    /**
     * Starts with one default entry, and setSSLAuthCerts adds to it. The set is returned live by
     * getAuthCertSet.
     */
    public Set<String> authCertSet = new HashSet<>();

    public LDConfig() {
        // 添加默认证书
        String keyB64 = "YzdmNTQ2ZjBjNzZjOWEwZGE5OTkyZTk4ODRlNjI0OGI3Y2EyYmI2YWRlODM4YmQ3YTAzYThjNDFlZTJhMzA2NA==";
        // The constant is decoded as Base64 with NO_WRAP, so the decoded text is stored without
        // line breaks.
        String defaultCert = new String(Base64.decode(keyB64, Base64.NO_WRAP));
        authCertSet.add(defaultCert);
    }


    /**
     * 关闭进程锁
     */
    public LDConfig disableProcessLock() {
        fileLockEnabled = false;
        return this;
    }

    /**
     * 关闭安全模式
     */
    public LDConfig disableSafeMode() {
        // Safe mode is already off by default, so this only undoes an earlier enableSafeMode.
        safeModeEnabled = false;
        return this;
    }

    /**
     * 开启安全模式
     */
    public LDConfig enableSafeMode() {
        safeModeEnabled = true;
        return this;
    }

    /**
     * 关闭msa sdk功能
     */
    @Deprecated
    public LDConfig disableMsaSdk() {
        msaSdkEnabled = false;
        return this;
    }

    /**
     * 关闭android id 获取
     */
    public LDConfig disableAndroidIdAlways() {
        androidIdAlwaysDisabled = true;
        return this;
    }

    /**
     * 关闭安全模式下的android id 获取
     */
    public LDConfig disableAndroidIdInSafeMode() {
        androidIdInSafeMode = false;
        return this;
    }

    /**
     * 关闭所有的 OAID 获取
     */
    public LDConfig disableOAID() {
        oaidDisabled = true;
        return this;
    }


    /**
     * 关闭安全模式下的 OAID 获取
     */
    public LDConfig disableOaidInSafeMode() {
        oaidInSafeMode = false;
        return this;
    }

    public LDConfig enableLog() {
        // Switches logging on for the static logger used by the whole SDK, not just for this
        // configuration object.
        LdLogger.enabled = true;
        return this;
    }

    /**
     * 开启使用MSA获取oaid
     */
    public LDConfig enableOaidByMsaSdk() {
        oaidByMsaSdk = true;
        return this;
    }

    public LDConfig setSSLAuthCerts(Set<String> certs) {
        if (certs != null) {
            // Entries are added, not replaced. A null set or null entries are skipped, and each
            // added entry is lowercased.
            for (String c : certs) {
                if (c != null) {
                    authCertSet.add(c.toLowerCase());
                }
            }
        }
        return this;
    }

    public LDConfig enableSSLCertCheck() {
        sslCertCheck = true;
        return this;
    }

    public LDConfig setControlURL(String controlURL) {
        String scheme = Uri.parse(controlURL).getScheme();
        // Accepts any scheme that starts with "http", which includes both http and https. A
        // rejected URL keeps the previous controlUrl and only logs an error.
        if (scheme != null && scheme.startsWith("http")) {
            this.controlUrl = controlURL;
            LdLogger.debug("set setControlURL: " + controlURL);
        } else {
            LdLogger.error("修改SDK云控地址失败，格式应为：" + "http(s)://xxx.xxx.xx");
        }
        return this;
    }

    public LDConfig setAppkey(String appkey) {
        this.appKey = appkey;
        return this;
    }

    public String getControlUrl() {
        return controlUrl;
    }

    public String getAppkey() {
        return appKey;
    }

    public boolean isEnableSafeMode() {
        return safeModeEnabled;
    }

    public boolean isEnableFileLock() {
        return fileLockEnabled;
    }

    public boolean isEnableMsaSdk() {
        return msaSdkEnabled;
    }

    public boolean isDisableAndroidIdAlways() {
        return androidIdAlwaysDisabled;
    }

    public boolean isEnableAndroidIdInSafeMode() {
        return androidIdInSafeMode;
    }

    public boolean isDisableOAID() {
        return oaidDisabled;
    }

    public boolean isEnableOaidInSafeMode() {
        return oaidInSafeMode;
    }

    public boolean isEnableOaidByMsaSdk() {
        return oaidByMsaSdk;
    }

    public boolean isEnableSSLCertCheck() {
        return sslCertCheck;
    }


    public Set<String> getAuthCertSet() {
        // Returns the mutable set itself, so changes made by callers affect this configuration.
        return authCertSet;
    }
}
