/*
 * Manages one OpenGL buffer object of two-float texture coordinates for a background texture,
 * along with that texture's sampler uniform. init looks up the uniform and attribute locations in
 * a linked program and stores the texture id. setTextureCoordArray fills a cached direct
 * FloatBuffer per index and uploads it. drawBegin binds the texture and points the attribute at
 * the buffer, and drawEnd disables the attribute. Calls need a current GL context.
 */
package com.alberen.utils;

import android.opengl.GLES20;

import com.renroza.GlUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class EmojiShaderAdd {
	
	private static final String TAG = "BackShaderMap";
	
	private FloatBuffer[] m_textureCoordArray = null;
	
	/**
	 * The single buffer is shared by every index, so each upload replaces what the previous one
	 * stored.
	 */
	public int[] vbo = new int[1];
	
	private int mBkTextureCoordHand = 0;
	private int mBkTextureHand = 0;
	
	private int m_bk_texture_id = 0;
	
	/**
	 * count fixes the number of coordinate slots, so any index later passed in must be below
	 * count.
	 */
	public EmojiShaderAdd(int count){
		GLES20.glGenBuffers(1, vbo, 0);
		
		m_textureCoordArray = new FloatBuffer[count];
		
		return;
	}
	
	public int drawBegin(int index, int textureNo) {
	
		// Select the background texture
		GLES20.glUniform1i(mBkTextureHand, index);
		// index is a plain unit number such as 0, while textureNo is an enum constant such as
		// GL_TEXTURE0.
		GLES20.glActiveTexture(textureNo);
		int iRet = GlUtil.checkGlError("glActiveTexture");
		if(iRet < 0){
			return iRet;
		}
		
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, m_bk_texture_id);
		iRet = GlUtil.checkGlError("glBindTexture");
		if(iRet < 0){
			return iRet;
		}
				
		//使能
		GLES20.glEnableVertexAttribArray(this.mBkTextureCoordHand);

		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbo[0]);  
		// A stride of 8 bytes means two 4-byte floats per vertex, read from offset 0 of the bound
		// buffer.
		GLES20.glVertexAttribPointer(this.mBkTextureCoordHand, 2, 
			   						 GLES20.GL_FLOAT, false, 
			   						 8, 
			   						 0);  


		return iRet;
	}
	
	public void drawEnd() {
		//去除使能
		GLES20.glDisableVertexAttribArray(this.mBkTextureCoordHand);
	}

	
	//初始化---只用初始化一次
	public int init(int programHandle, int textureId) {
		this.m_bk_texture_id = textureId;
		
		//指定统一shader内纹理
        this.mBkTextureHand = GLES20.glGetUniformLocation(programHandle, "backTexture");
        int iRet = GlUtil.checkGlError("glGetUniformLocation backTexture");
		if(iRet < 0){
			return iRet;
		}
         
        //指定槽内纹理
        this.mBkTextureCoordHand = GLES20.glGetAttribLocation(programHandle, "aBkCoord");
        iRet = GlUtil.checkGlError("glGetAttribLocation aBkCoord");
		if(iRet < 0){
			return iRet;
		}
        
        // A location of -1 means the program has no active aBkCoord, which is reported as -1.
        if (this.mBkTextureCoordHand == -1) {
        	iRet = -1;
			return iRet;
		}
		return iRet;
        
	}
	
	public void release() {	
		GLES20.glDeleteBuffers(1, vbo, 0);
		// Zero is the GL name for no buffer.
		vbo[0] = 0;
	}
	
public void setTextureCoordArray(float[] floatArray, int index, int type){

        if(type == 0){//static
        	// Static coordinates are stored once per index; later calls with type 0
        	// re-upload the stored coordinates and return early.
        	if(m_textureCoordArray[index] == null){
        		// The slot is sized by the first array it receives, for example 8 floats giving 32
        		// bytes, so later arrays for this index must be no longer.
        		m_textureCoordArray[index] = ByteBuffer.allocateDirect(floatArray.length * 4)
        				 .order(ByteOrder.nativeOrder())
        				 .asFloatBuffer();
        	}else {
        		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbo[0]);
        		// capacity times 4 gives the byte count, and the floatArray passed to this call is
        		// not used here.
        		GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, m_textureCoordArray[index].capacity() * 4,
        							m_textureCoordArray[index], GLES20.GL_STATIC_DRAW);
        		return;
        	}

        }else{
        	 if(m_textureCoordArray[index] == null){
         		m_textureCoordArray[index] = ByteBuffer.allocateDirect(floatArray.length * 4)
         				 .order(ByteOrder.nativeOrder())
         				 .asFloatBuffer();
         	}
        	
        }
        
        // position(0) rewinds the buffer so glBufferData reads it from the first float.
        m_textureCoordArray[index].put(floatArray).position(0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbo[0]);  
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, floatArray.length * 4, m_textureCoordArray[index],
        					type == 0 ? GLES20.GL_STATIC_DRAW : GLES20.GL_STREAM_DRAW);  

    }
	

}
