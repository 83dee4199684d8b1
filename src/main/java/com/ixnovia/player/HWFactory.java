/*
 * Picks the hardware backend: engine 0 yields EngineEx, any other value HwTrasCtrl, each built
 * with decHwTp.
 */
package com.ixnovia.player;

import com.hw.ctrl.HwTrasCtrl;
import com.ralrito.core.EngineEx;

public class HWFactory {

	public static AbstractHW get_hw_ins(int engine, int decHwTp) {
		if (0 == engine) {
			return new EngineEx(decHwTp);
		} else {

			return new HwTrasCtrl(decHwTp);
		}
	}
}
