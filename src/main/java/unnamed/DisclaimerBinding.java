/*
 * Binds layout activity_disclaimer: its LinearLayout root, the toolbar and the included disclaimer
 * content. The include is wrapped in its own ContentDisclaimerBinding, so callers reach the title
 * and message through contentDisclaimer. inflate inflates detached, adds the root to parent when
 * asked, then binds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.evvatec.holyquranoromo.R;

/** View binding of layout activity_disclaimer (written by hand). */
public final class DisclaimerBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final ContentDisclaimerBinding contentDisclaimer;

    private DisclaimerBinding(LinearLayout rootView, Toolbar toolbar, ContentDisclaimerBinding contentDisclaimer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.contentDisclaimer = contentDisclaimer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DisclaimerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DisclaimerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_disclaimer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DisclaimerBinding bind(View rootView) {
        // The included view is found by R.id.content_disclaimer and passed to
        // ContentDisclaimerBinding.bind as its root, so the include's root must be the ScrollView
        // that binding casts to.
        return new DisclaimerBinding((LinearLayout) rootView,
                ViewCompat.requireViewById(rootView, R.id.toolbar),
                ContentDisclaimerBinding.bind(ViewCompat.requireViewById(rootView, R.id.content_disclaimer)));
    }
}
