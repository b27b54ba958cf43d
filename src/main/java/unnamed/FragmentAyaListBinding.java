/*
 * Holds the views of the jump-to dialog: the title and selection texts, the sura and aya pickers,
 * a progress bar, an error text and the close and go buttons. bind only casts the root, and the
 * constructor looks up each view by id once, so callers read fields instead of repeating
 * findViewById.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvatec.holyquranoromo.R;

/** View binding of layout fragment_aya_list (AyaListFragment, the jump-to dialog). */
public final class FragmentAyaListBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final TextView selectionText;
    public final NumberPicker suraPicker;
    public final NumberPicker ayaPicker;
    public final ProgressBar progressBar;
    public final TextView errorText;
    public final Button closeButton;
    public final Button goButton;

    private FragmentAyaListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Unlike requireViewById, findViewById returns null for a missing id, so a field ends up
        // null rather than bind throwing when the layout lacks that view.
        this.titleText = rootView.findViewById(R.id.title_text);
        this.selectionText = rootView.findViewById(R.id.selection_text);
        this.suraPicker = rootView.findViewById(R.id.sura_picker);
        this.ayaPicker = rootView.findViewById(R.id.aya_picker);
        this.progressBar = rootView.findViewById(R.id.progress_bar);
        this.errorText = rootView.findViewById(R.id.error_text);
        this.closeButton = rootView.findViewById(R.id.close_button);
        this.goButton = rootView.findViewById(R.id.go_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAyaListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAyaListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the returned view is the layout's LinearLayout root, as bind's
        // cast needs; the root is attached next, if asked.
        View root = inflater.inflate(R.layout.fragment_aya_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAyaListBinding bind(View view) {
        return new FragmentAyaListBinding((LinearLayout) view);
    }
}
