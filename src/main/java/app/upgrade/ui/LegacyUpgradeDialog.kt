/*
 * Shows an upgrade prompt built from an UpgradeInfo2. When the update button is pressed, it
 * downloads the package, checks it against the expected MD5 and passes it to ApkInstaller. create
 * builds the dialog and binds the info, and initViews binds the stored info again once the views
 * are looked up. download sends every download callback on to the optional downloadListener, which
 * UpgradeController sets to itself so that downloads drive its status-bar notification. The button
 * is disabled when a download starts and enabled again on progress, failure or success.
 */
package app.upgrade.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.chat.model.UpgradeInfo2
import lib.apk.install.ApkInstaller
import lib.base.dialog.BaseDialog
import lib.base.dialog.SafeClickListener
import lib.base.download.DownloadManager
import app.media.save.HashUtils2
import app.media.save.StoragePathUtil
import app.media.save.ToastUtils
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import tv.fenlenia.jiaoyou.R

class LegacyUpgradeDialog private constructor(context: Context) : BaseDialog(context) {

    private var closeButton: ImageView? = null
    private var contentView: TextView? = null
    private var updateButton: TextView? = null
    private var upgradeInfo: UpgradeInfo2? = null
    /**
     * Receives a copy of each download callback; callers set it after create, and it is read only
     * when a callback fires.
     */
    var downloadListener: DownloadManager.Listener? = null
    private val apkSuffix = ".apk"

    override fun layoutId(): Int {
        return R.layout.dialog_upgrade_alert
    }

    override fun setupWindow(context: Context?) {
        super.setupWindow(context)
        // Together with setCancelable(false) in initViews, this leaves the close button as the
        // only way to close the dialog, and bind hides that button for forced upgrades.
        setCanceledOnTouchOutside(false)
    }

    override fun initViews() {
        closeButton = findViewById(R.id.img_close)
        closeButton?.setOnClickListener(this)
        contentView = findViewById(R.id.tv_content)
        updateButton = findViewById(R.id.btn_update)
        updateButton?.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View) {
                download()
            }

        })
        setCancelable(false)
        // Repeats the bind from create so the message text and close-button visibility are applied
        // to the views found just above.
        bind(upgradeInfo)
    }

    private fun download() {
        updateButton?.isEnabled = false
        // The file name is the MD5 of the download URL, so the same URL always maps to the same
        // file; upgradeInfo and its url must be non-null here or the !! throws.
        val localPath = StoragePathUtil.getRootDir() + md5Of(upgradeInfo!!.url!!) + apkSuffix
        DownloadManager.getInstance().download(upgradeInfo!!.url!!, localPath, object : DownloadManager.Listener {
            override fun onFailure(url: String, e: Exception) {
                updateButton?.isEnabled = true
                downloadListener?.onFailure(url, e)
                ToastUtils.showGlobalToast("下载失败")
            }

            override fun onSuccess(url: String) {
                val apkFile = File(localPath)
                // A download that finishes with the wrong hash is treated as a failure: the file
                // is deleted and the listener gets an IOException instead of onSuccess.
                if (!matchesExpectedMd5(apkFile)) {
                    apkFile.delete()
                    updateButton?.isEnabled = true
                    downloadListener?.onFailure(url, IOException("md5 mismatch"))
                    ToastUtils.showGlobalToast("下载失败")
                    return
                }
                downloadListener?.onSuccess(url)
                updateButton?.isEnabled = true
                // Installation starts only after the hash check passes or when no expected hash
                // was supplied.
                ApkInstaller.install(context, apkFile)
            }

            override fun onProgress(url: String, progress: Int) {
                updateButton?.isEnabled = true
                downloadListener?.onProgress(url, progress)
                // At 100 percent or more the label switches to the install prompt; below that it
                // shows the percentage, so a progress of 42 gives a label ending in 42%.
                if (progress >= 100) {
                    updateButton?.text = "立即安装"
                } else {
                    updateButton?.text = "已下载$progress%"
                }
            }

        })
    }

    private fun md5Of(url: String): String {
        return HashUtils2.getMD5(url)
    }

    private fun matchesExpectedMd5(file: File): Boolean {
        val expected = upgradeInfo?.md5
        // A null or blank expected hash skips verification and accepts the file.
        if (expected.isNullOrBlank()) return true
        val actual = try {
            val digest = MessageDigest.getInstance("MD5")
            // Reads the file in 8 KB chunks, so the whole package is never held in memory at once.
            file.inputStream().use { input ->
                val buffer = ByteArray(8192)
                var read = input.read(buffer)
                while (read != -1) {
                    digest.update(buffer, 0, read)
                    read = input.read(buffer)
                }
            }
            // Each of the 16 digest bytes becomes two lowercase hex digits, which gives a
            // 32-character string; a byte of -1 formats as ff.
            digest.digest().joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            // Any error while opening or reading the file counts as a mismatch.
            return false
        }
        // Trims the expected value and ignores case, so an uppercase or space-padded server hash
        // still matches.
        return actual.equals(expected.trim(), ignoreCase = true)
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.img_close -> {
                dismiss()
            }
        }
    }

    fun bind(info: UpgradeInfo2?) {
        // A null info leaves any earlier binding in place.
        if (info == null) return
        upgradeInfo = info
        contentView?.text = upgradeInfo?.msg
        closeButton?.visibility = if (info.isForce) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    companion object {
        fun create(context: Context?, upgradeInfo: UpgradeInfo2?): LegacyUpgradeDialog? {
            // Returns null when there is no context; callers that apply !! to the result depend on
            // passing a non-null one.
            if (context == null) {
                return null
            }
            val upgradeDialog = LegacyUpgradeDialog(context)
            upgradeDialog.bind(upgradeInfo)

            return upgradeDialog
        }
    }
}
