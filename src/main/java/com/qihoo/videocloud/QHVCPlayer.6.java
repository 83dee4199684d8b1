package com.qihoo.videocloud;
import android.os.Message;
import com.qihoo.livecloud.play.callback.PlayerCallback;
import com.qihoo.livecloud.utils.PlayerLogger;
import com.qihoo.livecloud.view.elgcore.SurfaceTextureEGLSurface;
import java.util.concurrent.locks.ReentrantLock;

public class QHVCPlayer implements IQHVCPlayerAdvanced, PlayerCallback {
    private String mObjTag = "";
    private volatile int mCurrentState = 0;
    private int mSarNum, mSarDen;
    private int videoWidth, videoHeight;

    private EventHandler mEventHandler;
    private final ReentrantLock mHandlerLock = new ReentrantLock();

    private SurfaceTextureEGLSurface mSurfaceTextureEGLSurface;

    public static class PlayerMsg {
        public long playerId;
        public int command;
        public long para1;
        public long para2;
        public int user;

        public PlayerMsg(long mPlayerId, int command, long para1, long para2, int user) {
            this.playerId = mPlayerId;
            this.command = command;
            this.para1 = para1;
            this.para2 = para2;
            this.user = user;
        }
    }

    @Override
    public void onPlayerMsg(long playerId, int command, long para1, long para2, int user) {
        // Drop -999 unless the state is 2, and drop -996 while the state is 6
        boolean filter;
        filter = false;
        if (command == -999 && mCurrentState != 2) {
            filter = true;
        }
        if (command == -996 && mCurrentState == 6) {
            filter = true;
        }

        if (!filter) {
            // The lock keeps the handler from changing between the null check and the send. While
            // it is null, every message is dropped, including ratio updates.
            mHandlerLock.lock();
            try {
                if (mEventHandler != null) {
                    if (command == -991) {
                        // The ratio is only stored here and not forwarded. It takes effect on the
                        // next size change.
                        mSarNum = (int) para1;
                        mSarDen = (int) para2;
                        PlayerLogger.i(QHVCPlayer.class.getSimpleName(), mObjTag, "JPLAYER_MSG_VIDEO_SAR mSarNum=" + mSarNum + " mSarDen=" + mSarDen);
                    } else if (command == -995) {
                        videoWidth = (int) para1;
                        videoHeight = (int) para2;
                        if (mSurfaceTextureEGLSurface != null) {
                            // The surface receives the raw decoded size, before the aspect-ratio
                            // scaling below.
                            mSurfaceTextureEGLSurface.setVideoWxH(videoWidth, videoHeight);
                        }

                        PlayerLogger.i(QHVCPlayer.class.getSimpleName(), mObjTag, "JPLAYER_MSG_VIDEO_SIZE_CHANGE videoWidth=" + videoWidth + " videoHeight=" + videoHeight);

                        // Apply the sample aspect ratio to the reported width
                        if (mSarNum > 0 && mSarDen > 0) {
                            // Only the width is scaled, and the multiply runs before the integer
                            // divide. For example, 720 with a ratio of 4/3 becomes 960. A zero or
                            // negative part leaves the width as reported.
                            videoWidth = videoWidth * mSarNum / mSarDen;
                        }

                        Message msg = mEventHandler.obtainMessage(100, new PlayerMsg(playerId, command, videoWidth, videoHeight, user));
                        // A size change jumps ahead of queued messages. All other commands are
                        // appended in order.
                        mEventHandler.sendMessageAtFrontOfQueue(msg);
                    } else {
                        Message msg = mEventHandler.obtainMessage(100, new PlayerMsg(playerId, command, para1, para2, user));
                        msg.sendToTarget();
                    }

                } else {
                    PlayerLogger.d(QHVCPlayer.class.getSimpleName(), mObjTag, "event handler is null. filter msg. playerId=" + playerId + " command=" + command + " para1=" + para1 + " para2=" + para2 + " user=" + user);
                }
            } finally {
                mHandlerLock.unlock();
            }
        }
    }

}
