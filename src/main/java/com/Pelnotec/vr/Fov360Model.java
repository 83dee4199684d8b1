/*
 * Supplies the Fov360 mesh and its shader pair to a VR renderer. The constructor fills the vertex
 * and texture coordinate arrays from two text assets through ModelUtils. The getters return those
 * arrays and the shader sources as they are.
 */
package com.Pelnotec.vr;

import android.content.Context;

public class Fov360Model extends VRRendererModel{
	
	/**
	 * Samples at 1 - y, flipping the texture vertically.
	 */
	private static final String mFov360ModelFragmentShader2D = 
			"precision mediump float;\n" +
		    "varying lowp vec2 textureCoordinate;\n" +
		    "uniform sampler2D inputImageTexture;\n" +
		    "void main() {\n" +
		        "gl_FragColor = texture2D(inputImageTexture, vec2(textureCoordinate.x, 1.0-textureCoordinate.y));\n" +
		    "}\n";
	
	/**
	 * Transforms each vertex by mvp and mirrors the s texture coordinate horizontally.
	 */
	private static final String mFov360ModelVertexShader = 
			"attribute vec4 vPosition;\n" +
		    "attribute vec2 inputTextureCoordinate;\n" +
		    "uniform mat4 mvp;\n" +
		    "varying vec2 textureCoordinate;\n" +
		    "void main() {\n" +
		    	"gl_Position = mvp * vPosition;\n" +
		    	"textureCoordinate = vec2(1.0 - inputTextureCoordinate.s, inputTextureCoordinate.t);\n" +
		    "}\n";	
	
	private Context mContext;
	public Fov360Model(Context context) {
		this.mContext = context;
		// Holds 3120*3 vertices: three floats each for positions (28,080) and two each for texture
		// coordinates (18,720).
		this.mVerts = new float[3 * 3120 * 3];
		this.mTexCoords = new float[3 * 3120 * 2];
		
		ModelUtils.loadAssets(context, "Fov360Verts", mVerts);
		ModelUtils.loadAssets(context, "Fov360TexCoords", mTexCoords);
	}
	
	@Override
	public float[] getTexCoords() {
		return mTexCoords;
	}

	@Override
	public float[] getVerts() {
		return mVerts;
	}

	@Override
	public String getFragmentShaderCode() {
		return mFov360ModelFragmentShader2D;
	}

	@Override
	public String getVertexShaderCode() {
		return mFov360ModelVertexShader;
	}

	@Override
	public int getVertsNumber() {
		// Returns the vertex count, not the float count.
		return 3120 * 3;
	}

}
