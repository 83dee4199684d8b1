/*
 * The fragment-type extra chooses a start destination from START_PAGES. The activity then puts the
 * nav_pages graph into a NavHostFragment with that page as its start. Arguments come from the
 * "fragment_args" extra. When that extra is missing and the type is the image picker, a PickArgs
 * bundle with PICK_ENDS_ACTIVITY is built instead, which covers an open by route with no extras.
 * An unknown type closes the activity before any layout is set.
 */
package tv.fenlenia.jiaoyou.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.core.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.altaza.FragmentType
import com.evnerix.pick.PickArgs
import tv.fenlenia.jiaoyou.R

/**
 * Hosts a page (fragment) picked by its type (FragmentType) in a navigation host, so the page can go on to the
 * pages its navigation graph's actions name. Opened by its route (the image picker, for a result), it hosts the
 * picker, which ends it with the picked picture's path in "imageUrls".
 */
@Route(path = "/im/pick_image_activity")
class NaviHostActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An intent without the extra, such as one opened by route, counts as the image picker.
        val type = intent.getIntExtra(KEY_TYPE, FragmentType.PICK_IMAGE_PAGE_TYPE)
        // START_PAGES has no entry for this type, so the activity closes with nothing shown.
        val start = START_PAGES[type] ?: run {
            finish()
            return
        }
        setContentView(R.layout.activity_navi_host)
        // After a recreation the framework has restored the host already, so it is reused rather
        // than stacked again. A new host is committed at once so that its navController is ready
        // on the next line. Being the primary navigation fragment, it gets first go at system back
        // presses.
        val host = supportFragmentManager.findFragmentById(R.id.navi_host_container) as? NavHostFragment
            ?: NavHostFragment().also {
                supportFragmentManager.beginTransaction().replace(R.id.navi_host_container, it).setPrimaryNavigationFragment(it).commitNow()
            }
        val graph = host.navController.navInflater.inflate(R.xml.nav_pages)
        // The graph's declared start is overridden, so the chosen page opens first.
        graph.setStartDestination(start)
        val args = intent.getBundleExtra(KEY_ARGS)
            ?: if (type == FragmentType.PICK_IMAGE_PAGE_TYPE) PickArgs(pickType = PICK_ENDS_ACTIVITY).toBundle() else null
        host.navController.setGraph(graph, args)
    }

    companion object {
        private const val KEY_TYPE = "fragment_type"
        private const val KEY_ARGS = "fragment_args"
        /** The picker's pick type that ends this activity with the picture. */
        private const val PICK_ENDS_ACTIVITY = 2

        /** The first page of each type. */
        private val START_PAGES = mapOf(
            FragmentType.MY_AUTHENTICATION_PAGE_TYPE to R.id.my_authentication_fragment,
            FragmentType.PICK_IMAGE_PAGE_TYPE to R.id.pick_pic_fragment,
            FragmentType.BROWSE_RECORD_TYPE to R.id.browse_record_fragment,
            FragmentType.MY_PHOTO_PAGE_TYPE to R.id.my_photo_fragment,
            FragmentType.SAY_HELLO_PAGE_TYPE to R.id.say_hello_fragment,
            FragmentType.OFFICIAL_MESSAGE_PAGE_TYPE to R.id.official_message_fragment,
        )

        @JvmStatic
        fun start(context: Context?, type: Int, args: Bundle?) {
            context ?: return
            val intent = Intent(context, NaviHostActivity::class.java).putExtra(KEY_TYPE, type).putExtra(KEY_ARGS, args)
            // A context that is not an Activity has no task to join, so the intent needs NEW_TASK
            // to be started.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
