/*
 * Turns one sticker's JSON config object into a flat bean of public fields; the resource root
 * comes from the caller, not from the JSON. SpriteTexture reads frame_count, image_w, image_h,
 * image_path and image_prefix from it to locate and size the animation frames.
 */
package com.Pelnotec.model;

import org.json.JSONObject;

public class PelnotecSpriteBean {
    public String image_path;   //贴纸的路径
    public String image_prefix;
    public String mask_path;    //遮罩的路径
    public String res_path;     //贴纸所在的根目录
    public float drawSize_h;
    public float drawSize_w;
    public float init_x;
    public float init_y;
    public float oval_center_x;     //贴纸特定区域的中心位置的x坐标
    public float oval_center_y;     //贴纸特定区域的中心位置的y坐标
    public float oval_h;        //贴纸特定区域的高度
    public float oval_w;        //贴纸特定区域的宽度
    public int display_type;
    public int frame_count;     //贴纸的播放的总的帧数（gif 贴纸）
    /**
     * Together with image_w this sizes SpriteTexture's pixel buffer at image_w * image_h * 4
     * bytes, so each decoded frame has to fit in that many bytes.
     */
    public int image_h;         //贴纸的高度（gif 贴纸）
    public int image_w;         //贴纸的宽度（gif 贴纸）
    public int oval_follow_face;
    public int type;    //贴纸类型

    /**
     * Returns null for a null object. Otherwise every key is optional: a missing integer becomes
     * 0, a missing string becomes an empty string, and a missing number read with optDouble
     * becomes NaN, which stays NaN after the cast to float.
     */
    public static PelnotecSpriteBean parseConfig(JSONObject obj, String resPath) {
        if (obj != null) {
            PelnotecSpriteBean spriteBean = new PelnotecSpriteBean();
            spriteBean.res_path = resPath;                                      //设置贴纸所在根目录
            spriteBean.type = obj.optInt("type");                               //设置贴纸类型
            spriteBean.frame_count = obj.optInt("frame_count");                 //设置播放总帧数
            spriteBean.display_type = obj.optInt("display_type");
            spriteBean.drawSize_w = (float) obj.optDouble("drawSize_w");
            spriteBean.drawSize_h = (float) obj.optDouble("drawSize_h");
            spriteBean.init_x = (float) obj.optDouble("init_x");
            spriteBean.init_y = (float) obj.optDouble("init_y");                //设置贴纸初始化 y 坐标
            spriteBean.oval_follow_face = obj.optInt("oval_follow_face");       //设置特定区域是否跟随脸型
            spriteBean.oval_w = (float) obj.optDouble("oval_w");                //设置特定区域的宽度
            spriteBean.oval_h = (float) obj.optDouble("oval_h");                //设置特定区域的高度
            spriteBean.oval_center_x = (float) obj.optDouble("oval_center_x");  //设置特定区域中心位置的 x 坐标
            spriteBean.oval_center_y = (float) obj.optDouble("oval_center_y");  //设置特定区域中心位置的 y 坐标
            spriteBean.image_w = obj.optInt("image_w");                         //图片宽度（gif 贴纸）
            spriteBean.image_h = obj.optInt("image_h");                         //图片高度（gif 贴纸）
            spriteBean.image_path = obj.optString("image_path");                //gif的路径
            spriteBean.image_prefix = obj.optString("image_prefix");            //gif 图片的前缀
            spriteBean.mask_path = obj.optString("mask_path");                  //贴纸遮罩路径
            return spriteBean;
        }
        return null;
    }
}
