package com.interf;

import java.nio.ByteBuffer;

/** Receiver of the microphone capture (norratro): encoded AAC frames and errors. */
public interface CaptureInterf {
    /** The frame is aac[offset, offset + size); flag 1 marks the codec config frame. */
    int onCapAAC(ByteBuffer aac, int offset, int size, long pts, int flag);

    /** source 1 is the microphone. */
    int onErr(int source, int errCode);
}
