/*
 * Lays segments of given lengths end to end on one timeline and finds which segment holds a
 * position. addTimeObj gives each new segment a start offset equal to the total length before it.
 * getSegFromTime stores the found index and offset in fields that getSegIdx and getSegPos then
 * read. updateTime replaces a segment's length when a measurement differs enough, then recomputes
 * every offset.
 */
package com.aldania.utils;

import com.ralrito.utils.LogDebug;

import java.util.ArrayList;

public class SUTimeCtrl {
	private static final String TAG = "SUTimeCtrl";
	
	
	private static final int SEG_JOIN_VAL = 20; 
	private static final int CORRECT_TIME = 100;
	
	
	/**
	 * Sum of all segment lengths; m_nTimeOffset tracks the same sum as the start of the next
	 * segment.
	 */
	private int m_nDuration = 0;
	private int m_nTimeOffset = 0;
	
	/**
	 * Result of the last getSegFromTime call; -1 when nothing was found.
	 */
	private int m_nSegIdx = -1;
	private int m_nSegPos = -1;
	
	private ArrayList<SUTimeObj> m_TimeCtrlList = null;
	
	public SUTimeCtrl() {
		m_TimeCtrlList = new ArrayList<SUTimeObj>();
	}
	
	private SUTimeObj getObjFromIdx( int idx ) {
		if( idx >= m_TimeCtrlList.size() || idx < 0 )
		{
			LogDebug.e(TAG, "getObjFromIdx idx err");
			return null;
		}
		
		return m_TimeCtrlList.get(idx);
	}
	
	private void pri_update_time( SUTimeObj obj ) {
		int timeDur = obj.getSegDuration();
		obj.setSegOffset(m_nTimeOffset);
		m_nDuration += timeDur;
		m_nTimeOffset += timeDur;
	}
	
	public void addTimeObj( int segDur ) {
		
		SUTimeObj timeObj = new SUTimeObj();
		timeObj.setSegDuration(segDur);
		
		pri_update_time(timeObj);
		
		m_TimeCtrlList.add(timeObj);
	}
	
	public int getSegDuration( int segIdx ) {
		SUTimeObj obj = getObjFromIdx( segIdx );
		if( obj == null )
			return 0;
		
		return obj.getSegDuration();
	}
	/**
	 * @return  0 | -1
	 */
	public int getSegFromTime( int pos ) {
		
		// Segments before the last cover [start, next start); the last covers [start, duration]
		// inclusive. Example: lengths 1000 and 2000 give offsets 0 and 1000; pos 1500 gives index
		// 1, offset 500; pos 3000 gives index 1, offset 2000; pos 3001 fails.
		int temp;
		int segSize = m_TimeCtrlList.size();
		int segStart;
		
		clearSegInfo();
		
		
		// A zero total reports segment 0 at offset 0, even when no segments exist.
		if( getDuration() <= 0 )
		{
			m_nSegIdx = 0;
			m_nSegPos = 0;
			LogDebug.i(TAG, "duraiont == 0 so use seg idx 0 and pos offset 0");
			return 0;
		}
		
		if( segSize <= 0 )
			return -1;
		
		for( temp = 0; temp < segSize - 1; temp ++ )
		{
			SUTimeObj item1 = getObjFromIdx(temp);
			SUTimeObj item2 = getObjFromIdx(temp + 1);
			
			if( pos >= item1.getSegStartOffset() && pos < item2.getSegStartOffset() )
			{
				m_nSegIdx = temp;
				m_nSegPos = pos - item1.getSegStartOffset();
				
				break;
			}
		}
		
		// not found before the last segment, check the last one
		if( m_nSegIdx == -1 )
		{
			segStart = (getObjFromIdx(segSize - 1)).getSegStartOffset();
			if( pos >= segStart && pos <= getDuration() )
			{
				// The loop ran to completion without a match, so temp equals segSize - 1, the last
				// index.
				m_nSegIdx = temp;
				m_nSegPos = pos - segStart;
			}
		}
		
		if( m_nSegIdx != -1 ) 
		{
			LogDebug.i(TAG, " pos " + pos + " find the segidx " + m_nSegIdx + " segoff " + m_nSegPos );
			return 0;
		}
		
		LogDebug.w(TAG, "seek fail, not find avaiable segment, not proc");
		return -1;
	}
	
	
	private void clearTime() {
		m_nDuration = 0;
		m_nTimeOffset = 0;
	}
	
	
	private void clearSegInfo() {
		m_nSegIdx = -1;
		m_nSegPos = -1;
	}
	
	/**
	 * A measurement within CORRECT_TIME of the stored length is ignored. Otherwise the stored
	 * length becomes the measurement plus SEG_JOIN_VAL, and all offsets are rebuilt in list order.
	 * Example: stored 1000, measured 1150 gives 1170, moving later starts by 170; measured 1099
	 * changes nothing.
	 */
	public int updateTime( int segIdx, int timeVal ) {
		SUTimeObj obj  = getObjFromIdx(segIdx);
		
		if( obj == null )
			return -1;
		
		int segDuration = obj.getSegDuration();
		
		
		int diff = segDuration - timeVal;
		if( diff < 0 )
			diff = -diff;
		
		if( diff >= CORRECT_TIME )
		{
			LogDebug.i(TAG, "diff " + diff + " update time  old duration " + segDuration + " curDuration " + (timeVal));
			int segAlloc = SEG_JOIN_VAL;
			timeVal += segAlloc;
			
			obj.setSegDuration(timeVal);
			
			clearTime();
			
			for( int i = 0; i < m_TimeCtrlList.size(); i ++ )
			{
				pri_update_time(m_TimeCtrlList.get(i));
			}
			
			LogDebug.i(TAG, " updateTime " + getDuration() );
		}
		
		return 0;
	}
	
	
	public int getSegPos() {
		return m_nSegPos;
	}
	
	public int getSegIdx() {
		return m_nSegIdx;
	}
	
	public int getSegStartOffset( int idx ) {
		SUTimeObj obj = getObjFromIdx(idx);
		if( obj == null )
		{
			return -1;
		}
		
		return obj.getSegStartOffset();
	}
	
	public int getDuration() {
		return m_nDuration;
	}
	
	public void release() {
		m_TimeCtrlList.clear();
		m_TimeCtrlList = null;
	}
}
