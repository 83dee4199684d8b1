/*
 * Wraps a Drawable2d in a Sprite2d whose one-angle setRotation passes 0 for the first two angles
 * and the given angle as the third, so only in-plane turns are made.
 */
package com.renroza;

import com.welsatix.glesutils.Drawable2d;
import com.welsatix.glesutils.Sprite2d;

/** The sprite of a 2D face sticker: it turns only in the picture's plane. */
public class FaceuEffectSprite2d extends Sprite2d {
    public FaceuEffectSprite2d(Drawable2d drawable) {
        super(drawable);
    }

    /** Turns the sticker by the angle (degrees) in the picture's plane. */
    public void setRotation(float angle) {
        setRotation(0f, 0f, angle);
    }
}
