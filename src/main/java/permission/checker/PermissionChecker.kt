package permission.checker

/** The check made before asking: the runtime grant. */
class PermissionChecker : RuntimeChecker()
