/*
 * Builds a CDMA cell record from either a legacy CdmaCellLocation or a CellInfoCdma, filling the
 * system, network and base-station ids, the base-station position in degrees and, for
 * CellInfoCdma, the signal in dBm. The key is "mcc,mnc,systemId,networkId,baseStationId", so two
 * readings of one base station under one operator share a key in the collector's map. The record
 * is invalid when any id is a rejected value or all three ids are zero.
 */
package device.cellinfo;

import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellInfoCdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.cdma.CdmaCellLocation;

public final class CdmaCellInfo extends CellRecord {

    public int systemId; // ： 对于CDMA类型网络，在获取不到时返回-1；
    public int networkId; // ： 对于CDMA类型网络，在获取不到时返回 -1；
    public int baseStationId; // ： 对于CDMA类型网络，在获取不到时返回 -1 。
    public double latitude;
    public double longitude;

    @Override
    public final double[] getCoordinates() {
        double tmp[] = new double[2];
        tmp[0] = latitude;
        tmp[1] = longitude;
        return tmp;
    }

    @Override
    public final String toReportString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getKey()).append(",").append(getSignalStrength()).append(",")
                .append(latitude).append(",").append(longitude);
        return sb.toString();
    }

    /**
     * The mcc and mnc arguments only enter the key, because the CDMA classes carry no operator
     * code. Any other object type leaves the ids at their default 0, which then fails the all-zero
     * check.
     */
    public final void load(Object cellObj, int mcc, int mnc, long timestamp) {
        // Stays 0 for the legacy CdmaCellLocation, which carries no signal; the collector may
        // overwrite it afterwards from its last SignalStrength.
        int ss = 0;
        if (cellObj instanceof CdmaCellLocation) {
            android.telephony.cdma.CdmaCellLocation cdmaCell = (android.telephony.cdma.CdmaCellLocation) cellObj;
            systemId = cdmaCell.getSystemId();
            networkId = cdmaCell.getNetworkId();
            baseStationId = cdmaCell.getBaseStationId();
            int tmpLat = cdmaCell.getBaseStationLatitude();
            int tmpLong = cdmaCell.getBaseStationLongitude();
            // Integer.MAX_VALUE in either coordinate is treated as unknown, and both coordinates
            // are then set to 0 rather than converted.
            if (tmpLat != Integer.MAX_VALUE && tmpLong != Integer.MAX_VALUE) {
                // The factor 90 / (3600 * 360) reduces to 1 / 14400, so a raw value of 576000
                // becomes 40.0 degrees.
                latitude = tmpLat * 90.0 / (3600 * 360); // 转换成小数点格式
                longitude = tmpLong * 90.0 / (3600 * 360); // 转换成小数点格式
            } else {
                latitude = 0;
                longitude = 0;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && cellObj instanceof CellInfoCdma) {
            CellInfoCdma cdmaInfo = (CellInfoCdma) cellObj;
            CellIdentityCdma cdmaCell = cdmaInfo.getCellIdentity();
            systemId = cdmaCell.getSystemId();
            networkId = cdmaCell.getNetworkId();
            baseStationId = cdmaCell.getBasestationId();
            int tmpLat = cdmaCell.getLatitude();
            int tmpLong = cdmaCell.getLongitude();
            if (tmpLat != Integer.MAX_VALUE && tmpLong != Integer.MAX_VALUE) {
                latitude = tmpLat * 90.0 / (3600 * 360); // 转换成小数点格式
                longitude = tmpLong * 90.0 / (3600 * 360); // 转换成小数点格式
            } else {
                latitude = 0;
                longitude = 0;
            }
            CellSignalStrengthCdma signalStrength = cdmaInfo.getCellSignalStrength();
            if (signalStrength != null) ss = signalStrength.getDbm();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(mcc).append(",").append(mnc).append(",")
                .append(systemId).append(",")
                .append(networkId).append(",")
                .append(baseStationId);
        cellKey = sb.toString();
        setSignal(ss);
        // Validity is recomputed on every load, so reusing an object does not carry over an
        // earlier result.
        valid = isValidValue(systemId) && isValidValue(networkId) && isValidValue(baseStationId);
        if (valid) {
            if (systemId == 0 && networkId == 0 && baseStationId == 0)
                valid = false;
        }
        setTimestamp(timestamp);
    }

}
