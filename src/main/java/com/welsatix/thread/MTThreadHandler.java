/*
 * Runs work on a dedicated thread through an Android Looper and Handler. run() prepares the
 * Looper, builds a Handler on it, applies the priority and only then marks the running state,
 * which begin() polls for. addTask posts a Runnable as a MSG_HANDLE_TASK message that runs once,
 * while runSyncTask wraps the task in an MTTaskObj, posts it as MSG_HANDLE_ATASK and polls until
 * the handler clears the wrapper's field. Messages with any other what go to the optional
 * HandleMessageListener, and end() quits the Looper and joins the thread.
 */
package com.welsatix.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welsatix.utils.MTLog;

public class MTThreadHandler extends Thread {
    private static final String TAG = "MTThreadHandler";
    /**
     * Private what codes for task messages; a message sent through sendMessage or sendEmptyMessage
     * with either value is handled as a task (a null obj is skipped) instead of reaching the
     * listener.
     */
    private static final int MSG_HANDLE_TASK = 0x00100000;
    private static final int MSG_HANDLE_ATASK = MSG_HANDLE_TASK + 1;
    private int m_Tid = Integer.MIN_VALUE;
    private int m_Priority = android.os.Process.THREAD_PRIORITY_DEFAULT;
    private int m_RunState = 0;
    /**
     * Created inside run() on this thread, so it is null before the thread has started up and
     * again after end().
     */
    private Handler m_MsgHandler = null;
    private HandleMessageListener m_OnListener;

    public MTThreadHandler(int priority) {
        m_Priority = priority;
    }

    public MTThreadHandler() {
        m_Priority = android.os.Process.THREAD_PRIORITY_DEFAULT;
    }

    /**
     * add a task to the queue, it will be execute async
     *
     * @param task
     * @return error code
     */
    public int addTask(Runnable task) {
        if (null == task) {
            return -19;
        }

        // Before the Looper thread has built its Handler, or after end(), the task is rejected
        // with -19 instead of being queued.
        if (null != m_MsgHandler) {
            Message msg = m_MsgHandler.obtainMessage();
            msg.what = MSG_HANDLE_TASK;
            msg.obj = task;
            m_MsgHandler.sendMessage(msg);
            return 0;
        }
        return -19;
    }

    public int begin() {
        final int WAIT_MAX_LOOP = 500;
        int nError = 0;
        int nWaitCount = 0;

        m_RunState = 3;

        start();
        try {
            // wait until run() reports the running state
            while (4 != m_RunState) {
                Thread.sleep(1);
                nWaitCount++;
                // After about 500 one-millisecond sleeps begin() returns an error, but the thread
                // started above is left running.
                if (nWaitCount > WAIT_MAX_LOOP) {
                    MTLog.e(TAG, "wait running OverTime");
                    nError = -0x00020001;
                    break;
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            nError = -0x00020002;
        }

        return nError;
    }

    public int end() {
        int nError = 0;
        m_RunState = 6;
        if (null != m_MsgHandler) {
            // Quitting the Looper makes Looper.loop() in run() return, which lets join() finish;
            // messages still queued are discarded without running.
            m_MsgHandler.getLooper().quit();
            m_MsgHandler = null;
        }
        try {
            interrupt();
            join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return nError;
    }

    public Handler getHandler() {
        // Hands out the Handler only while run() has reached its loop, so callers get null during
        // startup and after end().
        if (4 != m_RunState) {
            return null;
        }
        return m_MsgHandler;
    }

    public int getThreadId() {
        return m_Tid;
    }

    public int queueEvent(Runnable eventRunnable) {
        addTask(eventRunnable);
        return 0;
    }

    public void release() {
        if (6 != m_RunState) {
            end();
        }
    }

    /**
     * remove all task from the queue
     *
     * @return error code
     */
    public int removeAllTask() {
        m_MsgHandler.removeCallbacksAndMessages(null);
        return 0;
    }

    /**
     * remove all message by message's what
     *
     * @param what message's what
     */
    public void removeMessages(int what) {
        if (null != m_MsgHandler) {
            m_MsgHandler.removeMessages(what);
        }
    }

    /**
     * remove a task from the queue
     *
     * @param task the task to be removed
     * @return error code
     */
    public int removeTask(Runnable task) {
        if (null == task) {
            return -19;
        }

        Handler handler = m_MsgHandler;
        if (null != handler) {
            // Removes only pending MSG_HANDLE_TASK messages whose obj is this same Runnable; a
            // task already running, or one queued by runSyncTask, is not affected.
            handler.removeMessages(MSG_HANDLE_TASK, task);
        }

        return 0;
    }

    /**
     * override the thread run method
     */
    @Override
    public void run() {
        m_Tid = android.os.Process.myTid();

        // Must come before the Handler construction below, because the no-argument Handler
        // constructor binds to the calling thread's Looper.
        Looper.prepare();

        m_MsgHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_HANDLE_TASK: {
                        Runnable task = (Runnable) msg.obj;
                        if (null != task) {
                            task.run();
                        }
                    }
                    break;
                    // Synchronous task: after it runs, the wrapper's field is set to null, which
                    // is the signal runSyncTask polls for.
                    case MSG_HANDLE_ATASK: {
                        MTTaskObj taskObj = (MTTaskObj) msg.obj;
                        if (null != taskObj) {
                            if (null != taskObj.task) {
                                taskObj.task.run();
                            }
                            taskObj.task = null;
                        }
                    }
                    break;
                    default:
                        if (null != m_OnListener) {
                            m_OnListener.onHandleMessage(msg);
                        }
                        break;
                }
            }
        };

        android.os.Process.setThreadPriority(m_Priority);

        // Set only after the Handler exists, so a successful begin() means addTask can queue work;
        // Looper.loop() then blocks until end() quits it.
        m_RunState = 4;
        Looper.loop();
    }

    /**
     * add a task to the queue, it will be execute async
     *
     * @param task
     * @return 0:success; otherwise failed
     */
    public int runAsyncTask(Runnable task) {
        addTask(task);
        return 0;
    }

    /**
     * add a task to the queue, it will be execute sync
     *
     * @param task
     * @return 0:success; otherwise failed
     */
    public int runSyncTask(Runnable task) {
        if (null == task || null == m_MsgHandler) {
            return -19;
        }

        // Running inline on the Looper thread is required here: waiting would block the very
        // thread that has to process the message.
        if (Thread.currentThread() == this) {
            task.run();
            return 0;
        }

        MTTaskObj taskObj = new MTTaskObj();
        taskObj.task = task;
        Message msg = m_MsgHandler.obtainMessage();
        msg.what = MSG_HANDLE_ATASK;
        msg.obj = taskObj;
        m_MsgHandler.sendMessage(msg);
        try {
            // Polls every millisecond until the handler has cleared the task field; the wait also
            // stops once end() has set state 6.
            while (6 != m_RunState && null != taskObj.task) {
                Thread.sleep(1);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            return -0x00020002;
        }
        return 0;
    }

    public boolean sendEmptyMessage(int what) {
        if (null != m_MsgHandler) {
            return m_MsgHandler.sendEmptyMessage(what);
        }
        return false;
    }

    public boolean sendMessage(Message msg) {
        if (null != m_MsgHandler) {
            return m_MsgHandler.sendMessage(msg);
        }
        return false;
    }

    public void setHandleMessageListener(HandleMessageListener listener) {
        m_OnListener = listener;
    }

    /**
     * Lets the waiting caller observe completion: the Looper thread writes the volatile task field
     * to null and runSyncTask's poll reads it.
     */
    public class MTTaskObj {
        public volatile Runnable task = null;

        private MTTaskObj() {
        }
    }

    /**
     * Receives every message whose what matches neither task code; handleMessage ignores the int
     * it returns.
     */
    public interface HandleMessageListener {
        /**
         * @param msg message not handled as a task
         */
        int onHandleMessage(Message msg);
    }
}
