package kit.common.permission.result

/** The outcome of a permission request: state 1 granted, 0 denied. */
class PermissionResult(private val state: Int) {
    fun state(): Int = state
}
