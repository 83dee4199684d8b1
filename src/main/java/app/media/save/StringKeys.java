package app.media.save;

import tv.fenlenia.jiaoyou.R;

/** The string resources that this package's helpers read. */
public final class StringKeys {
    /** The default country of the phone-number login (its code is StringUtil.getCountryCode). */
    public static final int defaultString = R.string.default_country_name;
}
