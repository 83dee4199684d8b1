/*
 * Runs the settings screen. onCreate registers the activity on the app EventBus and onDestroy
 * unregisters it, so log upload events reach onEventMainThread only while the screen lives. Both
 * the initial state read from LogUploader.State and those events go through updateUploadButton.
 * The cache size is measured off the main thread when the screen opens, and measured again while
 * deleting when the user clears it, with results returning through runOnUiThread. Other rows open
 * pages by ARouter route or WebNavigator, start an update check, or confirm a logout through a
 * dialog.
 */
package com.evnerix.main.setting

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.account.login.LoginManager
import app.upgrade.ui.UpgradeController as UpdateChecker
import app.chat.model.UpgradeInfo2 as UpdateInfo
import app.main.web.WebUrls
import app.core.base.BaseActivity
import base.common.config.UrlConfig
import app.core.event.EventBusManager
import app.media.prefs.PrefsStore as PrefsUtils
import com.common.data.UserPrefs
import app.env.AppEnv
import com.common.dialog.CommonDialog
import app.media.statusbar.StatusBarUtils
import base.common.statusbar.ImmersionConfig
import app.user.UserSession
import app.media.save.FileUtils2
import app.media.save.KeyboardUtils
import app.core.util.ResourceUtils
import app.media.save.TaskDispatcher
import app.media.save.ToastUtils
import app.media.save.StoragePathUtil as VideoFileUtils
import com.common.utils.WebNavigator
import com.log.upload.LogUploader
import com.altaza.views.SwitchImageButton
import com.altaza.views.TopBarView
import java.io.File
import java.io.FileFilter
import java.io.FilenameFilter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.fenlenia.jiaoyou.R

/**
 * Settings screen; several rows are wired through public onClick...Listener(View?) methods with no
 * listener set in code here, and the rest through onClick.
 */
@Route(path = "/app/SettingActivity")
class SettingActivity : BaseActivity(), View.OnClickListener {

    override fun immersionMode(): ImmersionConfig.Mode = ImmersionConfig.Mode.TOP_BAR_IMMERSE

    /**
     * Views are nullable and assigned in initViews(). The logout and log rows are looked up as
     * optional, so a layout without them leaves these fields null, and every use goes through a
     * safe call.
     */
    private var topBarView: TopBarView? = null
    private var logoutView: TextView? = null
    private var uploadLogcatView: TextView? = null
    private var clearCacheView: TextView? = null
    private var cancelAccountView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setLightMode(window, true)
        // The check stops a second register call, which EventBus rejects for a subscriber already
        // registered.
        if (!EventBusManager.get().eventBus().isRegistered(this)) {
            EventBusManager.get().eventBus().register(this)
        }

        setContentView(R.layout.activity_setting)
        initViews()
    }

    /**
     * Unregisters before super so no event arrives during teardown. EventBus keeps a strong
     * reference to each registered subscriber, so skipping this would keep the activity reachable.
     */
    override fun onDestroy() {
        if (EventBusManager.get().eventBus().isRegistered(this)) {
            EventBusManager.get().eventBus().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Order matters: uploadLogcatView must be found before updateUploadButton(), and
     * clearCacheView before the measuring task starts.
     */
    private fun initViews() {
        topBarView = findViewById<TopBarView>(R.id.tb_top_bar).apply {
            setTitle(ResourceUtils.getString(R.string.setting_title))
            visibility = View.VISIBLE
        }
        // The nullable type with ?.apply means a missing view skips the listener instead of
        // throwing.
        logoutView = findViewById<TextView?>(R.id.tv_logout)?.apply {
            setOnClickListener(this@SettingActivity)
        }
        uploadLogcatView = findViewById<TextView?>(R.id.tv_upload_logcat)?.apply {
            setOnClickListener(this@SettingActivity)
        }
        // The feedback row shares onClick(), which tells the rows apart by id.
        findViewById<LinearLayout>(R.id.ll_problem_logout).setOnClickListener(this)
        clearCacheView = findViewById(R.id.tv_clear_cache)
        // 给cancelAccountView赋值
        cancelAccountView = findViewById(R.id.tv_setting_cancel_account)
        // Reads the uploader's shared state so a screen opened in the middle of an upload starts
        // out disabled.
        updateUploadButton(LogUploader.State.isUploading)
        // false only measures the cache size to fill the label; nothing is deleted.
        clearOrMeasureCache(false)

        // With invite codes off, the row and its divider are both hidden, so no stray divider is
        // left.
        if (!UserSession.isInviteCodeEnabled()) {
            findViewById<LinearLayout>(R.id.ll_bind_invite_code).visibility = View.GONE
            findViewById<View>(R.id.view_divider).visibility = View.GONE
        }

        if (AppEnv.DEBUG) {
            findViewById<LinearLayout>(R.id.ll_teenagers_mode).visibility = View.VISIBLE
            // The switch starts from the stored preference only in debug builds; in other builds
            // its row is hidden.
            findViewById<SwitchImageButton>(R.id.btn_jump_restrict).isChecked = UserPrefs.isJumpRestricted()
        } else {
            findViewById<LinearLayout>(R.id.ll_teenagers_mode).visibility = View.GONE
        }
        // The listener is set in every build, though outside debug builds its row is hidden.
        findViewById<SwitchImageButton>(R.id.btn_jump_restrict).setOnClickListener {
            // isChecked is read before toggle(), so checked stores 0 and unchecked stores 1, which
            // is the opposite of the state after the toggle.
            if (findViewById<SwitchImageButton>(R.id.btn_jump_restrict).isChecked) {
                PrefsUtils.putInt("key_jump_restrict", 0)
            } else {
                PrefsUtils.putInt("key_jump_restrict", 1)
            }
            findViewById<SwitchImageButton>(R.id.btn_jump_restrict).toggle()
        }
    }

    /**
     * true deletes the files and toasts the freed size; false only fills the size label.
     */
    private fun clearOrMeasureCache(clear: Boolean) {
        // File listing and deletion run off the main thread.
        TaskDispatcher.execute(CacheClearTask(clear, this))
    }

    /**
     * The button stays disabled while uploading, so no second upload can start here until an event
     * or the initial state reports false.
     */
    private fun updateUploadButton(uploading: Boolean) {
        uploadLogcatView?.apply { isEnabled = !uploading }
        uploadLogcatView?.text = if (uploading) "上传中..." else "点击上传"
        if (uploading) {
            // The disabled look is a plain white background with gray text; the enabled look is
            // the shape drawable with white text.
            uploadLogcatView?.background = ContextCompat.getDrawable(this, R.color.white)
            uploadLogcatView?.setTextColor(resources.getColor(R.color.color_gray_999999))
        } else {
            uploadLogcatView?.background = ContextCompat.getDrawable(this,
                R.drawable.shape_rectangle_enable
            )
            uploadLogcatView?.setTextColor(resources.getColor(R.color.color_white_ffffff))
        }
    }

    /**
     * A null view or an unknown id matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_logout -> {
                showLogoutDialog()
            }
            R.id.tv_upload_logcat -> {
                // Starts the log upload for the current user. The button's state then changes only
                // through UploadEvent in onEventMainThread.
                LogUploader.getInstance().upload(UserSession.getUserId(), 0, true)
            }
            R.id.ll_problem_logout -> {
                ARouter.getInstance().build("/app/ProblemFeedActivity").navigation(this)
            }
        }
    }

    /**
     * Back cancels the dialog but a touch outside does not. Only confirm reaches
     * LoginManager.logout(), through LogoutCallback.
     */
    private fun showLogoutDialog() {
        val logoutDialog = CommonDialog(this)
        logoutDialog.setMessage(ResourceUtils.getString(R.string.logout_tip))
        logoutDialog.setCallback(LogoutCallback())
        logoutDialog.setMessageSize(14f)
        logoutDialog.setConfirmText(ResourceUtils.getString(R.string.btn_ok))
        logoutDialog.setConfirmColor(ContextCompat.getColor(applicationContext,
            R.color.color_red_FF2398
        ))
        logoutDialog.setConfirmSize(14f)
        logoutDialog.setCancelText(ResourceUtils.getString(R.string.btn_cancel))
        logoutDialog.setCancelColor(ContextCompat.getColor(applicationContext,
            R.color.color_gray_666666
        ))
        logoutDialog.setCancelSize(14f)
        logoutDialog.setCancelable(true)
        logoutDialog.setCanceledOnTouchOutside(false)
        logoutDialog.show()
    }

    // 相关配置项设置
    // 设置绑定邀请码
    fun onClickBindInviteCodeListener(view: View?) {
        // The view argument is unused; the click only opens the bind page.
        openBindInviteCode()
    }
    private fun openBindInviteCode() {
        WebNavigator.url(WebUrls.bindInviteCodeUrl())
            .setTitleVisible(false)
            .start()
    }
    // 设置青少年模式
    private fun openTeenagersMode() {
        WebNavigator.url(UrlConfig.TEENAGERS_MODE_URL)
            .setTitleVisible(false)
            .start()
    }
    /**
     * Opens the teenagers-mode web page, whose row is visible only in debug builds.
     */
    fun onClickTeenagersModeListener(view: View?) {
        openTeenagersMode()
    }
    // 检测更新
    fun onClickCheckUpdateListener(view: View?) {
        // isNew false gives only the toast; isNew true opens the upgrade dialog.
        val listener = object : UpdateChecker.Listener {
            override fun onSuccess(update: UpdateInfo?) {
                // A null result goes to the update dialog branch, not the up-to-date toast.
                if (update != null && !update.isNew) {
                    ToastUtils.show("已经是最新版")
                } else {
                    UpdateChecker.showUpgradeDialog(this@SettingActivity)
                }
            }

            // Errors are dropped with no message to the user.
            override fun onFailure(httpcode: Int, httpmsg: String?) {}
        }
        // The check is asynchronous; nothing shows until the listener is called.
        UpdateChecker.checkUpgrade(listener)
    }
    // 清除缓存
    fun onClickClearCacheListener(view: View?) {
        // A clearing run. The label is written only by measuring runs, so after this only the
        // toast reports the freed size.
        clearOrMeasureCache(true)
    }

    // 注销登录
    fun onClickLogoutListener(view: View?) {
        showLogoutDialog()
    }
    // 注销登录
    private class LogoutCallback : CommonDialog.Callback() {
        override fun onResult(data: Any?) {}

        override fun onConfirm() {
            // 退出登录
            LoginManager.logout()
        }

        override fun onCancel() {}
    }

    // 关于我们
    fun onClickAboutFenleniaListener(view: View?) {
        navigateToAbout()
    }
    private fun navigateToAbout() {
        // Navigates with this activity as the context.
        ARouter.getInstance().build("/app/AboutUsActivity").navigation(this)
    }


    // 注销账户
    fun onClickCancelAccountListener(view: View?) {
        openCancelAccount()
    }
    private fun openCancelAccount() {
        ARouter.getInstance().build("/app/CancellationActivity").navigation(this)
    }

    /**
     * Only shows a toast; the upload itself starts from onClick on tv_upload_logcat.
     */
    fun onClickUploadLogcatListener(view: View?) {
        ToastUtils.show("上传日志")
    }

    /**
     * Adds up the sizes of the .mp4 files in the video directory and of the plain files in the
     * thumbnail and temp directories, deleting each one when clear is true.
     */
    private class CacheClearTask(
        val clear: Boolean,
        val activity: SettingActivity
    ): Runnable {

        /**
         * The suffix match is case-sensitive: "a.mp4" is counted but "a.MP4" is not, and other
         * files in the video directory are never touched.
         */
        class Mp4FileFilter: FilenameFilter {
            override fun accept(dir: File, filename: String): Boolean {
                return filename.endsWith(".mp4")
            }
        }

        /**
         * Each directory is listed once, and only its top-level entries are seen, so files in
         * subdirectories are neither counted nor deleted. The thumb and temp filters also leave
         * out directories.
         */
        override fun run() {
            // Each file's size is added before it is deleted, so the total reports the space
            // freed.
            var count: Long = 0

            // 视频存储文件夹
            val videoFiles = File(VideoFileUtils.getVideoDir()).listFiles(Mp4FileFilter())
            // listFiles returns null when a directory is missing or cannot be read; that directory
            // is then skipped.
            if (videoFiles != null && videoFiles.size > 0) {
                for (file in videoFiles) {
                    // A file whose delete() fails is still counted in the total.
                    if (file != null && file.exists()) {
                        // Sizes are bytes summed in a Long. For example, files of 1,048,576 and
                        // 524,288 bytes give 1,572,864, which formatSize turns into the label or
                        // toast text.
                        count = file.length() + count
                        if (clear) {
                            file.delete()
                        }
                    }
                }
            }
            // 缩略图存储文件夹
            val thumbFiles = File(FileUtils2.getThumbDir(activity.application)).listFiles(FileFilter { file ->
                file.isFile
            })
            if (thumbFiles != null && thumbFiles.size > 0) {
                for (file in thumbFiles) {
                    if (file != null && file.exists()) {
                        count = file.length() + count
                        if (clear) {
                            file.delete()
                        }
                    }
                }
            }
            // 临时文件存储文件夹
            val tempFiles = File(FileUtils2.getTempDir()).listFiles(FileFilter { file ->
                file.isFile
            })
            if (tempFiles != null && tempFiles.size > 0) {
                for (file in tempFiles) {
                    if (file != null && file.exists()) {
                        count = file.length() + count
                        if (clear) {
                            file.delete()
                        }
                    }
                }
            }
            // Both branches run on the main thread, including the toast and the label update.
            val total = count
            // clear decides the output: after deleting, a toast with the formatted total; after
            // measuring, the label text.
            activity.runOnUiThread {
                if (clear) {
                    ToastUtils.showMessage(activity, ResourceUtils.getString(
                        R.string.me_clear_cache_size,
                        KeyboardUtils.formatSize(total)
                    ))
                } else {
                    // The activity's field is read here, so a layout without tv_clear_cache leaves
                    // nothing to update.
                    activity.clearCacheView?.text = KeyboardUtils.formatSize(total)
                }
            }
        }
    }

    /**
     * Delivered on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(logBean: LogUploader.UploadEvent) {
        // uploading true disables the button and false enables it again, the same path the initial
        // state takes.
        updateUploadButton(logBean.uploading)
    }

    companion object {
        const val TAG = "SettingActivity"
    }
}
