/*
 * Reads the channel string from the trailer of the installed APK file at sourceDir, and falls back
 * to the caller's default when there is none.
 */
package app.channel.sdk.reader;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import app.trailer.FileTrailerReader;

/**
 * The distribution channel: the string appended to the installed APK (FileTrailerReader), or the
 * given default when the APK carries none.
 */
public class ChannelReader {
    public static String getChannel(Context context, String defaultChannel) {
        String channel = FileTrailerReader.readTrailer(new File(context.getApplicationInfo().sourceDir));
        // A null trailer and an empty one both count as absent; for example, "" returns
        // defaultChannel.
        return TextUtils.isEmpty(channel) ? defaultChannel : channel;
    }
}
