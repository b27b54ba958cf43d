/*
 * Wraps the views of the search screen: the root LinearLayout, its toolbar and the content
 * include, which is bound as its own ContentSearchBinding. Both inflate overloads inflate the
 * layout and end in bind. getRoot returns the tree for setContentView.
 */
package com.evvatec.holyquranoromo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.evvatec.holyquranoromo.R;

/** View binding of layout activity_search (hand-written): the toolbar and the content_search include. */
public final class ActivitySearchBinding {
    private final LinearLayout rootView;
    public final ContentSearchBinding content;
    public final Toolbar toolbar;

    private ActivitySearchBinding(LinearLayout rootView, ContentSearchBinding content, Toolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and attached explicitly only when asked, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySearchBinding bind(View rootView) {
        // findViewById returns null for a missing id instead of throwing as requireViewById does,
        // and ContentSearchBinding.bind then receives that view as its root.
        return new ActivitySearchBinding((LinearLayout) rootView,
                ContentSearchBinding.bind(rootView.findViewById(R.id.content)),
                rootView.findViewById(R.id.toolbar));
    }
}
