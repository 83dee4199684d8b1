/*
 * Holds two mutable static values, a flag and a tag string, shared by the whole process.
 */
package render.effect;

public class CameraGlobals {
    public static boolean enabled;
    public static String tag = "";
}
