/*
 * Holds the views of the favourites layout: the FrameLayout root, the bookmark RecyclerView, the
 * empty-state text, hint and image, and the progress bar. inflate inflates detached, adds the root
 * to parent when attachToParent is true, and hands it to bind; the constructor then finds each
 * child by id once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.holyquranoromo.R;

/** View binding of layout fragment_favorites (FavoritesFragment). */
public final class FragmentFavoritesBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final TextView emptyHint;
    public final ImageView emptyImage;
    public final ProgressBar progressBar;

    private FragmentFavoritesBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // findViewById yields null for an id the layout lacks, so a mismatch shows up later as a
        // null field, not here.
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.emptyText = rootView.findViewById(R.id.empty_text);
        this.emptyHint = rootView.findViewById(R.id.empty_hint);
        this.emptyImage = rootView.findViewById(R.id.empty_image);
        this.progressBar = rootView.findViewById(R.id.progress_bar);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentFavoritesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFavoritesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFavoritesBinding bind(View view) {
        // Throws ClassCastException if the given view is not a FrameLayout.
        return new FragmentFavoritesBinding((FrameLayout) view);
    }
}
