/*
 * Replaces the characters it covers with its own text, drawn as a badge. getSize reports the badge
 * width plus spacing and widens the line's font metrics so the padded badge fits. draw then paints
 * the fill, an optional outline and the text on one rounded rectangle. Both switch the shared
 * Paint to the badge's text size and restore it afterwards. The setters chain and take effect on
 * the next measure and draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * A span that draws its text as a badge: the text in its own size and colour on a rounded,
 * optionally outlined background, with padding inside and spacing outside.
 */
public class RoundedBadge extends ReplacementSpan {
    /**
     * Read by SpanTextBuilder, which appends this text as the range the span covers.
     */
    final String text;
    private final int textColor;
    private final float textSize;
    private final int backgroundColor;
    /**
     * Stays 0 until setStroke. An outline is drawn only when the width is above 0.
     */
    private int strokeColor;
    private float strokeWidth;
    /**
     * The default of 0 gives square corners.
     */
    private float cornerRadius;
    private int leftPadding;
    private int rightPadding;
    private int topPadding;
    private int spacing;

    /** @param textSize the text size in pixels */
    public RoundedBadge(String text, int textColor, float textSize, int backgroundColor) {
        this.text = text;
        this.textColor = textColor;
        this.textSize = textSize;
        this.backgroundColor = backgroundColor;
    }

    public RoundedBadge setStroke(int color, float width) {
        this.strokeColor = color;
        this.strokeWidth = width;
        return this;
    }

    /** The radius is capped at half the badge's height, so a large value gives round ends. */
    public RoundedBadge setCornerRadius(float radius) {
        this.cornerRadius = radius;
        return this;
    }

    public RoundedBadge setLeftPadding(int padding) {
        this.leftPadding = padding;
        return this;
    }

    public RoundedBadge setRightPadding(int padding) {
        this.rightPadding = padding;
        return this;
    }

    /** Padding above and below the text. */
    public RoundedBadge setTopPadding(int padding) {
        this.topPadding = padding;
        return this;
    }

    /** Space left free on both sides of the badge. */
    public RoundedBadge setSpacing(int spacing) {
        this.spacing = spacing;
        return this;
    }

    /**
     * The width is measured at the badge's text size, then the paint gets its old size back,
     * because the same paint draws the surrounding text. For example, text 40 px wide with padding
     * 8 and 8 gives 56.
     */
    private float badgeWidth(Paint paint) {
        float size = paint.getTextSize();
        paint.setTextSize(textSize);
        float width = paint.measureText(text) + leftPadding + rightPadding;
        paint.setTextSize(size);
        return width;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            float size = paint.getTextSize();
            paint.setTextSize(textSize);
            Paint.FontMetricsInt badge = paint.getFontMetricsInt();
            paint.setTextSize(size);
            Paint.FontMetricsInt line = paint.getFontMetricsInt();
            // Metrics are taken from the line's size and the badge's size. For example, a line
            // ascent of -30, a badge ascent of -20 and topPadding 12 give -32, so the padded badge
            // rises above the line's own text.
            fm.ascent = Math.min(line.ascent, badge.ascent - topPadding);
            fm.top = Math.min(line.top, fm.ascent);
            fm.descent = Math.max(line.descent, badge.descent + topPadding);
            fm.bottom = Math.max(line.bottom, fm.descent);
            fm.leading = line.leading;
        }
        // Spacing is added on both sides: a 56 px badge with spacing 4 reserves 64 px.
        return Math.round(badgeWidth(paint) + 2 * spacing);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        float width = badgeWidth(paint);
        int color = paint.getColor();
        float size = paint.getTextSize();
        Paint.Style style = paint.getStyle();
        float stroke = paint.getStrokeWidth();

        paint.setTextSize(textSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The rectangle spans the badge's ascent to its descent around baseline y, plus topPadding
        // on each side, which is the height getSize reserved.
        RectF rect = new RectF(x + spacing, y + metrics.ascent - topPadding, x + spacing + width,
                y + metrics.descent + topPadding);
        float radius = Math.min(cornerRadius, rect.height() / 2);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            // The outline goes on the same rectangle after the fill, so it lies on the fill's
            // edge.
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawText(text, rect.left + leftPadding, y, paint);

        // The paint's colour, size, style and stroke width are restored for the text drawn after
        // this span.
        paint.setColor(color);
        paint.setTextSize(size);
        paint.setStyle(style);
        paint.setStrokeWidth(stroke);
    }
}
