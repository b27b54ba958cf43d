/*
 * Adapter that binds each aya of one surah to a card row, showing the Arabic text or a header and
 * optional translation and transliteration lines taken from a SparseArray of page indexes. It also
 * shows the aya number and a bookmark icon. Tapping a row's child layout toggles selectedPosition
 * and rebinds every row. The selected row is highlighted, saves its aya and a derived page to
 * preferences, and shows a visible toolbar. Every other row slides that toolbar away and keeps a
 * hidden toolbar with the same actions. Bookmarks go through a RawBookmarkDatabase that is opened
 * and closed on each call, and the share and label strings live in shared fields that each action
 * overwrites.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.holyquranoromo.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;
import java.util.Map;

public class QuranListAdapter extends RecyclerView.Adapter<QuranListAdapter.ViewHolder> {
    /**
     * -1 means no row is selected; any other value is an adapter position, changed through
     * setSelectedPosition so every change triggers a full rebind.
     */
    public int selectedPosition = -1;
    public Context context;
    public FragmentManager fragmentManager;
    public List<AyaData> verses;
    public Map<Integer, Sura> surahInfoMap;
    public String surahLabel = "";
    public int surahNumber;
    public ValueListener eventLogger;
    public QuranData quranRepository;
    public int pageNo;
    /**
     * Stays true when the constructor gets no page index; otherwise it is recomputed from the
     * first aya of the surah's list and decides whether row 0 is a header and how a selected
     * position is saved as an aya.
     */
    public boolean hasHeader = true;
    /**
     * These strings are overwritten by the constructor, by toggleBookmark and by the share and
     * copy actions, so they hold whatever the most recent of those calls left.
     */
    public String surahArabicName, surahEnglishName, surahAyahLabel, shareText;

    public SuraData translationList;
    public SuraData verseList;
    public PageIndex secondaryPageIndex;
    public PageIndex firstPageIndex;
    public SuraData transliterationList;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.quranlist_item_layout1, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Adds a bookmark when none exists for the adapter's surah and ayaNumber, otherwise deletes
     * the existing one, and shows a Snackbar anchored on cardToolbar. Returns true only after a
     * successful insert; a delete and a failed insert both return false, which callers use to
     * clear the icon. Each call opens its own RawBookmarkDatabase and closes it before returning.
     */
    public final boolean toggleBookmark(String ayaText, String translationText, View cardToolbar, int ayaNumber) {

        int selectedSurah = QuranListAdapter.this.surahNumber;

        // Stored in the shared field as a side effect; this method does not read it again.
        shareText = "\n" + ayaText + "\n \n" + translationText;

        // The limit of 4 caps the array at four parts, with the last holding the rest of the text,
        // so the label needs no more than the first three words. For "a b c d e" the parts are a,
        // b, c and "d e", giving the label "a b c". For "a b" the label is "a b " with a trailing
        // space. An empty ayaText yields one empty part and the label " ".
        String[] parts = ayaText.split(" ", 4);

        // Short label built from the first words of the aya
        surahAyahLabel = parts.length == 1
                ? parts[0] + " "
                : parts.length != 2 ? parts[0] + " " + parts[1] + " " + parts[2]
                : parts[0] + " " + parts[1] + " ";

        // Names are looked up by surah number, not by zero-based index; when the map is null the
        // name fields keep their previous values.
        if (surahInfoMap != null) {
            surahArabicName = surahInfoMap.get(selectedSurah).getName();
            surahEnglishName = surahInfoMap.get(selectedSurah).getTranslation();
        }
        Bookmark bookmark;

        RawBookmarkDatabase bookmarkDatabase = new RawBookmarkDatabase(context);

        boolean flag;

        String message;
        // Opened before the lookup and closed only at the end, after whichever of the three
        // outcomes has run.
        bookmarkDatabase.open();

        // An existing bookmark for this surah and aya makes this call a removal.
        if (bookmarkDatabase.isBookmarked(selectedSurah, ayaNumber)) {

            message = context.getResources().getString(R.string.bookmark_delete_success);

            flag = false;

            // Delete bookmark from database;
            bookmarkDatabase.deleteBookmark(selectedSurah, ayaNumber);

            // Show a Success Snack Bar
            Snackbar.make(cardToolbar, message, Snackbar.LENGTH_LONG).show();
        }

        else {
            // Insert Bookmark

            bookmark = new Bookmark(selectedSurah, ayaNumber, surahArabicName, surahEnglishName, surahAyahLabel);

            // The code treats -1 as a failed insert; any other row id counts as success.
            long rowId = bookmarkDatabase.insertBookmark(bookmark);

            if (rowId != -1) {
                flag = true;

                // If Successfully Inserted Bookmark Item, Display SnackBar Message
                message = context.getResources().getString(R.string.bookmark_add_success);

                // Show a Success Snack Bar
                Snackbar.make(cardToolbar, message, Snackbar.LENGTH_LONG).show();

            } else {
                flag = false;

                // If Failed Inserting Bookmark Item, Report Error as SnackBar Message
                message = context.getResources().getString(R.string.bookmark_add_error);

                // Show a Error Snack Bar

                Snackbar.make(cardToolbar, message, Snackbar.LENGTH_LONG).show();


            }
        }
        bookmarkDatabase.close();
        return flag;
    }

    /**
     * Opens and closes a fresh database for each query; onBindViewHolder calls this for every
     * non-header row it binds, so each bind costs one open, lookup and close.
     */
    public final boolean isBookmarked(int selectedSurah, int ayaNumber) {

        RawBookmarkDatabase bookmarkDatabase = new RawBookmarkDatabase(context);
        bookmarkDatabase.open();
        boolean flag = bookmarkDatabase.isBookmarked(selectedSurah, ayaNumber);

        bookmarkDatabase.close();
        return flag;
    }

    /**
     * Looks up every child view once when the row layout is inflated, so binds only reuse these
     * references. cardToolbar and hiddenToolbar are the two toolbars swapped by the selection
     * animations.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

       public TextView ayaNumberText;
        public ImageView bookmarkIcon;
        public TextView arabicText;
        public TextView transliterationText;
        public TextView translationText;
        public RelativeLayout ayaNumberContainer;
        public CardView cardView;
        public Toolbar hiddenToolbar;
        public Toolbar cardToolbar;
        public LinearLayout childLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            this.ayaNumberText = itemView.findViewById(R.id.txt_arabic_ayaNo);
            this.bookmarkIcon = itemView.findViewById(R.id.img_bookmark);
            this.arabicText = itemView.findViewById(R.id.txt_arabic_aya);
            this.transliterationText = itemView.findViewById(R.id.txt_transl_aya);
            this.translationText = itemView.findViewById(R.id.txt_trans_aya);
            this.ayaNumberContainer = itemView.findViewById(R.id.num_container);
            this.cardView = itemView.findViewById(R.id.name_card_view);
            this.hiddenToolbar = itemView.findViewById(R.id.card_toolbar_hidden);
            this.cardToolbar = itemView.findViewById(R.id.card_toolbar);
            this.childLayout = itemView.findViewById(R.id.card_child);
        }
    }


    /**
     * Reads aya rows from key 1 of pageIndex and, only when the array holds exactly three entries,
     * two more per-aya lists from keys 2 and 3. A null pageIndex leaves verseList null, while
     * getItemCount and onBindViewHolder read it, so callers must supply one. surahNumber is used
     * minus one as a list index and as-is as a map key.
     */
    public QuranListAdapter(Context context, SparseArray<PageIndex> pageIndex,
                            QuranData quranRepository, FragmentManager fragmentManager, int surahNumber, int pageNo, ValueListener eventLogger) {

        this.context = context;
        this.fragmentManager = fragmentManager;

        this.surahNumber = surahNumber;
        this.pageNo = pageNo;
        this.eventLogger = eventLogger;
        this.quranRepository = quranRepository;
        if (pageIndex != null) {

            firstPageIndex = pageIndex.get(1);

            // The surah list is zero-based, so surah 2 is read from index 1.
            verseList = firstPageIndex.getSuras().get(surahNumber - 1);
            // The first item is a header when it carries Arabic text
            hasHeader = verseList.getAyas().get(0).getBismillah() != null;


            // With one, two or four entries both extra lists are skipped and translationList stays
            // null.
            if (pageIndex.size() == 3) {

                secondaryPageIndex = pageIndex.get(2);
                translationList = secondaryPageIndex.getSuras().get(surahNumber - 1);

                // secondaryPageIndex is reused and ends up holding the key 3 index.
                secondaryPageIndex = pageIndex.get(3);
                transliterationList = secondaryPageIndex.getSuras().get(surahNumber - 1);
            }

        }

        // The map is keyed by surah number. surahLabel becomes the translation, a space and the
        // name, and stays empty when the map is null.
        surahInfoMap = quranRepository.getSuraIndex().getByNumber();
        if (surahInfoMap != null) {

            surahArabicName = surahInfoMap.get(surahNumber).getName();

            surahEnglishName = surahInfoMap.get(surahNumber).getTranslation();

            surahLabel = surahEnglishName + " " + surahArabicName;
        }

    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Rebuilds every part of the row on each call, because RecyclerView hands back recycled
     * holders that still show an earlier aya. This covers the fonts and sizes from preferences,
     * the translation and transliteration text, the Arabic text or header, the bookmark icon, the
     * card colour, and which of the two toolbars is shown with its menu listener.
     */
    @Override
    public void onBindViewHolder(@NonNull QuranListAdapter.ViewHolder viewHolder, final int position) {

        // position indexes this list directly, so position 0 is the header row when hasHeader is
        // true.
        verses = verseList.getAyas();
        AyaData verse = verses.get(position);
        Typeface font;
        ResourcesCompat.getFont(context, R.font.abyssinicasil);
        // This default is kept when the font preference matches none of the three names compared
        // below.
        font = ResourcesCompat.getFont(context, R.font.uthmanichafs1ver09);
        Typeface transliterationFont = ResourcesCompat.getFont(context, R.font.abelr);
        if (AppPreferences.getQuranFont(context).equals("me_quran.ttf")) {
            font = ResourcesCompat.getFont(context, R.font.me_quran);
        } else if (AppPreferences.getQuranFont(context).equals("UthmanicHafs1Ver09.otf")) {
            font = ResourcesCompat.getFont(context, R.font.uthmanichafs1ver09);
        } else if (AppPreferences.getQuranFont(context).equals("trado.ttf")) {
            font = ResourcesCompat.getFont(context, R.font.trado);
        }

        viewHolder.transliterationText.setTypeface(transliterationFont);

        // Both sizes are stored as strings and parsed on every bind; a value that is not a number
        // makes parseFloat throw NumberFormatException.
        float arabicTextSize = Float.parseFloat(AppPreferences.getQuranFontSize(context));
        float translationTextSize = Float.parseFloat(AppPreferences.getTranslationFontSize(context));
        int verseNo;

        // Translation and transliteration are only filled in when the constructor received three
        // page indexes. transliterationList is assumed to be set whenever translationList is.
        if (translationList != null) {
            // Both lists are indexed with the same position as the aya list, so each must be at
            // least as long as verseList.
            List<AyaData> verseTranslationData = translationList.getAyas();
            List<AyaData> transliterationData = transliterationList.getAyas();

            if (hasHeader) {

                // The header row has no translation, so both texts are cleared and hidden rather
                // than left over from a recycled row.
                if (position == 0) {

                    viewHolder.translationText.setText(null);
                    viewHolder.translationText.setVisibility(View.GONE);
                    viewHolder.transliterationText.setText(null);
                    viewHolder.transliterationText.setVisibility(View.GONE);

                } else {

                    AyaData translationVerse = verseTranslationData.get(position);

                    if (translationVerse != null) {
                        viewHolder.translationText.setText(translationVerse.getText());
                        viewHolder.translationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, translationTextSize);
                        viewHolder.translationText.setVisibility(View.VISIBLE);
                    }
                    AyaData transliterationVerse = transliterationData.get(position);
                    if (transliterationVerse != null) {
                        String cleanHtml = transliterationVerse.getText();
                        // Removes each bold span, matched lazily so that two spans in one string
                        // are removed separately. This pattern covers an opening <b> closed by
                        // </B>, and the next one covers a lowercase </b>. For "ab<b>1</b>cd" the
                        // result is "abcd".
                        String html1 = cleanHtml.replaceAll("<b>.+?</B>", "");
                        String html2 = html1.replaceAll("<b>.+?</b>", "");

                        // Flag 0 is the legacy HTML mode; String.valueOf keeps only the plain
                        // text, so the remaining tags and entities become characters without
                        // styling.
                        String translit = String.valueOf(HtmlCompat.fromHtml(html2, 0));


                        AppLogger.forTag("Quran List").log(cleanHtml);
                        AppLogger.forTag("Quran List").log(translit);

                        viewHolder.transliterationText.setText(translit);
                        // Transliteration uses a fixed 16sp, unlike the translation, whose size
                        // comes from preferences.
                        viewHolder.transliterationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                       boolean translitVisible =AppPreferences.isTranslationVisible(context);
                        if(!translitVisible) {
                            viewHolder.transliterationText.setVisibility(View.GONE);
                        }else{
                            viewHolder.transliterationText.setVisibility(View.VISIBLE);
                        }
                    }
                }

            } else {
                // Without a header, row 0 is a normal aya, so translation and transliteration are
                // filled in for every position with the same steps as above.
                AyaData translationVerse = verseTranslationData.get(position);

                if (translationVerse != null) {
                    viewHolder.translationText.setText(translationVerse.getText());
                    viewHolder.translationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, translationTextSize);
                    viewHolder.translationText.setVisibility(View.VISIBLE);
                }
                AyaData transliterationVerse = transliterationData.get(position);
                if (transliterationVerse != null) {
                    String cleanHtml = transliterationVerse.getText();
                    String html1 = cleanHtml.replaceAll("<b>.+?</B>", "");
                    String html2 = html1.replaceAll("<b>.+?</b>", "");

                    String translit = String.valueOf(HtmlCompat.fromHtml(html2, 0));


                    AppLogger.forTag("Quran List").log(cleanHtml);
                    AppLogger.forTag("Quran List").log(translit);

                    viewHolder.transliterationText.setText(translit);
                    viewHolder.transliterationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    boolean translitVisible =AppPreferences.isTranslationVisible(context);
                    if(!translitVisible) {
                        viewHolder.transliterationText.setVisibility(View.GONE);
                    }else{
                        viewHolder.transliterationText.setVisibility(View.VISIBLE);
                    }
                }

            }

        }

        if (verse != null) {

            // The header row is shown as centred bold 30sp text from getBismillah, with no number
            // container and no bookmark lookup.
            if (position == 0 && hasHeader) {
                // The number text is still set, but its container is hidden for the header.
                viewHolder.ayaNumberText.setText(String.valueOf(verse.getAyaNumber()));
                viewHolder.ayaNumberContainer.setVisibility(View.GONE);
                viewHolder.arabicText.setVisibility(View.VISIBLE);
                viewHolder.arabicText.setTypeface(font, Typeface.BOLD);
                viewHolder.arabicText.setText(verse.getBismillah());

                viewHolder.arabicText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                viewHolder.arabicText.setGravity(Gravity.CENTER);
            } else if (position == 0 && !hasHeader) {

                viewHolder.ayaNumberText.setText(String.valueOf(verse.getAyaNumber()));
                // Queries the database on every bind; when the aya is not bookmarked the icon is
                // cleared so a recycled row doesn't keep an earlier icon.
                if (isBookmarked(surahNumber, verse.getAyaNumber())) {
                    viewHolder.bookmarkIcon.setImageResource(R.drawable.ic_bookmarked);
                } else {
                    // No Bookmark has been selected for this position
                    viewHolder.bookmarkIcon.setImageBitmap(null); // Update image resource as empty.
                }
                viewHolder.ayaNumberContainer.setVisibility(View.VISIBLE);

                // Display with different TextSize for Arabic View
                if (AppPreferences.isArabicVisible(context)) {
                    viewHolder.arabicText.setVisibility(View.VISIBLE);
                    viewHolder.arabicText.setTypeface(font);
                    // Aya rows read their Arabic text through getText; getBismillah is
                    // only used for the header row.
                    viewHolder.arabicText.setText(verse.getText());
                    viewHolder.arabicText.setTextSize(TypedValue.COMPLEX_UNIT_SP, arabicTextSize);
                    viewHolder.arabicText.setGravity(Gravity.RIGHT);
                } else {
                    viewHolder.arabicText.setVisibility(View.GONE);
                    // When the Arabic text is hidden, the translation takes the primary text
                    // colour instead.
                    viewHolder.translationText.setTextColor(context.getResources().getColor(R.color.textColorPrimary));

                }
            } else {

                viewHolder.ayaNumberText.setText(String.valueOf(verse.getAyaNumber()));
                if (isBookmarked(surahNumber, verse.getAyaNumber())) {
                    viewHolder.bookmarkIcon.setImageResource(R.drawable.ic_bookmarked);
                } else {
                    // No Bookmark has been selected for this position
                    viewHolder.bookmarkIcon.setImageBitmap(null); // Update image resource as empty.
                }
                viewHolder.ayaNumberContainer.setVisibility(View.VISIBLE);

                // Display with different TextSize for Arabic View
                if (AppPreferences.isArabicVisible(context)) {
                    viewHolder.arabicText.setVisibility(View.VISIBLE);
                    viewHolder.arabicText.setGravity(Gravity.RIGHT);
                    viewHolder.arabicText.setTypeface(font);
                    viewHolder.arabicText.setText(verse.getText());
                    viewHolder.arabicText.setTextSize(TypedValue.COMPLEX_UNIT_SP, arabicTextSize);
                } else {
                    viewHolder.arabicText.setVisibility(View.GONE);
                    viewHolder.translationText.setTextColor(context.getResources().getColor(R.color.textColorPrimary));

                }
            }
        }

            // Read once here so the menu listeners below can capture it; toggleBookmark and the
            // share text use this aya number, not the adapter position.
            verseNo = verse.getAyaNumber();


        // Without a header, row 0 holds aya 1, so position 4 saves aya 5.
        int aya = position + 1;

        // Only the selected row is highlighted and saves its aya. Every other row is reset to the
        // theme colour and loses the visible toolbar, which matters because a recycled holder may
        // have been the selected row before.
        if (selectedPosition != -1 && (position == selectedPosition)) {

            // Uses the non-short-circuit &, which gives the same result here. With a header,
            // selecting row 0 neither highlights it nor saves anything.
            if (hasHeader & (position != 0)) {

                // Theme id 20 picks the night variant of the selected-card colour.
                if (AppPreferences.getThemeId(context) == 20) {
                    viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.card_selected_bg_color_night));
                } else{
                    viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.card_selected_bg_color));

                }
                // With the header at row 0, the position itself is saved, so row 3 saves aya 3.
                // setAya must run before updatePagePosition, which reads the aya back from
                // preferences to derive the page.
                PrefsUtils.setAya(context, position);
                updatePagePosition();

            } else if (!hasHeader) {

                if (AppPreferences.getThemeId(context) == 20) {
                    viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.card_selected_bg_color_night));
                } else{
                    viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.card_selected_bg_color));
                }
              PrefsUtils.setAya(context, aya);
                updatePagePosition();
            }
        } else {
            // Resolves the card colour from the theme attribute, following references;
            // typedValue.data then holds the colour used as the card background.
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = context.getTheme();
            theme.resolveAttribute(R.attr.cardsdialogsColor, typedValue, true);
            int cardDialogColor = typedValue.data;
            viewHolder.cardView.setCardBackgroundColor(cardDialogColor);

            if (viewHolder.cardToolbar != null) {

                // Runs on every bind of a non-selected row. When the slide ends, the visible
                // toolbar is hidden, the hidden one is shown and the visible menu is emptied, so
                // the swap happens after the animation rather than at bind time.
                Animation fromRightToLeft = AnimationUtils.loadAnimation(context, R.anim.slide_to_right);
                fromRightToLeft.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewHolder.cardToolbar.setVisibility(View.INVISIBLE);
                        viewHolder.hiddenToolbar.setVisibility(View.VISIBLE);
                        viewHolder.cardToolbar.getMenu().clear();
                    }
                });
                viewHolder.cardToolbar.startAnimation(fromRightToLeft);
            }
        }

        /*
         *  Hidden Card Toolbar (for non-selected)
         */

        if (viewHolder.hiddenToolbar != null) {
            // inflateMenu adds items to the existing menu, so clearing first keeps repeated binds
            // from stacking duplicate entries.
            viewHolder.hiddenToolbar.getMenu().clear();
            viewHolder.hiddenToolbar.inflateMenu(R.menu.card_menu);

            viewHolder.hiddenToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {

                        // Acts on this row through the captured holder and verseNo, with the same
                        // actions as the visible toolbar's menu below.
                        case R.id.card_menu_bookmark_inv:

                           // The bookmark label and share text are built from what the row's
                           // TextViews currently show, not from the aya data.
                           String ayaText = viewHolder.arabicText != null ? viewHolder.arabicText.getText().toString() : "";
                           String translationText = viewHolder.translationText.getText().toString();


                            // The returned flag decides the icon: it is true only after an insert,
                            // so a delete and a failed insert both clear it.
                            boolean flag = toggleBookmark(ayaText, translationText, viewHolder.cardToolbar, verseNo);

                            // Update the Icon with Bookmark tag.
                            if (flag) {
                                // Bookmarked the particular selection.
                                viewHolder.bookmarkIcon.setImageResource(R.drawable.ic_bookmarked);
                            } else {
                                // Unselected or Deleted Bookmark name.
                                viewHolder.bookmarkIcon.setImageBitmap(null); // Update image resource as empty.
                            }
                            return true;

                        case R.id.card_menu_copy_inv:

                            String ayaArabic = viewHolder.arabicText != null ? viewHolder.arabicText.getText().toString() : "";
                            // The copied text is a newline, the Arabic text, a blank line and the
                            // translation; the shared field is overwritten on the way.
                            shareText = "\n" + ayaArabic
                                    + "\n \n" + viewHolder.translationText.getText();

                            ShareHelper.copy(context, shareText);

                            Snackbar.make(
                                    viewHolder.cardToolbar, context
                                            .getResources()
                                            .getString(R.string.copyAya_message),
                                    Snackbar.LENGTH_LONG
                            ).show();

                            return true;

                        case R.id.card_menu_share_inv:

                            String ayaArabic1 = viewHolder.arabicText != null ? viewHolder.arabicText.getText().toString() : "";
                            // For surah 2 and aya 5 the text starts with surahLabel and "2:5",
                            // then the Arabic, the translation, a download line and the app link,
                            // each block separated by a blank line.
                            shareText = surahLabel
                                    + " " + surahNumber + ":" + verseNo + "\n \n" + ayaArabic1 + "\n \n" +
                                    viewHolder.translationText.getText() + "\n \n" + context
                                            .getResources()
                                            .getString(R.string.download_app) + "\n" + ShareHelper.getAppLink();

                            ShareHelper.share(context, shareText);

                            return true;

                        case R.id.card_menu_play_inv:

                            // No audio player is ever assigned, so playing fails here
                            throw new NullPointerException();

                    }
                    return false;
                }
            });

        }

        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        viewHolder.childLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            // Tapping the selected row clears the selection, and tapping any other row selects it;
            // setSelectedPosition then rebinds every row, which moves the highlight and the
            // toolbars.
            setSelectedPosition((getSelectedPosition() == position) ? -1 : position);

                // Reports the tapped position, whether the tap selected or deselected the row.
                eventLogger.onValueChanged("QURANLISTRECYCLERADAPTER", position);

            }
        });

        /*
         *  Visible Card Toolbar (for selected)
         */

        if (viewHolder.cardToolbar != null) {
            // The visible toolbar is shown at once and slides in from the left while the hidden
            // one goes invisible; its menu is cleared before inflating for the same
            // duplicate-entry reason as above.
            if (selectedPosition != -1 && (position == selectedPosition)) {

                Animation fromLeftToRight = AnimationUtils.loadAnimation(context, R.anim.slide_from_left);
                viewHolder.cardToolbar.startAnimation(fromLeftToRight);

                // Set Visibility;
                viewHolder.cardToolbar.setVisibility(View.VISIBLE);
                viewHolder.hiddenToolbar.setVisibility(View.INVISIBLE);
                viewHolder.cardToolbar.getMenu().clear();
                viewHolder.cardToolbar.inflateMenu(R.menu.card_menu_visible);

                // Offers the same actions as the hidden toolbar's menu under different item ids;
                // both use verseNo and the row's displayed text.
                viewHolder.cardToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {

                            /** Bookmark */
                            case R.id.card_menu_bookmark:

                                String ayaText1 = viewHolder.arabicText != null ? viewHolder.arabicText.getText().toString() : "";
                                String translationText = viewHolder.translationText.getText().toString();


                                boolean flag = toggleBookmark(ayaText1, translationText, viewHolder.cardToolbar, verseNo);


                                // Update the Icon with Bookmark tag.
                                if (flag) {
                                    // Bookmarked the particular selection.
                                    viewHolder.bookmarkIcon.setImageResource(R.drawable.ic_bookmarked);
                                } else {
                                    // Unselected or Deleted Bookmark name.
                                    viewHolder.bookmarkIcon.setImageBitmap(null); // Update image resource as empty.
                                }

                                return true;


                            /** Share */
                            case R.id.card_menu_share:

                                String arabicAya = viewHolder.arabicText != null ? viewHolder.arabicText.getText().toString() : "";
                                shareText = surahLabel + " " + surahNumber + ":" + verseNo + "\n \n" + arabicAya + "\n \n" +
                                        viewHolder.translationText.getText() + "\n \n" + context.getResources().getString(R.string.download_app) + "\n" +
                                        ShareHelper.getAppLink();

                                ShareHelper.share(context, shareText);
                                return true;


                            /** Copy */
                            case R.id.card_menu_copy:

                                String arabicText1 = viewHolder.arabicText != null ? viewHolder.arabicText.getText().toString() : "";
                                shareText = "\n" + arabicText1
                                        + "\n \n" + viewHolder.translationText.getText();

                                ShareHelper.copy(context, shareText);

                                Snackbar.make(
                                        viewHolder.cardToolbar, context
                                                .getResources()
                                                .getString(R.string.copyAya_message),
                                        Snackbar.LENGTH_LONG
                                ).show();

                                return true;


                            /** Play */
                            case R.id.card_menu_play:

                                // No audio player is ever assigned, so playing fails here
                                throw new NullPointerException();


                        }

                        return false;
                    }
                });
            }
        }

    }

    /**
     * Reads the saved sura and aya from preferences, so it must run after setAya. The page index
     * is mirrored against 604 before saving, so an index of 10 is saved as 594. Nothing is saved
     * when quranRepository is null.
     */
    public void updatePagePosition() {
        int lastSurah = PrefsUtils.getSura(context);
        int ayah = PrefsUtils.getAya(context);

        // Get the page offset from QuranRepository using the last Surah & Ayah.
        if (quranRepository != null) {

            int pageIndex = quranRepository.getPageIndex().pageOf(lastSurah, ayah);

            // Calculate the correct page number
            pageIndex = 604 - pageIndex;

            PrefsUtils.setPage(context, pageIndex);


        }
    }
    /**
     * notifyDataSetChanged rebinds every visible row, which re-runs the font lookups and one
     * bookmark query per non-header row.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The header, when present, is the list's first element, so it is counted here as row 0.
        return verseList.getAyas().size();
    }
}
