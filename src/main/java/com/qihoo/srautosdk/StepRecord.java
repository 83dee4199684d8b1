/*
 * A plain mutable holder that pairs a day key with a step count. StepDatabase fills one for each
 * row it reads and takes its two fields when inserting; a new record has a null day and zero
 * steps.
 */
package com.qihoo.srautosdk;

/**
 * One saved step count: the day it belongs to (a StepDatabase day key) and the day's steps then.
 */
public class StepRecord {
    private String dayValue;
    private long steps;

    public String getDayValue() {
        return dayValue;
    }

    public void setDayValue(String dayValue) {
        this.dayValue = dayValue;
    }

    public long getSteps() {
        return steps;
    }

    public void setSteps(long steps) {
        this.steps = steps;
    }
}
