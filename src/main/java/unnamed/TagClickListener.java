package unnamed;

import android.widget.TextView;

/** Told when a tagged piece of text (a ClickableTagSpan) in a TextView is tapped. */
public interface TagClickListener {
    void onTagClick(TextView textView, SelectableTag tag);
}
