package unnamed;

/**
 * A piece of text with a text colour, a background colour and an optional tap span, for
 * SpanTextBuilder.appendSpan. A colour left unset (0) is not applied.
 */
public class StyledText {
    final String text;
    int textColor;
    int backgroundColor;
    ClickableTagSpan clickSpan;

    public StyledText(String text) {
        this.text = text;
    }

    public StyledText setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public StyledText setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public StyledText setClickSpan(ClickableTagSpan clickSpan) {
        this.clickSpan = clickSpan;
        return this;
    }
}
