package unnamed;

/** The Quran's metadata, read by QuranLoader: the suras with the juz starts, and the pages. */
public final class QuranData {
    private final SuraIndex suraIndex;
    private final PageTable pageTable;

    public QuranData(SuraIndex suraIndex, PageTable pageTable) {
        this.suraIndex = suraIndex;
        this.pageTable = pageTable;
    }

    public SuraIndex getSuraIndex() {
        return suraIndex;
    }

    public PageTable getPageIndex() {
        return pageTable;
    }
}
