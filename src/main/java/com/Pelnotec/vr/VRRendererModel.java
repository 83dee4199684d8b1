/*
 * Abstract source of a mesh's vertex and texture coordinate arrays, shader sources and vertex
 * count for rendering.
 */
package com.Pelnotec.vr;

public abstract class VRRendererModel {

	public float[] mTexCoords;
	public float[] mVerts;
	public abstract float[] getTexCoords();
	public abstract float[] getVerts();
	public abstract String getFragmentShaderCode();
	public abstract String getVertexShaderCode();
	public abstract int getVertsNumber();
}
