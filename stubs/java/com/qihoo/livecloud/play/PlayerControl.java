// Stand-in for the video SDK's native player engine (com.qihoo.livecloud.play.PlayerControl, a
// JNI bridge into the player library). No engine is here: opening a player gives id 0 (could not
// be opened), and the other calls keep the values they are given or answer 0.
package com.qihoo.livecloud.play;

import android.content.Context;
import android.view.Surface;

import com.qihoo.livecloud.config.PlayerSettings;
import com.qihoo.livecloud.play.callback.PlayerCallback;
import com.qihoo.videocloud.model.MediaInformation;

import java.nio.ByteBuffer;
import java.util.Map;

public class PlayerControl {
    private PlayerCallback callback;
    private long playerId;
    private boolean mute;
    private float volume = 1.0f;
    private float playBackRate = 1.0f;

    public static String getNativeVersion() {
        return "";
    }

    public static void setAppContext(Context context) {
    }

    public void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public long openLivePlayer(int type, int flag, int hevc, Map<String, Object> relayParams) {
        return 0L;
    }

    public long openHls(String url, int type, long seekTo, boolean autoPlay, int accurate) {
        return 0L;
    }

    public long openVideoUrl(String url) {
        return 0L;
    }

    public int startLive(Map<String, Object> params) {
        return -1;
    }

    public void close(int forceStop) {
        playerId = 0L;
    }

    public int pause(int flag) {
        return -1;
    }

    public int seekTo(long position, boolean accurate) {
        return -1;
    }

    public void setSurface(String from, long id, Surface surface) {
    }

    public void addToGroup(int group) {
    }

    public void setSid(String sid) {
    }

    public void setCid(String cid) {
    }

    public void setUid(String uid) {
    }

    public void setSN(String sn) {
    }

    public void setStreamType(int type) {
    }

    public void setTransport(int protocol) {
    }

    public void setPlayMode(int mode) {
    }

    public void setInBackground(boolean inBackground) {
    }

    public void playerSetting(PlayerSettings settings) {
    }

    public void setDecryptKey(long id, String key, int type) {
    }

    public void setHttpHeader(long id, String header) {
    }

    public void setReferer(long id, String referer) {
    }

    public void setPreviewDuration(long id, int millis) {
    }

    public void enableAnalyzeSei(long id, int enable) {
    }

    public void enableBufferingLogic(long id, int enable) {
    }

    public void setUseHwDecoderPriority(int hwDecode, int hwDecodeType, String packageName) {
    }

    public void setUseQy265dec(long id, int flag) {
    }

    public int getUseQy265dec(long id) {
        return 0;
    }

    public void setUseLent265dec(long id, int flag) {
    }

    public void setUseLent265SoPath(long id, String path) {
    }

    public int getUseLent265dec(long id) {
        return 0;
    }

    public int getUseHwDecoder() {
        return 0;
    }

    public String getHwDecoderName() {
        return "";
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public int getAudioVolumeHeight() {
        return 0;
    }

    public void setPlayBackRate(float rate) {
        this.playBackRate = rate;
    }

    public int playSound() {
        return -1;
    }

    public long getPosition() {
        return 0L;
    }

    public long getcurrentstreamtime() {
        return 0L;
    }

    public long getCacheDuration() {
        return 0L;
    }

    public int getAVSync(long id) {
        return 0;
    }

    public int getAudioInfo(long id, AudioInfo info) {
        return -1;
    }

    public int getMediaInformation(long id, MediaInformation info) {
        return -1;
    }

    public int stopCache(long[] stopTimestamp, int flag) {
        return -1;
    }

    public int resumeCache() {
        return -1;
    }

    public int writeStream(long uuid, int type, long pts, int dts, long size, long tagTime, int isKeyFrame,
            long pos) {
        return -1;
    }

    public int initRecorder(String path, String format, RecordConfig config) {
        return -1;
    }

    public int startRecorder() {
        return -1;
    }

    public int stopRecorder() {
        return -1;
    }

    public int startRecordAAC(ByteBuffer buffer, int size, long time) {
        return -1;
    }

    public int stopRecordAAC() {
        return -1;
    }
}
