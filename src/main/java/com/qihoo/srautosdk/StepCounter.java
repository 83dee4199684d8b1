/*
 * Keeps a single process-wide step counter. It takes step counts broadcast within the app's own
 * package and holds the latest count in memory. It also answers step queries for a given day from
 * preferences or the step database. StepsHandler polls currentSteps every intervalMs and reports
 * changes to the listener. getInstance must run before getStepsSince, because getInstance sets
 * prefs and the database.
 */
package com.qihoo.srautosdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.List;

public final class StepCounter {
    /**
     * These public fields are read and written directly by StepsReceiver and StepsHandler.
     */
    public long lastReportedSteps = 0;
    public long currentSteps = 0;
    public long lastStepsTime = 0;
    /**
     * Polling delay in milliseconds used by StepsHandler for each new cycle.
     */
    private long intervalMs = 2000;
	private static StepCounter instance;
	public StepCounterListener stepSensor;
	public StepsListener listener = null;
	public StepsReceiver receiver;
	public Handler handler;
	public Context context;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yy_MM_dd ");
	public SettingsStore prefs;
	private StepDatabase stepDatabase;
	
	public interface StepsListener {		
		void onStepsChanged(long steps);
	}

	/**
	 * Lazy creation, without synchronization. On first use it restores the persisted CurrentSteps,
	 * registers the step broadcast receiver and opens the database.
	 */
	public static StepCounter getInstance(Context context) {
		if(instance == null) {
			instance = new StepCounter(context);
			IntentFilter intentFilter = new IntentFilter("com.qihoo.srautosdk.broadcast.sendStepsnum");  
			instance.prefs = SettingsStore.getInstance(instance.context);
			instance.currentSteps = instance.prefs.getLong("CurrentSteps", 0);
			instance.context.registerReceiver(instance.receiver, intentFilter);
	        Log.d("sendStepsnumBroadcast", "registerReceiver");
			instance.stepDatabase = StepDatabase.getInstance(instance.context);
		}
		return instance;
	}
	
	private StepCounter(Context context) {
		super();
		receiver = new StepsReceiver();
		handler = new StepsHandler(this);
		this.context = context;		
	}

	/**
	 * If the day of time matches the day of the last update and the count is positive, the
	 * persisted count is returned. Otherwise the largest count among that day's records is
	 * returned, so records of 120, 450 and 300 give 450. A day with no records gives 0. The
	 * in-memory count is overwritten from preferences first.
	 */
	public final long getStepsSince(long time) {
		currentSteps = prefs.getLong("CurrentSteps", 0);
		// Falls back to the in-memory timestamp when nothing is persisted.
		lastStepsTime = prefs.getLong("lastStepsTime", lastStepsTime);
		String datetime = stepDatabase.dayKey(time);
		String lastdatetime = stepDatabase.dayKey(lastStepsTime);		
		if (datetime.equals(lastdatetime) &&  currentSteps>0) {
			return currentSteps;
		}
		long stepsNum=0;
		List<StepRecord> stepList = stepDatabase.getRecords(datetime);
		
		// 取当天记录中的最大步数
		if ( stepList != null && stepList.size()>0) {
			for(StepRecord step : stepList) {
				if(step.getSteps() > stepsNum) {
					stepsNum = step.getSteps();
				}
			}        	
	    }
		return stepsNum;
	}
	
	/**
	 * Takes effect from the next delay StepsHandler schedules.
	 */
	public final void setInterval(long interval) {
		intervalMs = interval;
	}
	
	public static long getInterval(StepCounter instance) {
		return instance.intervalMs;		
	}
	
	public final class StepsReceiver extends BroadcastReceiver {
		private StepCounter outer;
	    public StepsReceiver() {
	    	super();
	    	outer = StepCounter.this;
	    }
	    
	    @Override
	    public final void onReceive(Context context, Intent intent) {
	        // Broadcasts whose package is not this app's, including those with no package set, are
	        // ignored.
	        if (!TextUtils.equals(context.getPackageName(), intent.getPackage())) {
	            return;
	        }
	        if(intent.getAction().equals("com.qihoo.srautosdk.broadcast.sendStepsnum")){
	            try{
	                // A missing extra keeps the current count. The new count and time are kept in
	                // memory only here.
	                long steps =intent.getLongExtra("com.qihoo.srautosdk.intent.getStepsnum", outer.currentSteps);
	                Log.d("sendStepsnumBroadcast", "onReceive:"+steps);
	                outer.currentSteps = steps;
	                outer.lastStepsTime = System.currentTimeMillis();
	           }catch(Exception ex){
	               
	           } 
	        }
	    }
	}
	
	/**
	 * Unregisters the receiver if this instance is ever garbage collected.
	 */
	@Override
	public final void finalize() throws Throwable {
		if(this.receiver != null) {
			context.unregisterReceiver(this.receiver);
	        Log.d("sendStepsnumBroadcast", "unregisterReceiver");
		}
		super.finalize();
	}
}
