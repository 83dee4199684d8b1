// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is not served: see V2TIMManager.
package com.tencent.imsdk.v2;

/** The payload of a custom message: the app's encoded chat message. */
public class V2TIMCustomElem {
    private final byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
