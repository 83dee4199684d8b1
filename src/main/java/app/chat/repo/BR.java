/*
 * Fixed ids from 0 to 8 that bindings use to say which variable changed; 0 asks for every bound
 * value to refresh.
 */
package app.chat.repo;

/** The ids of the data-bound layouts' variables; _all stands for every field of an observed value. */
public final class BR {
    public static final int _all = 0;
    public static final int isMuted = 1;
    public static final int isOnline = 2;
    public static final int isVisible = 3;
    public static final int presenter = 4;
    public static final int status = 5;
    public static final int viewModel = 6;
    public static final int count = 7;
    public static final int recording = 8;
}
