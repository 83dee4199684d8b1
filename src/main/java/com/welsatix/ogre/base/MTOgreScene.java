/*
 * Builds and edits a scene configuration: load parses a config string into an MTOgreDefaultInfo
 * held in one field, the setters and scene-item methods change that object in place, and
 * getSceneConfig serializes it back. Apart from priCreateStoryIns, the setters, scene-item and
 * story methods return -1 or do nothing until a load succeeds. The story methods work as a builder
 * over the story unit's segment list. storyBuildSegBegin appends a segment, and the later segment,
 * role, effect and splice calls act on the last segment. Splice calls act further on that
 * segment's last role or effect, so calls must follow that order.
 */
package com.welsatix.ogre.base;

import com.welsatix.ogre.edit.EDSceneItemInfo;
import com.welsatix.ogre.edit.SEStoryUnitInfo;
import com.welsatix.ogre.edit.SEStoryUnitInfo.SEStoryUnitBaseInfo;
import com.welsatix.ogre.edit.SEStoryUnitInfo.SEStoryUnitSegInfo;
import com.welsatix.ogre.edit.SEStoryUnitInfo.SEStoryUnitSubInfo;
import com.welsatix.utils.MTLog;

import java.util.ArrayList;
import java.util.List;

public class MTOgreScene {
    private static final String TAG = "MTOgreScene";
    /**
     * Parsed configuration shared by every method; null until a load succeeds, and set back to
     * null when a later load's parse fails.
     */
    private MTOgreDefaultInfo m_config_info = null;

    /**
     * Returns 0 on success and -1 on an empty or unparsable config; config and root must be
     * non-null since isEmpty and equals are called on them. An empty config returns before the
     * field is touched, so the earlier configuration survives.
     */
    public int load(String root, String config){
        if(config.isEmpty()){
            MTLog.e(TAG, "config empty");
            return -1;
        }
        // Assigned before the null check, so a parse failure here replaces any earlier
        // configuration with null.
        m_config_info = MTOgreDefaultInfo.deserialInfo(config);
        if(m_config_info == null){
            MTLog.e(TAG, "config parse error");
            return -1;
        }

        // A non-empty root is written onto every loaded scene item, e.g. load("r", cfg) with two
        // items sets both roots to "r"; an empty root leaves each item's root as parsed.
        if(!root.equals("")){
            List<EDSceneItemInfo> item_set = m_config_info.getSceneItemSet();
            if(!item_set.isEmpty()){
                for (int i = 0; i < item_set.size(); i++) {
                    EDSceneItemInfo item = item_set.get(i);
                    item.setRoot(root);
                }
            }
        }
        return 0;
    }
    /**
     * Same as load with an empty root, so item roots stay as in the config.
     */
    public int load(String config){
        return load("", config);
    }
    /**
     * Inserts a one-id scene item at the head of the list. Returns -1 before load, for an empty id
     * or for a null item list. Returns 0 both when it adds an item and when an item already holds
     * the id, so callers cannot tell the two apart.
     */
    public int addSceneBegin(String root, String id){
        if(m_config_info == null || id.isEmpty())
            return -1;
        List<EDSceneItemInfo> item_set =  m_config_info.getSceneItemSet();
        if(item_set != null){
            for (int i = 0; i < item_set.size(); i++) {
                EDSceneItemInfo item_ins =  item_set.get(i);
                // Duplicate check across all items: with items [A holding "x"], addSceneBegin("r",
                // "x") returns 0 and leaves the list unchanged.
                if(item_ins.isHasId(id))
                    return 0;
            }
        }else
            return -1;

        EDSceneItemInfo item_info = new EDSceneItemInfo();
        item_info.setRoot(root);
        List<String> id_set = new ArrayList<>();
        id_set.add(id);
        item_info.setIdArray(id_set);
        // Index 0 puts the new item before all loaded ones, e.g. [A] becomes [new(y), A].
        item_set.add(0,item_info);
        return 0;
    }
    public int addSceneBegin( String id){
        return addSceneBegin("", id);
    }
    /**
     * Same checks and duplicate rule as addSceneBegin, but the new item is appended, so [A]
     * becomes [A, new(y)].
     */
    public int addSceneItem(String root, String id){
        if(m_config_info == null || id.isEmpty())
            return -1;
        List<EDSceneItemInfo> item_set =  m_config_info.getSceneItemSet();
        if(item_set != null){
            for (int i = 0; i < item_set.size(); i++) {
                EDSceneItemInfo item_ins =  item_set.get(i);
                if(item_ins.isHasId(id))
                    return 0;
            }
        }else
            return -1;

        EDSceneItemInfo item_info = new EDSceneItemInfo();
        item_info.setRoot(root);
        List<String> id_set = new ArrayList<>();
        id_set.add(id);
        item_info.setIdArray(id_set);
        item_set.add(item_info);
        return 0;
    }
    public int addSceneItem(String id){
        return addSceneItem("", id);
    }
    /**
     * Replaces the whole story unit, including segments built by the story methods; silently
     * ignored before load.
     */
    public void setStoryUnit(SEStoryUnitInfo story_info){
        if(m_config_info != null)
            m_config_info.setStoryUnit(story_info);
    }
    /**
     * Reuses the existing colour-fade object or creates one, then stores it back; the setColorFade
     * call is what attaches a newly created object. setBaseRes, setThumbnailSeq and setPosition
     * follow the same pattern.
     */
    public int setColorFade(float duration, float fade_in, float fade_out){
        if(m_config_info == null)
            return -1;
        MTOgreDefaultInfo.MTColorFadeInfo ins = m_config_info.getColorFade();
        if(ins == null)
            ins = new MTOgreDefaultInfo.MTColorFadeInfo();
        ins.setDuration(duration);
        ins.setFadeIn(fade_in);
        ins.setFadeOut(fade_out);
        m_config_info.setColorFade(ins);
        return 0;
    }
    /**
     * Unlike the other setters, an empty path is rejected with -1 and leaves the base resource
     * unchanged.
     */
    public int setBaseRes(String res_path){
        if(m_config_info == null || res_path.isEmpty())
            return -1;
        MTOgreDefaultInfo.MTBaseResInfo ins = m_config_info.getBaseRes();
        if(ins == null)
            ins = new MTOgreDefaultInfo.MTBaseResInfo();
        ins.setResPath(res_path);
        m_config_info.setBaseRes(ins);
        return 0;
    }
    public int setThumbnailSeq(String path, String prefix, int start_idx){
        if(m_config_info == null)
            return -1;
        MTOgreDefaultInfo.MTThumbnailSeq ins = m_config_info.getThumbnail();
        if(ins == null)
            ins = new MTOgreDefaultInfo.MTThumbnailSeq();
        ins.setThumbnailPath(path);
        ins.setThumbnailPrefix(prefix);
        ins.setThumbnailStartIdx(start_idx);
        m_config_info.setThumbnail(ins);
        return 0;
    }
    public int setFrameGap(float gap){
        if(m_config_info == null)
            return -1;
        m_config_info.setFrameGap(gap);
        return 0;
    }
    public int setPosition(float x, float y, float w, float h){
        if(m_config_info == null)
            return -1;
        MTOgreDefaultInfo.MTPosition ins = m_config_info.getPosition();
        if(ins == null)
            ins = new MTOgreDefaultInfo.MTPosition();
        ins.setX(x);
        ins.setY(y);
        ins.setWidth(w);
        ins.setHeight(h);
        m_config_info.setPosition(ins);
        return 0;
    }
    public int setPBRProfile(int profile){
        if(m_config_info == null)
            return -1;
        m_config_info.setPBRProfile(profile);
        return 0;
    }
    public int setDuration(float duration){
        if(m_config_info == null)
            return -1;
        m_config_info.setDuration(duration);
        return 0;
    }
    /**
     * Serializes the current configuration; what comes back before load or on failure is decided
     * by MTOgreDefaultInfo.serialInfo.
     */
    public String getSceneConfig(){
        return  MTOgreDefaultInfo.serialInfo(m_config_info);
    }
    /**
     * Returns whatever getSceneItemSet returns, or null before load.
     */
    public List<EDSceneItemInfo> getSceneItem(){
        if(m_config_info == null)
            return null;
        return  m_config_info.getSceneItemSet();
    }
    /**
     * Creates an empty story unit on first use so the story methods can reach its segment list. It
     * dereferences m_config_info directly, so it must only run after a successful load, and each
     * caller checks that first.
     */
    public void priCreateStoryIns(){
        SEStoryUnitInfo unit_ins = m_config_info.getStoryUnit();
        if(unit_ins == null){
            unit_ins = new SEStoryUnitInfo();
            m_config_info.setStoryUnit(unit_ins);
        }
    }
    /**
     * Starts a new segment at the end of the list; every later segment, role, effect and splice
     * call targets this last segment until the next begin.
     */
    public void storyBuildSegBegin(){
        if(m_config_info == null)
            return;
        priCreateStoryIns();

        List<SEStoryUnitSegInfo> story_set =  m_config_info.getStoryUnit().getStoryArray();
        story_set.add(new SEStoryUnitSegInfo());
    }
    public void storyBuildSegEnd(){
    }
    /**
     * Story-wide values, not per segment; they create the story unit if needed, so they may be
     * called before any segment exists.
     */
    public void storySetRepeatCnt(int cnt){
        if(m_config_info == null)
            return;
        priCreateStoryIns();
        m_config_info.getStoryUnit().setRepeat(cnt);
    }
    public void storySetEndDeviate(float endDeviate){
        if(m_config_info == null)
            return;
        priCreateStoryIns();
        m_config_info.getStoryUnit().setEndDeviate(endDeviate);
    }
    /**
     * Acts on the last segment only and does nothing when no segment has been begun, so a call
     * made before storyBuildSegBegin is silently dropped. storySetSegLoop and storySetSegMagicName
     * behave the same way.
     */
    public void storySetSegDuration(float duration){
        if(m_config_info == null)
            return;
        priCreateStoryIns();
        List<SEStoryUnitSegInfo> story_set =  m_config_info.getStoryUnit().getStoryArray();
        if(!story_set.isEmpty()) {
            SEStoryUnitSegInfo seg = story_set.get(story_set.size() - 1);
            seg.setDuration(duration);
        }
    }
    public void storySetSegLoop(boolean isLoop){
        if(m_config_info == null)
            return;
        priCreateStoryIns();
        List<SEStoryUnitSegInfo> story_set =  m_config_info.getStoryUnit().getStoryArray();
        if(!story_set.isEmpty()) {
            SEStoryUnitSegInfo seg = story_set.get(story_set.size() - 1);
            seg.setLoop(isLoop);
        }
    }
    public void storySetSegMagicName(String magic_name){
        if(m_config_info == null)
            return;
        priCreateStoryIns();
        List<SEStoryUnitSegInfo> story_set =  m_config_info.getStoryUnit().getStoryArray();
        if(!story_set.isEmpty()) {
            SEStoryUnitSegInfo seg = story_set.get(story_set.size() - 1);
            seg.setMagicName(magic_name);
        }
    }
    /**
     * Appends a role built from gp, root, id and isMirror to the last segment; there is no
     * duplicate check, so repeated calls with the same id add separate entries.
     */
    public void storyAddSegRole( String gp,  String root, String id, int isMirror){
        if(m_config_info == null)
            return;
        priCreateStoryIns();
        List<SEStoryUnitSegInfo> story_set =  m_config_info.getStoryUnit().getStoryArray();
        if(!story_set.isEmpty()) {
            SEStoryUnitSegInfo seg = story_set.get(story_set.size() - 1);
            List<SEStoryUnitBaseInfo> role_set = seg.getRoleArray();
            SEStoryUnitBaseInfo role_ins = new SEStoryUnitBaseInfo();
            role_ins.setUniqueName(gp);
            role_ins.setRoot(root);
            role_ins.setId(id);
            role_ins.setIsMirror(isMirror);

            role_set.add(role_ins);
        }
    }
    /**
     * Effect counterpart of storyAddSegRole, appended to the last segment's effect list; roles and
     * effects are kept in separate lists.
     */
    public void storyAddSegEffect(String gp, String root,  String id,  int isMirror){
        if(m_config_info == null)
            return;
        priCreateStoryIns();

        List<SEStoryUnitSegInfo> story_set =  m_config_info.getStoryUnit().getStoryArray();
        if(!story_set.isEmpty()) {
            SEStoryUnitSegInfo seg = story_set.get(story_set.size() - 1);
            List<SEStoryUnitBaseInfo> effect_set = seg.getEffectArray();
            SEStoryUnitBaseInfo effect_ins = new SEStoryUnitBaseInfo();
            effect_ins.setUniqueName(gp);
            effect_ins.setRoot(root);
            effect_ins.setId(id);
            effect_ins.setIsMirror(isMirror);

            effect_set.add(effect_ins);
        }
    }
    /**
     * Uses notify tag 0.
     */
    public void storySegRoleAddSplice(float time, String id){
        storySegRoleAddSplice(time, id, 0);
    }
    /**
     * Adds a timed splice to the last role of the last segment, so it must follow the
     * storyAddSegRole it belongs to; with no segment or no role it does nothing.
     */
    public void storySegRoleAddSplice(float time, String id, int notifyTag){
        if(m_config_info == null)
            return;
        priCreateStoryIns();
        List<SEStoryUnitSegInfo> story_set =  m_config_info.getStoryUnit().getStoryArray();
        if(!story_set.isEmpty()) {
            SEStoryUnitSegInfo seg = story_set.get(story_set.size() - 1);
            List<SEStoryUnitBaseInfo> role_set = seg.getRoleArray();
            if(!role_set.isEmpty()) {
                SEStoryUnitBaseInfo role_ins = role_set.get(role_set.size() - 1);
                SEStoryUnitSubInfo sub_ins = new SEStoryUnitSubInfo();
                sub_ins.setTime(time);
                sub_ins.setId(id);
                sub_ins.setNotifyTag(notifyTag);

                role_ins.getSpliceArray().add(sub_ins);
            }
        }
    }
    /**
     * Effect counterpart of storySegRoleAddSplice, targeting the last effect; no notify tag is set
     * here, so the splice keeps the value SEStoryUnitSubInfo gives it.
     */
    public void storySegEffectAddSplice(float time, String id){
        if(m_config_info == null)
            return;
        priCreateStoryIns();
        List<SEStoryUnitSegInfo> story_set =  m_config_info.getStoryUnit().getStoryArray();
        if(!story_set.isEmpty()) {
            SEStoryUnitSegInfo seg = story_set.get(story_set.size() - 1);
            List<SEStoryUnitBaseInfo> effect_set = seg.getEffectArray();
            if(!effect_set.isEmpty()) {
                SEStoryUnitBaseInfo effect_ins = effect_set.get(effect_set.size() - 1);
                SEStoryUnitSubInfo spl_ins = new SEStoryUnitSubInfo();
                spl_ins.setTime(time);
                spl_ins.setId(id);

                effect_ins.getSpliceArray().add(spl_ins);
            }
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
