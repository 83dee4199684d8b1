package tv.fenlenia.jiaoyou.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.core.base.BaseActivity
import com.altaza.FragmentType
import tv.fenlenia.jiaoyou.R

/**
 * Hosts a page (fragment) picked by its type (FragmentType) in a navigation host, so the page can go on to the
 * pages its navigation graph's actions name.
 */
class NaviHostActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val start = START_PAGES[intent.getIntExtra(KEY_TYPE, 0)] ?: run {
            finish()
            return
        }
        setContentView(R.layout.activity_navi_host)
        val host = supportFragmentManager.findFragmentById(R.id.navi_host_container) as? NavHostFragment
            ?: NavHostFragment().also {
                supportFragmentManager.beginTransaction().replace(R.id.navi_host_container, it).setPrimaryNavigationFragment(it).commitNow()
            }
        val graph = host.navController.navInflater.inflate(R.xml.nav_pages)
        graph.setStartDestination(start)
        host.navController.setGraph(graph, intent.getBundleExtra(KEY_ARGS))
    }

    companion object {
        private const val KEY_TYPE = "fragment_type"
        private const val KEY_ARGS = "fragment_args"

        /** The first page of each type. */
        private val START_PAGES = mapOf(
            FragmentType.MY_AUTHENTICATION_PAGE_TYPE to R.id.my_authentication_fragment,
            FragmentType.BROWSE_RECORD_TYPE to R.id.who_have_i_seen_fragment,
        )

        @JvmStatic
        fun start(context: Context?, type: Int, args: Bundle?) {
            context ?: return
            val intent = Intent(context, NaviHostActivity::class.java).putExtra(KEY_TYPE, type).putExtra(KEY_ARGS, args)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
