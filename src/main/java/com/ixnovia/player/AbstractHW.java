/*
 * Hardware base whose four methods do nothing and return 0 until a subclass overrides them.
 */
package com.ixnovia.player;

import android.view.Surface;

public class AbstractHW {
    
	//设置屏幕
    public int setSurface(Surface s) {
        return 0;
    }
    
    public int SethwListener() {
        return 0;
    }
    
    public int release() {
        return 0;
    }
    
    public int init() {
        return 0;
    }
    
}
