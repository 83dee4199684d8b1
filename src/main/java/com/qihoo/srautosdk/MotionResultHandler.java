/*
 * Handles motion results only, as a variant of PlaceAndActivityHandler. Any result that comes with
 * a location fix empties the step log. For a motion result (category 0), the activity is recorded
 * and given a location, an address and indoor fields. It is then passed to updatePlace and kept as
 * the last activity, but only when the place state allows. Results in other categories do nothing
 * beyond the log clearing.
 */
package com.qihoo.srautosdk;

import android.location.Location;

import com.qihoo.activityrecog.QDetectedResult;
import com.qihoo.activityrecog.QMotionActivity;
import com.qihoo.activityrecog.QUserPlace;
import com.qihu.mobile.lbs.location.QHLocation;

public final class MotionResultHandler implements SrAutoRequester.ResultCallback {
	private SRAutoManager manager;
	public MotionResultHandler(SRAutoManager manager) {
		this.manager = manager;
	}
	@Override
	public final void onResult(QDetectedResult result, QHLocation locations, int locationStatus, String bdmapLocation, String bdmapPOI, String bdmapIPS, String bdmapAp) {
		// 清空运动日志
		if (locations != null){
			// Deleting from 0 to length empties the step log in place.
			SRAutoManager.getStepLog(manager).delete(0, SRAutoManager.getStepLog(manager).length());
		}

		// 运动状态变化
		if (result.getCategory() == 0) {
			QMotionActivity activity = (QMotionActivity) result;
			SRAutoManager.getDetector(manager).recordActivity(activity);

			// The indoor location string wins over the QHLocation fix. If both are absent, the
			// activity keeps whatever location it already had.
			if (bdmapLocation != null && !bdmapLocation.isEmpty())
			{
				Location location = SRAutoManager.parseLocation(manager, bdmapLocation);
				activity.setLocation(location);
			}
			else if (locations != null) {
				Location location = SRAutoManager.resolveLocation(manager, locations);
				activity.setLocation(location);
			}
			
			// Missing values are written as empty strings, so any earlier value in each field is
			// overwritten on every motion result.
			if (locations != null && locations.getAddress() != null) {
				activity.setAddress(locations.getAddress().toJson().toString());
			}
			else {
				activity.setAddress("");
			}
			if (bdmapLocation != null && !bdmapLocation.isEmpty()) {
				activity.setIndoorLocation(bdmapLocation);
			}
			else {
				activity.setIndoorLocation("");
			}
			if (bdmapPOI != null && !bdmapPOI.isEmpty()) {
				activity.setIndoorPOI(bdmapPOI);
			}
			else {
				activity.setIndoorPOI("");
			}
			if (bdmapIPS != null && !bdmapIPS.isEmpty()) {
				activity.setIndoorScene(bdmapIPS);
			}
			else {
				activity.setIndoorScene("");
			}
			if (bdmapAp != null && !bdmapAp.isEmpty()) {
				activity.setCategorizedAp(bdmapAp);
			}
			else {
				activity.setCategorizedAp("");
			}

			// 类型3和15不受地点状态限制，其他类型需处于未离开的地点
			if (activity.getType() == 3
					|| activity.getType() == 15) {

			} else if (SRAutoManager.getLastPlace2(manager) == null) {
				// Types 3 and 15 skip the place check. Any other type is dropped before
				// updatePlace when no last place is known.
				return;
			} else if (SRAutoManager.getLastPlace2(manager).getStatus() == QUserPlace.kStatusExit) {
				// It is also dropped when the last place was exited.
				return;
			}

			// 保存最后一个状态
			try {
				// updatePlace runs first. A new QMotionActivity built from this one is then stored
				// as the last activity. Exceptions from either call are printed and swallowed, so
				// the debug log below still runs.
				SRAutoManager.updatePlace(manager, activity, locationStatus);
				SRAutoManager.setLastActivity(manager, new QMotionActivity(activity));
			} catch (Exception e) {
				e.printStackTrace();
			}	
			
			Location location;
			if(SRAutoManager.getDetector(manager).isDebug() && activity.getLocation() != null){
				location = activity.getLocation();
				SRAutoManager.getDetector(manager).writeLog("Moving, longitude: " + location.getLongitude() + ", latitude: " + location.getLatitude() + ", accuracy: " + location.getAccuracy());
			}
			
		}			
	}
}
