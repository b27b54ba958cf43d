package unnamed;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.OnSelectionChangedListener;

import java.util.LinkedHashSet;

/**
 * Base of DatePickerFragment, as material's PickerFragment (package-private there): a fragment
 * that keeps the listeners its selection changes are passed on to.
 */
public abstract class SelectionFragment<S> extends Fragment {

    /** In the order added; each listener at most once. */
    protected final LinkedHashSet<OnSelectionChangedListener<S>> onSelectionChangedListeners = new LinkedHashSet<>();
}
