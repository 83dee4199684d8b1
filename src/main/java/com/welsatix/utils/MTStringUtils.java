/*
 * Joins engine file paths.
 */
package com.welsatix.utils;

/** String helpers of the effects engine. */
public class MTStringUtils {
    /** Joins a folder and a name with exactly one '/' between them. */
    public static String appendUrlString(String folder, String name) {
        if (!MTUtils.isValidString(folder)) return name;
        if (!MTUtils.isValidString(name)) return folder;
        boolean slashEnd = folder.endsWith("/");
        boolean slashStart = name.startsWith("/");
        // Both sides carry a slash, so one is dropped: "a/" and "/b" give "a/b". An empty or null
        // side returns the other unchanged.
        if (slashEnd && slashStart) return folder + name.substring(1);
        if (slashEnd || slashStart) return folder + name;
        return folder + "/" + name;
    }
}
