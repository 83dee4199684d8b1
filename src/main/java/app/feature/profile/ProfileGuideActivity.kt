/*
 * Builds the guide's screen. It registers the activity with ProfileGuide and wires the top bar as
 * a back button whose visibility follows NaviHostViewModel. It then sets a three-page navigation
 * graph, starting at the base profile page, on a NavHostFragment.
 */
package app.feature.profile

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.core.base.BaseActivity
import com.evnerix.login.NaviHostViewModel
import com.evnerix.user.BaseProfileFragment
import com.evnerix.user.CompleteProfileFragment
import com.evnerix.user.UploadUserHeadFragment
import tv.fenlenia.jiaoyou.R

/**
 * Hosts the profile guide's graph: base profile, then avatar, then profile questions. The back
 * bar hides while a page asks for it (NaviHostViewModel).
 */
class ProfileGuideActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_guide)
        // Called on every creation, so after a recreation ProfileGuide reaches the new instance.
        ProfileGuide.attach(this)
        val bar = findViewById<View>(R.id.guide_navigation_bar)
        bar.setOnClickListener { onBackPressed() }
        // The view model is scoped to this activity, so pages that get it from the activity share
        // the visibility flag.
        ViewModelProvider(this).get(NaviHostViewModel::class.java).navigationVisible().observe(this) {
            bar.visibility = if (it) View.VISIBLE else View.GONE
        }
        // After a recreation the fragment manager already holds the host. A new one is committed
        // with commitNow so it is ready before navController is read, and as the primary
        // navigation fragment it takes back presses.
        val host = supportFragmentManager.findFragmentById(R.id.guide_nav_host) as NavHostFragment? ?: NavHostFragment().also {
            supportFragmentManager.beginTransaction().replace(R.id.guide_nav_host, it).setPrimaryNavigationFragment(it).commitNow()
        }
        val controller = host.navController
        controller.graph = controller.createGraph(R.id.profile_guide_graph, R.id.page_base_profile) {
            fragment<BaseProfileFragment>(R.id.page_base_profile)
            fragment<UploadUserHeadFragment>(R.id.page_upload_user_head)
            fragment<CompleteProfileFragment>(R.id.page_complete_profile)
        }
    }
}
