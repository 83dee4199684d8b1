/*
 * Reads single bits of a 64-bit mask.
 */
package com.qihoo.sdk.report.config;

/**
 * Switches the server sends for the advertising event upload, one bit each.
 */
public final class ControlFlag {
    private final long bits;

    public ControlFlag(long bits) {
        this.bits = bits;
    }

    public boolean isEnabled(int bit) {
        // Bits outside 0..63 are off, and 1L keeps the shift in 64 bits. With bits 5, bits 0 and 2
        // are on and bit 1 is off.
        return bit >= 0 && bit < 64 && (bits & (1L << bit)) != 0;
    }
}
