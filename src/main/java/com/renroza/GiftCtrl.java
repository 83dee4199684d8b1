/*
 * Wraps an MTImageManager loaded from one config and gates its frames by time and by m_bEnded.
 * Each getPropertyImage asks the gift manager for the frame URL due at that time, then loads it
 * through getImageFromLocal. A loaded frame becomes the current GiftInfo. Reaching the window end
 * routes through set_gift_end, which flags the gift manager and then the listener. m_bEnded makes
 * that happen once per successful load.
 */
package com.renroza;

import com.ralrito.utils.LogDebug;
import com.welsatix.image.MTGiftInfoManager;
import com.welsatix.image.MTImageManager;

/**
 * One gift animation for the effect pass (BaseProcEffectEx): parseLocalConfig loads the gift's
 * config and frames, getPropertyImage gives the frame due at a wall-clock time inside the time
 * window set_gift_time gives (open when 0), and set_gift_end, or the end of the window, ends it:
 * no frame follows and the listener hears onGiftEnd once. Image properties are those of the
 * gift's first image entry.
 */
public class GiftCtrl {
    private static final String TAG = "GiftCtrl";

    /** The frame drawn last. */
    public class GiftInfo {
        public String m_szConfig;
        public String m_szUrl;
        public long m_lTime;
    }

    private final MTImageManager m_images = new MTImageManager();
    private GiftInterf m_listen = null;
    private String m_szConfig = null;
    private long m_lBegin = 0;
    private long m_lEnd = 0;
    /**
     * Stays true until a load succeeds, so nothing is drawn before parseLocalConfig, and
     * set_gift_end returns -1 until then.
     */
    private boolean m_bEnded = true;
    private GiftInfo m_cur = null;

    /**
     * Returns the image manager's result for taking the listener. Errors reach whatever m_listen
     * holds when they fire, so a later setListen redirects them.
     */
    public int setListen(GiftInterf listen) {
        m_listen = listen;
        return m_images.setImageManagerListener(new MTImageManager.ImageManagerListener() {
            @Override
            public void onError(int err, String msg) {
                LogDebug.e(TAG, "gift image err " + err + " " + msg);
                if (m_listen != null) {
                    m_listen.onGiftErr(err);
                }
            }
        });
    }

    /** Loads the gift at config (a local file; a gift that came over the network is first saved). */
    public int parseLocalConfig(String config, boolean bIsHttp) {
        LogDebug.i(TAG, "gift config " + config + " http " + bIsHttp);
        m_cur = null;
        m_lBegin = 0;
        m_lEnd = 0;
        int ret = m_images.initWithGiftInfo(config, false);
        m_szConfig = config;
        // A nonzero ret leaves the gift ended: getPropertyImage gives null and set_gift_end gives
        // -1.
        m_bEnded = ret != 0;
        return ret;
    }

    /** The window the gift shows in; returns its length (0 when open-ended). */
    public long set_gift_time(long beginTime, long endTime) {
        m_lBegin = beginTime;
        m_lEnd = endTime;
        // For example, 1000 to 4000 returns 3000. Equal or reversed bounds return 0, yet they are
        // still stored and still gate getPropertyImage.
        return endTime > beginTime ? endTime - beginTime : 0L;
    }

    public int set_gift_end() {
        if (m_bEnded) {
            return -1;
        }
        // Set before the callbacks, so an onGiftEnd that calls set_gift_end again gets -1 instead
        // of a second notice.
        m_bEnded = true;
        MTGiftInfoManager gift = m_images.getGiftInfoManager();
        if (gift != null) {
            gift.setEndOfFlag();
        }
        if (m_listen != null) {
            m_listen.onGiftEnd();
        }
        return 0;
    }

    /** The frame due at time (ms), or null when none is. */
    public MTImageManager.MTImageInfo getPropertyImage(long time) {
        // A bound of 0 leaves that side open. For example, with begin 1000, time 999 gives null
        // and 1000 goes on.
        if (m_bEnded || (m_lBegin > 0 && time < m_lBegin)) {
            return null;
        }
        // The end bound is exclusive: a time equal to m_lEnd already ends the gift.
        if (m_lEnd > 0 && time >= m_lEnd) {
            set_gift_end();
            return null;
        }
        MTGiftInfoManager gift = m_images.getGiftInfoManager();
        String url = gift == null ? null : gift.getPropertyImageUrl(time);
        // A null URL means no frame is due; m_cur keeps the frame drawn before.
        if (url == null) {
            return null;
        }
        MTImageManager.MTImageInfo image = m_images.getImageFromLocal(url);
        // m_cur changes only when the local image loaded.
        if (image != null) {
            GiftInfo info = new GiftInfo();
            info.m_szConfig = m_szConfig;
            info.m_szUrl = url;
            info.m_lTime = time;
            m_cur = info;
        }
        return image;
    }

    public GiftInfo getCurDrawGiftInfo() {
        return m_cur;
    }

    /**
     * These getters read image entry 0 and return 0 while there is no gift manager.
     */
    public int getGiftImageWidth() {
        MTGiftInfoManager gift = m_images.getGiftInfoManager();
        return gift == null ? 0 : gift.getGiftImageWidth(0);
    }

    public int getGiftImageHeight() {
        MTGiftInfoManager gift = m_images.getGiftInfoManager();
        return gift == null ? 0 : gift.getGiftImageHeight(0);
    }

    public int getGiftInverse() {
        MTGiftInfoManager gift = m_images.getGiftInfoManager();
        return gift == null ? 0 : gift.getGiftImageInverse(0);
    }

    public int getGiftImageType() {
        MTGiftInfoManager gift = m_images.getGiftInfoManager();
        return gift == null ? 0 : gift.getGiftImageType(0);
    }

    public double getGiftImageStartY() {
        MTGiftInfoManager gift = m_images.getGiftInfoManager();
        return gift == null ? 0 : gift.getGiftImageStartY(0);
    }

    public double getGiftImageLandscapeStartY() {
        MTGiftInfoManager gift = m_images.getGiftInfoManager();
        return gift == null ? 0 : gift.getGiftLandscapeStartY(0);
    }

    public double getGiftImagePortraitStartY() {
        MTGiftInfoManager gift = m_images.getGiftInfoManager();
        return gift == null ? 0 : gift.getGiftPortraitStartY(0);
    }
}
