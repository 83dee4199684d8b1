/*
 * Supplies shader source to a ShaderCb host and drives a timed glow pulse through six uniforms.
 * init_additional_parame must run once the program is linked, because set_additional_parame writes
 * to the handles it looks up. set_pluse starts a pulse. While it runs, each set_additional_parame
 * call sends isEdge 1 and a time value that cycles 0..7, and it advances the counter when updates
 * are enabled. When the counter reaches 8, the next call sends isEdge 0 and returns the state to
 * idle.
 */
package com.alberen.derive;

import android.opengl.GLES20;

import com.ralrito.utils.LogDebug;
import com.alberen.utils.ShaderCb;
import com.renroza.GlUtil;

public class ShaderEdgeGlowListen implements ShaderCb{
	
	private static final String TAG = "ShaderListen";
	
	private String m_vertexShader = "";
	private String m_fragmentShader = "";
	
	private int mWidthHandle = 0;
	private int mHeightHandle = 0;
	private int mTimeHandle = 0;
	private int mIsEdgeHandle = 0;
	private int mColorHandle = 0;
	private int mSearchScaleHandle = 0;
	
	private float mSearchScale = 0.f;
	private float mViewWidth = 0.f;
	private float mViewHeight = 0.f;
	
	private float m_color = 0.f;
	
	private static final int m_nCircle = 8;
	private static final int m_nLooper = 1;
	
	/**
	 * Only when true does get_time advance m_time; while false a running pulse never reaches its
	 * end.
	 */
	private boolean m_bIsUpdate = false; 
	// state define 
	private static final int STATE_IDLE = 0;
	private static final int STATE_RUN = 1;
	private int m_state = STATE_IDLE;
	/**
	 * Counts draws since the pulse began; just_edge and get_time both read it.
	 */
	private float m_time = 0;
	private static final int internal_time = 1;
	/**
	 * Period of the iGlobalTime cycle, and (times m_nLooper) the number of glow draws per pulse.
	 */
	private static final int circle_cnt = 8;

	public ShaderEdgeGlowListen() {
	}
	
	public void setFragementShader(String shader){
		m_fragmentShader = shader;
	}
	
	public void setVertexShader(String shader){
		m_vertexShader = shader;
	}
	
	public void setGlowColor(float val){
		m_color = val;
	}
	
	public void setIsUpdate(boolean isUpdate){
		m_bIsUpdate = isUpdate;
	}
	
	/**
	 * Both view sizes take the destination size, swapped for 90/270 rotations. The search scale is
	 * twice the larger of the dst/src ratios, taken from the unswapped sizes: src 640x480 to dst
	 * 1280x720 gives ratios 2 and 1.5, so the scale is 4. Any non-positive size only logs, and the
	 * previous values stay.
	 */
	public void setSearchScale( int srcw , int srch , int dstw , int dsth , int rotate ){
		
		if( srcw > 0 && srch > 0 && dstw > 0 && dsth > 0 ){

			mViewWidth  = dstw ;
			mViewHeight = dsth ;
			
			// rotated views swap width and height
			if(rotate == 90 || rotate == 270){
				mViewWidth  = dsth ;
				mViewHeight = dstw ;
			}
			
			float scalex = dstw / (float)srcw ;
			float scaley = dsth / (float)srch ;
			float fitscale = (scalex > scaley) ? scalex : scaley;
			mSearchScale = fitscale ;
			mSearchScale = fitscale * 2.f ;
			if( mSearchScale == 0.f ){
				mSearchScale = 1.f;
				LogDebug.i(TAG, "searchScale is 0.f, change to 1.f");
			}
			LogDebug.e(TAG, "mSearchScale " + mSearchScale 
					+ " srcw " + srcw 
					+ " srch " + srch 
					+ " dstw " + dstw 
					+ " dsth " + dsth 
					+ " rotate " + rotate);
		} else {
			LogDebug.e(TAG, "input param err w "+dstw+" h "+dsth );
		}
	}

	@Override
	public String getVertexShader() {
		return m_vertexShader;
	}

	@Override
	public String getFragmentShader(int type) {
		return m_fragmentShader;
	}

	@Override
	public int init_additional_parame(int pgm_id) {
		int error = 0;
		
		mWidthHandle = GLES20.glGetUniformLocation(pgm_id, "width");
		error = GlUtil.checkGlError("mWidthHandle err");
		if( error < 0 ){
			return error;
		}
		
		mHeightHandle = GLES20.glGetUniformLocation(pgm_id, "height");
		error = GlUtil.checkGlError("mHeightHandle err");
		if( error < 0 ){
			return error;
		}
		
		mTimeHandle = GLES20.glGetUniformLocation(pgm_id, "iGlobalTime");
		error = GlUtil.checkGlError("mTimeHandle err");
		if( error < 0 ){
			return error;
		}
		
		mIsEdgeHandle = GLES20.glGetUniformLocation(pgm_id, "isEdge");
		error = GlUtil.checkGlError("mIsEdgeHandle err");
		if( error < 0 ){
			return error;
		}
		
		mColorHandle = GLES20.glGetUniformLocation(pgm_id, "glowcolor");
		error = GlUtil.checkGlError("mColorHandle err");
		if( error < 0 ){
			return error;
		}
		
		mSearchScaleHandle = GLES20.glGetUniformLocation(pgm_id,
				"searchscale");
		error = GlUtil.checkGlError("mSearchScaleHandle err");
		if( error < 0 ){
			return error;
		}
		
		return error;
	}
	
	/**
	 * Returns the counter modulo 8 before stepping it, so the first draw of a pulse sends 0. When
	 * idle it returns 0 without touching the counter.
	 */
	private float get_time(){
		if( !is_running() ){
			return 0.f;
		}
		float time = m_time % circle_cnt ;
		if( m_bIsUpdate ){
			m_time += internal_time;
		}
		return time;
	}
	
	private boolean is_running(){
		boolean bIsRun = false;
		if( STATE_RUN == m_state ){
			bIsRun = true;
		}
		return bIsRun ;
	}
	
	private void reset_end(){
		m_state = STATE_IDLE;
		m_time = 0;
	}
	
	private void reset_begin(){
		m_state = STATE_RUN;
		m_time = 0;
	}
	
	/**
	 * With a loop count of 1, m_time values 0..7 give 1. At 8 it resets to idle and gives 0, so a
	 * pulse lasts eight draws.
	 */
	private float just_edge() {
		float edge = 0;
		if (is_running()) {
			if (m_time < (circle_cnt * m_nLooper)) {
				edge = 1.f;
			} else {
				reset_end();
			}
		}
		return edge;
	}

	@Override
	public int set_additional_parame() {
		GLES20.glUniform1f(mWidthHandle, mViewWidth);
		int error = GlUtil.checkGlError("mWidthHandle");
		if( error < 0 ){
			LogDebug.e(TAG, "mWidthHandle err");
			return error;
		}
		
		GLES20.glUniform1f(mHeightHandle, mViewHeight);
		error = GlUtil.checkGlError("mHeightHandle");
		if( error < 0 ){
			return error;
		}
		
		// just_edge must run before get_time: at count 8 it ends the pulse, so get_time then sees
		// idle and sends 0 instead of stepping further.
		float edge = just_edge();
		
		GLES20.glUniform1f(mIsEdgeHandle, edge);
		error = GlUtil.checkGlError("mIsEdgeHandle");
		if( error < 0 ){
			return error;
		}
		
		GLES20.glUniform1f(mColorHandle, m_color);
		error = GlUtil.checkGlError("mColorHandle");
		if( error < 0 ){
			return error;
		}
		
		GLES20.glUniform1f(mSearchScaleHandle,mSearchScale);
		error = GlUtil.checkGlError("mSearchScaleHandle");
		if( error < 0 ){
			return error;
		}
		
		float time = get_time();
		GLES20.glUniform1f(mTimeHandle , time );
		error = GlUtil.checkGlError("mTimeHandle");
		if( error < 0 ){
			return error;
		}
		
		return error;
	}

	@Override
	public int draw_end() {
		return 0;
	}
	
	/**
	 * Returns 3 and leaves the counter alone if a pulse is already running. Otherwise it restarts
	 * from zero and returns 0.
	 */
	public int set_pluse(){
		int ret = 0;
		if( STATE_RUN == m_state ){
			ret = 3;
			LogDebug.i(TAG, "this state is run, return direct");
		}else{
			reset_begin();
		}
		return ret;
	}

}
