/*
 * Holds a list of actions and converts it to and from JSON through MTJSONUtils. init fills the
 * list with a scale action and an anchor action, then writes its own JSON to a file.
 */
package com.welsatix.effect;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.utils.MTFileUtils;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTUtils;
import com.ralrito.utils.LogDebug;

import java.util.ArrayList;
import java.util.List;

public class MTEffectInfo {
    private static final String TAG = "MTEffectInfo";
    private List<MTAction> actions;

    /**
     *
     * 从json反序列化
     */
    public static MTEffectInfo deserialInfo(String infoText){
        if (!MTUtils.isValidString(infoText)){
            return null;
        }
        MTEffectInfo effectInfo = null;
        try {
            effectInfo = MTJSONUtils.fromJson(infoText, MTEffectInfo.class);
        } catch (Exception e){
            e.printStackTrace();
            LogDebug.e(TAG,"de failed");
        }
        return effectInfo;
    }

    /**
     *
     * 序列化为json
     */
    public static String serialInfo(MTEffectInfo info){
        if (info == null){
            return null;
        }
        String text = null;
        try {
            text = MTJSONUtils.toJson(info);
        } catch (Exception e){
            e.printStackTrace();
            MTLog.e(TAG,"serialInfo failed");
        }
        return text;
    }

    public int init(){
        // Replaces any existing actions.
        actions = new ArrayList<MTAction>();
        MTScaleAction scaleAction = new MTScaleAction(null);
        scaleAction.addTrackItem(new MTScaleAction.MTFValueItem(0.0,1.0));
        scaleAction.addTrackItem(new MTScaleAction.MTFValueItem(1.3,1.0));
        actions.add(scaleAction);

        MTAnchorAction anchorAction = new MTAnchorAction(null);
        actions.add(anchorAction);
        // Writes the JSON text to a fixed relative path. It returns 0 even when serialization
        // fails and the text is null.
        String infoD = serialInfo(this);
        MTFileUtils.writeFileString("sdcard/tex.txt",infoD);
        return 0;
    }

}
