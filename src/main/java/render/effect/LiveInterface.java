/*
 * A single callback with the new width and height.
 */
package render.effect;

/** Told the size of the video a render item produces. */
public interface LiveInterface {
    void onSizeChanged(int width, int height);
}
