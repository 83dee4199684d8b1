/*
 * Holds a speed span like SUSpeedInfo, with a start and end time and a numerator/denominator
 * tempo, plus a reference time and a duration. Fields are set only through the setters, with no
 * checks and no link between them. The default ratio of 100/100 is a tempo of 1.
 */
package com.aldania.utils;

public class SUSpeedItem {
    private static final String TAG = "SUSpeedItem";
    private long                m_start_time = 0;
    private long                m_end_time   = 0;
    private int                 m_nNumerator = 100;
    private int                 m_nDenominator = 100;
    /**
     * The reference time and the duration both stay at 0 until set.
     */
    private long                m_ref_time   = 0;
    private long                m_duration   = 0;

    public int getDenominator() {
        return m_nDenominator;
    }

    public long getDuration() {
        return m_duration;
    }

    public long getEndTime() {
        return m_end_time;
    }

    public int getNumerator() {
        return m_nNumerator;
    }

    public long getRefTime(){
        return m_ref_time;
    }

    public long getStartTime() {
        return  m_start_time;
    }

    public void setDenominator(int denominator) {
        this.m_nDenominator = denominator;
    }

    public void setDuration(long duration) {
        this.m_duration = duration;
    }

    public void setEndTime(long end_time) {
        this.m_end_time = end_time;
    }

    public void setNumerator(int numerator) {
        this.m_nNumerator = numerator;
    }

    public void setRefTime(long ref_time){
        this.m_ref_time = ref_time;
    }

    public void setStartTime(long start_time) {
        this.m_start_time = start_time;
    }
}
