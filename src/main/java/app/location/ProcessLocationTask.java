/*
 * Carries one fix to LocationHandler.processLocation, so the fix is processed on whatever thread
 * TaskDispatcher runs tasks on.
 */
package app.location;

import com.qihu.mobile.lbs.location.QHLocation;

public class ProcessLocationTask implements Runnable {
    public final LocationHandler handler;
    public final QHLocation location;

    public ProcessLocationTask(LocationHandler handler, QHLocation location) {
        this.handler = handler;
        this.location = location;
    }

    @Override
    public void run() {
        LocationHandler.handleLocation(handler, location);
    }
}
