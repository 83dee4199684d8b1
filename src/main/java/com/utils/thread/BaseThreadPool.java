/*
 * Can be started only once until release: start refuses while a thread exists. m_running is
 * volatile. The worker reads it before each onProc, and it is cleared either by release or by the
 * worker when it leaves the loop.
 */
package com.utils.thread;

/**
 * Runs one worker thread that calls its listener's onProc() over and over: 0 means work was
 * done and the next pass follows at once, PROC_IDLE (3) that nothing was ready, so the thread
 * waits a moment; any other result (done, or an error below 0) ends the thread.
 */
public class BaseThreadPool {
	public interface thread_pool_listen {
		int onProc();
	}

	public static final int PROC_IDLE = 3;
	private static final long IDLE_WAIT_MS = 5;

	private Thread m_thread = null;
	private volatile boolean m_running = false;

	public synchronized int start(final thread_pool_listen listen) {
		if (listen == null || m_thread != null) {
			return -1;
		}
		m_running = true;
		m_thread = new Thread(new Runnable() {
			@Override
			public void run() {
				while (m_running) {
					int ret = listen.onProc();
					// For example, results 0, 3, 0, -2 give four calls with a 5 ms pause after the
					// second, and the thread ends on -2.
					if (ret == PROC_IDLE) {
						try {
							Thread.sleep(IDLE_WAIT_MS);
						} catch (InterruptedException e) {
							break;
						}
					} else if (ret != 0) {
						break;
					}
				}
				m_running = false;
			}
		}, "BaseThreadPool");
		m_thread.start();
		return 0;
	}

	/** Stops the loop after the current pass and waits for the thread to end. */
	public void release() {
		Thread thread;
		synchronized (this) {
			m_running = false;
			thread = m_thread;
			m_thread = null;
		}
		// Not joined from the worker itself, as when onProc calls release, since that would wait
		// forever.
		if (thread != null && thread != Thread.currentThread()) {
			try {
				thread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}
}
