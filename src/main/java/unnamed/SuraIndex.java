/*
 * Keeps the suras in three forms: a list from index 0, a list where the index equals the sura
 * number, and a map by the number parsed from each sura. It also keeps the juz starts as given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The 114 suras and the 30 juz starts. */
public final class SuraIndex {
    private final List<Sura> suras;
    private final List<Sura> suraList;
    private final Map<Integer, Sura> byNumber = new HashMap<>();
    private final List<AyaReference> juzStarts;

    public SuraIndex(List<Sura> suras, List<AyaReference> juzStarts) {
        // The lists are wrapped, not copied, so changes the caller makes to them later still show
        // through.
        this.suras = Collections.unmodifiableList(suras);
        List<Sura> numbered = new ArrayList<>();
        // A leading null shifts every sura so that its position equals its number.
        numbered.add(null);
        numbered.addAll(suras);
        this.suraList = Collections.unmodifiableList(numbered);
        // A non-numeric index throws NumberFormatException. With a repeated number, the last sura
        // wins.
        for (Sura sura : suras) byNumber.put(Integer.parseInt(sura.getIndex()), sura);
        this.juzStarts = Collections.unmodifiableList(juzStarts);
    }

    /** Sura n at index n - 1. */
    public List<Sura> getSuras() {
        return suras;
    }

    /** Sura n at index n; nothing at 0. */
    public List<Sura> getSuraList() {
        return suraList;
    }

    public Map<Integer, Sura> getByNumber() {
        return byNumber;
    }

    /** The juz starts, juz 1 first. */
    public List<AyaReference> getItems() {
        return juzStarts;
    }
}
