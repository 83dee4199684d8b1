// Stand-in for the MediaPipe Android framework (native graph engine, not served here): only the
// members this app calls. No model runs: a graph accepts frames and side packets and delivers no
// outputs.
package com.google.mediapipe.framework;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AndroidAssetUtil {
    private AndroidAssetUtil() {
    }

    /** The asset's bytes; null when it cannot be read. */
    public static byte[] getAssetBytes(AssetManager assets, String assetName) {
        try (InputStream in = assets.open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /** Lets native code read the app's assets; true when the assets are reachable. */
    public static boolean initializeNativeAssetManager(Context context) {
        // Only checks that the context has assets; nothing is passed to native code, unlike
        // MediaPipe's version, which registers the asset manager natively.
        return context != null && context.getAssets() != null;
    }
}
