// Stand-in for Fresco's ImageRequest (Fresco's native image pipeline can't run on this host): the
// image's address, which decode() reads as a bitmap from a file or over http(s).
package com.facebook.imagepipeline.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageRequest {
    private final Uri sourceUri;

    ImageRequest(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    /** Reads the image; throws when it can't be read or decoded. */
    public Bitmap decode() throws IOException {
        Bitmap bitmap;
        String scheme = sourceUri.getScheme();
        if ("file".equals(scheme)) {
            bitmap = BitmapFactory.decodeFile(sourceUri.getPath());
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(sourceUri.toString()).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            try (InputStream in = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } else {
            throw new IOException("unsupported uri " + sourceUri);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + sourceUri);
        }
        return bitmap;
    }
}
