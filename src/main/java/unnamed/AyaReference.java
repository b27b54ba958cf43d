package unnamed;

/** A juz start: the juz number as title, and the sura and aya where it starts. */
public final class AyaReference {
    private final String title;
    private final String suraNo;
    private final String ayaNo;

    public AyaReference(String title, String suraNo, String ayaNo) {
        this.title = title;
        this.suraNo = suraNo;
        this.ayaNo = ayaNo;
    }

    public String getTitle() {
        return title;
    }

    public String getSuraNo() {
        return suraNo;
    }

    public String getAyaNo() {
        return ayaNo;
    }
}
