package unnamed;

/**
 * One entry of a sura's text: an aya with its text, or the bismillah entry (aya number 0), which
 * holds the bismillah and no text.
 */
public final class AyaData {
    private int suraNumber;
    private int ayaNumber;
    private String text;
    private String bismillah;

    public int getSuraNumber() {
        return suraNumber;
    }

    public void setSuraIndex(int suraNumber) {
        this.suraNumber = suraNumber;
    }

    public int getAyaNumber() {
        return ayaNumber;
    }

    public void setAyaIndex(int ayaNumber) {
        this.ayaNumber = ayaNumber;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getBismillah() {
        return bismillah;
    }

    public void setBismillah(String bismillah) {
        this.bismillah = bismillah;
    }
}
