/*
 * Callback for one detection try: the key value on success, or an error code.
 */
package com.hw.totalkey;

public interface DetectListen {

    void onComplte(int nKeyVal);
    void onErr(int nErr);

}
