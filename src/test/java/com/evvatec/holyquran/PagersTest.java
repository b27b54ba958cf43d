/*
 * Drives MainActivity under Robolectric the way a person would. Tapping a sura on the home list
 * opens the sura pager. The tests then check its cards, the card menus, the fab and the book-form
 * menu item, along with the aya and page that the pager stores through PrefsUtils. One test builds
 * a QuranPagerAdapter directly and walks all 604 book pages to check that the page bounds cover
 * each aya once and in order. Pages and texts load asynchronously, so the helpers poll with
 * TestApp.waitFor until the wanted fragment, list or holder exists, and only then return it.
 */
package com.evvatec.holyquran;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evvatec.holyquran.ui.main.MainActivity;
import com.evvatec.holyquranoromo.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AyaData;
import unnamed.RawBookmarkDatabase;
import unnamed.ClickableTagSpan;
import unnamed.PrefsUtils;
import unnamed.QuranBookFragment;
import unnamed.QuranListAdapter;
import unnamed.QuranListPagerFragment;
import unnamed.QuranLoader;
import unnamed.QuranPageFragment;
import unnamed.QuranPagerAdapter;
import unnamed.QuranXmlParser;

/** The sura pager and the book form, opened from the home screen as a person opens them. */
@RunWith(RobolectricTestRunner.class)
public class PagersTest {
    /**
     * The text expected both on sura 2's header card and as the first line of its book page.
     */
    private static final String BISMILLAH = "بِسۡمِ ٱللَّهِ ٱلرَّحۡمَٰنِ ٱلرَّحِيمِ";

    @Test
    public void suraPagerShowsCardsAndItsCardMenuFabAndBookFormWork() {
        MainActivity main = TestApp.startMain();
        QuranListPagerFragment pager = openSura(main, 2);
        // 114 pages, one per sura, in reverse order, so sura 2 is item 114 - 2 = 112.
        assertEquals(114, pager.viewPager.getAdapter().getCount());
        assertEquals(112, pager.viewPager.getCurrentItem());
        RecyclerView list = cards(pager);
        // In sura 2, row 0 is the bismillah header, so aya 1 is row 1.
        QuranListAdapter.ViewHolder header = card(list, 0);
        assertEquals(BISMILLAH, header.arabicText.getText().toString());
        QuranListAdapter.ViewHolder aya1 = card(list, 1);
        assertEquals("1", aya1.ayaNumberText.getText().toString());
        assertEquals("الٓمٓ", aya1.arabicText.getText().toString());
        assertEquals("Alif, Lam, Meem", aya1.translationText.getText().toString());
        assertEquals(View.VISIBLE, aya1.transliterationText.getVisibility());
        assertEquals("Aliflammeem", aya1.transliterationText.getText().toString());

        // Tapping a card shows its toolbar and stores the aya and its page. The stored page is the
        // book pager's position, which counts from the end, so page 2 is stored as 604 - 2 = 602.
        aya1.childLayout.performClick();
        TestApp.idle();
        aya1 = card(list, 1);
        assertEquals(View.VISIBLE, aya1.cardToolbar.getVisibility());
        assertEquals(1, PrefsUtils.getAya(main));
        assertEquals(604 - 2, PrefsUtils.getPage(main));

        // The bookmark item toggles: the first pick stores 2:1 and shows the card's mark, and the
        // second removes both.
        aya1.cardToolbar.getMenu().performIdentifierAction(R.id.card_menu_bookmark, 0);
        assertTrue(bookmarked(main, 2, 1));
        assertTrue(marked(aya1.bookmarkIcon));
        aya1.cardToolbar.getMenu().performIdentifierAction(R.id.card_menu_bookmark, 0);
        assertFalse(bookmarked(main, 2, 1));
        assertFalse(marked(aya1.bookmarkIcon));

        aya1.cardToolbar.getMenu().performIdentifierAction(R.id.card_menu_copy, 0);
        TestApp.idle();
        assertTrue(clip(main).contains("الٓمٓ"));
        assertTrue(shows(main.getWindow().getDecorView(), main.getString(R.string.copyAya_message)));
        // Share starts a chooser whose text includes the reference "2:1".
        aya1.cardToolbar.getMenu().performIdentifierAction(R.id.card_menu_share, 0);
        assertTrue(shared(main).contains("2:1"));

        // The fab switches to a full view that hides the action bar and the fab itself; a second
        // click brings the action bar back.
        pager.fab.performClick();
        TestApp.idle();
        assertFalse(main.getSupportActionBar().isShowing());
        assertEquals(View.GONE, pager.fab.getVisibility());
        pager.fab.performClick();
        TestApp.idle();
        assertTrue(main.getSupportActionBar().isShowing());

        shadowOf(main).clickMenuItem(R.id.action_viewBookForm);
        TestApp.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof QuranBookFragment);
    }

    @Test
    public void bookFormOpensOnStoredPageTogglesTextAndItsAyaToolbarWorks() {
        MainActivity main = TestApp.startMain();
        openSura(main, 2);
        shadowOf(main).clickMenuItem(R.id.action_viewBookForm);
        QuranPageFragment page = bookPage(main);
        // The book pager has one position per page, 604 in all.
        assertEquals(604, page.getParentFragment().getView().<ViewPager>findViewById(R.id.book_pager).getAdapter().getCount());
        // Page 2 holds 2:1-5 under the bismillah, each aya followed by its number.
        assertEquals(604 - 2, page.pageNumber);
        // The header shows the name of the sura that the page belongs to.
        assertEquals("البقرة", page.headerView.getText().toString());
        String text = page.textView.getText().toString();
        assertTrue(text.startsWith(BISMILLAH + "\n"));
        // One span per aya on the page, here five. Each tag is "sura:aya:text", and it is split
        // with a limit of 3 so that any colon inside the text stays in tag[2].
        ClickableTagSpan[] ayas = ((Spanned) page.textView.getText()).getSpans(0, text.length(), ClickableTagSpan.class);
        assertEquals(5, ayas.length);
        for (int i = 0; i < 5; i++) {
            String[] tag = ayas[i].getTag().toString().split(":", 3);
            assertEquals("2:" + (i + 1), tag[0] + ":" + tag[1]);
            // Each aya's text is followed by two spaces, its number as an Arabic-Indic digit, and
            // two spaces. U+0661 is digit one, so i = 0 looks for U+0661 and i = 4 for U+0665.
            assertTrue(text.contains(tag[2] + "  " + (char) ('\u0661' + i) + "  "));
        }

        // The translation toggle rebuilds the page text with translations and Latin numbers, as in
        // "Alif, Lam, Meem 1 ". A second click switches back to the Arabic.
        shadowOf(main).clickMenuItem(R.id.action_viewTrans);
        assertTrue(page.textView.getText().toString().contains("Alif, Lam, Meem 1 "));
        shadowOf(main).clickMenuItem(R.id.action_viewTrans);
        assertTrue(page.textView.getText().toString().contains("الٓمٓ"));

        // The spans are read again because switching back rebuilt the text.
        ayas = ((Spanned) page.textView.getText()).getSpans(0, text.length(), ClickableTagSpan.class);
        // Tapping the second span selects 2:2 and shows the page toolbar, whose copy, share and
        // bookmark items then act on that aya.
        ayas[1].onClick(page.textView);
        TestApp.idle();
        assertEquals(View.VISIBLE, page.toolbar.getVisibility());
        String aya2 = ayas[1].getTag().toString().split(":", 3)[2];
        page.toolbar.getMenu().performIdentifierAction(R.id.card_menu_copy, 0);
        assertTrue(clip(main).contains(aya2));
        page.toolbar.getMenu().performIdentifierAction(R.id.card_menu_share, 0);
        // The shared text is the reference, a line holding one space, and the aya's text.
        assertTrue(shared(main).contains("2:2\n \n" + aya2));
        page.toolbar.getMenu().performIdentifierAction(R.id.card_menu_bookmark, 0);
        assertTrue(bookmarked(main, 2, 2));

        // Rotated: the system makes the pages again through the empty constructor.
        page = bookPage(TestApp.recreateMain());
        assertEquals("البقرة", page.headerView.getText().toString());
        assertTrue(page.textView.getText().toString().startsWith(BISMILLAH + "\n"));
    }

    /** Page bounds: every aya on exactly one page, in order, across sura ends and up to page 604. */
    @Test
    @SuppressWarnings("unchecked")
    public void pagesCoverEveryAyaOnceInOrderUpToPage604() throws Exception {
        MainActivity main = TestApp.startMain();
        // Builds the book adapter straight from the translations and the blocking-loaded Quran
        // data, without showing it, so page contents can be read position by position.
        SparseArray<?> texts = new QuranXmlParser().loadTranslations();
        QuranPagerAdapter adapter = new QuranPagerAdapter(main, main.getSupportFragmentManager(), texts,
                QuranLoader.Companion.loadBlocking());
        // Bounds are {first sura, first aya, last sura, last aya}: page 1 is 1:1 to 1:7, page 49
        // is 2:283 to 2:286, and page 604 runs from 112:1 to 114:6.
        assertArrayEquals(new Integer[] {1, 1, 1, 7}, adapter.getPageBounds(1));
        assertArrayEquals(new Integer[] {2, 283, 2, 286}, adapter.getPageBounds(49));
        assertArrayEquals(new Integer[] {112, 1, 114, 6}, adapter.getPageBounds(604));
        List<String> seen = new ArrayList<>();
        // Position 603 is page 1 and position 0 is page 604, so counting down reads the pages
        // first to last, and the ayas collected must come out in reading order.
        for (int position = 603; position >= 0; position--) {
            // The loaded page holds the Arabic rows at key 1 and the translation rows at key 2,
            // aligned row by row, as the assert on aya numbers checks.
            SparseArray<?> page = adapter.loadPage(position);
            List<AyaData> arabic = (List<AyaData>) page.get(1);
            List<AyaData> translation = (List<AyaData>) page.get(2);
            for (int i = 0; i < arabic.size(); i++) {
                assertEquals(arabic.get(i).getAyaNumber(), translation.get(i).getAyaNumber());
                // Rows whose Arabic text is null are not counted as ayas.
                if (arabic.get(i).getText() != null) {
                    seen.add(arabic.get(i).getSuraNumber() + ":" + arabic.get(i).getAyaNumber());
                }
            }
            // At position 0, the last page, suraNames joins the names of the page's three suras
            // with " - ".
            if (position == 0) assertEquals("الإخلاص - الفلق - الناس", adapter.suraNames);
        }
        // 6236 ayas in all. The loop below confirms them sura by sura against each sura's ayah
        // count in the index, so no aya is missing, repeated or out of place.
        assertEquals(6236, seen.size());
        int at = 0;
        for (int sura = 1; sura <= 114; sura++) {
            // The index gives ayahCount as text, so it is parsed.
            int count = Integer.parseInt(QuranLoader.Companion.loadBlocking().getSuraIndex().getSuras().get(sura - 1).getAyahCount());
            for (int aya = 1; aya <= count; aya++) assertEquals(sura + ":" + aya, seen.get(at++));
        }
    }

    /**
     * The page the pager stores for a sura:aya (a tapped card, a swiped-to sura), across a page
     * end, and the card rows of suras with (2) and without (9, 1) a bismillah row.
     */
    @Test
    public void pagerStoresThePageOfTheAyaAndCardRowsMatchAyaNumbers() {
        // Transliteration is switched off before the activity starts, which is why sura 9's first
        // card shows no transliteration line.
        PreferenceManager.getDefaultSharedPreferences(TestApp.context()).edit().putBoolean("pref_transliteration_key", false).commit();
        MainActivity main = TestApp.startMain();
        PrefsUtils.setSura(main, 2);
        PrefsUtils.setAya(main, 6);
        // This intent extra opens the pager at the stored sura and aya, 2:6.
        main.onNewIntent(new Intent().putExtra("EXTRA", "openSearchedAya"));
        TestApp.idle();
        QuranListPagerFragment pager = (QuranListPagerFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        RecyclerView list = cards(pager);
        // Opened at the stored aya: its card is on top.
        assertEquals(6, list.getChildAdapterPosition(list.getChildAt(0)));
        // In sura 2, row n is aya n. Aya 6 is on page 3 and aya 5 on page 2, so the stored page
        // moves across a page end: first 604 - 3, then 604 - 2.
        tap(list, 6);
        assertEquals(6, PrefsUtils.getAya(main));
        assertEquals(604 - 3, PrefsUtils.getPage(main));
        tap(list, 5);
        assertEquals(5, PrefsUtils.getAya(main));
        assertEquals(604 - 2, PrefsUtils.getPage(main));

        // Swiping to sura 9 (item 105) stores that sura with aya 1 and the page where it starts,
        // 187.
        pager.viewPager.setCurrentItem(114 - 9);
        TestApp.idle();
        assertEquals(9, PrefsUtils.getSura(main));
        assertEquals(1, PrefsUtils.getAya(main));
        assertEquals(604 - 187, PrefsUtils.getPage(main));
        list = cards(pager);
        // Sura 9 has no bismillah row: row 0 is aya 1, and tapping row 1 stores aya 2.
        QuranListAdapter.ViewHolder first = card(list, 0);
        assertEquals("1", first.ayaNumberText.getText().toString());
        assertTrue(first.translationText.getText().toString().contains("disassociation"));
        assertEquals(View.GONE, first.transliterationText.getVisibility());
        tap(list, 1);
        assertEquals(2, PrefsUtils.getAya(main));

        // Sura 1 also starts with aya 1 in row 0. Row 6 is its last aya, 7, on page 1.
        pager.viewPager.setCurrentItem(114 - 1);
        TestApp.idle();
        list = cards(pager);
        assertEquals("1", card(list, 0).ayaNumberText.getText().toString());
        assertEquals("In the name of Allah, the Entirely Merciful, the Especially Merciful", card(list, 0).translationText.getText().toString());
        tap(list, 6);
        assertEquals(7, PrefsUtils.getAya(main));
        assertEquals(604 - 1, PrefsUtils.getPage(main));
    }

    /** Taps the sura's row on the home screen's sura list and returns the sura pager it opens. */
    private static QuranListPagerFragment openSura(MainActivity main, int sura) {
        // The sura list is a child of the home fragment. The wait lasts until it has a view and
        // all 114 rows.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("home_fragment");
        TestApp.waitFor(() -> {
            Fragment list = home.getChildFragmentManager().findFragmentByTag("surah_list_fragment");
            RecyclerView rows = list == null || list.getView() == null ? null : list.getView().findViewById(R.id.recycler_view);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() == 114;
        });
        RecyclerView rows = home.getChildFragmentManager().findFragmentByTag("surah_list_fragment").getView().findViewById(R.id.recycler_view);
        rows.scrollToPosition(sura - 1);
        TestApp.idle();
        rows.findViewHolderForAdapterPosition(sura - 1).itemView.performClick();
        TestApp.idle();
        return (QuranListPagerFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    /** The card list of the pager's current page, once its texts are loaded. */
    private static RecyclerView cards(QuranListPagerFragment pager) {
        Fragment[] page = new Fragment[1];
        TestApp.waitFor(() -> {
            // A page counts as loaded only once its aya_list has an adapter and at least one
            // laid-out child.
            page[0] = pager.pagerAdapter.getPageFragment(pager.viewPager, pager.viewPager.getCurrentItem());
            RecyclerView list = page[0] == null || page[0].getView() == null ? null : page[0].getView().findViewById(R.id.aya_list);
            return list != null && list.getAdapter() != null && list.getChildCount() > 0;
        });
        return page[0].getView().findViewById(R.id.aya_list);
    }

    private static QuranListAdapter.ViewHolder card(RecyclerView list, int row) {
        // Scrolling and idling first lays the row out, so that findViewHolderForAdapterPosition
        // can return it.
        list.scrollToPosition(row);
        TestApp.idle();
        return (QuranListAdapter.ViewHolder) list.findViewHolderForAdapterPosition(row);
    }

    private static void tap(RecyclerView list, int row) {
        card(list, row).childLayout.performClick();
        TestApp.idle();
    }

    /** The book form's current page, once the pages are loaded. */
    private static QuranPageFragment bookPage(MainActivity main) {
        TestApp.waitFor(() -> {
            Fragment book = main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
            return book instanceof QuranBookFragment && book.getView() != null
                    && book.getView().<ViewPager>findViewById(R.id.book_pager).getAdapter() != null;
        });
        Fragment book = main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        int current = book.getView().<ViewPager>findViewById(R.id.book_pager).getCurrentItem();
        // The book's child fragments are cast as pages, and the one whose pageNumber equals the
        // current item is returned.
        for (Fragment page : book.getChildFragmentManager().getFragments()) {
            if (((QuranPageFragment) page).pageNumber == current) return (QuranPageFragment) page;
        }
        throw new AssertionError("no page at " + current);
    }

    private static boolean bookmarked(Context context, int sura, int aya) {
        RawBookmarkDatabase db = new RawBookmarkDatabase(context);
        db.open();
        boolean found = db.isBookmarked(sura, aya);
        db.close();
        return found;
    }

    /** The card's bookmark mark: an image (a bitmap drawable without bitmap shows nothing). */
    private static boolean marked(ImageView icon) {
        return icon.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) icon.getDrawable()).getBitmap() != null : icon.getDrawable() != null;
    }

    private static String clip(Context context) {
        // The first item of the primary clip holds the copied text.
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The text of the share sheet that the last action opened. */
    private static String shared(MainActivity main) {
        // getNextStartedActivity hands out the next started activity that the test has not yet
        // read, so each call pairs with one share.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT, and the shared text sits in that
        // intent's EXTRA_TEXT.
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    private static boolean shows(View view, String text) {
        // Searches the view tree depth-first for a shown TextView whose text equals the given text
        // exactly.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
