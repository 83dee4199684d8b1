/*
 * An immutable pair of ints compared by value: equals and hashCode treat equivalent fractions as
 * one key, and clone makes a new instance with the same fields.
 */
package com.welsatix.utils;

/** A ratio of two ints (a frame rate, an aspect ratio). */
public final class MTRational implements Cloneable {
    public final int mNumerator;
    public final int mDenominator;

    public MTRational(int numerator, int denominator) {
        mNumerator = numerator;
        mDenominator = denominator;
    }

    /** Equal when the two ratios are the same number (1/2 equals 2/4). */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MTRational)) return false;
        MTRational r = (MTRational) o;
        // Cross-multiplying in long keeps the products from overflowing int. For 1/2 against 2/4,
        // both sides are 4.
        return (long) mNumerator * r.mDenominator == (long) r.mNumerator * mDenominator;
    }

    @Override
    public int hashCode() {
        // Hashes the quotient as a double, so 1/2 and 2/4 both hash as 0.5.
        return Double.hashCode(mDenominator == 0 ? Double.NaN : (double) mNumerator / mDenominator);
    }

    @Override
    public MTRational clone() {
        return new MTRational(mNumerator, mDenominator);
    }
}
