/*
 * Gathers cell-tower records for a periodic scanner: onStart gets the TelephonyManager and
 * registers a CellStateListener, whose callbacks store signal strength here and report changes,
 * and collectScanResults turns the platform's cell data into CellRecord entries in a
 * caller-supplied map keyed by each record's key. It prefers the getAllCellInfo list and queries
 * the single serving CellLocation only when that list yields no valid record or throws. Operator
 * codes are re-read once more than a minute has passed since the last successful read, and the SIM
 * state once more than 30 seconds have passed since the last check. The telephony calls read
 * telephonyManager, which only onStart assigns.
 */
package device.cellinfo;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public final class CellInfoCollector extends HotspotScanner {

    /**
     * Static, so shared by all instances: collectFromCellInfos sets it to false after a pass that
     * finds a valid record and to true otherwise, and only while it is true does the CellLocation
     * path choose the current record.
     */
    public static boolean useCellLocationFallback = true;
    public TelephonyManager telephonyManager;
    public int mcc;
    public int mnc;
    /**
     * Elapsed-real-time stamps compared against the 60 s and 30 s intervals; they start at 0 so a
     * check runs as soon as elapsed time exceeds the interval.
     */
    public long lastNetworkCheckTime;
    public long lastSimCheckTime;
    public boolean simAvailable;
    /**
     * True when mcc and mnc came from the resource configuration rather than the network operator
     * string; it starts true, so getMcc reports 0 until a network read succeeds.
     */
    public boolean fromConfiguration;
    public PhoneStateListener phoneListener;
    /**
     * Written by the listener callback through setSignalStrength and read only when a CellLocation
     * record is built; null until the first callback.
     */
    public SignalStrength signalStrength = null; // 信号强度

    public CellInfoCollector(Context context) {
        this.context = context;
        lastNetworkCheckTime = 0;
        lastSimCheckTime = 0;
        simAvailable = true;
        fromConfiguration = true;
    }

    public static SignalStrength setSignalStrength(CellInfoCollector collector, SignalStrength signalStrength) {
        collector.signalStrength = signalStrength;
        return signalStrength;
    }

    /**
     * Refreshes the operator codes, then returns mcc only if it came from the network operator
     * string; for example "12345" sets mcc 123 and clears fromConfiguration, so 123 is returned,
     * while configuration-derived codes give 0.
     */
    public final int getMcc() {
        updateNetworkOperator(SystemClock.elapsedRealtime());
        return !fromConfiguration ? (this.mcc != 0 ? this.mcc : 0) : 0;
    }

    @Override
    public final boolean collectScanResults(long time, Map<String, CellRecord> cellRecordMap) {
        // Without a usable SIM the scan reports failure and leaves the map untouched.
        if (!checkSimState())
            return false;
        // Must run before any record is created, because createCellRecord copies the cached mcc
        // and mnc into each record.
        updateNetworkOperator(time);
        boolean wasRegistered = false;
        boolean allCellRegistered = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                List<CellInfo> cl = telephonyManager.getAllCellInfo();
                if (DebugLog.isEnabled())
                    DebugLog.debug("allCellInfo:" + cl);
                // The result is true only when the cell-info list produced at least one valid
                // record, and it decides whether the legacy query below runs.
                allCellRegistered = collectFromCellInfos(cl, time, cellRecordMap);
                wasRegistered = allCellRegistered;
            } catch (Throwable e) {
                DebugLog.error("getAllCellInfo and update error");
                e.printStackTrace();
            }
        }
        if (!wasRegistered) {
            try {
                CellLocation cellLocation = telephonyManager.getCellLocation();
                if (DebugLog.isEnabled())
                    DebugLog.debug("CellLocation:" + cellLocation);
                collectFromCellLocation(cellLocation, time, cellRecordMap);
            } catch (Throwable e) {
                DebugLog.error("getCellLocation and update error");
                e.printStackTrace();
            }
        }
        // Returns true whenever the SIM check passed, even if both queries threw or added nothing.
        return true;
    }


    @Override
    public final void onStart() {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // Creating the listener inside its own try means a failure leaves phoneListener null
            // while registration is still attempted.
            phoneListener = new CellStateListener(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            // Subscribes to signal-strength and cell-location events only.
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS |
                    PhoneStateListener.LISTEN_CELL_LOCATION);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        scanIfDue(5 * 1000);
    }

    @Override
    public final void onStop() {
        // LISTEN_NONE unregisters the listener; the null check covers a listener construction that
        // threw in onStart.
        if (phoneListener != null) {
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    @Override
    public final boolean startScan() {
        try {
            // Asks the platform to refresh the cell location; any change is delivered to listeners
            // registered for cell-location events, not returned here.
            CellLocation.requestLocationUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * CDMA objects go to CdmaCellInfo and everything else to MobileCellInfo, including types
     * MobileCellInfo does not recognise, which then keep zero ids and come out invalid. Any
     * exception while parsing yields null, which both callers skip.
     */
    public final CellRecord createCellRecord(Object cellObj, long time) {
        try {
            if (cellObj instanceof CdmaCellLocation || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && cellObj instanceof CellInfoCdma)) {
                CdmaCellInfo cdmaResult = new CdmaCellInfo();
                cdmaResult.load(cellObj, this.mcc, this.mnc, time);
                return cdmaResult;
            }
            MobileCellInfo mobileResult = new MobileCellInfo();
            mobileResult.load(cellObj, this.mcc, this.mnc, time);
            return mobileResult;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only a valid record becomes lastHotspot and is marked selected; a null or invalid argument
     * clears lastHotspot.
     */
    public final void setCurrentRecord(CellRecord cell) {
        if (cell != null && cell.isValid()) {
            lastHotspot = cell;
            lastHotspot.select(true);
        } else {
            lastHotspot = null;
        }
    }

    /**
     * Adds the serving cell only when its key is not yet in the map, so an entry from the
     * cell-info pass is never replaced by the legacy one. Because a legacy location has no signal,
     * the latest SignalStrength supplies it.
     */
    public final boolean collectFromCellLocation(CellLocation cellLocation, long time,
                                            Map<String, CellRecord> cellRecordMap) {
        CellRecord current = null;
        if (cellLocation != null) {
            CellRecord cell = createCellRecord(cellLocation, time);
            if (cell != null) {
                if (!cellRecordMap.containsKey(cell.getKey())) {
                    cellRecordMap.put(cell.getKey(), cell);
                    if (signalStrength != null) {
                        int ss = 0;
                        try {
                            if (signalStrength.isGsm()) {
                                ss = signalStrength.getGsmSignalStrength();
                                // 99 is the GSM value for unknown and is kept as is; otherwise the
                                // ASU value converts to dBm, e.g. 20 gives -113 + 40 = -73.
                                ss = (ss != 99 ? -113 + 2 * ss : ss);
                            } else
                                ss = signalStrength.getCdmaDbm();

                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failing query resets the signal to 0 rather than leaving a partial
                            // value.
                            ss = 0;
                        }
                        cell.setSignal(ss);
                    }
                    current = cell;
                } else {
                    DebugLog.debug("CellLocation is exist");
                }
            }
        } else {
            DebugLog.error("CellLocation is null");
        }
        // While the flag is set, this pass chooses the current record, and a null location, failed
        // parse or duplicate key clears it; the result is true only when a new record was added.
        if (useCellLocationFallback)
            setCurrentRecord(current);
        return current != null;
    }

    /**
     * Puts every parsed record into the map, valid or not, with a later entry under the same key
     * replacing an earlier one. Returns true when at least one record is valid, and then the last
     * registered cell in list order becomes current, or none if no registered cell was parsed.
     */
    public final boolean collectFromCellInfos(List<CellInfo> cellInfos, long time,
                                         Map<String, CellRecord> cellRecordMap) {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            CellRecord cellInfo = null;
            if (cellInfos != null) {
                for (CellInfo info : cellInfos) {
                    if (info != null) {
                        CellRecord cell = createCellRecord(info, time);
                        if (cell != null) {
                            if (info.isRegistered()) {
                                cellInfo = cell;
                            }
                            cellRecordMap.put(cell.getKey(), cell);
                            if (cell.isValid())
                                result = true;
                        }
                    }
                }
            }
            // Written before choosing the current record so that a later CellLocation pass knows
            // whether it may replace it.
            useCellLocationFallback = !result;
            if (result)
                setCurrentRecord(cellInfo);
        }
        return result;
    }

    /**
     * Splits the operator string after three digits: "12345" gives mcc 123 and mnc 45. A string
     * shorter than five characters or with non-digits keeps the previous values.
     */
    public final void updateNetworkOperator(long time) {

        try {

            // 定时更新MCC/MNC(60s)
            if ((time - lastNetworkCheckTime) > 60000) {
                String mnoStr = null;
                try {
                    mnoStr = telephonyManager.getNetworkOperator();
                    if (mnoStr != null && mnoStr.length() >= 5) {
                        this.mcc = Integer.parseInt(mnoStr.substring(0, 3));
                        this.mnc = Integer.parseInt(mnoStr.substring(3));
                    }
                } catch (Exception e) { // 运营商字符串无法解析时忽略
                }
                // The resource configuration is consulted only when both codes are still zero.
                if (this.mcc == 0 && this.mnc == 0) {
                    this.mcc = context.getResources().getConfiguration().mcc;
                    this.mnc = context.getResources().getConfiguration().mnc;
                    fromConfiguration = true;
                } else {
                    fromConfiguration = false;
                }
                // With no codes from either source the check time is not stored, so the next call
                // tries again at once.
                if (this.mcc == 0 && this.mnc == 0) {
                    DebugLog.warn("getNetworkOperator error:" + mnoStr);
                    return;
                }
                if (DebugLog.isEnabled()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(this.mcc).append(",").append(this.mnc);
                    DebugLog.debug("mccmnc:" + sb.toString());
                }
                lastNetworkCheckTime = time;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 获取当前网络制式
     */
    public final int getNetworkType() {
        return telephonyManager.getNetworkType();
    }

    /**
     * SIM卡是否可用
     */
    public final boolean checkSimState() {
        try {
            long time = SystemClock.elapsedRealtime();
            // The stamp is taken before querying, so even a query that throws is not repeated
            // within 30 seconds.
            if ((time - lastSimCheckTime) > 30 * 1000) {
                lastSimCheckTime = time;
                int simState = telephonyManager.getSimState();
                // An absent SIM state still counts as available when a SIM operator string is
                // reported; only absent plus an empty operator marks it unavailable.
                if (simState == TelephonyManager.SIM_STATE_ABSENT) {
                    String simOperator = telephonyManager.getSimOperator();
                    if (TextUtils.isEmpty(simOperator)) {
                        DebugLog.debug("no sim card");
                        simAvailable = false;
                    } else {
                        simAvailable = true;
                    }
                } else {
                    simAvailable = true;
                }
            }
            if (DebugLog.isEnabled())
                DebugLog.debug("sim card:" + simAvailable);
            return simAvailable;
        } catch (Throwable e) {
            e.printStackTrace();
            // An error counts as available, so collection is not blocked by a failing query.
            return true;
        }
    }

}
