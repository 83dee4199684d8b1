/*
 * Runs one source image through three engines in turn. Each engine takes the previous engine's
 * output file and writes into a newly generated cache path for the conversation. The three
 * absolute paths go to the listener together through onSuccess, and any throwable goes to onError.
 * Instances come only from with, then the Builder's load and setCompressListener, then
 * Builder.launch, which builds the compressor and runs the chain on the calling thread.
 */
package com.qihoo.qchat.thumbnails;

import android.content.Context;

import java.io.File;

public class Compressor {

    private File file;

    private CompressListener mCompressListener;

    private void launch(Context context, long conversationId) {
        if (file == null && mCompressListener != null) {
            mCompressListener.onError(new NullPointerException("image file cannot be null"));
        }

        String tinyLocalPath = null;
        String tinyPath = null;
        try {
            File massFile;
            String massPath = null;
            File tiny;
            File toTiny;

            massFile = new LubanCompressEngine(file, new File(ImageCacheManager.genImageCachePath(context, conversationId))).compress();
            // A null result from any engine skips the engines after it and leaves tinyPath null,
            // so the chain ends in onError.
            if (massFile != null) {
                massPath = massFile.getAbsolutePath();
                tiny = new TinySizeCompressEngine(massFile, new File(ImageCacheManager.genTinyImageCachePath(context, conversationId))).compress();
                if (tiny != null) {
                    tinyLocalPath = tiny.getAbsolutePath();
                    toTiny = new TinyStorageCompressEngine(tiny, new File(ImageCacheManager.genTinyImageCachePath(context, conversationId))).compress();
                    if (toTiny != null) {
                        tinyPath = toTiny.getAbsolutePath();
                    }
                }
            }
            // Success is reported only when every step produced output; a null listener throws
            // here and again in the catch.
            if (tinyPath == null) {
                throw new IllegalStateException("image compression produced no output");
            }
            mCompressListener.onSuccess(massPath, tinyLocalPath, tinyPath);
        } catch (Throwable e) {
            mCompressListener.onError(e);
        }
    }

    public static Builder with(Context context, long conversationId) {
        return new Builder(context, conversationId);
    }

    /**
     * Only the file and listener are copied; the context and conversation id stay in the Builder
     * and reach launch as arguments.
     */
    private Compressor(Builder builder) {
        file = builder.file;
        mCompressListener = builder.onCompressListener;
    }

    public static class Builder {
        private Context context;
        private CompressListener onCompressListener;
        private File file;
        private long conversationId;

        public Builder(Context context, long conversationId) {
            this.context = context;
            this.conversationId = conversationId;
        }

        private Compressor build() {
            return new Compressor(this);
        }

        public void launch() {
            // Blocks until the whole chain has finished and the listener has been called.
            build().launch(context, conversationId);
        }

        public Builder load(File file) {
            this.file = file;
            return this;
        }

        public Builder setCompressListener(CompressListener compressListener) {
            this.onCompressListener = compressListener;
            return this;
        }
    }
}
