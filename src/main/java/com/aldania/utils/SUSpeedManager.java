/*
 * Maps real playback time onto a stretched or compressed timeline built from speed ranges. Callers
 * add ranges with addUiSpeedInfo and then call createSpeed. That call trims overlaps, checks that
 * the ranges are in order, fills gaps and the tail up to 10 hours with normal-speed items, and
 * gives each item the mapped time at which it begins. getSpeedMapTime, getNumerator and
 * getDenominator then find the item holding a time and scale within it. The instance owns both
 * lists; m_bUseSpeed is set once a build starts and is cleared if the build fails.
 */
package com.aldania.utils;

import com.ralrito.utils.LogDebug;

import java.util.ArrayList;

public class SUSpeedManager {
	private static final String TAG = "SUSpeedManager";
	
	// 36000000ms = 10 hours
	private static final long S_MAX_TIME = 10 * 3600 * 1000;
	
	
	/**
	 * Ranges as callers added them, in the order added; the build changes their end times in
	 * place.
	 */
	private ArrayList<SUSpeedInfo> m_ui_speed_list = new ArrayList<SUSpeedInfo>();
	/**
	 * Built items in ascending start order, each holding its mapped start time (refTime); patchGap
	 * fills this list and reduceSpeedMap completes it.
	 */
	private ArrayList<SUSpeedItem> m_item_speed_list = new ArrayList<SUSpeedItem>();
	private boolean m_bUseSpeed = false;
	
	/**
	 * Appends one built item; numerator and denumerator must be positive. Example: start 100, end
	 * 1000, numerator 50, denumerator 100 give a mapped duration of 900 * 100 / 50 = 1800.
	 */
	private int insertItem( long start, long end, int numerator, int denumerator ) {
		
	
		SUSpeedItem item = new SUSpeedItem();
		
		item.setStartTime(start);
		item.setEndTime(end);
		item.setNumerator(numerator);
		item.setDenominator(denumerator);
		/*********************************
			For example:
							Start = 100, End = 1000, Numerator = 100, Denumerator = 50 
											Speed = 0.5
							the virtual duration should be (1000 - 100) / 0.5 = 1800.
							then the formula is (End - Start) * Denumerator / Numerator
		 */
		
		// calculate the virtual duration
		item.setDuration( (end - start ) * denumerator / numerator );
		
		m_item_speed_list.add(item);
		
		return 0;
	}
	
	/**
	 * A 100/100 ratio makes the mapped duration equal the real span.
	 */
	private int insertItem( long start, long end)
	{	
		return insertItem(start, end, 100, 100);
	}
	
	
	/*************************************
	 *  Checks that the ui items meet both conditions:
	 *   1. i+1 start time >= i end time
	 *   2. cur i item endTime >= start time
	 **************************************/
	private int justSpeed()
	{	
		// Nothing is sorted, so ranges must be added in ascending order; a range that starts
		// exactly at the previous end passes. Example: [300,500) followed by [100,900) is not
		// trimmed by tolerantSpeed and fails here at i = 1.
		int i, cnt = m_ui_speed_list.size();
		
		if( cnt <= 0 ) {
			LogDebug.e(TAG, "cnt <= 0");
			return -1;
		}
		
		SUSpeedInfo curItem = m_ui_speed_list.get(0);
		
		if( curItem.getEndTime() < curItem.getStartTime() )
		{
			LogDebug.e(TAG, "ui item 0 err======, endtime " + curItem.getEndTime() + " < startTime " + curItem.getStartTime());
			return -1;
		}
		
		for( i = 1; i < cnt; i++ )
		{
			SUSpeedInfo item = m_ui_speed_list.get(i);
			
			if( item.getEndTime() < item.getStartTime() )
			{
				LogDebug.e(TAG, "ui item j " + i + " err======, endtime " + item.getEndTime() + " < startTime " + item.getStartTime());
				return -1;
			}
			
			if( item.getStartTime() < curItem.getEndTime() )
			{
				LogDebug.e(TAG, "ui item j " + i + " err=======, j_starttime " + item.getStartTime() + " < i_endTime " + curItem.getEndTime() );
				return -1;
			}
			
			curItem = item;
		}
		
		return 0;
	}
	
	/**
	 * Turns the checked ranges into the item list. For each range, a normal-speed item first
	 * covers any gap since the previous range's end, then the range itself is copied with its own
	 * ratio.
	 */
	private int patchGap() {
		
		// Seed for the previous range, so that a first range starting after this seed's end time
		// gets a normal-speed item before it.
		SUSpeedInfo cur = new SUSpeedInfo(0, 0, 100, 100);
		long curEndTime;
		long nextStartTime;
		
		int i, cnt = m_ui_speed_list.size();
		
		for( i = 0; i < cnt; i ++ )
		{
			SUSpeedInfo next = m_ui_speed_list.get(i);
			
			curEndTime = cur.getEndTime();
			nextStartTime = next.getStartTime();
			
			// fill the gap between two ranges with normal speed
			if( curEndTime < nextStartTime )
			{
				insertItem( curEndTime, nextStartTime);
			}
			
			
			insertItem( nextStartTime, next.getEndTime(), next.getNumerator(), next.getDenominator() );
			
			cur = next;
		}
		
		
		// check the end;
		SUSpeedInfo curItem = m_ui_speed_list.get(cnt -1);
		// The get above needs cnt to be at least 1, which pri_create ensures by returning early on
		// an empty list.
		long uiLastEndTime = curItem.getEndTime();
		
		// if the end time less than S_MAX_TIME;
		if( uiLastEndTime < S_MAX_TIME ) {
			// A last end past S_MAX_TIME adds no tail, so the last range stays the final item.
			insertItem( uiLastEndTime, S_MAX_TIME );
			LogDebug.i(TAG, "add tail item");
		}
		else
		{
			// if last is S_MAX_TIME, it has already gone on the for loop;
			LogDebug.i(TAG, "the last is maxTime not add tail item");
		}
		
		return 0;
	}
	
	
	/**
	 * The first item keeps its real start time as its mapped start, and each later item starts
	 * where the previous mapped duration ended. Example: [0,100) at 100/100 and [100,1000) at
	 * 50/100 get refTimes 0 and 100, and a tail from 1000 gets 100 + 1800 = 1900.
	 */
	private int reduceSpeedMap()
	{
		long refTime = 0;
		int i, cnt = m_item_speed_list.size();
		long dur;
		
		if( cnt <= 0 ) {
			LogDebug.e(TAG, "item list cnt " + cnt + " <= 0" ); 
			// An empty item list is not treated as a failure.
			return 0;
		}
		
		SUSpeedItem item = m_item_speed_list.get(0);
		
		refTime = item.getStartTime();
		item.setRefTime(refTime);
		
		refTime = refTime + item.getDuration();
		
		for( i = 1; i < cnt; i++ )
		{
			item =  m_item_speed_list.get(i);
			
			
			item.setRefTime( refTime );
			
			dur = item.getDuration();
			refTime += dur;
		}
		
		return 0;
	}
	
	/**
	 * Runs the steps in order and stops at the first negative result. Of these steps only
	 * rectifySpeed returns one, so a failure leaves the item list as it was.
	 */
	private int pri_create()
	{
		int ret = 0;
		
		LogDebug.i(TAG, "create Speed enter");
		
		// if only have default speed = 1.
		if( m_ui_speed_list.size() <= 0 )
		{
			LogDebug.i(TAG, "not use speed");
			return 0;
		}
		
		// Set before validation; createSpeed clears it again if a step fails.
		setUseSpeed(true);
		
		ret = rectifySpeed();
		if( ret < 0 )
		{
			return ret;
		}
		
		ret = patchGap();
		if( ret < 0 )
		{
			return ret;
		}
		
		ret = reduceSpeedMap();
		if( ret < 0 )
		{
			return ret;
		}
		
		return ret;
	}
	
	
	/* Trims overlapping ranges, then validates the order of the ui items. */
	private int rectifySpeed()
	{
		int ret; 
		
		ret = tolerantSpeed();
		
		if( ret < 0 )
		{
			LogDebug.e(TAG, "tolerant fail");
		}
		else
		{
			ret = justSpeed();
			
			if( ret < 0 )
			{	
				LogDebug.e(TAG, "just speed fail");
			}	
		}
		
		return ret;
	}
	/**
	 * A single range from 0 to 0 is widened to the whole 10-hour timeline. Otherwise, when the
	 * next range starts strictly inside the current one, the current end is cut back: [0,500) then
	 * [300,800) becomes [0,300). Returns 0 in both cases.
	 */
	private int tolerantSpeed() {
		
		int i, cnt = m_ui_speed_list.size();
		long startTime, endTime; 
		
		// if only have default speed
		if( cnt == 1 )
		{
			// if start == 0 && end == 0, set the end use max time
			SUSpeedInfo item = m_ui_speed_list.get(0);
			
			startTime = item.getStartTime();
			endTime = item.getEndTime();
			
			if( startTime == 0 && endTime == 0 )
			{
				item.setEndTime(S_MAX_TIME);
				LogDebug.i(TAG, "start and end all equal 0, so end use MAX_TIME");
			}
			
			return 0;
		}
		
		
		for( i = 0; i < cnt - 1; i ++ )
		{
			SUSpeedInfo itemI = m_ui_speed_list.get(i);
			SUSpeedInfo itemJ = m_ui_speed_list.get(i + 1);
	
			
			startTime = itemI.getStartTime();
			endTime = itemI.getEndTime();
			
			long j_startTime  = itemJ.getStartTime();

			// if the next item starts inside the current one, cut the current end
			if( j_startTime > startTime && j_startTime < endTime )
			{
				itemI.setEndTime(j_startTime);
				LogDebug.i(TAG, "i_end time " + endTime + " > j_start " + j_startTime
						+ " time, use the j_start time" );
			}
			
		}
		
		return 0;
	}
	
	
	
	
	private void setUseSpeed(boolean bUse) {
		m_bUseSpeed = bUse;
	
	}
	
	
	/**
	 * A negative result means the ranges were rejected and speed mapping stays off, so the queries
	 * return times unchanged and ratios of 100/100.
	 */
	public int createSpeed() {
		
		int ret = pri_create();
		
		if( ret < 0 )
		{
			setUseSpeed(false);
			
			LogDebug.e(TAG, "create speed fail");
		}
		else
		{
			dump();
		}
		
		return ret;
	}
	
	public void addUiSpeedInfo(SUSpeedInfo info) {
		
		// A non-positive part is replaced by 100/100, normal speed, which keeps the divisions in
		// insertItem and getSpeedMapTime away from zero; the passed object itself is changed.
		if( info.getNumerator() <= 0.f || info.getDenominator() <= 0.f )
		{
			LogDebug.i(TAG, "numerator <= 0.f || denominator <= 0.f");
			
			info.setNumerator(100);
			info.setDenominator(100);
		}
		
		LogDebug.i(TAG, "addUiSpeedInfo start " + info.getStartTime() 
				+  " end " + info.getEndTime()
				+  " Numerator " + info.getNumerator()
				+  " Denominator " + info.getDenominator()
				);
		
		m_ui_speed_list.add(info);
	}
	
	public boolean isUseSpeed() {
		// After release the list is null, so this returns false rather than reading it.
		if( m_bUseSpeed == true && m_ui_speed_list != null && m_ui_speed_list.size() > 0 ) {
			return true;
		}
		
		return false;
	}
	
	
	// beware of overflow
	public long getSpeedMapTime( long time )
	{
		if( isUseSpeed() == false )
			return time;
		
		SUSpeedItem item = getItem( time );
		if( item == null )
		{
			return time;
		}
		
		// time = item.refTime + (time - item.startTime) * item.denominator / item.numerator
		long relativetime = item.getRefTime();
		long startTime = item.getStartTime();
		
		// Example: refTime 100, start 100, numerator 50 and denominator 100 map time 500 to 100 +
		// 400 * 100 / 50 = 900.
		time = relativetime + (time - startTime) * item.getDenominator()  / item.getNumerator() ;
		return time;
	}
	
	
	/**
	 * Returns 100 when speed is off or no item exists, so numerator/denominator is 1.
	 */
	public int getNumerator( long time ) {
		if( isUseSpeed() == false )
			return 100;
		
		SUSpeedItem item = getItem(time);
		if( item == null )
			return 100;
		
		return item.getNumerator();
	}
	
	public int getDenominator( long time ) {
		if( isUseSpeed() == false )
			return 100;
		
		SUSpeedItem item = getItem(time);
		if( item == null )
			return 100;
		
		return item.getDenominator();
	}
	/**1. startTime <= actual time < endTime
	 * 2. if out of range
	 * 2.1 use last item
	 */
	public SUSpeedItem getItem(long time) {
		
		// When no item matches, itemOut is left holding the last item, so null comes back only for
		// an empty list, and getSpeedMapTime extrapolates with that last item's ratio.
		int i, size = m_item_speed_list.size();
		
		SUSpeedItem itemOut = null;
		
		long startTime, endTime;
		
		
		for( i = 0; i< size; i ++ )
		{
			itemOut = m_item_speed_list.get(i);
			
			startTime = itemOut.getStartTime();
			endTime = itemOut.getEndTime();
			
			if( time >= startTime && time < endTime )
				break;
		}
		
		return itemOut;
	}
	
	public void dump() 
	{
		int cnt = m_item_speed_list.size();
		
		LogDebug.i(TAG, "dump enter cnt " + cnt);
		
		for( int i = 0; i < cnt; i++ )
		{
			SUSpeedItem item = m_item_speed_list.get(i);
			
			// The cast applies before the division, so the scale is a float such as 0.5 rather
			// than a truncated integer.
			LogDebug.i(TAG, "dump i " + i 
					+ " start " + item.getStartTime() 
					+ " end " + item.getEndTime()
					+ " ref " + item.getRefTime()
					+ " scale " + (float)item.getNumerator()/item.getDenominator());
		}
	}
	
	
	/**
	 * Afterwards isUseSpeed returns false, and clear can still be called because it checks for
	 * null.
	 */
	public void release() {
		clear();
		
		m_ui_speed_list = null;
		m_item_speed_list = null;
	}
	
	
	/**
	 * m_bUseSpeed is left as it is, but isUseSpeed returns false once the range list is empty.
	 */
	public void clear() {
		if( m_ui_speed_list != null )
			m_ui_speed_list.clear();
		
		if( m_item_speed_list != null )
		m_item_speed_list.clear();
	}
	
	
}
