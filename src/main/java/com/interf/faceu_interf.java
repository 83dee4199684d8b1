/*
 * It is called for each frame with the texture to draw on and that texture's size.
 */
package com.interf;

/** Draws the face-sticker pass of frame frameIdx onto a texture of the effect chain; below 0 is an error. */
public interface faceu_interf {
    int onFaceu(int width, int height, int textureId, boolean mirror, long frameIdx);
}
