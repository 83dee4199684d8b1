/*
 * Callers can treat activities and places alike, with getCategory telling which kind they hold.
 * QMotionActivity, for one, fixes its status at 0 and keeps its address and indoor scene as JSON
 * text parsed on request.
 */
package com.qihoo.activityrecog;

import android.location.Location;

import app.location2.LocAddress;
import app.location2.indoor.IndoorScene;

/**
 * A detection of the place and activity service: an activity (category 0, QMotionActivity) or a
 * place (category 1, QUserPlace), with its type, confidence, status, time, steps, position and
 * address.
 */
public interface QDetectedResult {
    int getCategory();

    int getType();

    int getConfidence();

    int getStatus();

    long getTime();

    long getStepsNum();

    Location getLocation();

    LocAddress getAddress();

    String getIndoorLocation();

    String getIndoorPOI();

    IndoorScene getIndoorScene();
}
