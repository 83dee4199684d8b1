/*
 * Shows one chat image full screen and lets the user save it. onCreate reads the image addresses
 * and flags from the launching intent and finishes at once if the original address is empty.
 * Images from others load the original with the thumbnail as a low-resolution preview. Self-sent
 * images load from a remote address through loadOriginalImage, or otherwise from a local path. A
 * long press opens a save dialog whose confirm path ends in saveImage, which copies a local file
 * or writes a decoded bitmap into the album; a single tap closes the screen, and the event bus
 * registration made in onCreate is undone in onDestroy.
 */
package com.altaza.picturecreate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.altaza.imchat.photodraweeview.PhotoDraweeView;
import com.altaza.network.service.warning.WarningReportService;
import com.altaza.utils.MediaStoreCompat;

import app.chat.repo.LayoutIds;
import app.chat.repo.ResourceIds;
import app.chat.repo.StringRes;
import app.chat.repo.StyleIds;
import app.common.executor.AsyncExecutor;
import app.core.base.BaseActivity;
import app.media.base.picker.ImagePicker;
import app.dialog.PromptDialog;
import app.core.shared.EventBusHolder;
import app.core.gift.dialog.StepSensor;
import app.media.save.HashUtils2;
import app.media.save.LogStub;
import app.media.save.StringUtil;
import app.media.save.TaskDispatcher;
import app.media.save.ToastUtils;
import app.analytics.Analytics;

import java.io.File;

public class ImChatPhotoView extends BaseActivity {

    /**
     * Zoomable image view; it is assigned in initViews, which must run before any controller is
     * built because every load path reads its current controller.
     */
    private PhotoDraweeView photoView;
    private ProgressBar progressBar;

    /**
     * Addresses and message id taken from the intent; originalUrl is non-empty once onCreate gets
     * past its guard, and saveImage derives the saved file name from it.
     */
    private String thumbUrl, originalUrl, msgServerId;
    /**
     * True when the current user sent the image; it hides the spinner and changes both how the
     * image is loaded and how it is saved.
     */
    private boolean selfSent = false;
    /**
     * Chooses which warning report a failed remote load of another user's image goes to; it
     * defaults to true when the extra is absent.
     */
    private boolean imChat = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityPhotoView);

        final Intent intent = getIntent();

        // TextUtils.isEmpty also covers a null extra, so later calls on originalUrl such as
        // Uri.parse and startsWith never see null.
        if (intent == null || !intent.hasExtra("originalUrl") || TextUtils.isEmpty(intent.getStringExtra("originalUrl"))) {
            finish();
            return;
        }

        // The registration is guarded so a repeated onCreate registers the object only once;
        // onDestroy removes it with the matching check.
        if (!EventBusHolder.getInstance().getEventBus().isRegistered(this)) {
            EventBusHolder.getInstance().getEventBus().register(this);
        }

        thumbUrl = intent.getStringExtra("thumbUrl");
        originalUrl = intent.getStringExtra("originalUrl");
        selfSent = intent.getBooleanExtra("isSelf", false);
        imChat = intent.getBooleanExtra("isIM", true);

        msgServerId = intent.getStringExtra("msgSvrId");

        initViews();

        // Has an effect only for images from others, because showProgressBar skips self-sent
        // images.
        showProgressBar();

        LogStub.d("zs", "ActivityPhotoReview-----thumbUrl==" + thumbUrl + "    originalUrl===" + originalUrl);

        // Images from others are expected to have a remote original and a thumbnail address.
        if (!selfSent) {
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(originalUrl))
                    .setProgressiveRenderingEnabled(true)
                    .setLocalThumbnailPreviewsEnabled(true)
                    .build();
            // Fresco shows this thumbnail request until the full-size image is ready.
            ImageRequest lowResRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(thumbUrl))
                    .setProgressiveRenderingEnabled(true)
                    .setLocalThumbnailPreviewsEnabled(true)
                    .build();

            // Passing the old controller lets the view reuse it, and tap-to-retry lets a failed
            // load be tapped to try again.
            DraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest)
                    .setLowResImageRequest(lowResRequest)
                    .setOldController(photoView.getController())
                    .setTapToRetryEnabled(true)
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {

                        @Override
                        public void onIntermediateImageSet(String requestId, ImageInfo imageInfo) {

                        }

                        @Override
                        public void onFinalImageSet(String requestId, ImageInfo imageInfo, Animatable animatable) {
                            // The spinner is hidden before the null check so that it also goes
                            // away when no image info arrives.
                            hideProgressBar();
                            if (imageInfo == null) {
                                return;
                            }

                            // Gives the view the decoded width and height so it can fit and zoom
                            // the image.
                            photoView.update(imageInfo.getWidth(), imageInfo.getHeight());
                        }

                        @Override
                        public void onFailure(String requestId, Throwable throwable) {
                            hideProgressBar();

                            // The value logged after the url label is Fresco's request id, not the
                            // address itself.
                            Analytics.getInstance().log("fresco sixin originalimage Loadfailed url=" + requestId);
                            if (throwable != null) {
                                Analytics.getInstance().log("fresco sixin originalimage Loadfailed error=" + throwable.toString());
                            }

                            // Failures are sent to the warning service only when there is a
                            // throwable, and imChat decides which of the two report calls receives
                            // it.
                            if (throwable != null) {
                                if (imChat) {
                                    WarningReportService.Companion.reportImImageError(requestId, 0, throwable.getMessage());
                                } else {
                                    WarningReportService.Companion.reportImageError(requestId, 0, throwable.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onRelease(String requestId) {

                        }

                        @Override
                        public void onSubmit(String requestId, Object callerContext) {


                        }

                        @Override
                        public void onIntermediateImageFailed(String requestId, Throwable throwable) {
                            // A failed thumbnail also hides the spinner, even though the original
                            // may still arrive later.
                            hideProgressBar();
                        }

                    })
                    .build();
            photoView.setController(controller);

        } else {

            if (originalUrl.startsWith("http://") || originalUrl.startsWith("https://") || originalUrl.startsWith("ftp://")) {
                loadOriginalImage();
            } else {
                // The spinner was never shown for a self-sent image, so this only makes sure it
                // stays hidden.
                hideProgressBar();
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + originalUrl))
                        .setProgressiveRenderingEnabled(true)
                        .setLocalThumbnailPreviewsEnabled(true)
                        .build();

                // A local file has no thumbnail, so this controller has no low-resolution request.
                DraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest)
                        .setOldController(photoView.getController())
                        .setTapToRetryEnabled(true)
                        .setControllerListener(new BaseControllerListener<ImageInfo>() {

                            @Override
                            public void onIntermediateImageSet(String requestId, ImageInfo imageInfo) {

                            }

                            @Override
                            public void onFinalImageSet(String requestId, ImageInfo imageInfo, Animatable animatable) {
                                hideProgressBar();
                                if (imageInfo == null) {
                                    return;
                                }

                                photoView.update(imageInfo.getWidth(), imageInfo.getHeight());
                            }

                            @Override
                            public void onFailure(String requestId, Throwable throwable) {
                                hideProgressBar();
                                // Unlike the remote paths, a failed local load tells the user with
                                // a toast but sends no warning report.
                                ToastUtils.show(getApplicationContext(), StringUtil.getString(StringRes.imageLoadFailed));

                                Analytics.getInstance().log("fresco sixin local originalimage Loadfailed url=" + requestId);
                                if (throwable != null) {
                                    Analytics.getInstance().log("fresco sixin local originalimage Loadfailed error=" + throwable.toString());
                                }

                            }

                            @Override
                            public void onRelease(String requestId) {

                            }

                            @Override
                            public void onSubmit(String requestId, Object callerContext) {


                            }

                            @Override
                            public void onIntermediateImageFailed(String requestId, Throwable throwable) {
                                hideProgressBar();
                            }

                        })
                        .build();
                photoView.setController(controller);
            }



        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBusHolder.getInstance().getEventBus().isRegistered(this)) {
            EventBusHolder.getInstance().getEventBus().unregister(this);
        }
    }

    private void initViews() {
        photoView = findViewById(ResourceIds.photoView);
        progressBar = findViewById(ResourceIds.progressBar);

        // Returning true consumes the long press so it does not also count as a tap.
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showSaveDialog();
                return true;
            }
        });

        // A single tap anywhere on the image closes the viewer.
        photoView.setOnViewTapListener(new StepSensor() {
            @Override
            public void onViewTap(View view, float x, float y) {
                finish();
            }
        });
    }


    /**
     * 显示保存弹框
     */
    private void showSaveDialog() {
        // The dialog closes when the user touches outside it; only the confirm button leads to a
        // save.
        final PromptDialog delChatLogDialog = new PromptDialog(this, StyleIds.styleFirst, LayoutIds.dialogSaveImage);
        delChatLogDialog.setCanceledOnTouchOutside(true);
        delChatLogDialog.show();
        delChatLogDialog.setListener(new PromptDialog.PromptDialogListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                // On Android 10 and later the image is saved straight away. Earlier versions first
                // go through ImagePicker.pick and save only when it reports success; onFail does
                // nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    //Android10+用MediaStore方式保存图片
                    saveImage();
                } else {
                    final ImagePicker picker = new ImagePicker();
                    picker.pick(ImChatPhotoView.this, new ImagePicker.ImagePickerListener() {
                        @Override
                        public void onFail() {

                        }

                        @Override
                        public void onSuccess() {
                            saveImage();
                        }
                    });
                }
            }

            @Override
            public void onDismiss(Object obj) {

            }
        });
    }

    /**
     * Starts work through TaskDispatcher, so the MediaStore writes or the image fetch begin away
     * from the caller.
     */
    private void saveImage() {
        TaskDispatcher.execute(new Runnable() {
            @Override
            public void run() {

                // The name depends only on the address, so saving the same image twice produces
                // the same file name, such as "capture_" plus the hash of originalUrl plus ".jpg".
                final String fileName = "capture_" + HashUtils2.hash(originalUrl) + ".jpg";

                // A self-sent image with a local path is copied from it. If the file no longer
                // exists, the method returns quietly with no toast.
                if (selfSent && !(originalUrl.startsWith("http://") || originalUrl.startsWith("https://") || originalUrl.startsWith("ftp://"))) {
                    File localFile = new File(originalUrl);

                    if (!localFile.exists()) {
                        return;
                    }

                    // Copies the existing file into the album under the derived name without
                    // decoding it.
                    MediaStoreCompat.Companion.saveFile(localFile.getAbsolutePath(), MediaStoreCompat.DIR_TYPE.ALBUM, fileName);

                    ToastUtils.show(ImChatPhotoView.this, StringUtil.getString(StringRes.imageSaved));
                } else {
                    // Remote images, from others or self-sent, are fetched and decoded through
                    // Fresco's pipeline, with no thumbnail preview.
                    ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(originalUrl))
                            .setProgressiveRenderingEnabled(true)
                            .build();

                    DataSource dataSource = Fresco.getImagePipeline()
                            .fetchDecodedImage(imageRequest, getApplicationContext());
                    // CallerThreadExecutor runs the callbacks on whichever thread delivers the
                    // result, so slow work has to be handed off, as the save below is.
                    dataSource.subscribe(new BaseBitmapDataSubscriber() {
                        @Override
                        public void onNewResultImpl(Bitmap bitmap) {
                            if (bitmap != null) {
                                // Fresco guarantees the delivered bitmap only for the length of
                                // this callback, so the background save works on the bitmap that
                                // createBitmap returns, which it recycles after writing.
                                final Bitmap copy = Bitmap.createBitmap(bitmap);
                                if (copy != null && !copy.isRecycled()) {
                                    TaskDispatcher.executeWithCallback(new TaskDispatcher.TaskCallback<Object>() {
                                        @Override
                                        public Object doInBackground() {

                                            // Writes a JPEG at quality 50 into the album under the
                                            // name derived from the address.
                                            MediaStoreCompat.Companion.saveBitmap(MediaStoreCompat.DIR_TYPE.ALBUM, fileName, copy, Bitmap.CompressFormat.JPEG, 50, true);
                                            copy.recycle();

                                            return super.doInBackground();
                                        }

                                        @Override
                                        public void onResult(Object o) {
                                            super.onResult(o);
                                            // The saved toast shows from onResult, after
                                            // doInBackground has written the file.
                                            ToastUtils.show(ImChatPhotoView.this, StringUtil.getString(StringRes.imageSaved));
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void onFailureImpl(DataSource failedDataSource) {
                            // The failure toast is posted through AsyncExecutor rather than shown
                            // from the thread delivering the result. A null bitmap, by contrast,
                            // produces no toast at all.
                            AsyncExecutor.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(ImChatPhotoView.this, StringUtil.getString(StringRes.imageSaveFailed));

                                }
                            });
                        }
                    }, CallerThreadExecutor.getInstance());
                }
            }
        });
    }

    /**
     * 加载原图
     */
    private void loadOriginalImage() {

        // Redundant after the guard in onCreate, but it keeps Uri.parse away from an empty address
        // if the method is called from elsewhere.
        if (TextUtils.isEmpty(originalUrl)) {
            return;
        }

        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(originalUrl))
                .setProgressiveRenderingEnabled(true)
                .setLocalThumbnailPreviewsEnabled(true)
                .build();


        DraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest)
                .setOldController(photoView.getController())
                .setTapToRetryEnabled(true)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {

                    @Override
                    public void onIntermediateImageSet(String requestId, ImageInfo imageInfo) {

                    }

                    @Override
                    public void onFinalImageSet(String requestId, ImageInfo imageInfo, Animatable animatable) {
                        hideProgressBar();
                        if (imageInfo == null) {
                            return;
                        }

                        photoView.update(imageInfo.getWidth(), imageInfo.getHeight());
                    }

                    @Override
                    public void onFailure(String requestId, Throwable throwable) {
                        hideProgressBar();

                        Analytics.getInstance().log("fresco sixin originalimage Loadfailed url=" + requestId);
                        if (throwable != null) {
                            Analytics.getInstance().log("fresco sixin originalimage Loadfailed error=" + throwable.toString());
                        }
                    }

                    @Override
                    public void onRelease(String requestId) {

                    }

                    @Override
                    public void onSubmit(String requestId, Object callerContext) {


                    }

                    @Override
                    public void onIntermediateImageFailed(String requestId, Throwable throwable) {
                        hideProgressBar();
                    }

                })
                .build();
        photoView.setController(controller);
    }

    /**
     * Self-sent images never show the spinner; the null check covers a layout without the progress
     * bar.
     */
    private void showProgressBar() {
        if (progressBar != null && !selfSent) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from every final, failed and intermediate-failed callback, so it has to tolerate
     * being called when the bar is already hidden.
     */
    private void hideProgressBar() {

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

}
