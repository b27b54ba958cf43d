/*
 * Shows sura list pages in a ViewPager with tabs, keeps the stored sura in step with the selected
 * page, and toggles full-screen mode with a floating button. Page position and sura number run in
 * opposite directions, position = 114 minus sura, when reading and when saving. A fab click hides
 * or shows the system bars; the decor view's visibility listener then shows or hides the fab and
 * the action bar and sets uiHidden to match. The options menu replaces this fragment in the main
 * container with a book view.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evvatec.holyquran.ui.main.MainActivity;
import com.evvatec.holyquranoromo.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class QuranListPagerFragment extends Fragment {

    public FloatingActionButton fab;
    public boolean initialFlag = true;
    public TabLayout tabLayout;
    public SuraPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    /**
     * True while the system bars are taken to be hidden; both the fab click and the visibility
     * listener write it, and the next click decides between showing and hiding from it.
     */
    public boolean uiHidden = false;

    public QuranListPagerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.listpager_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.quranlistpager_fragment, container, false);
        viewPager = view.findViewById(R.id.suraListPager);
        tabLayout = view.findViewById(R.id.main_tab);
        // The adapter is given the activity's support fragment manager, not this fragment's child
        // manager.
        pagerAdapter = new SuraPagerAdapter(getActivity(), getActivity().getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        MainActivity activity = (MainActivity) getActivity();
        // Position is 114 minus the saved sura. For example, saved sura 1 opens position 113 and
        // saved sura 114 opens position 0.
        int currentItem = 114 - PrefsUtils.getSura(getActivity());
        //open selected sura
        viewPager.setCurrentItem(currentItem);
        // The listener is added after setCurrentItem, so the initial positioning does not reach
        // onPageSelected here and does not save the sura again.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Inverse of the opening mapping: position 0 saves sura 114 and position 113 saves
                // sura 1.
                PrefsUtils.setSura(getActivity(), 114 - position);
                PrefsUtils.saveFlag(getActivity(), 1);
                // getPageFragment can return null when the page's fragment does not exist yet; the
                // page is then neither loaded nor refreshed.
                SuraPageFragment page = ((SuraPageFragment) pagerAdapter.getPageFragment(viewPager, position));
                if (page != null) {
                    page.loadPage(1, 1);
                    page.refresh();
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //fab
        fab = view.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The action is chosen from uiHidden, which the visibility listener may also have
                // changed after a swipe.
                if (uiHidden) {
                    showSystemUi();
                    uiHidden = false;
                } else {
                    hideSystemUi();
                    uiHidden = true;
                }
            }
        });



        // The button starts visible each time the view is created.
        showFab();


        // Setup the system change visibility listener
        if (requireActivity().getWindow() != null && requireActivity().getWindow().getDecorView() != null) {
            // Setting this listener replaces any earlier one on the decor view, so each
            // onCreateView leaves only the newest fragment view's listener in place.
            requireActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                    new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // A clear SYSTEM_UI_FLAG_FULLSCREEN bit is taken to mean the bars are showing
                // again.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    // UI is now visible (show toolbar)
                    showFab();

                    androidx.fragment.app.FragmentActivity activity = QuranListPagerFragment.this.getActivity();
                    // The callback can arrive after the fragment is detached; the check avoids
                    // requireActivity failing, and the cast needs an AppCompatActivity host with
                    // an action bar.
                    if (QuranListPagerFragment.this.isAdded() && activity != null) {
                        ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar().show();

                        // Restores the decor fitting that hideSystemUi turned off, so content sits
                        // inside the bars again.
                        WindowCompat.setDecorFitsSystemWindows(requireActivity().getWindow(), true);
                    }

                    uiHidden = false;
                } else {
                    // UI is now hidden (hide toolbar)
                    hideFab();

                    androidx.fragment.app.FragmentActivity activity = QuranListPagerFragment.this.getActivity();
                    if (QuranListPagerFragment.this.isAdded() && activity != null) {
                        ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar().hide();
                    }

                    uiHidden = true;
                }
            }
        });
        }


        return view;

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only action_viewBookForm is handled here; any other id goes to the superclass.
        switch (menuItem.getItemId()) {
            case R.id.action_viewBookForm:
                openBookForm();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void hideFab() {
        if (fab != null) {
            // The button is hidden from API 21, as showFab shows it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Below API 21 the visibility is left unchanged, matching showFab.
                fab.setVisibility(View.GONE);
            }
        }
    }


    public final void hideSystemUi() {
        Window window = requireActivity().getWindow();
        View decorView = requireActivity().getWindow().getDecorView();

        // While the bars are hidden the content is laid out under them instead of being inset.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);

        // A swipe from the screen edge brings the bars back, which fires the visibility listener.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE);

        controller.hide(WindowInsetsCompat.Type.systemBars());
    }


    public void showFab() {
        if (fab != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fab.setVisibility(View.VISIBLE);

            }
        }
    }


    public final void openBookForm() {
        // A new instance is made on each call; replace removes what mainContainer holds, and with
        // no addToBackStack, Back does not return to this fragment.
        QuranBookFragment quranBookFragment = new QuranBookFragment();
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.mainContainer, quranBookFragment, "QuranBookFragment")
                .commit();
    }

    public final void showSystemUi() {
        Window window = requireActivity().getWindow();
        View decorView = requireActivity().getWindow().getDecorView();

        // Only the decor fitting and the bars are reset; the swipe behaviour set by hideSystemUi
        // stays on the window.
        WindowCompat.setDecorFitsSystemWindows(window, true);
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);

        controller.show(WindowInsetsCompat.Type.systemBars());

    }
}
