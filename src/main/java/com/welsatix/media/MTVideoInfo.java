/*
 * Holds the parameters of a video stream on top of the codec and timing fields from MTMediaInfo:
 * size, display area, aspect ratio, frame rate, pixel format, bitrate settings and key-frame
 * interval. Both constructors start from setDefaultInfo, and the MediaFormat constructor then
 * overwrites fields from the format's keys and keeps the format itself. copyTo and deepClone give
 * the copy its own area, aspect-ratio and frame-rate objects, while clone shares them with the
 * original.
 */
package com.welsatix.media;

import android.media.MediaFormat;
import android.os.Build;

import com.welsatix.utils.MTArea;
import com.welsatix.utils.MTRational;

public class MTVideoInfo extends MTMediaInfo implements Cloneable {
    private static final String TAG = "MTVideoInfo";




    //视频编码信息
    public int m_Width;
    public int m_Height;
    public MTArea m_Area;
    public MTRational m_AspectRatio;
    public MTRational m_FrameRate;
    public int m_PixelFormat;
    public int m_ScaleMode;

    //编码信息
    public int      m_Bitrate;
    public int      m_BitrateMode;	// 见BITRATE_TYPE_xxxx
    public int      m_IFrameInterval;        // I frame interval (seconds)


    public MTVideoInfo() {
        setDefaultInfo();
    }

    /**
     * 增加视频含有的编码信息
     *
     * @param format 视频信息
     */
    public MTVideoInfo(MediaFormat format) {
        setDefaultInfo();

        // Below this API level, only the defaults and m_Format are kept. Each getInteger or
        // getFloat call throws when its key is missing, so every key read here must be present in
        // the format.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            m_Type = CodecType2VideoFormat(format.getString(MediaFormat.KEY_MIME));
            m_Profile = format.getInteger(MediaFormat.KEY_PROFILE);
            m_Width = format.getInteger(MediaFormat.KEY_WIDTH);
            m_Height = format.getInteger(MediaFormat.KEY_HEIGHT);
            // The area spans the whole frame, from 0,0 to width by height.
            m_Area = new MTArea(0, 0, m_Width, m_Height);
            // The rate is stored as a fraction over FRAME_RATE_SCALE, and the int cast truncates:
            // 29.97 fps gives 29970/1000, and 30 gives 30000/1000.
            m_FrameRate = new MTRational((int) (format.getFloat(MediaFormat.KEY_FRAME_RATE) * FRAME_RATE_SCALE), FRAME_RATE_SCALE);
            m_Bitrate = format.getInteger(MediaFormat.KEY_BIT_RATE);
            m_BitrateMode = BitrateMode2Type(format.getInteger(MediaFormat.KEY_BITRATE_MODE));
            m_IFrameInterval = format.getInteger(MediaFormat.KEY_I_FRAME_INTERVAL);
            m_PixelFormat = format.getInteger(MediaFormat.KEY_COLOR_FORMAT);
        }
        m_Format = format;
    }

    /**
     * 复制自己到指定MTVideoInfo对象
     *
     * @param dest MTVideoInfo对象
     * @return 0:表示操作成功，<0 表示错误码
     */
    public int copyTo(Object dest) {
         // Returns -19 for a null dest, the same code used by MTBlockBuffer.copy and
         // MTVideoFrame.copy; a dest of another class throws ClassCastException.
         if(dest == null) {
             return -19;
         }

        int ret = 0;
        MTVideoInfo target = (MTVideoInfo) dest;

        try {
            target.m_MediaType = this.m_MediaType;

            target.m_Id = this.m_Id;
            target.m_Type = this.m_Type;
            target.m_Profile = this.m_Profile;
            target.m_Level = this.m_Level;
            target.m_Width = this.m_Width;
            target.m_Height = this.m_Height;
            // These three are cloned so the copy owns its own objects, while m_Format stays
            // shared. A failed clone returns -18 after the earlier fields have already been
            // written.
            target.m_Area = this.m_Area.clone();
            target.m_AspectRatio = this.m_AspectRatio.clone();
            target.m_FrameRate = this.m_FrameRate.clone();
            target.m_PixelFormat = this.m_PixelFormat;
            target.m_ScaleMode = this.m_ScaleMode;
            target.m_Bitrate = this.m_Bitrate;
            target.m_BitrateMode = this.m_BitrateMode;
            target.m_PTS = this.m_PTS;
            target.m_DTS = this.m_DTS;
            target.m_Duration = this.m_Duration;
            target.m_Format = this.m_Format;
            target.m_IFrameInterval = this.m_IFrameInterval;

            return 0;
        }
        catch (CloneNotSupportedException e) {
            e.printStackTrace();
            ret = -18;
        }

        return ret;
    }

    /**
     * Returns null rather than throwing when copyTo reports a non-zero code.
     */
    public MTVideoInfo deepClone() throws CloneNotSupportedException {
        MTVideoInfo info = new MTVideoInfo();
        int ret = copyTo(info);
        return ret != 0 ? null : info;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        if (this == object) {
            return true;
        }

        if (object instanceof MTVideoInfo) {
            MTVideoInfo stream = (MTVideoInfo) object;

            // Fields are checked in three groups (codec identity, then geometry and rates, then
            // bitrate and timing), and the first mismatch returns false. Timestamps are included,
            // so the same stream settings at a different PTS compare unequal.
            if ((m_MediaType != stream.m_MediaType) || (m_Id != stream.m_Id) || (m_Type != stream.m_Type)
                    || (m_Profile != stream.m_Profile) || (m_Type != stream.m_Type) || (m_Level != stream.m_Level)) {
                return false;
            }

            // Area, aspect ratio and frame rate are compared with their own equals, called on the
            // other object's fields.
            if ((m_Height != stream.m_Height)
                    || !stream.m_Area.equals(m_Area)
                    || !stream.m_AspectRatio.equals(m_AspectRatio)
                    || !stream.m_FrameRate.equals(m_FrameRate)
                    || (m_PixelFormat != stream.m_PixelFormat)
                    || (m_ScaleMode != stream.m_ScaleMode)) {
                return false;
            }

            if ((m_Bitrate != stream.m_Bitrate)
                    || (m_BitrateMode != stream.m_BitrateMode)
                    || (m_PTS != stream.m_PTS)
                    || (m_DTS != stream.m_DTS)
                    || (m_Duration != stream.m_Duration)
                    || (m_IFrameInterval != stream.m_IFrameInterval)) {
                return false;
            }

            return true;
        }

        return false;
    }

    public int ImageFormatToPixelFormat(int image_fmt) {

        return PIX_FMT_NONE;
    }

    /**
     * Both constructors run this first, and it resets the timestamps and duration to 0. The area
     * is rebuilt from the 1280x720 size, giving 0,0,1280,720, and the frame rate becomes 15/1.
     */
    public void setDefaultInfo() {
        m_MediaType = MEDIA_TYPE_VIDEO;

        m_Id = 0;
        m_Type = VIDEO_FMT_AVC;
        m_Profile = Integer.MIN_VALUE;
        m_Level = 512;

        m_Width = 1280;
        m_Height = 720;
        m_Area = new MTArea(0, 0, m_Width, m_Height);
        m_AspectRatio = new MTRational(1, 1);
        m_FrameRate = new MTRational(15, 1);
        m_PixelFormat = 17;
        m_ScaleMode = 0;

        m_Bitrate = 2048000;
        m_BitrateMode = MTMediaInfo.BITRATE_TYPE_VBR;

        m_PTS = 0;
        m_DTS = 0;
        m_Duration = 0;

        m_IFrameInterval	= 1;

    }

    public String toJson() {
        return null;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public MTVideoInfo clone() throws CloneNotSupportedException {

        // The copy is shallow, so m_Area, m_AspectRatio, m_FrameRate and m_Format are shared with
        // this object.
        return (MTVideoInfo)super.clone();

    }

}
