package unnamed;

import java.util.Collections;
import java.util.List;

/** One sura of a text: its ayas, with the bismillah entry first where the sura has one. */
public final class SuraData {
    private int index;
    private String name;
    private List<AyaData> ayas = Collections.emptyList();

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AyaData> getAyas() {
        return ayas;
    }

    public void setAyas(List<AyaData> ayas) {
        this.ayas = ayas;
    }
}
