/*
 * Tracks a list of doubles with a running total so their mean is one division; only STATIS_NONE
 * mode trims the list to a window.
 */
package com.welsatix.utils;

import java.util.ArrayList;
import java.util.List;

public class MTStatistics {
	private final static String TAG = "MTStringUtils";
	
	public static final int STATIS_NONE = 0;
	public static final int STATIS_Period = 1;
	
	private int mStaticsType = STATIS_NONE; 
	private int mWindowSize = 30;
	
	private List<Double>  mValueList;
	private double mValueTotal = 0;
	
	public MTStatistics(int type, int windowSize){
		mStaticsType = type;
		// Non-positive sizes keep the default of 30.
		if(windowSize >0) mWindowSize = windowSize;
		mValueList = new ArrayList<Double>();
	}
	
	public int addValue(double value){
		double oldv=0;
		// sliding window: drop the oldest values so at most mWindowSize are kept
		if(mStaticsType == STATIS_NONE){
			while(mValueList.size()>=mWindowSize){
				oldv = mValueList.remove(0);
				mValueTotal -= oldv;
			}
		}
		
		mValueList.add(value);
		mValueTotal += value;
		return 0;
	}
	
	public double getAvgValue(){
		// Window 2, adding 1, 2, 3 leaves [2, 3], total 5, mean 2.5; an empty list gives 0.
		return (mValueList.size()>0 ? (mValueTotal / mValueList.size()) : 0);
	}
	
	public void release(){
		if(mValueList!= null) {
            mValueList.clear();
            // Once nulled, addValue and getAvgValue can no longer run on this instance.
            mValueList = null;
        }
	}
	public int reset(){
		if(mValueList!= null) mValueList.clear();
		mValueTotal = 0;
		return 0;
	}
}
