/*
 * Builds the renderer model for a VR type; only Fov360 has a model, and every other type yields
 * null.
 */
package com.Pelnotec.vr;

import android.content.Context;

public class VRRendererFactory {
	
	public static VRRendererModel getRendererModel(Context context, GL2VRType type) {
		VRRendererModel renderModel = null;
		
		switch (type) {
		case  Fov360:
			renderModel = new Fov360Model(context);
			break;
		default:
			break;
		}
		return renderModel;
	}
}
