// Stand-in for Fresco's PipelineDraweeControllerBuilder: the built controller decodes the image
// request off the main thread, shows the bitmap and tells the listener; the low-res request, the
// old controller and tap-to-retry are accepted and not used.
package com.facebook.drawee.backends.pipeline;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.concurrent.atomic.AtomicInteger;

public class PipelineDraweeControllerBuilder {
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ImageRequest request;
    private BaseControllerListener<ImageInfo> listener = new BaseControllerListener<>();

    public PipelineDraweeControllerBuilder setImageRequest(ImageRequest request) {
        this.request = request;
        return this;
    }

    public PipelineDraweeControllerBuilder setLowResImageRequest(ImageRequest request) {
        return this;
    }

    public PipelineDraweeControllerBuilder setOldController(DraweeController controller) {
        return this;
    }

    public PipelineDraweeControllerBuilder setTapToRetryEnabled(boolean enabled) {
        return this;
    }

    @SuppressWarnings("unchecked")
    public PipelineDraweeControllerBuilder setControllerListener(BaseControllerListener<? super ImageInfo> listener) {
        this.listener = (BaseControllerListener<ImageInfo>) listener;
        return this;
    }

    public DraweeController build() {
        final ImageRequest request = this.request;
        final BaseControllerListener<ImageInfo> listener = this.listener;
        final String id = "controller_" + IDS.incrementAndGet();
        // Each attach decodes afresh on a new thread with no cache, so attaching again reads the
        // image again; Fresco serves repeats from its memory and disk caches.
        return view -> {
            // Only onSubmit, then onFinalImageSet or onFailure, ever fire here; Fresco also calls
            // onRelease when a controller is let go.
            listener.onSubmit(id, null);
            new Thread(() -> {
                try {
                    final Bitmap bitmap = request.decode();
                    MAIN.post(() -> {
                        view.setImageBitmap(bitmap);
                        listener.onFinalImageSet(id, new ImageInfo() {
                            @Override
                            public int getWidth() {
                                return bitmap.getWidth();
                            }

                            @Override
                            public int getHeight() {
                                return bitmap.getHeight();
                            }
                        }, null);
                    });
                } catch (final Exception e) {
                    MAIN.post(() -> listener.onFailure(id, e));
                }
            }, "DraweeController").start();
        };
    }
}
