/*
 * Holds three rotation angles that setRotation sets together; the fields default to no rotation.
 */
package com.welsatix.ogre.edit;

/** JSON-mapped rotation of a role as Euler angles (degrees about x, y and z). */
public class EDTransformEuler {
    private float rx = 0f;
    private float ry = 0f;
    private float rz = 0f;

    public void setRotation(float x, float y, float z) {
        rx = x;
        ry = y;
        rz = z;
    }
}
