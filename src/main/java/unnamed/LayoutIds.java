/*
 * Holds the four slide layout resource IDs as constants for other code to refer to.
 */
package unnamed;

import com.evvatec.holyquranoromo.R;

public abstract class LayoutIds {
    public static final int firstLayout = R.layout.item_slide1;
    public static final int secondLayout = R.layout.item_slide2;
    public static final int thirdLayout = R.layout.item_slide3;
    public static final int fourthLayout = R.layout.item_slide4;
}
