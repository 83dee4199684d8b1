/*
 * Holds resource ids rather than texts, so each label follows the device locale when it is read.
 */
package app.media.save;

import tv.fenlenia.jiaoyou.R;

/** The string resources that this package's helpers read. */
public final class StringKeys {
    /** The default country of the phone-number login (its code is StringUtil.getCountryCode). */
    public static final int defaultString = R.string.default_country_name;
    /** The folder names FileUtils2 puts under the gallery (DCIM). */
    public static final int albumDir = R.string.album_dir_name;
    /**
     * The gallery and video folder names.
     */
    public static final int galleryDir = R.string.gallery_dir_name;
    public static final int videoDir = R.string.video_dir_name;
    /**
     * Ids for relative-time labels, from "just now" up to "yesterday at".
     */
    public static final int justNow = R.string.time_just_now;
    public static final int secondsAgo = R.string.time_seconds_ago;
    public static final int minutesAgo = R.string.time_minutes_ago;
    public static final int hoursAgo = R.string.time_hours_ago;
    public static final int yesterdayAt = R.string.time_yesterday_at;
}
