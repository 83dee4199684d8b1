/*
 * Turns a uri into a file system path, if one is known.
 */
package app.media.save;

import android.content.Context;
import android.net.Uri;

/** The file path behind a picked uri. */
public final class UriUtils {
    private UriUtils() {
    }

    /** The DATA column of a content uri, the path of any other uri; null when none is known. */
    public static String getPath(Context context, Uri uri) {
        // The context is used only for its content resolver.
        return FileUtils2.getPathFromUri(context.getContentResolver(), uri);
    }
}
