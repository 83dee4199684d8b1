/*
 * Decodes the preview at full size and re-encodes it as JPEG at falling quality. The first result
 * within 8 KB goes to the target file, or the quality-10 result even when that is still larger.
 */
package com.qihoo.qchat.thumbnails;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Last step of the chat image chain: the tiny preview is re-encoded as JPEG, lowering the quality from
 * 80 in steps of 10 until it fits in {@link #MAX_BYTES} (or quality 10 is reached), so that it can be
 * stored and sent with the message.
 */
public class TinyStorageCompressEngine {

    /**
     * 8192 bytes, compared with the encoded size held in memory.
     */
    static final int MAX_BYTES = 8 * 1024;

    private final File srcImg;
    private final File tagImg;

    public TinyStorageCompressEngine(File srcImg, File tagImg) {
        this.srcImg = srcImg;
        this.tagImg = tagImg;
    }

    /** The stored file, or null when the preview can't be decoded. */
    public File compress() throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(srcImg.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int quality = 80;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        // At most eight encodes, from 80 down to 10: if 80 gives 12 KB, 70 gives 9 KB and 60 gives
        // 7 KB, the quality-60 bytes are stored.
        while (stream.size() > MAX_BYTES && quality > 10) {
            quality -= 10;
            // Reset drops the previous attempt, so the stream holds only the latest encoding.
            stream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
        bitmap.recycle();
        try (FileOutputStream fos = new FileOutputStream(tagImg)) {
            fos.write(stream.toByteArray());
        }
        return tagImg;
    }
}
