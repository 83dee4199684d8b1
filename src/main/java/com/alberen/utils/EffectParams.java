/*
 * Holds effect settings: a fixed array of float levels addressed by the FLAG_* index constants,
 * plus a makeup mode and an image rotation. Callers write levels with set_effect_param and read
 * them back with get_effect_param. No value is validated or clamped.
 */
package com.alberen.utils;

public class EffectParams {
	private int						makeupMode				= 1;
	/**
	 * Its length equals FLAG_FLIP_NUM, so the valid indices run from FLAG_RATIO_LEVEL (0) through
	 * FLAG_FLIP_Y (12). Any other index throws ArrayIndexOutOfBoundsException in the getter and
	 * the setter.
	 */
	private float[]					m_param_array			= new float[13];									// 特效参数
	// 比例参数
	public static final int			FLAG_RATIO_LEVEL		= 0;
	// 磨皮参数
	public static final int			FLAG_SOFT_LEVEL			= 1;
	// 美白参数
	public static final int			FLAG_WHITE_LEVEL		= 2;
	// 饱和度
	public static final int			FLAG_SATURATE_LEVEL		= 3;
	// 对比度
	public static final int			FLAG_CONSRAST_LEVEL		= 4;
	// 锐化
	public static final int			FLAG_SL_LEVEL			= 5;
	// 嘴唇
	public static final int			FLAG_XL_LEVEL			= 6;
	// 腮红
	public static final int			FLAG_SB_LEVEL			= 7;
	// 眼影
	public static final int			FLAG_EYE_LEVEL			= 8;
	// 立方体
	public static final int			FLAG_CUBE_LEVEL			= 9;
	// 变型
	public static final int			FLAG_SHAPE_LEVEL		= 10;
	// 反转x
	public static final int			FLAG_FLIP_X				= 11;
	// 反转y
	public static final int			FLAG_FLIP_Y				= 12;
	// 参数数量
	public static final int			FLAG_FLIP_NUM			= 13;
	public static final int			FACE_POINTS				= 95;								// 关键点信息
	private int						imgRotate				= 0;

	public EffectParams() {
		// Only the ratio level starts non-zero, at 0.6, and every other level starts at 0.
		m_param_array[FLAG_RATIO_LEVEL] = 0.6f;
	}
	
	public int getImgRotate() {
		return imgRotate;
	}
	
	public float get_effect_param(int index) {
		return m_param_array[index];
	}

	public int get_makeup_mode() {
		return makeupMode;
	}

	public void setImgRotate(int imgRotate) {
		this.imgRotate = imgRotate;
	}

	public void set_effect_param(int index, float val) {
		m_param_array[index] = val;
	}

	public void set_makeup_mode(int makeup_mode) {
		this.makeupMode = makeup_mode;
	}
}
