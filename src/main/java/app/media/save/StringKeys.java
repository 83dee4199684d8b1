package app.media.save;

import tv.fenlenia.jiaoyou.R;

/** String resources that the app.media.save helpers read, under the names they use. */
public final class StringKeys {
    /** The default country name of the phone-number form. */
    public static final int defaultString = R.string.default_string;

    private StringKeys() {
    }
}
