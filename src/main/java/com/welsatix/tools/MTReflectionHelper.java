/*
 * Looks up public constants and public methods by name at run time, and turns any lookup or access
 * failure into null.
 */
package com.welsatix.tools;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Reads constants that older SDKs may lack. */
public class MTReflectionHelper {
    /** The value of the class's static field; null when the field is missing. */
    public static Object getConstantValue(Class<?> clazz, String name) {
        try {
            Field field = clazz.getField(name);
            return field.get(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return null;
        }
    }

    /** Calls the object's (public) method; its result, or null when the call fails. */
    public static Object invokeInstanceMethod(Object target, String name, Class<?>[] types, Object[] args) {
        try {
            // getMethod finds only public methods, and types must match the declared parameter
            // types exactly.
            Method method = target.getClass().getMethod(name, types);
            return method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
