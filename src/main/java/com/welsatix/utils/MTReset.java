/*
 * Fills each slot of an int array with one value and ignores a null array.
 */
package com.welsatix.utils;

import java.util.Arrays;

/** Resets arrays of handles to a "none" value. */
public class MTReset {
    public static void resetArray(int[] array, int value) {
        if (array != null) {
            Arrays.fill(array, value);
        }
    }
}
