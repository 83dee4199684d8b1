/*
 * Polls for step changes in a loop that starts once a message 100 is sent. Each message 100
 * reports currentSteps to the listener only if it differs from the last reported value, then
 * reschedules itself after the counter's interval. Removing pending 100 messages first keeps a
 * single chain running.
 */
package com.qihoo.srautosdk;

import android.os.Handler;
import android.os.Message;

public final class StepsHandler extends Handler {
	private StepCounter owner;
	public StepsHandler(StepCounter owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 100) {
			owner.handler.removeMessages(100);
			if (owner.listener != null && owner.lastReportedSteps != owner.currentSteps) {
				owner.lastReportedSteps = owner.currentSteps;
				owner.listener.onStepsChanged(owner.currentSteps);
			}
			owner.handler.sendEmptyMessageDelayed(100, StepCounter.getInterval(owner));
		}
	}
}
