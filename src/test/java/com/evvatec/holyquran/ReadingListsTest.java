/*
 * Drives the home screen in Robolectric: TestApp.startMain opens MainActivity, the helpers find
 * the home fragment's tagged children and their lists, and each UI test taps a sura, a juz or the
 * jump-to dialog. It then checks the sura, aya and page that PrefsUtils stored, and which aya the
 * sura pager shows first. The lists and the pager share those stored values, so the tap tests also
 * go back home and check the last-read line built from them. The last two tests call the page
 * table and the XML parser directly, without any screen.
 */
package com.evvatec.holyquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.holyquran.ui.main.MainActivity;
import com.evvatec.holyquranoromo.R;
import com.google.android.material.tabs.TabLayout;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import unnamed.AyaData;
import unnamed.LastReadFragment;
import unnamed.PageIndex;
import unnamed.PageTable;
import unnamed.PrefsUtils;
import unnamed.QuranListAdapter;
import unnamed.QuranListPagerFragment;
import unnamed.QuranLoader;
import unnamed.QuranXmlParser;
import unnamed.Sura;
import unnamed.SuraData;
import unnamed.SurahListFragment;

/** The reading lists (home, sura list, juz list, jump-to dialog) and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ReadingListsTest {

    @Test
    public void homeShowsTheSuraListAndTheJuzTab() {
        MainActivity a = TestApp.startMain();
        // The sura tab is the one shown at start, and its list holds one row for each of the 114
        // suras.
        assertTrue(child(a, "surah_list_fragment") instanceof SurahListFragment);
        RecyclerView suras = rows(a, "surah_list_fragment", R.id.recycler_view);
        assertEquals(114, suras.getAdapter().getItemCount());
        // Tab 1 swaps in the juz list. The sura list stays attached but hidden, which the two
        // isShown checks confirm.
        tab(a, 1);
        assertTrue(child(a, "last_read_fragment") instanceof LastReadFragment);
        RecyclerView juzs = rows(a, "last_read_fragment", R.id.list);
        assertEquals(30, juzs.getAdapter().getItemCount());
        assertTrue(juzs.isShown());
        assertFalse(suras.isShown());
    }

    @Test
    public void tappingASuraStoresItsStartAndOpensThePagerOnIt() {
        MainActivity a = TestApp.startMain();
        View row = rows(a, "surah_list_fragment", R.id.recycler_view).findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Ali 'Imran", text(row, R.id.name_text));
        row.performClick();
        // The stored page is 604 minus the page from the page table: pageOf(3, 1) is 50, so 554 is
        // stored.
        assertStored(a, 3, 1, 604 - 50);
        assertEquals(3, shown(a).getSuraNumber());

        TestApp.drawer(a, R.id.nav_home);
        // The sura tab's last-read line names the sura by its number ("3:1"), while the juz tab's
        // line below names it ("Al-Baqarah:142").
        TextView lastRead = child(a, "surah_list_fragment").getView().findViewById(R.id.last_read_text);
        assertEquals(a.getString(R.string.last_read) + " 3:1", lastRead.getText().toString());
        lastRead.performClick();
        assertEquals(3, shown(a).getSuraNumber());
    }

    @Test
    public void tappingAJuzStoresItsStartAndOpensThePagerThere() {
        MainActivity a = TestApp.startMain();
        tab(a, 1);
        // Row 1 is juz 2, which starts at 2:142. Its stored page is 604 - 22, so the table puts
        // 2:142 on page 22.
        View row = rows(a, "last_read_fragment", R.id.list).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2", text(row, R.id.title_text));
        assertEquals("البقرة", text(row, R.id.sura_name_text));
        assertEquals("2:142", text(row, R.id.ayah_text));
        row.performClick();
        assertStored(a, 2, 142, 604 - 22);
        // The pager opens on the juz start itself, not on the first aya of sura 2.
        assertEquals("2:142", at(shown(a)));

        TestApp.drawer(a, R.id.nav_home);
        tab(a, 1);
        View home = child(a, "last_read_fragment").getView();
        assertEquals(a.getString(R.string.last_read) + " Al-Baqarah:142", text(home, R.id.last_read_text));
        home.findViewById(R.id.open_button).performClick();
        assertEquals("2:142", at(shown(a)));
    }

    @Test
    public void jumpToPicksASuraAndItsAyaAndGoOpensThePager() {
        // Registers the pick sound's resource URI with ShadowMediaPlayer so that the player made
        // for each pick can prepare and play. Without media info for that source the shadow has
        // nothing to play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.evvatec.holyquranoromo/" + R.raw.aya_pick),
                new ShadowMediaPlayer.MediaInfo());
        MainActivity a = TestApp.startMain();
        TestApp.drawer(a, R.id.nav_jumpto);
        // The close button dismisses the dialog, and once the main looper has idled the fragment
        // is removed from the manager.
        dialog(a).findViewById(R.id.close_button).performClick();
        TestApp.idle();
        assertNull(a.getSupportFragmentManager().findFragmentByTag("Aya_list_Fragment"));

        TestApp.drawer(a, R.id.nav_jumpto);
        Dialog d = dialog(a);
        NumberPicker suras = d.findViewById(R.id.sura_picker);
        NumberPicker ayas = d.findViewById(R.id.aya_picker);
        // The picker is filled asynchronously. A max of 113 means 114 rows indexed from 0, so row
        // 1 is sura 2 and row 107 is sura 108.
        TestApp.waitFor(() -> suras.getMaxValue() == 113);
        assertEquals("2.البقرة  The Cow", suras.getDisplayedValues()[1]);
        pick(suras, 1);
        // Choosing a sura resets the aya picker's range to that sura's aya count (286 for sura 2).
        // Its values are aya numbers, so value 255 gives 2:255.
        assertEquals(286, ayas.getMaxValue());
        pick(ayas, 255);
        assertEquals(" 2:255", text(d.getWindow().getDecorView(), R.id.selection_text));
        // Each pick plays the sound on a player of its own, released once it has played.
        MediaPlayer player = ReflectionHelpers.getField(a.getSupportFragmentManager().findFragmentByTag("Aya_list_Fragment"), "pickSound");
        // Two seconds of looper time let the pick sound finish, after which the player has been
        // released (state END).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        // Sura 108 has 3 ayas, and changing the sura puts the selection back on its first aya.
        pick(suras, 107);
        assertEquals(3, ayas.getMaxValue());
        assertEquals(" 108:1", text(d.getWindow().getDecorView(), R.id.selection_text));
        // Go stores the selected sura and aya, opens the pager on it and dismisses the dialog.
        d.findViewById(R.id.go_button).performClick();
        assertEquals(108, PrefsUtils.getSura(a));
        assertEquals(1, PrefsUtils.getAya(a));
        assertEquals(108, shown(a).getSuraNumber());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("Aya_list_Fragment"));
    }

    @Test
    public void pageOfASuraAyaIsTheLastPageStartingAtOrBeforeIt() {
        // pageOf returns the last page whose start is at or before the aya. Since 2:5 is on page 2
        // and 2:6 is on page 3, page 3 starts at 2:6.
        PageTable pages = QuranLoader.Companion.loadBlocking().getPageIndex();
        assertEquals(1, pages.pageOf(1, 7));
        assertEquals(2, pages.pageOf(2, 1));
        assertEquals(2, pages.pageOf(2, 5));
        assertEquals(3, pages.pageOf(2, 6));
        assertEquals(49, pages.pageOf(2, 286));
        assertEquals(50, pages.pageOf(3, 1));
        assertEquals(603, pages.pageOf(111, 5));
        assertEquals(604, pages.pageOf(112, 1));
        assertEquals(604, pages.pageOf(114, 6));
    }

    /** Every aya of the three generated texts, in order, with the bismillah entry first but in suras 1 and 9. */
    @Test
    public void parserReadsEveryAyaWithTheBismillahEntryFirstButInSuras1And9() throws Exception {
        SparseArray<PageIndex> texts = new QuranXmlParser().loadTranslations();
        List<Sura> index = QuranLoader.Companion.loadBlocking().getSuraIndex().getSuras();
        // Keys 1 to 3 are the three texts in the SparseArray.
        for (int key = 1; key <= 3; key++) {
            List<SuraData> suras = texts.get(key).getSuras();
            assertEquals(114, suras.size());
            for (int n = 1; n <= 114; n++) {
                List<AyaData> ayas = suras.get(n - 1).getAyas();
                // Every sura except 1 and 9 begins with a bismillah entry numbered 0 that has no
                // text. That makes such a sura one entry longer than its aya count, and its last
                // entry is still n:count.
                boolean bismillah = n != 1 && n != 9;
                int count = Integer.parseInt(index.get(n - 1).getAyahCount());
                String where = key + "/" + n;
                assertEquals(where, count + (bismillah ? 1 : 0), ayas.size());
                assertEquals(where, (bismillah ? n + ":0" : n + ":1"), at(ayas.get(0)));
                assertEquals(where, bismillah, ayas.get(0).getBismillah() != null);
                assertEquals(where, bismillah, ayas.get(0).getText() == null);
                assertEquals(where, n + ":" + count, at(ayas.get(ayas.size() - 1)));
            }
        }
        // In text 1, the bismillah carried by sura 2 is the same string as aya 1:1's text.
        assertEquals(texts.get(1).getSuras().get(0).getAyas().get(0).getText(),
                texts.get(1).getSuras().get(1).getAyas().get(0).getBismillah());
        // Index 255 of sura 2 is aya 255, because index 0 holds the bismillah entry.
        assertTrue(texts.get(2).getSuras().get(1).getAyas().get(255).getText().startsWith("Allah - there is no deity except Him"));

        // Without whitespace between the elements, no aya and no sura is lost.
        String xml = "<quran><sura index=\"1\" name=\"a\"><aya index=\"1\" text=\"x\"/><aya index=\"2\" text=\"y\"/></sura>"
                + "<sura index=\"2\" name=\"b\"><aya index=\"1\" text=\"z\" bismillah=\"b\"/></sura></quran>";
        List<SuraData> suras = new QuranXmlParser().parseStream(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getSuras();
        assertEquals(2, suras.size());
        assertEquals("[1:1, 1:2]", suras.get(0).getAyas().stream().map(ReadingListsTest::at).toList().toString());
        // The bismillah attribute on aya 1 of sura 2 becomes its own 2:0 entry, placed ahead of
        // 2:1.
        assertEquals("[2:0, 2:1]", suras.get(1).getAyas().stream().map(ReadingListsTest::at).toList().toString());
    }

    private static Fragment child(MainActivity a, String tag) {
        // The sura and juz lists live in the home fragment's child manager, not the activity's.
        return a.getSupportFragmentManager().findFragmentByTag("home_fragment").getChildFragmentManager().findFragmentByTag(tag);
    }

    private static RecyclerView rows(MainActivity a, String tag, int id) {
        RecyclerView rows = child(a, tag).getView().findViewById(id);
        // Waits until the adapter is set and at least one row is laid out, since
        // findViewHolderForAdapterPosition only finds rows that have been laid out.
        TestApp.waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        return rows;
    }

    private static void tab(MainActivity a, int position) {
        ((TabLayout) a.findViewById(R.id.home_tabs)).getTabAt(position).select();
        // Idling runs the fragment switch that the tab selection posts.
        TestApp.idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String at(AyaData aya) {
        return aya.getSuraNumber() + ":" + aya.getAyaNumber();
    }

    private static void assertStored(MainActivity a, int sura, int aya, int page) {
        // Compares one combined string so that a failure shows sura, aya and page together.
        assertEquals(sura + ":" + aya + " " + page, PrefsUtils.getSura(a) + ":" + PrefsUtils.getAya(a) + " " + PrefsUtils.getPage(a));
    }

    /** The aya on the first card the sura pager shows. */
    private static AyaData shown(MainActivity a) {
        // Idling first commits the pending transaction that adds the pager fragment.
        TestApp.idle();
        QuranListPagerFragment pager = (QuranListPagerFragment) a.getSupportFragmentManager().findFragmentByTag("QuranListPagerFragment");
        // Reads the current page's fragment from the pager adapter, then waits for its aya list to
        // lay out cards.
        Fragment page = pager.pagerAdapter.getPageFragment(pager.viewPager, pager.viewPager.getCurrentItem());
        RecyclerView cards = page.getView().findViewById(R.id.aya_list);
        TestApp.waitFor(() -> cards.getChildCount() > 0);
        int first = ((LinearLayoutManager) cards.getLayoutManager()).findFirstVisibleItemPosition();
        // The first visible position indexes the adapter's verses, so the result is the aya
        // scrolled to, not the sura's first entry.
        return ((QuranListAdapter) cards.getAdapter()).verses.get(first);
    }

    private static Dialog dialog(MainActivity a) {
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("Aya_list_Fragment")).getDialog();
    }

    /** Moves a picker as a scroll does: sets the value and tells the listener. */
    private static void pick(NumberPicker picker, int value) {
        // setValueInternal is not public and is reached by reflection. Passing true as its second
        // argument makes the picker call its value-change listener.
        ReflectionHelpers.callInstanceMethod(picker, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
        TestApp.idle();
    }
}
