/*
 * Binding extensions for the login page: the agreed flag sets whether the one-key button is
 * visible, and the presenter's two entry points are wired to the buttons' clicks.
 */
package tv.fenlenia.jiaoyou.ui.activity

import android.view.View
import tv.fenlenia.jiaoyou.databinding.ActivityLoginPageBinding
import tv.fenlenia.jiaoyou.mvp.contract.LoginCallbacks

/** The login page's bound values: one-key login is offered only where the carrier supports it. */
fun ActivityLoginPageBinding.setAgreed(agreed: Boolean) {
    // False uses GONE rather than INVISIBLE, so the hidden button also gives up its space in the
    // layout.
    btnOneKeyLogin.visibility = if (agreed) View.VISIBLE else View.GONE
}

/** The login page's buttons call the presenter. */
fun ActivityLoginPageBinding.setPresenter(presenter: LoginCallbacks) {
    btnOneKeyLogin.setOnClickListener { presenter.onOneKeyLogin() }
    btnPhoneLogin.setOnClickListener { presenter.goToPhoneLogin() }
}
