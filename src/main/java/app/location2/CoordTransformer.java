/*
 * Converts a location's coordinates in place. It passes the current latitude and longitude to a
 * CoordConverter set up with the WGS84 and GCJ02 types, then writes the converted pair back and
 * tags the location "GCJ02". It returns true on success, and any throwable is logged and yields
 * false.
 */
package app.location2;

import com.qihu.mobile.lbs.location.CoordConverter;
import com.qihu.mobile.lbs.location.QHLocation;

import device.cellinfo.DebugLog;

/**
 * 坐标转换
 */
public class CoordTransformer {
    public static boolean convertToGcj02(QHLocation location) {
        try {
            double[] result = new double[]{location.getLongitude(), location.getLatitude(), location.getLongitude(), location.getLatitude()};
            CoordConverter converter = new CoordConverter();
            converter.j(CoordConverter.CoordType.WGS84);
            converter.l(CoordConverter.CoordType.GCJ02);
            // Latitude (index 1) is passed first and longitude (index 0) second.
            converter.f(new CoordConverter.a(result[1], result[0]));
            CoordConverter.a latLng = converter.e();
            location.setLatitude(latLng.a);
            location.setLongitude(latLng.b);
            location.setCoorType("GCJ02");
            return true;
        } catch (Throwable e) {
            DebugLog.debug(e.getMessage());
            return false;
        }
    }
}
