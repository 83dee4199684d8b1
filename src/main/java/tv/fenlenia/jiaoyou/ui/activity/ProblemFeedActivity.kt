/*
 * Runs a feedback screen where the user writes a description, gives a contact and may attach one
 * picked image, then sends it all as a gRPC feedback request. Text watchers on both fields call
 * updateSubmitButton, so the submit button is enabled and styled only while the inputs qualify. On
 * submit, the image (if any) is uploaded first through ObsUtils, and the returned URL is passed to
 * submitFeedback. The imageUrl field is shared state: handleImagePickResult sets it, and both the
 * submit path and exitOrRun read it. Back presses ask for confirmation only when something was
 * entered or picked.
 */
package tv.fenlenia.jiaoyou.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.drawee.view.SimpleDraweeView
import com.altaza.views.TopBarView
import app.core.base.BaseActivity
import app.media.base.picker.ImagePicker
import app.context.AppContextHolder
import tv.fenlenia.jiaoyou.R.id as ResourceIds
import app.dialog.DialogClickListener
import app.dialog.MessageDialog
import app.env.AppEnv
import app.image.ImageLoader
import app.media.save.LogStub
import app.media.save.StringUtil
import app.media.save.ToastUtils
import app.obs.ObsUtils
import app.obs.UploadError2
import app.obs.callback.UploadCallback
import app.obs.model.UploadResponse
import app.media.statusbar.StatusBarUtils
import app.ui.notice.NoticeBaseActivity
import grpc.client.GrpcException
import app.rpc.client.callback.ResponseCallback
import upload.FeedbackRequest
import upload.FeedbackResponse
import upload.UploadGrpc
import tv.fenlenia.jiaoyou.R
import java.io.File

@Route(path = "/app/ProblemFeedActivity")
class ProblemFeedActivity : BaseActivity() {
    /**
     * Local file path of the picked image, or null until a pick succeeds. It is passed to the
     * upload on submit, and a non-null value counts as unsaved input in exitOrRun.
     */
    private var imageUrl: String? = null
    companion object  {
        private val TAG = "ProblemFeedActivity"
        /**
         * Request code sent with the picker navigation in openImagePicker.
         */
        private const val REQUEST_CODE_IMAGE = 106
    }

    /**
     * The immersive top-bar orientation config goes with the status bar setup done in onCreate.
     */
    override fun getOrientationConfig(): NoticeBaseActivity.OrientationConfig {
        return NoticeBaseActivity.OrientationConfig.TOP_BAR_IMMERSE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(window, true)
        setContentView(R.layout.activity_problem_feed)
        initViews()
    }

    private fun initViews() {
        findViewById<TopBarView>(ResourceIds.top_bar_view).apply {
            setTitle("问题反馈")
            setVisibility(View.VISIBLE)
            setBackClickListener { onBackClicked(it) }
        }

        // Runs before the watchers are attached, so the button starts disabled and greyed while
        // both fields are still empty.
        updateSubmitButton()

        findViewById<EditText>(ResourceIds.edit_content).apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // Shows the current length against 300, for example 12 typed characters give
                    // "12/300". The counter only displays the length and does not cut the text.
                    this@ProblemFeedActivity.findViewById<TextView>(ResourceIds.tv_word_count).text = "${s?.length}/300"
                    updateSubmitButton()
                }
            })
        }
        findViewById<EditText>(ResourceIds.edit_contact_way).apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                // The contact field has no counter, so its watcher only re-checks the submit
                // button.
                override fun afterTextChanged(s: Editable?) {
                    updateSubmitButton()
                }
            })
        }

        findViewById<TextView>(ResourceIds.tv_submit).setOnClickListener { onSubmitClicked(it) }

        findViewById<SimpleDraweeView>(ResourceIds.iv_picture).setOnClickListener {
            onPickImageClicked(it)
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onSubmitClicked(view: View) {
        // These checks repeat the button rule as toasts, in case the click arrives while a field
        // is empty; each check returns before anything is sent.
        if (findViewById<EditText>(ResourceIds.edit_content).text.isEmpty()) {
            ToastUtils.showShortToast(this, "请输入反馈内容")
            return
        }
        if (findViewById<EditText>(ResourceIds.edit_contact_way).text.isEmpty()) {
            ToastUtils.showShortToast(this, "请输入联系方式")
            return
        }
        // The button is disabled before the asynchronous upload and request so repeated taps
        // cannot start a second submission. Every failure callback below turns it back on.
        setSubmitButtonEnabled(false)
        uploadImageThenSubmit(
            findViewById<EditText>(ResourceIds.edit_content).text.toString(),
            findViewById<EditText>(ResourceIds.edit_contact_way).text.toString(),
            imageUrl
        )
    }

    private fun onPickImageClicked(view: View) {
        openImagePicker()
    }


    private fun updateSubmitButton() {
        // Content only needs one character, but contact must contain a non-whitespace character.
        // For example, a contact of "  " keeps the button disabled.
        val canSubmit = findViewById<EditText>(ResourceIds.edit_content).text.isNotEmpty() && findViewById<EditText>(
            ResourceIds.edit_contact_way
        ).text.isNotBlank()
        setSubmitButtonEnabled(canSubmit)
        // Both branches set the same white text colour; only the background drawable differs
        // between the enabled and disabled look.
        if(canSubmit) {
            findViewById<TextView>(ResourceIds.tv_submit).background =
                ContextCompat.getDrawable(this, R.drawable.shape_rectangle_enable)
            findViewById<TextView>(ResourceIds.tv_submit).setTextColor(
                resources.getColor(
                    R.color.color_white_ffffff
                )
            )
        }else {
            findViewById<TextView>(ResourceIds.tv_submit).background =
                ContextCompat.getDrawable(this, R.drawable.shape_rectangle_not_enable)
            findViewById<TextView>(ResourceIds.tv_submit).setTextColor(
                resources.getColor(
                    R.color.color_white_ffffff
                )
            )
        }
    }

    private fun setSubmitButtonEnabled(enabled: Boolean) {
        // The safe call lets this run even if findViewById returns null for the view.
        findViewById<TextView>(ResourceIds.tv_submit)?.isEnabled = enabled
    }

    private fun openImagePicker() {
        // If permission is denied nothing happens. If it is granted, the picker route opens for a
        // single image, and the chosen paths come back through onActivityResult.
        ImagePicker().pick(this, object : ImagePicker.ImagePickerListener() {
            override fun onDenied() {
            }

            override fun onGranted() {
                ARouter.getInstance().build("/im/pick_image_activity")
                    .withInt("max_checked_num", 1)
                    .withBoolean("for_result", true)
                    .navigation(this@ProblemFeedActivity, REQUEST_CODE_IMAGE)
            }

        })
    }

    private fun handleImagePickResult(resultCode: Int, data: Intent?) {
        // A cancelled pick returns here and keeps any earlier image.
        if (resultCode != Activity.RESULT_OK)
            return
        if (AppEnv.initialized) {
            LogStub.logWarning(TAG,"REQUEST_CODE_IMAGE:imageUrls:"+data?.getStringArrayListExtra("imageUrls"))
        }

        // A missing extra ends the handling. An empty list leaves imageUrl unchanged, and only the
        // first entry is ever used.
        val imageUrls = data?.getStringArrayListExtra("imageUrls") ?: return
        if (imageUrls.isNotEmpty()) {
            imageUrl = imageUrls[0]
            // The preview loads when the path is non-empty; the local path is turned into a file
            // Uri string for the image loader.
            if (imageUrl?.isEmpty() != true) {
                ImageLoader.getInstance().loadImage(
                    findViewById<SimpleDraweeView>(ResourceIds.iv_picture),
                    Uri.fromFile(File(imageUrl)).toString(),
                    "other"
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // Every result is passed on; handleImagePickResult acts only on RESULT_OK with an
            // "imageUrls" extra.
            handleImagePickResult(resultCode, data)
    }


    private fun uploadImageThenSubmit(content: String, contact: String, url: String?) {
        // With no picked image the upload is skipped and feedback is sent with a null image URL.
        if (url.isNullOrEmpty()) {
            submitFeedback(content, contact, null)
            return
        }
        ObsUtils.uploadImImage(url, object : UploadCallback<UploadResponse>() {
            override fun onFailure(
                result: UploadError2?,
                errno: Int,
                errMsg: String?,
                response: UploadResponse?
            ) {
                // Upload failure re-enables submit and shows errMsg, or the generic retry string
                // when errMsg is empty; no feedback is sent.
                setSubmitButtonEnabled(true)
                if (AppEnv.initialized) {
                    LogStub.logWarning(TAG, "上传失败:onFailure:errno:$errno:errMsg:$errMsg")
                }
                ToastUtils.showGlobalToast(
                    if (TextUtils.isEmpty(errMsg)) StringUtil.getString(R.string.request_failure_retry) else errMsg
                )
            }

            override fun onSuccess(response: UploadResponse) {
                val url = response.url
                if (AppEnv.initialized) {
                    LogStub.logWarning(TAG, "上传头像成功:onFailure:url:$url")
                }
                // The upload is treated as failed only when both url and the first entry of urls
                // are empty.
                if (TextUtils.isEmpty(url) && response.urls.firstOrNull().isNullOrEmpty()) {
                    setSubmitButtonEnabled(true)
                    ToastUtils.showGlobalToast(StringUtil.getString(R.string.request_failure_retry))
                    return
                }
                // The first entry of urls is preferred, with url as the fallback. For example,
                // urls=["b"] and url="a" give "b", while urls=[] and url="a" give "a".
                var imageUrl: String? = if (response.urls.isNotEmpty()) {
                    response.urls[0]
                } else {
                    ""
                }
                imageUrl = if (TextUtils.isEmpty(imageUrl)) response.url else imageUrl
                submitFeedback(content,contact,imageUrl)
            }
        })
    }

    private fun submitFeedback(content: String, contact: String, imageUrl: String?) {
        // A new stub is built on the shared channel for each submission, and a null image URL is
        // sent as an empty string.
        UploadGrpc.newStub(AppContextHolder.getChannel()).feedback(
            FeedbackRequest.newBuilder().setDesc(content).setImageUrl(imageUrl?:"").setContact(contact)
                .build(),
            object : ResponseCallback<FeedbackResponse>() {
                override fun onFailure(
                    error: GrpcException,
                    errno: Int,
                    errMsg: String?,
                    response: FeedbackResponse?
                ) {
                    if (AppEnv.initialized) {
                        LogStub.logWarning(TAG,"commitProblemFeed:onFailure:errno:$errno:errMsg:$errMsg "+error)
                    }
                    // Request failure only logs and re-enables the button, so the user stays on
                    // the screen with the input kept and no message.
                    setSubmitButtonEnabled(true)
                }

                override fun onSuccess(response: FeedbackResponse) {
                    // On success a toast is shown and the screen closes, so the inputs are not
                    // kept.
                    setSubmitButtonEnabled(true)
                    ToastUtils.showShortToast(this@ProblemFeedActivity, "已收到您的反馈")
                    finish()
                }
            })
    }


    override fun onBackPressed() {
        // System back and the top bar back both come here, and the discard dialog appears only
        // when exitOrRun finds input.
        exitOrRun {
            showDiscardDialog()
        }
    }

    private fun showDiscardDialog() {
        MessageDialog(this).apply {
            setTitle("")
            setMessage("确认未提交就退出？")
            // Confirm closes the screen; cancel only dismisses the dialog and keeps the input.
            setListener(object : DialogClickListener {
                override fun onConfirm(dialog: Dialog) {
                    finish()
                }
                override fun onCancel(dialog: Dialog) {}
            })
            show()
        }
    }

    // Finishes right away when nothing was entered or picked, otherwise runs the action.
    private fun exitOrRun(action: () -> Unit) {
        // Any character in either field, or any picked image, counts as input. A contact of only
        // spaces counts here even though it keeps the submit button disabled.
        val hasContent = findViewById<EditText>(ResourceIds.edit_content).text?.isNotEmpty() == true
                || findViewById<EditText>(ResourceIds.edit_contact_way).text?.isNotEmpty() == true
                || imageUrl != null

        if (hasContent)
            action.invoke()
        else
            finish()
    }
}
