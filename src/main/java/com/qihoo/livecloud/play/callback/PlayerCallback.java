package com.qihoo.livecloud.play.callback;

/**
 * What the native player engine reports about one player (its id comes first).
 */
public interface PlayerCallback {
    long onPacketCallBack(long playerId, long size, long mediaType);

    void onMessage(long playerId, int what, int arg1, int arg2, int arg3, long obj, long pts);

    void onPlayerMsg(long playerId, int command, long para1, long para2, int user);

    void onSeiMeta(long playerId, long type, byte[] data, int size);

    void onCustomizeSeiMeta(long playerId, byte[] uuid, byte[] data);

    void onUpdateStatus(long playerId, int vbps, int abps, int vfps, int afps, int fps, int ds,
            int netRttMilliSecond, int netJitter, int netLostRate);

    void onUpdateGPPlayState(long playerId, long netType, long bufferVideoTime, long bufferAudioTime);

    void onUserDefineData(long playerId, byte[] data, int dataSize);
}
