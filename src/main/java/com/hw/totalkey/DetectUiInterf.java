/*
 * UI-facing callbacks that also carry the index of the try that produced them.
 */
package com.hw.totalkey;

public interface DetectUiInterf {

    void onComplte(int nTry,int nKeyVal);
    void onErr(int nTry,int nErr);

}
