/*
 * Holds one snapshot of radio and position data: cell records, Wi-Fi scan results, the connected
 * Wi-Fi and an optional GPS fix. It also carries device and app identifiers. Callers fill the
 * public fields and use the has* and isSimilar checks to judge whether a snapshot has data or
 * differs from an earlier one. appendParams writes the snapshot as query parameters, and
 * httpRequest sends a request, gzipping larger bodies and reading the reply through readStream.
 * The static model and OS fields are shared by all instances.
 */
package app.location2;

import android.location.Location;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import device.cellinfo.CellRecord;
import device.cellinfo.DebugLog;
import device.cellinfo.DeviceIdUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class LocationRequest {
	
	/**
	 * Sent as ct=1 or ct=0 by appendParams.
	 */
	public boolean isTracked = false;
	public int networkType;
	/**
	 * Raw lists whose elements are cast to CellRecord by calcSimilarity and appendParams; any
	 * other element type throws ClassCastException there.
	 */
	public List cellList;
	public List wifiList;
	public CellRecord currentWifi;
	public CellRecord previousWifi;
	public Location location;
	public long lastUpdateTime;
	/**
	 * Static fields, so a value set once is appended by every instance's appendParams.
	 */
	public static String deviceModel;
	public static String systemModel;
	public static String osVersion;
	/**
	 * Never sent as is; appendParams sends only its hash through DeviceIdUtils.md5.
	 */
	public String imei;
	public String oaid;
	public String userId;
	public String packageName;
	public String vendorId;
	public String ipAddress;
	public String ipv6Address;
	public String language;
	
	public LocationRequest() {
	}
	
	public boolean hasData() {
		// Counts the connected Wi-Fi as data, unlike hasNoData, which looks only at the two lists.
		return (!isEmpty(wifiList) || !isEmpty(cellList) || currentWifi != null);
	}
	
	/**
	 * True only when there are cells and no scanned Wi-Fi; currentWifi is ignored.
	 */
	public boolean hasCellsOnly() {
		if (!isEmpty(wifiList)) {
			return false;
		}
		if (!isEmpty(cellList)) {
			return true;
		}
		return false;
	}
	
	public boolean hasNoData() {
		return (isEmpty(wifiList) && isEmpty(cellList));
	}
	
	public boolean hasFewCells() {
		return (cellList == null || cellList.size() <= 2);
	}
	
	public boolean hasFewWifi() {
		return (wifiList == null || wifiList.size() <= 3);
	}
	
	/**
	 * The cell comparison runs first and returns early, so the Wi-Fi similarity is computed only
	 * when the cells pass.
	 */
	public boolean isSimilar(LocationRequest other, float minCellLike, float minWifiLike) {
		float cellLike = calcSimilarity(cellList, other.cellList);
		if (DebugLog.isEnabled()) {
			DebugLog.debug("cell like:" + cellLike);
		}
		if (cellLike < minCellLike) {
			return false;
		}
		float wifiLike = calcSimilarity(wifiList, other.wifiList);
		if (DebugLog.isEnabled()) {
			DebugLog.debug("wifi like:" + wifiLike);
		}
		if (wifiLike < minWifiLike) {
			return false;
		}
		return true;
	}
	
	public static boolean isEmpty(List list) {
		return (list == null || list.size() == 0);
	}
	
	// Ratio of keys shared by both lists to the number of distinct keys
	public static float calcSimilarity(List listA, List listB) {
		// The same list or two empty lists count as identical (1); exactly one empty list counts
		// as no overlap (0).
		if (listA == listB) {
			return 1f;
		}
		if (isEmpty(listA) && isEmpty(listB)) {
			return 1f;
		}
		if (isEmpty(listA) || isEmpty(listB)) {
			return 0f;
		}
		Set keySet = new HashSet();
		for (Iterator iterator = listA.iterator(); iterator.hasNext(); ) {
			CellRecord cellRecord = (CellRecord) iterator.next();
			keySet.add(cellRecord.getKey());
		}
		for (Iterator iterator = listB.iterator(); iterator.hasNext(); ) {
			CellRecord cellRecord = (CellRecord) iterator.next();
			keySet.add(cellRecord.getKey());
		}
		// Shared keys are taken as |A| + |B| - |union|. For keys {1,2,3} and {2,3,4} the union has
		// 4 keys, giving (3+3-4)/4 = 0.5. A key repeated within one list is counted as shared.
		return (float) (listA.size() + listB.size() - keySet.size()) / keySet.size();
	}
	
	/**
	 * Returns true if at least one cell, the connected Wi-Fi or a scanned Wi-Fi was appended. The
	 * version, time, network type and the ad, ct and ip_mtd flags are always written.
	 */
	public boolean appendParams(StringBuilder peekUrl, boolean isDebug, boolean ipMtdFlag,
						 String encodeCharsets, boolean isWifiEnable, boolean openBase64Coordinates,
						 boolean needIndoor) {
		boolean result = false;
		long nowTime = System.currentTimeMillis();
		long nowElapsed = SystemClock.elapsedRealtime();
		peekUrl.append("v=4.2.0");
		peekUrl.append("&t=");
		peekUrl.append(nowTime);
		if (ipAddress != null && ipAddress.length() > 0) {
			peekUrl.append("&ip=");
			peekUrl.append(ipAddress);
		}
		if (ipv6Address != null && ipv6Address.length() > 0) {
			peekUrl.append("&cip6=");
			peekUrl.append(ipv6Address);
		}
		if (imei != null) {
			peekUrl.append("&md5_ie=");
			peekUrl.append(DeviceIdUtils.md5(imei));
		}
		if (vendorId != null) {
			peekUrl.append("&vid=");
			peekUrl.append(vendorId);
		}
		if (oaid != null && oaid.length() > 0) {
			peekUrl.append("&oaid=");
			peekUrl.append(oaid);
		}
		if (userId != null) {
			peekUrl.append("&uid=");
			peekUrl.append(userId);
		}
		if (packageName != null) {
			peekUrl.append("&pkg=");
			peekUrl.append(packageName);
		}
		peekUrl.append("&net=");
		peekUrl.append(networkType);
		if (cellList != null && cellList.size() > 0) {
			result = true;
			StringBuilder temp = new StringBuilder();
			int cellListSize = cellList.size();
			long cellInfoTimestamp = 0;
			boolean openCompression = false;
			// Cell keys are joined with encodeCharsets as the separator, and the newest record
			// timestamp is tracked for bt_t.
			for (int i = 0; i < cellListSize; ++i) {
				result = true;
				CellRecord cellRecord = (CellRecord) cellList.get(i);
				if (i != 0) {
					temp.append(encodeCharsets);
				}
				temp.append(cellRecord.getSignalKey());
				if (!openCompression && cellRecord.getCoordinates() != null) {
					openCompression = true;
				}
				if (cellInfoTimestamp < cellRecord.getTimestamp()) {
					cellInfoTimestamp = cellRecord.getTimestamp();
				}
			}
			String cellInfoString;
			// The cell string is Base64-encoded under e_bt only when encoding is requested and at
			// least one record carries coordinates; otherwise it is sent plain under bt.
			if (openBase64Coordinates && openCompression) {
				peekUrl.append("&e_bt=");
				cellInfoString = Base64.encodeToString(temp.toString().getBytes(), Base64.NO_WRAP);
			} else {
				peekUrl.append("&bt=");
				cellInfoString = temp.toString();
			}
			peekUrl.append(cellInfoString);
			if (cellInfoTimestamp != 0) {
				peekUrl.append("&bt_t=");
				// Moves a record time from the elapsedRealtime clock to wall-clock time. For
				// example, now 1,000,000, elapsed 400,000 and record 390,000 give 990,000, ten
				// seconds ago.
				peekUrl.append(nowTime - nowElapsed + cellInfoTimestamp);
			}
		}
		if (DebugLog.isEnabled()) {
			DebugLog.debug("location isWifiEnable = " + isWifiEnable);
		}
TRY_AGAIN:
		{
			// wm is appended only when currentWifi exists, is valid and Wi-Fi is enabled; each
			// break simply skips it.
			if (currentWifi != null) {
				if (!currentWifi.isValid()) {
					break TRY_AGAIN;
				}
				if (isWifiEnable) {
					peekUrl.append("&wm=");
					peekUrl.append(currentWifi.getSignalKey());
					result = true;
				} else {
					break TRY_AGAIN;
				}
			} else {
				break TRY_AGAIN;
			}
		}
		if (wifiList != null && wifiList.size() > 0) {
			long wifiInfoTimestamp = 0;
			StringBuilder temp = new StringBuilder("");
			int wifiListSize = wifiList.size();
			for (int i = 0; i < wifiListSize; ++i) {
				result = true;
				CellRecord cellRecord = (CellRecord) wifiList.get(i);
				// wf takes the scanned keys joined by encodeCharsets. The SSIDs are gathered
				// separately, comma-joined and Base64-encoded with flags 3 (NO_PADDING | NO_WRAP).
				if (i == 0) {
					peekUrl.append("&wf=");
					peekUrl.append(cellRecord.getSignalKey());
					temp.append("&wf_ssid=");
					temp.append(Base64.encodeToString(cellRecord.getName().getBytes(), 3));
				} else {
					peekUrl.append(encodeCharsets);
					peekUrl.append(cellRecord.getSignalKey());
					temp.append(",");
					temp.append(Base64.encodeToString(cellRecord.getName().getBytes(), 3));
				}
				if (wifiInfoTimestamp < cellRecord.getTimestamp()) {
					wifiInfoTimestamp = cellRecord.getTimestamp();
				}
			}
			if (wifiInfoTimestamp != 0) {
				peekUrl.append("&wf_t=");
				peekUrl.append(nowTime - nowElapsed + wifiInfoTimestamp);
			}
			// SSIDs go out only with need_indoor=1, after wf_t.
			if (needIndoor) {
				peekUrl.append(temp.toString());
				peekUrl.append("&need_indoor=1");
			}
		}
		if (location != null) {
			try {
				// Coordinates go out as "lat,lng" with six decimals, Base64-encoded under e_gps
				// when openBase64Coordinates is set.
				DecimalFormat unfixedFormat = new DecimalFormat("0.000000");
				String formattedCoordsString = unfixedFormat.format(location.getLatitude()) + ","
						+ unfixedFormat.format(location.getLongitude());
				if (!openBase64Coordinates) {
					peekUrl.append("&gps=");
				} else {
					peekUrl.append("&e_gps=");
					formattedCoordsString = Base64.encodeToString(formattedCoordsString.getBytes(),
																  Base64.NO_WRAP);
				}
				peekUrl.append(formattedCoordsString);
				if (location.hasSpeed()) {
					DecimalFormat decimalFormat = new DecimalFormat("0.00");
					peekUrl.append("&gps_s=");
					peekUrl.append(decimalFormat.format(location.getSpeed()));
					if (DebugLog.isEnabled()) {
						DebugLog.debug("location gps_s= " + decimalFormat.format(location.getSpeed()));
					}
				}
				if (DebugLog.isEnabled()) {
					DebugLog.debug("location gps = " + unfixedFormat.format(location.getLatitude()) + " lng = " + unfixedFormat.format(
							location.getLongitude()));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// gps_t and gps_r lie outside the try, so they are appended even if formatting the
			// coordinates fails.
			peekUrl.append("&gps_t=");
			peekUrl.append(location.getTime());
			if (location.hasAccuracy()) {
				peekUrl.append("&gps_r=");
				peekUrl.append(location.getAccuracy());
			}
		}
		if (!TextUtils.isEmpty(deviceModel)) {
			peekUrl.append("&md=");
			peekUrl.append(deviceModel);
		}
		if (!TextUtils.isEmpty(systemModel)) {
			peekUrl.append("&sm=");
			peekUrl.append(systemModel);
		}
		if (!TextUtils.isEmpty(osVersion)) {
			peekUrl.append("&os=");
			peekUrl.append(osVersion);
		}
		String iBeaconData = null;
		if (!TextUtils.isEmpty(iBeaconData)) {
			peekUrl.append("&beacon=");
			peekUrl.append(iBeaconData);
			if (DebugLog.isEnabled()) {
				DebugLog.debug("ibeacon ---- &beacon  ===== " + iBeaconData);
			}
		}
		if (!TextUtils.isEmpty(language)) {
			peekUrl.append("&language=");
			peekUrl.append(language);
		}
		peekUrl.append("&ad=");
		peekUrl.append(isDebug == true ? 1 : 0);
		peekUrl.append("&ct=");
		peekUrl.append(isTracked == true ? 1 : 0);
		peekUrl.append("&ip_mtd=");
		peekUrl.append(ipMtdFlag == true ? 1 : 0);
		return result;
	}
	
	/**
	 * Lines are concatenated without their terminators. The stream is always closed, and an
	 * IOException returns null instead of partial text.
	 */
	public static String readStream(InputStream inputStream) {
		StringBuilder builder = new StringBuilder();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
			for (; ; ) {
				String line = reader.readLine();
				if (line == null) {
					return builder.toString();
				}
				builder.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				inputStream.close();
			} catch (IOException closeError) {
				closeError.printStackTrace();
			}
		}
		return null;
	}
	
	public static byte[] gzip(byte[] data) throws IOException {
		byte[] compressed = null;
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		GZIPOutputStream gzipStream = null;
		try {
			gzipStream = new GZIPOutputStream(byteStream);
			gzipStream.write(data);
			// finish() writes the gzip trailer before the bytes are copied out; without it the
			// output would be truncated.
			gzipStream.finish();
			compressed = byteStream.toByteArray();
		} finally {
			byteStream.close();
			if (gzipStream != null) {
				gzipStream.close();
			}
		}
		return compressed;
	}
	
	/**
	 * Returns the response body only for status 200; any other status, or any exception, yields
	 * null after logging. A null body leaves the request as a GET.
	 */
	public static String httpRequest(String httpsUrl, byte[] contentRequestBody, HashMap peekedHeaders,
									  boolean isTim, int timeout) {
		String contentDatas = null;
		HttpURLConnection localhttpClient = null;
		InputStream is = null;
		InputStream errorStream = null;
		try {
			localhttpClient = (HttpURLConnection) new URL(httpsUrl).openConnection();
			// Applies only to API levels 14 through 18, turning off connection reuse there.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2 && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				localhttpClient.setRequestProperty("Connection", "Close");
			}
			localhttpClient.setConnectTimeout(timeout);
			localhttpClient.setReadTimeout(timeout);
			if (contentRequestBody != null) {
				localhttpClient.setRequestMethod("POST");
				localhttpClient.addRequestProperty("Accept-Encoding", "gzip");
				localhttpClient.setDoOutput(true);
				localhttpClient.setDoInput(true);
				OutputStream os = null;
				try {
					// Bodies of eight bytes or more are gzipped and marked with Content-Encoding.
					// A write failure is only logged, and the response is still read.
					if (contentRequestBody.length >= 8) {
						byte[] bytes = gzip(contentRequestBody);
						localhttpClient.setRequestProperty("Content-Encoding", "gzip");
						os = localhttpClient.getOutputStream();
						os.write(bytes);
						if (DebugLog.isEnabled()) {
							DebugLog.debug("gzip:" + bytes.length + "/" + contentRequestBody.length);
						}
					} else {
						os = localhttpClient.getOutputStream();
						os.write(contentRequestBody);
					}
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (os != null) {
						try {
							os.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
			int respCode = localhttpClient.getResponseCode();
			String enc = localhttpClient.getContentEncoding();
			if (respCode == 200) {
				is = localhttpClient.getInputStream();
				// The reply is unwrapped from gzip only when the server declares that encoding.
				if (enc != null && enc.equalsIgnoreCase("gzip")) {
					is = new GZIPInputStream(is);
				}
				contentDatas = readStream(is);
			} else {
				errorStream = localhttpClient.getErrorStream();
				if (enc != null && enc.equalsIgnoreCase("gzip")) {
					errorStream = new GZIPInputStream(errorStream);
				}
				String errorDatas = readStream(errorStream);
				DebugLog.error("request rejected:" + respCode + ", " + errorDatas);
			}
		} catch (Throwable e) {
			DebugLog.error("net work request error:" + e.getMessage());
			e.printStackTrace();
		} finally {
			if (localhttpClient != null) {
				// Runs on every path, so the connection is released even after errors.
				localhttpClient.disconnect();
			}
		}
		return contentDatas;
	}
}
