/*
 * Maps the H5 pages' two choices onto ImmersionConfig modes: NORMAL to DEFAULT and IMMERSIVE to
 * CUSTOM_IMMERSE. BaseActivity.getImmersionMode checks this mode before any top-bar style.
 */
package app.core.ui;

import base.common.statusbar.ImmersionConfig;

/** How a page meets the status bar, named as the H5 pages ask for it ("immerse=true"). */
public final class Immersion {
    private Immersion() {
    }

    public enum Mode {
        NORMAL(ImmersionConfig.Mode.DEFAULT),
        IMMERSIVE(ImmersionConfig.Mode.CUSTOM_IMMERSE);

        public final ImmersionConfig.Mode mode;

        Mode(ImmersionConfig.Mode mode) {
            this.mode = mode;
        }
    }
}
