/*
 * Checks the threading and geometry rules of the rendering helpers, with each test driving one
 * class directly on the JVM under Robolectric. The first three tests cover the plain workers: a
 * lock that refuses requests while closed, an event thread whose clearing event drops queued
 * events of its kind, and a pool thread that repeats a procedure until it returns a stop code. The
 * camera tests compare the rotation helpers and a surface's texture matrix against worked angles,
 * and they fill the camera table through Robolectric's camera shadow. The last tests cover the GL
 * thread's set-up, error and exit callbacks, the unbinding of a framebuffer when its render is
 * removed, and which thread a render manager draws on. Tests share no fields, and each one builds
 * its own objects.
 */
package com.bribenor.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.view.Surface;

import com.Pelnotec.PelnotecManager;
import com.alberen.base.RenderManager;
import com.alberen.derive.SurfaceTextureRender;

import com.bribenor.BaseGLThread;
import com.bribenor.BaseRender;
import com.bribenor.BaseSurface;
import com.bribenor.FramebufferBaseSurface;
import com.bribenor.SquareTexturesBaseRender;
import com.bribenor.SurfaceBufferBaseSurface;
import com.utils.thread.BaseThreadEx;
import com.utils.thread.BaseThreadPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import app.facedetect.SurfaceBuffer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class RenderThreadRulesTest {
    @Test
    public void aClosedServiceRunsNoRequestsAndTheOwnerUpdatesAlone() {
        ServiceLock lock = new ServiceLock();
        int[] ran = {0};
        // A new lock starts closed, so the request is not run and the CLOSED code comes back
        // instead of a result.
        assertEquals(ServiceLock.CLOSED, lock.userRequest(() -> ++ran[0]));
        lock.open();
        // Once the lock is open, userRequest returns what the block returns: the counter goes from
        // 0 to 1, and 1 is the result.
        assertEquals(1, lock.userRequest(() -> ++ran[0]));
        // close runs its own block, which sets the counter to 10, and requests made after it must
        // not run.
        lock.close(() -> ran[0] = 10);
        lock.userRequest(() -> { ran[0]++; });
        // The value 10 proves two things: the close block ran, and the request above did not run,
        // or the count would be 11.
        assertEquals(10, ran[0]);
    }

    @Test
    public void aClearingEventReplacesTheQueuedOnesOfItsKind() throws Exception {
        BaseThreadEx thread = new BaseThreadEx();
        assertEquals(0, thread.start());
        CountDownLatch gate = new CountDownLatch(1);
        List<String> done = new ArrayList<>();
        // The first event blocks the worker on the gate, so the next three events are all queued
        // before any of them can run. The 5-second limit keeps a broken run from hanging.
        thread.AsyncQueueEvent(0, () -> {
            try {
                gate.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        });
        thread.AsyncQueueEvent(1, () -> done.add("frame 1"));
        thread.AsyncQueueEvent(2, () -> done.add("other"));
        // The clearing event has kind 1, so it drops the waiting "frame 1" and is queued at the
        // back, after "other", not in the dropped event's place.
        thread.AsyncQueueClearEvent(1, () -> done.add("frame 2"));
        gate.countDown();
        // A sync event returns only after it has run, and it runs behind everything queued before
        // it, so done holds every result by the time it returns.
        thread.SyncQueueEvent(3, () -> done.add("sync"));
        thread.release();
        assertEquals(List.of("other", "frame 2", "sync"), done);
        // After release the thread takes no more events, and AsyncQueueEvent answers -1.
        assertEquals(-1, thread.AsyncQueueEvent(1, () -> { }));
    }

    @Test
    public void aPoolThreadRepeatsUntilItsWorkIsDone() throws Exception {
        AtomicInteger passes = new AtomicInteger();
        CountDownLatch ended = new CountDownLatch(1);
        BaseThreadPool pool = new BaseThreadPool();
        // The procedure runs again and again on the pool's thread. Passes 1 and 2 return 0 and
        // passes 3 and 4 return PROC_IDLE, and both values keep the loop going. Pass 5 returns 1,
        // which ends it.
        assertEquals(0, pool.start(() -> {
            int n = passes.incrementAndGet();
            if (n < 3) return 0;
            if (n < 5) return BaseThreadPool.PROC_IDLE;
            ended.countDown();
            return 1;
        }));
        assertTrue(ended.await(5, TimeUnit.SECONDS));
        pool.release();
        // The count is exactly 5. If the return of 1 had not stopped the loop, the count could
        // have grown past 5 before release.
        assertEquals(5, passes.get());
    }

    @Test
    public void cameraFramesTurnUprightByTheSensorAndDisplayAngles() {
        BaseUtils.ImageBuffer back = new BaseUtils.ImageBuffer();
        back.cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.senserOrientation = 90;
        back.displayRotation = 270;
        // Back camera with sensor 90 and display 270: the expected 180 fits (90 − 270 + 360) mod
        // 360.
        assertEquals(180, BaseUtils.getRotationFromCameraToSenser(back));
        // For the back camera the display orientation equals the camera-to-sensor turn, which is
        // 180 in both checks.
        assertEquals(180, BaseUtils.getCameraDisplayOrientation(back));

        BaseUtils.ImageBuffer front = new BaseUtils.ImageBuffer();
        front.cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.senserOrientation = 270;
        front.displayRotation = 0;
        // Front camera with sensor 270 and display 0: the expected turn fits the sum of the
        // angles, (270 + 0) mod 360 = 270.
        assertEquals(270, BaseUtils.getRotationFromCameraToSenser(front));
        // The front display orientation is that turn mirrored: (360 − 270) mod 360 = 90.
        assertEquals(90, BaseUtils.getCameraDisplayOrientation(front));
        // reset must clear the camera choice. The check only rules out the front id; it does not
        // pin down which value reset leaves.
        front.reset();
        assertFalse(front.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    @Test
    public void aFrontCameraBufferTurnsByItsSensorAngle() {
        // Robolectric's camera table gets id 0 as a back camera at 90 and id 1 as a front camera
        // at 270. The first info keeps the default facing, which is back.
        Camera.CameraInfo back = new Camera.CameraInfo(), front = new Camera.CameraInfo();
        back.orientation = 90;
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        // A 4×4 NV21 buffer at rotation 0. Only its geometry matters here, because no frame is
        // ever read.
        SurfaceBuffer.BufferConfig config = new SurfaceBuffer.BufferConfig() {
            public int getWidth() { return 4; }
            public int getHeight() { return 4; }
            public int getStride() { return 4; }
            public int getImageFormat() { return ImageFormat.NV21; }
            public int getDeploymentRotation() { return Surface.ROTATION_0; }
        };
        SurfaceBuffer buffer = new SurfaceBuffer() {
            public BufferConfig getBufferConfig() { return config; }
            // CAMERA_FACING_FRONT is 1, which is the id registered with the front info above, so a
            // lookup by this id finds sensor angle 270.
            public int getCameraId() { return Camera.CameraInfo.CAMERA_FACING_FRONT; }
            public void setOnBufferAvailableListener(OnBufferAvailableListener listener, Handler handler) { }
            public int getTextureBuffer(byte[] dst) { return -1; }
            public void releaseBuffer() { }
            public long getNativeCameraTime() { return 0; }
            public int getWidth() { return 4; }
            public int getHeight() { return 4; }
            public int getStride() { return 4; }
            public int getDeploymentRotation() { return Surface.ROTATION_0; }
        };
        SurfaceBufferBaseSurface surface = new SurfaceBufferBaseSurface();
        assertEquals(0, surface.init(buffer));
        float[] matrix = new float[16];
        // The matrix is filled column by column, as GL matrices are. The 1 in the last column is
        // the offset that turns −s into 1 − s.
        surface.getTextureMatrix(matrix);
        // mirrored and turned 90 (sensor 270 at rotation 0): texture (s, t) reads (t, 1 - s)
        assertArrayEquals(new float[] {0, -1, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 1, 0, 1}, matrix, 0);
    }

    @Test
    public void theGlThreadSetsUpOnItselfReportsErrorsAndSaysWhenItEnds() throws Exception {
        List<String> events = new ArrayList<>();
        CountDownLatch failed = new CountDownLatch(1);
        BaseGLThread.BaseGLThreadListener listener = new BaseGLThread.BaseGLThreadListener() {
            public void onGLThreadExiting() { events.add("exiting"); }
            public void onError(int type, int id, int code, String msg) { }
            public void onRuntimeException(RuntimeException e) {
                events.add(e.getMessage());
                failed.countDown();
            }
        };
        BaseGLThread gl = new BaseGLThread();
        Thread[] setUpOn = new Thread[1];
        // init runs the set-up block and returns its result, 0 here. The block records the thread
        // it ran on.
        assertEquals(0, gl.init(() -> { setUpOn[0] = Thread.currentThread(); return 0; }, false, listener, null));
        assertTrue(setUpOn[0] != Thread.currentThread());

        // A queued event that throws is handed to onRuntimeException instead of ending the thread.
        // The latch waits up to 5 seconds for that call.
        gl.AsyncQueueEvent(1, () -> { throw new IllegalStateException("draw failed"); });
        assertTrue(failed.await(5, TimeUnit.SECONDS));
        boolean[] onThread = {false};
        // This compares the set-up thread with the thread that runs a later event.
        // Thread.currentThread() is never null, so a true result also proves the set-up ran and
        // stored its thread, and that the thread survived the exception.
        gl.syncQueueEvent(() -> onThread[0] = Thread.currentThread() == setUpOn[0]);
        assertTrue(onThread[0]);

        // release ends the thread and calls onGLThreadExiting after the earlier error, which gives
        // the two events in that order.
        gl.release();
        assertEquals(List.of("draw failed", "exiting"), events);

        // a set-up that fails ends the thread and gives its code
        BaseGLThread broken = new BaseGLThread();
        // The set-up's -5 comes back from init unchanged, and no work thread is kept.
        assertEquals(-5, broken.init(() -> -5, false, listener, null));
        assertNull(broken.getWorkThread());
    }

    @Test
    public void removingTheRenderOfTheBoundFramebufferUnbindsIt() {
        FramebufferBaseSurface source = new FramebufferBaseSurface(false), target = new FramebufferBaseSurface(false);
        source.init();
        target.init();
        // The render added to source names only target as its target surface.
        BaseRender render = new SquareTexturesBaseRender() {
            @Override public boolean isTargetSurface(BaseSurface surface) { return surface == target; }
        };
        source.addTargetRender(render);
        // Binding target through source returns 0 while the render for target is attached.
        assertEquals(0, source.setBoundTargetFramebuffer(target));
        // Taking that render away must also drop the binding, so the bound framebuffer reads null
        // afterwards.
        source.removeTargetRender(render);
        assertNull(source.getBoundTargetFramebuffer());
    }

    @Test
    public void withATextureInterfaceTheSoftTimerDrawsNothingOffTheCallersThread() throws Exception {
        // the caller's thread holds the GL context; a timer thread has none
        List<Thread> drawnOn = new CopyOnWriteArrayList<>();
        RenderManager manager = new RenderManager(null, true, 50);
        manager.setContext(RuntimeEnvironment.getApplication());
        // init gets an 8×8 size and a texture interface and returns 0. Both callbacks that drawing
        // reads record the thread that calls them.
        assertEquals(0, manager.init(8, 8, null, 1, new SurfaceTextureRender.TextureInterface() {
            public int getTextureId() { return 0; }
            public int getShaderStyle() { drawnOn.add(Thread.currentThread()); return 1; }
            public void getTransformMatrix(float[] matrix) { drawnOn.add(Thread.currentThread()); }
            public PelnotecManager.PelnotecMask onDetectPelnotec() { return null; }
        }));
        // The 300 ms pause gives the manager's own timer time to fire, so any drawing it did off
        // this thread would be recorded.
        Thread.sleep(300);
        manager.render_frame();
        manager.release();
        // A non-empty list shows that render_frame drew. Every entry being this thread shows that
        // the timer drew nothing elsewhere.
        assertFalse(drawnOn.isEmpty());
        assertTrue(drawnOn.stream().allMatch(t -> t == Thread.currentThread()));
    }
}
