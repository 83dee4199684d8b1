/*
 * Relays manager listener events to the service. Step totals are broadcast. Activity changes
 * update the sleep state, history, broadcasts and the foreground notification. Place enters and
 * exits are recorded and broadcast with a flag telling them apart. When log collection is on, each
 * event also writes a short line to the tracker. When place features are enabled, an activity
 * change also looks up a favorite place near the activity's location and posts a traffic reminder
 * for it.
 */
package com.qihoo.srautosdk;

import com.qihoo.activityrecog.QMotionActivity;
import com.qihoo.activityrecog.QUserPlace;

import java.util.List;

public final class ServiceEventRelay implements SRAutoManager.SRAutoListener {
	private QSRAutoService service;
	public ServiceEventRelay(QSRAutoService service) {
		this.service = service;
	}
	
	@Override
	public final void onStepsChanged(long steps) {
		// 更新总步数
		QSRAutoService.broadcastSteps(service, steps);
	}
	
	@Override
	public final void onActivityChanged(QMotionActivity activity, int pitch, int roll) {
		// 更新睡眠状态
		QSRAutoService.recordSleepState(service, activity);
		
		// 插入活动历史
		QSRAutoService.getHistory(service).addRecord(activity);
		
		// 活动变化通知
		QSRAutoService.broadcastActivityAngles(service, activity, pitch, roll);
		
		// 前台服务变化通知
		String message = "ACTIVITY: " + activity.getActivityName() + "  Confidence: " + activity.getConfidence();
		QSRAutoService.startForegroundFor(service, 8192, message);
		
		if(QSRAutoService.isCollectLog(service)){
			// The log line has the form "Activity:<name>, t:<time>".
			QSRAutoService.getTracker(service).log("Activity:" + activity.getActivityName() + ", t:" + activity.getTime());
		}
		
		// 更新常去地点并通知
		if (QSRAutoService.isPlaceEnabled(service)) {
			// The estimated place is replaced on every activity change, including with the result
			// when no favorite place matches.
			QSRAutoService.setEstimatedPlace(service, QSRAutoService.matchFavoritePlace(service, activity.getLocation()));
			if (QSRAutoService.getEstimatedPlace(service) != null) {
				// Home and other places differ only in the message wording. Both use the same
				// first argument, 12288.
				if (QSRAutoService.getEstimatedPlace(service).getPlace().getType() == QUserPlace.kPlaceHome) {
					message = "回家前请关注到 " + QSRAutoService.getEstimatedPlace(service).getName() + " 的路况";
					QSRAutoService.startForegroundFor(service, 12288, message);
				} else {
					message = "请提前关注到 " + QSRAutoService.getEstimatedPlace(service).getName() + " 的路况";
					QSRAutoService.startForegroundFor(service, 12288, message);
				}
			}		
		}
	}
	
	@Override
	public final void onApListChanged(List activities) {
		// All activities are broadcast, but only the first is logged. An empty list logs nothing.
		QSRAutoService.broadcastActivityDebug(service, activities);
		
		if(QSRAutoService.isCollectLog(service) && activities.size() > 0){
			QMotionActivity activity = (QMotionActivity) activities.get(0);
			QSRAutoService.getTracker(service).log("Activity:" + activity.getActivityName() + ", t:" + activity.getTime());
		}
	}
	
	@Override
	public final void onPlaceEntered(QUserPlace place) {
		QSRAutoService.getHistory(service).addRecord(place);
		// false marks an entry. onPlaceExited passes true for the same broadcast.
		QSRAutoService.broadcastUserPlaceFor(service, place, false);	
		
		if(QSRAutoService.isCollectLog(service)){
			String content = QUserPlace.getPlaceTypeName(place.getType());
			// Produces lines such as "<type name>:Enter, t:<time>". Any status other than enter or
			// exit gets no suffix.
			if(place.getStatus()==QUserPlace.kStatusEnter)
				content+=":Enter";
			if(place.getStatus()==QUserPlace.kStatusExit)
				content+=":Exit";
			content+=", t:"+place.getTime();
			QSRAutoService.getTracker(service).log(content);
		}
	}

	@Override
	public final void onPlaceExited(QUserPlace place) {
		QSRAutoService.getHistory(service).addRecord(place);
		// Same as onPlaceEntered except that the broadcast flag is true.
		QSRAutoService.broadcastUserPlaceFor(service, place, true);
		
		if(QSRAutoService.isCollectLog(service)){
			String content = QUserPlace.getPlaceTypeName(place.getType());
			if(place.getStatus()==QUserPlace.kStatusEnter)
				content+=":Enter";
			if(place.getStatus()==QUserPlace.kStatusExit)
				content+=":Exit";
			content+=", t:"+place.getTime();
			QSRAutoService.getTracker(service).log(content);
		}
	}
}
