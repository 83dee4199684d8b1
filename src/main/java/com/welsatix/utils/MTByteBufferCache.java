/*
 * Pools ByteBuffer objects, either heap or direct according to the CacheType chosen at
 * construction. alloc hands out the first UNUSED buffer, replacing it when too small and resetting
 * its position and limit, or appends a new one when none is free and the count allows. free and
 * clear return buffers to UNUSED, and getByteBufferFrom maps a backing array back to its pooled
 * buffer. These four methods lock on the cache instance, and release drops the list so later alloc
 * calls return null.
 */
package com.welsatix.utils;

import android.util.Log;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * byte buffer cache
 *
 */
public class MTByteBufferCache {
    private static final String TAG="MTByteBufferCache";

    //cache 最大个数
    private int mCacheMaxSize = Integer.MAX_VALUE;
    private List<byteBufferItem> byteBufferList;


    public enum CacheType {
        NORMAL,   //普通的BUFFER
        DIRECT   // 堆外内存
    }

   public  enum BufferStatus {
        IVALID,  //无效的
        USEING,
        UNUSED
    }

    /**
     * Read by byteBufferItem each time it allocates, so a later setCacheType affects only buffers
     * created or regrown afterwards.
     */
    private CacheType cacheType = CacheType.NORMAL;

    /**
     *
     * @param type  缓存类型：
     *              MTByteBufferCache.CacheType.NORMAL 普通内存
     *              MTByteBufferCache.CacheType.DIRECT 堆外内存
     * @param csize 最大缓存的个数
     */
    public MTByteBufferCache(CacheType type, int csize) {
        setCacheType(type);
        // A size of zero or less keeps the default Integer.MAX_VALUE limit.
        if (csize > 0)
            mCacheMaxSize =csize;
        byteBufferList = new ArrayList<byteBufferItem>();
    }


    /**
     * Buffers are returned at position 0 with native byte order. A reused buffer keeps its old
     * contents.
     */
    public ByteBuffer alloc(int lenth) throws IOException {
       synchronized (this){
            byteBufferItem item = null;
           if( byteBufferList == null)
               return null;
            for (int i = 0 ; i < byteBufferList.size(); i++) {
                byteBufferItem candidate = byteBufferList.get(i);
                if (candidate == null)
                    continue;

                if (BufferStatus.UNUSED == candidate.status ) {
                    // Capacity is judged by the stored dataLenth. A free 1024-byte buffer serves a
                    // request for 512 unchanged, while a request for 2048 replaces it with a new
                    // 2048-byte buffer.
                    if (candidate.lenth()  < lenth) {
                        // 1，如果缓存的空间不够， 释放之前分配的buffer在分配一个新的
                        candidate.free();
                        candidate.alloc(lenth);
                        Log.i(TAG,"alloc: reallc length:"+lenth);
                    }
                    ((Buffer) candidate.data).clear();
                    candidate.status = BufferStatus.USEING;

                    Log.i(TAG,"alloc: USE : size:"+byteBufferList.size() + " index,"+candidate.index);
                    item = candidate;
                    break;
                }
            }

            //2，如果缓存的列表不够大
            if(item == null && byteBufferList.size() <= mCacheMaxSize ){
                item = new byteBufferItem(lenth);
                byteBufferList.add(item);

                item.index = byteBufferList.size();

                Log.i(TAG,"alloc new: index=size:"+item.index);
            }
            return (item != null) ? item.data : null;
        }
    }


    public void clear(){
        synchronized (this){
            // Marks every entry UNUSED at once, including ones callers still hold, so later alloc
            // calls may hand the same buffer out again.
            for (int i = 0 ; i < byteBufferList.size(); i++) {
                byteBufferList.get(i).status = BufferStatus.UNUSED;
            }
        }
    }
    /**
     * 使用完之后，要释放数据
     * @param buffer
     * @return
     */
    public int free(ByteBuffer buffer){
        synchronized (this){
            for (int i = 0 ; i < byteBufferList.size(); i++) {
                byteBufferItem item = byteBufferList.get(i);
                // Matches by reference; a duplicate or slice of a pooled buffer is a different
                // object and is not released.
                if(buffer == item.data){
                    item.status = BufferStatus.UNUSED;
                    Log.i(TAG,"alloc: UNUSED : size:"+byteBufferList.size() + " index,"+item.index);
                    break;
                }
            }
            return 0;
        }
    }

    public ByteBuffer getByteBufferFrom(byte[] byteArray) {
        synchronized (this){
            ByteBuffer result = null;
            for (int i = 0 ; i < byteBufferList.size(); i++) {
                byteBufferItem item = byteBufferList.get(i);
                // Maps a heap buffer's backing array back to its pooled ByteBuffer; entries with
                // null data are skipped, and no match returns null.
                if( item.data !=null && byteArray == item.data.array()){
                    result = item.data;
                    break;
                }
            }
            return result;
        }
    }

    public int  getCacheSize(){
        return mCacheMaxSize;
    }

    public CacheType getCacheType() {
        return cacheType;
    }

    public void setCacheType(CacheType cacheType) {
        this.cacheType = cacheType;
    }

    public void release(){
        for (int i = 0 ; i < byteBufferList.size(); i++) {
            byteBufferList.get(i).data =null;
        }
        byteBufferList.clear();
        byteBufferList = null;
    }

    public class byteBufferItem {
        public ByteBuffer data = null;
        public int dataLenth = 0;
        public BufferStatus status = BufferStatus.IVALID;
        public int index = 0;

        public byteBufferItem(int dlenth) {
            // Both the constructor and alloc choose heap or direct memory from the outer cache's
            // current cacheType and then set native byte order, because a new ByteBuffer starts
            // big-endian.
            if(CacheType.NORMAL == cacheType)
                data = ByteBuffer.allocate(dlenth);
            else
                data = ByteBuffer.allocateDirect(dlenth);
            data.order(ByteOrder.nativeOrder());
            ((Buffer) data).position(0);


            this.dataLenth = dlenth;
            status = BufferStatus.USEING;
        }

        public int alloc(int dlenth) throws IOException {

            if(CacheType.NORMAL == cacheType)
                data = ByteBuffer.allocate(dlenth);
            else
                data = ByteBuffer.allocateDirect(dlenth);

            data.order(ByteOrder.nativeOrder());
            ((Buffer) data).position(0);

            this.dataLenth = dlenth;
            status = BufferStatus.USEING;
            return dlenth;
        }

        public ByteBuffer data() {
            return data;
        }

        public void free(){
            data = null;
            dataLenth = 0;
            status = BufferStatus.IVALID;
        }

        public int lenth(){
            return this.dataLenth;
        }

        public BufferStatus status() {
            return status;
        }
    }

}
