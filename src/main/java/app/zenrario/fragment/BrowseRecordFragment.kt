/*
 * Builds a two-page pager with a tab strip: position 0 is the who-has-seen-me list and any other
 * position is the who-have-I-seen list. titles gives each tab's text in that same order. The pages
 * live in the child fragment manager, and only the page on screen is resumed.
 */
package app.zenrario.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.common.ui.BaseFragment
import com.flyco.tablayout.SlidingScaleTabLayout
import tv.fenlenia.jiaoyou.R

/**
 * The browse-record page (FragmentType.BROWSE_RECORD_TYPE) the conversation lists' entry row opens:
 * who has seen me (the backend's visits) and who I have seen (the records kept on this device).
 */
class BrowseRecordFragment : BaseFragment() {
    private val titles = intArrayOf(R.string.browse_record_who_has_seen_me, R.string.browse_record_who_have_i_seen)

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_browse_record, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        val pager = requireView().findViewById<ViewPager>(R.id.browse_record_pager)
        pager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = titles.size

            override fun getItem(position: Int): Fragment =
                if (position == 0) WhoHasSeenMeFragment.newInstance() else WhoHaveISeenFragment.newInstance()

            override fun getPageTitle(position: Int): CharSequence = getString(titles[position])
        }
        // The tab strip reads its titles from the pager's adapter, which is why the adapter is set
        // before this call.
        requireView().findViewById<SlidingScaleTabLayout>(R.id.browse_record_tabs).setViewPager(pager)
    }
}
