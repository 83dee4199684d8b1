/*
 * Supplies the tempo at a given time as a numerator and denominator pair.
 */
package com.aldania.utils;

public  interface  SUSpeedCb {
    public int  GetSpeedTempo(long i_time);
    public int  GetSpeedTempoRatio(long i_time);
}
