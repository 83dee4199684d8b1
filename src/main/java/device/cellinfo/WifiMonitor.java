/*
 * Wraps the platform WifiManager to scan for nearby access points and turn each scan result into a
 * WifiHotspot stored in a caller's map. onStart must run first, because it fetches the WifiManager
 * and registers a receiver for scan-result broadcasts. The receiver forwards each broadcast to
 * onScanResultReceived, stamped with the elapsed-realtime clock. startScan decides whether
 * scanning is possible and records that in scanEnabled, which collectScanResults checks before
 * reading results. collectScanResults also refreshes lastHotspot from the current connection
 * before anything else.
 */
package device.cellinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;

import java.util.List;
import java.util.Map;

public final class WifiMonitor extends HotspotScanner {
	public WifiManager wifiManager;
	public WifiStateReceiver scanReceiver;
	/**
	 * Counts consecutive empty scan reads and is shared by all instances; any non-empty read
	 * clears it.
	 */
	public static int scanFailCount = 0;
	/**
	 * Set by startScan; while false, collectScanResults returns false without reading results.
	 */
	public boolean scanEnabled = true;

	public WifiMonitor(Context context) {
		this.context = context;
	}

	@Override
	public final boolean collectScanResults(long currentTime, Map results) {
		// Runs before the scanEnabled check, so the connected hotspot is refreshed even when
		// scanning is off.
		updateConnectionInfo(currentTime);
		if (DebugLog.isEnabled()) {
			DebugLog.debug("wifiscan  ----  timeStamp-->" + currentTime);
		}
		if (!scanEnabled) {
			return false;
		}
		List<ScanResult> scanResults = wifiManager.getScanResults();

		if (scanResults == null || scanResults.size() == 0) {
			if (DebugLog.isEnabled()) {
				DebugLog.debug("wifi getScanResults faild");
			}
			scanFailCount++;
			// Every fifth consecutive failure logs a second message and resets the counter, so the
			// count cycles from 1 to 5.
			if (scanFailCount == 5) {
				if (DebugLog.isEnabled()) {
					DebugLog.debug("wifi getScanResults faild2");
				}
				scanFailCount = 0;
			}
			return false;
		}
		scanFailCount = 0;
		for (ScanResult sr : scanResults) {
			if (sr != null) {
				try {
					if (DebugLog.isEnabled()) {
						// ScanResult.timestamp is in microseconds since boot, so dividing by 1000
						// gives milliseconds; the second logged figure is currentTime minus that
						// value.
						DebugLog.debug(String.format(
								          "wifiscan  ----  timeStamp-- %09d(%06d) --- %s : %s",
								sr.timestamp / 1000, currentTime
										- sr.timestamp / 1000, sr.BSSID, sr.SSID));
					}
					// Each result becomes a new hotspot stamped with its own scan time in
					// milliseconds; a later result with the same key replaces an earlier one in
					// the map.
					WifiHotspot h = new WifiHotspot();
					h.updateFromScan(sr, sr.timestamp / 1000);
					results.put(h.getKey(), h);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
		return true;
	}

	@Override
	public final void onStart() {
		wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		scanReceiver = new WifiStateReceiver();
		try {
			IntentFilter filter = new IntentFilter();
			filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
			// The Handler is built on the calling thread, whose Looper then delivers broadcasts;
			// without a Looper its constructor throws, and that is caught here, leaving the
			// receiver unregistered.
			context.registerReceiver(scanReceiver, filter, null, new Handler());
		} catch (Throwable e) {
			e.printStackTrace();
		}

		if (DebugLog.isEnabled()) {
			DebugLog.debug("WifiMonitor doStart:" + context.getPackageName());
		}
	}

	@Override
	public final void onStop() {
		context.unregisterReceiver(scanReceiver);
		if (DebugLog.isEnabled()) {
			DebugLog.debug("WifiMonitor doStop:" + context.getPackageName());
		}
	}

	@Override
	public final boolean startScan() {
		try {
			boolean scanOk = false;
			boolean scanSuccess = false;
			// isScanAlwaysAvailable exists only from API 18, so older devices rely on
			// isWifiEnabled alone.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				try {
					scanOk = wifiManager.isScanAlwaysAvailable();
				} catch (Throwable e) {
					e.printStackTrace();
					scanOk = false;
				}
			}
			// Scanning is attempted when scanning is allowed with Wi-Fi off, or when Wi-Fi is on;
			// the return value reflects this decision, not whether startScan itself succeeded.
			if (scanOk || wifiManager.isWifiEnabled()) {
				scanEnabled = true;
				scanSuccess = wifiManager.startScan();
			} else {
				scanEnabled = false;
			}

			DebugLog.debug("startedScan wifi:" + scanEnabled + ", scanSuccess:"
					+ scanSuccess);
			return scanEnabled;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public final boolean isWifiEnabled() {
		return wifiManager.isWifiEnabled();
	}

	/**
	 * Reuses the existing lastHotspot instance when there is one, and clears the field when there
	 * is no connection info or the updated hotspot reports itself invalid; after an exception the
	 * previous value stays. Returns whether a hotspot remains.
	 */
	public final boolean updateConnectionInfo(long currentTime) {
		try {
			WifiInfo wInfo = wifiManager.getConnectionInfo();
			if (wInfo != null) {
				if (lastHotspot == null) {
					lastHotspot = new WifiHotspot();
				}
				((WifiHotspot) lastHotspot)
						.updateFromScan(wInfo, currentTime);
				if (!lastHotspot.isValid()) {
					lastHotspot = null;
				}
			} else {
				lastHotspot = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return lastHotspot != null;
	}

	/**
	 * Any failure, including a null network info for TYPE_WIFI, yields false.
	 */
	public final boolean isConnected2() {
		try {
			return ((ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE))
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
		} catch (Throwable e) {
			e.printStackTrace();
			return false;
		}
	}

	public final class WifiStateReceiver extends BroadcastReceiver {
		public WifiMonitor owner = WifiMonitor.this;

		@Override
		public final void onReceive(Context context, Intent intent) {
			try {
				String action = intent.getAction();
				if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
					// Stamps the broadcast with elapsedRealtime, the clock since boot, before
					// passing it to the owner.
					long timestamp = SystemClock.elapsedRealtime();
					owner.onScanResultReceived(timestamp, 0);
				} else {
					if (DebugLog.isEnabled()) {
						DebugLog.info("WifiStateReceiver action:" + action);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
