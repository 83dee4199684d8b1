/*
 * Runnable that calls StepCounterListener.registerStepListener, so sensor registration happens on
 * whichever thread runs it.
 */
package com.qihoo.srautosdk;

public final class StepCounterRegisterTask implements Runnable {
    private StepCounterListener stepCounter;

    public StepCounterRegisterTask(StepCounterListener stepCounterListener) {
        stepCounter = stepCounterListener;
    }

    @Override
    public final void run() {
        StepCounterListener.registerStepListener(stepCounter);
    }
}
