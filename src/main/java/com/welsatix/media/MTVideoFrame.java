/*
 * Represents one video frame as an ordered list of MTBlockBuffer planes plus an optional list of
 * extra-data blocks, inheriting stream parameters and timestamps from MTVideoInfo. The
 * constructors wrap one array, ByteBuffer or existing block as plane 0 through
 * initWithBlockBuffer, which sets each added block's index to its list position. copy and
 * deepClone write the MTVideoInfo fields, the frame fields and clones of every block into another
 * frame, while clone copies fields only, so its result shares both lists. release drops the plane
 * list, and the plane accessors need it present.
 */
package com.welsatix.media;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class MTVideoFrame extends MTVideoInfo implements Cloneable {
    private static final String TAG = "MTVideoFrame";

    public final static int PLANES_DEFAULT = 0;
    public final static int PLANES_MAX = 4;


    public int m_Index = 0;
    public int m_Rotation = 0;
    public boolean m_IsMirror = false; // true:horizontal flip

    /**
     * Planes in order, where each block's index equals its position as set by initWithBlockBuffer.
     */
    private ArrayList<MTBlockBuffer> m_BlockArray = null;
    /**
     * Created on the first putExtraData call and null until then, which is why copy checks it
     * before looping.
     */
    private ArrayList<MTBlockBuffer> m_ExtraDataArray = null;

    //构造函数
    public MTVideoFrame() {
        m_Index = 0;
        m_BlockArray = new ArrayList<MTBlockBuffer>();


    }


    /**
     * 利用已有的视频数据包构建视频帧
     *
     * @param blockBuffer  视频数据包
     * @param format   视频格式（未使用）
     * @param rotation 预设旋转角度（未使用）
     */
    public MTVideoFrame(MTBlockBuffer blockBuffer, int format, int rotation) {
        // The superclass constructor has already applied MTVideoInfo defaults, and the block's own
        // index is overwritten with 0 here.
        initWithBlockBuffer(blockBuffer);
    }

    public MTVideoFrame(byte[] data, int w, int h, int pixel_format) {
        // The size is the whole array length, and w and h are not stored, so the frame keeps the
        // default 1280x720 from MTVideoInfo.
        MTBlockBuffer block = new MTBlockBuffer(data, data.length, 0);
        block.setStride(pixel_format);
        initWithBlockBuffer(block);

    }

    public MTVideoFrame(ByteBuffer data, int w, int h, int pixel_format){
        // m_Index is still 0 at this point, and initWithBlockBuffer overwrites the block index
        // anyway; the size is the buffer's limit, not its remaining bytes.
        MTBlockBuffer block = new MTBlockBuffer(data, data.limit(), m_Index);
        block.setStride(pixel_format);
        initWithBlockBuffer(block);
    }

    private int initWithBlockBuffer(MTBlockBuffer blockBuffer) {
        // Rebuilds the list when release has left it null, so a released frame can take blocks
        // again.
        if (m_BlockArray == null) {
            m_BlockArray = new ArrayList<MTBlockBuffer>();
        }

        // Numbering by current size means a frame that already holds two planes gives the next
        // block index 2.
        blockBuffer.setIndex(m_BlockArray.size());
        m_BlockArray.add(blockBuffer);
        return 0;
    }


    /**
     * 清除帧数据
     */
    public void clear() {
        // Only the planes and the frame index are reset; the extra-data blocks stay.
        if (m_BlockArray != null) {
            m_BlockArray.clear();
        }
        m_Index = 0;
    }

    /**
     * 复制自己到指定MTVideoFrame对象
     *
     * @param dest MTVideoFrame对象
     * @return 0:表示操作成功，<0 表示错误码
     */
    public int copy(Object dest) {
        if (dest == null) {
            return -19;
        }

        int ret = 0;

        // The MTVideoInfo fields are copied first, and a non-zero code from that step is returned
        // unchanged.
        ret = super.copyTo(dest);

        if (ret != 0) {
            return ret;
        }

        MTVideoFrame target = (MTVideoFrame) dest;

        target.m_Index = this.m_Index;
        target.m_Duration = m_Duration;
        target.m_Rotation = m_Rotation;
        target.m_IsMirror = m_IsMirror;

        // Blocks are appended to the target's lists, so a target that already holds planes ends up
        // with both sets. The cloned blocks still share their bytes with this frame. ret stays 0
        // unless a clone fails, which gives -18.
        try {
            if (m_BlockArray != null) {
                for (int i = 0; i < m_BlockArray.size(); i++) {
                    MTBlockBuffer block = m_BlockArray.get(i).clone();
                    ret = target.initWithBlockBuffer(block);
                }
            }

            if (m_ExtraDataArray != null) {
                for (int j = 0; j < m_ExtraDataArray.size(); j++) {
                    MTBlockBuffer block = m_ExtraDataArray.get(j).clone();
                    ret = target.putExtraData(block);
                }
            }

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            ret = -18;
        }

        return ret;
    }

    /**
     * 获取解码时间戳
     *
     * @return 解码时间戳
     */
    public long getDTS() {
        return m_DTS;
    }

    /**
     * 获取帧索引
     *
     * @return 帧索引
     */
    public int getIndex() {
        return m_Index;
    }

    /**
     * 获取是否镜像翻转图像
     *
     * @return 是否镜像翻转图像
     */

    public boolean getIsMirror() {
        return m_IsMirror;
    }

    /**
     * 获取播放时间戳
     *
     * @return 播放时间戳
     */
    public long getPTS() {
        return m_PTS;
    }

    /**
     * 根据平面索引获取图像数据
     *
     * @param index 平面索引
     * @return 图像数据（null表示没有对应的图像数据）
     */

    public MTBlockBuffer getVideoPlane(int index) {
        // Negative indexes are not checked and throw from ArrayList.get; after release the list is
        // null and this throws NullPointerException.
        if (index >= m_BlockArray.size()) return null;


        return m_BlockArray.get(index);

    }

    /**
     * 获取图像数据数量
     *
     * @return 图像数据数量
     */
    public int getVideoPlaneNum() {
        return m_BlockArray.size();

    }

    /**
     * 获取旋转角度
     *
     * @return 旋转角度
     */
    public int getRotation() {
        return m_Rotation;
    }

    /**
     * 增加编码同步数据
     *
     * @param buffer 数据包
     * @return 0:表示操作成功，<0 表示错误码（负值）
     */
    public int putExtraData(MTBlockBuffer buffer) {
        if (m_ExtraDataArray == null) {
            m_ExtraDataArray = new ArrayList<MTBlockBuffer>();
        }

        // This overload keeps the block's own index as it is, unlike the planes.
        m_ExtraDataArray.add(buffer);
        return 0;
    }

    public int putExtraData(byte[] data, int type) {
        if (m_ExtraDataArray == null) {
            m_ExtraDataArray = new ArrayList<MTBlockBuffer>();
        }

        // The index is the number of extra-data blocks before this one, for example 0 for the
        // first block.
        MTBlockBuffer myextradata = new MTBlockBuffer(data, data.length, m_ExtraDataArray.size());
        myextradata.setType(type);

        m_ExtraDataArray.add(myextradata);

        return 0;
    }

    /**
     * 释放MTVideoFrame对象，不会释放图像数据
     */
    public void release() {
        // Clears, then drops the list; the block data the planes pointed at is left untouched.
        clear();
        m_BlockArray = null;
    }

    /**
     * 设置解码时间戳
     *
     * @param dts
     */
    public void setDTS(long dts) {
        m_DTS = dts;
    }

    /**
     * 设置帧索引
     *
     * @param index 帧号
     */

    public void setIndex(int index) {
        m_Index = index;
    }

    /**
     * 设置是否镜像翻转图像
     *
     * @param is_mirror 是否镜像翻转图像
     */

    public void setIsMirror(boolean is_mirror) {
        m_IsMirror = is_mirror;
    }

    /**
     * 设置播放时间戳
     *
     * @param pts
     */
    public void setPTS(long pts) {
        m_PTS = pts;
    }

    /**
     * 设置旋转角度
     *
     * @param rotation: 0/90/180/270等角度
     */

    public void setRotation(int rotation) {
        m_Rotation = rotation;
    }

    /**
     * @return 深度克隆的视频帧对象，复制失败时为null
     * @throws CloneNotSupportedException
     */
    @Override
    public MTVideoFrame deepClone() throws CloneNotSupportedException {

        // A fresh frame has empty lists, so copy appends nothing twice. A non-zero result gives
        // null instead of a partial frame.
        MTVideoFrame info = new MTVideoFrame();
        int ret = copy(info);
        return ret != 0 ? null : info;

    }


    @Override
    public MTVideoFrame clone() throws CloneNotSupportedException {

        // The clone shares m_BlockArray, m_ExtraDataArray and the MTArea and MTRational objects
        // with this frame; deepClone gives separate lists.
        return (MTVideoFrame) super.clone();

    }

    /**
     * Returns this frame itself, so changes made through the result change the frame.
     */
    public MTVideoInfo getVideoInfo() {
        return this;
    }

}
