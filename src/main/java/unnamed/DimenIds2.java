package unnamed;

import com.evvatec.holyquranoromo.R;

/**
 * Holds dimension resource ids, not pixel sizes; resolve them through `Resources`.
 */
public abstract class DimenIds2 {
    public static final int marginLarge = R.dimen.margin_large;
    public static final int marginSmall = R.dimen.margin_small;
}
