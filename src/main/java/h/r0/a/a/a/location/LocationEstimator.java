/*
 * Turns lists of observed hotspot keys into a position using records learned in the store,
 * ignoring any record that has ever moved. estimate first finds a coarse center over all keys, or
 * falls back to the first stable record in the primary list. It then averages the primary keys
 * lying within 1000 of that center to refine it, and sets the accuracy from how many it used. When
 * asked, it also copies the address and coordinate type of the stable record nearest the result.
 */
package h.r0.a.a.a.location;

import com.qihu.mobile.lbs.location.QHLocation;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

import app.location2.LocAddress;

public final class LocationEstimator
{
	public static final class Coordinate
	{
		public double lat;
		public double lng;

		public Coordinate()
		{
		}
	}

	public HotspotApStore store;
	
	
	public LocationEstimator()
	{
	}
	/**
	 * Averages hotspots that have never moved. When anchor is given, only those within 1000 m of it
	 * count; coordinate is left unchanged when none match.
	 */
	public final int estimateCenter(List bssids, Coordinate coordinate, Coordinate anchor)
	{
		double sumLat = 0.0D;
		double sumLng = 0.0D;
		int count = 0;
		for(Iterator iterator = bssids.iterator(); iterator.hasNext();)
		{
			HotspotAp hotspot = store.findByBssid((String)iterator.next());
			if(hotspot == null || hotspot.getMoveCount() != 0)
				continue;
			
			if(anchor == null || !(QHLocation.getDistance(anchor.lat, anchor.lng, hotspot.getLat(), hotspot.getLng()) > 1000D))
			{
				sumLat += hotspot.getLat();
				sumLng += hotspot.getLng();
				count++;
			}
		}

		if(count > 0)
		{
			coordinate.lat = sumLat / (double)count;
			coordinate.lng = sumLng / (double)count;
		}
		return count;
	}

	/**
	 * Picks the stable record with an address that lies closest to the location; the starting
	 * limit of 10000 means farther records are never chosen. Its coordinate type is copied onto
	 * loc even if its address then fails to parse. Returns null when no address qualifies or
	 * parsing fails.
	 */
	public final LocAddress lookupAddress(List bssids, QHLocation loc)
	{
		double minDistance = 10000D;
		String nearestAddressJson = null;
		String nearestCoorType = null;
		for(Iterator iterator = bssids.iterator(); iterator.hasNext();)
		{
			HotspotAp hotspot = store.findByBssid((String)iterator.next());
			if(hotspot == null || hotspot.getMoveCount() != 0 || hotspot.getAddress() == null || hotspot.getAddress().length() < 3)
				continue;
			
			double distance = QHLocation.getDistance(loc.getLatitude(), loc.getLongitude(), hotspot.getLat(), hotspot.getLng());
			if(distance < minDistance)
			{
				nearestAddressJson = hotspot.getAddress();
				nearestCoorType = hotspot.getCoordType();
				minDistance = distance;
			}
		}

		if(nearestCoorType != null && nearestCoorType.length() > 0)
			loc.setCoorType(nearestCoorType);
		if(nearestAddressJson != null && nearestAddressJson.length() > 3)
			try
			{
				JSONTokener jtk = new JSONTokener(nearestAddressJson);
				return LocAddress.fromJson((JSONObject)jtk.nextValue());
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		return null;
	}

	public final boolean estimate(List bssids, List allBssids, QHLocation location, boolean needAddr)
	{
		if(bssids.size() < 0 && allBssids.size() < 0)
			return false;
		boolean found = false;
		Coordinate center = new Coordinate();
		// The coarse pass uses allBssids with no anchor, so every stable record counts.
		if(estimateCenter(allBssids, center, null) <= 0)
		{
			// fall back to the first hotspot that has never moved
			for(Iterator iterator = bssids.iterator(); iterator.hasNext();)
			{
				HotspotAp hotspot = store.findByBssid((String)iterator.next());
				if(hotspot == null || hotspot.getMoveCount() != 0)
					continue;
				
				center.lat = hotspot.getLat();
				center.lng = hotspot.getLng();
				found = true;
				break;
			}

			if(!found)
				return false;
		}
		Coordinate refinedCenter = new Coordinate();
		int count = estimateCenter(bssids, refinedCenter, center);
		float acc;
		if(count > 0)
		{
			location.setLatitude(refinedCenter.lat);
			location.setLongitude(refinedCenter.lng);
			// Uses integer division: 1 match gives 100 + 600 = 700, 4 give 100 + 150 = 250, and
			// from 30 matches up the value stays at 100 + 20 = 120.
			acc = 100 + 600 / (count <= 30 ? count : 30);
		} 
		else
		{
			location.setLatitude(center.lat);
			location.setLongitude(center.lng);
			// No primary key lay within range of the coarse center, so the center itself is used
			// with the widest accuracy.
			acc = 810;
		}
		location.setAccuracy(acc);
		
		if(needAddr)
		{
			LocAddress addr = lookupAddress(bssids, location);
			// Falls back to the full list when no primary key yields an address; addr may still be
			// null and is set as null.
			if(addr == null)
				addr = lookupAddress(allBssids, location);
			location.setAddress(addr);
		}
		return true;
	}
}
