/*
 * Gathers the inputs for a network-location request. start creates a cell collector, a Wi‑Fi
 * monitor and the system service handles. scanHotspots asks each scanner to rescan once its
 * interval has passed, then copies their cached lists into a LocationRequest. fillReport adds
 * identifiers, a recent GPS fix, the network type and local IP addresses. start must succeed
 * before the methods that use the scanners or managers; scanHotspots calls it on demand. Local
 * addresses are cached for 30 seconds.
 */
package device.cellinfo;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.location2.LocationRequest;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.util.Enumeration;

public final class HotspotManager {
	/**
	 * Timing limits in milliseconds. The ScanMinMs values are lower bounds on rescan intervals,
	 * and forcedScanMs is the Wi‑Fi bound used when allowGps is set. The TimeoutMs values are how
	 * long a rebuilt list counts as fresh, and the MaxAgeMs values are how long a pending scan is
	 * waited for.
	 */
	public static long cellScanMinMs = 30000L;
	public static long wifiScanMinMs = 8000L;
	public static long forcedScanMs = 5000L;
	public static long cellTimeoutMs = 10000L;
	public static long wifiTimeoutMs = 3000L;
	public static long cellMaxAgeMs = 60000L;
	public static long wifiMaxAgeMs = 30000L;
	public CellInfoCollector cellScanner;
	public WifiMonitor wifiScanner;
	public Context context;
	public String deviceHash;
	public String deviceId;
	public String localIpv4;
	/**
	 * Boot-clock millisecond times of the last completed address lookups; they drive the 30-second
	 * caches in getLocalIpv4 and getLocalIpv6.
	 */
	public long ipv4Time = 0L;
	public String localIpv6;
	public long ipv6Time;
	public LocationManager locationManager;
	public boolean started = false;
	public String packageName;
	public ConnectivityManager connectivityManager;
	public TelephonyManager telephonyManager;
	public String appId;

	public HotspotManager(Context context) {
		this.context = context;
	}

	/**
	 * Gives the fix's age in milliseconds. On API 17 and up it compares boot-clock times, so
	 * wall-clock changes do not skew it; for example, a fix at 5,000,000,000 ns read at 12,000 ms
	 * is 7,000 ms old. If reading the nanos throws, it returns 0, which callers treat as fresh.
	 */
	public static long locationAgeMs(Location location) {
		long time1;
		long time2;
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
			try {
				time1 = location.getElapsedRealtimeNanos() / DebugLog.nanosPerMilli;
				time2 = SystemClock.elapsedRealtime();
			} catch (Throwable t) {
				t.printStackTrace();
				return 0L;
			}
		} else {
			time1 = location.getTime();
			time2 = System.currentTimeMillis();
		}
		return time2 - time1;
	}

	/**
	 * Drops fixes whose accuracy radius is over 10 km. It returns the fix only when it is younger
	 * than a fixed 10,000 ms; errors yield null.
	 */
	public final Location getGpsLocation(long maxAgeMs) {
		try {
			Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (location == null) {
				return null;
			}
			if (location.hasAccuracy() && location.getAccuracy() > 10000.0F) {
				if (DebugLog.isEnabled()) {
					DebugLog
							.debug("discard gps result:" + location + ",Accuracy=" + location.getAccuracy());
				}
				return null;
			}
			long age = locationAgeMs(location);
			if (age < 10000L) {
				return location;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Does nothing once started. If anything throws before the end, started stays false, so a
	 * later call rebuilds everything. If reading the device id throws (for example a
	 * SecurityException without the phone permission), deviceId falls back to "".
	 */
	public final void start() {
		if (started) {
			return;
		}
		try {
			cellScanner = new CellInfoCollector(context);
			wifiScanner = new WifiMonitor(context);
			telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
			locationManager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
			connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
			packageName = context.getPackageName();
			try {
				deviceId = telephonyManager.getDeviceId();
			} catch (Exception e) {
				e.printStackTrace();
				deviceId = "";
			}
			deviceHash = DeviceIdUtils.getVerifyId(context);
			cellScanner.start();
			wifiScanner.start();
			started = true;
			DebugLog.debug("HotspotManager start, deviceID:" + deviceId);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * Uses the same accuracy filter as getGpsLocation but the caller's age limit, and answers only
	 * whether such a fix exists.
	 */
	public final boolean hasRecentGps(int maxAgeMs) {
		try {
			Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (location == null) {
				return false;
			}
			if (location.hasAccuracy() && location.getAccuracy() > 10000.0F) {
				if (DebugLog.isEnabled()) {
					DebugLog
							.debug("discard gps result:" + location + ",Accuracy=" + location.getAccuracy());
				}
				return false;
			}
			long age = locationAgeMs(location);
			if (age < maxAgeMs) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Leaves the report untouched and returns false when it holds no scan data, so scanHotspots
	 * should run first. The static LocationRequest fields are computed once per process and kept
	 * after that.
	 */
	public final boolean fillReport(LocationRequest report, boolean allowGps) {
		try {
			if (!report.hasData()) {
				return false;
			}
			report.imei = getDeviceId();
			report.vendorId = deviceHash;
			report.oaid = DeviceIdUtils.getOaid(context);
			report.location = getGpsLocation(10000L);
			report.networkType = cellScanner.getNetworkType();
			report.ipAddress = getLocalIpv4();
			report.ipv6Address = getLocalIpv6();
			report.packageName = packageName;
			report.userId = appId;
			if (TextUtils.isEmpty(LocationRequest.deviceModel)) {
				String model = URLEncoder.encode(android.os.Build.MODEL, "UTF-8");
				if (!TextUtils.isEmpty(model)) {
					// A model string longer than 16 characters keeps its first 15; for example, 20
					// characters become 15.
					if (model.length() > 16) {
						model = model.substring(0, 15);
					}
					LocationRequest.deviceModel = model;
				}
			}
			if (TextUtils.isEmpty(LocationRequest.systemModel)) {
				String macAddress = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo()
						.getMacAddress();
				if (!TextUtils.isEmpty(macAddress)) {
					// Set from DeviceIdUtils.md5 of the current connection's MAC address, and only
					// when that address is non-empty.
					LocationRequest.systemModel = DeviceIdUtils.md5(macAddress);
				}
			}
			if (TextUtils.isEmpty(LocationRequest.osVersion)) {
				LocationRequest.osVersion = URLEncoder.encode(android.os.Build.VERSION.SDK, "UTF-8");
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}return false;
	}

	/**
	 * A true isConnected2 result triples both intervals. For example, with maxAgeMs 10,000 and
	 * allowGps false, cellLimit is max(10000, 30000) = 30000, or 90000 when connected. wifiLimit
	 * is max(10000, 8000) = 10000, or 30000 when connected; with allowGps it is max(10000, 5000) =
	 * 10000.
	 */
	public final boolean scanHotspots(LocationRequest report, boolean allowGps, long maxAgeMs) {
		if (DebugLog.isEnabled()) {
			DebugLog.debug("netlocation ----  getHotspots start ---- ");
		}
		if (!started) {
			start();
		}
		try {
			boolean stable = wifiScanner.isConnected2();
			long cellLimit = Math.max(maxAgeMs, cellScanMinMs);
			if (stable) {
				cellLimit *= 3L;
			}
			cellScanner.scanIfDue(cellLimit);
			long wifiLimit = Math.max(maxAgeMs, allowGps ? forcedScanMs : wifiScanMinMs);
			if (stable) {
				wifiLimit *= 3L;
			}
			wifiScanner.scanIfDue(wifiLimit);
			// The request is stamped before the lists are read, so the time marks the start of
			// collection.
			report.lastUpdateTime = SystemClock.elapsedRealtime();
			report.cellList = cellScanner.getHotspots(cellTimeoutMs, cellMaxAgeMs);
			report.previousWifi = cellScanner.getLastHotspot();
			report.wifiList = wifiScanner.getHotspots(wifiTimeoutMs, wifiMaxAgeMs);
			report.currentWifi = wifiScanner.getLastHotspot();
			if (!report.hasData()) {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Needs start to have created the scanners; start may be called again afterwards because
	 * started is cleared.
	 */
	public final void stop() {
		cellScanner.stop();
		wifiScanner.stop();
		started = false;
		DebugLog.debug("HotspotManager stop");
	}

	public final int getCellCount() {
		return cellScanner.getMcc();
	}

	/**
	 * Returns false before start has set the manager, or when there is no active network.
	 */
	public final boolean isNetworkAvailable() {
		if (connectivityManager == null) {
			return false;
		}
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo == null) {
			return false;
		}
		return networkInfo.isAvailable();
	}

	 public final boolean isWifiStarted() {
		return wifiScanner.isWifiEnabled();
	}

	/**
	 * Requests a Wi‑Fi scan only if both the last request and the last result are more than 3 s
	 * old.
	 */
	public final void refreshWifiScan() {
		wifiScanner.scanIfDue(3000L);
	}

	/**
	 * Re-reads the id only while it is null. On API 28 and up it stores "" instead of querying,
	 * and refreshes deviceHash. Errors are swallowed, leaving it null so the next call retries.
	 */
	public final String getDeviceId() {
		if (deviceId == null && telephonyManager != null) {
			try {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					deviceId = "";
					deviceHash = DeviceIdUtils.getVerifyId(context);
				} else {
					deviceId = telephonyManager.getDeviceId();
					if (!TextUtils.isEmpty(deviceId)) {
						deviceHash = DeviceIdUtils.getVerifyId(context);
					}
				}
			} catch (Throwable e) {
			}
		}
		return deviceId;
	}

	/**
	 * Returns the first non-loopback IPv4 address found across all interfaces, or null if there is
	 * none. On a SocketException the time is not updated, so the next call looks again.
	 */
	public final String getLocalIpv4() {
		try {
			long now = SystemClock.elapsedRealtime();
			if (now - ipv4Time > 30000L) {
				try {
					String address = null;
					Enumeration<?> networks = NetworkInterface.getNetworkInterfaces();
					outer: while (networks.hasMoreElements()) {
						NetworkInterface network = (NetworkInterface) networks.nextElement();
						Enumeration inetAddresses = network.getInetAddresses();
						while (inetAddresses.hasMoreElements()) {
							InetAddress inetAddress = (InetAddress) inetAddresses.nextElement();
							if (!inetAddress.isLoopbackAddress()) {
								if (inetAddress instanceof Inet4Address) {
									address = inetAddress.getHostAddress().toString();

									break outer;
								}

							}
						}
					}
					localIpv4 = address;
					ipv4Time = now;
				} catch (SocketException e) {
					e.printStackTrace();
					localIpv4 = null;
				}
				if (DebugLog.isEnabled()) {
					DebugLog.debug("local ipv4:" + localIpv4);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return localIpv4;
	}

	/**
	 * Joins every non-loopback, non-link-local IPv6 address with "+" and then URL-encodes the
	 * result. Two addresses a and b become "a+b", with ':' encoded as %3A and '+' as %2B. No
	 * matches give "".
	 */
	public final String getLocalIpv6() {
		try {
			long now = SystemClock.elapsedRealtime();
			if (now - ipv6Time > 30000L) {
				try {
					String address = "";
					Enumeration networks = NetworkInterface.getNetworkInterfaces();
					while (networks.hasMoreElements()) {
						NetworkInterface network = (NetworkInterface) networks.nextElement();
						Enumeration inetAddresses = network.getInetAddresses();
						while (inetAddresses.hasMoreElements()) {
							InetAddress inetAddress = (InetAddress) inetAddresses.nextElement();
							if ((!inetAddress.isLoopbackAddress()) && (!inetAddress.isLinkLocalAddress())) {
								if (inetAddress instanceof Inet6Address) {
									String host = ((Inet6Address) inetAddress).getHostAddress();
									if (address.length() > 0) {
										address = address + "+" + host;
									} else {
										address = host;
									}
								}
							}
						}
					}
					localIpv6 = URLEncoder.encode(address, "UTF-8");
					ipv6Time = now;
				} catch (SocketException e) {
					e.printStackTrace();
					localIpv6 = null;
				}
				if (DebugLog.isEnabled()) {
					DebugLog.debug("local ipv6:" + localIpv6);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return localIpv6;
	}
}
