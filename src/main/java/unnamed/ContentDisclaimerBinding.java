/*
 * Gives typed access to the disclaimer content: the private constructor keeps the ScrollView root
 * and its title and message views. inflate builds the view tree, then passes it through bind, so
 * both ways of getting a binding check the same ids.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.evvatec.holyquranoromo.R;

/** View binding of layout content_disclaimer, the include of activity_disclaimer (written by hand). */
public final class ContentDisclaimerBinding {
    private final ScrollView rootView;
    public final TextView tvDisclaimerTitle;
    public final TextView tvDisclaimerMessage;

    private ContentDisclaimerBinding(ScrollView rootView, TextView tvDisclaimerTitle, TextView tvDisclaimerMessage) {
        this.rootView = rootView;
        this.tvDisclaimerTitle = tvDisclaimerTitle;
        this.tvDisclaimerMessage = tvDisclaimerMessage;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static ContentDisclaimerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentDisclaimerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the layout's own root rather than parent, which bind's
        // ScrollView cast needs; parent, when given, still supplies the layout params.
        View root = inflater.inflate(R.layout.content_disclaimer, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentDisclaimerBinding bind(View rootView) {
        // The cast fails if the root is not a ScrollView, and requireViewById throws if either id
        // is missing, so a layout that does not match fails at bind time.
        return new ContentDisclaimerBinding((ScrollView) rootView,
                ViewCompat.requireViewById(rootView, R.id.tv_disclaimer_title),
                ViewCompat.requireViewById(rootView, R.id.tv_disclaimer_message));
    }
}
