/*
 * Owns the SQLite database behind the offline location store. open creates or reopens
 * location3.db, makes sure the HotspotAp and MetaData tables exist and keeps a version marker in
 * MetaData. open does nothing while db is set, and close clears db so a later open starts again.
 * Subclasses reach the database through the db field.
 */
package h.r0.a.a.a.location;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;

public class LocationDbHelper
{
	public SQLiteDatabase db;
	/**
	 * Size limit for the database file: 30 MiB, or 31457280 bytes.
	 */
	public static long MAX_SIZE = 30*1024*1024L;
	
	
	public final void close()
	{
		if(db ==  null)
			return;
		try
		{
			db.close();
		}
		catch(Throwable e)
		{
			e.printStackTrace();
		}finally{
			db = null;
		}
	}
	public final void open(Context context)
	{
		if(db != null)
			return;
		// an oversized database file is dropped and rebuilt
		try
		{
			File file;
			long l = MAX_SIZE;
			if(context == null)
				file = new File((String) null, "location3.db");
			else
				file = context.getDatabasePath("location3.db");
			if(file.exists())
			{
				// The file is deleted before opening, so openOrCreateDatabase then starts empty; a
				// failed delete is only logged with its result.
				if(file.length() > l)
				{
					boolean flag = file.delete();
					Log.d("qhlocation", (new StringBuilder("OfflineLocaiton remove file:")).append(file).append(",limit=").append(l).append(",").append(flag).toString());
				}
			}
		}
		catch(Throwable t)
		{
			t.printStackTrace();
		}


		db = context.openOrCreateDatabase("location3.db", Context.MODE_PRIVATE, null);
	
		createTables();

		// The version row decides migration: any value other than 1.2.0 drops both tables and
		// recreates them, losing all learned records.
		Cursor cursor = db.rawQuery("SELECT value FROM MetaData where mykey=?", new String[] {
			"version"
		});
		
		String version2 = null;
		if(cursor.moveToNext())
		{
			version2 = cursor.getString(0);
		}
		cursor.close();
		
		if(version2 != null && !version2.equals("1.2.0"))
		{
			Log.d("qhlocation", "rebuild offlineLocation");
			db.execSQL("drop table HotspotAp");
			db.execSQL("drop table MetaData");
			createTables();
			putMetaData("version", "1.2.0");
			
		}
		// A missing version, as in a new database, is written without dropping anything.
		if(version2 == null)
		{
			putMetaData("version", "1.2.0");
		}
	}

	public final void putMetaData(String key, String value)
	{
		ContentValues valus = new ContentValues();
		valus.put("mykey", key);
		valus.put("value", value);
		// A plain insert returns -1 rather than replacing an existing key; both callers write the
		// version only when no version row remains.
		db.insert("MetaData", null, valus);
	}

	public final void createTables()
	{
		// bssid is the primary key, so each key has at most one row.
		db.execSQL("create table if not exists HotspotAp (`bssid` char(64) PRIMARY KEY,`lat` double, `lng` double,`type` tinyint, `accuracy` float, `moveCount` int, `checkCount` int, `lastTime` bigint, `lastMoveTime` bigint, `minLat` double, `minLng` double, `maxLat` double, `maxLng` double, `address` text, `coordType` text)");
		db.execSQL("create table if not exists MetaData (`mykey` char(64), `value` text, primary key (mykey))");
	}

}
