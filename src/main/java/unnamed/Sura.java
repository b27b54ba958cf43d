package unnamed;

/** One sura of the metadata; the values are kept as the data file writes them. */
public final class Sura {
    private final String index;
    private final String name;
    private final String translation;
    private final String title;
    private final String ayahCount;

    public Sura(String index, String name, String translation, String title, String ayahCount) {
        this.index = index;
        this.name = name;
        this.translation = translation;
        this.title = title;
        this.ayahCount = ayahCount;
    }

    /** The sura number, "1" to "114". */
    public String getIndex() {
        return index;
    }

    /** The Arabic name. */
    public String getName() {
        return name;
    }

    /** The meaning of the name, e.g. "The Cow". */
    public String getTranslation() {
        return translation;
    }

    /** The transliterated name, e.g. "Al-Baqarah". */
    public String getTitle() {
        return title;
    }

    public String getAyahCount() {
        return ayahCount;
    }
}
