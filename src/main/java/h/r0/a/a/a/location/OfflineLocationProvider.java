/*
 * Combines the store, updater and estimator into an offline locator. init wires one shared
 * HotspotApStore into the updater and estimator; locate estimates a position from stored records,
 * and update records a new fix. locate and update open the database on demand and close it after
 * any exception. release drops the store, after which both return early, as they do before init.
 */
package h.r0.a.a.a.location;

import android.content.Context;
import android.os.SystemClock;

import com.qihu.mobile.lbs.location.QHLocation;

import java.util.List;

public final class OfflineLocationProvider implements OfflineLocator
{
	/**
	 * Static, so the 25-second write throttle and the hourly close are shared by all instances.
	 */
	public static long lastWriteTime;
	public static long lastCleanupTime;
	public Context context;
	public HotspotApStore store;
	public ApLocationUpdater updater;
	public LocationEstimator estimator;
	public boolean initialized;

	public OfflineLocationProvider(Context context)
	{
		initialized = false;
		this.context = context;
	}


	@Override
	public final void init()
	{
		if(!initialized)
		{
			updater = new ApLocationUpdater();
			estimator = new LocationEstimator();
			HotspotApStore store = new HotspotApStore();
			this.store = store;
			updater.store = store;
			estimator.store = store;
			initialized = true;
		}
	}
	
	@Override
	public final synchronized boolean locate(List bssids, List allBssids, QHLocation bestScan, boolean strength)
	{
		if(store == null)
			return false;
		
		try
		{
			store.open(context);
			boolean result = estimator.estimate(bssids, allBssids, bestScan, strength);
			if(result)
			{
				// Type 6 marks the fix as coming from this offline estimate.
				bestScan.setType(6);
			}
			return result;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			store.close();
		}
		return false;
	}

	@Override
	public final synchronized void release()
	{
		if(store != null)
		{
			store.close();
			store = null;
		}
	}

	@Override
	public final synchronized void update(List wifiKeys, List cellKeys, QHLocation location)
	{
		if(store == null)
			return;
		if(location == null)
			return;
		
		// writes are throttled to one per 25 seconds
		long currentTime = SystemClock.elapsedRealtime();
		if(currentTime - lastWriteTime < 25000L)
			return;
		lastWriteTime = currentTime;
		
		try
		{
			store.open(context);
			// All records for one fix are written in one transaction, so a failure rolls back
			// every row from that fix.
			store.db.beginTransaction();
			updater.updateFromLocation(wifiKeys, cellKeys, location);
			store.db.setTransactionSuccessful();
			store.db.endTransaction();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			try
			{
				store.db.endTransaction();
			}
			catch(Exception e2)
			{
				e2.printStackTrace();
			}
			store.close();
		}

		// At most once an hour the database is closed after a write; the next locate or update
		// reopens it, which also reruns the size check in open.
		if(currentTime - lastCleanupTime > 3600000L)
		{
			store.close();
			lastCleanupTime = currentTime;
		}
	}

}
