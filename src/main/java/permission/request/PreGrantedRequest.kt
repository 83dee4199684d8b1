/*
 * Reports whether permissions are already held, checked with RuntimeChecker, and never shows a
 * system dialog. request() calls onGranted with the full permission list when none are missing and
 * onDenied with the missing ones otherwise. getNotGrantedPermissions returns that same missing
 * list.
 */
package permission.request

import android.util.Log
import permission.callback.PermissionCallback
import permission.checker.RuntimeChecker
import permission.source.PermissionSource
import permission.util.PermissionUtils

class PreGrantedRequest constructor(private var source: PermissionSource) : PermissionRequest {

    private val checker = RuntimeChecker()
    private var callback: PermissionCallback? = null
    /**
     * Null until setPermissions is called; request and getNotGrantedPermissions return early on
     * null or empty after PermissionUtils.onEmptyPermissions.
     */
    private var permissions: Array<out String>? = null

    override fun setPermissions(vararg permissions: String): PermissionRequest {
        this.permissions = permissions
        return this
    }

    override fun setCallback(callback: PermissionCallback): PermissionRequest {
        this.callback = callback
        return this
    }

    override fun getNotGrantedPermissions(): List<String> {
        if (permissions == null || permissions!!.isEmpty()) {
            PermissionUtils.onEmptyPermissions()
            return mutableListOf()
        }

        return filterNotGranted()
    }

    override fun request() {
        if (permissions == null || permissions!!.isEmpty()) {
            PermissionUtils.onEmptyPermissions()
            return
        }

        // 筛选出 没有授权的权限
        val notGranted = filterNotGranted()
        if (notGranted.isEmpty()) {
            notifyGranted()
        } else {
            // 主动调用request的是什么时候，一定告诉应用权限不全
            notifyDenied(notGranted)
        }
    }

    private fun notifyGranted() {
        // If onGranted throws, the error is logged and the same full list goes to onDenied, so
        // both callbacks can fire.
        val permissionList = permissions!!.toList()
        try {
            callback?.onGranted(permissionList)
        } catch (e: Exception) {
            // An exception occurred when processing the onGranted() method body.
            Log.e("AndPermission", "Please check the onGranted() method body for bugs.", e)
            callback?.onDenied(permissionList)
        }
    }

    private fun notifyDenied(permissionList: List<String>) {
        callback?.onDenied(permissionList)
    }

    /**
     * 筛选出 没有授权的权限
     *
     * @return the not granted permission list.
     */
    private fun filterNotGranted(): List<String> {
        val notGrantedPermissions = mutableListOf<String>()
        // Checks each permission against the source's context in setPermissions order; requires
        // permissions to be non-null, which the callers check first.
        for (permission in this.permissions!!) {
            if (!checker.hasPermission(source.getContext(), permission)) {
                notGrantedPermissions.add(permission)
            }
        }
        return notGrantedPermissions
    }
}
