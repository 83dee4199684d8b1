/*
 * Maps vertex positions in the -1..1 range to texture coordinates inside a sub-rectangle of a
 * background image, and caches one output array per emoji slot. Call setEmojiWH before
 * setEmojiFeatures, because setEmojiFeatures turns its fractional offset and size into pixels
 * using the stored background size. mapTexture returns null until both sizes are positive, and
 * release drops every cached array.
 */
package com.alberen.utils;

import com.ralrito.utils.LogDebug;

public class EmojiCoordMap {
	private int	m_bg_width;
	private int	m_bg_height;

	private float	m_off_x;
	private float	m_off_y;

	private float	m_features_width;
	private float	m_features_height;

	private float	m_offx_scale;
	private float	m_offy_scale;
	private float	m_feature_w_scale;
	private float	m_feature_h_scale;

	private static final String	TAG	= "BackShaderMap";

	public class TextureCoord {
		public float[]	textureCoord;
	}

	private TextureCoord[]	m_coord;

	public EmojiCoordMap(int emoji_num) {
		m_offx_scale = 0.f;
		m_offy_scale = 0.f;
		m_feature_w_scale = 0.f;
		m_feature_h_scale = 0.f;

		m_bg_width = 0;
		m_bg_height = 0;

		m_off_x = 0.f;
		m_off_y = 0.f;

		m_features_width = 0.f;
		m_features_height = 0.f;

		m_coord = null;

		m_coord = new TextureCoord[emoji_num];
	}

	/**
	 * PosCoord holds x,y,z triples, and z is ignored. The array for slot i_nIdx is made on first
	 * use and then reused, so the first call fixes its length.
	 */
	public float[] mapTexture(float[] PosCoord, int i_nIdx) {
		if (m_features_width <= 0.f || m_features_height <= 0.f) {
			LogDebug.e(TAG, "mapTexture features w h is 0.f");
			return null;
		}

		if (m_bg_width <= 0.f || m_bg_height <= 0.f) {
			LogDebug.e(TAG, "mapTexture bg w h is 0.f");
			return null;
		}

		int len = PosCoord.length / 3;
		if (m_coord[i_nIdx] == null) {
			m_coord[i_nIdx] = new TextureCoord();

			m_coord[i_nIdx].textureCoord = new float[len * 2];
		}

		LogDebug.i(TAG, "i_nIdx " + i_nIdx + " m_off_x " + m_off_x + " m_off_y " + m_off_y + " m_features_width "
				+ m_features_width + " m_features_height " + m_features_height + " m_bg_width " + m_bg_width
				+ " m_bg_height " + m_bg_height);

		int k = 0;
		float u, v;

		for (int i = 0; i < len; i++) {
			k = (i * 3);

			// get normal uv
			float u_forp = (float) (1.0 - PosCoord[k]) / 2.0f;
			float v_forp = (1.0f - PosCoord[k + 1]) / 2.0f;

			// get real coord in bmp
			u = m_off_x + m_features_width * (1 - u_forp);
			v = m_off_y + m_features_height * (1 - v_forp);

			// get quad uv
			u = u / m_bg_width;
			v = v / m_bg_height;

			m_coord[i_nIdx].textureCoord[i * 2] = u;
			m_coord[i_nIdx].textureCoord[i * 2 + 1] = v;
		}

		return m_coord[i_nIdx].textureCoord;
	}

	public void release() {
		if (m_coord != null) {
			for (int i = 0; i < m_coord.length; i++) {
				if (m_coord[i] != null) {
					m_coord[i].textureCoord = null;

				}
				m_coord[i] = null;
			}
			m_coord = null;
		}
	}

	public void setEmojiFeatures(float offx, float offy, float w, float h) {
		m_offx_scale = offx;
		m_offy_scale = offy;

		m_feature_w_scale = w;
		m_feature_h_scale = h;

		// These pixel values use the background size set at this moment; later setEmojiWH calls do
		// not recompute them.
		m_features_width = m_bg_width * m_feature_w_scale;
		m_features_height = m_bg_height * m_feature_h_scale;

		m_off_x = m_bg_width * m_offx_scale;
		m_off_y = m_bg_height * m_offy_scale;
	}

	public void setEmojiWH(int bg_w, int bg_h) {
		m_bg_width = bg_w;
		m_bg_height = bg_h;
	}

}
