/*
 * Wraps the views of the about screen: the root LinearLayout, its toolbar and the included
 * content, which gets its own ContentAboutBinding. Both inflate overloads build the view tree and
 * end in bind, which finds the children by id. Any binding therefore holds views already found,
 * and getRoot gives the tree to be set as the activity's content.
 */
package com.evvatec.holyquranoromo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.evvatec.holyquranoromo.R;

/** View binding of layout activity_about (written by hand). */
public final class ActivityAboutBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final ContentAboutBinding contentAbout;

    private ActivityAboutBinding(LinearLayout rootView, Toolbar toolbar, ContentAboutBinding contentAbout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.contentAbout = contentAbout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, and addView attaches it only on request. The
        // parent, when given, only supplies layout params. attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAboutBinding bind(View rootView) {
        // requireViewById throws when an id is missing, so a mismatch between layout and ids fails
        // here at bind time rather than later on use.
        return new ActivityAboutBinding((LinearLayout) rootView,
                ViewCompat.requireViewById(rootView, R.id.toolbar),
                ContentAboutBinding.bind(ViewCompat.requireViewById(rootView, R.id.content_about)));
    }
}
