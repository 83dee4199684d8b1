/*
 * Offers a guard that throws IllegalStateException with the given message when a condition is
 * false. The class cannot be instantiated, because its constructor is private.
 */
package app.lib.util.base;

/** Precondition checks. */
public final class Checks {
    private Checks() {
    }

    /** Throws IllegalStateException with the message when the state does not hold. */
    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
