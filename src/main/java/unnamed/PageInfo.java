package unnamed;

/** The first aya of a mushaf page. */
public final class PageInfo {
    private final int suraId;
    private final int ayaId;

    public PageInfo(int suraId, int ayaId) {
        this.suraId = suraId;
        this.ayaId = ayaId;
    }

    public int getSuraId() {
        return suraId;
    }

    public int getAyaId() {
        return ayaId;
    }
}
