/*
 * Holds at most one render item, chosen by the item type in a RenderItemInfo, and forwards
 * surface, size, mute and start/stop calls to it. setRenderInfo keeps the current item while the
 * type stays the same. Otherwise it stops, destroys and replaces the item, and attaches the stored
 * surface when one is already present. The surface and its size are stored whether or not an item
 * exists, so output gets attached whichever of onSurfaceAvailable and setRenderInfo comes first.
 * The video size is cached here and reset to 0x0 when the uid or the item changes.
 */
package render.effect;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.Log;

import com.abc.videorenderlib.video_render.RenderItemInfo;

import app.live.media.effect.face.FaceTrackHost;

import java.lang.ref.WeakReference;

public class VideoRenderItemContainer implements RenderContainer {
    public RenderControl renderItem;
    public RenderItemInfo renderItemInfo;
    public boolean enableAudioVolumeIndication = false;
    /**
     * Both references are weak, so getContext and activityRef.get() can return null once the
     * context or activity has been collected.
     */
    public WeakReference<Context> contextRef;
    public WeakReference<Activity> activityRef;
    public LiveInterface sizeListener;
    public SurfaceTexture surfaceTexture;
    public int width;
    public int height;
    public int videoWidth;
    public int videoHeight;

    public VideoRenderItemContainer(Context context) {
        this.contextRef = new WeakReference<Context>(context);
    }

    @Override
    public FaceTrackHost getRenderState() {
        return renderItem != null ? renderItem.getFaceTrackHost() : null;
    }

    @Override
    public void setMuted(boolean mute) {
        if (renderItem != null) {
            renderItem.setMuted(mute);
        }
    }

    @Override
    public void setRenderInfo(RenderItemInfo info) {
        Log.d("VideoRenderItemContaine", "setRenderInfo last=" + renderItemInfo + "  new=" + info);
        if (renderItemInfo != null && info != null && renderItemInfo.itemType == info.itemType && renderItem != null) {// 如果类型相同，那么什么也不用重新创建
            if (!TextUtils.equals(renderItemInfo.uid, info.uid)) {
                // item类型一样，id变了，那么需要重置Video宽高
                setVideoSize(0, 0);
            }
            // The existing item receives the new config in place, with no stop, destroy or surface
            // reattach.
            renderItem.setRenderConfig(info);
            renderItemInfo = info;
            return;
        }
        // On a type change the old item is stopped with flag 5 and destroyed, and the stored
        // surface is kept, so the new item can attach to it right away.
        if (renderItem != null) {
            renderItem.stop(5);
            renderItem.destroy();
            setVideoSize(0, 0);
            renderItem = null;
        }
        // Passing null therefore tears down the current item and leaves the container empty.
        if (info == null) {
            renderItemInfo = null;
            return;
        }
        switch (info.itemType) {
            // All three GL types share one renderer class.
            case LinkGL:
            case LocalGl:
            case LiveGL: {
                BeautyRenderer doBeautyRenderer = new BeautyRenderer();
                // activityRef is dereferenced without a null check, so setActivity must be called
                // before a GL type is chosen.
                doBeautyRenderer.attachActivity(activityRef.get());
                doBeautyRenderer.setListener(sizeListener);
                this.renderItem = doBeautyRenderer;
                if (this.surfaceTexture != null) {
                    doBeautyRenderer.setOutputSurface(this.surfaceTexture, width, height);
                }
                break;
            }
            case Player360: {
                Player360Item player360Item = new Player360Item();
                player360Item.setContext(getContext());
                player360Item.setListener(sizeListener);
                this.renderItem = player360Item;
                if (this.surfaceTexture != null) {
                    player360Item.setOutputSurface(this.surfaceTexture, width, height);
                }
                // Only this type receives the volume-indication flag, and it is read only when the
                // item is created.
                renderItem.setEnableAudioVolumeIndication(enableAudioVolumeIndication);
                break;
            }
            case PlayerLink: {
                PlayerLinkItem playerLinkItem = new PlayerLinkItem();
                playerLinkItem.setListener(sizeListener);
                this.renderItem = playerLinkItem;
                if (this.surfaceTexture != null) {
                    playerLinkItem.setOutputSurface(this.surfaceTexture, width, height);
                }
                break;
            }
            default:
                // 更加日志提示错误类型
                throw new TypeNotPresentException(info.itemType.toString(), null);
        }
        // In every case the config is applied after the output surface has been attached.
        renderItem.setRenderConfig(info);

        renderItemInfo = info;
    }

    @Override
    public void setSurfaceSize(int width, int height) {
        if (renderItem != null) {
            renderItem.onViewSizeChanged(width, height);
        }
        this.width = width;
        this.height = height;
    }

    @Override
    public void onSurfaceDestroyed(SurfaceTexture surface) {
        boolean releaseSurfaceTexture = false;
        if (renderItem != null) {
            // A true result means the item still uses this texture. Only false detaches the output
            // and releases the surface.
            boolean doRet = renderItem.onSurfaceTextureDestroyed(surface);
            releaseSurfaceTexture = !doRet;// 如果有人还使用这个SurfaceTexture，那么不能释放他
            if (releaseSurfaceTexture) {
                renderItem.setOutputSurface(null, width, height);
            }
        }
        if (releaseSurfaceTexture && surface != null) {
            surface.release();
        }
        // The reference is dropped even when no item exists, and in that case the surface is not
        // released here.
        surfaceTexture = null;
    }

    @Override
    public void onSurfaceAvailable(SurfaceTexture surface, int width, int height) {
        this.surfaceTexture = surface;
        this.width = width;
        this.height = height;
        if (renderItem != null) {
            renderItem.setOutputSurface(surface, width, height);
            if (sizeListener != null) {
                int videoWidth, videoHeight;

                videoWidth = getVideoWidth();
                videoHeight = getVideoHeight();

                // The listener is called only for a known size. After a reset to 0x0, nothing is
                // reported until setVideoSize stores positive values.
                if (videoWidth > 0 && videoHeight > 0) {
                    sizeListener.onSizeChanged(videoWidth, videoHeight);
                }
            }
        }
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    public Context getContext() {
        return contextRef != null ? contextRef.get() : null;
    }

    public RenderItemInfo getRenderInfo() {
        return renderItemInfo;
    }

    public void setActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public void setSizeListener(LiveInterface sizeListener) {
        this.sizeListener = sizeListener;
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    /** Forgets the video size, so the next item reports its own. */
    public void reset() {
        setVideoSize(0, 0);
    }

    public void stop(int flag) {
        if (renderItem != null) {
            renderItem.stop(flag);
        }
    }

    /**
     * The item stays referenced after destroy, and only setRenderInfo replaces or clears it.
     */
    public void destroyItem() {
        if (renderItem != null) {
            renderItem.destroy();
        }
    }

    @Override
    public void start(int flag) {
        if (renderItem != null) {
            renderItem.start(flag);
        }
    }

    @Override
    public String toString() {
        return "VideoRenderItemContainer{" +
                "mDoRenderItem=" + renderItem +
                ", mSurfaceTexture=" + surfaceTexture +
                ", mWidth=" + width +
                ", mHeight=" + height +
                ", mVideoWidth=" + videoWidth +
                ", mVideoHeight=" + videoHeight +
                ", mRenderItemInfo=" + renderItemInfo +
                ", mContext=" + contextRef +
                ", mEnableAudioVolumeIndication=" + enableAudioVolumeIndication + '}';
    }
}
