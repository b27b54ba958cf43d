/*
 * Declares integer resource identifiers for dimensions: one given as a literal value, two read
 * from the generated dimension resources.
 */
package unnamed;

import com.evvatec.holyquranoromo.R;

/**
 *
 * Resource identifier constants.
 *
 */
public abstract class DimenIds {
    public static final int contentInset;

    static {
        contentInset = 2131165290;
    }

    public static final int marginLarge = R.dimen.margin_large;
    public static final int marginSmall = R.dimen.margin_small;
}
