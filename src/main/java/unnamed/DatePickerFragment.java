/*
 * Fragment that carries a theme resource id, a date selector and calendar constraints through a
 * Bundle. newInstance stores them as the fragment arguments. onCreate reads the theme and
 * constraints back from saved state when there is any, and otherwise from the arguments.
 * onSaveInstanceState writes the same keys again. onCreateView builds a themed inflater and a
 * listener that forwards selections to the inherited listener collection.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.OnSelectionChangedListener;

public final class DatePickerFragment<S> extends SelectionFragment {
    /**
     * Theme applied to the inflater in onCreateView. It is restored in onCreate.
     */
    public int themeResId;
    /**
     * Constraints restored in onCreate from either bundle, and written back on save.
     */
    public CalendarConstraints calendarConstraints;

    /**
     * The three bundle keys must match those read in onCreate and
     * written in onSaveInstanceState.
     */
    public static DatePickerFragment newInstance(DateSelector dateSelector, int themeResId, CalendarConstraints calendarConstraints) {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("THEME_RES_ID_KEY", themeResId);
        bundle.putParcelable("DATE_SELECTOR_KEY", dateSelector);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", calendarConstraints);
        datePickerFragment.setArguments(bundle);
        return datePickerFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Saved state takes precedence over the arguments. On a first creation the bundle is null,
        // so the values that newInstance stored are read instead.
        if (bundle == null) {
            bundle = getArguments();
        }
        // getInt returns 0 when the key is absent.
        themeResId = bundle.getInt("THEME_RES_ID_KEY");
        // Only the constraints are restored here; the selector key is not read.
        calendarConstraints = (CalendarConstraints) bundle.getParcelable("CALENDAR_CONSTRAINTS_KEY");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.cloneInContext(new ContextThemeWrapper(getContext(), themeResId));
        new OnSelectionChangedListener<S>() {

            @Override
            public void onSelectionChanged(S selection) {
                // Passes each selection to every listener in the inherited
                // onSelectionChangedListeners collection, in that collection's iteration order.
                for (Object listener : onSelectionChangedListeners) {
                    ((OnSelectionChangedListener<S>) listener).onSelectionChanged(selection);
                }
            }
        };

        // Always fails; no view is built here
        throw null;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Uses the same keys as newInstance, so onCreate reads a saved bundle and the arguments in
        // the same way.
        bundle.putInt("THEME_RES_ID_KEY", themeResId);
        bundle.putParcelable("DATE_SELECTOR_KEY", null);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", calendarConstraints);
    }
}
