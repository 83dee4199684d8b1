/*
 * Dumps face points as debug images. Each call clears a 320×320 YUV 4:2:0 frame of 153,600 bytes,
 * sets one luma byte to 0xff per point, and appends the frame to a single file in external storage
 * that is opened on the first write.
 */
package com.alberen.utils;

import android.graphics.PointF;
import android.os.Environment;

import java.io.FileOutputStream;
import java.io.IOException;

public class WriteFacePt {
    private static final String TAG = "WriteFacePt";

    private static final int width = 320;
    private static final int height = 320;
    /**
     * Sized as w * h * 3 / 2, a full luma plane plus quarter-size chroma planes. Only the luma
     * bytes are set, so the chroma bytes stay 0.
     */
    private byte[] m_dst_yuv = new byte[width * height * 3 / 2];

    /**
     * When false, write_dst_yuv returns before opening any file.
     */
    private boolean m_bIsTestWriteYuv = true;
    private FileOutputStream m_DstStream = null;
    private String m_strFile = "";

    private void write_dst_yuv(byte[] tran_frame, int p_width, int p_height) {
        try {
            if (!m_bIsTestWriteYuv) {
                return;
            }
            if (null == m_DstStream) {
                // The name includes hashCode and the current time, so each instance writes its own
                // file, and frames are appended in call order.
                m_strFile = Environment.getExternalStorageDirectory() + "/" + hashCode() + "_" + System.currentTimeMillis() + "_dst.yuv";
                m_DstStream = new FileOutputStream(m_strFile);
            }
            if (null != m_DstStream) {
                try {
                    m_DstStream.write(tran_frame, 0, p_width * p_height * 3 / 2);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void write_face(PointF[] pts ,int face_width ,int face_height) {
        for (int i = 0;i < m_dst_yuv.length;i++){
            m_dst_yuv[i] = 0;
        }
        // Position comes from the array index, not the point. With face_width 4, idx 5 marks x 1,
        // y 1, which is byte 321. A point with a coordinate ≤ 0 is skipped.
        for (int idx = 0;idx < pts.length;idx++) {
            float x = idx%face_width;
            float y = idx/face_width;
            if (!(pts[idx].x > 0 && pts[idx].y > 0)){
                continue;
            }
            m_dst_yuv[(int)y*width + (int)x] = (byte)0xff;
        }
        write_dst_yuv(m_dst_yuv,width,height);
    }

    public void write_face(PointF[] pts, boolean dockan ,boolean reverse_vertical,int render_width,int render_height) {
        for (int i = 0;i < m_dst_yuv.length;i++){
            m_dst_yuv[i] = 0;
        }
        for (int idx = 0;idx < pts.length;idx++) {
            float x,y;
            // dockan treats coordinates as normalized. With reverse_vertical set and a 320×320
            // render size, (0.5, 0.25) becomes x 160, y 240, which is byte 76,960. Otherwise
            // coordinates are pixels, flipped against render_height.
            if (dockan) {
                x = pts[idx].x;
                y = pts[idx].y;
                if (reverse_vertical) {
                    y = 1-y;
                }
                x*=render_width;
                y*=render_height;
            }else {
                x = pts[idx].x;
                y = pts[idx].y;
                if (reverse_vertical) {
                    y = render_height - y;
                }
            }
            // The row stride is always 320, whatever render_width is.
            m_dst_yuv[(int)y*width + (int)x] = (byte)0xff;
        }
        write_dst_yuv(m_dst_yuv,width,height);
    }
}
