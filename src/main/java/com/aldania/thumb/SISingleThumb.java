/*
 * Starts one segment's thumbnail extraction by copying an SIThumbInfo into a UrlAttr query and
 * passing it to the BaseEditThumb begin. setThumbInfo must be called before begin or getGap,
 * because both read the stored info.
 */
package com.aldania.thumb;

import com.ralrito.utils.LogDebug;
import com.utils.base.BaseEditThumb;
import com.utils.base.UrlAttr;

public class SISingleThumb extends BaseEditThumb {
    private static final String TAG = "SISingleThumb";
    private SIThumbInfo m_info = null;

    public int begin(int i_codecstyle, int i_nImgStartidx) {
        UrlAttr attr        = new UrlAttr();
        UrlAttr.Url_Attr_Info info  = attr.query_info();
        // The same URL fills both the source field and the plain URL field.
        info.m_pTrsSrcUrl   = m_info.getUrl();
        info.m_pUrl         = m_info.getUrl();
        info.m_pTrsPicPath  = m_info.getPath();
        info.m_nTrsWidth    = m_info.getWidth();
        info.m_nTrsHeight   = m_info.getHeight();
        info.m_nImgGap      = m_info.getGap();
        if (m_info.getFrameAccurate())
            info.m_bFrameAccurate = 1;
        else
            info.m_bFrameAccurate = 0;
        // Supplied by the manager as the number of frames that come before this segment.
        info.m_nImgStartIdx   = i_nImgStartidx;
        info.m_nRangeStartTime = m_info.getRangeStart();
        info.m_nRangeEndTime   = m_info.getRangeEnd();
        info.m_nPicStyel       = m_info.getPicStyle();
        // image media style
        info.m_nMediaStyle     = 4;

        int begin_hr = super.begin(i_codecstyle,attr);
        // A negative result is logged and still returned to the caller.
        if (begin_hr < 0)
            LogDebug.e("SISingleThumb", "begin record err");

        return begin_hr;
    }

    public int getGap() {
        return m_info.getGap();
    }

    public void setThumbInfo(SIThumbInfo i_info) {
        m_info = i_info;
    }

}
