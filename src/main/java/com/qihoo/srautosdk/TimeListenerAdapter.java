package com.qihoo.srautosdk;

/**
 * Forwards step count changes to the owning tracker.
 */
public final class TimeListenerAdapter implements StepCounter.StepsListener {
    private MotionTracker owner;

    public TimeListenerAdapter(MotionTracker service) {
        this.owner = service;
    }

    @Override
    public final void onStepsChanged(long stepsCounted) {
        MotionTracker.notifySteps(this.owner, stepsCounted);
    }
};
