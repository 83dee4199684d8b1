/*
 * Checks for a vendor class by name, because no public API reports it.
 */
package app.media.save;

/** Vendor system features the app works around. */
public class SystemFeatures {
    /** Whether the system has the vendor's gesture-boost manager (android.gestureboost). */
    public static boolean isGestureBoostAvailable() {
        try {
            // Succeeds only when the class is present at run time. Any other failure is not caught
            // here.
            Class.forName("android.gestureboost.GestureBoostManager");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
