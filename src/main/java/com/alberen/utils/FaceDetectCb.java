package com.alberen.utils;

import android.graphics.PointF;

/** Gives the render passes the face landmarks of the frame being drawn. */
public interface FaceDetectCb {
    /** Fills the points; false when no face is known. */
    boolean onGetFace(PointF[] face);
}
