package unnamed;

/** Formats a sura name for a list row (SuraListAdapter); the name is shown as the data gives it. */
public final class TextFormat {
    private TextFormat() {
    }

    public static CharSequence format(String text) {
        return text;
    }
}
