package kit.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.user.UserSession
import kit.feature.ui.fragment.RealAuthenticationListener
import kit.feature.viewmodel.RealAuthenticationViewModel
import tv.fenlenia.jiaoyou.R

/**
 * The data binding of fragment_real_authentication: the two buttons call the listener; the state line, the
 * verify button and the evidence picture follow whether the user passed the real-person check.
 */
class FragmentRealAuthenticationBinding(root: View) : ViewDataBinding(null, root, 0) {
    val ivUserAvatar: ImageView = root.findViewById(R.id.iv_user_avatar)
    val ivEvidence: ImageView = root.findViewById(R.id.iv_evidence)
    private var dirty = true

    var listener: RealAuthenticationListener? = null
        set(value) {
            field = value
            invalidateAll()
        }
    var viewModel: RealAuthenticationViewModel? = null

    init {
        setRootTag(root)
    }

    /** Shows the state again (after an upload or a passed check). */
    fun refresh() = invalidateAll()

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        dirty = false
        val passed = UserSession.isRealAuthenticated()
        root.findViewById<TextView>(R.id.tv_auth_status).setText(if (passed) R.string.complete else R.string.not_verify)
        root.findViewById<View>(R.id.btn_verify).apply {
            visibility = if (passed) View.GONE else View.VISIBLE
            setOnClickListener { listener?.onVerifyClick() }
        }
        root.findViewById<View>(R.id.btn_upload_avatar).setOnClickListener { listener?.onUploadAvatarClick() }
        ivEvidence.visibility = if (passed) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentRealAuthenticationBinding(view)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentRealAuthenticationBinding(inflater.inflate(R.layout.fragment_real_authentication, parent, attachToParent))
    }
}
