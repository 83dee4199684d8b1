/*
 * Loads settings from a file named config inside a given folder, decides which effect kind it
 * describes, and builds the list of image paths that callers cycle through. initWithLocalConfig
 * must run first. It calls doParse for the kind and raw JSON, stores the kind in mEffectType,
 * fills the matching config in mPelnotecInfo, and keeps only image paths whose files exist.
 * getImageUrl picks the list by mEffectType, and getPropertyImageUrl walks it round-robin through
 * the shared mUrlIndex counter.
 */
package com.welsatix.image;

import android.text.TextUtils;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.utils.MTStringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MTPelnotecInfoManager {
    private static final String TAG = "MTPelnotecInfoManager";
    /**
     * Owns both nested configs; initWithLocalConfig replaces the one matching the parsed kind, so
     * references taken earlier from the getters keep pointing at the old objects.
     */
    public MTPelnotecInfoBean mPelnotecInfo = new MTPelnotecInfoBean();

    public String mFolder;
    /**
     * Result of doParse: mType is one of the MTPelnotecInfoBean constants and mJson is the raw
     * config text.
     */
    public static class PelnotecConfigInfo {
        public int mType;
        public String mJson;
    };

    public MTPelnotecInfoBean.MTBasicPelnotecConfigBean getBasicPelnotecConfigBean() {
        return mPelnotecInfo.mBasicConfig;
    }

    public MTPelnotecInfoBean.MTPelnotec360Config getPelnotec360Config() {
        return mPelnotecInfo.mPelnotec360Config;
    }

    /**
     * Returns null for None and PelnotecSprite, and also before initWithLocalConfig has run.
     */
    public List<String> getImageUrl() {
        List<String> url = null;
        if (mEffectType == MTPelnotecInfoBean.BasicPelnotec) {
            MTPelnotecInfoBean.MTBasicPelnotecConfigBean config = mPelnotecInfo.mBasicConfig;
            if (config != null) {
                url = config.mImageUrl;
            }
        } else if (mEffectType == MTPelnotecInfoBean.PelnotecVR) {
            MTPelnotecInfoBean.MTPelnotec360Config config = mPelnotecInfo.mPelnotec360Config;
            if (config != null) {
                url = config.mImageUrl;
            }
        }
        return url;
    }

    public int mUrlIndex = 0;
    public String getPropertyImageUrl() {
        String url = null;
        List<String> urls = getImageUrl();
        // With 3 paths, successive calls return indexes 0, 1, 2, 0 and so on; initWithLocalConfig
        // does not reset the counter, and a null or empty list returns null and leaves mUrlIndex
        // unchanged.
        if (null != urls && !urls.isEmpty()) {
            url = urls.get((mUrlIndex++) % urls.size());
        }
        return url;
    }

    /**
     * Static and stateless: reads the config file, keeps its text, and derives the type; read and
     * JSON errors are swallowed and leave the type at None.
     */
    public static PelnotecConfigInfo doParse(String specPath) {
        PelnotecConfigInfo pelnotecConfigInfo = new PelnotecConfigInfo();
        String fullSpecPath = MTStringUtils.appendUrlString(specPath, "config");
        String content = "";
        try {
            // InputStreamReader without a charset decodes with the platform default charset.
            InputStreamReader isr = new InputStreamReader(new FileInputStream(fullSpecPath));
            BufferedReader br = new BufferedReader(isr);
            String mimeTypeLine = null;

            while ((mimeTypeLine = br.readLine()) != null) {
                content = content + mimeTypeLine;

            }
            br.close();
            isr.close();
        } catch (Exception e) {
        }
        // mJson keeps the raw text even when it is not valid JSON; initWithLocalConfig later
        // parses it again into a config class.
        pelnotecConfigInfo.mJson = content;
        int type = 0;
        try {
            JSONObject jsonStr = new JSONObject(content);
            // The config's "type" value maps to the effect constants; otherwise fall back to known keys
            if (jsonStr.has("type")) {
                type = jsonStr.optInt("type");
                // Raw 0 becomes BasicPelnotec (2), 1 becomes PelnotecSprite (1), 2 becomes
                // PelnotecVR (3), and anything else becomes None (0).
                if (type == 0) {
                    type = MTPelnotecInfoBean.BasicPelnotec;
                } else if (type == 1) {
                    type = MTPelnotecInfoBean.PelnotecSprite;
                } else if (type == 2) {
                    type = MTPelnotecInfoBean.PelnotecVR;
                } else {
                    type = MTPelnotecInfoBean.None;
                }
            }
            // Also reached when "type" held an unknown value, so the key check can still rescue
            // it. A "pelnotec_sprite" key wins over "basic_pelnotec" when both are present.
            if (type == MTPelnotecInfoBean.None) {
                // Also reached when there is no "type" key, since type starts at 0; this fallback
                // never yields PelnotecVR.
                if (jsonStr.has("pelnotec_sprite")) {
                    type = MTPelnotecInfoBean.PelnotecSprite;
                } else if (jsonStr.has("basic_pelnotec")) {
                    type = MTPelnotecInfoBean.BasicPelnotec;
                }
            }
        } catch (Exception e) {
        }
        // If the text was unreadable or not a JSON object, the JSONObject constructor threw and
        // the type is still None.
        pelnotecConfigInfo.mType = type;
        return pelnotecConfigInfo;
    }

    /**
     * Kind chosen by the latest initWithLocalConfig and read by getImageUrl; it is 0 (None) before
     * any call.
     */
    public int mEffectType;
    /**
     * Returns 0 when parsing finishes, including for None and PelnotecSprite, which load no config
     * here, and -65555 when building the matching config throws.
     */
    public int initWithLocalConfig(String specPath) {
        mFolder = specPath;
        PelnotecConfigInfo pelnotecConfigInfo = doParse(specPath);
        // Stored before the branch, so if the branch fails, mEffectType still names the kind while
        // its config may be null or partly filled.
        mEffectType = pelnotecConfigInfo.mType;
        if (pelnotecConfigInfo.mType == MTPelnotecInfoBean.BasicPelnotec) {
            try {
                mPelnotecInfo.mBasicConfig = mPelnotecInfo.new MTBasicPelnotecConfigBean();
                // Replaces the instance created just above; if fromJson returns null, mBasicConfig
                // stays null and getBasicPelnotecConfigBean returns null.
                mPelnotecInfo.mBasicConfig = MTJSONUtils.fromJson(pelnotecConfigInfo.mJson, MTPelnotecInfoBean.MTBasicPelnotecConfigBean.class);
                // A path list is built only when bg_pre is non-empty and framecount is positive;
                // otherwise mImageUrl stays as fromJson left it.
                if (null != mPelnotecInfo.mBasicConfig &&
                        !TextUtils.isEmpty(mPelnotecInfo.mBasicConfig.bg_pre) && mPelnotecInfo.mBasicConfig.framecount > 0) {
                    if (null == mPelnotecInfo.mBasicConfig.mImageUrl) {
                        mPelnotecInfo.mBasicConfig.mImageUrl = new ArrayList<String>();
                    }
                    // Example: bg_pre "bg_" and framecount 3 probe bg_0.png, bg_1.png and bg_2.png
                    // under mFolder; if only the first and last exist, two paths are added, in
                    // index order.
                    for (int i = 0; i < mPelnotecInfo.mBasicConfig.framecount; i++) {
                        String urlPath = mPelnotecInfo.mBasicConfig.bg_pre + i + ".png";
                        String fullUrl = MTStringUtils.appendUrlString(mFolder, urlPath);
                        if (!TextUtils.isEmpty(fullUrl)) {
                            File f = new File(fullUrl);
                            if (f.exists()) {
                                mPelnotecInfo.mBasicConfig.mImageUrl.add(fullUrl);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return -65555;
            }
        } else if (pelnotecConfigInfo.mType == MTPelnotecInfoBean.PelnotecVR) {
            try {
                mPelnotecInfo.mPelnotec360Config = mPelnotecInfo.new MTPelnotec360Config();
                // As in the basic branch, a null result from fromJson leaves mPelnotec360Config
                // null.
                mPelnotecInfo.mPelnotec360Config = MTJSONUtils.fromJson(pelnotecConfigInfo.mJson, MTPelnotecInfoBean.MTPelnotec360Config.class);
                if (null != mPelnotecInfo.mPelnotec360Config && !TextUtils.isEmpty(mPelnotecInfo.mPelnotec360Config.bg)) {
                    final String bgPath = MTStringUtils.appendUrlString(mFolder, mPelnotecInfo.mPelnotec360Config.bg);
                    File f = new File(bgPath);
                    // bgFullPath and the added list entry are set only when the background file
                    // exists; otherwise mImageUrl stays as fromJson left it.
                    if (f.exists()) {

                        mPelnotecInfo.mPelnotec360Config.bgFullPath = bgPath;
                        if (null == mPelnotecInfo.mPelnotec360Config.mImageUrl) {
                            mPelnotecInfo.mPelnotec360Config.mImageUrl = new ArrayList<String>();
                        }
                        mPelnotecInfo.mPelnotec360Config.mImageUrl.add(mPelnotecInfo.mPelnotec360Config.bgFullPath);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return -65555;
            }
        }
        return 0;
    }

    public MTPelnotecInfoManager() {
    }

    /**
     * Empty body: all fields, including mUrlIndex and the loaded configs, keep their values after
     * a call.
     */
    public void release() {


    }
}
