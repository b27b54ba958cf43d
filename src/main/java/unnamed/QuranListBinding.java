/*
 * Inflates or wraps the quran_list layout and finds its last-read text, open button, list,
 * progress bar and error text once, so callers use fields instead of repeated lookups. getRoot
 * gives the LinearLayout to attach or return.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.holyquranoromo.R;

/** View binding of layout quran_list (LastReadFragment, the juz list). */
public final class QuranListBinding {
    private final LinearLayout rootView;
    public final TextView lastReadText;
    public final Button openButton;
    public final RecyclerView list;
    public final ProgressBar progress;
    public final TextView errorText;

    /**
     * Each view is looked up once, when the binding is made; an id missing from the layout leaves
     * its field null.
     */
    private QuranListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.lastReadText = rootView.findViewById(R.id.last_read_text);
        this.openButton = rootView.findViewById(R.id.open_button);
        this.list = rootView.findViewById(R.id.list);
        this.progress = rootView.findViewById(R.id.progress);
        this.errorText = rootView.findViewById(R.id.error_text);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static QuranListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach false, but with the parent passed, still gives the root the parent's
     * layout params and returns the inflated view itself. Passing true then adds it by hand, so
     * parent must be non-null.
     */
    public static QuranListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.quran_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, or the cast throws ClassCastException.
     */
    public static QuranListBinding bind(View view) {
        return new QuranListBinding((LinearLayout) view);
    }
}
