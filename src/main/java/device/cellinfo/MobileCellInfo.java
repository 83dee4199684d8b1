/*
 * Builds a record for GSM, WCDMA and LTE cells and for the legacy GsmCellLocation and
 * NeighboringCellInfo types, reducing each to operator codes, an area code, a cell id and a
 * signal. The key is "mcc,mnc,areaCode,cid"; the newer CellInfo types replace the collector's mcc
 * and mnc with their own. A record is invalid when any field is a rejected value, when the cell
 * and area ids are both zero, when both operator codes are zero, or when either operator code is
 * 65535.
 */
package device.cellinfo;

import android.os.Build;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.NeighboringCellInfo;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

public final class MobileCellInfo extends CellRecord {

    public int mcc;
    public int mnc;
    public int areaCode;
    public int cid;

    @Override
    public final String toReportString() {
        StringBuilder sb = new StringBuilder();
        // Produces the same text as the base class, e.g. key "123,45,100,200" with signal -70
        // gives "123,45,100,200,70".
        sb.append(cellKey).append(",").append(getSignalStrength());
        return sb.toString();
    }

    public final void load(Object cellObj, int mcc, int mnc, long timestamp) {
        this.mcc = mcc;
        this.mnc = mnc;
        // Legacy GsmCellLocation supplies no signal, so 0 stays and the collector may fill it
        // later; NeighboringCellInfo supplies its raw RSSI without conversion to dBm.
        int ss = 0;
        // CDMA objects match empty branches and keep areaCode and cid at 0, which always makes the
        // record invalid; the collector routes CDMA objects to CdmaCellInfo instead.
        if (cellObj instanceof GsmCellLocation) {
            GsmCellLocation gsmCell = (GsmCellLocation) cellObj;
            cid = gsmCell.getCid();
            areaCode = gsmCell.getLac();
        } else if (cellObj instanceof CdmaCellLocation) {
            // do nothing
        } else if (cellObj instanceof NeighboringCellInfo) {
            NeighboringCellInfo neighboringCellInfo = (NeighboringCellInfo) cellObj;
            cid = neighboringCellInfo.getCid();
            areaCode = neighboringCellInfo.getLac();
            ss = neighboringCellInfo.getRssi();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && cellObj instanceof CellInfoGsm) {
            CellInfoGsm cellInfo = (CellInfoGsm) cellObj;
            CellIdentityGsm cell = cellInfo.getCellIdentity();
            this.mcc = cell.getMcc();
            this.mnc = cell.getMnc();
            areaCode = cell.getLac();
            cid = cell.getCid();
            CellSignalStrengthGsm signalStrength = cellInfo.getCellSignalStrength();
            ss = signalStrength.getDbm();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && cellObj instanceof CellInfoCdma) {
            // do nothing
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && cellObj instanceof CellInfoLte) {

            CellInfoLte cellInfo = (CellInfoLte) cellObj;
            CellIdentityLte cell = cellInfo.getCellIdentity();
            this.mcc = cell.getMcc();
            this.mnc = cell.getMnc();
            // LTE supplies TAC and CI in place of LAC and CID, so the key has the same shape for
            // every technology.
            areaCode = cell.getTac();
            cid = cell.getCi();
            CellSignalStrengthLte signalStrength = cellInfo.getCellSignalStrength();
            ss = signalStrength.getDbm();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && cellObj instanceof CellInfoWcdma) {
            // WCDMA needs API 18, one level above the other CellInfo branches.
            CellInfoWcdma cellInfo = (CellInfoWcdma) cellObj;
            CellIdentityWcdma cell = cellInfo.getCellIdentity();
            this.mcc = cell.getMcc();
            this.mnc = cell.getMnc();
            areaCode = cell.getLac();
            cid = cell.getCid();
            CellSignalStrengthWcdma signalStrength = cellInfo.getCellSignalStrength();
            ss = signalStrength.getDbm();
        }

        StringBuilder sb = new StringBuilder();
        sb.append(this.mcc).append(",").append(this.mnc).append(",").append(areaCode)
                .append(",").append(cid);
        cellKey = sb.toString();
        setSignal(ss);

        valid = isValidValue(this.mcc) && isValidValue(this.mnc) && isValidValue(areaCode)
                && isValidValue(cid);
        if (valid) {
            // Example: mcc 123, mnc 45, areaCode 0 and cid 0 pass the value check but fail here;
            // mcc 0 with mnc 0 fails the next test, and an mcc of 65535 fails the last.
            if ((cid == 0) && (areaCode == 0))
                valid = false;
            else if ((this.mcc == 0) && (this.mnc == 0))
                valid = false;
            else if (this.mcc == 65535 || this.mnc == 65535)
                valid = false;
        }
        setTimestamp(timestamp);
    }

}
