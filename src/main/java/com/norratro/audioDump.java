/*
 * Each dump opens its file in append mode, writes and closes it, so the files grow across a
 * session. Copying goes through a duplicate, which leaves the encoder's buffer position untouched.
 */
package com.norratro;

import com.ralrito.utils.LogDebug;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Debug dump of what the AAC encoder thread takes in (PCM) and gives out (AAC), appended to
 * audio.pcm and audio.aac in s_dumpDir. Off while s_dumpDir is null.
 */
public class audioDump {
    private static final String TAG = "audioDump";
    public static String s_dumpDir = null;

    /**
     * The directory is taken once per instance, so setting s_dumpDir later affects only dumps made
     * by new instances.
     */
    private final String m_dir = s_dumpDir;

    public void dumpPCM(ByteBuffer buf, int size) {
        append("audio.pcm", buf, 0, size);
    }

    public void dumpAAC(ByteBuffer buf, int offset, int size) {
        append("audio.aac", buf, offset, size);
    }

    private void append(String name, ByteBuffer buf, int offset, int size) {
        if (m_dir == null || size <= 0) {
            return;
        }
        byte[] data = new byte[size];
        ByteBuffer dup = buf.duplicate();
        dup.position(offset);
        // If fewer than size bytes remain past offset, the copy stops there and the array's tail
        // stays zero when written.
        dup.get(data, 0, Math.min(size, dup.remaining()));
        try (FileOutputStream out = new FileOutputStream(new File(m_dir, name), true)) {
            out.write(data);
        } catch (IOException e) {
            LogDebug.e(TAG, "dump " + name + " fail " + e.getMessage());
        }
    }
}
