package unnamed;

import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * A tappable span with a tag: a tap calls the listener with this span, which can then be shown as
 * selected (its selected colours) until deselected. Setting it up makes the TextView's links
 * tappable.
 */
public class ClickableTagSpan extends ClickableSpan implements SelectableTag {
    private final TextView textView;
    private final TagClickListener listener;
    private Object tag;
    private String text;
    private int textColor;
    private int backgroundColor;
    private int selectedTextColor;
    private int selectedBackgroundColor;
    private boolean selected;

    public ClickableTagSpan(TextView textView, TagClickListener listener) {
        this.textView = textView;
        this.listener = listener;
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public ClickableTagSpan setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    /** The text the span covers. */
    public ClickableTagSpan setText(String text) {
        this.text = text;
        return this;
    }

    public ClickableTagSpan setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public ClickableTagSpan setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public ClickableTagSpan setSelectedTextColor(int color) {
        this.selectedTextColor = color;
        return this;
    }

    public ClickableTagSpan setSelectedBackgroundColor(int color) {
        this.selectedBackgroundColor = color;
        return this;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        textView.invalidate();
    }

    @Override
    public void onClick(@NonNull View widget) {
        listener.onTagClick(textView, this);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint paint) {
        // A colour left at 0 keeps what the text's other spans set.
        int color = selected ? selectedTextColor : textColor;
        int background = selected ? selectedBackgroundColor : backgroundColor;
        if (color != 0) paint.setColor(color);
        if (background != 0) paint.bgColor = background;
        paint.setUnderlineText(false);
    }
}
