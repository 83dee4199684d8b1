package tv.fenlenia.jiaoyou.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.core.base.BaseActivity
import app.zenrario.fragment.WhoHaveISeenFragment
import com.altaza.FragmentType

/** Hosts one page by its type (FragmentType), with the arguments it was started with. */
class NaviHostActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = android.view.View.generateViewId() }
        setContentView(container)
        if (savedInstanceState != null) return
        val page = pageOf(intent.getIntExtra(KEY_TYPE, 0)) ?: return finish()
        page.arguments = intent.getBundleExtra(KEY_ARGS)
        supportFragmentManager.beginTransaction().add(container.id, page).commit()
    }

    private fun pageOf(type: Int): Fragment? = when (type) {
        FragmentType.BROWSE_RECORD_TYPE -> WhoHaveISeenFragment.newInstance()
        else -> null
    }

    companion object {
        private const val KEY_TYPE = "fragment_type"
        private const val KEY_ARGS = "fragment_args"

        fun start(context: Context?, type: Int, args: Bundle?) {
            context ?: return
            val intent = Intent(context, NaviHostActivity::class.java).putExtra(KEY_TYPE, type).putExtra(KEY_ARGS, args)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
