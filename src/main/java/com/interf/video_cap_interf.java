/*
 * All four calls return an int status to the encoder that made them; onCapEs carries both times
 * because decode and presentation order may differ.
 */
package com.interf;

import java.nio.ByteBuffer;

/**
 * Receives what a video encoder produces: each elementary-stream buffer (onCapEs, with its
 * presentation and decode times and the codec's buffer flags), end of stream, errors and flags.
 */
public interface video_cap_interf {
	int onFlag(int nFlag);

	int onErr(int nErr);

	int onEof();

	int onCapEs(ByteBuffer devbuf, int nSize, long nPts, long nDts, int nFlag);
}
