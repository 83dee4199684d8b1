/*
 * Reads a UTF-8 string appended to the end of a file. The file must end with a two-byte
 * little-endian length followed by the eight-byte MAGIC marker, and the string sits just before
 * that length. readTrailer returns an empty string when the marker or the length is absent, the
 * decoded text on success, and null when any exception occurs.
 */
package app.trailer;

import java.io.DataInput;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 读取文件尾部附加的字符串
 */
public class FileTrailerReader {
    public static final byte[] MAGIC = new byte[]{'l', 't', 'l', 'o', 'v', 'e', 'z', 'h'};
    public static String readTrailer(File file) {

        String trailer = null;

        RandomAccessFile in = null;

        try {
            in = new RandomAccessFile(file, "r");
            // For a 100-byte file the marker occupies bytes 92-99 and the length 90-91, so a
            // length of 10 puts the text at 80-89. A file shorter than the marker makes the seek
            // offset negative, which throws and yields null.
            long len = in.length();
            long offset;
            byte[] bytes;

            // read magic number
            offset = len - MAGIC.length;
            bytes = new byte[MAGIC.length];
            in.seek(offset);
            in.readFully(bytes);
            if (!matchesMagic(bytes)) {
                // no trailer
                return "";
            }

            // read length of trailer bytes
            offset -= 2;
            in.seek(offset);
            short trailerLen = readLittleEndianShort(in);
            // The length is signed, so values above 32767 read as negative and count as no
            // trailer.
            if (trailerLen <= 0) {
                return "";
            }

            // read trailer bytes
            offset -= trailerLen;
            in.seek(offset);
            bytes = new byte[trailerLen];
            in.readFully(bytes);
            trailer = new String(bytes, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return trailer;
    }

    public static short readLittleEndianShort(DataInput dataInput) throws IOException {
        byte[] bytes = new byte[2];
        dataInput.readFully(bytes);
        // Bytes 0x0A then 0x00 give 10.
        ByteBuffer b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        return b.getShort(0);
    }

    public static boolean matchesMagic(byte[] bytes) {
        if (bytes.length != MAGIC.length) {
            return false;
        }

        for (int i = 0; i < MAGIC.length; i++) {
            if (bytes[i] != MAGIC[i]) {
                return false;
            }
        }
        return true;
    }
}
