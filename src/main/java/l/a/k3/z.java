package l.a.k3;

import kotlinx.coroutines.internal.SystemPropsKt;

/**
 * Static facade that only forwards each call to kotlinx.coroutines.internal.SystemPropsKt; it adds no checks of its own, so every
 * range or default rule lives in the target method.
 */
public final class z {

    public static final int a() {
        return SystemPropsKt.getAVAILABLE_PROCESSORS();
    }

    /**
     * Arguments pass through in the same order: key, default, then the min and max bounds.
     */
    public static final int b(final String _key, final int _default, final int _min, final int _max) {
        return SystemPropsKt.systemProp(_key, _default, _min, _max);
    }

    public static final long c(final String _key, final long _default, final long _min, final long _max) {
        return SystemPropsKt.systemProp(_key, _default, _min, _max);
    }

    public static final String d(final String _key) {
        return SystemPropsKt.systemProp(_key);
    }

    public static final boolean e(final String _key, final boolean _default) {
        return SystemPropsKt.systemProp(_key, _default);
    }

    /**
     * The two extra arguments after the bounds are Kotlin's default-argument mask and marker.
     */
    public static int f(final String _key, final int _default, final int _min, final int _max, final int _private, final Object _for) {
        // The mask marks the bounds left to the library's defaults (1 and Int.MAX_VALUE).
        return SystemPropsKt.systemProp(_key, _default, (_private & 4) != 0 ? 1 : _min, (_private & 8) != 0 ? Integer.MAX_VALUE : _max);
    }

    public static long g(final String _key, final long _default, final long _min, final long _max, final int _private, final Object _for) {
        return SystemPropsKt.systemProp(_key, _default, (_private & 4) != 0 ? 1L : _min, (_private & 8) != 0 ? Long.MAX_VALUE : _max);
    }
}
