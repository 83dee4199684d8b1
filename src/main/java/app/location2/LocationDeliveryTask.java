/*
 * Carries one location result onto the owning task's handler thread and passes it to that task's
 * callback. A null location reports the task's error code, read at delivery time, through onError;
 * otherwise sport info is attached first.
 */
package app.location2;

import com.qihu.mobile.lbs.location.QHLocation;

public final class LocationDeliveryTask implements Runnable {
    public QHLocation location;
    public LocationTask owner;

    public LocationDeliveryTask(LocationTask owner, QHLocation location) {
        this.owner = owner;
        this.location = location;
    }

    @Override
    public final void run() {
        try {
            if (this.location == null) {
                this.owner.callback.onError(LocationTask.getErrorCode(this.owner));
                return;
            }
            this.owner.attachSportInfo(this.location);
            this.owner.callback.onLocationChanged(this.location);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
