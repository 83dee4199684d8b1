/*
 * Collects a problem description, a contact string and at most one picked image, then sends them
 * to the feedback service over gRPC. Text watchers on both fields keep the submit button's enabled
 * state and look current, and a submit click checks the fields, disables the button and calls
 * uploadImageThenSubmit. That method uploads the image first when one was picked, then passes the
 * resulting URL to submitFeedback. The failure callbacks turn the button back on, and a successful
 * send closes the screen. imagePath is set by the picker result and read both by submit and by the
 * back-press check that asks before discarding input.
 */
package com.evnerix.main.profile.help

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

import java.io.File

import lib.api.feedback.FeedbackServiceGrpc
import lib.api.feedback.ProblemFeedRequest
import lib.api.feedback.ProblemFeedResponse
import app.core.base.BaseActivity
import lib.common.config.DebugConfig
import com.common.dialog.ConfirmDialog
import lib.common.dialog.ConfirmDialogListener
import app.media.statusbar.StatusBarUtils
import lib.common.topbar.TopBarConfig
import app.common.util.LogUtils
import app.core.util.ResourceUtils
import app.media.save.ToastUtils
import app.image.ImageLoader
import base.net.ChannelProvider
import app.home.ViewIds
import base.rpc.client.RpcError
import app.net.rpc.callback.RpcCallback
import lib.upload.ImageUploader
import lib.upload.UploadError
import lib.upload.callback.UploadCallback
import lib.upload.result.UploadResult

import tv.fenlenia.jiaoyou.R

@Route(path = "/app/ProblemFeedActivity")
class ProblemFeedActivity : BaseActivity() {

    /**
     * Local file path of the first image returned by the picker; null until a pick with RESULT_OK
     * delivers a non-empty list.
     */
    private var imagePath: String? = null

    override fun getTopBarMode(): TopBarConfig.Mode {
        return TopBarConfig.Mode.TOP_BAR_IMMERSE
    }

    /**
     * Static forwarders that take the activity explicitly; the click lambdas in initViews and the
     * RPC and upload callbacks reach the private instance methods through them.
     */
    companion object {
        @JvmStatic
        private fun refreshSubmitState(activity: ProblemFeedActivity) {
            activity.updateSubmitState()
        }

        @JvmStatic
        private fun callSubmitFeedback(activity: ProblemFeedActivity, desc: String?, contact: String?, imageUrl: String?) {
            activity.submitFeedback(desc, contact, imageUrl)
        }

        @JvmStatic
        private fun callSetSubmitEnabled(activity: ProblemFeedActivity, enabled: Boolean) {
            activity.setSubmitEnabled(enabled)
        }

        @JvmStatic
        private fun onBackClick(activity: ProblemFeedActivity, v: View) {
            activity.onBackPressed()
        }

        /**
         * Content is checked before contact, so with both empty only the content toast shows. The
         * button is disabled before the upload starts, so repeated taps cannot start a second
         * request; only a failure callback or the success path turns it back on.
         */
        @JvmStatic
        private fun onSubmitClick(activity: ProblemFeedActivity, v: View) {
            if (activity.findViewById<EditText>(ViewIds.edit_content).text.isEmpty()) {
                ToastUtils.show(activity, "请输入反馈内容")
                return
            }
            if (activity.findViewById<EditText>(ViewIds.edit_contact_way).text.isEmpty()) {
                ToastUtils.show(activity, "请输入联系方式")
                return
            }

            activity.setSubmitEnabled(false)
            activity.uploadImageThenSubmit(
                activity.findViewById<EditText>(ViewIds.edit_content).text.toString(),
                activity.findViewById<EditText>(ViewIds.edit_contact_way).text.toString(),
                activity.imagePath
            )
        }

        @JvmStatic
        private fun onPickImageClick(activity: ProblemFeedActivity, v: View) {
            activity.openImagePicker()
        }
    }

    /**
     * The content field only needs one character, but the contact field must hold a non-whitespace
     * character, so a contact of "  " keeps the button disabled.
     */
    private fun updateSubmitState() {
        val enabled = findViewById<EditText>(ViewIds.edit_content).text.isNotEmpty() &&
            findViewById<EditText>(ViewIds.edit_contact_way).text.isNotBlank()
        setSubmitEnabled(enabled)

        if (enabled) {
            findViewById<TextView>(ViewIds.tv_submit).background = ContextCompat.getDrawable(this, R.drawable.shape_rectangle_enable)
            findViewById<TextView>(ViewIds.tv_submit).setTextColor(resources.getColor(R.color.color_white_ffffff))
        } else {
            findViewById<TextView>(ViewIds.tv_submit).background = ContextCompat.getDrawable(this, R.drawable.shape_rectangle_not_enable)
            findViewById<TextView>(ViewIds.tv_submit).setTextColor(resources.getColor(R.color.color_white_ffffff))
        }
    }

    /**
     * Sends asynchronously and returns at once; a null imageUrl goes out as an empty string,
     * because the builder is given imageUrl ?: "".
     */
    private fun submitFeedback(desc: String?, contact: String?, imageUrl: String?) {
        FeedbackServiceGrpc.newStub(ChannelProvider.getChannel()).commitProblemFeed(
            ProblemFeedRequest.newBuilder().setDesc(desc).setImageUrl(imageUrl ?: "").setContact(contact).build(),
            object : RpcCallback<ProblemFeedResponse>() {
                override fun onFailure(error: RpcError, errno: Int, errMsg: String?, data: ProblemFeedResponse?) {
                    if (DebugConfig.DEBUG) {
                        LogUtils.e("ProblemFeedActivity", "commitProblemFeed:onFailure:errno:$errno:errMsg:$errMsg $error")
                    }
                    // The button was disabled in onSubmitClick, so it is turned back on here to
                    // allow a retry.
                    callSetSubmitEnabled(this@ProblemFeedActivity, true)
                    ToastUtils.show(this@ProblemFeedActivity, ResourceUtils.getString(R.string.request_failure_retry))
                }

                override fun onSuccess(data: ProblemFeedResponse) {
                    callSetSubmitEnabled(this@ProblemFeedActivity, true)
                    ToastUtils.show(this@ProblemFeedActivity, "已收到您的反馈")
                    // Closing the screen after success means the button's re-enabled state is
                    // never seen.
                    this@ProblemFeedActivity.finish()
                }
            }
        )
    }

    /**
     * Confirming in the dialog finishes the activity, while cancelling leaves the screen open with
     * its input untouched.
     */
    private inner class ExitPromptAction {
        fun showExitDialog() {
            val dialog = ConfirmDialog(this@ProblemFeedActivity)
            dialog.setTitleText("")
            dialog.setMessageText("确认未提交就退出？")
            dialog.setListener(ExitConfirmListener())
            dialog.show()
        }

        private inner class ExitConfirmListener : ConfirmDialogListener {
            override fun onConfirm(dialog: Dialog) {
                finish()
            }

            override fun onCancel(dialog: Dialog) = Unit
        }
    }

    private fun initViews() {
        val topBarView = findViewById<TopBarView>(ViewIds.top_bar)
        topBarView.setTitle("问题反馈")
        topBarView.setVisibility(View.VISIBLE)
        topBarView.setBackClickListener { v -> onBackClick(this, v) }

        // Called once before any typing, so the button starts disabled and styled as such when
        // both fields load empty.
        updateSubmitState()

        findViewById<EditText>(ViewIds.edit_content).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The counter shows the current length over 300, for example 12 typed characters
                // give "12/300".
                findViewById<TextView>(ViewIds.tv_content_count).text = s?.length.toString() + "/300"
                refreshSubmitState(this@ProblemFeedActivity)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        findViewById<EditText>(ViewIds.edit_contact_way).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                refreshSubmitState(this@ProblemFeedActivity)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        findViewById<TextView>(ViewIds.tv_submit).setOnClickListener { v -> onSubmitClick(this, v) }
        findViewById<SimpleDraweeView>(ViewIds.iv_feed_image).setOnClickListener { v -> onPickImageClick(this, v) }
    }

    /**
     * The request code is not checked, so any result returned with RESULT_OK is handled as an
     * image pick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handleImagePickResult(resultCode, data)
    }

    /**
     * super is not called; the screen closes either through finish in checkUnsavedThen or through
     * the dialog's confirm.
     */
    override fun onBackPressed() {
        checkUnsavedThen { ExitPromptAction().showExitDialog() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarLightMode(window, true)
        // The layout must be set before initViews, because initViews looks up every view by id.
        setContentView(R.layout.activity_problem_feed)
        initViews()
    }

    /**
     * Only the first returned path is kept. A missing extra, or an empty list, returns early and
     * leaves any earlier imagePath in place.
     */
    private fun handleImagePickResult(resultCode: Int, data: Intent?) {
        if (resultCode != RESULT_OK) return
        if (DebugConfig.DEBUG) {
            LogUtils.e("ProblemFeedActivity", "REQUEST_CODE_IMAGE:imageUrls:" + data?.getStringArrayListExtra("imageUrls"))
        }
        val list = data?.getStringArrayListExtra("imageUrls") ?: return
        if (list.isNotEmpty()) {
            imagePath = list[0]
            // Evaluates to true for a non-empty path, which is then shown in the preview from a
            // file Uri; an empty path is stored but not displayed.
            if (imagePath?.isEmpty() != true) {
                ImageLoader.getInstance().loadImage(
                    findViewById<SimpleDraweeView>(ViewIds.iv_feed_image),
                    Uri.fromFile(File(imagePath)),
                    "other"
                )
            }
        }
    }

    // Runs the action when something was entered or picked, otherwise just closes the screen.
    private fun checkUnsavedThen(action: () -> Unit) {
        if ((findViewById<EditText>(ViewIds.edit_content).text != null && findViewById<EditText>(ViewIds.edit_content).text.isNotEmpty()) ||
            (findViewById<EditText>(ViewIds.edit_contact_way).text != null && findViewById<EditText>(ViewIds.edit_contact_way).text.isNotEmpty()) ||
            imagePath != null
        ) {
            action()
        } else {
            finish()
        }
    }

    /**
     * Requests a single selection, and the chosen path comes back through onActivityResult.
     */
    private fun openImagePicker() {
        ARouter.getInstance().build("/im/pick_image_activity")
            .withInt("max_checked_num", 1)
            .withBoolean("for_result", true)
            .navigation(this, 106)
    }

    /**
     * The safe call makes this a no-op if the submit view is not found.
     */
    private fun setSubmitEnabled(enabled: Boolean) {
        findViewById<TextView>(ViewIds.tv_submit)?.isEnabled = enabled
    }

    /**
     * Without a picked image, the upload is skipped and the feedback is sent with no image URL.
     */
    private fun uploadImageThenSubmit(desc: String?, contact: String?, imageUrl: String?) {
        if (imageUrl.isNullOrEmpty()) {
            submitFeedback(desc, contact, null)
            return
        }

        ImageUploader.upload(imageUrl, object : UploadCallback<UploadResult>() {
            override fun onFailure(error: UploadError?, errno: Int, errMsg: String?, data: UploadResult?) {
                callSetSubmitEnabled(this@ProblemFeedActivity, true)
                if (DebugConfig.DEBUG) {
                    LogUtils.e("ProblemFeedActivity", "上传失败:onFailure:errno:$errno:errMsg:$errMsg")
                }
                // Shows the uploader's own message when there is one, and otherwise the generic
                // retry string.
                ToastUtils.showGlobal(if (TextUtils.isEmpty(errMsg)) ResourceUtils.getString(R.string.request_failure_retry) else errMsg)
            }

            override fun onSuccess(response: UploadResult) {
                val orignalUrl = response.originalUrl()
                if (DebugConfig.DEBUG) {
                    LogUtils.e("ProblemFeedActivity", "上传头像成功:onFailure:url:$orignalUrl")
                }
                // With no address at all, the button is turned back on and the user told to retry.
                if (TextUtils.isEmpty(orignalUrl) && (response.urls().firstOrNull() as String?).isNullOrEmpty()) {
                    callSetSubmitEnabled(this@ProblemFeedActivity, true)
                    ToastUtils.showGlobal(ResourceUtils.getString(R.string.request_failure_retry))
                    return
                }

                // The first entry of urls() wins over originalUrl(): with urls() empty and
                // originalUrl "a", url is "" and finalUrl becomes "a"; with urls()[0] = "b",
                // finalUrl is "b".
                val url = if (response.urls().isNotEmpty()) {
                    response.urls()[0] as String?
                } else {
                    ""
                }

                val finalUrl = if (TextUtils.isEmpty(url)) response.originalUrl() else url
                callSubmitFeedback(this@ProblemFeedActivity, desc, contact, finalUrl)
            }
        })
    }
}
