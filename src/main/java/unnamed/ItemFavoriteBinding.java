/*
 * Holds the views of one bookmark row: the FrameLayout root, which doubles as favFrame, the delete
 * background behind it, the card in front, and four texts for the reference, the two sura names
 * and the aya's words. Each view is found by id once in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evvatec.holyquranoromo.R;

/** View binding of layout item_favorite: one row of the bookmark list (FavoritesAdapter). */
public final class ItemFavoriteBinding {
    private final FrameLayout rootView;
    /** The whole row (the root), moved by a drag. */
    public final FrameLayout favFrame;
    /** The red background that a swipe uncovers. */
    public final FrameLayout deleteBackground;
    /** The card moved by a swipe. */
    public final CardView favcardForeground;
    public final TextView verseText;
    public final TextView suraNameArText;
    public final TextView suraNameEnText;
    public final TextView customText;

    private ItemFavoriteBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // favFrame is the same object as rootView, not a child looked up by id, so moving either
        // one moves the whole row.
        this.favFrame = rootView;
        this.deleteBackground = rootView.findViewById(R.id.delete_background);
        // FavoritesAdapter sets the tap listener on this card, not on the root, so a tap reaches
        // the row only through the card.
        this.favcardForeground = rootView.findViewById(R.id.favcard_foreground);
        this.verseText = rootView.findViewById(R.id.verse_text);
        this.suraNameArText = rootView.findViewById(R.id.sura_name_ar_text);
        this.suraNameEnText = rootView.findViewById(R.id.sura_name_en_text);
        this.customText = rootView.findViewById(R.id.custom_text);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemFavoriteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFavoriteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_favorite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFavoriteBinding bind(View view) {
        return new ItemFavoriteBinding((FrameLayout) view);
    }
}
