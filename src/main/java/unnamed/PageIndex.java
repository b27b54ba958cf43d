package unnamed;

import java.util.List;

/** One whole text of the Quran, as QuranXmlParser reads it: sura n at index n - 1. */
public final class PageIndex {
    private final List<SuraData> suras;

    public PageIndex(List<SuraData> suras) {
        this.suras = suras;
    }

    public List<SuraData> getSuras() {
        return suras;
    }
}
