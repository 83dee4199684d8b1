/*
 * Integer codes and a name constant for the edit layer. The SE_COMMAND codes cover selection,
 * reset, removal, transforms, picking, node attach and detach, animation looping and story-unit
 * seeking. The PBR_PROFILE values are rendering option flags. Most values are single bits that can
 * be OR'ed together and tested with a mask, and a few are preset unions of those bits.
 */
package com.welsatix.ogre.edit;

public class EDCommon {

    // SE_COMMAND_SELECT_ID: 选中一个node
    public static final int SE_COMMAND_SELECT_ID = 0x01;
    // SE_COMMAND_SELECT_IDSET：选中一个角色，一般模型 or 一个特效 or一个故事单元
    public static final int SE_COMMAND_SELECT_IDSET = 0x02;
    // 清空操作
    public static final int SE_COMMAND_RESET = 0x04;
    // 清空己选择列表
    public static final int SE_COMMAND_RESET_SELECT_IDSET = 0x06;
    /**
     * 0x10 is a bit of its own, separate from the other command codes.
     */
    public static final int SE_COMMAND_REMOVE = 0x10;
    //数据更改通知，如：选中模型变化、属性值变化
    public static final int SE_COMMAND_TRANSFORM = 0x08;
    // 当前选中的角色执行某个pick命令
    public static final int SE_COMMAND_RAYHITS = 0x20;
    // 调试touch事件
    public static final int SE_COMMAND_DEBUG_TOUCH = 0x40;
    // 当前选中的Id自适应屏幕空间中点选的位置,避免验证精度缺失
    public static final int SE_COMMAND_AUTO_PICHFACE = 0x80;
    // 当前选中的Id添加到rootNode节点
    public static final int SE_COMMAND_ADD_NODETOROOT = 0x100;
    // Id动画循环切换，设置的时候为ture or false
    public static final int SE_COMMAND_ANIMATE_LOOP = 0x400;
    // 当前选中的Id从rootNode节点删掉
    public static final int SE_COMMAND_REMOVE_NODEFROMROOT = 0x200;
    // 故事单元跳转到指定段
    public static final int SE_COMMAND_STORYUNIT_SEEK = 0x800;

    public static final String SE_SCENE_NODE_NAME = "SE_NODE_SCENENODE";


    public static final int PBR_PROFILE_HARD_SKELETON = 0x01;
    public static final int PBR_PROFILE_SHADOW = 0x02;
    /**
     * 0x07 is the union of HARD_SKELETON 0x01, SHADOW 0x02 and EMISSIVE_BLOOM 0x04 (1|2|4 = 7).
     */
    public static final int PBR_PROFILE_HARD_TOTAL = 0x07;
    public static final int PBR_PROFILE_EMISSIVE_BLOOM     = 0x04;
    public static final int PBR_PROFILE_LESS_LIGHT         = 0x08;
    /**
     * PROFILE_0 0x06 is SHADOW|EMISSIVE_BLOOM, and PROFILE_1 0x07 adds HARD_SKELETON to it.
     * PROFILE_10 0x0C is EMISSIVE_BLOOM|LESS_LIGHT (4|8 = 12).
     */
    public static final int PBR_PROFILE_0 = 0x06;
    public static final int PBR_PROFILE_1 = 0x07;
    public static final int PBR_PROFILE_10 = 0x0C;
    /**
     * Same value as LESS_LIGHT alone.
     */
    public static final int PBR_PROFILE_20 = PBR_PROFILE_LESS_LIGHT;
    public static final int PBR_PROFILE_30 = 0x20;



    /**
     * Being 0, it sets no bit when OR'ed in, so a mask test cannot detect it.
     */
    public static final int PBR_PROFILE_SOFT_SKELETON = 0x00;
    public static final int PBR_PROFILE_CLOSE_HDRAMBIENT = 0x10;

    /**
     * 0x106 is PBR_PROFILE_SSS 0x100 combined with PBR_PROFILE_0 0x06.
     */
    public static final int PRB_PROFILE_0_1 = 0x106;

    /**
     * 0x06 is HARD_TOTAL 0x07 without the HARD_SKELETON bit 0x01.
     */
    public static final int PBR_PROFILE_SOFT_TOTAL = 0x06;

    public static final int PBR_PROFILE_ORIGIN_ALBEDO = 0x20;

    public static final int PBR_PROFILE_SIMPLE = 0x080;   //lightNumer = 1;emission bloom = false;high_shader=true shadow=false useblend = false
    public static final int PBR_PROFILE_SSS = 0x100;
}
