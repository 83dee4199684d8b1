/*
 * Robolectric shadow that lets MTOgreEngine load in JVM tests without its native library.
 */
package com.welsatix.ogre;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the native 3D (Ogre) engine behind MTOgreEngine: its library is not loaded and its
 * native calls answer 0 under Robolectric, so the engine renderer that the camera widget asks for
 * starts (without it the failed load ends the engine's thread and its callers wait for ever).
 */
@Implements(MTOgreEngine.class)
public class OgreEngineShadow {
    /**
     * This empty static initializer replaces the class's own, so the library load does not run.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }
}
