/*
 * Methods a location client implements to receive an error code, a new QHLocation, or a provider
 * status change.
 */
package app.location2;

import android.os.Bundle;

import com.qihu.mobile.lbs.location.QHLocation;

public interface LocationCallback {
    void onError(int errorCode);

    void onLocationChanged(QHLocation location);

    void onStatusChanged(String provider, int status, Bundle extras);
}
