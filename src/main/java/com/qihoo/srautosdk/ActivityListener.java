package com.qihoo.srautosdk;

import com.qihoo.activityrecog.ActivityRecognizer;
import com.qihoo.activityrecog.QMotionActivity;
import com.qihoo.activityrecog.QUserPlace;

import java.util.List;

public final class ActivityListener implements ActivityRecognizer.ActivityCallback {
    private MotionTracker owner;

    public ActivityListener(MotionTracker service) {
        this.owner = service;
    }

    @Override
    public final void onResult(List updatedActivities) {
        if (updatedActivities.isEmpty()) {
            return;
        }
        try {
            QMotionActivity newActivity = (QMotionActivity)updatedActivities.get(0);
            // Type 6 is relabelled as 15 while the last place is an entered transport place.
            if (newActivity.getType() == 6 && MotionTracker.isInTransport(this.owner, MotionTracker.getLastPlace2(this.owner)) &&
                    MotionTracker.getLastPlace2(this.owner).getStatus() == QUserPlace.kStatusEnter) {
                newActivity.setType(15);
            }

            MotionTracker.updateOrientation(this.owner);
            MotionTracker.detectParking(this.owner, newActivity);
            MotionTracker.updateSteps(this.owner, newActivity);

            // An accepted new activity is reported and refreshes the alive time. Otherwise, an
            // ongoing movement re-reports the latest stored activity.
            if (MotionTracker.addActivity(this.owner, newActivity)) {
                MotionTracker.reportActivity(this.owner, newActivity);
                MotionTracker.saveAliveTime(this.owner, newActivity.getTime());
            } else if (MotionTracker.isMovingActivity(this.owner, newActivity) && !MotionTracker.getActivities(this.owner).isEmpty()) {
                MotionTracker.reportMoving(this.owner, (QMotionActivity)MotionTracker.getActivities(this.owner).get(0));
            }
            long currentTime = System.currentTimeMillis();
            // Keeps the alive time refreshed at most every 5 minutes even without new activities.
            if (currentTime > MotionTracker.getLastAliveTime(this.owner) + 5 * 60 * 1000) {
                MotionTracker.saveAliveTime(this.owner, currentTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MotionTracker.notifyApList(this.owner, updatedActivities);
    }
};
