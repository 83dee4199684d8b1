/*
 * The config arrives through onExtraReady before any frame, and each callback returns an int
 * status to its sender.
 */
package com.interf;

import java.nio.ByteBuffer;

/** Receiver of encoded AAC: the codec config (csd-0) once, then the frames. */
public interface audio_cap_interf {
    int onExtraReady(ByteBuffer csd0, int size);

    /** flag 1 marks the codec config frame, 2 a data frame. */
    int onCapAAC(ByteBuffer aac, int size, long pts, int flag);

    int onErr(int errCode);
}
