/*
 * Learns positions of Wi-Fi and cell keys from location fixes. For each key, an existing record is
 * folded toward the new position, or a new one is created at it, and the result is written through
 * the shared store. A record keeps a running mean position and the bounding box of positions seen;
 * when that box grows beyond a type-dependent span, the record counts as moved and restarts at the
 * new point. The store field must be set before updateRecord or updateFromLocation runs.
 */
package h.r0.a.a.a.location;

import com.qihu.mobile.lbs.location.QHLocation;

import java.util.Iterator;
import java.util.List;

public final class ApLocationUpdater
{
	public HotspotApStore store;

	public ApLocationUpdater()
	{
	}

	/**
	 * Starts a record as a single point: the mean and both box corners equal the given position,
	 * the counts are zero and lastMoveTime is 0.
	 */
	public static HotspotAp createRecord(String bssid, double lat, double lng, boolean isBssid)
	{
		HotspotAp recrod = new HotspotAp();
		recrod.setBssid(bssid);
		recrod.setLat(lat);
		recrod.setLng(lng);
		recrod.setType(isBssid ? 1 : 0);
		recrod.setAccuracy(100F);
		recrod.setMoveCount(0);
		recrod.setCheckCount(0);
		recrod.setLastTime(System.currentTimeMillis());
		recrod.setLastMoveTime(0);
		recrod.setMinLat(lat);
		recrod.setMinLng(lng);
		recrod.setMaxLat(lat);
		recrod.setMaxLng(lng);
		recrod.setAddress("");
		return recrod;
	}

	public static void mergeRecord(HotspotAp apRecord, double lat, double lng, boolean isBssid)
	{
		if(lat < apRecord.getMinLat())
			apRecord.setMinLat(lat);
		if(lng < apRecord.getMinLng())
			apRecord.setMinLng(lng);
		if(lat > apRecord.getMaxLat())
			apRecord.setMaxLat(lat);
		if(lng > apRecord.getMaxLng())
			apRecord.setMaxLng(lng);
		long lastTime = System.currentTimeMillis();
		// The box diagonal, from its minimum corner to its maximum corner, is compared against 800
		// for BSSID records and 1600 for others.
		double dis = QHLocation.getDistance(apRecord.getMinLat(), apRecord.getMinLng(), apRecord.getMaxLat(), apRecord.getMaxLng());
		double maxDis = isBssid ? 800D : 1600D;
		// a spread wider than the limit means the hotspot has moved
		if(dis > maxDis)
		{
			// On a move, the record collapses to the new point, the mean restarts with checkCount
			// 0, and moveCount rises but never passes Integer.MAX_VALUE.
			apRecord.setLat(lat);
			apRecord.setLng(lng);
			if(apRecord.getMoveCount() < 0x7fffffff)
				apRecord.setMoveCount(apRecord.getMoveCount() + 1);
			apRecord.setCheckCount(0);
			apRecord.setLastMoveTime(lastTime);
			apRecord.setMinLat(lat);
			apRecord.setMinLng(lng);
			apRecord.setMaxLat(lat);
			apRecord.setMaxLng(lng);
		} 
		else
		{
			int checkCount = apRecord.getCheckCount();
			double lat2 = apRecord.getLat();
			double lng2 = apRecord.getLng();
			// Incremental mean: with checkCount 3 and a stored lat of 10.0, a new lat of 14.0
			// gives (10.0*3 + 14.0)/4 = 11.0. With checkCount 0, as in new or just-moved records,
			// the new point simply replaces the stored one.
			lat2 = lat2 * (double)checkCount + lat;
			lng2 = lng2 * (double)checkCount + lng;
			int newCount = checkCount + 1;
			lat = lat2 / (double)newCount;
			lng = lng2 / (double)newCount;
			apRecord.setLat(lat);
			apRecord.setLng(lng);
			apRecord.setLastTime(lastTime);
			// checkCount stops at Integer.MAX_VALUE rather than wrapping negative.
			if(checkCount < 0x7fffffff)
				apRecord.setCheckCount(newCount);
			int moveCount = apRecord.getMoveCount();
			// A record that moved once or twice returns to moveCount 0 after more than 100000
			// observations and more than 604800000 ms (seven days) since its last move, so the
			// estimator uses it again.
			boolean isReset = moveCount != 0 && moveCount < 3 && apRecord.getCheckCount() > 100000 && lastTime - apRecord.getLastMoveTime() > 604800000L;
			if(isReset)
				apRecord.setMoveCount(0);
		}
	}

	public final void updateRecord(String bssid, double lat, double lng, boolean isBssid, String jsonAddr, String coorType)
	{
		// The record returned may be the cache's own instance, so mergeRecord changes the cached
		// object directly before update writes it to the database.
		HotspotAp apRecord = this.store.findByBssid(bssid);
		if(apRecord == null)
		{
			apRecord = createRecord(bssid, lat, lng, isBssid);
			apRecord.setAddress(jsonAddr);
			apRecord.setCoordType(coorType);
			this.store.insert(apRecord);
		} 
		else
		{
			mergeRecord(apRecord, lat, lng, isBssid);
			// Only an address longer than 3 characters or a non-empty coordinate type overwrites
			// stored values, so a fix without an address keeps the earlier one.
			if(jsonAddr != null && jsonAddr.length() > 3)
				apRecord.setAddress(jsonAddr);
			if(coorType != null && coorType.length() > 0)
				apRecord.setCoordType(coorType);
			this.store.update(apRecord);
		}
	}

	/**
	 * wifiKeys are stored as type 1 and cellKeys as type 0, each at the location's position.
	 */
	public final void updateFromLocation(List wifiKeys, List cellKeys, QHLocation loc)
	{
		  String jsonAddr = "";
		  // The address is kept as JSON text, or as an empty string when the fix has none.
		  if (loc.hasAddress())
			  jsonAddr = loc.getAddress().toJson().toString();
		  String coorType = loc.getCoorType();
		  double lat = loc.getLatitude();
		  double lng = loc.getLongitude();
		  for (Iterator it = wifiKeys.iterator(); it.hasNext();)
		    updateRecord((String)it.next(), lat, lng, true, jsonAddr, coorType);

		  for (Iterator it = cellKeys.iterator(); it.hasNext();)
		    updateRecord((String)it.next(), lat, lng, false, jsonAddr, coorType);
	}
}
