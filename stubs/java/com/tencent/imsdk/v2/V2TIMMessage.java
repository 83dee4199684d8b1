// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is not served: see V2TIMManager.
package com.tencent.imsdk.v2;

/** One 1-to-1 message: its id, sender, receiver, send time (seconds) and custom payload. */
public class V2TIMMessage {
    String msgID;
    String sender;
    String userID;
    long timestamp;
    private final V2TIMCustomElem customElem;

    V2TIMMessage(byte[] data) {
        this.customElem = new V2TIMCustomElem(data);
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    /** The peer of a 1-to-1 message: the receiver for the sender, the sender for the receiver. */
    public String getUserID() {
        return userID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
