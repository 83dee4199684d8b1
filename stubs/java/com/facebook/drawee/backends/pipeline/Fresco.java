// Stand-in for Fresco's entry point (its native image pipeline can't run on this host).
package com.facebook.drawee.backends.pipeline;

import com.facebook.imagepipeline.core.ImagePipeline;

public class Fresco {
    private static final ImagePipeline PIPELINE = new ImagePipeline();

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }

    /**
     * Works without Fresco.initialize, which the library requires first.
     */
    public static ImagePipeline getImagePipeline() {
        return PIPELINE;
    }
}
