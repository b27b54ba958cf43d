/*
 * Runs search in Robolectric: open() starts MainActivity, follows its drawer's search intent into
 * a SearchActivity kept in the search field, and submit() delivers ACTION_SEARCH intents to that
 * controller, so open() must run first in each test. Results are read from the results list, where
 * each row carries the aya's place and a TextAppearanceSpan on the match. The last two tests call
 * SearchFilter and SearchResultAdapter directly on the parsed translations. In the filter, mode 2
 * matches the query anywhere and mode 1 only as a whole word.
 */
package com.evvatec.holyquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evvatec.holyquran.ui.main.MainActivity;
import com.evvatec.holyquran.ui.search.SearchActivity;
import com.evvatec.holyquranoromo.R;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.PrefsUtils;
import unnamed.QuranListPagerFragment;
import unnamed.QuranXmlParser;
import unnamed.ReaderPreferencesFragment;
import unnamed.SearchFilter;
import unnamed.SearchResult;
import unnamed.SearchResultAdapter;

/** Search: from the drawer's search item to the results, the exact-match box, no results, opening a result. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Set by open(). submit() sends its new intents through this same controller.
     */
    private ActivityController<SearchActivity> search;

    /** SearchActivity as the drawer's search item starts it. */
    private SearchActivity open() {
        MainActivity main = TestApp.startMain();
        TestApp.drawer(main, R.id.nav_search);
        // Using the intent MainActivity actually started gives SearchActivity the same action,
        // extras and flags as the drawer does.
        Intent started = shadowOf(main).getNextStartedActivity();
        search = Robolectric.buildActivity(SearchActivity.class, started).setup();
        return search.get();
    }

    /** Submits a query as the search view does (ACTION_SEARCH), and waits for what it shows. */
    private RecyclerView submit(String query) {
        // newIntent hands the query to the running activity, as a new search delivered to an
        // activity already open is handled.
        search.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query));
        SearchActivity activity = search.get();
        RecyclerView list = activity.findViewById(R.id.results_list);
        // Loading is over when the progress view is hidden and either the list or the no-results
        // text is visible. Waiting on the list alone would never end for a query without matches.
        TestApp.waitFor(() -> activity.findViewById(R.id.progress).getVisibility() != View.VISIBLE
                && (list.getVisibility() == View.VISIBLE || activity.findViewById(R.id.no_results).getVisibility() == View.VISIBLE));
        return list;
    }

    private static String title(SearchActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    private static CharSequence verse(RecyclerView list, int position) {
        // A row's holder exists only once the row is laid out, so the list is scrolled there and
        // idled before the holder is read.
        list.scrollToPosition(position);
        TestApp.idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.verse_text)).getText();
    }

    @Test
    public void queryListsEveryMatchingAyaWithItsPlaceAndTheMatchInBoldColour() {
        SearchActivity activity = open();
        RecyclerView list = submit("Mercy");
        // The toolbar title carries the result count.
        assertEquals("Search - 143 results found", title(activity));
        assertEquals(143, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Row 0 is 2:64, the aya that the tap test later opens.
        assertEquals("Sura Al-Baqarah 2:64 verse", ((TextView) row.findViewById(R.id.info_text)).getText().toString());
        Spanned verse = (Spanned) verse(list, 0);
        // The first TextAppearanceSpan is the highlight, and it covers the matched letters in
        // whatever case the text has.
        TextAppearanceSpan span = verse.getSpans(0, verse.length(), TextAppearanceSpan.class)[0];
        assertEquals("mercy", verse.subSequence(verse.getSpanStart(span), verse.getSpanEnd(span)).toString().toLowerCase());
        assertEquals(Typeface.BOLD, span.getTextStyle());
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary), span.getTextColor().getDefaultColor());
    }

    @Test
    public void exactMatchBoxTakesEffectWithTheNextQueryAndTheHighlightFollowsIt() {
        SearchActivity activity = open();
        assertEquals(409, submit("man").getAdapter().getItemCount());
        // Ticking only flips the box. The count stays at 409 until the next query.
        activity.findViewById(R.id.exact_match).performClick();
        // Ticking the box filters nothing by itself (SearchActivity reads it when results arrive).
        assertEquals(409, ((RecyclerView) activity.findViewById(R.id.results_list)).getAdapter().getItemCount());
        RecyclerView list = submit("man");
        // With whole words only, "man" drops from 409 to 113 results.
        assertEquals("Search - 113 results found", title(activity));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            Spanned verse = (Spanned) verse(list, i);
            TextAppearanceSpan span = verse.getSpans(0, verse.length(), TextAppearanceSpan.class)[0];
            int start = verse.getSpanStart(span);
            // Bold on the whole word "man", never inside "woman" (Hud 11:72 has both).
            assertTrue(verse.toString(), start == 0 || !Character.isLetter(verse.charAt(start - 1)));
        }
    }

    @Test
    public void queryWithoutMatchShowsNoResults() {
        SearchActivity activity = open();
        submit("xyzzy");
        TextView none = activity.findViewById(R.id.no_results);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals("No results", none.getText().toString());
        // No match leaves the title without a count and makes the list INVISIBLE rather than GONE.
        assertEquals("Search", title(activity));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.results_list).getVisibility());
    }

    @Test
    public void tappingResultStoresItAndOpensTheSuraPagerOnThatAya() {
        SearchActivity activity = open();
        RecyclerView list = submit("Mercy");
        // Tapping a result stores its sura and aya, starts MainActivity and finishes the search
        // screen.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(2, PrefsUtils.getSura(activity));
        assertEquals(64, PrefsUtils.getAya(activity));
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TOP brings back the MainActivity already under the search instead of stacking a
        // new one.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = started.get();
        QuranListPagerFragment pager = (QuranListPagerFragment) main.getSupportFragmentManager().findFragmentByTag("QuranListPagerFragment");
        ViewPager pages = pager.viewPager;
        // Pager items run from sura 114 down, so sura 2 sits at item 114 - 2 = 112.
        assertEquals(114 - 2, pages.getCurrentItem());
        // The scroll to the stored aya happens after the aya list loads, so this waits until the
        // list has moved off its first row.
        TestApp.waitFor(() -> {
            RecyclerView ayas = pager.pagerAdapter.getPageFragment(pages, 112).getView().findViewById(R.id.aya_list);
            return ayas.getAdapter() != null && ((LinearLayoutManager) ayas.getLayoutManager()).findFirstVisibleItemPosition() > 0;
        });
        RecyclerView ayas = pager.pagerAdapter.getPageFragment(pages, 112).getView().findViewById(R.id.aya_list);
        int first = ((LinearLayoutManager) ayas.getLayoutManager()).findFirstVisibleItemPosition();
        TextView number = ayas.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.txt_arabic_ayaNo);
        assertEquals("64", number.getText().toString());

        // Gone on to the settings, then rotated: the search is not opened again.
        TestApp.drawer(main, R.id.nav_settings);
        // After moving on to settings, recreating the activity keeps the settings screen in
        // mainContainer. The pager is not shown again.
        main = started.recreate().get();
        TestApp.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof ReaderPreferencesFragment);
    }

    @Test
    public void filterIgnoresCaseAndModeOneTakesWholeWordsOnly() throws Exception {
        SparseArray<Object> index = new QuranXmlParser().loadTranslations();
        List<SearchResult> allah = SearchFilter.INSTANCE.filter("allah", index, 2);
        // Mode 2 finds "allah" in 2021 results, and the uppercase query gives the same list.
        assertEquals(2021, allah.size());
        assertEquals(allah, SearchFilter.INSTANCE.filter("ALLAH", index, 2));
        // "Allah" stands as a word at a text's start and end, before punctuation and "'s".
        assertEquals(allah, SearchFilter.INSTANCE.filter("Allah", index, 1));
        // Typed brackets are plain characters, not a pattern.
        SearchResult first = SearchFilter.INSTANCE.filter("[all]", index, 1).get(0);
        assertEquals("1:2", first.getSura() + ":" + first.getAya());
        // A query of only whitespace returns no results.
        assertTrue(SearchFilter.INSTANCE.filter(" ", index, 2).isEmpty());
    }

    @Test
    public void highlightSpansTheFirstMatchOfTheModeForTheQuerysLength() throws Exception {
        SparseArray<Object> index = new QuranXmlParser().loadTranslations();
        SearchResult hud = null;
        // In mode 1, "MAN" still finds Hud 11:72, because that aya has the whole word "man" as
        // well as "woman".
        for (SearchResult r : SearchFilter.INSTANCE.filter("MAN", index, 1)) {
            if (r.getSura() == 11 && r.getAya() == 72) hud = r;
        }
        String text = hud.getText();
        int[] any = highlight("MAN", 2, hud);
        // In mode 2 the highlight is the first "man" anywhere, which is inside "woman": it starts
        // two letters into that word and runs 3 characters, the query's length.
        assertEquals(text.indexOf("woman") + 2, any[0]);
        assertEquals(any[0] + 3, any[1]);
        int[] exact = highlight("MAN", 1, hud);
        // In mode 1 the highlight skips "woman" and lands on the standalone "man" before the
        // question mark.
        assertEquals(text.indexOf(" man?") + 1, exact[0]);
        assertEquals(exact[0] + 3, exact[1]);
    }

    /** Binds the result in a SearchResultAdapter row and returns the bounds of its highlight span. */
    private static int[] highlight(String query, int mode, SearchResult item) {
        SearchResultAdapter adapter = new SearchResultAdapter(query, mode);
        adapter.setItems(Collections.singletonList(item));
        SearchResultAdapter.ResultViewHolder holder =
                adapter.onCreateViewHolder(new FrameLayout(new ContextThemeWrapper(TestApp.context(), R.style.AppTheme)), 0);
        adapter.onBindViewHolder(holder, 0);
        Spanned verse = (Spanned) holder.getBinding().verseText.getText();
        TextAppearanceSpan span = verse.getSpans(0, verse.length(), TextAppearanceSpan.class)[0];
        return new int[] {verse.getSpanStart(span), verse.getSpanEnd(span)};
    }
}
