package com.qihoo.livecloud.settings;

/**
 * Codec switches from the cloud control: whether live hardware decoding (H.264, H.265) and
 * encoding (H.264) are on the enable list; 0 means not listed.
 */
public final class GPWebrtcSettings {
    private static final GPWebrtcSettings INSTANCE = new GPWebrtcSettings();

    private int enableLiveHwDecodeH264;
    private int enableLiveHwDecodeH265;
    private int enableLiveHwEncodeH264;

    private GPWebrtcSettings() {
    }

    public static GPWebrtcSettings getInstance() {
        return INSTANCE;
    }

    public int getEnableLiveHwDecodeH264() {
        return enableLiveHwDecodeH264;
    }

    public int getEnableLiveHwDecodeH265() {
        return enableLiveHwDecodeH265;
    }

    public int getEnableLiveHwEncodeH264() {
        return enableLiveHwEncodeH264;
    }
}
