/*
 * Pools byte arrays so callers can reuse them instead of allocating new ones each time. alloc
 * scans the list for the first UNUSED entry, growing that entry's array when it is too short, and
 * otherwise appends a new entry already marked USEING. free finds the entry holding the very same
 * array and marks it UNUSED again. Both run under the cache instance's lock, and after release the
 * list is null, so alloc returns null.
 */
package com.welsatix.utils;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MTBufferCache {
    private static final String TAG = "MTBufferCache";

    //cache 最大个数
    private int mCacheMaxSize = Integer.MAX_VALUE;
    private List<bufferItem> bufferList = null;

    public enum BufferStatus {
        IVALID,  //无效的
        USEING,
        UNUSED
    }

    public MTBufferCache() {
        bufferList = new ArrayList<bufferItem>();
    }

    public byte[] alloc(int lenth) throws IOException {
        synchronized (this) {
            bufferItem item = null;
            if (bufferList == null) {
                return null;
            }
            for (int i = 0; i < bufferList.size(); i++) {
                bufferItem candidate = bufferList.get(i);
                if (candidate == null)
                    continue;

                if (BufferStatus.UNUSED == candidate.status) {
                    // A reused array may be longer than requested: asking for 100 bytes when the
                    // free entry holds 4096 returns the 4096-byte array with its old contents.
                    if (candidate.lenth() < lenth) {
                        // 1，如果缓存的空间不够， 释放之前分配的buffer在分配一个新的
                        candidate.free();
                        // candidate.alloc already sets status to USEING, so the assignment below
                        // matters for the case where no reallocation happened.
                        candidate.alloc(lenth);
                        Log.i(TAG, "alloc: reallc length:" + lenth);
                    }
                    candidate.status = BufferStatus.USEING;

                    Log.i(TAG, "alloc: USE : size:" + bufferList.size() + " index," + candidate.index);
                    item = candidate;
                    break;
                }
            }
            //2，如果缓存的列表不够大
            if (item == null && bufferList.size() <= mCacheMaxSize) {
                item = new bufferItem(lenth);
                bufferList.add(item);
                // index is the 1-based position in the list, read after the add.
                item.index = bufferList.size();
                Log.i(TAG, "alloc new: index=size:" + item.index);
            }
            return (item != null) ? item.data : null;
        }
    }

    /**
     * 使用完之后，要释放数据
     *
     * @param buffer
     * @return
     */
    public int free(byte[] buffer) {
        synchronized (this) {
            for (int i = 0; i < bufferList.size(); i++) {
                bufferItem item = bufferList.get(i);
                // Matching is by reference, so only the exact array returned by alloc is
                // recognised; an equal copy or an unknown array is ignored and 0 is still
                // returned.
                if (buffer == item.data) {
                    item.status = BufferStatus.UNUSED;
                    break;
                }
            }
            return 0;
        }
    }

    public int getCacheSize() {
        return mCacheMaxSize;
    }

    public void release() {
        for (int i = 0; i < bufferList.size(); i++) {
            bufferList.get(i).data = null;
        }
        bufferList.clear();
        bufferList = null;
    }

    public class bufferItem {
        public byte[] data = null;
        public int dataLenth = 0;
        public BufferStatus status = BufferStatus.IVALID;
        public int index = 0;

        public bufferItem(int dlenth) {
            data = new byte[dlenth];
            this.dataLenth = dlenth;
            status = BufferStatus.USEING;
        }

        public int alloc(int dlenth) throws IOException {

            data = new byte[dlenth];
            this.dataLenth = dlenth;
            status = BufferStatus.USEING;
            return dlenth;
        }

        public byte[] data() {
            return data;
        }

        public void free() {
            data = null;
            dataLenth = 0;
            status = BufferStatus.IVALID;
        }

        public int lenth() {
            return this.dataLenth;
        }

        public BufferStatus status() {
            return status;
        }
    }

}
