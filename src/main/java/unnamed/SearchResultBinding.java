/*
 * Wraps a search_result card and finds its info and verse text views once, so each adapter row
 * reaches them as fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evvatec.holyquranoromo.R;

/** View binding of layout search_result (hand-written): one row of SearchResultAdapter. */
public final class SearchResultBinding {
    private final CardView rootView;
    /**
     * The same object as the root, exposed as a public field.
     */
    public final CardView cardView;
    public final TextView infoText;
    public final TextView verseText;

    private SearchResultBinding(CardView rootView, TextView infoText, TextView verseText) {
        this.rootView = rootView;
        this.cardView = rootView;
        this.infoText = infoText;
        this.verseText = verseText;
    }

    public CardView getRoot() {
        return rootView;
    }

    public static SearchResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed only for layout params. Attaching true adds the view by hand, so parent
     * must be non-null.
     */
    public static SearchResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a CardView or the cast throws. A missing id gives a null field.
     */
    public static SearchResultBinding bind(View rootView) {
        return new SearchResultBinding((CardView) rootView,
                rootView.findViewById(R.id.info_text),
                rootView.findViewById(R.id.verse_text));
    }
}
