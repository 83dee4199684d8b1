/*
 * Stores a node's scale, position and rotation quaternion; each group is set at once and read one
 * component at a time.
 */
package com.welsatix.ogre.edit;

/** JSON-mapped placement of a node: scale, position and rotation (a quaternion w, x, y, z). */
public class EDTransformInfo {
    /**
     * The defaults form the identity transform: unit scale, zero offset, and the quaternion w = 1
     * with a zero vector part.
     */
    private float sx = 1f, sy = 1f, sz = 1f;
    private float px = 0f, py = 0f, pz = 0f;
    private float rw = 1f, rx = 0f, ry = 0f, rz = 0f;

    public void setScale(float x, float y, float z) {
        sx = x;
        sy = y;
        sz = z;
    }

    public void setPosition(float x, float y, float z) {
        px = x;
        py = y;
        pz = z;
    }

    /**
     * Values are stored as given, and nothing here normalises the quaternion.
     */
    public void setRotation(float w, float x, float y, float z) {
        rw = w;
        rx = x;
        ry = y;
        rz = z;
    }

    public float getSx() {
        return sx;
    }

    public float getSy() {
        return sy;
    }

    public float getSz() {
        return sz;
    }

    public float getPx() {
        return px;
    }

    public float getPy() {
        return py;
    }

    public float getPz() {
        return pz;
    }

    public float getRw() {
        return rw;
    }

    public float getRx() {
        return rx;
    }

    public float getRy() {
        return ry;
    }

    public float getRz() {
        return rz;
    }
}
