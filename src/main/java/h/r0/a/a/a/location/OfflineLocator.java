/*
 * Contract for an offline position source: init prepares it, update feeds it known fixes with the
 * keys seen at them, locate fills a location from such keys, and release frees its resources.
 */
package h.r0.a.a.a.location;

import com.qihu.mobile.lbs.location.QHLocation;

import java.util.List;

public interface OfflineLocator
{
	public abstract void init();
	
	public abstract boolean locate(List bssidcs, List allBssids, QHLocation bestScan, boolean useGuess);
	
	public abstract void release();
	
	public abstract void update(List wifiKeys, List cellKeys, QHLocation location);
}
