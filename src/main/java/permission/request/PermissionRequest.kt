/*
 * Builder-style request contract: set the permissions and callback, then query or request; the
 * setters return the request for chaining.
 */
package permission.request

import permission.callback.PermissionCallback

interface PermissionRequest {
    fun setPermissions(vararg permissions: String): PermissionRequest

    fun setCallback(callback: PermissionCallback): PermissionRequest

    fun getNotGrantedPermissions(): List<String>

    fun request()
}
