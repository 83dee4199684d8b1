/*
 * Record for one Wi‑Fi access point, filled from either a scan result or the currently connected
 * network's info.
 */
package device.cellinfo;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import java.util.Locale;

public final class WifiHotspot extends CellRecord
{
  @Override
  public final String getSignalKey()
  {
    // Appends the signal strength as two digits, clamped to 00–99: 0 or less gives "00", 7 gives
    // "07", and 150 gives "99".
    int ss = getSignalStrength();
    if (ss <= 0) {
      return this.cellKey + "00";
    }
    if (ss < 10) {
      return this.cellKey + "0" + ss;
    }

    return this.cellKey + (ss < 100 ? Integer.valueOf(ss) : Integer.valueOf(99));
  }

  public final void updateFromScan(Object source, long time)
  {
    String bssid = null;
    if ((source instanceof ScanResult))
    {
      ScanResult sr = (ScanResult)source;
      bssid = sr.BSSID;

      this.name = sr.SSID;

      setSignal(sr.level);
    }
    else if ((source instanceof WifiInfo))
    {
      WifiInfo wi = (WifiInfo)source;
      bssid = wi.getBSSID();

      this.name = wi.getSSID();
      setSignal(wi.getRssi());
    }

    if (bssid == null)
    {
      bssid = "";
    }
    // Normalizes the BSSID to lowercase hex without separators, so "AA:BB:CC:DD:EE:FF" becomes
    // "aabbccddeeff". The record is marked invalid if the result is empty or equals one of two
    // fixed placeholder values.
    this.cellKey = bssid.toLowerCase(Locale.US).replace(":", "").replace("-", "").replace(".", "");
    this.valid = ((this.cellKey != null) && (this.cellKey.length() != 0) && (!"000000000000".equals(this.cellKey)) && (!"ffffffffffff".equals(this.cellKey)));
    setTimestamp(time);
  }
}
