package com.welsatix.tools;

import java.lang.reflect.Field;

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
}
