/*
 * HeadTracker reads nanoTime() to tell how old its last gyroscope sample is.
 */
package com.welsatix.sensors;

/** A source of monotonic time in nanoseconds, so head tracking can be driven by a test clock. */
public interface Clock {
    long nanoTime();
}
