/*
 * Looks up, inserts and updates HotspotAp rows keyed by bssid, with a 500-entry LRU cache in front
 * of the database inherited from LocationDbHelper. That database must be opened before any call.
 */
package h.r0.a.a.a.location;

import android.content.ContentValues;
import android.database.Cursor;

public final class HotspotApStore extends LocationDbHelper
{
	public ApLruCache cache;

	public HotspotApStore()
	{
		cache = new ApLruCache(500);
	}

	public final HotspotAp findByBssid(String bssid)
	{
		// A cache hit skips the database. A miss returns null after the query, and a null is never
		// cached, so repeated misses query each time.
		HotspotAp hotspotAp = (HotspotAp)cache.get(bssid);
		if(hotspotAp != null)
			return hotspotAp;
		Cursor cursor = db.rawQuery("select bssid, lat, lng, type, accuracy, moveCount, checkCount, lastTime, lastMoveTime, minLat, minLng, maxLat, maxLng, address, coordType from HotspotAp where bssid=?", new String[] {
			bssid
		 });
		try
		{
			if(cursor.moveToNext())
			{
				hotspotAp = new HotspotAp();
				hotspotAp.readFromCursor(cursor);
				cache.putEntry(bssid, hotspotAp);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			cursor.close();
		}
		return hotspotAp;
	}

	public final void insert(HotspotAp hotspotAp)
	{
		ContentValues cv = new ContentValues();
		hotspotAp.toContentValues(cv);

		db.insert("HotspotAp", null, cv);
		// Insert also caches the record. Update does not touch the cache, so it relies on callers
		// having changed the cached object itself.
		cache.putEntry(hotspotAp.getBssid(), hotspotAp);
	}

	public final boolean update(HotspotAp hotspotAp)
	{
		ContentValues cv = new ContentValues();
		hotspotAp.toContentValues(cv);

		String[] as = {
			hotspotAp.getBssid()
		};

		
		// Returns whether at least one row with that bssid changed.
		return db.update("HotspotAp", cv, "bssid=?", as) > 0;
	}

}
