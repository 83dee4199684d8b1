/*
 * Lets many callers use a shared service at once while its owner opens, closes or changes it
 * alone, using one read-write lock and an open flag. Requests take the read side and check the
 * flag inside it. open, close and serverUpdate take the write side, so they wait until every
 * running request has ended and block new ones meanwhile. close(false) only clears the flag, so
 * running requests finish while later ones get CLOSED.
 */
package com.bribenor.Utils;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Guards a service (a buffer, a renderer) shared between one owner and its users: users'
 * requests run together under the read side and only while the service is open; the owner's
 * updates, opening and closing take the write side, so they wait for running requests.
 */
public class ServiceLock {
    /** What a request returns while the service is closed. */
    public static final int CLOSED = -1;

    public interface Request {
        int run();
    }

    private final ReentrantReadWriteLock mLock = new ReentrantReadWriteLock();
    /**
     * volatile because close(false) writes it without the lock.
     */
    private volatile boolean mOpen = false;

    public void open() {
        mLock.writeLock().lock();
        try {
            mOpen = true;
        } finally {
            mLock.writeLock().unlock();
        }
    }

    /** Closes after the running requests end. */
    public void close() {
        close((Runnable) null);
    }

    /** Closes; with wait false it does not wait for the running requests. */
    public void close(boolean wait) {
        if (wait) {
            close();
        } else {
            mOpen = false;
        }
    }

    /** Closes after the running requests end, then runs the action (if any) under the lock. */
    public void close(Runnable action) {
        mLock.writeLock().lock();
        try {
            mOpen = false;
            if (action != null) {
                // Runs with the write side held, so no request can be using the service while the
                // action runs, for example while it frees the service.
                action.run();
            }
        } finally {
            mLock.writeLock().unlock();
        }
    }

    /** Runs the request if the service is open; CLOSED otherwise. */
    public int userRequest(Request request) {
        mLock.readLock().lock();
        try {
            if (!mOpen) {
                return CLOSED;
            }
            // A request must not call open, close or serverUpdate: a read lock cannot be upgraded
            // to the write lock, so that call would wait forever.
            return request.run();
        } finally {
            mLock.readLock().unlock();
        }
    }

    /** Runs the request if the service is open. */
    public void userRequest(Runnable request) {
        mLock.readLock().lock();
        try {
            if (mOpen) {
                request.run();
            }
        } finally {
            mLock.readLock().unlock();
        }
    }

    /** Runs the owner's update once no request is running. */
    public void serverUpdate(Runnable update) {
        mLock.writeLock().lock();
        try {
            update.run();
        } finally {
            mLock.writeLock().unlock();
        }
    }
}
