/*
 * Forwards each step-count change from the step counter to the owner's notifySteps.
 */
package com.qihoo.srautosdk;

public final class TimeListenerAdapter implements StepCounter.StepsListener {
    private SRAutoManager owner;

    public TimeListenerAdapter(SRAutoManager service) {
        this.owner = service;
    }

    @Override
    public final void onStepsChanged(long stepsCounted) {
        SRAutoManager.notifySteps(this.owner, stepsCounted);
    }
};
