/*
 * Holds the search content's views: the exact-match CheckBox, the no-results text, the progress
 * bar, the results RecyclerView, a text input and a SearchView. ActivitySearchBinding reaches this
 * class through bind on its content include, and inflate builds the layout on its own. Both paths
 * end in bind, so the public fields are set once in the private constructor and never change.
 */
package com.evvatec.holyquranoromo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.holyquranoromo.R;

/** View binding of layout content_search (hand-written), the content of activity_search. */
public final class ContentSearchBinding {
    private final LinearLayout rootView;
    public final CheckBox exactMatch;
    public final TextView noResults;
    public final ProgressBar progress;
    public final RecyclerView resultsList;
    public final TextView searchInput;
    public final SearchView searchView;

    private ContentSearchBinding(LinearLayout rootView, CheckBox exactMatch, TextView noResults,
            ProgressBar progress, RecyclerView resultsList, TextView searchInput, SearchView searchView) {
        this.rootView = rootView;
        this.exactMatch = exactMatch;
        this.noResults = noResults;
        this.progress = progress;
        this.resultsList = resultsList;
        this.searchInput = searchInput;
        this.searchView = searchView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ContentSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; addView runs only when attachToParent is true, which
        // therefore needs a real parent.
        View root = inflater.inflate(R.layout.content_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentSearchBinding bind(View rootView) {
        // Each field comes from findViewById, so an id absent from the layout leaves that field
        // null instead of failing here. The root must be a LinearLayout for the cast.
        return new ContentSearchBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.exact_match),
                rootView.findViewById(R.id.no_results),
                rootView.findViewById(R.id.progress),
                rootView.findViewById(R.id.results_list),
                rootView.findViewById(R.id.search_input),
                rootView.findViewById(R.id.search_view));
    }
}
