// Stand-in for the OpenInstall SDK (see com.fm.openinstall.OpenInstall): a failed attribution.
package com.fm.openinstall.model;

public class Error {
    public int errorCode;
    public String errorMsg;
}
