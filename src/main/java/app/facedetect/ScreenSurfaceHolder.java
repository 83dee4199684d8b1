/*
 * Adds nothing to EglCoreProxy: the constructor fixes the flag to EglCore.FLAG_RECORDABLE and
 * passes the shared context through.
 */
package app.facedetect;

import com.hw.gles.EglCoreProxy;
import com.welsatix.glesutils.EglCore;

/**
 * The EGL context of a pipeline's render thread, made by the renderer's EGL proxy factory: it
 * shares the given context and draws to recordable window surfaces (screen and encoders).
 */
public class ScreenSurfaceHolder extends EglCoreProxy {
    public ScreenSurfaceHolder(Object sharedContext) {
        super(sharedContext, EglCore.FLAG_RECORDABLE);
    }
}
