/*
 * Trims the text, then parses formats such as "#RRGGBB" and "#AARRGGBB"; for example, " #FF8800 "
 * parses.
 */
package app.media.save;

import android.graphics.Color;
import android.text.TextUtils;

/** Parses a colour text such as "#FF8800"; -1 when it is empty or not a colour. */
public class ColorParser {
    /**
     * -1 also covers a null text.
     */
    public static int parse(String color) {
        if (TextUtils.isEmpty(color)) {
            return -1;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return -1;
        }
    }
}
