/*
 * Handles each batch of recognized results: the first entry may be relabeled, then goes through
 * the owner's orientation, parking and step updates before the owner either accepts it (report
 * plus alive-time save) or, for a rejected moving activity, reports the latest stored activity
 * instead. The whole batch then goes to the owner's AP-list notification unless it was empty.
 */
package com.qihoo.srautosdk;

import com.qihoo.activityrecog.ActivityRecognizer;
import com.qihoo.activityrecog.QMotionActivity;
import com.qihoo.activityrecog.QUserPlace;

import java.util.List;

public final class ActivityListener implements ActivityRecognizer.ActivityCallback {
    private SRAutoManager owner;

    public ActivityListener(SRAutoManager service) {
        this.owner = service;
    }

    @Override
    public final void onResult(List updatedActivities) {
        // An empty batch returns before anything runs, including the AP-list notification at the
        // end.
        if (updatedActivities.isEmpty()) {
            return;
        }
        try {
            QMotionActivity newActivity = (QMotionActivity)updatedActivities.get(0);
            // Type 6 becomes 15 only while the owner's last place counts as transport and its
            // status is enter.
            if (newActivity.getType() == 6 && SRAutoManager.isInTransport(this.owner, SRAutoManager.getLastPlace2(this.owner)) &&
                    SRAutoManager.getLastPlace2(this.owner).getStatus() == QUserPlace.kStatusEnter) {
                newActivity.setType(15);
            }

            SRAutoManager.updateOrientation(this.owner);
            SRAutoManager.detectParking(this.owner, newActivity);
            SRAutoManager.updateSteps(this.owner, newActivity);

            // The alive time moves to the activity's own timestamp only when the owner accepts the
            // activity.
            if (SRAutoManager.addActivity(this.owner, newActivity)) {
                SRAutoManager.reportActivity(this.owner, newActivity);
                SRAutoManager.saveAliveTime(this.owner, newActivity.getTime());
            } else if (SRAutoManager.isMovingActivity(this.owner, newActivity) && !SRAutoManager.getActivities(this.owner).isEmpty()) {
                SRAutoManager.reportMoving(this.owner, (QMotionActivity)SRAutoManager.getActivities(this.owner).get(0));
            }
            long currentTime = System.currentTimeMillis();
            // Apart from that, wall-clock alive time is refreshed at most once per 5 minutes
            // (300000 ms).
            if (currentTime > SRAutoManager.getLastAliveTime(this.owner) + 5 * 60 * 1000) {
                SRAutoManager.saveAliveTime(this.owner, currentTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SRAutoManager.notifyApList(this.owner, updatedActivities);
    }
};
