/*
 * Keeps one static text naming the page that opened the next one; each markSource call overwrites
 * it.
 */
package app;

/** Where the next page was opened from (e.g. "personal_page"). */
public final class PageSource {
    private static String source;

    private PageSource() {
    }

    public static void markSource(String from) {
        source = from;
    }

}
