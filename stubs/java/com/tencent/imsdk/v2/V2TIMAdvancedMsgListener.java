// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is not served: see V2TIMManager.
package com.tencent.imsdk.v2;

/** Told of each message delivered to the signed-in user. */
public abstract class V2TIMAdvancedMsgListener {
    /**
     * Only new messages are heard here; the SDK's listener also hears revoked messages and read
     * receipts.
     */
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
