/*
 * Lists a folder's PNG files in open. Each getFrame decodes one of them into the single FrameInfo
 * it always returns and recycles the previous bitmap, so a frame's bitmap is no longer valid after
 * the next getFrame or release.
 */
package movie.png;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.Arrays;

/**
 * Decodes a PNG movie: the .png files of a folder in name order, played from file startIdx on,
 * total frames, step files apart, each drawn at xoff, yoff. Only the frame last asked for is held.
 */
public class BaseViewModel {
    private File[] m_files = new File[0];
    private int m_nTotal = 0;
    private int m_nStartIdx = 0;
    private int m_nStep = 1;
    private final ChatMessageBean.FrameInfo m_frame = new ChatMessageBean.FrameInfo();

    /** 0, or -1 when the folder holds no frame from startIdx on. */
    public int open(String config, int total, int startIdx, int step, int xoff, int yoff) {
        // The .png test is case-sensitive.
        File[] files = config == null ? null : new File(config).listFiles((dir, name) -> name.endsWith(".png"));
        if (files == null || startIdx < 0 || startIdx >= files.length) {
            return -1;
        }
        // Files sort by path, so 10.png comes before 2.png.
        Arrays.sort(files);
        m_files = files;
        m_nStartIdx = startIdx;
        m_nStep = Math.max(1, step);
        // This is the remaining files divided by step, rounded up: 10 files, startIdx 2 and step 3
        // give (8 + 2) / 3 = 3 frames, from files 2, 5 and 8, so maxIdx is 8.
        int available = (files.length - startIdx + m_nStep - 1) / m_nStep;
        // A total of 0 or less takes every available frame; a larger total is cut down.
        m_nTotal = total > 0 ? Math.min(total, available) : available;
        m_frame.x = xoff;
        m_frame.y = yoff;
        m_frame.minIdx = startIdx;
        m_frame.maxIdx = startIdx + (m_nTotal - 1) * m_nStep;
        return 0;
    }

    /** Frame idx of the movie (0 is the first), or null past its end or when it can't be decoded. */
    public ChatMessageBean.FrameInfo getFrame(int idx) {
        if (idx < 0 || idx >= m_nTotal) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(m_files[m_nStartIdx + idx * m_nStep].getPath());
        if (bitmap == null) {
            return null;
        }
        // Recycled only after the new decode succeeds, so a frame that fails to decode keeps the
        // last bitmap usable.
        recycle();
        m_frame.bitmap = bitmap;
        m_frame.width = bitmap.getWidth();
        m_frame.height = bitmap.getHeight();
        return m_frame;
    }

    public void release() {
        recycle();
        // After this, getFrame returns null until the next open.
        m_files = new File[0];
        m_nTotal = 0;
    }

    private void recycle() {
        if (m_frame.bitmap != null) {
            m_frame.bitmap.recycle();
            m_frame.bitmap = null;
        }
    }
}
