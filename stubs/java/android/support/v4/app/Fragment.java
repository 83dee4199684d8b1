package android.support.v4.app;

/**
 * Stand-in for the old support library's Fragment (not served; the app uses androidx): ARouter's route
 * compiler (arouter-compiler, run by kapt) looks this class up by name before it sorts the @Route classes.
 */
public class Fragment {
}
