/*
 * Checks how TexturePool picks an entry for each camera frame. acquire reuses an idle entry of the
 * same size, and otherwise creates a new one. It never hands back the newest entry, an entry whose
 * input frame a detector has marked in use, or any entry while frames are locked. An idle entry of
 * another size is replaced, and its textures are dropped. getPrevious returns the entry acquired
 * before the newest one.
 */
package app.facedetect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;

import com.bribenor.Utils.BaseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TexturePoolTest {
    /**
     * Every frame comes from the back camera with its sensor at 90 degrees, so the pool turns the
     * texture upright.
     */
    private static BaseUtils.ImageBuffer frame(long timestamp, int width, int height) {
        BaseUtils.ImageBuffer image = new BaseUtils.ImageBuffer();
        image.timestamp = timestamp;
        image.imageWidth = width;
        image.imageHeight = height;
        image.cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
        image.senserOrientation = 90;
        return image;
    }

    @Test
    public void idleEntriesAreReusedButNeverTheNewestOrOneInUse() {
        TexturePool pool = new TexturePool();
        // A null frame yields no entry, and before any acquire there is no previous entry.
        assertNull(pool.acquire(null));
        assertNull(pool.getPrevious());

        TexturePool.PoolEntry first = pool.acquire(frame(1, 1280, 720));
        // the camera stands at 90 degrees: the texture is upright, 720 wide
        assertEquals(720, first.height);
        assertEquals(1280, first.width);
        TexturePool.PoolEntry second = pool.acquire(frame(2, 1280, 720));
        assertNotSame(first, second);
        // first is now the previous entry, and second is the newest.
        assertSame(first, pool.getPrevious());

        // the older entry is idle: it comes back, stamped with the new frame
        TexturePool.PoolEntry third = pool.acquire(frame(3, 1280, 720));
        assertSame(first, third);
        assertEquals(3, third.inputFrame.getTimestamp());

        // while a detector holds a frame of it, an entry is not taken
        second.inputFrame.setInUse();
        // setInUse on a held frame is what makes isOutputInUse report true.
        assertTrue(pool.isOutputInUse());
        TexturePool.PoolEntry fourth = pool.acquire(frame(4, 1280, 720));
        assertNotSame(second, fourth);
        // Three entries now exist: third is the newest, second is in use, and a new one had to be
        // made for frame 4.
        assertEquals(3, pool.entries.size());
        // Releasing the frame makes second idle again.
        second.inputFrame.release();

        // locked frames are kept too, until unlocked
        pool.lockFrames();
        pool.acquire(frame(5, 1280, 720));
        // While frames are locked, even idle entries are kept, so frame 5 adds a fourth entry.
        assertEquals(4, pool.entries.size());
        pool.unlockFrames();
        // After unlocking, second is the idle entry acquire returns for frame 6.
        assertSame(second, pool.acquire(frame(6, 1280, 720)));
    }

    @Test
    public void anIdleEntryOfAnotherSizeIsReplaced() {
        TexturePool pool = new TexturePool();
        TexturePool.PoolEntry a = pool.acquire(frame(1, 1280, 720));
        // The 640x480 frame gets a new entry, because a is the only other entry and has another
        // size.
        pool.acquire(frame(2, 640, 480));
        // The 640x480 entry is now the newest and cannot be reused. The only idle entry, a, has
        // the old size, so it is replaced rather than reused. Its textureIds become null and the
        // pool stays at two entries.
        TexturePool.PoolEntry c = pool.acquire(frame(3, 640, 480));
        assertNotSame(a, c);
        assertEquals(480, c.height);
        assertNull(a.textureIds);
        assertEquals(2, pool.entries.size());
    }
}
