/*
 * Shared contracts and codes for pipelines: an interface handing out four detector interfaces, a
 * listener extending the error listener with a source-surface size callback, and the type and id
 * codes passed to onError.
 */
package com.bribenor.Pipeline;

import com.bribenor.Detector.DetectorUtils;
import com.bribenor.Utils.BaseUtils;

public class PipelineUtils {
    public interface DetectorsInterface {
        DetectorUtils.MPFaceMeshDetectorInterface getMPFaceMeshDetectorInterface();

        DetectorUtils.MPHandsDetectorInterface getMPHandsDetectorInterface();

        DetectorUtils.FUFaceDetectorInterface getFUFaceDetectorInterface();

        DetectorUtils.RIFaceDetectorInterface getRIFaceDetectorInterface();
    }

    public interface PipelineListener extends BaseUtils.OnErrorListener {
        void onSourceSurfaceSizeChanged(int width, int height);
    }

    // error type
    public static final int ERROR_TYPE_INIT = 1;

    // error id
    public static final int ERROR_ID_RENDERER = 1;
    public static final int ERROR_ID_PIPELINE = 2;
    public static final int ERROR_ID_EFFECT = 3;
}
