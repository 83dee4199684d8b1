/*
 * Callback contract that receives the granted, rationale-needed and denied permission lists.
 */
package permission.callback

interface PermissionCallback {
    fun onGranted(permissionList: List<String>)

    fun shouldShowRationale(permissionList: List<String>): Boolean

    fun onDenied(permissionList: List<String>)
}
