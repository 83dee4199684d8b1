/*
 * Holds the bodies found by body tracking, each with an id, a key point count, and parallel lists
 * of key point values and their confidence scores.
 */
package com.welsatix.cocos2dx.base;

import java.util.ArrayList;
import java.util.List;

//人体追踪跟随，数据定义
public class MTBodyTrackInfo {
    private final static String TAG = "MTBodyTrackInfo";
    public final static int MT_BODY_POINT_NUM = 14;
    public static class MTBodyTrackBean
    {
        public int id; //人体ID
        public int keyPointsCount;
        public List<Float> keyPoints = new ArrayList<>();
        public List<Float> keyPointsScore = new ArrayList<>(); //置信率

    }

    //识别出的人体
    public ArrayList<MTBodyTrackBean> bodyBeans = new ArrayList<>();

}
