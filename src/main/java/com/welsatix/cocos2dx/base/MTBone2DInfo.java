/*
 * Holds 2D bone data as a list of points, each carrying its joint values as floats.
 */
package com.welsatix.cocos2dx.base;

import java.util.ArrayList;
import java.util.List;

//人体骨骼，数据定义
public class MTBone2DInfo {
    private final static String TAG = "MTBone2DInfo";

    public static class MTBonePoint {
        public  List<Float> m_bone_joint = new ArrayList<>();
    }

    public ArrayList<MTBonePoint> bean  = new ArrayList<MTBonePoint>();
}
