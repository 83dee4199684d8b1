/*
 * Holds boolean playback flags with a getter and setter each; AwesomePlayer sets the prepare,
 * complete and err flags and reads prepare and err to decide which calls to accept. reset_state
 * clears every flag except the seeking one, so a seek marked in progress survives reset, stop and
 * release of the player.
 */
package com.ixnovia.player;

public class MediaState {
	private boolean m_isSendNetErr;
	private boolean m_isSendErrMsg;  //发送错误消息
	private boolean m_isSendPrepareMsg; //发送准备消息
	private boolean m_isPlaySuccess;  //播放成功
	private boolean m_isComplete;  //完成
	private boolean m_isPrepare;   //准备好
	private boolean m_isErr;    //是否错误
	private boolean m_isStop;  //停止
	private boolean m_isSeeking;  //正在跳转
	
	public MediaState() {
		m_isSendNetErr=false;
		m_isSendErrMsg=false;
		m_isSendPrepareMsg=false;
		m_isPlaySuccess=false;
		m_isComplete=false;
		m_isPrepare=false;
		m_isErr=false;
		m_isStop=false;
		m_isSeeking=false;
		// Repeats the clearing just done above, leaving every flag false after construction.
		reset_state();
	}
	
	public boolean isSeeking() {
		return m_isSeeking;
	}
	
	/**
	 * Leaves m_isSeeking untouched; only setSeeking changes it.
	 */
	public void reset_state() {
		m_isSendNetErr=false;
		m_isSendErrMsg=false;
		m_isSendPrepareMsg=false;
		m_isPlaySuccess=false;
		m_isComplete=false;
		m_isPrepare=false;
		m_isErr=false;
		m_isStop=false;
	}
	
	public void setSeeking(boolean m_isSeeking) {
		this.m_isSeeking = m_isSeeking;
	}
	
	public boolean stx_is_complete() {
		return m_isComplete;
	}
	
	public boolean stx_is_err() {
		return m_isErr;
	}
	
	public boolean stx_is_play_succ() {
		return m_isPlaySuccess;
	}
	
	public boolean stx_is_prepare() {
		return m_isPrepare;
	}
	
	public boolean stx_is_send_err() {
		return m_isSendErrMsg;
	}
	
	public boolean stx_is_send_net_err() {
		return m_isSendNetErr;
	}
	
	public boolean stx_is_send_prepare() {
		return m_isSendPrepareMsg;
	}
	
	public boolean stx_is_stop() {
		return m_isStop;
	}
	
	public void stx_set_complete(boolean isComplete) {
		this.m_isComplete=isComplete;
	}
	
	/**
	 * Setting err makes AwesomePlayer's is_can_proc refuse playback calls until reset_state clears
	 * it.
	 */
	public void stx_set_err(boolean isErrMsg) {
		this.m_isErr=isErrMsg;
	}
	
	public void stx_set_play_succ(boolean isSuccess) {
		this.m_isPlaySuccess=isSuccess;
	}
	
	/**
	 * True from onPrepared until reset_state; is_can_proc requires it.
	 */
	public void stx_set_prepare(boolean isPrepare) {
		this.m_isPrepare=isPrepare;
	}
	
	public void stx_set_send_err(boolean isErr) {
		this.m_isSendErrMsg=isErr;
	}
	
	public void stx_set_send_net_err(boolean isErr) {
		this.m_isSendNetErr=isErr;
	}
	
	public void stx_set_send_prepare(boolean isSendPrepareMsg) {
		this.m_isSendPrepareMsg=isSendPrepareMsg;
	}
	
	public void stx_set_stop(boolean isStop) {
		this.m_isStop=isStop;
	}
	
}
