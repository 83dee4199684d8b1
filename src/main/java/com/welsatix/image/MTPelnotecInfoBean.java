/*
 * Holds parsed settings for two effect variants, one nested config object for each, plus int
 * constants that label the effect kind.
 */
package com.welsatix.image;

import com.welsatix.utils.MTColor;

import java.util.List;

public class MTPelnotecInfoBean {

    private static final String TAG = "MTFaceUInfoBean";
    /**
     * These constant values differ from the raw numbers in a config file;
     * MTPelnotecInfoManager.doParse translates between them.
     */
    public static final int None = 0;
    public static final int PelnotecSprite = 1;
    public static final int BasicPelnotec = 2;
    public static final int PelnotecVR = 3;

    public MTBasicPelnotecConfigBean mBasicConfig = new MTBasicPelnotecConfigBean();
    public MTPelnotec360Config mPelnotec360Config = new MTPelnotec360Config();
    public int mEffectType;

    /**
     * Non-static inner class, so creating one needs an enclosing bean, as in bean.new
     * MTBasicPelnotecConfigBean(); type starts at -1.
     */
    public class MTBasicPelnotecConfigBean {
        public int type = -1;
        public String bg_pre;
        public int framecount;
        public int skip_count;
        public int stroke_size;
        public MTColor outline_color;
        public MTColor mask_color;
        public List<String> mImageUrl;
    }

    public class MTPelnotec360Config {
        public int type;
        public String bg;
        public String bgFullPath;
        public List<String> mImageUrl;
    }
}
