/*
 * Builds the home screen from two tabs over two child-fragment containers. onViewCreated places
 * SurahListFragment and LastReadFragment once, then a tab listener toggles which container is
 * visible. Both fragments stay added, and switching tabs only changes visibility, so neither is
 * rebuilt.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.evvatec.holyquranoromo.R
import com.google.android.material.tabs.TabLayout

/**
 * The home screen: two tabs, the sura list (SurahListFragment) and the juz list (LastReadFragment).
 * Both lists live as child fragments; the tabs show one of them.
 */
class HomeFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation: after recreation the child fragment manager restores both
        // fragments itself, and replacing them again would discard their state.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.home_sura_list, SurahListFragment(), "surah_list_fragment")
                .replace(R.id.home_juz_list, LastReadFragment(), "last_read_fragment")
                .commit()
        }
        val suraList = ViewCompat.requireViewById<View>(view, R.id.home_sura_list)
        val juzList = ViewCompat.requireViewById<View>(view, R.id.home_juz_list)
        val tabs = ViewCompat.requireViewById<TabLayout>(view, R.id.home_tabs)
        // The listener is added before the tabs, so adding the first tab, which selects it, runs
        // onTabSelected and hides the juz list from the start.
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                suraList.visibility = if (tab.position == 0) View.VISIBLE else View.GONE
                juzList.visibility = if (tab.position == 1) View.VISIBLE else View.GONE
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        tabs.addTab(tabs.newTab().setText(R.string.home_tab_suras))
        tabs.addTab(tabs.newTab().setText(R.string.home_tab_juz))
    }
}
