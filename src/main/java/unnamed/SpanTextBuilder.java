/*
 * Appends plain text, StyledText pieces and RoundedBadge badges to one SpannableStringBuilder.
 * Each styled piece gets its spans over exactly the characters it added. build returns that
 * builder itself.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

/** Builds a styled text piece by piece: plain text, StyledText pieces and RoundedBadge badges. */
public class SpanTextBuilder {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SpanTextBuilder append(String text) {
        builder.append(text);
        return this;
    }

    /**
     * Spans are exclusive at both ends, so text appended later never takes on this piece's style.
     */
    public SpanTextBuilder appendSpan(StyledText piece) {
        int start = builder.length();
        builder.append(piece.text);
        int end = builder.length();
        // A colour of 0 means unset, so a fully transparent colour cannot be applied this way.
        if (piece.textColor != 0) {
            builder.setSpan(new ForegroundColorSpan(piece.textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (piece.backgroundColor != 0) {
            builder.setSpan(new BackgroundColorSpan(piece.backgroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Set last, so that its colours (the selected ones) win over the piece's own.
        if (piece.clickSpan != null) {
            builder.setSpan(piece.clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpanTextBuilder appendSpan(RoundedBadge badge) {
        int start = builder.length();
        builder.append(badge.text);
        // The badge covers its own text, and its draw replaces those characters.
        builder.setSpan(badge, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Not a copy: appends made after build also change the text it returned.
     */
    public SpannableStringBuilder build() {
        return builder;
    }
}
