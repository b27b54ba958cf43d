/*
 * Displays one Quran page as a single styled text built from the page's ayah list, and switches
 * between the list under key 1 and the list under key 2 from the options menu. Clicking an ayah
 * selects it and slides in a toolbar whose actions copy, share or bookmark that ayah; a click
 * while the toolbar shows only hides it. renderAyahs reads showTranslation, pages and the theme
 * and font preferences, and writes into textView, so it runs after onCreateView binds the views
 * and again on each toggle. Each bookmark toggle opens the bookmark database and closes it again.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.evvatec.holyquranoromo.R;
import com.google.android.material.snackbar.Snackbar;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.List;

/**
 * Shows one page's ayahs. When the system recreates it through the no-argument constructor,
 * `onCreate` builds `pages`, `suraName` and `quranData` again from the saved page number.
 */
public class QuranPageFragment extends Fragment {
    public QuranData quranData;
    public Toolbar toolbar;
    /**
     * Ayah lists keyed by view. renderAyahs reads key 1 when showTranslation is true and key 2
     * otherwise.
     */
    public SparseArray<List<AyaData>> pages;
    public List<AyaData> ayahs;
    /**
     * Picks both the ayah list and the font-size preference that renderAyahs uses; the
     * action_viewTrans menu item flips it.
     */
    public boolean showTranslation = true;
    public ImageView right_page_img,left_page_img;
    public String suraName;
    /**
     * textView receives the whole built page text, and the click spans are attached to it.
     */
    public TextView headerView,textView;

    /**
     * Saved in onSaveInstanceState and read in onCreate to reload the page data; its parity also
     * chooses the page border images.
     */
    public int pageNumber;
    /**
     * Holds the last text built by a copy, share or bookmark action, and each action overwrites
     * it.
     */
    public String shareText;
    public Menu optionsMenu;
    /**
     * Short preview stored with a bookmark, made from the first one to three words of the ayah.
     */
    public String bookmarkText;

    /**
     * Used when the system recreates the fragment; pages, suraName and quranData stay null until
     * onCreate rebuilds them from saved state.
     */
    public QuranPageFragment(){}
    public QuranPageFragment(SparseArray<List<AyaData>> pages, String suraName, int pageNumber, QuranData quranData) {
        super();
        this.pages = pages;
        this.suraName = suraName;
        this.pageNumber = pageNumber;
        this.quranData = quranData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on recreation without constructor data. An instance built with the
        // four-argument constructor keeps the pages it was given.
        if (pages == null && savedInstanceState != null) {
            pageNumber = savedInstanceState.getInt("pageNumber");
            try {
                // A whole pager adapter is built just to rebuild this one page's data. Its checked
                // load exceptions are rethrown unchecked because onCreate cannot declare them.
                QuranPagerAdapter source = new QuranPagerAdapter(requireContext(), getParentFragmentManager(),
                        QuranLoader.loadTexts(), QuranLoader.Companion.loadBlocking());
                pages = source.loadPage(pageNumber);
                suraName = source.suraNames;
                quranData = source.quranData;
            } catch (IOException | XmlPullParserException e) {
                throw new IllegalStateException(e);
            }
        }

        //call to onCreateOptionsMenu()
        setHasOptionsMenu(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the page number is saved; the ayah data is rebuilt from it when the fragment is
        // recreated.
        outState.putInt("pageNumber", pageNumber);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.bookpager_fragment_menu, menu);
        optionsMenu = menu;
        MenuItem item = menu.findItem(R.id.action_viewTrans);
        // The icon follows showTranslation, so a recreated menu matches the view currently shown.
        item.setIcon(showTranslation ? R.drawable.ic_action_oro : R.drawable.ic_action_ara);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quranbooklist2, container,
                false);

        textView = view.findViewById(R.id.quran_textviewList);

        toolbar = view.findViewById(R.id.pageview_toolbar);

        headerView = view.findViewById(R.id.txt_viewPager_header);
        right_page_img = view.findViewById(R.id.right_page_img);
        left_page_img = view.findViewById(R.id.left_page_img);
        headerView.setText(suraName);
        // shouldHighlight returns false, so the setBackground branches are the ones taken; both
        // branches apply the same drawables anyway.
        boolean highLight = shouldHighlight();

        int leftPage, rightPage;

        // Even pages pair the plain left image with the variant right image, and odd pages do the
        // reverse. For example, page 4 uses left_page_img with right_mpage_img3, and page 5 uses
        // left_mpage_img3 with right_page_img.
        if (pageNumber%2 == 0) {
            leftPage = R.drawable.left_page_img;
            rightPage = R.drawable.right_mpage_img3;

            if(!highLight) {
                right_page_img.setBackground( getActivity().getResources().getDrawable(rightPage));
                left_page_img.setBackground( getActivity().getResources().getDrawable(leftPage));
            } else {
                right_page_img.setBackgroundDrawable( getActivity().getResources().getDrawable(rightPage));
                left_page_img.setBackgroundDrawable( getActivity().getResources().getDrawable(leftPage));
            }
        }
        else {
            leftPage = R.drawable.left_mpage_img3;
            rightPage = R.drawable.right_page_img;

            if(!highLight) {
                right_page_img.setBackground( getActivity().getResources().getDrawable(rightPage));
                left_page_img.setBackground( getActivity().getResources().getDrawable(leftPage));
            }else {
                right_page_img.setBackgroundDrawable( getActivity().getResources().getDrawable(rightPage));
                left_page_img.setBackgroundDrawable( getActivity().getResources().getDrawable(leftPage));
            }
        }

        // The views must already be bound here, because renderAyahs writes into textView and
        // attaches click spans to it.
        renderAyahs();

        return view;
    }

    public final void renderAyahs(){
        // When showTranslation is false and pages does not hold exactly two entries, ayahs keeps
        // the list it had before.
        if(showTranslation)
            ayahs = pages.get(1);
        else if(pages.size() == 2)
            ayahs = pages.get(2);

        ayahs.size();
        // Each theme attribute is resolved to a resource ID and then to a color, so each one must
        // reference a color resource rather than hold a literal value.
        TypedValue typedValue = new TypedValue();
        requireActivity().getTheme().resolveAttribute(com.github.appintro.R.attr.colorPrimary, typedValue, true);
        final int arabicTextColor = ResourcesCompat.getColor(getResources(), typedValue.resourceId, null);

        TypedValue typedValue1 = new TypedValue();
        requireActivity().getTheme().resolveAttribute(R.attr.primaryTextColor, typedValue1, true);
        final int ayaBoundaryTextColor = ResourcesCompat.getColor(getResources(), typedValue1.resourceId, null);

        TypedValue typedValue2 = new TypedValue();
        requireActivity().getTheme().resolveAttribute(R.attr.cardsdialogsColor,typedValue2,true);
        final int ayaBoundaryBackgroundColor = ResourcesCompat.getColor(getResources(), typedValue2.resourceId, null);

        int boundaryStrokeColor, translationBackgroundColor, translationTextColor;

        // Theme ID 20 uses white for the selected text and badge background, with a translucent
        // black selected background. Any other theme uses black, the primary color and an opaque
        // light color.
        if(AppPreferences.getThemeId(getActivity()) == 20){

            boundaryStrokeColor = Color.WHITE;
            translationBackgroundColor = Color.WHITE;
            translationTextColor = 0x42000000;
        }else{

            boundaryStrokeColor = Color.BLACK;
            translationBackgroundColor = arabicTextColor;
            translationTextColor = 0xffffffc4;
        }

        //creating spannable string for textView
        SpanTextBuilder spannableBuilder = new SpanTextBuilder();
        for (AyaData curAyah: ayahs) {

            // Null entries in the page list are skipped entirely.
            if (curAyah != null) {
                //title set -> it's a sura title
                if (curAyah.getBismillah() != null) {
                    // seperator string added before every title except the first on the page
                    if (ayahs.indexOf(curAyah) != 0)
                        spannableBuilder.append("\n\n");

                    //sura title
                    spannableBuilder.append(curAyah.getBismillah()).append("\n");
                    continue;
                }

                if(showTranslation) {
                    // ShareHelper formats the aya number. The Uthmanic font uses its own
                    // formatter, and that result is reversed character by character.
                    String ay = ShareHelper.formatAyaNumber("" + curAyah.getAyaNumber());

                    // The font preference is read again for each check. Three font file names get
                    // their own layout, and any other name falls through to the last branch.
                    if(AppPreferences.getQuranFont(getActivity()).equals("UthmanicHafs1Ver09.otf")) {
                        ay = ShareHelper.formatUthmanicAyaNumber("" + curAyah.getAyaNumber());
                        ay = new StringBuilder(ay).reverse().toString();
                    }

                    if(AppPreferences.getQuranFont(getActivity()).equals("trado.ttf")){


                        // The tag has the form sura:aya:text, which itemClickListener splits on
                        // ':' to get back the numbers and the text.
                        ClickableTagSpan ayaNumberTagSpan = new ClickableTagSpan(textView, itemClickListener);
                        ayaNumberTagSpan.setTag(curAyah.getSuraNumber() + ":" + curAyah.getAyaNumber() + ":" + curAyah.getText());
                        ayaNumberTagSpan.setText(curAyah.getText());
                        ayaNumberTagSpan.setBackgroundColor(ayaBoundaryBackgroundColor);
                        ayaNumberTagSpan.setTextColor(ayaBoundaryTextColor);
                        ayaNumberTagSpan.setSelectedBackgroundColor(translationTextColor);
                        ayaNumberTagSpan.setSelectedTextColor(boundaryStrokeColor);

                        RoundedBadge background = new RoundedBadge(ay, arabicTextColor,spToPx(16), Color.WHITE)
                                .setStroke(arabicTextColor, 3)
                                .setCornerRadius(360)
                                .setLeftPadding( 10)
                                .setRightPadding( 10)
                                .setTopPadding( 10)
                                .setSpacing(2);

                        // In the trado layout, the clickable ayah text and its formatted number
                        // are separate spans with two-space gaps. The number is drawn in the card
                        // color on translationBackgroundColor.
                        spannableBuilder
                                .appendSpan(new StyledText(curAyah.getText()).setTextColor(ayaBoundaryTextColor).setBackgroundColor(ayaBoundaryBackgroundColor).setClickSpan(ayaNumberTagSpan))
                                .append("  ")
                                .appendSpan(new StyledText(ay).setTextColor(ayaBoundaryBackgroundColor).setBackgroundColor(translationBackgroundColor)).append("  ");

                    }else if(AppPreferences.getQuranFont(getActivity()).equals("me_quran.ttf")) {
                        // The me_quran layout matches the default layout below, except that it
                        // uses four-space gaps around the number.
                        spannableBuilder
                                .appendSpan(new StyledText(curAyah.getText()).setClickSpan(new ClickableTagSpan(textView, itemClickListener).setTag(curAyah.getSuraNumber() + ":" + curAyah.getAyaNumber() + ":" + curAyah.getText()).setSelectedBackgroundColor(translationTextColor).setSelectedTextColor(boundaryStrokeColor))
                                        .setTextColor(ayaBoundaryTextColor).setBackgroundColor(ayaBoundaryBackgroundColor))
                                .append("    ")
                                .appendSpan(new StyledText(ay).setTextColor(translationBackgroundColor).setBackgroundColor(ayaBoundaryBackgroundColor)).append("    ");
                    }
                    else {
                        spannableBuilder
                                .appendSpan(new StyledText(curAyah.getText()).setClickSpan(new ClickableTagSpan(textView, itemClickListener).setTag(curAyah.getSuraNumber() + ":" + curAyah.getAyaNumber() + ":" + curAyah.getText()).setSelectedBackgroundColor(translationTextColor).setSelectedTextColor(boundaryStrokeColor))
                                        .setTextColor(ayaBoundaryTextColor).setBackgroundColor(ayaBoundaryBackgroundColor))
                                .append("  ")
                                .appendSpan(new StyledText(ay).setTextColor(translationBackgroundColor).setBackgroundColor(ayaBoundaryBackgroundColor)).append("  ");
                    }
                }
                else {
                    // This view shows the raw aya number inside a rounded badge colored with
                    // typedValue.data, the resolved colorPrimary value. Here the ayah text is
                    // plain and carries no click span.
                    final String ay = "" + curAyah.getAyaNumber();
                    final RoundedBadge badge = new RoundedBadge(ay, typedValue.data, spToPx(16), Color.WHITE)
                            .setStroke(typedValue.data, 2f)
                            .setCornerRadius(360)
                            .setLeftPadding( 10)
                            .setRightPadding( 10)
                            .setTopPadding( 10)
                            .setSpacing(2);
                    spannableBuilder
                            .append(curAyah.getText()).append(" ").appendSpan(badge).append(" ");

                }

                // A newline follows the page's last entry when that entry is an ayah; a heading in
                // last place has already moved on before reaching this check.
                if (ayahs.indexOf(curAyah) == ayahs.size() - 1)
                    spannableBuilder.append("\n");
            }
        }

        //text view
        Typeface nTypeFace = ResourcesCompat.getFont(getActivity(), R.font.uthmanichafs1ver09);
        ResourcesCompat.getFont(getActivity(), R.font.abyssinicasil);
        // The default face is Uthmanic Hafs, and the stored font preference replaces it for the
        // three known file names.
        if(AppPreferences.getQuranFont(getActivity()).equals("me_quran.ttf") )
            nTypeFace = ResourcesCompat.getFont(getActivity(), R.font.me_quran);
        else if(AppPreferences.getQuranFont(getActivity()).equals("UthmanicHafs1Ver09.otf") )
            nTypeFace = ResourcesCompat.getFont(getActivity(), R.font.uthmanichafs1ver09);
        else if(AppPreferences.getQuranFont(getActivity()).equals("trado.ttf") )
            nTypeFace = ResourcesCompat.getFont(getActivity(), R.font.trado);
        // Typeface and line spacing are set only in the showTranslation view; in the other view
        // textView keeps whatever typeface it already had.
        if(showTranslation) {
            textView.setTypeface(nTypeFace);
            textView.setLineSpacing(0, 1f);
        }

        String nFontSize;

        // Each view has its own size preference, stored as a string and applied in sp. A
        // non-numeric value makes parseFloat throw NumberFormatException.
        if(showTranslation) nFontSize = AppPreferences.getQuranFontSize(getActivity());
        else nFontSize = AppPreferences.getTranslationFontSize(getActivity());
       float fontSizePref = Float.parseFloat(nFontSize);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSizePref);

        SpannableStringBuilder finalResult = spannableBuilder.build();
        textView.setText(finalResult);

    }

    /**
     * Converts scale-independent pixels to pixels with the display's scaledDensity; for example,
     * 16sp at a scale of 2.0 gives 32px.
     */
    public final float spToPx(float sp){
        final float scale = getResources().getDisplayMetrics().scaledDensity;
        return sp*scale;
    }

    public TagClickListener emptyListener = new TagClickListener() {
        @Override
        public void onTagClick(TextView textView,SelectableTag item) { }
    };

    /**
     * The ayah currently highlighted. Hiding the toolbar deselects it, and switching views forgets
     * it.
     */
    public SelectableTag selectedItem = null;

    public TagClickListener itemClickListener = new TagClickListener() {
        @Override
        public void onTagClick(TextView textView,SelectableTag item) {
            // A click while the toolbar is visible only dismisses it and clears the highlight,
            // without selecting the clicked ayah.
            if(toolbar.getVisibility() == View.VISIBLE) {
                hideToolbar();
                if(selectedItem != null)
                    selectedItem.setSelected(false);
            } else {
                if(selectedItem != null)
                    selectedItem.setSelected(false);

                item.setSelected(true);
                selectedItem = item;

                // Recovers the numbers from the tag set in renderAyahs; for example, the tag
                // 2:255:text gives sura 2 and aya 255. Sura numbers start at 1, so the list lookup
                // uses suraNumber-1.
                String[] parts = (""+item.getTag()).split(":");

                int suraNumber = Integer.valueOf(parts[0]);
                int ayaNumber = Integer.valueOf(parts[1]);
                String ayaS = parts[2];
                String suraName = quranData.getSuraIndex().getSuras().get(suraNumber-1).getName();
                String translation = quranData.getSuraIndex().getSuras().get(suraNumber-1).getTranslation();

                showAyahMenu(suraNumber, ayaNumber, ayaS,suraName,translation);
            }
        }
    };

    public final void showAyahMenu(final int sura, final int ayah, final String ayaS, final String suraName, final String translation) {
        // The menu is cleared before inflating so repeated selections do not stack items. The new
        // listener captures this ayah's values and replaces any earlier one.
        if(toolbar!=null) {

            Animation slideIn = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_from_left);
            toolbar.startAnimation(slideIn);
            toolbar.setVisibility(View.VISIBLE);

            toolbar.getMenu().clear();
            toolbar.inflateMenu(R.menu.card_menu_visible);

            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {

                        case R.id.card_menu_copy:

                            // Copy puts only the ayah text on the clipboard, padded with newlines.
                            shareText = "\n" + ayaS + "\n \n" ;

                            ShareHelper.copy(getActivity(),shareText);

                            Snackbar.make(toolbar, getActivity().getResources().getString(R.string.copyAya_message), Snackbar.LENGTH_LONG).show();

                            return true;

                        case R.id.card_menu_share:

                            // Share text is the sura translation, sura name and sura:aya
                            // reference, then the ayah text, then the download string and the app
                            // link.
                            shareText = translation + " " + suraName + " " + sura + ":" + ayah + "\n \n" + ayaS + "\n \n"+
                                            getActivity().getResources().getString(R.string.download_app)+"\n"+ShareHelper.getAppLink();

                            ShareHelper.share(getActivity(), shareText);

                            return true;

                        case R.id.card_menu_bookmark:

                          // The ayah text is passed as both text arguments, and toolbar serves as
                          // the snackbar anchor.
                          toggleBookmark(ayaS, ayaS, toolbar,ayah,sura,suraName,translation);

                            return true;

                        default:
                            return false;
                    }
                }
            });
        }
    }

    public final void hideToolbar(){
        if(toolbar!=null) {
            Animation slideOut = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_to_right);
            slideOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The toolbar is hidden and its menu emptied only once the slide-out ends, so
                    // the items stay visible during the animation.
                    toolbar.setVisibility(View.INVISIBLE);
                    toolbar.getMenu().clear();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

            });
            toolbar.startAnimation(slideOut);
        }
    }

    public final boolean shouldHighlight() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_viewTrans) {
            if (showTranslation) {
                showTranslation = false;
                item.setIcon(R.drawable.ic_action_ara);
                item.setTitle(getResources().getString(R.string.menu_viewArab));
            } else {
                showTranslation = true;
                item.setIcon(R.drawable.ic_action_oro);
                item.setTitle(getResources().getString(R.string.menu_viewTrans));
            }
            // Switching views hides the toolbar at once without animation and forgets the
            // selection, since renderAyahs rebuilds every span.
            toolbar.setVisibility(View.INVISIBLE);
            selectedItem = null;
            renderAyahs();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Returns true only when a new bookmark was inserted. Removing an existing bookmark or a
     * failed insert returns false.
     */
    public final boolean toggleBookmark(String ayaText, String ayaS, View view, int ayah, int sura, String suraName, String suraTranslation){
        boolean added = false;

        shareText = "\n" + ayaText + "\n \n" + ayaS;

        // With a limit of 4, split gives at most four parts; for example, "a b c d e" becomes a,
        // b, c and "d e". The preview takes three words for three or four parts, two for two
        // parts, and one for one.
        String[] words = ayaText.split(" ", 4);
        if (words.length == 1) {
            bookmarkText = words[0] + " ";
        } else if (words.length != 2) {
            bookmarkText = words[0] + " " + words[1] + " " + words[2];
        } else {
            bookmarkText = words[0] + " " + words[1] + " ";
        }

        // Open Database
        RawBookmarkDatabase bookmarkDatabase = new RawBookmarkDatabase(getActivity());
        // The database is opened here and closed before returning, whichever branch runs.
        bookmarkDatabase.open();
        // check bookmark existence
        if (bookmarkDatabase.isBookmarked(sura, ayah)) {
            // Bookmark Exists => remove bookmark
            String message = getActivity().getResources().getString(R.string.bookmark_delete_success);
            bookmarkDatabase.deleteBookmark(sura, ayah);

            // show removal message
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        } else {
            // Bookmark DNE => add to bookmark
            long insertionId = bookmarkDatabase.insertBookmark(new Bookmark(sura, ayah, suraName, suraTranslation, bookmarkText));
            // Show success / failure result
            boolean isSuccess = insertionId != -1;
            // An insertion ID of -1 counts as failure, which picks the error message.
            if (isSuccess) {
                added = true;
            }

            String message = getActivity().getResources().getString(isSuccess ? R.string.bookmark_add_success : R.string.bookmark_add_error);
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();

        }
        bookmarkDatabase.close();
        return added;
    }
}
