/*
 * Base record for one observed cell, holding its key, signal, elapsed-time timestamp, validity and
 * selected flag; subclasses fill them in and may override the report string and coordinates.
 * Sorting puts the selected record first, then orders by descending signal value.
 */
package device.cellinfo;

import android.os.SystemClock;

import java.util.Date;

public class CellRecord implements Comparable {

    /**
     * Checks whether a cell identity value is valid.
     *
     * @return whether value is valid.
     */
    public static boolean isValidValue(int value) {
        // Zero passes this check, so each subclass rejects all-zero ids itself.
        return (value != -1 && value != Integer.MAX_VALUE && value != 0x0FFFFFFF);
    }

    public String cellKey;
    public float signal = 0;
    public long timestamp;
    public String name = null;
    public boolean valid = true;
    public boolean selected = false;

    public CellRecord() {
    }

    public final boolean isValid() {
        return valid;
    }

    // Decrease order(declining)
    @Override
    public int compareTo(Object another) {
        CellRecord wo = (CellRecord) another;
        if (this.selected != wo.selected)
            return this.selected ? -1 : 1;
        // The float difference is truncated to int, so signals less than 1 apart compare equal;
        // -60 against -90 gives 30, negated to -30, which places the -60 record first.
        int ss = (int) (this.signal - wo.signal);
        return -ss; // 取相反值,越大越靠前
    }

    public double[] getCoordinates() {
        return null;
    }

    public String getSignalKey() {
        return toReportString();
    }

    public String toReportString() {
        StringBuilder sb = new StringBuilder();
        sb.append(cellKey).append(",").append(getSignalStrength());
        return sb.toString();
    }

    public final void setSignal(int signal) {
        this.signal = signal;
    }

    public final void setTimestamp(long time) {
        timestamp = time;
    }

    public final int getSignalStrength() {
        // Reports the magnitude only, so -85 dBm becomes 85.
        return (int) Math.abs(signal);
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final String getKey() {
        return cellKey;
    }

    public final void select(boolean value) {
        // The record is marked selected or cleared according to the argument.
        this.selected = value;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        // The timestamp is on the elapsed-real-time clock, so the current offset between
        // wall-clock and elapsed time is added to print a calendar date.
        long time = System.currentTimeMillis() + timestamp - SystemClock.elapsedRealtime();
        String timeStr = new Date(time).toString();

        StringBuilder tostr = new StringBuilder(120);
        tostr.append("id:").append(cellKey).append(",signal:");
        tostr.append((int) signal).append(",time:").append(timeStr);
        tostr.append(",name:").append(name);
        return tostr.toString();
    }
}
