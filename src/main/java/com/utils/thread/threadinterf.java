/*
 * regist runs on the pool's Looper thread, so Handlers it creates are served by that thread.
 */
package com.utils.thread;

/** Work handed to a threadpool: regist() runs once on the pool's thread. */
public interface threadinterf {
    int regist();
}
