/*
 * Configures card drawing by installing a round-rect drawer into the shared static
 * ShadowRoundRectDrawable.roundRectHelper; the drawer uses the same radius on both axes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RoundRectStyle extends BaseCardStyle {

    @Override
    public void configure() {
        ShadowRoundRectDrawable.roundRectHelper = new ShadowRoundRectDrawable.RoundRectDrawer() {
            @Override
            public void drawRoundRect(Canvas canvas, RectF rectF, float radius, Paint paint) {
                canvas.drawRoundRect(rectF, radius, radius, paint);
            }
        };
    }
}
