/*
 * Runs a runtime permission request for a PermissionSource and reports the outcome through a
 * PermissionCallback. Callers set the permissions and the callback first, then call request().
 * request() drops permissions that permissionChecker already accepts, asks the callback about any
 * that need a rationale, and otherwise hands the missing ones to PermissionActivity. When
 * PermissionActivity reports back through onPermissionResult, the state is re-read after a delay
 * with manifestChecker, and either onGranted or onDenied fires. Every step reads the shared
 * permissions array and callback, so they must stay unchanged while a request is in flight.
 */
package permission.request

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import app.analytics.Analytics
import app.env.AppEnv
import app.media.save.LogStub
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import permission.callback.PermissionCallback
import permission.checker.CheckerBase
import permission.checker.ManifestChecker
import permission.checker.PermissionChecker
import permission.source.PermissionSource
import permission.util.MainThreadPoster
import permission.util.PermissionUtils
import xchen.com.permission.activity.PermissionActivity

class ActivityPermissionRequest constructor(private var source: PermissionSource) : PermissionRequest, PermissionActivity.Callback {

    /**
     * Decides in request() which permissions still need asking; it is not consulted after the
     * dialog returns.
     */
    private val permissionChecker: PermissionChecker = PermissionChecker()
    /**
     * Decides the final outcome in checkAndNotify() and the answer of getNotGrantedPermissions().
     */
    private val manifestChecker: ManifestChecker = ManifestChecker()
    private var callback: PermissionCallback? = null
    /**
     * Null until setPermissions is called; public entry points treat null or empty as a no-op
     * after PermissionUtils.onEmptyPermissions.
     */
    private var permissions: Array<out String>? = null

    /**
     * Dump files are named prefix + second-resolution timestamp + suffix, so two dumps in the same
     * second target the same file and FileWriter replaces the earlier one.
     */
    private val crashFilePrefix = "request-crash"
    private val crashFileSuffix = ".dump"

    /**
     * Stores the vararg array as given and returns this, so the call can chain into setCallback
     * and request.
     */
    override fun setPermissions(vararg permissions: String): PermissionRequest {
        this.permissions = permissions
        return this
    }

    override fun setCallback(callback: PermissionCallback): PermissionRequest {
        this.callback = callback
        return this
    }

    /**
     * Uses manifestChecker, the same checker that decides the final result, so this answer matches
     * what checkAndNotify would report.
     */
    override fun getNotGrantedPermissions(): List<String> {
        if (permissions == null || permissions!!.isEmpty()) {
            PermissionUtils.onEmptyPermissions()
            return mutableListOf()
        }

        return filterNotGranted(manifestChecker)
    }

    /**
     * Example: A is granted, B and C are missing, and only C needs a rationale. The callback gets
     * shouldShowRationale([C]). If it returns true, onDenied([B, C]) is sent and no dialog is
     * shown; if false, PermissionActivity is launched for [B, C].
     */
    override fun request() {
        if (permissions == null || permissions!!.isEmpty()) {
            PermissionUtils.onEmptyPermissions()
            return
        }

        // 筛选出 没有授权的权限
        val notGranted = filterNotGranted(permissionChecker)
        val permissions = notGranted.toTypedArray()
        if (notGranted.isEmpty()) {
            // The outcome is still decided by manifestChecker, so a permission accepted by
            // permissionChecker but not by manifestChecker ends as denied.
            checkAndNotify()
        } else {
            // 筛选出 没有授权，并且 需要说明理由的权限
            val notGrantedFilter = filterNeedingRationale(*permissions)
            if (notGrantedFilter.isEmpty()) {
                PermissionActivity.requestPermissions(source.getContext(), permissions, this)
            } else {
                // 有权限不满足时，优先看用户是否需要告诉用户权限的用处
                val shouldRationale = callback!!.shouldShowRationale(notGrantedFilter)
                if (shouldRationale) {
                    // 说明应用需要告诉用户当前权限的用处
                    notifyDenied(notGranted)
                } else {
                    //  直接请求权限
                    PermissionActivity.requestPermissions(source.getContext(), permissions, this)
                }
            }
        }
    }

    private fun notifyGranted() {
        // Reports the whole set passed to setPermissions, not only the ones that were missing
        // before the request.
        val permissionList = permissions!!.toList()
        try {
            callback?.onGranted(permissionList)
        } catch (e: Exception) {
            // An exception occurred when processing the onGranted() method body.
            e.printStackTrace()
            LogStub.logErrorWithThrowable("permission.request", "onGranted failed", e)
            dumpCrash(e)
            // The callback can therefore receive onDenied right after an onGranted that ran
            // partway.
            callback?.onDenied(permissionList)
        }
    }

    /**
     * Writes the timestamp and a blank line to a file in the Analytics dump directory. It then
     * sends the exception text and each stack frame as one Analytics log entry, flushes Analytics,
     * and appends the full stack trace to the file. A null or empty dump directory skips
     * everything, and any exception while writing is swallowed and printed only in debug builds.
     */
    fun dumpCrash(exception: Throwable) {
        val path = Analytics.getInstance().getDumpDir()
        if (TextUtils.isEmpty(path)) {
            return
        }
        var pw: PrintWriter? = null
        var writer: BufferedWriter? = null
        var fw: FileWriter? = null
        val time = System.currentTimeMillis()
        val textTime = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(Date(time))
        val fileName = crashFilePrefix + textTime + crashFileSuffix
        val file = File(path, fileName)
        try {
            fw = FileWriter(file)
            writer = BufferedWriter(fw!!)
            pw = PrintWriter(writer)
            pw.println(textTime)
            pw.println()
            pw.flush()
            val msg = StringBuffer()
            msg.append(exception.toString())
            msg.append("\n")
            //导出发生异常的堆栈信息
            val elements = exception.stackTrace
            if (elements != null) {
                for (element in elements) {
                    msg.append(element.toString())
                    msg.append("\n")
                }
            }
            Analytics.getInstance().log("CrashHandler", "dumpExceptionToSDCard", 149, "crash", msg.toString())
            Analytics.getInstance().flush()

            exception.printStackTrace(pw)
        } catch (e: Exception) {
            if (AppEnv.DEBUG) {
                e.printStackTrace()
            }
        } finally {
            // Closes from the outermost wrapper inward; an IOException here is printed only in
            // debug builds.
            try {
                pw?.close()
                writer?.close()
                fw?.close()
            } catch (e: IOException) {
                if (AppEnv.DEBUG) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun notifyDenied(permissionList: List<String>) {
        callback?.onDenied(permissionList)
    }

    /**
     * Filter need rationale permissions.
     */
    private fun filterNeedingRationale(vararg permissions: String): List<String> {
        // Keeps the input order, and each entry is tested with this class's shouldShowRationale.
        val needingPermissions = mutableListOf<String>()
        for (permission in permissions) {
            if (shouldShowRationale(permission)) {
                needingPermissions.add(permission)
            }
        }
        return needingPermissions
    }

    /**
     * Filter not granted permissions.
     */
    private fun filterNotGranted(checker: CheckerBase): List<String> {
        val notGrantedPermissions = mutableListOf<String>()
        // Filters with whichever checker is passed, keeping the order given to setPermissions;
        // callers must have checked that permissions is non-null.
        for (permission in permissions!!) {
            if (!checker.hasPermission(source.getContext(), permission)) {
                notGrantedPermissions.add(permission)
            }
        }
        return notGrantedPermissions
    }

    /**
     * Returns false below Android M, when the source has no context, or when the reflective lookup
     * or call fails for any reason; an Activity context answers directly.
     */
    fun shouldShowRationale(permission: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false
        }
        val context = source.getContext() ?: return false
        if (context is Activity) {
            return context.shouldShowRequestPermissionRationale(permission)
        }
        //非 Activity 的 Context 通过反射调用 PackageManager 的同名方法
        val pm = context.packageManager
        val c: Class<*> = pm.javaClass
        return try {
            // getMethod finds only public methods, including inherited ones, on the runtime
            // PackageManager class.
            val method = c.getMethod("shouldShowRequestPermissionRationale", String::class.java)
            if (!method.isAccessible) {
                method.isAccessible = true
            }
            method.invoke(pm, permission) as Boolean
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Called by PermissionActivity once it finishes; the outcome is re-read through checkAndNotify
     * on the main thread rather than taken from the dialog.
     */
    override fun onPermissionResult() {
        // 延迟 100ms 后重新检查授权结果
        MainThreadPoster.Poster.postDelayed({
            checkAndNotify()
        }, 100)
    }

    private fun checkAndNotify() {
        // An empty list means every permission passed manifestChecker, which triggers onGranted
        // with the full list; otherwise only the still-missing permissions go to onDenied.
        val notGrantedFilter = filterNotGranted(manifestChecker)
        if (notGrantedFilter.isEmpty()) {
            notifyGranted()
        } else {
            notifyDenied(notGrantedFilter)
        }
    }
}
