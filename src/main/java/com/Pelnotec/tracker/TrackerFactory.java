/*
 * Maps a tracker id to a tracker; the lone default branch gives every id an OvalTracker, so the
 * result is never null.
 */
package com.Pelnotec.tracker;

import com.Pelnotec.model.PelnotecSprite;
import com.Pelnotec.model.PelnotecSpriteBean;

public final class TrackerFactory {
	
	public static BaseTracker getTracker(int id, PelnotecSprite sprite, PelnotecSpriteBean bean, int s_w, int s_y) {
		BaseTracker tracker = null;
		switch (id) {
		default :
				tracker = new OvalTracker(sprite, bean, s_w, s_y);
				break;
		}
		
		return tracker;
	}
}
