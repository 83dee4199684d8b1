/*
 * Handles both place results (category 1) and motion results (category 0) from the requester. A
 * place missing a location gets one, plus a confidence, from the indoor string or the location
 * fix. It is dropped if it falls below the manager's threshold, and otherwise gets its address,
 * indoor fields and step count before listeners are told it was entered. A motion result is
 * recorded, skipped if its type matches the current activity, and given a location with an
 * accuracy-adjusted confidence. Listeners then get it with pitch and roll, followed by updatePlace
 * and setLastActivity.
 */
package com.qihoo.srautosdk;

import android.location.Location;

import com.qihoo.activityrecog.QDetectedResult;
import com.qihoo.activityrecog.QMotionActivity;
import com.qihoo.activityrecog.QUserPlace;
import com.qihu.mobile.lbs.location.QHLocation;

import java.util.Set;

public final class PlaceAndActivityHandler implements SrAutoRequester.ResultCallback {
	private SRAutoManager manager;
	public PlaceAndActivityHandler(SRAutoManager manager) {
		this.manager = manager;
	}
	@Override
	public final void onResult(QDetectedResult result, QHLocation locations, int locationStatus, String bdmapLocation, String bdmapPOI, String bdmapIPS, String bdmapAp) {		
		// 输出运动日志
		if (locations == null) {
			// Results without a fix add entries such as "1000,3;" to the step log. The next result
			// with a fix empties it.
			SRAutoManager.getStepLog(manager).append(result.getTime() + "," + result.getType() + ";");
		}
		else {
			SRAutoManager.getStepLog(manager).delete(0, SRAutoManager.getStepLog(manager).length());
		}
		// 地点变化
		if (result.getCategory() == 1) {
			QUserPlace place = ((QUserPlace) result);
			
			// 50 is the default for a place without a location. The branches below can overwrite
			// it.
			if (place.getLocation() == null) {
				// 无位置时默认置信度为50
				place.setConfidence(50);
			}
			
			// A location parsed from the indoor string sets confidence to 76.
			if (place.getLocation() == null && bdmapLocation != null && !bdmapLocation.isEmpty()) {
				Location location = SRAutoManager.parseLocation(manager, bdmapLocation);
				place.setLocation(location);
				place.setConfidence(76);
			}
			
			// Only reached if neither the detector nor the indoor string gave a location. Accuracy
			// strictly between 0 and 60 adds 10. A home-type place at 25 m gets 70 + 10 = 80, and
			// a parked car gets 50 + 10 = 60. Accuracy 0 gets no bonus.
			if (place.getLocation() == null){
				if (locations != null) {
					Location location = SRAutoManager.resolveLocation(manager, locations);
					place.setLocation(location);
					int confidence = place.getType() == QUserPlace.kPlaceParkedCar ? 50 : 70;
                    // 定位精度在60米以内，在原有基础上置信度累加10
                    if (location.getAccuracy() > 0 && location.getAccuracy() < 60) {
                        confidence += 10;
                    }
                    place.setConfidence(confidence);
				}
			}
			// The value from getStepInterval is used as the minimum confidence here. Places below
			// it return before any listener sees them.
			if (place.getConfidence() < SRAutoManager.getStepInterval(manager)) {
				return;
			}
			
			// Each address or indoor field is set only when a value is present, so fields without
			// a value keep what the place already had.
			if (locations != null && locations.getAddress() != null) {
				place.setAddress(locations.getAddress().toJson().toString());
			}
			if (bdmapLocation != null && !bdmapLocation.isEmpty()) {
				place.setIndoorLocation(bdmapLocation);
			}
			if (bdmapPOI != null && !bdmapPOI.isEmpty()) {
				place.setIndoorPOI(bdmapPOI);
			}
			if (bdmapIPS != null && !bdmapIPS.isEmpty()) {
				place.setIndoorScene(bdmapIPS);
			}
			if (bdmapAp != null && !bdmapAp.isEmpty()) {
				place.setCategorizedAp(bdmapAp);
			}
			
			// The step count looked up for the place's own timestamp is attached.
			place.setStepsNum(SRAutoManager.stepsAt(manager, place.getTime()));
			
			// Unchecked cast: every element of the listener set must be an SRAutoListener.
			for (SRAutoManager.SRAutoListener listener : (Set<SRAutoManager.SRAutoListener>) SRAutoManager.getListeners(manager)) {
				listener.onPlaceEntered(place);
			}
			
			Location location;
			if(SRAutoManager.getDetector(manager).isDebug() && place.getLocation() != null){
				location = place.getLocation();
				SRAutoManager.getDetector(manager).writeLog("Place Changed, longitude: " + location.getLongitude() + ", latitude: " + location.getLatitude() + ", accuracy: " + location.getAccuracy());
			}
		}
		// 运动状态变化
		else if (result.getCategory() == 0) {
			QMotionActivity activity = ((QMotionActivity) result);
			SRAutoManager.getDetector(manager).recordActivity(activity);
			
			// recordActivity has already run. A repeat of the current type then stops here, with
			// no listener call, no updatePlace and no last-activity change.
			if (SRAutoManager.getCurrentActivity(manager) != null && SRAutoManager.getCurrentActivity(manager).getType() == activity.getType()) {
				return;
			}

			if (activity.getLocation() == null && bdmapLocation != null && !bdmapLocation.isEmpty()) {
                Location location = SRAutoManager.parseLocation(manager, bdmapLocation);
                activity.setLocation(location);
			}
			// Runs only if neither the detector nor the indoor string supplied a location.
			// Accuracy over 300 subtracts 30, over 100 subtracts 10, and exactly 100 subtracts
			// nothing. The result is floored at 50, so confidence 70 at 400 m becomes 40, then 50.
			if (activity.getLocation() == null && locations != null) {
				Location location = SRAutoManager.resolveLocation(manager, locations);
				activity.setLocation(location);

                // 根据location的精度对confidence进行调整
                int confidence = activity.getConfidence();
                if (location.getAccuracy() > 300) {
                    confidence -= 30;
                }
                else if (location.getAccuracy() > 100) {
                    confidence -= 10;
                }

                // 不得低于50
                confidence = confidence < 50 ? 50 : confidence;

                activity.setConfidence(confidence);
			}
			
			// Type 6 is raised to at least 60, whichever location path ran.
			if (activity.getConfidence() < 60 && activity.getType() == 6) {
				activity.setConfidence(60);
			}
			
			if (locations != null && locations.getAddress() != null) {
				activity.setAddress(locations.getAddress().toJson().toString());
			}
			if (bdmapLocation != null && !bdmapLocation.isEmpty()) {
				activity.setIndoorLocation(bdmapLocation);
			}
			if (bdmapPOI != null && !bdmapPOI.isEmpty()) {
				activity.setIndoorPOI(bdmapPOI);
			}
			if (bdmapIPS != null && !bdmapIPS.isEmpty()) {
				activity.setIndoorScene(bdmapIPS);
			}
			if (bdmapAp != null && !bdmapAp.isEmpty()) {
				activity.setCategorizedAp(bdmapAp);
			}
			
			// Listeners are notified before updatePlace and setLastActivity run.
			for (SRAutoManager.SRAutoListener listener : (Set<SRAutoManager.SRAutoListener>) SRAutoManager.getListeners(manager)) {
				listener.onActivityChanged(activity, SRAutoManager.getPitch(manager), SRAutoManager.getRoll(manager));
			}

			// 保存最后一个状态
			try {
				SRAutoManager.updatePlace(manager, activity, locationStatus);
				// The same object is stored, not a copy, so later changes to this activity show in
				// the saved last activity.
				SRAutoManager.setLastActivity(manager, activity);
			} catch (Exception e) {
				e.printStackTrace();
			}	
			
			Location location;
			if(SRAutoManager.getDetector(manager).isDebug() && activity.getLocation() != null){
				location = activity.getLocation();
				SRAutoManager.getDetector(manager).writeLog("Activity Changed, longitude: " + location.getLongitude() + ", latitude: " + location.getLatitude() + ", accuracy: " + location.getAccuracy());
			}
		}			
	}
}
