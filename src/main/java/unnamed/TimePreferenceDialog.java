/*
 * Edits a TimePreference's time in a 24-hour TimePicker. onBindDialogView loads the stored "H:MM"
 * text into the picker. onDialogClosed writes the picker back as text, but only on a positive
 * close and only if the change listener accepts it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceDialogFragmentCompat;

import com.evvatec.holyquran.widget.TimePreference;
import com.evvatec.holyquranoromo.R;

import java.util.Locale;

/** The dialog of TimePreference: a TimePicker whose time is stored as "H:MM" when OK is pressed. */
public class TimePreferenceDialog extends PreferenceDialogFragmentCompat {
    private TimePicker timePicker;

    public static TimePreferenceDialog newInstance(String key) {
        TimePreferenceDialog dialog = new TimePreferenceDialog();
        Bundle args = new Bundle(1);
        args.putString(ARG_KEY, key);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void onBindDialogView(@NonNull View view) {
        super.onBindDialogView(view);
        timePicker = view.findViewById(R.id.time_picker);
        timePicker.setIs24HourView(true);
        String time = ((TimePreference) getPreference()).getTime();
        if (time != null) {
            // Expects "hours:minutes", so "7:05" sets 7 and 5. A value without a colon or with
            // non-digits throws here.
            String[] parts = time.split(":");
            timePicker.setCurrentHour(Integer.parseInt(parts[0]));
            timePicker.setCurrentMinute(Integer.parseInt(parts[1]));
        }
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            // Locale.US keeps ASCII digits whatever the device locale. Minutes are zero-padded and
            // hours are not, so 7:05 is stored as "7:05" and 19:30 as "19:30".
            String time = String.format(Locale.US, "%d:%02d", timePicker.getCurrentHour(), timePicker.getCurrentMinute());
            TimePreference preference = (TimePreference) getPreference();
            // The preference's change listener may refuse the value; only an accepted one is
            // stored.
            if (preference.callChangeListener(time)) {
                preference.setTime(time);
            }
        }
    }
}
