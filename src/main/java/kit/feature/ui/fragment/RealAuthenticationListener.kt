package kit.feature.ui.fragment

/** The real-person page's buttons. */
interface RealAuthenticationListener {
    fun onUploadAvatarClick()
    fun onVerifyClick()
}
