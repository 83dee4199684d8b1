/*
 * Only a holder: BaseViewModel reuses and overwrites one FrameInfo per movie, and its minIdx and
 * maxIdx are file indexes, not frame numbers.
 */
package movie.png;

import android.graphics.Bitmap;

/** Holds FrameInfo, one decoded frame of a PNG movie (BaseViewModel). */
public class ChatMessageBean {

    /** A decoded frame: its picture, its place (x, y from the frame's top left) and the movie's frame range. */
    public static class FrameInfo {
        public Bitmap bitmap = null;
        public int x = 0;
        public int y = 0;
        public int width = 0;
        public int height = 0;
        public int minIdx = 0;
        public int maxIdx = 0;
    }
}
