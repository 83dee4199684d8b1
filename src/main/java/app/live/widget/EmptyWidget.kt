/*
 * A widget with every base flag off, no surface, an empty release and a mode that is always 0.
 * CameraEffectWidget holds it as currentSurface.
 */
package app.live.widget

import com.bribenor.SourceBaseSurface

class EmptyWidget protected constructor() :
    BaseWidget(false, false, false) {

    override fun release() {
    }

    override fun getSurface(): SourceBaseSurface? {
        return null
    }

    override fun setModeValue(appliedMode: Int) {

    }

    override fun getModeValue(): Int {
        return 0
    }

}
