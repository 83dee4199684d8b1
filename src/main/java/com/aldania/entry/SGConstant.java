/*
 * Holds the type code that makes SGProxy build an SGPlayManager.
 */
package com.aldania.entry;

public class SGConstant
{
    public  static final int SGPLAYER  = 0;//视频源播放器
}
