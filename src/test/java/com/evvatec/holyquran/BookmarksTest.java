/*
 * Drives MainActivity under Robolectric to check the bookmarks screen against the stored
 * bookmarks. Tests write rows straight through RawBookmarkDatabase with insert and reach screens
 * through the drawer or the home list. They then compare what the list shows (row, screen) with
 * what the repository lists through Room (room) or what the raw side finds (stored). Swipes and
 * drags are replayed by calling the list's ItemTouchHelper callback, fetched by reflection, in the
 * order the helper itself calls it. Screens load and write asynchronously, so steps wait with
 * TestApp.waitFor or TestApp.idle.
 */
package com.evvatec.holyquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.text.Spanned;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.evvatec.holyquran.repository.database.bookmarks.BookmarkDatabase;
import com.evvatec.holyquran.ui.main.MainActivity;
import com.evvatec.holyquranoromo.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.Bookmark;
import unnamed.RawBookmarkDatabase;
import unnamed.ClickableTagSpan;
import unnamed.QuranListAdapter;
import unnamed.QuranListPagerFragment;
import unnamed.QuranPageFragment;

/**
 * The bookmarks screen (Room) and the bookmarks that cards and book pages write (RawBookmarkDatabase),
 * one file and table for both.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {
    /**
     * The activity each test drives, started fresh before every test.
     */
    private MainActivity main;

    @Before
    public void start() {
        main = TestApp.startMain();
    }

    /** Room's instance is static: it would keep the previous test's file open. */
    @After
    public void closeRoom() {
        if (BookmarkDatabase.instance != null) BookmarkDatabase.instance.close();
        BookmarkDatabase.instance = null;
    }

    @Test
    public void bookPageBookmarkIsListed() {
        openSura(1);
        menu().performIdentifierAction(R.id.action_viewBookForm, 0);
        TestApp.idle();
        Fragment book = main.getSupportFragmentManager().findFragmentByTag("QuranBookFragment");
        // Holds the page fragment and the span of 1:1 once they are found. It is an array because
        // the lambda can only capture effectively final locals, but it must hand both values out.
        Object[] found = new Object[2];
        // Book pages fill in asynchronously, so this polls every child QuranPageFragment until one
        // has spanned text with a ClickableTagSpan whose tag starts with "1:1:". The tag has the
        // form sura:aya:text.
        TestApp.waitFor(() -> {
            for (Fragment f : book.getChildFragmentManager().getFragments()) {
                TextView text = f instanceof QuranPageFragment ? ((QuranPageFragment) f).textView : null;
                if (text == null || !(text.getText() instanceof Spanned)) continue;
                Spanned spans = (Spanned) text.getText();
                for (ClickableTagSpan s : spans.getSpans(0, spans.length(), ClickableTagSpan.class)) {
                    if (String.valueOf(s.getTag()).startsWith("1:1:")) { found[0] = f; found[1] = s; }
                }
            }
            return found[0] != null;
        });
        QuranPageFragment page = (QuranPageFragment) found[0];
        ClickableTagSpan aya = (ClickableTagSpan) found[1];
        // Tapping the aya's span selects it, and the page toolbar's bookmark item then stores it,
        // as a person would do in the book form.
        aya.onClick(page.textView);
        page.toolbar.getMenu().performIdentifierAction(R.id.card_menu_bookmark, 0);

        RecyclerView rows = openBookmarks();
        assertEquals(1, rows.getAdapter().getItemCount());
        // substring(4) drops the "1:1:" prefix and keeps the aya's text. The row lists only the
        // first three words of it: "a b c d" is listed as "a b c".
        String words = firstWords(String.valueOf(aya.getTag()).substring(4));
        // The row reads verse number, Arabic sura name, English sura name and the excerpt, joined
        // by "|".
        assertEquals("1:1|الفاتحة|The Opener|" + words, row(rows, 0));
    }

    @Test
    public void tapOpensTheSuraPagerOnItsAya() {
        // Bookmark 2:255 with sort_id 1, the only row, so it sits at position 0.
        insert(2, 255, 1);
        holder(openBookmarks(), 0).itemView.findViewById(R.id.favcard_foreground).performClick();
        TestApp.idle();
        QuranListPagerFragment pager = pager();
        // Pager positions run backwards (position = 114 - sura), so sura 2 must be item 112.
        assertEquals(114 - 2, pager.viewPager.getCurrentItem());
        // Sura 2 has the bismillah row on top, so aya 255 is row 255.
        assertEquals(255, ((LinearLayoutManager) ayaList(pager).getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void swipeAsksThenDeletesAndUndoPutsItBackInPlace() throws Exception {
        // Listed 3:3, 1:1, 2:2 (sort_id, after an earlier reorder), not in _id order.
        insert(1, 1, 2);
        insert(3, 3, 1);
        insert(2, 2, 3);
        RecyclerView rows = openBookmarks();
        // Order follows sort_id: 3:3 has 1, 1:1 has 2 and 2:2 has 3.
        assertEquals("[3:3, 1:1, 2:2]", screen(rows));

        // NEGATIVE cancels the delete. The row stays, and its card, drawn a full width to the left
        // during the swipe, must be back at translationX 0.
        swipe(rows, 1, WhichButton.NEGATIVE);
        assertEquals("[3:3, 1:1, 2:2]", screen(rows));
        assertEquals(0f, holder(rows, 1).itemView.findViewById(R.id.favcard_foreground).getTranslationX(), 0f);

        // POSITIVE deletes 1:1 from the list and from the table, and a snackbar names it and
        // offers undo.
        swipe(rows, 1, WhichButton.POSITIVE);
        settle(rows, "[3:3, 2:2]");
        assertFalse(stored(1, 1));
        assertTrue(snackbar().contains("1:1"));
        // The snackbar action puts 1:1 back in its old sort place between 3:3 and 2:2. The
        // reopened screen then shows that this was stored, not only redrawn.
        main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        settle(rows, "[3:3, 1:1, 2:2]");
        assertEquals("[3:3, 1:1, 2:2]", screen(openBookmarks()));
    }

    @Test
    public void dragOrderIsKeptWhenReopened() throws Exception {
        // All three rows get sort_id 1, so the tie falls to _id and the list starts as 1:1, 2:2,
        // 3:3.
        insert(1, 1, 1);
        insert(2, 2, 1);
        insert(3, 3, 1);
        RecyclerView rows = openBookmarks();
        // What ItemTouchHelper does on a long press and a drag of the last row to the top.
        ItemTouchHelper.Callback helper = callback(rows);
        // Position 2 is 3:3. Each onMove carries it up one place, first over 2:2 and then over
        // 1:1, to position 0.
        RecyclerView.ViewHolder moved = holder(rows, 2);
        helper.onSelectedChanged(moved, ItemTouchHelper.ACTION_STATE_DRAG);
        helper.onMove(rows, moved, holder(rows, 1));
        helper.onMove(rows, moved, holder(rows, 0));
        // Going idle and then clearView ends the drag the way the helper does. settle waits until
        // the new order reaches Room, and reopening the screen checks that it is read back from
        // storage.
        helper.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        helper.clearView(rows, moved);
        settle(rows, "[3:3, 1:1, 2:2]");
        assertEquals("[3:3, 1:1, 2:2]", screen(openBookmarks()));
    }

    @Test
    public void clearAllAsksThenRemovesEveryBookmark() {
        insert(1, 1, 1);
        insert(2, 2, 1);
        insert(3, 3, 1);
        openBookmarks();
        // The delete-all item is visible only while bookmarks exist; after the delete it must be
        // hidden.
        assertTrue(main.binding.appbarLayout.toolbar.isShown());
        assertTrue(menu().findItem(R.id.menu_deleteBookmarks).isVisible());
        menu().performIdentifierAction(R.id.menu_deleteBookmarks, 0);
        TestApp.idle();
        button(WhichButton.POSITIVE);
        // Waits for the empty state. The snackbar then reports the number of removed rows, here 3,
        // ahead of the localized message.
        TestApp.waitFor(() -> main.findViewById(R.id.empty_text).isShown());
        assertEquals("3 " + main.getString(R.string.clear_bookmarks_success), snackbar());
        assertFalse(menu().findItem(R.id.menu_deleteBookmarks).isVisible());
        assertTrue(main.findViewById(R.id.empty_hint).isShown());
        assertTrue(main.findViewById(R.id.empty_image).isShown());
        assertEquals("[]", room());
    }

    @Test
    public void cardToggleOffRemovesItFromTheList() {
        // The card menu item toggles: the first call bookmarks 2:2 and the second removes it
        // again, leaving the empty text.
        toggleCards(2, 2);
        assertEquals("[2:2]", screen(openBookmarks()));
        toggleCards(2, 2);
        openBookmarks();
        assertTrue(main.findViewById(R.id.empty_text).isShown());
    }

    // ---- the rules the jobs rest on

    /** SqliteHelper makes the file; Room opens it (schema check) and lists by sort_id, then _id. */
    @Test
    public void helperMadeFileOpensUnderRoomInSortOrder() {
        insert(1, 1, 2);
        insert(2, 2, 1);
        insert(3, 3, 2);
        // Sort ids 2, 1 and 2: 2:2 comes first by sort_id, and 1:1 comes before 3:3 because the
        // tie falls to _id, which follows insert order.
        assertEquals("[2:2, 1:1, 3:3]", room());

        // The texts are listed as they were given, apostrophes too.
        RawBookmarkDatabase raw = new RawBookmarkDatabase(TestApp.context());
        raw.open();
        // sort_id 3 is the highest, so this row is listed fourth, at position 3. Its apostrophes
        // must come back unchanged.
        raw.insertBookmark(new Bookmark(4, 4, "ar", "Ali 'Imran", "Qur'aana", null, 3));
        raw.close();
        assertEquals("4:4|ar|Ali 'Imran|Qur'aana", row(openBookmarks(), 3));
    }

    /** Room makes the file; the raw side sees and changes the same rows. */
    @Test
    public void roomMadeFileIsSharedWithHelper() throws Exception {
        // runBlocking runs the suspending add on this thread. From Java the suspend function takes
        // the continuation c as its last argument.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> MainApplication.getInstance().getBookmarkRepository().add(new Bookmark(5, 5, "a", "e", "t"), c));
        assertTrue(stored(5, 5));
        insert(6, 6, 1);
        RawBookmarkDatabase raw = new RawBookmarkDatabase(TestApp.context());
        raw.open();
        // A delete through the raw side must also be seen by Room, leaving only 6:6.
        raw.deleteBookmark(5, 5);
        raw.close();
        assertEquals("[6:6]", room());
    }

    /** Cards of ayas of one, two, three and nine words. */
    @Test
    public void excerptIsTheFirstThreeWords() {
        // The texts come in the order the rows are listed: 2:1 first, then 1:3, 1:4 and 1:7.
        List<String> texts = toggleCards(2, 1);
        texts.addAll(toggleCards(1, 3, 4, 7));
        RecyclerView rows = openBookmarks();
        for (int i = 0; i < 4; i++) {
            // Field 3 of the row is the excerpt. firstWords keeps a text shorter than three words
            // whole, because of Math.min.
            assertEquals(firstWords(texts.get(i)), row(rows, i).split("\\|")[3]);
        }
    }

    // ---- steps

    private Menu menu() {
        return main.binding.appbarLayout.toolbar.getMenu();
    }

    private QuranListPagerFragment pager() {
        return (QuranListPagerFragment) main.getSupportFragmentManager().findFragmentByTag("QuranListPagerFragment");
    }

    /** Taps the sura in the home list. */
    private void openSura(int sura) {
        // Opens home through the drawer and waits until the sura list holds all 114 rows before
        // tapping one. Row sura - 1 is the sura, because the list starts at sura 1.
        TestApp.drawer(main, R.id.nav_home);
        RecyclerView[] list = new RecyclerView[1];
        TestApp.waitFor(() -> (list[0] = main.findViewById(R.id.recycler_view)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 114);
        holder(list[0], sura - 1).itemView.performClick();
        TestApp.idle();
    }

    private static RecyclerView ayaList(QuranListPagerFragment pager) {
        RecyclerView[] list = new RecyclerView[1];
        TestApp.waitFor(() -> {
            // getPageFragment gives null until the pager has instantiated the current page, so the
            // wait retries until the page, its view and its aya_list with an adapter all exist.
            Fragment page = pager.pagerAdapter.getPageFragment(pager.viewPager, pager.viewPager.getCurrentItem());
            list[0] = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.aya_list);
            return list[0] != null && list[0].getAdapter() != null;
        });
        return list[0];
    }

    /** Opens the sura and picks "bookmark" in the cards' menus; returns the cards' Arabic texts. */
    private List<String> toggleCards(int sura, int... ayas) {
        openSura(sura);
        RecyclerView cards = ayaList(pager());
        List<String> texts = new ArrayList<>();
        for (int aya : ayas) {
            // In sura 2 the bismillah card is row 0, so row = aya; in sura 1 the rows start at aya
            // 1, so row = aya - 1. For example, 1:3 is row 2 and 2:1 is row 1.
            QuranListAdapter.ViewHolder card = (QuranListAdapter.ViewHolder) holder(cards, sura == 1 ? aya - 1 : aya);
            card.hiddenToolbar.getMenu().performIdentifierAction(R.id.card_menu_bookmark_inv, 0);
            texts.add(card.arabicText.getText().toString());
        }
        TestApp.idle();
        return texts;
    }

    private RecyclerView openBookmarks() {
        TestApp.drawer(main, R.id.nav_bookmarks);
        // The wait ends when either the list or the empty text is shown, so it also works for a
        // screen with no bookmarks.
        View view = main.getSupportFragmentManager().findFragmentByTag("bookmarks_fragment").requireView();
        TestApp.waitFor(() -> view.findViewById(R.id.recycler_view).isShown() || view.findViewById(R.id.empty_text).isShown());
        return view.findViewById(R.id.recycler_view);
    }

    private static RecyclerView.ViewHolder holder(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition only finds laid-out rows. Scrolling to the row and
        // idling first makes sure the holder exists.
        rows.scrollToPosition(position);
        TestApp.idle();
        return rows.findViewHolderForAdapterPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String row(RecyclerView rows, int position) {
        View row = holder(rows, position).itemView;
        return text(row, R.id.verse_text) + "|" + text(row, R.id.sura_name_ar_text) + "|"
                + text(row, R.id.sura_name_en_text) + "|" + text(row, R.id.custom_text).trim();
    }

    private static String firstWords(String text) {
        // Splits on single spaces: "a b c d" gives "a b c" and "a" gives "a".
        List<String> words = Arrays.asList(text.split(" "));
        return String.join(" ", words.subList(0, Math.min(3, words.size())));
    }

    /** The "sura:aya" of each row, as shown. */
    private static String screen(RecyclerView rows) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) shown.add(text(holder(rows, i).itemView, R.id.verse_text));
        return shown.toString();
    }

    /** Waits until Room and the screen both list this order (each write re-queries the list). */
    private static void settle(RecyclerView rows, String order) {
        // Both must match. Room can hold the new order before the list redraws, and the list can
        // move before the write has finished.
        TestApp.waitFor(() -> room().equals(order) && screen(rows).equals(order));
    }

    /** The "sura:aya" of each bookmark as Room lists them. */
    private static String room() {
        try {
            // FlowKt.first takes the first list that the repository's bookmarks flow emits, which
            // is the current one. The checked InterruptedException of runBlocking becomes an
            // AssertionError.
            List<Bookmark> list = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> FlowKt.first(MainApplication.getInstance().getBookmarkRepository().bookmarks(), c));
            List<String> shown = new ArrayList<>();
            for (Bookmark b : list) shown.add(b.getSurahNumber() + ":" + b.getAyahNumber());
            return shown.toString();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private String snackbar() {
        return text(main.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
    }

    private static ItemTouchHelper.Callback callback(RecyclerView rows) throws Exception {
        // ItemTouchHelper keeps its callback in the private field mCallback. It is read from
        // whichever of the list's item decorations is the ItemTouchHelper.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        for (int i = 0; i < rows.getItemDecorationCount(); i++) {
            if (rows.getItemDecorationAt(i) instanceof ItemTouchHelper) return (ItemTouchHelper.Callback) field.get(rows.getItemDecorationAt(i));
        }
        throw new AssertionError("no ItemTouchHelper on the list");
    }

    /**
     * What ItemTouchHelper does on a left swipe: select the row, move its card off, report it
     * swiped (the dialog asks: answer), and clear the row's view once it leaves the list.
     */
    private static void swipe(RecyclerView rows, int position, WhichButton answer) throws Exception {
        ItemTouchHelper.Callback helper = callback(rows);
        RecyclerView.ViewHolder row = holder(rows, position);
        helper.onSelectedChanged(row, ItemTouchHelper.ACTION_STATE_SWIPE);
        // A dX of minus the list's width draws the card moved a full width to the left, as at the
        // end of a left swipe.
        helper.onChildDraw(new Canvas(), rows, row, -rows.getWidth(), 0, ItemTouchHelper.ACTION_STATE_SWIPE, false);
        helper.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        // onSwiped opens the confirmation dialog. clearView runs only after the answer, as the
        // helper calls it once the row settles.
        helper.onSwiped(row, ItemTouchHelper.LEFT);
        TestApp.idle();
        button(answer);
        helper.clearView(rows, row);
        TestApp.idle();
    }

    private static void button(WhichButton which) {
        // getLatestDialog returns the last dialog shown. Clicking one of its buttons must close
        // it.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        DialogActionExtKt.getActionButton(dialog, which).performClick();
        TestApp.idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * Each call opens and closes its own RawBookmarkDatabase. The row's fixed texts "ar", "en" and
     * "text" make row() read "sura:aya|ar|en|text".
     */
    private static void insert(int sura, int aya, int sortId) {
        RawBookmarkDatabase raw = new RawBookmarkDatabase(TestApp.context());
        raw.open();
        raw.insertBookmark(new Bookmark(sura, aya, "ar", "en", "text", null, sortId));
        raw.close();
    }

    private static boolean stored(int sura, int aya) {
        RawBookmarkDatabase raw = new RawBookmarkDatabase(TestApp.context());
        raw.open();
        boolean found = raw.isBookmarked(sura, aya);
        raw.close();
        return found;
    }
}
