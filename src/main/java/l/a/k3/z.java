package l.a.k3;

/**
 * Static facade that only forwards each call to a0 or b0; it adds no checks of its own, so every
 * range or default rule lives in the target method.
 */
public final class z {

    public static final int a() {
        return a0.a();
    }

    /**
     * Arguments pass through in the same order: key, default, then the min and max bounds.
     */
    public static final int b(final String _key, final int _default, final int _min, final int _max) {
        return b0.a(_key, _default, _min, _max);
    }

    public static final long c(final String _key, final long _default, final long _min, final long _max) {
        return b0.b(_key, _default, _min, _max);
    }

    public static final String d(final String _key) {
        return a0.b(_key);
    }

    public static final boolean e(final String _key, final boolean _default) {
        return b0.c(_key, _default);
    }

    /**
     * The two extra arguments after the bounds are handed on to b0.d unchanged.
     */
    public static int f(final String _key, final int _default, final int _min, final int _max, final int _private, final Object _for) {
        return b0.d(_key, _default, _min, _max, _private, _for);
    }

    public static long g(final String _key, final long _default, final long _min, final long _max, final int _private, final Object _for) {
        return b0.e(_key, _default, _min, _max, _private, _for);
    }
}
