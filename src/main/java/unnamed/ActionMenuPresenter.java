package unnamed;

import android.content.res.Configuration;

/**
 * The menu presenter AbstractActionView passes configuration changes to, as appcompat's
 * ActionMenuPresenter (which is package-private there); only the member the view calls.
 */
public interface ActionMenuPresenter {

    /** Re-reads whatever depends on the configuration, e.g. how many action buttons fit. */
    void onConfigurationChanged(Configuration configuration);
}
