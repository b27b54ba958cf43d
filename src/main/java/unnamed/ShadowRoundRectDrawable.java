package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * The shared drawing hook of the card shadow drawables, as cardview's
 * RoundRectDrawableWithShadow.sRoundRectHelper (package-private there); RoundRectStyle sets it.
 */
public final class ShadowRoundRectDrawable {

    /** Draws every rounded rectangle of the shadow drawables; null until a style is configured. */
    public static RoundRectDrawer roundRectHelper;

    private ShadowRoundRectDrawable() {
    }

    public interface RoundRectDrawer {
        void drawRoundRect(Canvas canvas, RectF bounds, float cornerRadius, Paint paint);
    }
}
