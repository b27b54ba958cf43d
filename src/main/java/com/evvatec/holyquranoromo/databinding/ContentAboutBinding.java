/*
 * Holds the about content: a ScrollView root and four TextViews for title, version, message and
 * website. inflate builds this layout alone, while ActivityAboutBinding reaches it through bind on
 * the included view, so both paths end in the same id lookups. Callers fill the TextViews through
 * the public fields, and getRoot returns the ScrollView.
 */
package com.evvatec.holyquranoromo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.evvatec.holyquranoromo.R;

/** View binding of layout content_about, the include of activity_about (written by hand). */
public final class ContentAboutBinding {
    private final ScrollView rootView;
    public final TextView tvAboutTitle;
    public final TextView tvAboutVersion;
    public final TextView tvAboutMessage;
    public final TextView tvAboutWebsite;

    private ContentAboutBinding(ScrollView rootView, TextView tvAboutTitle, TextView tvAboutVersion,
                                TextView tvAboutMessage, TextView tvAboutWebsite) {
        this.rootView = rootView;
        this.tvAboutTitle = tvAboutTitle;
        this.tvAboutVersion = tvAboutVersion;
        this.tvAboutMessage = tvAboutMessage;
        this.tvAboutWebsite = tvAboutWebsite;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static ContentAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflated view is attached only through the explicit addView below. A parent given
        // without attaching just shapes the layout params.
        View root = inflater.inflate(R.layout.content_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentAboutBinding bind(View rootView) {
        // The root cast expects content_about's top view to be a ScrollView. Each requireViewById
        // throws if its id is absent.
        return new ContentAboutBinding((ScrollView) rootView,
                ViewCompat.requireViewById(rootView, R.id.tv_about_title),
                ViewCompat.requireViewById(rootView, R.id.tv_about_version),
                ViewCompat.requireViewById(rootView, R.id.tv_about_message),
                ViewCompat.requireViewById(rootView, R.id.tv_about_website));
    }
}
