/*
 * Shared integer constants for interactive event masks and game layer kinds.
 */
package com.welsatix.cocos2dx;

public class MTCocos2dxHelper {
    private static final String TAG = "MTCocos2dxHelper";

    /**
     * Event kinds are single bits so they can be ORed into one mask; AUDIO is 0x8 and FACE is 0x4.
     */
    static public final int MT_INTER_EVENT_NONE				= 0x00000000;
    static public final int MT_INTER_EVENT_TOUCH 			= 0x00000001;
    static public final int MT_INTER_EVENT_SENSOR 			= 0x00000002;
    static public final int MT_INTER_EVENT_AUDIO 			= 0x00000008;
    static public final int MT_INTER_EVENT_FACE 			= 0x00000004;
    static public final int MT_INTER_EVENT_GESTURE 			= 0x00000010;
    static public final int MT_INTER_EVENT_BODYINFO 		= 0x00000020;
    /**
     * All six event bits together: 0x1|0x2|0x4|0x8|0x10|0x20 = 0x3F, or 63.
     */
    static public final int MTInterEventDefault 			= MT_INTER_EVENT_TOUCH | MT_INTER_EVENT_SENSOR | MT_INTER_EVENT_FACE | MT_INTER_EVENT_AUDIO | MT_INTER_EVENT_GESTURE | MT_INTER_EVENT_BODYINFO;


    /**
     * Plain layer codes, not bits.
     */
    static public final int MT_GAME_LAYER_NONE = 0;
    static public final int MT_GAME_LAYER_BG = 1;
    static public final int MT_GAME_LAYER_ITEM =2;
    static public final int MT_GAME_LAYER_DONE =16;



}
