/*
 * Inflates or wraps one sura_item row and finds its seven text views once. The sura list and the
 * juz list fill the same fields, each with its own values.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvatec.holyquranoromo.R;

/** View binding of layout sura_item: one row of the sura list and of the juz list. */
public final class SuraItemBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final TextView amharicLabelText;
    public final TextView nameText;
    public final TextView suraNameText;
    public final TextView detailText;
    public final TextView ayahText;
    public final TextView juzText;

    /**
     * Each view is looked up once, when the binding is made; an id missing from the layout leaves
     * its field null.
     */
    private SuraItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.titleText = rootView.findViewById(R.id.title_text);
        this.amharicLabelText = rootView.findViewById(R.id.amharic_label_text);
        this.nameText = rootView.findViewById(R.id.name_text);
        this.suraNameText = rootView.findViewById(R.id.sura_name_text);
        this.detailText = rootView.findViewById(R.id.detail_text);
        this.ayahText = rootView.findViewById(R.id.ayah_text);
        this.juzText = rootView.findViewById(R.id.juz_text);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SuraItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed only for layout params. Attaching true adds the view by hand, so parent
     * must be non-null.
     */
    public static SuraItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sura_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, or the cast throws ClassCastException.
     */
    public static SuraItemBinding bind(View view) {
        return new SuraItemBinding((LinearLayout) view);
    }
}
