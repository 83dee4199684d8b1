package com.utils.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralrito.utils.LogDebug;

/**
 * the base class for event handler, which provide this service to employer
 */

public class BaseEventHandler {
    private static final String TAG = "BaseEventHandler";
    private  EventHandler mEventHandler = null;
    private EventCb m_event_cb = null;
    /**
     * the call back to employer
     */
    public interface EventCb
    {
        void handleMsg(Message msg);
    }

    public BaseEventHandler(EventCb cb)
    {
        init(cb);
    }

    /**
     * init the event handler env
     */
    private int init(EventCb cb)
    {
        int i_ret = -1;
        m_event_cb = cb;

        if (m_event_cb == null)
        {
            LogDebug.e(TAG,"init listener cb null");
        }
        else
        {
            // Prefers the calling thread's looper so messages are handled on that thread;
            // otherwise falls back to the main thread.
            Looper looper;
            if ((looper = Looper.myLooper()) != null)
            {
                mEventHandler = new EventHandler(looper);
            }
            else if ((looper = Looper.getMainLooper()) != null)
            {
                mEventHandler = new EventHandler(looper);
            }
            else
            {
                mEventHandler = null;
                // Without a looper no handler exists and sendMsg silently drops messages.
                return  i_ret;
            }
            i_ret = 0;
        }

        return i_ret;
    }

    /**
     * release the event handler
     */
    public void release()
    {
        reset();
        mEventHandler = null;
    }

    /**
     * reset the event handler env. you can use this service again, which does not call 'release'
     */
    public void reset()
    {
        if(mEventHandler != null)
        {
            // A null token removes every pending message and callback for this handler.
            mEventHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * send message to this engine
     */
    public void  sendMsg(Message msg)
    {
        // Messages sent after release or failed init are dropped.
        if (mEventHandler != null)
        {
            mEventHandler.sendMessage(msg);
        }
    }

    public class EventHandler extends Handler {

        public EventHandler(Looper loop)
        {
            super(loop);
        }

        @Override
        public void handleMessage(Message msg)
        {
            // Delivered on the looper thread chosen at construction.
            if (m_event_cb != null) {
                m_event_cb.handleMsg(msg);
            }
        }
    }
}
