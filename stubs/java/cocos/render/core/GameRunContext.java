// Stand-in for the cocos2d-x game runtime (native engine, not available here): only the members the
// app calls. It hands out the run ids of game scripts and the ids of game layers, each counting up,
// and runs the work that game layers hand to its GL thread on the caller's thread.
package cocos.render.core;

import java.util.concurrent.atomic.AtomicInteger;

public class GameRunContext {
    private static final AtomicInteger sRunId = new AtomicInteger(0);
    private static final AtomicInteger sLayerIndex = new AtomicInteger(0);

    /** A new run id for a game script. */
    public static int PlaceRecord() {
        return sRunId.incrementAndGet();
    }

    public static int getGameRunId() {
        return sRunId.incrementAndGet();
    }

    public static int getRunId() {
        return sRunId.incrementAndGet();
    }

    public void runOnGLThread(Runnable r) {
        r.run();
    }

    /** A new id for a game layer. */
    public static int getLayerIndex() {
        return sLayerIndex.incrementAndGet();
    }
}
