/*
 * Adapts an Android MediaPlayer to the PlayerInterface used by Video2BaseSurface. Control calls go
 * straight to the player, and its prepared, completion, error and size callbacks are passed on to
 * one PlayerListener. Every control method does nothing unless it is called on the thread that
 * constructed the object; the boolean ones then return false. After release the player is null, so
 * all later calls are ignored. Video output is set by giving setSurface a SurfaceTexture, which is
 * wrapped in a Surface this object owns.
 */
package com.bribenor;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;

import java.io.IOException;

public class MediaPlayerInterface implements Video2BaseSurface.PlayerInterface,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnVideoSizeChangedListener {

    private MediaPlayer mPlayer;
    private Surface mSurface;
    /**
     * Captured at construction; each control call compares the current thread against it and
     * quietly returns when they differ.
     */
    private final Thread mWordThread = Thread.currentThread();
    private Video2BaseSurface.PlayerListener mListener;

    public MediaPlayerInterface() {
        mPlayer = new MediaPlayer();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mListener != null) {
            mListener.onCompletion();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // With no listener the error counts as unhandled, and MediaPlayer then goes on to report
        // completion.
        if (mListener != null) {
            return mListener.onError(what, extra);
        }

        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mListener != null) {
            mListener.onPrepared();
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (mListener != null) {
            mListener.onVideoSizeChanged(width, height);
        }
    }

    @Override
    public void pause() {
        if (Thread.currentThread() == mWordThread) {
            if (mPlayer != null) {
                try {
                    // An IllegalStateException from calling in the wrong player state is printed
                    // and swallowed, here and in the other control methods.
                    mPlayer.pause();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void prepareAsync() {
        if (Thread.currentThread() == mWordThread) {
            if (mPlayer != null) {
                try {
                    mPlayer.prepareAsync();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void release() {
        if (Thread.currentThread() == mWordThread) {
            if (mPlayer != null) {
                // Release order is the player, then the listener, then the Surface the player was
                // drawing into.
                mPlayer.release();
                mPlayer = null;
            }

            mListener = null;

            if (mSurface != null) {
                mSurface.release();
                mSurface = null;
            }
        }
    }

    /**
     * Unlike the other controls, reset lets exceptions propagate.
     */
    @Override
    public void reset() {
        if (Thread.currentThread() == mWordThread) {
            if (mPlayer != null) {
                mPlayer.reset();
            }
        }
    }

    /**
     * Resumes by calling start, so it behaves exactly like start.
     */
    @Override
    public void restart() {
        if (Thread.currentThread() == mWordThread) {
            if (mPlayer != null) {
                try {
                    mPlayer.start();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean setDataSource(String path) {
        // Returns true only when the path was accepted. The wrong thread, a released player or any
        // of the caught exceptions give false.
        if (Thread.currentThread() == mWordThread) {
            if (mPlayer != null) {
                try {
                    mPlayer.setDataSource(path);
                    return true;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }

    @Override
    public void setListener(Video2BaseSurface.PlayerListener listener) {
        if (Thread.currentThread() == mWordThread) {
            mListener = listener;
            if (mPlayer != null) {
                // Registers this object for all four callbacks only while a listener exists, and
                // clears them otherwise, so no callback arrives with nothing to forward to.
                if (listener != null) {
                    mPlayer.setOnPreparedListener(this);
                    mPlayer.setOnCompletionListener(this);
                    mPlayer.setOnErrorListener(this);
                    mPlayer.setOnVideoSizeChangedListener(this);
                } else {
                    mPlayer.setOnPreparedListener(null);
                    mPlayer.setOnCompletionListener(null);
                    mPlayer.setOnErrorListener(null);
                    mPlayer.setOnVideoSizeChangedListener(null);
                }
            }
        }
    }

    @Override
    public void setLooping(boolean looping) {
        if (Thread.currentThread() == mWordThread) {
            if (mPlayer != null) {
                mPlayer.setLooping(looping);
            }
        }
    }

    @Override
    public boolean setSurface(SurfaceTexture surfaceTexture) {
        if (Thread.currentThread() != mWordThread) {
            return false;
        }

        // The previous Surface is released before a new one is made. A null SurfaceTexture leaves
        // mSurface null, which detaches the player's output.
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }

        if (surfaceTexture != null) {
            mSurface = new Surface(surfaceTexture);
        }

        if (mPlayer != null) {
            mPlayer.setSurface(mSurface);
        }

        // Returns true even after release, because only the thread check can fail.
        return true;
    }

    @Override
    public void start() {
        if (Thread.currentThread() == mWordThread) {
            if (mPlayer != null) {
                try {
                    mPlayer.start();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void stop() {
        if (Thread.currentThread() == mWordThread) {
            if (mPlayer != null) {
                try {
                    mPlayer.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
