/*
 * Base for scanners that keep a cached, sorted list of hotspot records. Subclasses supply
 * startScan to request a platform scan, collectScanResults to fill a map from current results, and
 * the onStart/onStop hooks. scanIfDue throttles scan requests and onScanResultReceived records
 * when results arrive. getHotspots compares those times to decide between returning the cache and
 * rebuilding it. start and stop run the hooks only on a change of the started flag.
 */
package device.cellinfo;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class HotspotScanner
{
  public CellRecord lastHotspot;
  public List hotspots;
  public Context context;
  public boolean started = false;
  /**
   * Boot-clock milliseconds: lastScanTime is the last cache rebuild, lastResultTime the last
   * delivered result, and lastStartTime the last scan request.
   */
  public long lastScanTime = 0L;
  public long lastResultTime = 0L;
  public long lastStartTime = 0L;

  /**
   * Keeps only valid records, sorts them by CellRecord's natural order and appends at most the
   * first 50 to out. An empty map leaves out unchanged.
   */
  public static void collectValidHotspots(Map all, List out)
  {
    if (all.size() == 0)
      return;
    List validList = new ArrayList<>();
    Iterator iterator = all.entrySet().iterator();
    while (iterator.hasNext())
    {
      CellRecord record = (CellRecord)((Map.Entry)iterator.next()).getValue();
      if (record.isValid())
      {
        validList.add(record);
      }
    }
    Collections.sort(validList);
    if (DebugLog.isEnabled())
    {
    	DebugLog.debug("allCount:" + all.size() + ", validCount:" + validList.size());
    }
    int i = validList.size();
    if (i > 50)
    {
    	i = 50;
    }
    for (int j=0 ; j < i;j++)
    {
      out.add((CellRecord)validList.get(j));
    }	
  
  }

  /**
   * Returns the cache if it is non-empty and was rebuilt within freshMs. Failing that, if no
   * result has arrived since the rebuild and waitMs has not passed, it still returns a non-empty
   * cache. Otherwise it rebuilds. For example, with freshMs 10,000 and waitMs 60,000, a rebuild 20
   * s ago with no result since returns the cache; 70 s ago forces a rebuild.
   */
  public final synchronized List getHotspots(long freshMs, long waitMs)
  {
    long now = SystemClock.elapsedRealtime();
    if ((now - this.lastScanTime < freshMs) && (this.hotspots != null) && (this.hotspots.size() > 0))
      return this.hotspots;
    // a scan is pending: keep the cached list until the wait expires
    if (this.lastResultTime < this.lastScanTime)
    {
      if (now - this.lastScanTime < waitMs)
      {
        if ((this.hotspots != null) && (this.hotspots.size() > 0))
        {
          if (DebugLog.isEnabled())
            DebugLog.debug(this + ", not received scan result");
          return this.hotspots;
        }
      }
      else if (DebugLog.isEnabled())
      {
        DebugLog.debug(this + ", forceRefresh timeout");
      }
    }
    try
    {
      if (DebugLog.isEnabled())
        DebugLog.debug(this + ", force updateScanResult");
      Map scanMap = new HashMap<>();
      collectScanResults(now, scanMap);
      if (DebugLog.isEnabled())
        DebugLog.debug(this + ", get hotspot map:" + scanMap.size());
      List result = new ArrayList();
      collectValidHotspots(scanMap, result);
      this.hotspots = result;
      // If the rebuild throws, the old list is returned and lastScanTime stays unchanged, so the
      // next call tries again.
      this.lastScanTime = now;
    }
    catch (Throwable t)
    {
      t.printStackTrace();
    }
    return this.hotspots;
  }

  public final void scanIfDue(long limitMs)
  {
    try
    {
      long now = SystemClock.elapsedRealtime();
      // Both times must exceed the limit. With a limit of 30,000, a request made 20 s ago blocks a
      // new one even if no result has come back yet.
      if ((now - this.lastStartTime > limitMs) && (now - this.lastResultTime > limitMs))
      {
        if (DebugLog.isEnabled())
        {
        	DebugLog.debug(this + ", startScan");
        }
        this.lastStartTime = now;
        startScan();
      }	
      if (DebugLog.isEnabled())
      {
    	DebugLog.debug(this + ", scan limit:" + limitMs);
      }
    }
    catch (Throwable t)
    {
      t.printStackTrace();
    }
  }

  public final void onScanResultReceived(long time, int type)
  {
	    // The type only selects the log label; every type updates the same result time.
	    this.lastResultTime = time;
	    if (DebugLog.isEnabled())
	    {
	   if (type == 0)
    	     DebugLog.debug("onScanResultReceived Type= *wifi ap* value= " + type);
    	   else if (type == 2)
    	     DebugLog.debug("onScanResultReceived Type= *cell ap* value= " + type);
    	   else if (type == 1)
    	     DebugLog.debug("onScanResultReceived Type= *cell loc* value= " + type);
		        else
    	       DebugLog.debug("onScanResultReceived Type= *other* value= " + type);
	    	  }
	
  }

  /**
   * getHotspots ignores the returned boolean and uses only what was put into the map.
   */
  public abstract boolean collectScanResults(long time, Map<String, CellRecord> map);

  public abstract boolean startScan();

  public abstract void onStart();

  public abstract void onStop();

  public final CellRecord getLastHotspot()
  {
    return this.lastHotspot;
  }

  public final void start()
  {
	    if (this.started)
	        return;
	    if (DebugLog.isEnabled())
	        DebugLog.debug(this + ", start");

	    try
	    {
	      onStart();
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	   
	    // started is set even when onStart throws, so a failed start is not retried until stop
	    // runs.
	    this.started = true;
  }

  public final void stop()
  {
	    try
	    {
	      if (!this.started)
	        return;
	      // The flag is cleared before onStop, so a throwing onStop still leaves the scanner
	      // stopped.
	      this.started = false;
	      if (DebugLog.isEnabled())
	    	  DebugLog.debug(this + ", stop");
	      onStop();
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
  }
}
