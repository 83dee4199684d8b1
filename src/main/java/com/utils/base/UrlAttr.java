/*
 * Holds one set of media play, transcode and capture settings and turns them into JSON-style text.
 * The constructor creates a single Url_Attr_Info, and query_info hands out that same object, so
 * callers fill its public fields directly. getUrl and getAttr then read those fields at call time.
 * getUrl yields either the bare play path or a one-key PLAYURL object. getAttr writes every
 * setting plus three fixed private values into one object. Values are concatenated as they are: a
 * null String field shows up as the text null inside quotes.
 */
package com.utils.base;

public class UrlAttr
{
    /**
     * Non-static inner class, so an instance can only be made through an enclosing UrlAttr. The
     * constructor sets only the four render-cache fields (cache off, 180 by 320, pixel format 1);
     * every other field keeps the Java default of 0 or null until a caller sets it.
     */
    public class Url_Attr_Info{
        public Url_Attr_Info(){
            m_isCacheVRend = 0;
            m_nVRendWidth = 180;
            m_nVRendHeight = 320;
            m_nVRendPixFmt = 1;
        }

        public int m_nMediaStyle; //视频编码格式
        public String m_pTrsSrcUrl; //转码输入路径
        public int m_bIsOrgPic; //是否是原始图片 1：储存为原始图片
        public int m_bIsSavePic;
        public String m_pTrsPicPath; //图片存储路径
        public String m_pTrsDstUrl; //转码输出路径
        public int m_nTrsWidth; //转码输出宽度
        public int m_nTrsHeight; //转码输出高度
        public int m_nTrsDstFps; //转码输出fps
        public int m_bIsFbrConst;
        public int m_bVidCodecTrans; //视频编码方式 1 转码 0 直拷
        public int m_bAudCodecTrans; //音频编码方式 1 转码 0 直拷
        public int m_bAudMixTotal;
        public int m_bSynthMainRef;
        public int m_bReverseMedia;
        public int m_nPicStyel;
        public String m_pWaterMark;
        public String m_pAnimation;
        public String m_pcm_info; //pcm播放信息
        public int m_rec_av_format;
        public int m_nTrsCodeRate;
        public int m_bTransTotalKey;

        public int m_nCodecStyle; //编码器格式
        public String m_pUrl; //播放路径
        public String m_pUA; //指定UA
        public String m_pSite; //碎片播放时，存储site
        public int m_bIsCacheFrame; //是否缓存视频帧
        public int m_nCacheTime;
        public int m_nRecTime;
        public int m_nPlayFrameRate;
        public int m_bIsSilence;
        public int m_nImgGap;
        public int m_bFrameAccurate;
        public int m_nImgStartIdx;
        public int m_nStartSeekTime;
        public int m_nRangeEndTime;
        public int m_nRangeStartTime;
        public int m_bIsCacheFile;
        public int m_nCacheLevel;
        public int m_nSpeedTempo;       // 播放速度分子
        public int m_nSpeedDenominator; // 播放速度分母

        //截图相关信息
        public int  m_bPlayCapOlay; // 播放截图覆盖设置
        public int  m_nCapWidth;    // 播放层截图宽
        public int  m_nCapHeight;   // 播放层截图高
        public int  m_nCapSampleRate;// 播放器截图采样高
        public int  m_nColorStyle;  // 截图色彩风格
        public int  m_nCapOffX;     // 播放层叠加图偏移位移
        public int  m_nCapOffY;     // 播放层叠加图偏移位移
        /**
         * The only long field; getAttr prints it with the same quoting as the ints.
         */
        public long m_nMaxSize;     // 播放层截图输出大小
        public int  m_nCapStyle;    // 截图视频层风格设置 (视频、视频+字幕)
        public int  m_nChannelsStyle;
        public int  m_bFirstFramePause;  // 在打开视频时第一帧暂停

        public int  m_isCacheVRend;
        public int  m_nVRendWidth;
        public int  m_nVRendHeight;
        public int  m_nVRendPixFmt;
    }
    /**
     * Shared state read by getUrl, getStartTime and getAttr; the constructor assigns it, so it is
     * non-null once an instance exists.
     */
    public Url_Attr_Info m_info = null;

    /**
     * Returns the live object rather than a copy, so a caller's field changes show up in later
     * getUrl and getAttr output.
     */
    public Url_Attr_Info query_info(){
        return m_info;
    }

    public UrlAttr(){

        m_info=new Url_Attr_Info();
    }

    private int m_codecType=0;
    /**
     * No code in this class writes these three private fields, so getAttr always emits ISPIECE 1,
     * PIECETIME 0 and SOUNDTRACKIDX -1.
     */
    private int g_nPiePlay=1;
    private int g_nInvalT=0;
    private int g_nSoundIdx=-1;
    public void Invalid()
    {

    }

    /**
     * When m_nCodecStyle is 2 the path is returned unchanged; any other value wraps it, so m_pUrl
     * "a.mp4" gives {"PLAYURL":"a.mp4"}. A null path returns null in the first case and
     * {"PLAYURL":"null"} otherwise.
     */
    public String getUrl()
    {
        if (m_info.m_nCodecStyle==2)
            return m_info.m_pUrl;
        return "{"+"\"PLAYURL\":"+"\""+m_info.m_pUrl+"\""+"}";
    }

    /**
     * Returns the same field that getAttr writes under the STARTTIME key.
     */
    public int getStartTime()
    {
        return m_info.m_nStartSeekTime;
    }

    /**
     * Builds a single-line object with a fixed key order and no comma after the last entry. Every
     * value, numbers included, is wrapped in double quotes, so a reader gets strings such as
     * "TRSWIDTH":"0" for an unset width.
     */
    public String getAttr()
    {
        // Keys are written exactly as spelled here, SYNCTHMAINREF and AUDSILIENCE included;
        // renaming one changes the emitted text.
        return "{"+
                "\"MEDIASTYLE\":"+"\""+m_info.m_nMediaStyle+"\""+","+
                "\"TRSSRCURL\":"+"\""+m_info.m_pTrsSrcUrl+"\""+","+
                "\"TRSPICPATH\":"+"\""+m_info.m_pTrsPicPath+"\""+","+
                "\"TRSISSAVEPIC\":"+"\""+m_info.m_bIsSavePic+"\""+","+
                "\"TRSISORGPIC\":"+"\""+m_info.m_bIsOrgPic+"\""+","+
                "\"TRSDSTURL\":"+"\""+m_info.m_pTrsDstUrl+"\""+","+
                "\"TRSWIDTH\":"+"\""+m_info.m_nTrsWidth+"\""+","+
                "\"TRSHEIGHT\":"+"\""+m_info.m_nTrsHeight+"\""+","+
                "\"TRSDSTFPS\":"+"\""+m_info.m_nTrsDstFps+"\""+","+
                "\"DSTFBRCONST\":"+"\""+m_info.m_bIsFbrConst+"\""+","+
                "\"VIDCODECTRANS\":"+"\""+m_info.m_bVidCodecTrans+"\""+","+
                "\"AUDCODECTRANS\":"+"\""+m_info.m_bAudCodecTrans+"\""+","+
                "\"AUDMIXTOTAL\":"+"\""+m_info.m_bAudMixTotal+"\""+","+
                "\"SYNCTHMAINREF\":"+"\""+m_info.m_bSynthMainRef+"\""+","+
                "\"REVERSEMEDIA\":"+"\""+m_info.m_bReverseMedia+"\""+","+
                "\"PICSTYLE\":"+"\""+m_info.m_nPicStyel+"\""+","+
                "\"WATERMARK\":"+"\""+m_info.m_pWaterMark+"\""+","+
                "\"ANIMATION\":"+"\""+m_info.m_pAnimation+"\""+","+
                "\"PCMINFO\":"+"\""+m_info.m_pcm_info+"\""+","+
                "\"RECAVFORMAT\":"+"\""+m_info.m_rec_av_format+"\""+","+
                "\"TRSCODERATE\":"+"\""+m_info.m_nTrsCodeRate+"\""+","+
                "\"TRANSTOTALKEY\":"+"\""+m_info.m_bTransTotalKey+"\""+","+
                "\"ISCACHEFRAME\":"+"\""+m_info.m_bIsCacheFrame+"\""+","+
                "\"CACHETIME\":"+"\""+m_info.m_nCacheTime+"\""+","+
                "\"RECTIME\":"+"\""+m_info.m_nRecTime+"\""+","+
                "\"PLAYFRAMERATE\":"+"\""+m_info.m_nPlayFrameRate+"\""+","+
                "\"AUDSILIENCE\":"+"\""+m_info.m_bIsSilence+"\""+","+
                "\"IMGGAP\":"+"\""+m_info.m_nImgGap+"\""+","+
                "\"FRAMEACCURATE\":"+"\""+m_info.m_bFrameAccurate+"\""+","+
                "\"IMGSTARTIDX\":"+"\""+m_info.m_nImgStartIdx+"\""+","+
                "\"STARTTIME\":"+"\""+m_info.m_nStartSeekTime+"\""+","+
                "\"RANGEENDTIME\":"+"\""+m_info.m_nRangeEndTime+"\""+","+
                "\"RANGESTARTTIME\":"+"\""+m_info.m_nRangeStartTime+"\""+","+
                "\"ISCACHEFILE\":"+"\""+m_info.m_bIsCacheFile+"\""+","+
                "\"CACHELEVEL\":"+"\""+m_info.m_nCacheLevel+"\""+","+
                "\"SPEEDTEMPO\":"+"\""+m_info.m_nSpeedTempo+"\""+","+
                "\"SPEEDDENOM\":"+"\""+m_info.m_nSpeedDenominator+"\""+","+
                "\"UA\":"+"\""+m_info.m_pUA+"\""+","+
                "\"SITE\":"+"\""+m_info.m_pSite+"\""+","+
                "\"PLAYCAPOLAY\":"+"\""+m_info.m_bPlayCapOlay+"\""+","+
                "\"CAPWIDTH\":"+"\""+m_info.m_nCapWidth+"\""+","+
                "\"CAPHEIGHT\":"+"\""+m_info.m_nCapHeight+"\""+","+
                "\"CAPSAMPLERATE\":"+"\""+m_info.m_nCapSampleRate+"\""+","+
                "\"COLORSTYLE\":"+"\""+m_info.m_nColorStyle+"\""+","+
                "\"CAPOFFX\":"+"\""+m_info.m_nCapOffX+"\""+","+
                "\"CAPOFFY\":"+"\""+m_info.m_nCapOffY+"\""+","+
                "\"MAXSIZE\":"+"\""+m_info.m_nMaxSize+"\""+","+
                "\"CAPSTYLE\":"+"\""+m_info.m_nCapStyle+"\""+","+
                "\"CHANNELSSTYLE\":"+"\""+m_info.m_nChannelsStyle+"\""+","+
                "\"FIRSTFRAMEPAUSE\":"+"\""+m_info.m_bFirstFramePause+"\""+","+
                //无界播放模式参数设置
                "\"ISPIECE\":"+"\""+g_nPiePlay+"\""+","+
                "\"PIECETIME\":"+"\""+g_nInvalT+"\""+","+
                "\"SOUNDTRACKIDX\":"+"\""+g_nSoundIdx+"\""+","+
                "\"ISCACHEVREND\":"+"\""+m_info.m_isCacheVRend+"\""+","+
                "\"VRENDWIDTH\":"+"\""+m_info.m_nVRendWidth+"\""+","+
                "\"VRENDHEIGHT\":"+"\""+m_info.m_nVRendHeight+"\""+","+
                "\"VRENDPIXFMT\":"+"\""+m_info.m_nVRendPixFmt+"\""+
                "}";
    }
}
