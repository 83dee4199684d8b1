/*
 * Runs one location attempt per run() on the manager's handler and, outside once mode, reposts
 * itself with a delay chosen from GPS freshness, device stillness and the last error. Each attempt
 * scans wifi and cells, then reuses a cached result only when the scan looks unchanged and that
 * result has indoor info; failing that it tries a network locator, offline data and a cell
 * coordinate. Raw GPS fixes enter through onRawLocation, converted to GCJ02 when needed. Both
 * paths meet in handleLocation, which filters by minimum distance, feeds the offline store and
 * counts how long the device stays put. Results reach the callback through notifyReceivedLocation,
 * and close() sets cancelled, which stops delivery and rescheduling.
 */
package app.location2;

import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.qihu.mobile.lbs.location.QHLocation;
import com.qihu.mobile.lbs.location.QHLocationClientOption;

import device.cellinfo.CellRecord;
import device.cellinfo.DebugLog;
import device.cellinfo.HotspotManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class LocationTask implements Runnable {
    public LocationCallback callback;
    public boolean cancelled = false;
    public QHLocationClientOption option;
    public QHLocationManager context;
    public GpsMonitor gpsWatchdog;
    public Handler handler;
    /**
     * Window passed to hasRecentGps in getOfflineLocation; the offline lookup is skipped whenever
     * that call returns true for it.
     */
    public int intervalMs = 180000;
    /**
     * Elapsed-realtime stamp of the last raw fix accepted by onRawLocation; isGpsFresh measures
     * against it.
     */
    public long lastFixTime;
    /**
     * Last location that passed handleLocation's distance filter; later distances are measured
     * from it, not from every location received.
     */
    public QHLocation lastLocation;
    /**
     * Last scan accepted by run(). While it is null, the next scan is flagged as the first.
     * updateOfflineLocation ignores it once it is older than 7 s.
     */
    public LocationRequest lastScanResult;
    public Looper looper;
    /**
     * Holds at most five locations, oldest first, for isSameAsRecent.
     */
    public LinkedList recentLocations = new LinkedList();
    /**
     * While true, run() closes the task after one attempt, scheduleNext does nothing and startTask
     * creates no GPS monitor.
     */
    public boolean onceLocationMode = true;
    /**
     * Count of consecutive handled locations that isSameAsRecent judged unchanged; isDeviceStatic
     * compares it with a threshold.
     */
    public int staticCount = 0;
    public int stopScanDelay = 8000;
    /**
     * Last error, read when a null result is reported. It carries over between runs, so a 30008
     * from one run still affects run() and scheduleNext later. Successful offline or cell
     * fallbacks reset it to 0.
     */
    public int errorCode;


    /**
     * With no looper given, the manager's worker thread looper is used. A handler is made only for
     * a non-null looper; without one, notifyReceivedLocation invokes the callback directly on the
     * calling thread.
     */
    public LocationTask(LocationCallback callback, QHLocationClientOption option, QHLocationManager context, Looper looper) {
        this.callback = callback;
        this.option = option;
        this.context = context;
        if (looper == null) {
            looper = context.workerThread.getLooper();
        }
        if (looper != null) {
            this.handler = new Handler(looper);
        }
        this.looper = looper;
        if (DebugLog.isEnabled()) {
            DebugLog.debug("" + option);
        }
    }

    /**
     * Queries the offline store with wifi and cell keys tagged with coorType. It returns null when
     * the lookup fails, or when option.c() is positive and the accuracy is worse. For example, c =
     * 100 with accuracy 150 gives null. coorType is stamped on only when the lookup left the
     * location's own type empty.
     */
    public final QHLocation buildOfflineLocation(LocationRequest scanResult, String coorType) {
        List<String> wifiKeys = toTaggedKeys(scanResult.wifiList, coorType);
        List<String> cellKeys = toTaggedKeys(scanResult.cellList, coorType);
        QHLocation location = new QHLocation(LocationManager.NETWORK_PROVIDER);
        if (!this.context.locationSource.locate(wifiKeys, cellKeys, location, this.option.j())) {
            return null;
        }
        if (this.option.c() > 0 && location.getAccuracy() > ((float) this.option.c())) {
            return null;
        }
        location.a();
        if (location.getCoorType() == null || location.getCoorType().length() <= 0) {
            location.setCoorType(coorType);
        }
        return location;
    }

    /**
     * Static accessor that LocationDeliveryTask uses to read the error code at delivery time.
     */
    public static int getErrorCode(LocationTask task) {
        return task.errorCode;
    }

    /**
     * Returns null when recent GPS exists. With a configured coordinate type, one lookup in that
     * type is made; with none, GCJ02 is tried first and WGS84 only if GCJ02 yields nothing.
     */
    public final QHLocation getOfflineLocation(LocationRequest scanResult) {
        if (DebugLog.isEnabled()) {
            DebugLog.debug("getOfflineLocation:" + scanResult);
        }
        boolean loc = this.context.engine.hasRecentGps(this.intervalMs);
        if (loc) {
            if (DebugLog.isEnabled()) {
                DebugLog.debug("getOfflineLocation loc :" + loc);
            }
            return null;
        }
        QHLocation l;
        String coorType = this.option.b();
        if (coorType != null) {
            l = buildOfflineLocation(scanResult, coorType);
        } else {
            l = buildOfflineLocation(scanResult, "GCJ02");
            if (l != null) {
                if (DebugLog.isEnabled()) {
                    DebugLog.debug("getOfflineLocation coorTypeGcj02 l = " + l);
                }
            } else {
                l = buildOfflineLocation(scanResult, "WGS84");
                if (DebugLog.isEnabled()) {
                    DebugLog.debug("getOfflineLocation coorTypeWgs84 l = " + l);
                }
            }
        }
        return l;
    }

    /**
     * Setting cancelled stops later runs, reposts and deliveries. Dropping the monitor also makes
     * isGpsFresh return false from then on.
     */
    public final void close() {
        this.cancelled = true;
        if (this.gpsWatchdog != null) {
            this.gpsWatchdog.close();
            this.gpsWatchdog = null;
        }
        DebugLog.debug("LocationTask close");
    }

    /**
     * Compares l with the oldest kept entry (getFirst), counting the same reference as distance 0
     * and within 30 m as the same. Only after the comparison is l appended, with the oldest
     * dropped once five are held. The first call on an empty list returns false.
     */
    public final boolean isSameAsRecent(QHLocation l) {
        boolean same = false;
        if (!this.recentLocations.isEmpty()) {
            QHLocation last = (QHLocation) this.recentLocations.getFirst();
            same = !((l == last ? 0.0d : (double) l.distanceTo(last)) > 30.0d);
        }
        if (this.recentLocations.size() >= 5) {
            this.recentLocations.removeFirst();
        }
        this.recentLocations.addLast(l);
        return same;
    }

    /**
     * Only the Hight_Accuracy mode counts as high accuracy; every other mode returns true here.
     */
    public final boolean isNotHighAccuracy() {
        return this.option.h() != QHLocationClientOption.a.Hight_Accuracy;
    }

    /**
     * Builds a type 7 network location from previousWifi's coordinates, with element 0 as latitude
     * and element 1 as longitude. It returns null when the record is missing, has fewer than two
     * values, has a zero in either, or throws.
     */
    public static QHLocation createCdmaLocation(LocationRequest scanResult) {
        CellRecord cell = scanResult.previousWifi;
        if (cell != null) {
            try {
                double[] coor = cell.getCoordinates();
                if (coor != null) {
                    if (coor.length > 1) {
                        double x = coor[0];
                        double y = coor[1];
                        if (x != 0.0d && y != 0.0d) {
                            QHLocation l = new QHLocation(LocationManager.NETWORK_PROVIDER);
                            l.setLatitude(x);
                            l.setLongitude(y);
                            l.setType(7);
                            l.a();
                            return l;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Copies the manager's last tag, last source and last fix time onto the location as activity,
     * user place and step count. It does nothing for a null location or a null manager.
     */
    public final void attachSportInfo(QHLocation l) {
        if (l != null) {
            if (context != null) {
                String activity = this.context.getLastTag();
                String userPlace = this.context.getLastSource();
                long steps = this.context.getLastFixTime();
                this.context.logCurrentState();
                // throws NullPointerException when an application object is set
                if (this.context.getBaseState() != null) {
                    throw null;
                }
                l.setSRActivity(activity);
                l.setSRUserPlace(userPlace);
                l.setSRStepsnum(steps);
            }
        }
    }

    /**
     * The GPS monitor exists only in continuous mode with option.r() on, so isGpsFresh stays false
     * otherwise. Posting this to the manager's handler makes the first run() happen there; a
     * failed post is only printed.
     */
    public final void startTask() {
        if (!this.onceLocationMode && this.option.r()) {
            this.gpsWatchdog = new GpsMonitor(this, this.looper, this.context);
        }
        try {
            this.context.getHandler().post(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (DebugLog.isEnabled()) {
            DebugLog.debug("LocationTask start, onceLocationMode=" + this.onceLocationMode);
        }
    }

    /**
     * Once mode never reposts. A cancelled task logs and stops, which ends the repeating cycle.
     */
    public final void scheduleNext() {
        if (this.onceLocationMode) {
            return;
        } else if (this.cancelled) {
            DebugLog.debug("locaiton task canceled");
        } else {
            long delay;
            // extraDelay is option.f() less 3 s, floored at 0. For example, f = 5000 gives
            // extraDelay = 2000, and a fresh GPS fix with a moving device then waits 12000 ms.
            long extraDelay = ((long) this.option.f()) - 3000;
            if (extraDelay < 0) {
                extraDelay = 0;
            }
            // With fresh GPS, a static device or lower accuracy mode waits 20000 + extraDelay, and
            // a moving high accuracy device waits 10000 + extraDelay.
            if (isGpsFresh()) {
                delay = isDeviceStatic() || isNotHighAccuracy() ? 20000 + extraDelay : 10000 + extraDelay;
            } else if (!isDeviceStatic()) {
                // A moving device without fresh GPS uses option.f() floored at 3000. For example,
                // f = 1000 gives 3000.
                delay = (long) this.option.f();
                if (delay < 3000) {
                    delay = 3000;
                }
                // After a 30008 error a moving device backs off to the same 20 s plus extraDelay
                // as a static one.
                if (this.errorCode == 30008) {
                    delay = 20000 + extraDelay;
                }
            } else {
                delay = 20000 + extraDelay;
            }
            // Keeps the final delay no shorter than option.f().
            if (delay < ((long) this.option.f())) {
                delay = (long) this.option.f();
            }
            if (DebugLog.isEnabled()) {
                DebugLog.debug("schedule interval:" + delay);
            }
            try {
                this.context.getHandler().postDelayed(this, delay);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only with a monitor present, option.r() on, and the last accepted raw fix
     * younger than option.e() ms.
     */
    public final boolean isGpsFresh() {
        if (this.gpsWatchdog == null) {
            return false;
        }
        long now = SystemClock.elapsedRealtime();
        return this.option.r() && now - this.lastFixTime < ((long) this.option.e());
    }

    /**
     * A null input is reported as an error without touching errorCode. A NaN coordinate sets
     * errorCode 100 and reports an error. Valid locations are published to the manager,
     * distance-filtered, and fed to the offline store and the stillness counter.
     */
    public final void handleLocation(QHLocation origLocation) {
        try {
            if (origLocation == null) {
                notifyReceivedLocation((QHLocation) null);
                return;
            }
            if (!Double.isNaN(origLocation.getLatitude()) && !Double.isNaN(origLocation.getLongitude())) {
                // When option.j() is on and the location lacks an address, it borrows the cached
                // location's address if that location lies within 500 m.
                if (this.option.j()) {
                    if (!origLocation.hasAddress()) {
                        if (QHLocationManager.cachedLocation != null) {
                            if (QHLocationManager.cachedLocation.distanceTo(origLocation) < 500.0f) {
                                origLocation.setAddress(QHLocationManager.cachedLocation.getAddress());
                            }
                        }
                    }
                }
                QHLocationManager.setCurrentLocation2(origLocation);
                // Starting at Integer.MAX_VALUE makes the first location pass both the
                // minimum-distance filter and the 30 m offline update.
                double distance = 2.147483647E9d;
                if (this.lastLocation != null) {
                    distance = origLocation == this.lastLocation ? 0.0d : (double) origLocation.distanceTo(this.lastLocation);
                    if (DebugLog.isEnabled()) {
                        DebugLog.debug("distance to last location:" + distance);
                    }
                }
                // GPS locations always pass; others need at least option.i() metres from the last
                // delivered one. For example, with i = 50 a 40 m move is discarded and
                // lastLocation is kept, so small moves add up until one reaches 50 m.
                if (origLocation.isGps() || distance >= ((double) this.option.i())) {
                    this.lastLocation = origLocation;
                    notifyReceivedLocation(origLocation);
                } else if (DebugLog.isEnabled()) {
                    DebugLog.debug("discard notify location: distance=" + distance + ", minDistance=" + this.option.i());
                }
                // The offline store learns only from locations more than 30 m from the last
                // delivered one.
                if (distance > 30.0d) {
                    updateOfflineLocation(origLocation);
                }
                // Any location judged unchanged extends staticCount; any other resets it to 0.
                if (isSameAsRecent(origLocation)) {
                    this.staticCount = this.staticCount + 1;
                    if (DebugLog.isEnabled()) {
                        DebugLog.debug("staticCount=" + this.staticCount);
                        return;
                    }
                    return;
                }
                this.staticCount = 0;
                return;
            }
            this.errorCode = 100;
            notifyReceivedLocation((QHLocation) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stillness needs 11 consecutive unchanged locations outside high accuracy mode, and 36 in it.
     */
    public final boolean isDeviceStatic() {
        if (isNotHighAccuracy()) {
            return this.staticCount > 10;
        } else {
            return this.staticCount > 35;
        }
    }

    /**
     * Nothing is delivered after cancel. With a handler, delivery is posted as a
     * LocationDeliveryTask, so the callback runs on that looper and a null result reads errorCode
     * only when the post runs.
     */
    public final void notifyReceivedLocation(QHLocation l) {
        try {
            if (!this.cancelled) {
                if (DebugLog.isEnabled() && l != null) {
                    DebugLog.debug("-->notifyReceivedLocation: " + l.getProvider() + "," + l.toString() + ",errorCode:" + this.errorCode);
                }
                if (this.handler != null) {
                    this.handler.post(new LocationDeliveryTask(this, l));
                } else if (l == null) {
                    this.callback.onError(errorCode);
                } else {
                    attachSportInfo(l);
                    this.callback.onLocationChanged(l);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips types 6 and 7, type 7 being what createCdmaLocation produces. It needs option.q() on
     * and a last scan no older than 7000 ms. Keys are tagged with the location's own coordinate
     * type so they match the tags buildOfflineLocation queries with.
     */
    public final void updateOfflineLocation(QHLocation l) {
        if (!(l.getType() == 6 || l.getType() == 7)) {
            if (this.option.q()) {
                if (this.lastScanResult == null) {
                    return;
                }
                if (SystemClock.elapsedRealtime() - this.lastScanResult.lastUpdateTime > 7000) {
                    return;
                }
                String coorType = l.getCoorType();
                List wifiKeys = toTaggedKeys(this.lastScanResult.wifiList, coorType);
                List cellKeys = toTaggedKeys(this.lastScanResult.cellList, coorType);
                if (DebugLog.isEnabled()) {
                    DebugLog.debug("update offlineLocaiton");
                }
                this.context.locationSource.update(wifiKeys, cellKeys, l);
            }
        }
    }

    /**
     * Every element must be a CellRecord. Each yields key + "@" + tag; for example, key "k" with
     * tag "GCJ02" gives "k@GCJ02". The result keeps the input order and length.
     */
    public static List toTaggedKeys(List list, String tag) {
        List taggedlist = new ArrayList();
        for (Object cell : list) {
            taggedlist.add(((CellRecord) cell).getKey() + "@" + tag);
        }
        return taggedlist;
    }

    /**
     * Copies a platform fix and marks it WGS84. It is converted to GCJ02 when that type is
     * configured, or, with no type configured, when the chosen rule below says so.
     */
    public final void onRawLocation(Location l, int sates) {
        QHLocation qhl = new QHLocation(l.getProvider());
        qhl.set(l);
        qhl.setCoorType("WGS84");
        String coorType = this.option.b();
        boolean convertToGcj = "GCJ02".equals(coorType);
        // A nonzero mcc decides directly, converting only when it equals 460. Zero falls back to
        // the coordinate box.
        if (coorType == null) {
            int mcc = this.context.engine.getCellCount();
            if (mcc != 0) {
                if (mcc == 460) {
                    convertToGcj = true;
                } else {
                    convertToGcj = false;
                }
            } else {
                double lat = l.getLatitude();
                double lon = l.getLongitude();
                // coordinate box roughly covering China
                if (lon < 72.004d || lon > 137.8347d || lat < 0.8293d || lat > 55.8271d) {
                    convertToGcj = false;
                } else {
                    convertToGcj = true;
                }
            }
        }
        // A failed conversion drops the fix entirely, so lastFixTime is not advanced and GPS does
        // not count as fresh from it.
        if (convertToGcj) {
            if (!CoordTransformer.convertToGcj02(qhl)) {
                qhl = null;
            }
        }
        if (qhl == null) {
            return;
        }
        // Only fixes that survive conversion refresh lastFixTime, type 1 and the satellite count
        // before joining the common path.
        this.lastFixTime = SystemClock.elapsedRealtime();
        qhl.setSatellites(sates);
        qhl.setType(1);
        handleLocation(qhl);
    }

    /**
     * Reposting or closing happens in the inner finally even when the attempt throws. A throwable
     * escaping that inner part closes the task through the outer catch.
     */
    @Override
    public final void run() {
        try {
            DebugLog.debug("########################");
            DebugLog.debug("run locaiton task");
            if (this.cancelled) {
                DebugLog.debug("locaiton task canceled");
                return;
            }
            try {
                // In continuous mode with option.r() on, the monitor is reopened when it has no
                // fix within option.d() + 60000 ms. For example, d = 10000 allows 70000 ms.
                this.context.activate();
                if (!this.onceLocationMode && this.option.r()) {
                    long interval = (long) this.option.d();
                    interval += 60000;
                    if (this.gpsWatchdog != null && !this.gpsWatchdog.isFixFresh(interval)) {
                        DebugLog.debug("gps reset");
                        this.gpsWatchdog.open(true);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
                DebugLog.debug("locaiton start fail, ***exception: " + e.getMessage());
            }
            try {
                QHLocation location;
                if (DebugLog.isEnabled()) {
                    long startTime_test = SystemClock.elapsedRealtime();
                    DebugLog.debug("netlocation ---- sdk startTime_test ==== " + System.currentTimeMillis() + " (" + startTime_test + ")");
                }
                LocationRequest scanResult = new LocationRequest();
                boolean firstScan = this.lastScanResult == null;
                HotspotManager engine = this.context.engine;
                long maxAgeMs = (long) this.option.f();
                this.option.p();
                engine.scanHotspots(scanResult, firstScan, maxAgeMs);
                // Later checks overwrite earlier ones, so 30005 outranks 30006, which outranks
                // 30007. Nothing clears errorCode first, so an earlier run's value stays if none
                // apply.
                if (scanResult.hasFewWifi()) {
                    errorCode = 30007;
                }
                if (scanResult.hasFewCells()) {
                    errorCode = 30006;
                }
                if (scanResult.hasNoData()) {
                    errorCode = 30005;
                }
                if (!scanResult.hasData()) {
                    errorCode = 30005;
                    location = null;
                } else if (errorCode == 30008 && this.lastScanResult != null && scanResult.isSimilar(this.lastScanResult, 0.99f, 0.99f)) {
                    location = null;
                } else {
                    this.lastScanResult = scanResult;
                    DebugLog.isEnabled();
                    // isTracked is true only when WGS84 is the configured coordinate type.
                    if ("WGS84".equals(option.b())) {
                        scanResult.isTracked = true;
                    } else {
                        scanResult.isTracked = false;
                    }
                    scanResult.language = this.option.g();
                    if (!this.cancelled) {
                        if (this.option.p()) {
                            if (this.onceLocationMode || !this.option.a()) {
                                this.stopScanDelay = 8000;
                            } else {
                                this.stopScanDelay = 5000;
                            }
                            if (DebugLog.isEnabled()) {
                                DebugLog.debug("ibeacon ---- stop_scan_delay ===== " + this.stopScanDelay);
                            }
                        }
                        this.option.p();
                        LocationRequest resultCache = this.context.getResultHolder();
                        location = this.context.getLocation();
                        if (resultCache != null && location != null) {
                            float factor;
                            // The l() factor applies before any delivered location or in high
                            // accuracy mode; otherwise the k() factor does.
                            if (this.lastLocation == null || !isNotHighAccuracy()) {
                                factor = this.option.l();
                            } else {
                                factor = this.option.k();
                            }

                            if (scanResult.isSimilar(resultCache, factor, factor)) {
                                // A cached result is reused for up to 24 h, or 60 s for types 6
                                // and 7, and only if the scan is similar enough.
                                long cacheMaxAge = 86400000;
                                if (location.getType() == 6 || location.getType() == 7) {
                                    cacheMaxAge = 60000;
                                }
                                if (HotspotManager.locationAgeMs(location) < cacheMaxAge) {
                                    if (DebugLog.isEnabled()) {
                                        DebugLog.debug("wifi no changed");
                                    }
                                    location.a();
                                } else {
                                    if (DebugLog.isEnabled()) {
                                        DebugLog.debug("cache outdate" + ":" + cacheMaxAge);
                                    }
                                    location = null;
                                }
                            } else {
                                if (DebugLog.isEnabled()) {
                                    DebugLog.debug("nochangedFactor" + ":" + factor);
                                }
                                location = null;
                            }
                        } else {
                            location = null;
                        }
                        if (DebugLog.isEnabled() && location != null && location.getIndoorLocInfo() != null) {
                            DebugLog.debug("ibeacon ----  beaconsLike is true  Cache Beacon Location ---- " + location.getIndoorLocInfo().toString());
                        }
                        // A cached result without indoor info is discarded, so only indoor results
                        // are reused and everything else goes to a fresh lookup.
                        if (location == null || location.getIndoorLocInfo() == null) {
                            location = null;
                        }
                        if (location != null) {
                            if (DebugLog.isEnabled()) {
                                long endTime_test = System.currentTimeMillis();
                                DebugLog.debug("netlocation ---- sdk endTime_test 1 ==== " + endTime_test);
                            }
                        } else if (this.cancelled) {
                            DebugLog.debug("locaiton task canceled");
                            location = null;
                        } else {
                            this.context.engine.fillReport(scanResult, true);
                            // Scans with cells only try offline data before the network locator.
                            // If that yields nothing, the network path runs.
                            if (this.option.q() && scanResult.hasCellsOnly() && (location = getOfflineLocation(scanResult)) != null) {
                                DebugLog.debug("offlineLocation cell");
                            } else {
                                if (this.context.engine.isNetworkAvailable()) {
                                    IndoorLocator networkLocator = new IndoorLocator(this.option.m());
                                    boolean isNetworkLocationFirst = this.option.j();
                                    boolean fastScan = this.option.n();
                                    boolean wifiStarted = this.context.engine.isWifiStarted();
                                    boolean beaconFirst = this.option.p();
                                    location = networkLocator.requestLocation(scanResult, isNetworkLocationFirst, fastScan, wifiStarted, beaconFirst);
                                    if (DebugLog.isEnabled()) {
                                        long endTime_test2 = System.currentTimeMillis();
                                        DebugLog.debug("netlocation ---- sdk endTime_test 2 ==== " + endTime_test2);
                                    }
                                    if (location == null) {
                                        // The locator's failure code is read from a static field
                                        // on IndoorLocator.
                                        this.errorCode = IndoorLocator.errorCode;
                                    }
                                } else {
                                    this.errorCode = 20001;
                                }
                                // without a network result, try offline data, then the CDMA cell position
                                if (location == null) {
                                    // Offline fallback here is limited to scans that are not cells
                                    // only and skipped after a 30008 error. Otherwise a valid
                                    // previousWifi record supplies a cell coordinate.
                                    if (this.option.q() && !scanResult.hasCellsOnly() && this.errorCode != 30008 && (location = getOfflineLocation(scanResult)) != null) {
                                        DebugLog.debug("offlineLocation wifi");
                                        this.errorCode = 0;
                                    } else {
                                        CellRecord cell = scanResult.previousWifi;
                                        if (cell != null && cell.isValid()) {
                                            location = createCdmaLocation(scanResult);
                                            if (location != null) {
                                                DebugLog.debug("cdma location");
                                                this.errorCode = 0;
                                            }
                                        } else {
                                            location = null;
                                        }
                                    }
                                }
                            }
                            if (location != null) {
                                // New results are stored with their scan so later runs can reuse
                                // them. One with an address also becomes the shared address source
                                // for nearby locations.
                                this.context.storeLocation(location, scanResult);
                                if (location.hasAddress()) {
                                    QHLocationManager.cachedLocation = location;
                                }
                            }
                        }
                    } else {
                        DebugLog.debug("locaiton task canceled");
                        location = null;
                    }
                }
                // While GPS is fresh, the network result is not delivered, leaving delivery to
                // fixes from onRawLocation.
                if (!isGpsFresh()) {
                    handleLocation(location);
                }

            } catch (Exception e) {
                e.printStackTrace();
                handleLocation((QHLocation) null);
            } finally {
                // Runs even after an exception, so a continuous task keeps its schedule and a once
                // task always closes.
                if (this.onceLocationMode) {
                    close();
                } else {
                    scheduleNext();
                }
            }


            if (DebugLog.isEnabled()) {
                try {
                    LocationManager locationManager = this.context.systemLocationManager;
                    DebugLog.debug("LocationManager status gps=" + locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) + ",network=" + locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
                    DebugLog.debug("LocationManager status isNetAvailable=" + this.context.engine.isNetworkAvailable() + ",isWifiEnable=" + this.context.engine.isWifiStarted());
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            DebugLog.debug("locaiton task will closed, ***exception: " + e.getMessage());
            close();
        } finally {
            DebugLog.debug("@@@@@@@@@@@@@@@@@@@@@@@@");
            DebugLog.debug("");
        }
    }
}
