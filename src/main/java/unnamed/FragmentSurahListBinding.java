/*
 * Holds the views of the sura list layout under a LinearLayout root: the last-read text, the
 * RecyclerView of suras, a progress bar and an error text. Each view is looked up once in the
 * constructor, and both inflate and bind end there, so the fields are set the same way whichever
 * entry is used.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.holyquranoromo.R;

/** View binding of layout fragment_surah_list (SurahListFragment). */
public final class FragmentSurahListBinding {
    private final LinearLayout rootView;
    public final TextView lastReadText;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final TextView errorText;

    private FragmentSurahListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // These lookups use findViewById, so an id missing from the layout leaves its field null
        // rather than failing bind.
        this.lastReadText = rootView.findViewById(R.id.last_read_text);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.progressBar = rootView.findViewById(R.id.progress_bar);
        this.errorText = rootView.findViewById(R.id.error_text);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSurahListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSurahListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_surah_list, parent, false);
        if (attachToParent) {
            // Adding the root here, rather than letting inflate attach it, keeps the returned view
            // the layout's own root and not parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSurahListBinding bind(View view) {
        return new FragmentSurahListBinding((LinearLayout) view);
    }
}
