/*
 * Shows the mushaf pages in a ViewPager. onCreateView inflates the layout and starts a load on
 * SuraPageFragment's LOADER; the load reads the texts and the Quran data, then posts showPages or
 * showError back to the main thread. showPages sets the QuranPagerAdapter and jumps to the stored
 * pager position, and showError swaps the progress view for the error text.
 */
package unnamed;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evvatec.holyquranoromo.R;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * The book form: the 604 mushaf pages (QuranPagerAdapter, last page first), opened at the stored
 * page position. The texts are read off the main thread.
 */
public class QuranBookFragment extends Fragment {
    private ViewPager viewPager;
    private View progress;
    private View errorText;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quran_book, container, false);
        viewPager = view.findViewById(R.id.book_pager);
        progress = view.findViewById(R.id.progress);
        errorText = view.findViewById(R.id.error_text);
        // The view is returned before loading ends, and the progress view stays up until one of
        // the two callbacks hides it.
        SuraPageFragment.LOADER.execute(() -> {
            try {
                SparseArray<PageIndex> texts = QuranLoader.loadTexts();
                QuranData quranData = QuranLoader.Companion.loadBlocking();
                SuraPageFragment.onMainThread(() -> showPages(texts, quranData));
            } catch (IOException | XmlPullParserException e) {
                AppLogger.forTag("QuranBookFragment").log("loading failed: %s", e);
                SuraPageFragment.onMainThread(this::showError);
            }
        });
        return view;
    }

    private void showPages(SparseArray<PageIndex> texts, QuranData quranData) {
        // The load can finish after the view is destroyed; with no view, the method returns before
        // touching any view or calling requireContext.
        if (getView() == null) return;
        viewPager.setAdapter(new QuranPagerAdapter(requireContext(), getChildFragmentManager(), texts, quranData));
        // PrefsUtils stores 604 minus the page, so a stored 603, which is also the default, opens
        // page 1.
        viewPager.setCurrentItem(PrefsUtils.getPage(requireContext()));
        progress.setVisibility(View.GONE);
    }

    private void showError() {
        if (getView() == null) return;
        progress.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);
    }
}
