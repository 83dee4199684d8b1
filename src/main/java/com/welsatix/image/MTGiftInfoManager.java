/*
 * Loads a gift animation description from a JSON config in a folder, lays each image's animation
 * segments out on a timeline of per-frame PNG paths, and serves those frames either by elapsed
 * clock time or as a sequential stream. initWithLocalConfig reads the file, parseJson fills
 * m_GiftImageList with GiftImageInfo entries holding GiftAnimation segments, and
 * buildAnimationImageList assigns each segment a time window and creates its MTAnimationItem
 * frames. getPropertyImageUrl maps a clock value onto that timeline, while getNextImageUrl walks
 * the same frames with its own cursor fields. setRepeatFlags must come before initialisation to
 * affect the timeline, and clear resets the data and playback state for another load.
 */
package com.welsatix.image;

import android.util.JsonReader;
import android.util.Log;

import com.welsatix.utils.MTFileUtils;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTStringUtils;
import com.welsatix.utils.MTUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MTGiftInfoManager {
    private final static String TAG = "MTGiftInfoManager";
    /**
     * Top-level list of images in config order. Parsing appends to it, so it must be cleared
     * before another config is loaded; only release sets it to null.
     */
    private List<GiftImageInfo> m_GiftImageList = null;
    /**
     * Folder passed to an init method; it prefixes every frame path built in
     * buildAnimationImageList.
     */
    private String m_GiftFolder = "";

    /**
     * Clock value of the first getPropertyImageUrl call, which later calls are measured against.
     * The int literal 0x80000000 is Integer.MIN_VALUE widened to long and marks that no origin has
     * been captured yet.
     */
    private long m_GiftBeginTime = 0x80000000;
    /**
     * Once setEndOfFlag sets this, getPropertyImageUrl returns null until clear resets it.
     */
    private boolean m_EndOfFlags = false;
    /**
     * When false, buildAnimationImageList plays every segment once on the timeline, whatever its
     * configured repeatNum is.
     */
    public boolean m_IsRepeatFlag=false;

    public MTGiftInfoManager() {
        m_GiftImageList = new ArrayList<>();
    }

    /**
     * Empties and nulls every frame list and segment list before emptying the image list. It then
     * resets the clock origin, the end flag, the repeat flag and the sequential cursors.
     * mRepeatTimes is not reset, so a limit set by setRepeatTimes carries over to the next load.
     */
    public void clear() {
        if (m_GiftImageList != null) {
            for (int imageIndex = 0; imageIndex < m_GiftImageList.size(); imageIndex++) {
                GiftImageInfo imageInfo = m_GiftImageList.get(imageIndex);
                if (imageInfo != null) {
                    List<GiftAnimation> animationList = imageInfo.m_GiftAnimList;
                    if (animationList != null) {
                        for (GiftAnimation animation : animationList) {
                            if (animation != null) {
                                List<MTAnimationItem> animationItemList = animation.m_AnimItems;
                                if (animationItemList != null) {
                                    animationItemList.clear();
                                    animation.m_AnimItems = null;
                                }
                            }
                        }

                        imageInfo.m_GiftAnimList.clear();
                        imageInfo.m_GiftAnimList = null;
                    }
                }
            }

            m_GiftImageList.clear();
        }

        m_GiftFolder = "";
        m_GiftBeginTime = 0x80000000;
        m_EndOfFlags = false;
        m_IsRepeatFlag=false;
        // The cursors must return to zero, otherwise getNextImageUrl would resume at indices that
        // may not exist in the next config.
        mCurrentImageInfoIndex = 0;
        mCurrentAnimationIndex = 0;
        mCurrentAnimationItemIndex = 0;
        mCurrentImageInfoRepeat = 0;
        mCurrentAnimationRepeat = 0;
    }

    public String getGiftFolder() {
        return m_GiftFolder;
    }

    /**
     * Like the other per-index getters here, an index at or past the end yields 0 instead of
     * throwing. Only the upper bound is checked, so a negative index reaches List.get and throws
     * IndexOutOfBoundsException.
     */
    public int getGiftImageHeight(int index) {
        if (index >= m_GiftImageList.size()) {
            return 0;
        }

        GiftImageInfo imageInfo = m_GiftImageList.get(index);
        if (imageInfo != null) {
            return imageInfo.m_ImageHeight;
        } else {
            return 0;
        }
    }

    public int getGiftImageInverse(int index) {
        if (index >= m_GiftImageList.size())
            return 0;

        GiftImageInfo imageInfo = m_GiftImageList.get(index);
        if (imageInfo != null) {
            return imageInfo.m_Inverse;
        } else {
            return 0;
        }
    }

    public int getGiftImageNum() {
        return m_GiftImageList.size();
    }

    public double getGiftImageStartY(int index) {
        if (index >= m_GiftImageList.size())
            return 0.0;

        GiftImageInfo imageInfo = m_GiftImageList.get(index);
        if (imageInfo != null) {
            return imageInfo.m_GiftStartY;
        } else {
            return 0.0;
        }
    }

    public int getGiftImageType(int index) {
        if (index >= m_GiftImageList.size()) {
            return 0;
        }

        GiftImageInfo imageInfo = m_GiftImageList.get(index);
        if (imageInfo != null) {
            return imageInfo.m_GiftType;
        } else {
            return 0;
        }
    }

    public int getGiftImageWidth(int index) {
        if (index >= m_GiftImageList.size()) {
            return 0;
        }

        GiftImageInfo imageInfo = m_GiftImageList.get(index);
        if (imageInfo != null) {
            return imageInfo.m_ImageWidth;
        } else {
            return 0;
        }
    }

    /**
     * Orientation-specific values come straight from the config and stay 0 when the key was
     * absent.
     */
    public double getGiftLandscapeStartY(int index) {
        if (index >= m_GiftImageList.size()) {
            return 0.0;
        }

        GiftImageInfo imageInfo = m_GiftImageList.get(index);
        if (imageInfo != null) {
            return imageInfo.m_GiftLandscapeStartY;
        } else {
            return 0;
        }
    }

    public double getGiftPortraitStartY(int index) {
        if (index >= m_GiftImageList.size()) {
            return 0.0;
        }

        GiftImageInfo imageInfo = m_GiftImageList.get(index);
        if (imageInfo != null) {
            return imageInfo.m_GiftPortraitStartY;
        } else {
            return 0;
        }
    }

    // if error, return 0
    public int getImageDurationInMS() {
        // Sums every image's animationDuration, already in milliseconds, and divides by the count
        // of frames with repeats included. Example: one image with animationDuration 2000 and one
        // segment of 10 frames with repeatNum 2 gives 2000 / 20 = 100. It needs
        // buildAnimationImageList to have filled m_AnimItems and every image to have a segment
        // list.
        int totalPng = 0;
        double totalDuration = 0.0;
        int numOfImgInfo = m_GiftImageList.size();

        for (int imageIndex = 0; imageIndex < numOfImgInfo; imageIndex++) {
            GiftImageInfo imgInfo = m_GiftImageList.get(imageIndex);
            totalDuration += imgInfo.m_AnimationDuration;

            int numOfAnimation = imgInfo.m_GiftAnimList.size();
            for (int animationIndex = 0; animationIndex < numOfAnimation; animationIndex++) {
                GiftAnimation animation = imgInfo.m_GiftAnimList.get(animationIndex);
                totalPng += animation.m_RepeatNum * animation.m_AnimItems.size();
            }
        }

        // With no frames, 0 is returned instead of casting an infinite or NaN double quotient;
        // otherwise the quotient is truncated toward zero.
        return 0 == totalPng ? 0 : (int) (totalDuration / totalPng);
    }

    /**
     * Collects each frame path once, in image, segment and frame order; repeats are not expanded,
     * unlike in getNextImageUrl. Entries rejected by MTUtils.isValidString are dropped, and images
     * or segments without lists contribute nothing.
     */
    public List<String> getImageUrlList() {
        List<String> urlList = new ArrayList<>();
        for (GiftImageInfo imageInfo : m_GiftImageList) {
            List<GiftAnimation> animationList = imageInfo.m_GiftAnimList;
            if (animationList != null) {
                for (GiftAnimation animation : animationList) {
                    List<MTAnimationItem> animationItemList = animation.m_AnimItems;
                    if (animationItemList != null) {
                        for (MTAnimationItem item : animationItemList) {
                            if (MTUtils.isValidString(item.m_Url)) {
                                urlList.add(item.m_Url);
                            }
                        }
                    }
                }
            }
        }

        return urlList;
    }

    /**
     * Cursor state for getNextImageUrl: image, segment and frame positions, plus how often the
     * current segment and the whole image list have been played. mRepeatTimes caps whole-list
     * passes, and 0 means no cap.
     */
    private int mCurrentImageInfoIndex = 0;
    private int mCurrentAnimationIndex = 0;
    private int mCurrentAnimationItemIndex = 0;
    private int mCurrentImageInfoRepeat = 0;
    private int mCurrentAnimationRepeat = 0;
    private int mRepeatTimes = 0;

    /**
     * Returns the frame at the cursor, then advances the cursor like an odometer: frame, then
     * segment repeat, then segment, then image, then whole-list pass. Example: one image with one
     * segment of frames A,B, repeatNum 2 and mRepeatTimes 0 yields A,B,A,B,A,B and so on without
     * end. With mRepeatTimes 1 it yields A,B,A,B and then null. Needs m_AnimItems built and
     * non-empty.
     */
    public String getNextImageUrl() {
        if (mCurrentImageInfoIndex >= m_GiftImageList.size())
            return null;
        GiftImageInfo imageInfo = m_GiftImageList.get(mCurrentImageInfoIndex);
        GiftAnimation animation = imageInfo.m_GiftAnimList.get(mCurrentAnimationIndex);
        String url = animation.m_AnimItems.get(mCurrentAnimationItemIndex).m_Url;

        // The cursor advances only after the URL is read, so the value returned is the frame that
        // was current on entry.
        ++mCurrentAnimationItemIndex;
        if (mCurrentAnimationItemIndex < animation.m_AnimItems.size())
            return url;

        mCurrentAnimationItemIndex = 0;
        ++mCurrentAnimationRepeat;
        if (mCurrentAnimationRepeat < animation.m_RepeatNum)
            return url;

        mCurrentAnimationRepeat = 0;
        ++mCurrentAnimationIndex;

        if (mCurrentAnimationIndex < imageInfo.m_GiftAnimList.size())
            return url;

        mCurrentAnimationIndex = 0;
        ++mCurrentImageInfoIndex;
        if (mCurrentImageInfoIndex < m_GiftImageList.size())
            return url;
        // The pre-increment counts a finished pass only when a limit is set. Reaching the limit
        // returns without rewinding, which leaves the image cursor at the end so every later call
        // returns null at the guard above.
        if (0 != mRepeatTimes && ++mCurrentImageInfoRepeat >= mRepeatTimes)
            return url;
        // With no limit, or a limit not yet reached, rewind to the first image for another pass.
        mCurrentImageInfoIndex = 0;

        return url;
    }

    /**
     * Maps an absolute clock value to a frame path, measured from the origin captured on the first
     * call. getPropertyAnimation picks the segment, and the offset inside it is folded by the
     * segment's single-play duration so repeats reuse the same frames. The frame is first
     * estimated by dividing by the first frame's length, then confirmed with comparePropertyTime.
     * Returns null when nothing matches, after setEndOfFlag, or for an empty list.
     */
    public String getPropertyImageUrl(long propertyTimeMS) {
        String url = null;
        if (m_GiftImageList.isEmpty() || m_EndOfFlags) {
            return url;
        }

        // The origin is captured once; clear restores the marker so a reloaded gift starts timing
        // from its next call.
        if (0x80000000 == m_GiftBeginTime) {
            m_GiftBeginTime = propertyTimeMS;
        }

        long propertyTime = propertyTimeMS - m_GiftBeginTime;
        GiftAnimation animation = getPropertyAnimation(propertyTime);
        if (null == animation || null == animation.m_AnimItems || animation.m_AnimItems.isEmpty()) {

            MTLog.i(TAG, "property time:" + propertyTime + " have no gift");
            return url;
        }

        MTAnimationItem firstAnimationItem = animation.m_AnimItems.get(0);
        // Example: a segment starting at 0 with duration 1000, frames 1..10 of 100 each and two
        // plays. Relative time 1250 gives 1250 % 1000 = 250, so cur is 250, the index is 250 / 100
        // = 2 and the frame number is 1 + 2 = 3. The cast to long drops any fraction before the
        // value is stored as a double.
        double tmpPropertyTime = (long) ((propertyTime - animation.m_CtrlStartTime) % animation.m_Duration);
        long curPropertyTime = (long) (animation.m_CtrlStartTime + tmpPropertyTime);
        long animationIndex = (long) (tmpPropertyTime / firstAnimationItem.m_Durtion);
        long frameIndex = animation.m_From + animationIndex;

        if(frameIndex > animation.m_End || animationIndex >= animation.m_AnimItems.size()){
            MTLog.i(TAG, "gift is end, index:" + frameIndex);
            return null;
        }
        // Frame bounds are inclusive at both ends, so a time on a boundary matches two neighbours
        // and whichever is tested first wins. The estimate is tested first, and a neighbour search
        // runs only when it misses; at 300, with estimate 3, frame 3 is returned.
        MTAnimationItem tmpAnimationItem = animation.m_AnimItems.get((int) animationIndex);
        // A null estimate falls back to a scan from the start of the list, which returns null at
        // the first null entry.
        if (null == tmpAnimationItem) {
            for (int i = 0; i < animation.m_AnimItems.size(); ++i) {
                MTAnimationItem item = animation.m_AnimItems.get(i);
                if (null == item) {
                    return url;
                }

                if (0 == comparePropertyTime(item, curPropertyTime)) {
                    return item.m_Url;
                }
            }

            return url;
        }

        int result = comparePropertyTime(tmpAnimationItem, curPropertyTime);
        if (0 == result) {
            return tmpAnimationItem.m_Url;
        } else if (result < 0) {
            for (int i = (int) (animationIndex - 1); i > 0; --i) {
                MTAnimationItem item = animation.m_AnimItems.get(i);
                if (null == item) {
                    return url;
                }

                if (0 == comparePropertyTime(item, curPropertyTime)) {
                    return item.m_Url;
                }
            }

            return url;
        } else if (result > 0) {
            for (int i = (int) (animationIndex + 1); i < animation.m_AnimItems.size(); ++i) {
                MTAnimationItem item = animation.m_AnimItems.get(i);
                if (null == item) {
                    return url;
                }

                if (0 == comparePropertyTime(item, curPropertyTime)) {
                    return item.m_Url;
                }
            }

            return url;
        }

        return url;
    }

    /**
     * Returns the configured repeatNum of one segment, not the effective m_CtrlRepeatNum used on
     * the timeline. Returns -1 when either index is out of range.
     */
    public int getRepeatNum(int index, int animationIndex) {
        if (index < 0 || index >= m_GiftImageList.size())
            return -1;

        GiftImageInfo imageInfo = m_GiftImageList.get(index);
        if (animationIndex < 0 || animationIndex >= imageInfo.m_GiftAnimList.size())
            return -1;

        GiftAnimation animation = imageInfo.m_GiftAnimList.get(animationIndex);
        return animation.m_RepeatNum;
    }

    /**
     * The identity string also serves as the folder and file-name prefix of the image's frames;
     * null for an out-of-range index.
     */
    public String getVideoName(int imageIndex) {
        if (imageIndex < 0 || imageIndex >= m_GiftImageList.size()) {
            return null;
        }

        GiftImageInfo imageInfo = m_GiftImageList.get(imageIndex);
        return imageInfo.m_GiftImageIdentity;
    }

    /**
     * The URL comes from the config and is an empty string when the key was absent.
     */
    public String getVideoUrl(int imageIndex) {
        if (imageIndex < 0 || imageIndex >= m_GiftImageList.size()) {
            return null;
        }

        GiftImageInfo imageInfo = m_GiftImageList.get(imageIndex);
        return imageInfo.m_GiftVideoUrl;
    }

    /**
     * Loads a config from baseFolder and builds the frame timeline. Returns 0 on success, -23 when
     * neither config file exists or a frame PNG is missing, -65537 on a read error, or otherwise
     * the code from parseJson or buildAnimationImageList. Parsed images are appended to the
     * current list, so an instance already in use needs clear first.
     */
    public int initWithLocalConfig(String baseFolder) {
        // 解析文件
        String fileName = MTStringUtils.appendUrlString(baseFolder, "config2.ini"); // 先打开config2.ini
        if (!MTFileUtils.isFileExists(fileName)) {
            fileName = MTStringUtils.appendUrlString(baseFolder, "config.ini"); // 如果config2.ini不存在，再打开config.ini
            if (!MTFileUtils.isFileExists(fileName))
                return -23;
        }

        // 读取配置文件
        String content = "";
        try {
            InputStreamReader stream = new InputStreamReader(new FileInputStream(fileName));
            BufferedReader buff = new BufferedReader(stream);
            while (true) {
                String line = buff.readLine();
                if (line == null)
                    break;

                // Lines are joined without a separator, so line breaks vanish; the JSON must not
                // depend on a newline inside a string value.
                content += line;
            }

            buff.close();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return -65537;
        }

        // Set before parsing because buildAnimationImageList reads it to form the frame paths.
        m_GiftFolder = baseFolder;
        // 解析JSON数据
        int ret = parseJson(content);
        if (0 != ret) {
            MTLog.e(TAG, "init with config, parse json data err:" + ret);
            return ret;
        }


        // 构建动画图像列表
        return buildAnimationImageList();
    }

    /**
     * Uses the same file lookup and parsing as initWithLocalConfig but skips
     * buildAnimationImageList. Segments therefore get no m_AnimItems and no time windows, so only
     * per-image fields such as the video URL and name are filled. The frame-based methods need the
     * full init.
     */
    public int initWithLocalVideoConfig(String baseFolder) {
        String fileName = MTStringUtils.appendUrlString(baseFolder, "config2.ini"); // 先打开config2.ini
        if (!MTFileUtils.isFileExists(fileName)) {
            fileName = MTStringUtils.appendUrlString(baseFolder, "config.ini"); // 如果config2.ini不存在，再打开config.ini
            if (!MTFileUtils.isFileExists(fileName))
                return -23;
        }

        // 读取配置文件
        String content = "";
        try {
            InputStreamReader stream = new InputStreamReader(new FileInputStream(fileName));
            BufferedReader buff = new BufferedReader(stream);
            while (true) {
                String line = buff.readLine();
                if (line == null)
                    break;

                content += line;
            }

            buff.close();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return -65537;
        }

        m_GiftFolder = baseFolder;
        // 解析JSON数据
        int ret = parseJson(content);
        if (0 != ret) {
            MTLog.e(TAG, "init with config, parse json data err:" + ret);
        }

        return ret;
    }

    /**
     * After this, the methods that read m_GiftImageList, apart from clear, throw
     * NullPointerException, so the instance cannot be loaded again.
     */
    public void release() {
        clear();
        m_GiftImageList = null;
    }

    /**
     * Always returns 0. It stops getPropertyImageUrl until clear is called.
     */
    public int setEndOfFlag() {
        m_EndOfFlags = true;
        return 0;
    }

    /**
     * Only affects timelines built afterwards, so call it before initWithLocalConfig.
     */
    public int setRepeatFlags(boolean isRepeat){
        m_IsRepeatFlag=isRepeat;
        return 0;
    }

    /**
     * Negative values are treated as 0, which lets getNextImageUrl cycle without limit.
     */
    public void setRepeatTimes(int repeatTimes) {
        if (repeatTimes <= 0) {
            repeatTimes = 0;
        }

        mRepeatTimes = repeatTimes;
    }

    /**
     * Lays each image's segments out back to back. The first segment starts at its configured
     * startTime and each later one starts where the previous one ends, so later startTime values
     * are not read. Each segment's frames from..end get equal shares of its duration and a path
     * folder/identity/identity_index.png that must exist. Returns -21 for an empty list, -65540
     * for a null image, -65541 for a missing list, a null segment or repeatNum below 1, and -23 at
     * the first missing file. Segments already built stay built.
     */
    private int buildAnimationImageList() {
        if (m_GiftImageList.isEmpty())
            return -21;

        int ret = 0;
        for (int imageIndex = 0; imageIndex < m_GiftImageList.size(); ++imageIndex) {
            GiftImageInfo imageInfo = m_GiftImageList.get(imageIndex);
            if (null == imageInfo) {
                ret = -65540;
                break;
            }

            if (null == imageInfo.m_GiftAnimList) {
                ret = -65541;
                break;
            }

            double startTime = 0.0;
            for (int index = 0; index < imageInfo.m_GiftAnimList.size(); ++index) {
                GiftAnimation animation = imageInfo.m_GiftAnimList.get(index);
                if(null == animation)
                {
                    ret = -65541;
                    break;
                }

                int repeat = animation.m_RepeatNum;
                if(repeat<=0){
                    ret = -65541;
                    break;
                }

                double duration = animation.m_Duration;
                // Example: duration 1000 with frames 1..10 gives 1000 / 10 = 100 per frame. When
                // from is greater than end, the frame loop below adds nothing.
                double perDuration = duration / (animation.m_End - animation.m_From + 1);
                if (0 == index) {
                    startTime = animation.m_StartTime;
                }
                // Repeats are only honoured when the repeat flag is set
                if(!m_IsRepeatFlag||repeat<=1){
                    repeat=1;
                }
                animation.m_CtrlRepeatNum = repeat;
                animation.m_CtrlStartTime = startTime;
                // Example: start 0, duration 1000 and an effective repeat of 3 give an end of
                // 3000, where the next segment starts. Frames cover only the first play;
                // getPropertyImageUrl folds later plays back onto them.
                animation.m_CtrlEndTime = startTime + duration * repeat;
                animation.m_AnimItems = new ArrayList<MTAnimationItem>();

                for (int animationIndex = animation.m_From, frameOffset = 0; animationIndex <= animation.m_End; ++animationIndex, ++frameOffset) {
                    MTAnimationItem item = new MTAnimationItem();
                    item.m_Index = animationIndex;
                    // Begin times are absolute on the image timeline, which is what
                    // comparePropertyTime compares against.
                    item.m_BeginTime = animation.m_CtrlStartTime + frameOffset * perDuration;
                    item.m_Durtion = perDuration;
                    item.m_Url = m_GiftFolder + "/" + imageInfo.m_GiftImageIdentity + "/" + imageInfo.m_GiftImageIdentity
                            + "_" + item.m_Index + ".png";
                    if (!MTFileUtils.isFileExists(item.m_Url)) {
                        MTLog.e(TAG, "buildAnimationImageList file not exist:" + item.m_Url);
                        // Returns at once, so images after this one get no frames.
                        return -23;
                    }

                    animation.m_AnimItems.add(item);
                }
                startTime = animation.m_CtrlEndTime;
            }

            // An inner break only leaves the segment loop, so this check stops the image loop as
            // well.
            if (0 != ret)
                break;
        }

        return ret;
    }

    /**
     * Returns 0 when the time falls inside the frame, with both ends included after the bounds are
     * truncated to whole milliseconds. Returns -1 when the time is earlier and 1 when it is later.
     * Example: a frame beginning at 200 and lasting 100 matches 200 through 300.
     */
    private int comparePropertyTime(MTAnimationItem item, long propertyTime) {
        if (propertyTime >= (long) item.m_BeginTime
                && propertyTime <= (long) (item.m_BeginTime + item.m_Durtion)) {
            return 0;
        }

        if (propertyTime < (long) item.m_BeginTime)
            return -1;

        if (propertyTime > (long) (item.m_BeginTime + item.m_Durtion))
            return 1;

        return -2;
    }

    /**
     * Returns the first segment, in image then segment order, whose window contains the time, with
     * the start included and the end excluded. Images whose animationDuration is not greater than
     * the time are skipped, so an image whose animationDuration was absent, and is therefore 0,
     * never matches.
     */
    private GiftAnimation getPropertyAnimation(long propertyTime) {
        for (GiftImageInfo imageInfo : m_GiftImageList) {
            List<GiftAnimation> animationList = imageInfo.m_GiftAnimList;
            if (null == animationList) {
                continue;
            }

            // 不在这个动画范围内
            if (propertyTime >= imageInfo.m_AnimationDuration) {
                continue;
            }

            for (GiftAnimation animation : animationList) {
                if (propertyTime >= animation.m_CtrlStartTime
                        && propertyTime < animation.m_CtrlEndTime)
                    return animation;
            }
        }

        return null;
    }

    /**
     * Streams the config through JsonReader into new GiftImageInfo entries appended to
     * m_GiftImageList. Returns -65538 for empty input and -65539 when the first root key is not
     * imageList or the reader raises IOException. Images appended before an error stay in the
     * list. An unexpected token type makes the reader throw IllegalStateException, which is not
     * caught here.
     */
    private int parseJson(String jsonData) {
        if (jsonData.isEmpty())
            return -65538;

        JsonReader reader = new JsonReader(new StringReader(jsonData));
        try {
            reader.beginObject();

            // Only the first key of the root object is read; for endObject to succeed, the root
            // must hold nothing after imageList.
            String name = reader.nextName();
            if (name.equals("imageList")) {
                reader.beginArray();

                while (reader.hasNext()) {
                    GiftImageInfo imageInfo = new GiftImageInfo();
                    reader.beginObject();
                    while (reader.hasNext()) {
                        name = reader.nextName();
                        switch (name) {
                            case "giftId":
                                imageInfo.m_GiftID = reader.nextString();
                                break;
                            case "giftType":
                                imageInfo.m_GiftType = reader.nextInt();
                                break;
                            case "giftStartY":
                                imageInfo.m_GiftStartY = reader.nextDouble();
                                break;
                            case "giftLandscapeStartY":
                                imageInfo.m_GiftLandscapeStartY = reader.nextDouble();
                                break;
                            case "giftPortraitStartY":
                                imageInfo.m_GiftPortraitStartY = reader.nextDouble();
                                break;
                            case "inverse":
                                imageInfo.m_Inverse = reader.nextInt();
                                break;
                            case "imageWidth":
                                imageInfo.m_ImageWidth = reader.nextInt();
                                break;
                            case "imageHeight":
                                imageInfo.m_ImageHeight = reader.nextInt();
                                break;
                            case "animation":
                                // Each animation key replaces the segment list, so a repeated key
                                // keeps only the last array.
                                imageInfo.m_GiftAnimList = new ArrayList<GiftAnimation>();
                                reader.beginArray();

                                while (reader.hasNext()) {
                                    GiftAnimation animation = new GiftAnimation();
                                    reader.beginObject();
                                    while (reader.hasNext()) {
                                        name = reader.nextName();
                                        switch (name) {
                                            case "duration":
                                                // Times are scaled by 1000, so 1.5 in the config
                                                // becomes 1500. The rest of this class treats these
                                                // values as milliseconds.
                                                animation.m_Duration = reader.nextDouble() * 1000;
                                                break;
                                            case "startTime":
                                                animation.m_StartTime = reader.nextDouble() * 1000;
                                                break;
                                            case "from":
                                                animation.m_From = reader.nextInt();
                                                break;
                                            case "end":
                                                animation.m_End = reader.nextInt();
                                                break;
                                            case "repeatNum":
                                                animation.m_RepeatNum = reader.nextInt();
                                                break;
                                            // Unknown segment keys are logged and their values
                                            // skipped, so the reader stays aligned on the next
                                            // name.
                                            default:
                                                Log.i(TAG, "parseJson: unkown name:" + name);
                                                reader.skipValue();
                                        }
                                    }
                                    reader.endObject();
                                    imageInfo.m_GiftAnimList.add(animation);
                                }
                                reader.endArray();
                                break;
                            case "giftVideoUrl":
                                imageInfo.m_GiftVideoUrl = reader.nextString();
                                break;
                            case "giftImageIdentity":
                                imageInfo.m_GiftImageIdentity = reader.nextString();
                                break;
                            case "giftDescInverse":
                                imageInfo.m_GiftDescInverse = reader.nextInt();
                                break;
                            case "giftDescDirection":
                                imageInfo.m_GiftDescDirection = reader.nextInt();
                                break;
                            case "giftDescSpace":
                                imageInfo.m_GiftDescSpace = reader.nextInt();
                                break;
                            case "animationDuration":
                                imageInfo.m_AnimationDuration = reader.nextDouble() * 1000;
                                break;
                            // Unknown image keys are skipped the same way, so extra fields do not
                            // stop parsing.
                            default:
                                Log.i(TAG, "parseJson: have no animation; name:" + name);
                                reader.skipValue();
                                break;
                        }
                    }
                    reader.endObject();
                    m_GiftImageList.add(imageInfo);
                }
                reader.endArray();
            } else {
                Log.e(TAG, "parseJson: name is not imagelist");
                return -65539;
            }
            reader.endObject();

            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "parseJson: error fatal");
            return -65539;
        }

        return 0;
    }

    /**
     * Loads the same fields into the same list using org.json, and is more lenient than parseJson.
     * Keys may appear in any order, missing keys keep their defaults, entries that are not objects
     * are skipped, and a missing imageList returns 0 with nothing added. Malformed JSON, or a
     * giftDescDirection that getInt cannot read as an integer, raises JSONException and returns
     * -65539.
     */
    private int parseJsonEx(String jsonData) {
        if (jsonData.isEmpty())
            return -65538;

        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            JSONArray jsonImageList = jsonObject.optJSONArray("imageList");

            if (null != jsonImageList) {
                for (int imageIndex = 0; imageIndex < jsonImageList.length(); ++imageIndex) {
                    JSONObject jsonImageObj = jsonImageList.optJSONObject(imageIndex);
                    if (null != jsonImageObj) {
                        GiftImageInfo imageInfo = new GiftImageInfo();
                        if(jsonImageObj.has("giftId")) {
                            imageInfo.m_GiftID = jsonImageObj.optString("giftId");
                        }

                        if(jsonImageObj.has("giftType")) {
                            imageInfo.m_GiftType = jsonImageObj.optInt("giftType");
                        }

                        if (jsonImageObj.has("giftLandscapeStartY")) {
                            imageInfo.m_GiftLandscapeStartY = jsonImageObj.optDouble("giftLandscapeStartY");
                        }

                        if (jsonImageObj.has("giftPortraitStartY")) {
                            imageInfo.m_GiftPortraitStartY = jsonImageObj.optDouble("giftPortraitStartY");
                        }

                        if(jsonImageObj.has("giftStartY")) {
                            imageInfo.m_GiftStartY = jsonImageObj.optDouble("giftStartY");
                        }

                        if(jsonImageObj.has("inverse")) {
                            imageInfo.m_Inverse = jsonImageObj.optInt("inverse");
                        }

                        if(jsonImageObj.has("imageWidth")) {
                            imageInfo.m_ImageWidth = jsonImageObj.optInt("imageWidth");
                        }

                        if(jsonImageObj.has("imageHeight")) {
                            imageInfo.m_ImageHeight = jsonImageObj.optInt("imageHeight");
                        }

                        if(jsonImageObj.has("giftVideoUrl")) {
                            imageInfo.m_GiftVideoUrl = jsonImageObj.optString("giftVideoUrl");
                        }

                        if(jsonImageObj.has("giftImageIdentity")) {
                            imageInfo.m_GiftImageIdentity = jsonImageObj.optString("giftImageIdentity");
                        }

                        if (jsonImageObj.has("giftDescInverse")) {
                            imageInfo.m_GiftDescInverse = jsonImageObj.optInt("giftDescInverse");
                        }

                        if (jsonImageObj.has("giftDescDirection")) {
                            imageInfo.m_GiftDescDirection = jsonImageObj.getInt("giftDescDirection");
                        }

                        if (jsonImageObj.has("giftDescSpace")) {
                            imageInfo.m_GiftDescSpace = jsonImageObj.optInt("giftDescSpace");
                        }

                        if (jsonImageObj.has("animationDuration")) {
                            // Scaled by 1000, like the segment time fields below.
                            imageInfo.m_AnimationDuration = jsonImageObj.optDouble("animationDuration") * 1000;
                        }

                        JSONArray jsonAnimationList = jsonImageObj.optJSONArray("animation");
                        if (null != jsonAnimationList) {
                            imageInfo.m_GiftAnimList = new ArrayList<GiftAnimation>();
                            for (int animationIndex = 0; animationIndex < jsonAnimationList.length(); ++animationIndex) {
                                JSONObject jsonAnimationObj = jsonAnimationList.optJSONObject(animationIndex);
                                if (null != jsonAnimationObj) {
                                    GiftAnimation animation = new GiftAnimation();
                                    if (jsonAnimationObj.has("duration"))
                                        animation.m_Duration = jsonAnimationObj.optDouble("duration") * 1000;

                                    if (jsonAnimationObj.has("startTime"))
                                        animation.m_StartTime = jsonAnimationObj.optDouble("startTime") * 1000;

                                    if (jsonAnimationObj.has("from"))
                                        animation.m_From = jsonAnimationObj.optInt("from");

                                    if (jsonAnimationObj.has("end"))
                                        animation.m_End = jsonAnimationObj.optInt("end");

                                    if (jsonAnimationObj.has("repeatNum"))
                                        animation.m_RepeatNum = jsonAnimationObj.optInt("repeatNum");

                                    imageInfo.m_GiftAnimList.add(animation);
                                }
                            }
                        }
                        m_GiftImageList.add(imageInfo);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "parseJson: error fatal");
            return -65539;
        }
        return 0;
    }

    /**
     * Holds one frame: its frame number, file path, and absolute begin time and length on the
     * image timeline, in milliseconds. Only the manager creates instances, through the private
     * constructor.
     */
    public class MTAnimationItem {
        public int m_Index;
        public String m_Url = "";
        public double m_BeginTime;
        public double m_Durtion;

        private MTAnimationItem() {}
    }

    /**
     * Holds one segment: the configured duration, startTime, frame range from..end and repeatNum.
     * It also holds the Ctrl fields derived by buildAnimationImageList: the effective repeat count
     * and the window from m_CtrlStartTime up to m_CtrlEndTime. m_AnimItems stays null until the
     * timeline is built.
     */
    public class GiftAnimation {
        public double m_Duration;
        public double m_StartTime;
        public double m_CtrlStartTime;
        public double m_CtrlEndTime;
        public int m_CtrlRepeatNum;
        public int m_From;
        public int m_End;
        public int m_RepeatNum;
        public List<MTAnimationItem> m_AnimItems;

        private GiftAnimation() {}
    }

    /**
     * Holds one image entry from the config. Its layout values are passed through by the getters,
     * its identity forms the frame paths, and its animationDuration, in milliseconds, bounds the
     * times getPropertyAnimation accepts for its segments.
     */
    public class GiftImageInfo {
        public String m_GiftID = "";
        public int m_GiftType;
        public String m_GiftVideoUrl = "";
        public String m_GiftImageIdentity = "";
        public double m_GiftLandscapeStartY;
        public double m_GiftPortraitStartY;
        public double m_GiftStartY;
        public double m_AnimationDuration;
        public int m_GiftDescInverse;
        public int m_GiftDescDirection;
        public int m_GiftDescSpace;
        public int m_Inverse;
        public int m_ImageWidth;
        public int m_ImageHeight;
        public List<GiftAnimation> m_GiftAnimList;

        private GiftImageInfo() {}
    }
}
