package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The sura pager's pages: one SuraPageFragment per sura, in reverse, so position p shows sura
 * 114 - p (position 0 is sura 114, position 113 is sura 1).
 */
public class SuraPagerAdapter extends FragmentStatePagerAdapter {
    /** The fragments that the pager holds now, by position. */
    private final SparseArray<Fragment> live = new SparseArray<>();

    public SuraPagerAdapter(Context context, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return 114;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return SuraPageFragment.newInstance(114 - position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        live.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        live.remove(position);
        super.destroyItem(container, position, object);
    }

    /** The fragment that the pager holds at this position, or null if it holds none there. */
    public Fragment getPageFragment(ViewPager viewPager, int position) {
        return live.get(position);
    }
}
