/*
 * A settings screen loaded from R.xml.preferences that keeps summaries in step with stored values,
 * asks for notification permission when reminders are switched on, and lets the user pick a
 * primary color. onCreateView fills the summaries once by calling onSharedPreferenceChanged
 * directly. After that the same method runs as a SharedPreferences listener, which is registered
 * in onResume and removed in onPause, so it only updates while the screen is in the foreground.
 * Picking a color stores its 1-based position and then recreates the host activity through
 * restartActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.color.DialogColorChooserExtKt;
import com.evvatec.holyquran.widget.TimePreference;
import com.evvatec.holyquranoromo.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.ArraysKt;

public final class ReaderPreferencesFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener,
        Preference.OnPreferenceClickListener {

    // Receives the result of the runtime permission requests
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts
                    .RequestMultiplePermissions(), permissionsMap -> {
        // The launcher is created as a field initializer, so it is registered when the fragment is
        // constructed, before it starts. Results are handed to PermissionHelper only while an
        // activity is attached; if the fragment is detached, the result is dropped.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            PermissionHelper.INSTANCE.handlePermissionResults(permissionsMap, activity);
        }
    });

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences);
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());

        // These calls run before the listener is registered in onResume, so they set the starting
        // summaries from whatever is already stored.
        onSharedPreferenceChanged(prefs, "pref_fontStyle_key");
        onSharedPreferenceChanged(prefs, "pref_fontSize_key");
        onSharedPreferenceChanged(prefs, "pref_amh_fontSize_key");
        onSharedPreferenceChanged(prefs, "pref_recitation_key");
        Preference themePreference = findPreference("prefs_theme_key");
        // Throws if the XML has no preference with this key, so the theme entry must stay in
        // R.xml.preferences.
        Objects.requireNonNull(themePreference).setOnPreferenceClickListener(this);
        // Undoes any hidden system bars or action bar so the settings screen always shows them.
        applyWindowStyle();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        SharedPreferences sharedPreferences = getPreferenceManager().getSharedPreferences();
        if (sharedPreferences != null) {
            // Pairs with the registration in onResume, so that a paused fragment does not update
            // summaries.
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = getPreferenceManager().getSharedPreferences();
        if (sharedPreferences != null) {
            sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public void onSharedPreferenceChanged(@NonNull SharedPreferences sharedPreferences, @NonNull String key) {
        Preference preference;
        String summary;
        // Only the font and reminder-time cases reach the shared setSummary at the end. Reminder
        // toggles return early after any permission request, and unknown keys return with no
        // effect.
        switch (key) {
            case "pref_fontStyle_key":
                preference = findPreference(key);
                Objects.requireNonNull(preference);
                // The summary is the stored font file name itself, such as trado.ttf when nothing
                // has been saved yet.
                summary = sharedPreferences.getString("pref_fontStyle_key", "trado.ttf");
                break;
            case "pref_amh_fontSize_key":
                preference = findPreference(key);
                String size = sharedPreferences.getString("pref_amh_fontSize_key", "18");
                if (size != null) {
                    // Maps the stored size to a label: 22 extra large, 20 large, 18 medium (the
                    // default), 16 small, 14 extra small. For example, a stored "20" shows
                    // R.string.amh_large.
                    switch (size) {
                        case "22":
                            Objects.requireNonNull(preference);
                            summary = requireActivity().getResources().getString(R.string.amh_extra_large);
                            break;
                        case "20":
                            Objects.requireNonNull(preference);
                            summary = requireActivity().getResources().getString(R.string.amh_large);
                            break;
                        case "18":
                            Objects.requireNonNull(preference);
                            summary = requireActivity().getResources().getString(R.string.amh_medium);
                            break;
                        case "16":
                            Objects.requireNonNull(preference);
                            summary = requireActivity().getResources().getString(R.string.amh_small);
                            break;
                        case "14":
                            Objects.requireNonNull(preference);
                            summary = requireActivity().getResources().getString(R.string.amh_extra_small);
                            break;
                        default:
                            // Any other stored value leaves the current summary as it is.
                            return;
                    }
                } else {
                    return;
                }
                break;
            case "pref_fontSize_key":
                preference = findPreference(key);
                size = sharedPreferences.getString("pref_fontSize_key", "22");
                if (size != null) {
                    // Uses the same labels as the Amharic sizes, but on a scale two points higher:
                    // 26 extra large down to 16 extra small, with 22 as the default medium. For
                    // example, "24" shows R.string.amh_large.
                    switch (size) {
                        case "26":
                            Objects.requireNonNull(preference);
                            summary = requireActivity().getResources().getString(R.string.amh_extra_large);
                            break;
                        case "24":
                            Objects.requireNonNull(preference);
                            summary = requireActivity().getResources().getString(R.string.amh_large);
                            break;
                        case "22":
                            Objects.requireNonNull(preference);
                            summary = requireActivity().getResources().getString(R.string.amh_medium);
                            break;
                        case "18":
                            Objects.requireNonNull(preference);
                            summary = requireActivity().getResources().getString(R.string.amh_small);
                            break;
                        case "16":
                            Objects.requireNonNull(preference);
                            summary = requireActivity().getResources().getString(R.string.amh_extra_small);
                            break;
                        default:
                            return;
                    }
                } else {
                    return;
                }
                break;
            case "pref_daily_reminder_key":
                boolean isReminder = sharedPreferences.getBoolean(key, true);
                // Notification permission is requested at runtime only from Android 13 (TIRAMISU)
                // up, and only when the reminder is being switched on.
                if (!isReminder || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return;
                PermissionHelper.INSTANCE.requestNotificationPermission(requireActivity(), permissionLauncher);
                return;
            case "pref_daily_reminder_time_key":
                preference = findPreference(key);
                String time = sharedPreferences.getString("pref_daily_reminder_time_key", "10:00");
                Objects.requireNonNull(preference);
                // The summary shows the stored time string as it is, or 10:00 if none is saved.
                preference.setSummary(time);
                // Any time change triggers the permission request on Android 13 and above, whether
                // or not the daily reminder toggle is on.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return;
                PermissionHelper.INSTANCE.requestNotificationPermission(requireActivity(), permissionLauncher);
                return;
            case "pref_alkahf_reminder_key":
                isReminder = sharedPreferences.getBoolean(key, true);
                if (!isReminder || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return;
                PermissionHelper.INSTANCE.requestNotificationPermission(requireActivity(), permissionLauncher);
                return;
            default:
                return;
        }
        // Runs for both font sizes and the font style; preference is the one looked up for the
        // current key.
        Objects.requireNonNull(preference);
        preference.setSummary(summary);
    }

    @Override
    public void onDisplayPreferenceDialog(@NonNull Preference preference) {
        TimePreferenceDialog dialogFragment = null;
        // Only TimePreference gets the custom dialog. Every other dialog preference falls through
        // to the library default below.
        if (preference instanceof TimePreference) dialogFragment = TimePreferenceDialog.newInstance(preference.getKey());
        if (dialogFragment != null) {
            // The target fragment links the dialog back to this fragment.
            dialogFragment.setTargetFragment(this, 0);
            dialogFragment.show(requireFragmentManager(), "android.support.v7.preference.PreferenceFragment.DIALOG");
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    @Override
    public boolean onPreferenceClick(@NonNull Preference preference) {
        if (Objects.equals(preference.getKey(), "prefs_theme_key")) {
            // The stored primary color is read as a 1-based position. A stored 3 preselects
            // colors[2], and a value below 1 or above the array length throws.
            final int[] colors = getResources().getIntArray(R.array.custom_primary_colors);
            MaterialDialog dialog = new MaterialDialog(requireActivity(), MaterialDialog.getDEFAULT_BEHAVIOR())
                    .title(R.string.select_color, null)
                    .positiveButton(R.string.positiveButtonText, null, null)
                    .negativeButton(R.string.negativeButtonText, null, null);
            // The dialog preselects the stored color and calls the lambda with the chosen color
            // int.
            DialogColorChooserExtKt.colorChooser(dialog, colors,
                    null, colors[AppPreferences.getPrimaryColor(requireContext()) - 1],
                    false, false, false, true,
                    (colorDialog, color) -> {
                        // Stores the 1-based position, the same scheme the preselection reads. For
                        // example, picking colors[4] stores 5.
                        AppPreferences.setPrimaryColor(requireContext(), ArraysKt.indexOf(colors, color) + 1);
                        // The activity is recreated after saving, so that the stored color is in
                        // place when it starts again.
                        restartActivity();
                        return Unit.INSTANCE;
                    });
            dialog.show();
        }
        return true;
    }

    public final void applyWindowStyle() {
        final Window window = requireActivity().getWindow();
        final View view = requireActivity().getWindow().getDecorView();
        // Makes content lay out inside the system bars instead of behind them.
        WindowCompat.setDecorFitsSystemWindows(window, true);
        final WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, view);

        insetsController.show(WindowInsetsCompat.Type.systemBars());

        FragmentActivity activity = getActivity();
        if (isAdded() && activity != null) {
            // Assumes the host is an AppCompatActivity with a support action bar. A different host
            // fails the cast, and a missing action bar fails requireNonNull.
            final ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            Objects.requireNonNull(actionBar).show();
        }
    }

    // Recreates the host activity without a transition animation
    public final void restartActivity() {
        Activity activity = getActivity();
        // Reuses the launching intent, so the restarted activity gets the same extras.
        Intent intent = activity != null ? activity.getIntent() : null;
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        // The new instance is started before the current one finishes, so the task is never left
        // without this screen.
        startActivity(intent);
        Activity finishingActivity = getActivity();
        if (finishingActivity != null) {
            finishingActivity.finish();
        }
        Activity transitionActivity = getActivity();
        if (transitionActivity != null) {
            // A zero transition suppresses the exit animation, while FLAG_ACTIVITY_NO_ANIMATION
            // covers the start.
            transitionActivity.overridePendingTransition(0, 0);
        }
    }

}
