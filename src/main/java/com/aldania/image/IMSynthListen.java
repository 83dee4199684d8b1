/*
 * Frame source that IMSynthTimer polls for timing and rendering.
 */
package com.aldania.image;

public interface IMSynthListen {
	int getDuration();
	int getFrameRate();   
	int procFrame(int currentTime, int nFrameIdx);
}
