package unnamed;

/** The Quran's metadata, read by QuranLoader: the suras with the juz starts, and the pages. */
public final class QuranData {
    private final SuraIndex suraIndex;
    private final PageTable pageIndex;

    public QuranData(SuraIndex suraIndex, PageTable pageIndex) {
        this.suraIndex = suraIndex;
        this.pageIndex = pageIndex;
    }

    public SuraIndex getSuraIndex() {
        return suraIndex;
    }

    public PageTable getPageIndex() {
        return pageIndex;
    }
}
