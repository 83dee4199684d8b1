/*
 * Describes one speed span: a start and end time plus a tempo stored as numerator over
 * denominator. The default of 100/100 is a tempo of 1. Values come from the four-argument
 * constructor or from the setters, without checks.
 */
package com.aldania.utils;

public class SUSpeedInfo {
    private static final String TAG = "SUSpeedInfo";
    private long                m_start_time = 0;
    private long                m_end_time   = 0;
    private int                 m_nNumerator = 100;
    private int                 m_nDenominator = 100;

    /**
     * Leaves both times at 0 and the ratio at 100/100.
     */
    public SUSpeedInfo() {
    }

    public SUSpeedInfo(long i_start_time, long i_end_time, int i_numerator, int i_denominator) {
        m_start_time = i_start_time;
        m_end_time   = i_end_time;
        m_nNumerator = i_numerator;
        m_nDenominator = i_denominator;
    }

    public int getDenominator() {
        return m_nDenominator;
    }

    public long getEndTime() {
        return m_end_time;
    }

    public int getNumerator() {
        return m_nNumerator;
    }

    public long getStartTime() {
        return m_start_time;
    }

    public void setDenominator(int denominator) {
        this.m_nDenominator = denominator;
    }

    public void setEndTime(long end_time) {
        this.m_end_time = end_time;
    }

    public void setNumerator(int numerator) {
        this.m_nNumerator = numerator;
    }

    public void setStartTime(long start_time) {
        this.m_start_time = start_time;
    }
}
