package l.a.k3;

import kotlinx.coroutines.internal.SystemPropsKt;

/**
 * Static facade that only forwards each call to kotlinx.coroutines.internal.SystemPropsKt; it adds no checks of its own, so every
 * range or default rule lives in the target method.
 */
public final class z {

    public static final int availableProcessors() {
        return SystemPropsKt.getAVAILABLE_PROCESSORS();
    }

    /**
     * Arguments pass through in the same order: key, default, then the min and max bounds.
     */
    public static final int systemProp(final String propertyName, final int defaultValue, final int minValue, final int maxValue) {
        return SystemPropsKt.systemProp(propertyName, defaultValue, minValue, maxValue);
    }

    public static final long systemProp(final String propertyName, final long defaultValue, final long minValue, final long maxValue) {
        return SystemPropsKt.systemProp(propertyName, defaultValue, minValue, maxValue);
    }

    public static final String systemProp(final String propertyName) {
        return SystemPropsKt.systemProp(propertyName);
    }

    public static final boolean systemProp(final String propertyName, final boolean defaultValue) {
        return SystemPropsKt.systemProp(propertyName, defaultValue);
    }

    /**
     * The two extra arguments after the bounds are Kotlin's default-argument mask and marker.
     */
    public static int systemPropWithDefaultBounds(final String propertyName, final int defaultValue, final int minValue, final int maxValue, final int mask, final Object marker) {
        // The mask marks the bounds left to the library's defaults (1 and Int.MAX_VALUE).
        return SystemPropsKt.systemProp(propertyName, defaultValue, (mask & 4) != 0 ? 1 : minValue, (mask & 8) != 0 ? Integer.MAX_VALUE : maxValue);
    }

    public static long systemPropWithDefaultBounds(final String propertyName, final long defaultValue, final long minValue, final long maxValue, final int mask, final Object marker) {
        return SystemPropsKt.systemProp(propertyName, defaultValue, (mask & 4) != 0 ? 1L : minValue, (mask & 8) != 0 ? Long.MAX_VALUE : maxValue);
    }
}
