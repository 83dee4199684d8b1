/*
 * Lists the field-of-view layouts a VR renderer model can be requested for.
 */
package com.Pelnotec.vr;

public enum GL2VRType {
	Fov160, Fov180,  Fov360,  Fov180Plus, Fov150,
}
