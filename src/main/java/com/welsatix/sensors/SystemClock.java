package com.welsatix.sensors;

/** Default implementation of Clock; simply uses the system clock. */
public class SystemClock implements Clock {
    @Override
    public long nanoTime() {
        return System.nanoTime();
    }
}
