package tv.fenlenia.jiaoyou.ui.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import app.core.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import tv.fenlenia.jiaoyou.R

/**
 * An H5 page shown as a dialog over the current screen (route /activity/h5dialog): it loads the
 * "URL" extra that JumpUtils.H5DialogJump passes, shows a loading view while a pay call runs, and
 * closes from its close button or a tap outside the page.
 */
@Route(path = "/activity/h5dialog")
open class ActiveDialogActivity : BaseActivity(), View.OnClickListener {
    protected var webView: WebView? = null
    private var loadingView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_active_dialog)
        webView = findViewById(R.id.dialog_web_view)
        loadingView = findViewById(R.id.dialog_loading)
        findViewById<View>(R.id.dialog_close).setOnClickListener(this)
        findViewById<View>(R.id.dialog_outside).setOnClickListener(this)
        loadUrl(intent.getStringExtra("URL"))
    }

    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        loadUrl(intent.getStringExtra("URL"))
    }

    private fun loadUrl(url: String?) {
        // Without a page there is nothing to show.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        webView?.loadUrl(url)
    }

    fun showLoading() {
        loadingView?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        loadingView?.visibility = View.GONE
    }

    override fun onClick(v: View) {
        finish()
    }
}
