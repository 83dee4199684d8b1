/*
 * Serialises work between the app's processes with an exclusive lock on a per-name file. A factory
 * opens the file and its channel, the holder calls tryLock or lock, checks isAcquired, and ends
 * with unlock or close. The FileLock field is the only state, and it is read and written under
 * this object's monitor.
 */
package com.qihoo.sdk.report.storage;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

/**
 * A named lock shared by every process of the app: a lock on a file in the SDK's files directory.
 * acquire tries it at once (isAcquired tells the result), obtain leaves it to tryLock, open to the
 * blocking lock.
 */
public final class LocalLock {
    private final RandomAccessFile file;
    private final FileChannel channel;
    private FileLock lock;

    private LocalLock(Context context, String name) throws IOException {
        // Mode "rw" creates the file when it is missing, so every process naming the same lock
        // opens the same file.
        File path = new File(FileStorage.getFilesPath(context), name + ".lock");
        file = new RandomAccessFile(path, "rw");
        channel = file.getChannel();
    }

    public static LocalLock acquire(Context context, String name) throws IOException {
        LocalLock localLock = new LocalLock(context, name);
        localLock.tryLock();
        return localLock;
    }

    /**
     * obtain and open only open the file; no lock is held until tryLock or lock is called.
     */
    public static LocalLock obtain(Context context, String name) throws IOException {
        return new LocalLock(context, name);
    }

    public static LocalLock open(Context context, String name) throws IOException {
        return new LocalLock(context, name);
    }

    /** Takes the lock if no one holds it; returns whether this lock holds it now. */
    public synchronized boolean tryLock() {
        if (lock == null) {
            try {
                // Null means another process holds the lock, and OverlappingFileLockException
                // means this process already holds it through another channel; either way the call
                // returns false.
                lock = channel.tryLock();
            } catch (IOException | OverlappingFileLockException e) {
                lock = null;
            }
        }
        return lock != null;
    }

    /** Waits until the lock is free and takes it. */
    public synchronized void lock() throws IOException {
        while (lock == null) {
            try {
                // A same-process overlap throws instead of blocking, so the loop polls every 50
                // ms, and wait releases this monitor in the meantime.
                lock = channel.lock();
            } catch (OverlappingFileLockException e) {
                try {
                    wait(50);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    throw new IOException(ie);
                }
            }
        }
    }

    public synchronized boolean isAcquired() {
        return lock != null;
    }

    public synchronized void unlock() {
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException e) {
                CommonUtil.logError("LocalLock", "unlock", e);
            }
            // Cleared even when release fails, so a later tryLock can try again.
            lock = null;
        }
    }

    public void release() {
        unlock();
    }

    public synchronized void close() {
        unlock();
        CommonUtil.closeQuietly(file);
    }
}
