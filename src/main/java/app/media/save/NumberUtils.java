/*
 * Parses into an int and returns the caller's default instead of throwing.
 */
package app.media.save;

/**
 * Number parsing that falls back to a default instead of throwing.
 */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** The int value of the text, or defaultValue when it is null, empty or not a number. */
    public static int parseInt(String text, int defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            // Surrounding spaces are trimmed, so " 42 " gives 42. "4.2" and values beyond the int
            // range, such as "3000000000", return the default.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
