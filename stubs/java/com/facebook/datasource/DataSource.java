// Stand-in for Fresco's DataSource: one decode of an image request, handed to its subscriber on the
// given executor.
package com.facebook.datasource;

import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.concurrent.Executor;

public class DataSource {
    private final ImageRequest request;

    public DataSource(ImageRequest request) {
        this.request = request;
    }

    /** Decodes on the calling thread, then reports the bitmap or the failure through the executor. */
    public void subscribe(final BaseBitmapDataSubscriber subscriber, Executor executor) {
        final android.graphics.Bitmap bitmap;
        try {
            // Fresco's subscribe never blocks; here the caller waits for the whole file or network
            // read.
            bitmap = request.decode();
        } catch (Exception e) {
            final DataSource failed = this;
            executor.execute(() -> subscriber.onFailureImpl(failed));
            return;
        }
        executor.execute(() -> subscriber.onNewResultImpl(bitmap));
    }
}
