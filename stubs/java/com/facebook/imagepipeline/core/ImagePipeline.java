// Stand-in for Fresco's ImagePipeline: a decoded image is fetched through a DataSource.
package com.facebook.imagepipeline.core;

import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.request.ImageRequest;

public class ImagePipeline {
    /**
     * Nothing is fetched until subscribe, unlike Fresco.
     */
    public DataSource fetchDecodedImage(ImageRequest request, Object callerContext) {
        return new DataSource(request);
    }
}
