/*
 * Describes a linked node for the editor: a transform, a scene style, a list of ids, scene items
 * that each carry their own ids and root, a unique name and three boolean switches. The whole
 * object goes to and from JSON through MTJSONUtils. The switches are private fields reached
 * through is/set accessors, while the rest are public. Getters and setters hand out and store the
 * same list and transform objects, without copying them.
 */
package com.welsatix.ogre.edit;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.utils.MTUtils;
import com.ralrito.utils.LogDebug;

import java.util.ArrayList;
import java.util.List;

public class EDLinkNodeInfo {
    private static final String TAG = "EDLinkNodeInfo";


    /**
     * Unlike the other fields, this starts null, so code reading getTransform on a fresh instance
     * gets null.
     */
    public EDTransformInfo transform;
    public String SceneStyle = "";
    public List<String> IdArray = new ArrayList<>();
    public List<EDSceneItemInfo> SceneItemSet = new ArrayList<>();

    public String UniqueName = "";
    /**
     * All three flags default to false.
     */
    private boolean animoji = false;
    private boolean ges_animo = false;
    private boolean poseTransDrive = false;


    /**
     * Null covers both rejected input and a parse failure; only the LogDebug line tells them
     * apart.
     */
    public static EDLinkNodeInfo deserialInfo(String info){
        if(!MTUtils.isValidString(info)){
            return null;
        }
        EDLinkNodeInfo linknodeinfo = null;
        try
        {
            linknodeinfo =  MTJSONUtils.fromJson(info, EDLinkNodeInfo.class);

        }catch (Exception e) {
            e.printStackTrace();
            LogDebug.e(TAG, "deserialGameInfo failed");
        }
        return linknodeinfo;
    }

    public static String serialInfo(EDLinkNodeInfo info){
        if(info == null){
            return null;
        }
        String infoString = null;
        try {
            infoString = MTJSONUtils.toJson(info);
        } catch (Exception e) {
            e.printStackTrace();
            LogDebug.e(TAG, "serialGameInfo failed");
        }
        return infoString;
    }

    public List<String> getIdArray() {
        return IdArray;
    }

    public List<EDSceneItemInfo> getSceneItemSet() {
        return SceneItemSet;
    }

    public String getSceneStyle() {
        return SceneStyle;
    }

    public EDTransformInfo getTransform() {
        return transform;
    }

    public String getUniqueName() {
        return UniqueName;
    }

    public boolean isAnimoji() {
        return animoji;
    }

    public boolean isGes_animo() {
        return ges_animo;
    }

    public boolean isPoseTransDrive() {
        return poseTransDrive;
    }

    public void setAnimoji(boolean animoji) {
        this.animoji = animoji;
    }

    public void setGes_animo(boolean ges_animo) {
        this.ges_animo = ges_animo;
    }


    /**
     * Replaces the list reference, unlike EDSceneItemInfo.setIdArray, which appends to the
     * existing list.
     */
    public void setIdArray(List<String> idArray) {
        this.IdArray = idArray;
    }


    public void setPoseTransDrive(boolean poseTransDrive) {
        this.poseTransDrive = poseTransDrive;
    }

    public void setSceneItemSet(List<EDSceneItemInfo> sceneItemSet) {
        this.SceneItemSet = sceneItemSet;
    }

    public void setSceneStyle(String sceneStyle) {
        this.SceneStyle = sceneStyle;
    }

    public void setTransform(EDTransformInfo transform) {
        this.transform = transform;
    }


    public void setUniqueName(String uniqueName) {
        this.UniqueName = uniqueName;
    }
}
