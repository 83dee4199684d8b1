/*
 * Wraps a native UIControl and turns its controller events into PlayerCallback2 calls. init
 * creates the UIControl and a PlayerListener and registers the listener. open then creates the
 * native session with the stored render and decode modes, sets the data source and starts
 * asynchronous preparation. start, seekTo, reset and release act on that same UIControl.
 * PlayerListener reads the enclosing callback field at each event, so setCallback works before or
 * after open. The uiListener given to create_ex ignores every lifecycle event.
 */
package media.player;

import android.view.SurfaceHolder;

import com.interf.ControlInterf;
import com.interf.MediaUIlisten;
import com.seldavel.UIControl;
import com.utils.base.UrlAttr;

import java.lang.ref.WeakReference;

public class VideoPlayer {



    /**
     * Null before init and after release. open uses it without a check, so init must come first;
     * start, seekTo and reset skip their call when it is null.
     */
    public UIControl player = null;

    public PlayerListener listener = null;

    /**
     * Stored by init and read only by open, which passes both modes to create_ex, and by
     * getRenderMode.
     */
    public int decodeMode = 0;

    public int renderMode = 0;

    public PlayerCallback2 callback = null;

    public MediaUIlisten uiListener = new MediaUIlisten() {
        @Override
        public void MediaProcBeginProc(int result) {

        }

        @Override
        public void MediaProcEndProc(int result) {

        }

        @Override
        public void MediaCreateEndProc(int result) {

        }

        @Override
        public void MediaDoneEndProc(int result) {

        }

        @Override
        public void MediaPauseBeginProc(int result) {

        }

        @Override
        public void MediaPauseEndProc(int result) {

        }
    };

    /**
     * Non-static inner class, so it reaches the enclosing callback field directly. ownerRef
     * supplies the VideoPlayer handed to each callback; if the owner has been collected, get()
     * returns null and that null is passed on.
     */
    public class PlayerListener implements ControlInterf {
        public WeakReference<UIControl> playerRef = null;
        public WeakReference<VideoPlayer> ownerRef = null;

        public PlayerListener(VideoPlayer owner, UIControl player) {
            ownerRef = new WeakReference<VideoPlayer>(owner);

            playerRef = new WeakReference<UIControl>(player);
        }

        @Override
        public void onCtrlPlayerOpen(SurfaceHolder holder) {

        }

        @Override
        public void onCtrlPrepared() {
            // The UIControl from playerRef is dereferenced without a check, so it must still be
            // reachable when preparation finishes; width and height are read at that moment.
            UIControl player = playerRef.get();
            if (callback != null) {
                callback.onPrepared(ownerRef.get(), player.getVideoWidth(), player.getVideoHeight());
            }
        }

        @Override
        public void onCtrlBufferingUpdate(int percent) {

        }

        /**
         * 是否可以start播放
         */
        @Override
        public boolean onCtrlIsCanStart() {
            // With no callback set, starting is allowed by default.
            if (callback != null) {
                return callback.canStart();
            }
            return true;
        }

        @Override
        public void onCtrlCompletion() {
            if (callback != null) {
                callback.onCompletion(ownerRef.get());
            }

        }

        @Override
        public boolean onCtrlError(int frameworkErr, int implErr) {
            if (callback != null) {
                callback.onError(ownerRef.get(), frameworkErr, implErr);
            }
            return true;
        }

        @Override
        public boolean onCtrlInfo(int what, int extra) {
            switch (what) {
                case 3:  // first frame rendered
                    if (callback != null) {
                        callback.onRenderStart(ownerRef.get());
                    }
                    break;

                // Code 19 forwards extra as the buffering percentage.
                case 19:

                    if (callback != null) {
                        callback.onBufferingUpdate(ownerRef.get(), extra);
                    }

                    break;

                // Code 20 forwards extra as the rotation type.
                case 20:
                {
                    if (callback != null) {
                        callback.onVideoRotation(ownerRef.get(), extra);
                    }
                    break;
                }

            }

            // Other codes are ignored, and true is returned for every code whether or not a
            // callback is set.
            return true;
        }

        @Override
        public void onCtrlSeekComplete() {
            if (callback != null) {
                callback.onSeekComplete();
            }

        }

        @Override
        public void onCtrlVideoSizeChanged(int width, int height) {
            UIControl player = playerRef.get();
            if (callback != null) {
                callback.onVideoSizeChanged(ownerRef.get(), width, height);
            }
        }

        @Override
        public void onCtrlSubtileInfo(int type, int lang, int txtat, int txtlen) {
        }

        @Override
        public void onCtrlEditInfo(int key, int value1, long value2, long value3) {

        }
    }

    public int getRenderMode() {
        return this.renderMode;
    }

    public int init(int rendermode, int decodermode) {
        this.renderMode = rendermode;
        this.decodeMode = decodermode;

        this.player = new UIControl();
        if (player == null) {
            return -1;
        }

        // The listener is registered before open, so events raised from create_ex onward can reach
        // callback.
        this.listener = new PlayerListener(this, player);
        if (this.listener != null) {
            player.set_listen(this.listener);
        } else {
            return -1;
        }
        return 0;

    }

    public int release() {

        // Releases the native player and drops both the UIControl and the listener; a second call
        // only sets the fields to null again.
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
        this.player = null;

        this.listener = null;

        return 0;
    }

    public int reset() {
        if (player != null) {
            // Unlike release, this keeps both the UIControl and the listener.
            this.player.reset();
        }
        return 0;
    }

    public void open(UrlAttr videoAttr) {

        int ret;
        // A non-zero result ends open silently: no data source is set, prepareAsync is not called,
        // and onPrepared never arrives.
        ret = this.player.create_ex(uiListener, this.renderMode, this.decodeMode);
        if (ret != 0) return;

        {
            this.player.setDataSource(videoAttr.getUrl(), videoAttr.getAttr(), videoAttr.getStartTime());
        }
        // The result arrives later through PlayerListener.onCtrlPrepared, which passes the video
        // size to callback.onPrepared.
        this.player.prepareAsync();

        return;
    }

    public void start() {
        if (this.player != null) {
            this.player.start();
        }

        return;
    }

    public void seekTo(int pos) {

        if (this.player != null) {
            this.player.seekTo(pos);
        }

        return;
    }

    public void setCallback(PlayerCallback2 callback) {
        this.callback = callback;
    }

}
