/*
 * Holds one learned access point or cell key: a running mean position, the box of positions seen
 * since its last move, move and check counters, timestamps, and an optional address and coordinate
 * type. toContentValues and readFromCursor map it to and from a row of the HotspotAp table. The
 * cursor reader needs columns in the exact order of the store's select statement, with bssid at
 * index 0 through coordType at index 14.
 */
package h.r0.a.a.a.location;

import android.content.ContentValues;
import android.database.Cursor;

public final class HotspotAp
{

	public HotspotAp()
	{
	}

	public final double getMaxLng()
	{
		return maxLng;
	}

	public final String getAddress()
	{
		return address;
	}

	public final String getCoordType()
	{
		return coordType;
	}

	public final double getLat()
	{
	return lat;
	}

	public final void setLat(double lat)
	{
		this.lat = lat;
	}

	// the accuracy is always stored as 100
	public final void setAccuracy(float accuracy)
	{
		this.accuracy = 100F;
	}

	public final void setType(int type)
	{
		this.type = type;
	}

	public final void setLastTime(long lastTime)
	{
		this.lastTime = lastTime;
	}

	/**
	 * Fills all fifteen columns by name, so the same values serve both insert and update.
	 */
	public final void toContentValues(ContentValues contentvalues)
	{
		contentvalues.put("bssid", bssid);
		contentvalues.put("lat", Double.valueOf(lat));
		contentvalues.put("lng", Double.valueOf(lng));
		contentvalues.put("type", Integer.valueOf(type));
		contentvalues.put("accuracy", Float.valueOf(accuracy));
		contentvalues.put("moveCount", Integer.valueOf(moveCount));
		contentvalues.put("checkCount", Integer.valueOf(checkCount));
		contentvalues.put("lastTime", Long.valueOf(lastTime));
		contentvalues.put("lastMoveTime", Long.valueOf(lastMoveTime));
		contentvalues.put("minLat", Double.valueOf(minLat));
		contentvalues.put("minLng", Double.valueOf(minLng));
		contentvalues.put("maxLat", Double.valueOf(maxLat));
		contentvalues.put("maxLng", Double.valueOf(maxLng));
		contentvalues.put("address", address);
		contentvalues.put("coordType", coordType);
	}

	/**
	 * Reads by position, not by column name; changing the select list in HotspotApStore requires
	 * changing these indexes to match.
	 */
	public final void readFromCursor(Cursor cursor)
	{
		bssid = cursor.getString(0);
		lat = cursor.getDouble(1);
		lng = cursor.getDouble(2);
		type = cursor.getInt(3);
		accuracy = cursor.getFloat(4);
		moveCount = cursor.getInt(5);
		checkCount = cursor.getInt(6);
		lastTime = cursor.getLong(7);
		lastMoveTime = cursor.getLong(8);
		minLat = cursor.getDouble(9);
		minLng = cursor.getDouble(10);
		maxLat = cursor.getDouble(11);
		maxLng = cursor.getDouble(12);
		address = cursor.getString(13);
		coordType = cursor.getString(14);
	}

	public final void setBssid(String bssid)
	{
		this.bssid = bssid;
	}

	public final double getLng()
	{
		return lng;
	}

	public final void setLng(double lng)
	{
		this.lng = lng;
	}

	public final void setMoveCount(int moveCount)
	{
		this.moveCount = moveCount;
	}

	public final void setLastMoveTime(long lastMoveTime)
	{
		this.lastMoveTime = lastMoveTime;
	}

	public final void setAddress(String address)
	{
		this.address = address;
	}

	public final String getBssid()
	{
		return bssid;
	}

	public final void setMinLat(double minLat)
	{
		this.minLat = minLat;
	}

	public final void setCheckCount(int checkCount)
	{
		this.checkCount = checkCount;
	}

	public final void setCoordType(String coordType)
	{
		this.coordType = coordType;
	}

	public final int getMoveCount()
	{
		return moveCount;
	}

	public final void setMinLng(double minLng)
	{
		this.minLng = minLng;
	}

	public final int getCheckCount()
	{
		return checkCount;
	}

	public final void setMaxLat(double maxLat)
	{
		this.maxLat = maxLat;
	}

	public final long getLastMoveTime()
	{
		return lastMoveTime;
	}

	public final void setMaxLng(double maxLng)
	{
		this.maxLng = maxLng;
	}

	public final double getMinLat()
	{
		return minLat;
	}

	public final double getMinLng()
	{
		return minLng;
	}

	public final double getMaxLat()
	{
		return maxLat;
	}


	public String bssid;
	public double lat;
	public double lng;
	/**
	 * 1 for a BSSID record and 0 for a cell key, as set by ApLocationUpdater.
	 */
	public int type;
	public float accuracy;
	/**
	 * Number of detected relocations; the estimator skips records whose value is nonzero.
	 */
	public int moveCount;
	/**
	 * Number of observations averaged into lat and lng since creation or the last move.
	 */
	public int checkCount;
	/**
	 * Wall-clock milliseconds of the last observation that did not count as a move.
	 */
	public long lastTime;
	/**
	 * Wall-clock milliseconds of the last relocation, or 0 if there was none.
	 */
	public long lastMoveTime;
	/**
	 * Address as JSON text; may be empty.
	 */
	public String address;
	public String coordType;
	/**
	 * Corners of the box of positions seen since the last move; all four start at the first point.
	 */
	public double minLat;
	public double minLng;
	public double maxLat;
	public double maxLng;
}
