/*
 * Forwards telephony callbacks to a CellInfoCollector: cell-info and cell-location changes notify
 * it through onScanResultReceived with the current elapsed time and codes 2 and 1, and
 * signal-strength changes store the latest SignalStrength on it for later CellLocation records.
 * The call-state callback only defers to the base class.
 */
package device.cellinfo;

import android.os.SystemClock;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import java.util.List;

public final class CellStateListener extends PhoneStateListener {

    public CellInfoCollector collector;

    public CellStateListener(CellInfoCollector collector) {
        super();
        this.collector = collector;
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
    }

    @Override
    public final void onCellInfoChanged(List<CellInfo> cellInfo) {
        super.onCellInfoChanged(cellInfo);
        long now = SystemClock.elapsedRealtime();
        collector.onScanResultReceived(now, 2);
    }

    @Override
    public final void onCellLocationChanged(CellLocation location) {
        super.onCellLocationChanged(location);
        long now = SystemClock.elapsedRealtime();
        collector.onScanResultReceived(now, 1);
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        // Only stores the value; records already built keep the signal they were given.
        CellInfoCollector.setSignalStrength(collector, signalStrength);
    }

}
